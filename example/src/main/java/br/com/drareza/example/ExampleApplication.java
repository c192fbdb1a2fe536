package br.com.drareza.example;

import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;

/**
 * Serviço de exemplo; a varredura de br.com.drareza registra o CorrelationFilter, o ModelMapper e o
 * tratamento das exceções da biblioteca.
 */
@SpringBootApplication(scanBasePackages = "br.com.drareza")
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	/**
	 * DTOs com @JsonFilter fora do DtoFilter, como os da listagem, saem inteiros.
	 */
	@Bean
	public Jackson2ObjectMapperBuilderCustomizer filtroPadrao() {
		// setFailOnUnknownId(false) lets a DTO whose @JsonFilter id has no registered filter
		// serialize with all its fields instead of failing. listar depends on this because it
		// returns PessoaDto without filters.
		return builder -> builder.filters(new SimpleFilterProvider().setFailOnUnknownId(false));
	}
}
