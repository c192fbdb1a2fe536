/*
 * Calls the handler directly, without Spring, once per exception subclass, and checks the status
 * each one reports and the body the handler builds from it.
 */
package br.com.drareza.application.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import br.com.drareza.host.dto.ErroDto;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class JornadaExceptionHandlerTest {

	private final JornadaExceptionHandler handler = new JornadaExceptionHandler();

	@Test
	void reportaCadaExcecaoPeloSeuStatusEErros() {
		// AutorizacaoException maps to 401, with its message as the single error.
		ResponseEntity<List<ErroDto>> resposta = handler.tratar(new AutorizacaoException("negado"));
		assertEquals(HttpStatus.UNAUTHORIZED, resposta.getStatusCode());
		assertEquals("negado", resposta.getBody().get(0).getMensagem());

		resposta = handler.tratar(new InfraestruturaException("falhou"));
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, resposta.getStatusCode());
		assertEquals("falhou", resposta.getBody().get(0).getMensagem());

		// 204 returns no body, even though the exception has a message.
		resposta = handler.tratar(new SemResultadoException("vazio"));
		assertEquals(HttpStatus.NO_CONTENT, resposta.getStatusCode());
		assertNull(resposta.getBody());

		List<ErroDto> erros = List.of(new ErroDto("a"), new ErroDto("b"));
		resposta = handler.tratar(new ValidacaoException(erros));
		assertEquals(HttpStatus.UNPROCESSABLE_ENTITY, resposta.getStatusCode());
		// An explicit error list is returned as the same instance.
		assertSame(erros, resposta.getBody());

		// Built from a message alone, the 422 body still holds one error with that message.
		resposta = handler.tratar(new ValidacaoException("invalido"));
		assertEquals(1, resposta.getBody().size());
		assertEquals("invalido", resposta.getBody().get(0).getMensagem());
	}
}
