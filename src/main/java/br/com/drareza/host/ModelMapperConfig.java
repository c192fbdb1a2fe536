package br.com.drareza.host;

import org.modelmapper.ModelMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registra o ModelMapper que o BaseEndpoint usa nas conversões.
 */
@Configuration
public class ModelMapperConfig {

	@Bean
	public ModelMapper modelMapper() {
		// One shared, default-configured instance. Properties are matched by name.
		return new ModelMapper();
	}
}
