/*
 * Validates a state registration number against a state code: a valid SP number passes, changing
 * its last digit raises the Stella library's InvalidStateException, and a null state raises
 * ValidacaoException.
 */
package br.com.drareza.application.util;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.caelum.stella.validation.InvalidStateException;
import br.com.drareza.application.exception.ValidacaoException;

import org.junit.jupiter.api.Test;

class InscricaoEstadualUtilTest {

	@Test
	void validaPelaUf() {
		assertDoesNotThrow(() -> InscricaoEstadualUtil.validar("110042490114", "SP"));
		assertThrows(InvalidStateException.class, () -> InscricaoEstadualUtil.validar("110042490115", "SP"));
		assertThrows(ValidacaoException.class, () -> InscricaoEstadualUtil.validar("110042490114", null));
	}
}
