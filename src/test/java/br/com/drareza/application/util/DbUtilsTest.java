/*
 * Checks that closeResources closes the result set, statement and connection, using a real
 * in-memory H2 database, and that a SQLException raised while closing comes back as
 * InfraestruturaException with the original as its cause.
 */
package br.com.drareza.application.util;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;

import br.com.drareza.application.exception.InfraestruturaException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class DbUtilsTest {

	@Test
	void fechaResultadoComandoEConexao() throws Exception {
		// A named in-memory database that lives only while a connection to it is open.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:dbutils");
		CallableStatement stmt = con.prepareCall("SELECT 1");
		ResultSet res = stmt.executeQuery();

		DbUtils.closeResources(con, stmt, res);

		assertTrue(res.isClosed());
		assertTrue(stmt.isClosed());
		assertTrue(con.isClosed());
	}

	@Test
	void falhaAoFecharViraInfraestruturaException() throws Exception {
		SQLException causa = new SQLException("falha");
		ResultSet res = mock(ResultSet.class);
		doThrow(causa).when(res).close();

		// Null connection and statement are accepted here; only the mocked result set fails.
		InfraestruturaException e = assertThrows(InfraestruturaException.class, () -> DbUtils.closeResources(null, null, res));
		assertSame(causa, e.getCause());
	}
}
