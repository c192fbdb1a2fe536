/*
 * Validates a Brazilian state registration number with the Caelum Stella library. The public
 * method turns a state abbreviation into the Estado enum, and the private overload asks that
 * state's validator to assert the number.
 */
package br.com.drareza.application.util;

import br.com.caelum.stella.MessageProducer;
import br.com.caelum.stella.SimpleMessageProducer;
import br.com.caelum.stella.type.Estado;
import br.com.caelum.stella.validation.Validator;
import br.com.drareza.application.exception.JornadaException;
import br.com.drareza.application.exception.ValidacaoException;

import java.util.Objects;

public class InscricaoEstadualUtil {
	
	private static void validar(String inscricaoEstadual, Estado estado) {
        MessageProducer messageProducer = new SimpleMessageProducer();
        Validator<String> ieValidator = estado.getIEValidator(messageProducer, false);
        ieValidator.assertValid(inscricaoEstadual);
    }

	
	public static void validar(String inscricaoEstadual, String siglaUf) throws JornadaException {
		if(Objects.isNull(siglaUf)) {
			throw new ValidacaoException(String.format("UF %1$s, não é válido para validar incrição estadual %2$s: ", siglaUf, inscricaoEstadual));
		}
		// Estado.valueOf needs an exact constant name such as SP; an unknown abbreviation throws
		// IllegalArgumentException, not ValidacaoException.
		Estado estado = Estado.valueOf(siglaUf);
		validar(inscricaoEstadual, estado);
	}
}
