/*
 * Transport form of Pessoa: id and nome share names and types with the entity, while the birth
 * date travels as text under a different name, so the two conversion hooks handle it in each
 * direction.
 */
package br.com.drareza.example;

import br.com.drareza.application.util.DateUtil;
import br.com.drareza.host.dto.DomainDto;

import com.fasterxml.jackson.annotation.JsonFilter;

/**
 * A data de nascimento trafega como texto dd.MM.yyyy.
 */
@JsonFilter("pessoa")
public class PessoaDto extends DomainDto<Pessoa> {

	private static final long serialVersionUID = -5712530086434290142L;

	private Long id;

	private String nome;

	private String nascimento;

	@Override
	public void customConvertToDto(Pessoa source) {
		// Formats the entity's date: 1990-03-05 becomes "05.03.1990", and a null date leaves
		// nascimento null, as DateUtilTest shows.
		nascimento = DateUtil.localDateToString(source.getDataNascimento());
	}

	@Override
	public void customConvertToEntity(Pessoa source) {
		// Parses the text back into the entity; null or empty text gives a null date.
		source.setDataNascimento(DateUtil.toLocalDate(nascimento));
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNascimento() {
		return nascimento;
	}

	public void setNascimento(String nascimento) {
		this.nascimento = nascimento;
	}
}
