/*
 * Base for REST controllers. It converts between domain objects and DTOs with an injected
 * ModelMapper and then lets a hook on each DTO adjust the result. It also builds responses that
 * echo the correlation id header: POST answers 201 with a Location, and PUT answers 204 with an
 * update timestamp.
 */
package br.com.drareza.host;

import br.com.drareza.domain.DomainObject;
import br.com.drareza.host.dto.DomainDto;

import java.lang.reflect.ParameterizedType;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

public abstract class BaseEndpoint {

    public static final String X_CORRELATION_ID = "X-Correlation-ID";
    public static final String X_TOTAL_COUNT = "X-Total-Count";
    public static final String X_UPDATE_AT = "X-Update-At";
    public static final String ORDENACAO = "A";

    @Autowired
    protected ModelMapper modelMapper;

    protected <S extends DomainObject<?>, T extends DomainDto<S>> T convertToDto(S entity, Class<T> entityDto) {
        T dto = modelMapper.map(entity, entityDto);
        // ModelMapper copies the matching properties first; the DTO's hook then fills whatever the
        // generic mapping cannot.
        dto.customConvertToDto(entity);
        return dto;
    }

    protected <S extends DomainObject<?>, T extends DomainDto<S>> List<T> convertToDtos(Collection<S> entitys,
                                                                                        Class<T> entityDto) {
        List<T> dtos = new ArrayList<>();
        // The result keeps the collection's iteration order; a null collection throws
        // NullPointerException.
        entitys.stream().forEach(entity -> dtos.add(convertToDto(entity, entityDto)));
        return dtos;
    }

    @SuppressWarnings("unchecked")
    protected <S extends DomainObject<?>, T extends DomainDto<S>> S convertToEntity(T dto) {
        // The target type is the first type argument of the DTO class's generic superclass, so the
        // DTO must directly extend a parameterized type; with a raw superclass, the cast to
        // ParameterizedType fails.
        S newEntity = modelMapper.map(dto, ((ParameterizedType) dto.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        dto.customConvertToEntity(newEntity);
        return newEntity;
    }

    protected ResponseEntity.BodyBuilder ok(String correlationId) {
        return ResponseEntity.ok().header(X_CORRELATION_ID, correlationId);
    }

    protected URI recuperarLocation(String path, Object identificador) {
        // Appends the path to the current request URL and fills its placeholder with the
        // identifier; e.g. path "/{id}" with 7 on /clientes gives /clientes/7.
        return ServletUriComponentsBuilder.fromCurrentRequest().path(path).buildAndExpand(identificador).toUri();
    }

    protected ResponseEntity<?> getPutSuccessReturn(String correlationId){
        // X-Update-At carries the current time in epoch milliseconds.
        return ResponseEntity.status(HttpStatus.NO_CONTENT).header(X_CORRELATION_ID, correlationId)
                .header(X_UPDATE_AT, String.valueOf(System.currentTimeMillis())).build();
    }

    protected ResponseEntity.BodyBuilder getPostSuccessReturn(String correlationId, URI location) {
        return ResponseEntity.status(HttpStatus.CREATED).header(X_CORRELATION_ID, correlationId).location(location);
    }

}
