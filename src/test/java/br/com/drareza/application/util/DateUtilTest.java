/*
 * Pins DateUtil's conversions on a single date, 5 March 2024: slash-separated and dotted text,
 * formatting back to dots, Joda conversion both ways, and null or empty input.
 */
package br.com.drareza.application.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class DateUtilTest {

	private static final LocalDate DATA = LocalDate.of(2024, 3, 5);

	@Test
	void converteAsDuasFormasDeTextoEFormataAPontuada() {
		assertEquals(DATA, DateUtil.toLocalDateBr("05/03/2024"));
		assertEquals(DATA, DateUtil.toLocalDate("05.03.2024"));
		// The two-argument form also parses slash text and accepts null as its second argument.
		assertEquals(DATA, DateUtil.toLocalDate("05/03/2024", null));
		assertEquals("05.03.2024", DateUtil.localDateToString(DATA));
	}

	@Test
	void converteJodaNosDoisSentidos() {
		org.joda.time.LocalDate joda = DateUtil.getDataJodaLocalDate(DATA);
		assertEquals(new org.joda.time.LocalDate(2024, 3, 5), joda);
		assertEquals(DATA, DateUtil.getLocalDataFromJodaLocalDate(joda));
		// A null argument yields today's Joda date.
		assertEquals(org.joda.time.LocalDate.now(), DateUtil.getDataAtualizacaoJodaLocalDate(null));
	}

	@Test
	void entradaNulaOuVaziaDaNull() {
		// Null and empty text both give null instead of throwing.
		assertNull(DateUtil.toLocalDate(null));
		assertNull(DateUtil.toLocalDate(""));
		assertNull(DateUtil.toLocalDateBr(null));
		assertNull(DateUtil.localDateToString(null));
		assertNull(DateUtil.getDataJodaLocalDate(null));
		assertNull(DateUtil.getLocalDataFromJodaLocalDate(null));
	}
}
