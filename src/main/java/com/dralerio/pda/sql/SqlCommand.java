/*
 * Runs SQL text as a prepared query on a connection from Connect and returns the result set.
 */
package com.dralerio.pda.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SqlCommand{
	
	public ResultSet executeStatement(ResultSet rs, String selectStatement, Connect con){
		
		try{
			// Each call requests a new connection, and a null one throws here.
			PreparedStatement ps = con.getConnection().prepareStatement(selectStatement);
			rs = ps.executeQuery();
		}
		catch (Exception e){
			System.out.println("Error in SqlCommand.executeStatement() : " + e.getMessage());
		}
		// On failure, the caller's rs comes back unchanged.
		return rs;
	}
}
