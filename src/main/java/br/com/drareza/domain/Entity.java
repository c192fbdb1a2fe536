/*
 * Bean-validation helpers for domain entities. Both default methods run one shared Validator over
 * an object and format each constraint violation as "invalid value - message". validarAtributos
 * returns that list, while atributosValidos throws ValidacaoException when the list is non-empty.
 */
package br.com.drareza.domain;

import br.com.drareza.application.exception.ValidacaoException;
import br.com.drareza.host.dto.ErroDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

public interface Entity<T, ID> extends DomainObject<T> {

	/**
	 * Interface fields are implicitly static and final, so the validator factory is built once,
	 * when the interface is initialized, and shared by every implementor.
	 */
	static final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	public default List<ErroDto> validarAtributos(T t) {

		List<ErroDto> erros = new ArrayList<>();

		Set<ConstraintViolation<T>> violations = validator.validate(t);
		for (ConstraintViolation<T> constraintViolation : violations) {
			erros.add(new ErroDto(constraintViolation.getInvalidValue() + " - " + constraintViolation.getMessage()));
		}

		return erros;
	}

	public default void atributosValidos(T t) throws ValidacaoException {

		List<ErroDto> erros = new ArrayList<>();

		Set<ConstraintViolation<T>> violations = validator.validate(t);
		for (ConstraintViolation<T> constraintViolation : violations) {
			erros.add(new ErroDto(constraintViolation.getInvalidValue() + " - " + constraintViolation.getMessage()));
		}

		if (!erros.isEmpty()) {

			throw new ValidacaoException(erros);
		}

	}
}
