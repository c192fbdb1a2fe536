/*
 * A JornadaException for an empty result; it may carry no message at all, and it maps to HTTP 204
 * No Content rather than to an error status.
 */
package br.com.drareza.application.exception;

import org.springframework.http.HttpStatus;

public class SemResultadoException extends JornadaException {

    private static final long serialVersionUID = 7111383351898153557L;

    public SemResultadoException() {
        super();
    }

    public SemResultadoException(final String mensagem) {
        super(mensagem);
    }

    @Override
    protected HttpStatus getStatusCode() {
        return HttpStatus.NO_CONTENT;
    }
}
