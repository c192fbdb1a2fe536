/*
 * REST endpoint that keeps people in an in-memory map, with ids drawn from an atomic counter.
 * Every read by id goes through recuperar, whose SemResultadoException the exception handler
 * reports as 204 with no body. Writes convert the DTO to an entity and validate it before
 * assigning the id and storing it, so a rejected body never reaches the map. Each response carries
 * the correlation id through BaseEndpoint's helpers.
 */
package br.com.drareza.example;

import br.com.drareza.application.exception.JornadaException;
import br.com.drareza.application.exception.SemResultadoException;
import br.com.drareza.host.BaseEndpoint;
import br.com.drareza.infrastructure.filter.DtoFilter;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.MappingJacksonValue;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Pessoas mantidas em memória.
 */
@RestController
@RequestMapping("/pessoas")
public class PessoaEndpoint extends BaseEndpoint {

	/**
	 * ConcurrentHashMap lets concurrent requests read and write without extra locking; its
	 * contents live only as long as the bean.
	 */
	private final Map<Long, Pessoa> pessoas = new ConcurrentHashMap<>();

	/**
	 * Starts at 0 and is read with incrementAndGet, so the first person gets id 1 and each later
	 * one the next number.
	 */
	private final AtomicLong sequencia = new AtomicLong();

	@GetMapping("/{id}")
	public ResponseEntity<MappingJacksonValue> buscar(@RequestHeader(X_CORRELATION_ID) String correlationId, @PathVariable Long id,
			@RequestParam(required = false) List<String> fields) throws JornadaException {
		// The lookup runs first, so an unknown id throws before any conversion; a null fields list
		// keeps every property, as DtoFilterTest shows.
		return ok(correlationId).body(DtoFilter.filtrarDto(convertToDto(recuperar(id), PessoaDto.class), fields));
	}

	@GetMapping
	public ResponseEntity<List<PessoaDto>> listar(@RequestHeader(X_CORRELATION_ID) String correlationId) {
		// Not passed through DtoFilter, so every field is serialized; X-Total-Count is the list
		// size, e.g. three stored people give "3".
		List<PessoaDto> dtos = convertToDtos(pessoas.values(), PessoaDto.class);
		return ok(correlationId).header(X_TOTAL_COUNT, String.valueOf(dtos.size())).body(dtos);
	}

	@PostMapping
	public ResponseEntity<?> incluir(@RequestHeader(X_CORRELATION_ID) String correlationId, @RequestBody PessoaDto dto) throws JornadaException {
		Pessoa pessoa = convertToEntity(dto);
		// Validation comes before the id is drawn, so a rejected body uses up no sequence number;
		// the ValidacaoException it throws is reported as 422.
		pessoa.atributosValidos(pessoa);
		// Any id sent in the body is overwritten here.
		pessoa.setId(sequencia.incrementAndGet());
		pessoas.put(pessoa.getId(), pessoa);
		// The tests read this Location header and GET it to reach the new person.
		return getPostSuccessReturn(correlationId, recuperarLocation("/{id}", pessoa.getId())).build();
	}

	@PutMapping("/{id}")
	public ResponseEntity<?> alterar(@RequestHeader(X_CORRELATION_ID) String correlationId, @PathVariable Long id, @RequestBody PessoaDto dto)
			throws JornadaException {
		// Existence check only: the result is discarded, but an unknown id ends in 204 instead of
		// creating an entry.
		recuperar(id);
		Pessoa pessoa = convertToEntity(dto);
		pessoa.atributosValidos(pessoa);
		// The path id wins over the body id, and the stored object is replaced whole, so fields
		// absent from the body end up null.
		pessoa.setId(id);
		pessoas.put(id, pessoa);
		return getPutSuccessReturn(correlationId);
	}

	private Pessoa recuperar(Long id) throws SemResultadoException {
		Pessoa pessoa = pessoas.get(id);
		if (Objects.isNull(pessoa)) {
			throw new SemResultadoException("Pessoa " + id + " não encontrada");
		}
		return pessoa;
	}
}
