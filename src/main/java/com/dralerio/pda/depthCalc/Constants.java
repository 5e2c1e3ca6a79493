package com.dralerio.pda.depthCalc;

/**
* This class holds the data file and database constants
*/
public interface Constants {
	// file storing information for volume change potential testing
	public static final String FILE_VOLUMECHANGE =
		"volumechangepotential.data";
	// file storing climate zone information
	public static final String FILE_CLIMATEZONE = "climatezone.data";
	// file storing ground level information
	public static final String FILE_GROUNDLEVEL = "groundlevel.data";
	// file storing help text information
	public static final String FILE_HELPTEXT = "helptext.data";
	// file storing water demand information
	public static final String FILE_WATERDEMAND = "waterdemand.data";
	// file storing tree group information
	public static final String FILE_TREEGROUP = "treegroup.data";
	// file storing tree information
	public static final String FILE_TREES = "tree.data";
	// file storing foundation depth chart information
	public static final String FILE_FOUDATIONDEPTH =
		"foundationdepthchart.data";
	
	/**
	 * Holds only the URL prefix. The server name, port and database name are kept as separate
	 * constants.
	 */
	public static final String DB_URL =
		"jdbc:microsoft:sqlserver://";
	/**
	 * The JDBC driver, given by its fully qualified class name.
	 */
	public static final String DB_DRIVER =
		"com.microsoft.jdbc.sqlserver.SQLServerDriver";
	public static final String DB_SERVERNAME = "dbserver.example";
	/**
	 * The port is held as a String, not a number.
	 */
	public static final String DB_PORTNUMBER = "1433";
	public static final String DB_DATABASENAME = "BuildingNearTrees";
	public static final String DB_USERNAME = "<DB_USERNAME>";
	public static final String DB_PASSWORD = "<DB_PASSWORD>";
}
