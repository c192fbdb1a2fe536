/*
 * Closes JDBC resources in reverse order of acquisition: result set first, then statement, then
 * connection. Any of them that is null or already closed is skipped.
 */
package br.com.drareza.application.util;

import br.com.drareza.application.exception.InfraestruturaException;
import br.com.drareza.application.exception.JornadaException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

public class DbUtils {

	 public static void closeResources(Connection pCon, CallableStatement pCallStmt, ResultSet pRes) throws JornadaException {
	        try {
	            if (Objects.nonNull(pRes) && !pRes.isClosed()) {
	                pRes.close();
	            }
	            if (Objects.nonNull(pCallStmt) && !pCallStmt.isClosed()) {
	            	pCallStmt.close();
	            }
	            if (Objects.nonNull(pCon) && !pCon.isClosed()) {
	                pCon.close();
	            }

	        } catch (SQLException e) {
	            // An SQLException from a close is rethrown as InfraestruturaException, which keeps
	            // the driver's message and cause and maps to HTTP 500.
	            throw new InfraestruturaException(e.getMessage(), e);
	        }
	    }

}
