/*
 * Truncates text to a character limit without cutting a word in half, backing up to the last
 * space, comma or period inside the limit.
 */
package br.com.drareza.application.util;

import java.util.Objects;

public class StringUtils {

    private static final String EMPTY = "";

    public static String limitarCaracteresSemQuebrarPalavras(String entrada, int quantidadeCaracteres) {
    	
        if (Objects.isNull(entrada)) {
            return null;
        }
        
        if (entrada.length() <= quantidadeCaracteres) {
            return entrada;
        }
        
        char caracterSeguinteAoUltimo = entrada.charAt(quantidadeCaracteres);
        String entradaFiltrada = entrada.substring(0, quantidadeCaracteres);
        
        // When the cut falls just before a separator, the prefix already ends on a whole word and
        // is kept; e.g. "ab cd ef" limited to 5 gives "ab cd".
        if (caracterSeguinteAoUltimo == ' ' || caracterSeguinteAoUltimo == ',' || caracterSeguinteAoUltimo == '.') {
            return entradaFiltrada;
        }
        
        // posicao do último separador
        int ultimoEspaco = entradaFiltrada.lastIndexOf(" ");
        int ultimaVirgula = entradaFiltrada.lastIndexOf(",");
        int ultimoPonto = entradaFiltrada.lastIndexOf(".");
        int indiceUltimoCaracterSeparadorAntesDaPalavra = StringUtils.retornaMaiorValor(ultimoEspaco, ultimaVirgula, ultimoPonto);

        // A separator only at index 0, or none at all (retornaMaiorValor floors -1 to 0), leaves
        // no whole word, so the result is empty. For example, "abcdef" limited to 3 gives "", and
        // "ab cdef" limited to 4 gives "ab" after the trim.
        if (indiceUltimoCaracterSeparadorAntesDaPalavra <= 0) {
            return StringUtils.EMPTY;
        } else {
            return entradaFiltrada.substring(0, indiceUltimoCaracterSeparadorAntesDaPalavra + 1).trim();
        }
    }

    private static int retornaMaiorValor(int... numeros) {
    	
        int maiorNumero = 0;
        
        for (int numero : numeros) {
            if (numero > maiorNumero) {
                maiorNumero = numero;
            }
        }
        
        return maiorNumero;
    }
}
