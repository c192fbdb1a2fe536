/*
 * Wraps a servlet request so headers can be added after it arrives. Every lookup checks the added
 * headers first, by lower-cased name, and otherwise asks the wrapped request.
 */
package br.com.drareza.infrastructure.filter;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Requisição que aceita cabeçalhos adicionados; um cabeçalho adicionado prevalece sobre o original
 * de mesmo nome.
 */
public class MutableHttpServletRequest extends HttpServletRequestWrapper {

	/**
	 * Keys are lower-cased on put and on get, so "X-Correlation-ID" and "x-correlation-id" reach
	 * the same entry; a second put under the same name replaces the value.
	 */
	private final Map<String, String> headers = new HashMap<>();

	public MutableHttpServletRequest(HttpServletRequest request) {
		super(request);
	}

	public void putHeader(String nome, String valor) {
		headers.put(nome.toLowerCase(), valor);
	}

	@Override
	public String getHeader(String nome) {
		String valor = headers.get(nome.toLowerCase());
		// A null from the map means not added; a null value put explicitly falls back the same
		// way.
		return Objects.nonNull(valor) ? valor : super.getHeader(nome);
	}

	@Override
	public Enumeration<String> getHeaders(String nome) {
		String valor = headers.get(nome.toLowerCase());
		// An added header yields exactly one value, hiding every original value of that name.
		return Objects.nonNull(valor) ? Collections.enumeration(Collections.singletonList(valor)) : super.getHeaders(nome);
	}

	@Override
	public Enumeration<String> getHeaderNames() {
		// Original names keep their order and casing and added names follow in lower case; the set
		// compares case-sensitively, so a name present in both with different casing is listed
		// twice.
		Set<String> nomes = new LinkedHashSet<>(Collections.list(super.getHeaderNames()));
		nomes.addAll(headers.keySet());
		return Collections.enumeration(nomes);
	}
}
