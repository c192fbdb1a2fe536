/*
 * A JornadaException for infrastructure failures, such as the SQLException that DbUtils wraps;
 * each constructor passes straight to the parent, and the status it reports is HTTP 500.
 */
package br.com.drareza.application.exception;

import org.springframework.http.HttpStatus;

public class InfraestruturaException extends JornadaException {

	private static final long serialVersionUID = 5824145276269516144L;

	public InfraestruturaException(String msg) {
        super(msg);
    }

    public InfraestruturaException(Throwable t) {
        super(t);
    }

    public InfraestruturaException(String msg, Throwable t) {
        super(msg, t);
    }

    @Override
    protected HttpStatus getStatusCode() {
        return HttpStatus.INTERNAL_SERVER_ERROR;
    }

}
