/*
 * Checks the validation helpers of Entity on a minimal entity whose name needs at least three
 * characters: validarAtributos returns the violations as ErroDto, and atributosValidos throws
 * ValidacaoException carrying the same messages.
 */
package br.com.drareza.application.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.drareza.domain.Entity;
import br.com.drareza.host.dto.ErroDto;

import java.util.List;

import javax.validation.constraints.Size;

import org.junit.jupiter.api.Test;

/**
 * No pacote das exceções para ler getErros(), que é protegido.
 */
class EntityTest {

	static class Produto implements Entity<Produto, Long> {
		private static final long serialVersionUID = 1L;

		/**
		 * "curto" appears after the rejected value, giving "ab - curto".
		 */
		@Size(min = 3, message = "curto")
		String nome;

		Produto(String nome) {
			this.nome = nome;
		}
	}

	@Test
	void listaOsErrosComoValorEMensagem() {
		Produto produto = new Produto("ab");

		List<ErroDto> erros = produto.validarAtributos(produto);

		assertEquals(1, erros.size());
		assertEquals("ab - curto", erros.get(0).getMensagem());
		// A valid object yields an empty list, not null.
		assertTrue(new Produto("abc").validarAtributos(new Produto("abc")).isEmpty());
	}

	@Test
	void atributosInvalidosLancamValidacaoException() throws ValidacaoException {
		Produto produto = new Produto("ab");

		ValidacaoException e = assertThrows(ValidacaoException.class, () -> produto.atributosValidos(produto));
		assertEquals("ab - curto", e.getErros().get(0).getMensagem());
		// Valid input must not throw; an exception here fails the test.
		new Produto("abc").atributosValidos(new Produto("abc"));
	}
}
