/*
 * Opens and closes a JDBC connection to one fixed database, built from constant host, port,
 * database and login fields. getConnection stores each new connection in a single field, and
 * closeConnection acts only on what that field holds.
 */
package com.dralerio.pda.sql;

import java.sql.Connection;
import java.sql.DriverManager;

public class Connect{

	private Connection connection = null;
	
	private final String URL = "jdbc:microsoft:sqlserver://";
	private final String DRIVER = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
	private final String SERVERNAME = "dbserver.example";
	private final String PORTNUMBER = "1433";
	private final String DATABASENAME = "BuildingNearTrees";
	private final String USERNAME = "DB_USER";
	private final String PASSWORD = "DB_PASSWORD";
	private final String SELECTMETHOD = "cursor";
	
	private String getConnectionUrl(){
		return URL + SERVERNAME + ":" + PORTNUMBER +
							";databaseName=" + DATABASENAME + 
							";selectMethod=" + SELECTMETHOD + ";";
	}

	public Connection getConnection(){

		try{
			// Loading and initialising the driver class lets it register with DriverManager, so
			// the URL prefix can be matched.
			Class.forName(DRIVER, true, getClass().getClassLoader());
			connection = DriverManager.getConnection(getConnectionUrl(), USERNAME, PASSWORD);
		} 
		catch(Exception e){
			// Null is returned, not an earlier connection, and standard output stays open for the
			// caller's messages.
			connection = null;
			System.out.println("Error in Connect.getConnection() : " + e.getMessage());
		}
		return connection;
	}
	
	public void closeConnection(){
		
		try{
			if(connection != null)
				connection.close();
			
			// If close throws, this step is skipped and the field keeps the old reference.
			connection = null;
		}	
		catch (Exception e) {
            e.printStackTrace();
		}
	}
}
