/*
 * Serializes filtered DTOs with a plain ObjectMapper to pin DtoFilter's rules: no field list keeps
 * everything, a dotted name keeps only that sub-field inside its parent, and a DTO without
 * @JsonFilter is rejected with InfraestruturaException.
 */
package br.com.drareza.infrastructure.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.drareza.application.exception.InfraestruturaException;
import br.com.drareza.domain.DomainObject;
import br.com.drareza.host.dto.DomainDto;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.converter.json.MappingJacksonValue;

class DtoFilterTest {

	@JsonFilter("raiz")
	public static class RaizDto extends DomainDto<DomainObject<?>> {
		private static final long serialVersionUID = 1L;
		public String c = "C";
		public Filho a = new Filho();
	}

	/**
	 * The filter id equals the field name a that the dotted path "a.b" refers to.
	 */
	@JsonFilter("a")
	public static class Filho {
		public String b = "B";
		public String d = "D";
	}

	public static class SemFiltroDto extends DomainDto<DomainObject<?>> {
		private static final long serialVersionUID = 1L;
	}

	private static String json(MappingJacksonValue valor) throws Exception {
		// Applies the filters the MappingJacksonValue carries, so the output shows exactly what
		// DtoFilter kept.
		return new ObjectMapper().writer(valor.getFilters()).writeValueAsString(valor.getValue());
	}

	@Test
	void semCamposMantemTodos() throws Exception {
		assertEquals("{\"c\":\"C\",\"a\":{\"b\":\"B\",\"d\":\"D\"}}", json(DtoFilter.filtrarDto(new RaizDto(), null)));
	}

	@Test
	void subCampoMantemApenasEleDentroDoPai() throws Exception {
		// With "a.b", c is dropped and a keeps only b; with "c", a is dropped whole.
		assertEquals("{\"a\":{\"b\":\"B\"}}", json(DtoFilter.filtrarDto(new RaizDto(), List.of("a.b"))));
		assertEquals("{\"c\":\"C\"}", json(DtoFilter.filtrarDto(new RaizDto(), List.of("c"))));
		// Listing the parent next to its sub-field still narrows a to b.
		assertEquals("{\"a\":{\"b\":\"B\"}}", json(DtoFilter.filtrarDto(new RaizDto(), List.of("a", "a.b"))));
	}

	@Test
	void dtoSemJsonFilterLancaInfraestruturaException() {
		// When a field list is given, a DTO lacking @JsonFilter raises InfraestruturaException.
		assertThrows(InfraestruturaException.class, () -> DtoFilter.filtrarDto(new SemFiltroDto(), List.of("c")));
	}
}
