/*
 * Converts dates between text, java.time and Joda-Time forms. Text parsing defaults to the slash
 * day/month/year pattern, while output and the one-argument parser use the dotted pattern. The
 * Joda conversions copy year, month and day field by field.
 */
package br.com.drareza.application.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public class DateUtil {

	public static final String FORMATO_BR = "dd/MM/yyyy";
	
	public static final String FORMATO_COBOL = "dd.MM.yyyy";
	
	/**
	 * Built once for the dotted pattern; DateTimeFormatter is immutable, so one static instance
	 * serves every call.
	 */
	private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(FORMATO_COBOL);

    private DateUtil() {}

    public static LocalDate toLocalDate(String data, String format){
    	// Null or empty text yields null instead of a parse error, but text that does not match
    	// the pattern still throws DateTimeParseException.
    	if(Objects.isNull(data) || data.isEmpty()){
    		return null;
    	}
    	if (Objects.isNull(format)) {
			format = FORMATO_BR;
		}
		return LocalDate.parse(data, DateTimeFormatter.ofPattern(format));
    }
    
    public static String localDateToString(LocalDate data) {
    	if (Objects.isNull(data)){
    		return null;
    	}
    	return data.format(formatter);
    }
    
    public static org.joda.time.LocalDate getDataAtualizacaoJodaLocalDate(LocalDate localDate) {
    	// Falls back to today's date when the argument is null, so this method never returns null;
    	// getDataJodaLocalDate is the variant that keeps null as null.
    	org.joda.time.LocalDate dataAtualizacao = org.joda.time.LocalDate.now();
    	if (Objects.nonNull(localDate)) {
    		dataAtualizacao = new org.joda.time.LocalDate(localDate.getYear(), localDate.getMonth().getValue(), localDate.getDayOfMonth());
    	}
    	return dataAtualizacao;
    }
    
    public static LocalDate getLocalDataFromJodaLocalDate(org.joda.time.LocalDate dataAtualizacao) {
    	if (Objects.nonNull(dataAtualizacao)) {
    		return LocalDate.of(dataAtualizacao.getYear(), dataAtualizacao.getMonthOfYear(), dataAtualizacao.getDayOfMonth());
    	}
    	return null;
    }
    
    public static org.joda.time.LocalDate getDataJodaLocalDate(LocalDate data) {
    	if(Objects.isNull(data)) {
    		return null;
    	}
    	return getDataAtualizacaoJodaLocalDate(data);
    }
    
    public static LocalDate toLocalDateBr(String data) {
    	if (Objects.isNull(data)){
    		return null;
    	}
    	return toLocalDate(data, DateUtil.FORMATO_BR);
    }
    
    public static LocalDate toLocalDate(String data) {
    	if (Objects.isNull(data)){
    		return null;
    	}
    	return toLocalDate(data, DateUtil.FORMATO_COBOL);
    }
}
