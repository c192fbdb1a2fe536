package br.com.drareza.host.dto;

import br.com.drareza.domain.DomainObject;

/**
 * Classe a ser extendida por DTOs para permitir conversões customizadas.
 * The hooks below do nothing here; subclasses override only the direction they need, after the
 * standard conversion has run.
 */
public class DomainDto<S extends DomainObject<?>> extends BaseDto {

    private static final long serialVersionUID = 6991551304742750940L;

    /**
     * Permite aos DTOs especificos fazerem conversões pós conversões padrões
     * @param source Origem da conversão
     */
    public void customConvertToDto(S source) {
    }

    /**
     * Permite aos DTOs especificos fazerem conversões pós conversões de DTO para Entidade
     * @param source Origem da conversão
     */
    public void customConvertToEntity(S source) {
    }
}
