/*
 * Domain entity for a person, with an id, a required name and a birth date; the endpoint converts
 * it from PessoaDto and validates it through the Entity methods before storing it.
 */
package br.com.drareza.example;

import br.com.drareza.domain.Entity;

import java.time.LocalDate;

import javax.validation.constraints.NotBlank;

public class Pessoa implements Entity<Pessoa, Long> {

	private static final long serialVersionUID = 2201845309311794125L;

	private Long id;

	@NotBlank
	private String nome;

	private LocalDate dataNascimento;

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

	public LocalDate getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(LocalDate dataNascimento) {
		this.dataNascimento = dataNascimento;
	}
}
