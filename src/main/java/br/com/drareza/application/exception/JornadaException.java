package br.com.drareza.application.exception;

import br.com.drareza.host.dto.ErroDto;

import java.util.List;

import org.springframework.http.HttpStatus;

/**
 * Base das exceções da aplicação; as subclasses informam como são reportadas em HTTP.
 */
public class JornadaException extends Exception {

	private static final long serialVersionUID = 3362841913624170382L;

	public JornadaException() {
		super();
	}

	public JornadaException(String mensagem) {
		super(mensagem);
	}

	public JornadaException(Throwable causa) {
		super(causa);
	}

	public JornadaException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	/**
	 * Status HTTP da resposta; 500 quando a subclasse não informa outro.
	 */
	protected HttpStatus getStatusCode() {
		return HttpStatus.INTERNAL_SERVER_ERROR;
	}

	/**
	 * Lista de erros da resposta; null quando a subclasse não a informa.
	 */
	protected List<ErroDto> getErros() {
		// The handler replaces null with one ErroDto holding getMessage(). An empty list would
		// instead be sent as an empty array.
		return null;
	}
}
