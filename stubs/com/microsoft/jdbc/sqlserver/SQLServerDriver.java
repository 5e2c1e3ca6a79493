package com.microsoft.jdbc.sqlserver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the SQL Server JDBC driver, which cannot be had here. It registers itself with
 * DriverManager when its class is initialised, accepts jdbc:microsoft:sqlserver:// URLs and hands
 * the connection on to an in-memory H2 database named by the URL's databaseName, kept open for the
 * life of the JVM in SQL Server mode. The server name and port are never contacted.
 */
public class SQLServerDriver implements Driver
{
    private static final String URL_PREFIX = "jdbc:microsoft:sqlserver://";

    static
    {
        try
        {
            DriverManager.registerDriver( new SQLServerDriver() );
        }
        catch ( SQLException e )
        {
            throw new ExceptionInInitializerError( e );
        }
    }

    public Connection connect( String url, Properties info ) throws SQLException
    {
        if ( !acceptsURL( url ) )
        {
            return null;
        }
        // e.g. jdbc:microsoft:sqlserver://host:1433;databaseName=Trees;selectMethod=cursor;
        String strDatabaseName = "";
        String[] straParts = url.split( ";" );
        for ( int i = 1; i < straParts.length; i++ )
        {
            if ( straParts[i].startsWith( "databaseName=" ) )
            {
                strDatabaseName = straParts[i].substring( "databaseName=".length() );
            }
        }
        return new org.h2.Driver().connect( "jdbc:h2:mem:" + strDatabaseName
            + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1", info );
    }

    public boolean acceptsURL( String url )
    {
        return url != null && url.startsWith( URL_PREFIX );
    }

    public DriverPropertyInfo[] getPropertyInfo( String url, Properties info )
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
