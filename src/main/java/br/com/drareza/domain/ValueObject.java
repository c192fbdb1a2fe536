/*
 * Marker type for domain value objects, with no members beyond DomainObject's Serializable
 * contract.
 */
package br.com.drareza.domain;

public interface ValueObject<T> extends DomainObject<T> {
	
}
