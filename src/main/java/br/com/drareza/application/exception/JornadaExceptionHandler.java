package br.com.drareza.application.exception;

import br.com.drareza.host.dto.ErroDto;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Reporta uma JornadaException em HTTP pelo status e pelos erros que ela informa.
 */
@RestControllerAdvice
public class JornadaExceptionHandler {

	/**
	 * Sem lista de erros, responde um único erro com a mensagem; 204 responde sem corpo.
	 */
	@ExceptionHandler(JornadaException.class)
	public ResponseEntity<List<ErroDto>> tratar(JornadaException e) {
		HttpStatus status = e.getStatusCode();
		// Checked first because a 204 must have no body. Any errors or message are ignored.
		if (HttpStatus.NO_CONTENT.equals(status)) {
			return ResponseEntity.noContent().build();
		}
		List<ErroDto> erros = e.getErros();
		if (Objects.isNull(erros)) {
			// The message may be null, giving one ErroDto whose mensagem is null.
			erros = Collections.singletonList(new ErroDto(e.getMessage()));
		}
		return ResponseEntity.status(status).body(erros);
	}
}
