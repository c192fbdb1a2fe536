/*
 * Serializable marker type shared by entities and value objects; BaseEndpoint bounds its
 * conversions by it.
 */
package br.com.drareza.domain;

import java.io.Serializable;

public interface DomainObject<T> extends Serializable {

}
