/*
 * Static string helper; the private constructor blocks instantiation.
 */
package br.com.drareza.application.util;

import java.util.Objects;

public class Utils {

	private Utils() {}

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String valor) {
		return Objects.isNull(valor) || valor.isEmpty();
	}
}
