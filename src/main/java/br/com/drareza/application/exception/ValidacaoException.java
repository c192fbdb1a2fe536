/*
 * A JornadaException for rejected input that reports HTTP 422 and can carry a list of ErroDto
 * entries, which Entity.atributosValidos fills from bean-validation violations.
 */
package br.com.drareza.application.exception;

import br.com.drareza.host.dto.ErroDto;

import java.util.List;

import org.springframework.http.HttpStatus;

public class ValidacaoException extends JornadaException {

	private static final long serialVersionUID = -3253005617045010385L;

	/**
	 * Stays null when the message-only constructor is used, so getErros then returns null.
	 */
	private List<ErroDto> erros;

	public ValidacaoException(String msg){
		super(msg);
	}

	public ValidacaoException(String msg, List<ErroDto> erros){
		super(msg);
		this.erros = erros;
	}

	public ValidacaoException(List<ErroDto> erros){
		this.erros = erros;
	}

	@Override
	protected HttpStatus getStatusCode() {
		return HttpStatus.UNPROCESSABLE_ENTITY;
	}

	@Override
	protected List<ErroDto> getErros() {
		return erros;
	}


}
