/*
 * Wraps every request and, when its X-Correlation-ID header is empty, puts a random UUID under
 * that name before passing the request on, so later code always finds a correlation id. As a
 * Spring @Component it is picked up as a filter bean; init and destroy only log at debug level.
 */
package br.com.drareza.infrastructure.filter;

import br.com.drareza.application.util.Utils;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class CorrelationFilter implements Filter {

	private static final Logger LOGGER = Logger.getLogger(CorrelationFilter.class);
	
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		LOGGER.debug("CorrelationFilter - init");
    }

	/**
	 * Adiciona o ID de Correlação à requisição se este não estiver presente
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		
		// The cast assumes an HTTP request; any other ServletRequest type throws
		// ClassCastException here.
		HttpServletRequest httpRequest = (HttpServletRequest) request;
        MutableHttpServletRequest mutableRequest = new MutableHttpServletRequest(httpRequest);
        
        String correlationId = httpRequest.getHeader("X-Correlation-ID");
        
        if (Utils.isEmpty(correlationId))
        	mutableRequest.putHeader("X-Correlation-ID", UUID.randomUUID().toString());
        
        // The wrapper is forwarded instead of the original request, so later filters and handlers
        // read the added header.
        chain.doFilter(mutableRequest, response);
	}

	@Override
	public void destroy() {
		LOGGER.debug("CorrelationFilter - destroy");
	}

}
