/*
 * A JornadaException for authorization failures: it wraps a message, a cause or both, and its
 * getStatusCode override reports HTTP 401 Unauthorized.
 */
package br.com.drareza.application.exception;

import org.springframework.http.HttpStatus;

public class AutorizacaoException extends JornadaException {

	private static final long serialVersionUID = -1206715020073518129L;

	public AutorizacaoException(final String mensagem) {
        super(mensagem);
    }

    public AutorizacaoException(final Throwable causa) {
        super(causa);
    }

    public AutorizacaoException(final String mensagem, final Throwable causa) {
        super(mensagem, causa);
    }

    @Override
    protected HttpStatus getStatusCode() {
        return HttpStatus.UNAUTHORIZED;
    }
}
