/*
 * Writes a two-sheet workbook to a temporary folder and checks that read returns an iterator over
 * the first sheet's rows only, in order, and null for a missing file.
 */
package br.com.drareza.infrastructure.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.Iterator;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReadFileExcelTest {

	@Test
	void leAsLinhasDaPrimeiraPlanilha(@TempDir Path pasta) throws Exception {
		String arquivo = pasta.resolve("dados.xlsx").toString();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream saida = new FileOutputStream(arquivo)) {
			// Each row gets one string cell in column 0; the second sheet holds a row that must
			// not come back.
			workbook.createSheet("primeira").createRow(0).createCell(0).setCellValue("nome");
			workbook.getSheet("primeira").createRow(1).createCell(0).setCellValue("Ana");
			workbook.createSheet("segunda").createRow(0).createCell(0).setCellValue("ignorada");
			workbook.write(saida);
		}

		Iterator<Row> linhas = ReadFileExcel.read(arquivo);

		assertEquals("nome", linhas.next().getCell(0).getStringCellValue());
		assertEquals("Ana", linhas.next().getCell(0).getStringCellValue());
		// The iterator ends after the two rows of the first sheet.
		assertFalse(linhas.hasNext());
	}

	@Test
	void arquivoInexistenteDaNull(@TempDir Path pasta) {
		// A missing file gives null rather than an exception, so callers must check for null.
		assertNull(ReadFileExcel.read(pasta.resolve("nao-existe.xlsx").toString()));
	}
}
