/*
 * Truncates to a limit without splitting words: a cut inside a word falls back to the last space
 * or comma, text within the limit comes back unchanged, and text with no separator gives "".
 */
package br.com.drareza.application.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringUtilsTest {

	@Test
	void corteDentroDaPalavraVoltaAoUltimoSeparador() {
		assertEquals("abc", StringUtils.limitarCaracteresSemQuebrarPalavras("abc def", 5));
		// The comma before the cut is kept.
		assertEquals("abc,", StringUtils.limitarCaracteresSemQuebrarPalavras("abc,def ghi", 6));
		assertEquals("abc", StringUtils.limitarCaracteresSemQuebrarPalavras("abc def", 3));
		assertEquals("abc", StringUtils.limitarCaracteresSemQuebrarPalavras("abc", 10));
	}

	@Test
	void semSeparadorDaVazio() {
		assertEquals("", StringUtils.limitarCaracteresSemQuebrarPalavras("abcdef", 3));
	}
}
