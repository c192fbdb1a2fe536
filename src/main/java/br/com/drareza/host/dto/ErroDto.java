package br.com.drareza.host.dto;

/**
 * Erro reportado ao cliente, com a sua mensagem.
 */
public class ErroDto extends BaseDto {

	private static final long serialVersionUID = -4718960387520942467L;

	/**
	 * Set only through the constructor, since there is no setter or default constructor.
	 */
	private String mensagem;

	public ErroDto(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getMensagem() {
		return mensagem;
	}
}
