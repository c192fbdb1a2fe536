package br.com.drareza.infrastructure.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Classe para leitura de arquivos do Microsoft Excel.
 *
 */
public class ReadFileExcel {

    /**
     * Método utilizado para ler um arquivo do MS Excel e devolver um Iterator com as linhas
     * da primeira planilha, ou null em caso de erro.
     */
    public static Iterator<Row> read(String nomeArquivo) {
    	
    	// Starts as null so the finally block can skip closing when the file cannot be opened or
    	// parsed.
    	Workbook workbook = null;
    	
        try {
            File file = new File(nomeArquivo);
            // XSSFWorkbook reads only the .xlsx format. Any other format throws, and the method
            // then returns null; the stream is closed either way.
            try (FileInputStream excelFile = new FileInputStream(file.getAbsolutePath())) {
                workbook = new XSSFWorkbook(excelFile);
            }
            
			// Only the first sheet is read; other sheets are ignored.
			Sheet primeiraPlanilha = workbook.getSheetAt(0);
            
            return primeiraPlanilha.iterator();            
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        	fecharWorkbook(workbook);
        }
        
        // Reached after any failure: callers must check for null before iterating.
        return null;
    }
    
    private static void fecharWorkbook(Workbook workbook) {
    	try {
	    	if (Objects.nonNull(workbook))
	    		workbook.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }
}
