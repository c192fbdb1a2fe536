/*
 * Boots the whole application with MockMvc and drives the person endpoint over HTTP: creation
 * followed through Location, correlation id echo and generation, field filtering, validation
 * errors, unknown ids, update and listing. The endpoint's map is shared by the tests in one
 * context, so each test creates its own data and assumes no fixed id or count.
 */
package br.com.drareza.example;

import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;

@SpringBootTest
@AutoConfigureMockMvc
class PessoaEndpointTest {

	/**
	 * Birth date in the dotted dd.MM.yyyy text that PessoaDto parses.
	 */
	private static final String ANA = "{\"nome\":\"Ana\",\"nascimento\":\"05.03.1990\"}";

	@Autowired
	private MockMvc mvc;

	/**
	 * Posts the JSON, requires 201 and returns the Location header, so callers never need the
	 * assigned id.
	 */
	private String incluir(String json) throws Exception {
		return mvc.perform(post("/pessoas").contentType(MediaType.APPLICATION_JSON).content(json))
				.andExpect(status().isCreated())
				.andReturn().getResponse().getHeader("Location");
	}

	@Test
	void incluiEBuscaPelaLocation() throws Exception {
		String location = incluir(ANA);

		// A correlation id sent by the client must come back unchanged.
		mvc.perform(get(location).header("X-Correlation-ID", "abc-123"))
				.andExpect(status().isOk())
				.andExpect(header().string("X-Correlation-ID", "abc-123"))
				.andExpect(jsonPath("$.nome").value("Ana"))
				.andExpect(jsonPath("$.nascimento").value("05.03.1990"));
	}

	@Test
	void semCorrelationIdRecebeUmGerado() throws Exception {
		// Without the header, the response carries a 36-character value of hex digits and hyphens,
		// the shape of a textual UUID.
		mvc.perform(get(incluir(ANA)))
				.andExpect(header().string("X-Correlation-ID", matchesPattern("[0-9a-f-]{36}")));
	}

	@Test
	void fieldsDeixaApenasOsCamposPedidos() throws Exception {
		// Strict comparison: with fields=nome, id and nascimento must be absent.
		mvc.perform(get(incluir(ANA)).param("fields", "nome"))
				.andExpect(content().json("{\"nome\":\"Ana\"}", true));
	}

	@Test
	void nomeVazioResponde422ComOsErros() throws Exception {
		// An empty name gives exactly one error; its message is the rejected value, here empty,
		// then " - " and the constraint text, the format EntityTest shows as "ab - curto".
		mvc.perform(post("/pessoas").contentType(MediaType.APPLICATION_JSON).content("{\"nome\":\"\"}"))
				.andExpect(status().isUnprocessableEntity())
				.andExpect(jsonPath("$", hasSize(1)))
				.andExpect(jsonPath("$[0].mensagem", matchesPattern("^ - .+")));
	}

	@Test
	void idDesconhecidoResponde204() throws Exception {
		// An id far above any created here; the body must be empty, not an error list.
		mvc.perform(get("/pessoas/999999"))
				.andExpect(status().isNoContent())
				.andExpect(content().string(""));
	}

	@Test
	void alteraResponde204ComXUpdateAt() throws Exception {
		String location = incluir(ANA);

		// PUT answers 204 with an X-Update-At header, and a later GET shows the new name.
		mvc.perform(put(location).contentType(MediaType.APPLICATION_JSON).content("{\"nome\":\"Bia\"}"))
				.andExpect(status().isNoContent())
				.andExpect(header().exists("X-Update-At"));
		mvc.perform(get(location)).andExpect(jsonPath("$.nome").value("Bia"));
	}

	@Test
	void listaComXTotalCount() throws Exception {
		// Guarantees at least one entry; other tests may have added more, so the expected size
		// comes from the header.
		incluir(ANA);

		MvcResult resultado = mvc.perform(get("/pessoas")).andExpect(status().isOk()).andReturn();

		int total = Integer.parseInt(resultado.getResponse().getHeader("X-Total-Count"));
		// The body's length must match X-Total-Count.
		jsonPath("$", hasSize(total)).match(resultado);
	}
}
