/*
 * Serializable supertype extended by ErroDto; it adds no state.
 */
package br.com.drareza.host.dto;

import java.io.Serializable;

/**
 * Base serializável dos DTOs.
 */
public class BaseDto implements Serializable {

	private static final long serialVersionUID = -2032861745230297583L;

}
