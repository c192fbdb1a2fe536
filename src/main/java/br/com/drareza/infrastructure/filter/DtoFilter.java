/*
 * Builds a MappingJacksonValue whose Jackson filters keep only the requested properties of a DTO,
 * with nested ones reached through dot paths. Each path is split into tokens that fill two maps:
 * parents with the children they keep, and leaf tokens that are serialized whole. Both maps become
 * filters, and the result is serialized once up front so mapping errors surface as validation
 * errors.
 */
package br.com.drareza.infrastructure.filter;

import br.com.drareza.application.exception.InfraestruturaException;
import br.com.drareza.application.exception.JornadaException;
import br.com.drareza.application.exception.ValidacaoException;
import br.com.drareza.host.dto.DomainDto;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

import org.springframework.http.converter.json.MappingJacksonValue;

public class DtoFilter {

	/**
	 * Aplica os filtros JSON ao DTO, mantendo apenas os campos informados.
	 * Sub-atributos são indicados separados por '.' (ex.: "atributo2.atributo21").
	 * Sem campos informados, todos os atributos são serializados.
	 *
	 * O DTO base precisa ser demarcado com @JsonFilter.
	 */
	public static MappingJacksonValue filtrarDto(final DomainDto<?> dtoReal, final List<String> fields) throws JornadaException {

		// Keys are filter ids, either the root @JsonFilter value or an attribute name, so a nested
		// DTO's @JsonFilter id must equal the attribute name that reaches it. For root r and
		// fields a.b and c, the result is subFiltros {r:[a,c], a:[b]} and subFiltrosUltimoNivel
		// {b, c}.
		final Map<String, Set<String>> subFiltros = new HashMap<>();
		final Map<String, Set<String>> subFiltrosUltimoNivel = new HashMap<>();

		if (Objects.isNull(dtoReal)) {
			return null;
		}

		// getDeclaredAnnotation ignores inherited annotations, so the annotation must sit on the
		// runtime class itself, not on a superclass.
		final JsonFilter jsonFilter = dtoReal.getClass().getDeclaredAnnotation(JsonFilter.class);

		if (Objects.isNull(jsonFilter)) {
			throw new InfraestruturaException("Dto base precisa ser demarcado com @JsonFilter");
		}

		final String rootFilter = jsonFilter.value();
		if (Objects.isNull(fields) || fields.isEmpty()) {

			MappingJacksonValue mappingJacksonValue = new MappingJacksonValue(dtoReal);
			// setFailOnUnknownId(false) lets nested DTOs whose filter id has no registered filter
			// serialize without error.
			mappingJacksonValue.setFilters(new SimpleFilterProvider().addFilter(rootFilter, SimpleBeanPropertyFilter.serializeAll()).setFailOnUnknownId(false));

			return mappingJacksonValue;

		} else {

			String tokenAnteriorAuxiliar = null;

			for (String field : fields) {

				StringTokenizer subFieldTokenizer = new StringTokenizer(field.trim(), ".");

				boolean filtroPrimeiroNivel = true;
				while (subFieldTokenizer.hasMoreTokens()) {
					String tokenAtual = subFieldTokenizer.nextToken().trim();

					if (filtroPrimeiroNivel) {
						adicionarSubGrupo(subFiltros, rootFilter, tokenAtual);
					} else {
						adicionarSubGrupo(subFiltros, tokenAnteriorAuxiliar, tokenAtual);
						// A token that gains a child stops being a leaf, so it is filtered down to
						// its children instead of being serialized whole.
						subFiltrosUltimoNivel.remove(tokenAnteriorAuxiliar);
					}

					// A token that is a parent, before or after in the fields, keeps its restricted
					// set instead of being marked to serialize everything.
					if(!subFieldTokenizer.hasMoreElements() && !subFiltros.containsKey(tokenAtual)) {
						subFiltrosUltimoNivel.put(tokenAtual, new HashSet<>());
					}
					tokenAnteriorAuxiliar = tokenAtual;
					filtroPrimeiroNivel = false;
				}
			}

			MappingJacksonValue value = new MappingJacksonValue(dtoReal);
			final SimpleFilterProvider filters = new SimpleFilterProvider().setFailOnUnknownId(false);

			subFiltros.entrySet().stream().forEach(entry -> filters.addFilter(entry.getKey(),
					SimpleBeanPropertyFilter.filterOutAllExcept(entry.getValue())));
			subFiltrosUltimoNivel.entrySet().stream().forEach(entry -> filters.addFilter(entry.getKey(), SimpleBeanPropertyFilter.serializeAll()));

			value.setFilters(filters);

			// Serializa antecipadamente para validar os campos informados
			try {
				// The output is discarded and only the exceptions matter: mapping failures become
				// ValidacaoException, and other processing failures become
				// InfraestruturaException.
				new ObjectMapper().setFilterProvider(filters).writeValueAsString(dtoReal);
			} catch (JsonMappingException ex) {
				throw new ValidacaoException(ex.getMessage());
			} catch (JsonProcessingException e) {
				throw new InfraestruturaException(e);
			}

			return value;
		}
	}

	/**
	 * Adds tokenAtual to the set kept under the given filter id, creating the set on first use; a
	 * repeated token leaves the set unchanged.
	 */
	private static void adicionarSubGrupo(final Map<String, Set<String>> subFiltros, final String rootFilter, String tokenAtual) {

		if (Objects.isNull(subFiltros.get(rootFilter))) {
			subFiltros.put(rootFilter, new HashSet<>(Arrays.asList(tokenAtual)));
		} else if (!subFiltros.get(rootFilter).contains(tokenAtual)) {
			subFiltros.get(rootFilter).add(tokenAtual);
		}
	}
}
