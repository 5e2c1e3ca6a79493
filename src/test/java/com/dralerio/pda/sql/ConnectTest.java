/*
 * Writes two rows through the connection that Connect gives, then reads them back with SqlCommand.
 * It then checks that a failing statement returns the ResultSet that was passed in. Last, it
 * checks that Connect returns null and prints a message when its login is refused. The in-memory
 * database outlives closed connections, which is why rows written on one connection are seen on
 * the next.
 */
package com.dralerio.pda.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Connect and SqlCommand against the SQL Server stand-in in stubs/.
 */
public class ConnectTest
{
    @Test
    public void rowsWrittenThroughConnectAreReadBackBySqlCommand() throws Exception
    {
        Connect con = new Connect();
        Connection connection = con.getConnection();
        connection.createStatement().execute( "CREATE TABLE Tree (TreeLUID INT, TreeSpecies VARCHAR(40))" );
        PreparedStatement ps = connection.prepareStatement( "INSERT INTO Tree VALUES (?, ?)" );
        ps.setInt( 1, 1 );
        ps.setString( 2, "Alder" );
        ps.executeUpdate();
        ps.setInt( 1, 2 );
        ps.setString( 2, "Ash" );
        ps.executeUpdate();
        // This connection is closed before SqlCommand runs, so the rows are shown to outlive it
        // and SqlCommand has to get its own connection through con.
        connection.close();

        SqlCommand command = new SqlCommand();
        ResultSet rs = command.executeStatement( null, "SELECT TreeLUID, TreeSpecies FROM Tree ORDER BY TreeLUID", con );
        assertTrue( rs.next() );
        assertEquals( 1, rs.getInt( 1 ) );
        assertEquals( "Alder", rs.getString( 2 ) );
        assertTrue( rs.next() );
        assertEquals( 2, rs.getInt( 1 ) );
        assertEquals( "Ash", rs.getString( 2 ) );
        assertFalse( rs.next() );

        // a statement that fails hands back the ResultSet it was given
        assertSame( rs, command.executeStatement( rs, "SELECT * FROM NoSuchTable", con ) );
        con.closeConnection();

        // The database, made anew under another login, refuses Connect's: no connection comes
        // back, and standard output stays open for the messages that follow.
        con.getConnection().createStatement().execute( "SHUTDOWN" );
        // SHUTDOWN dropped the in-memory database, so opening the same name as OWNER makes a new
        // one whose only user is OWNER.
        Connection owner = DriverManager.getConnection( "jdbc:h2:mem:BuildingNearTrees;DB_CLOSE_DELAY=-1", "OWNER", "" );
        // Standard output is swapped for a buffer so the error text can be checked, and restored
        // in finally so later output is printed normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut( new PrintStream( printed ) );
        try
        {
            assertNull( con.getConnection() );
            System.out.print( "next message" );
            // checkError turns true once a write has failed, as it would on a closed stream, so
            // printing first and then checking shows the stream still works.
            assertFalse( System.out.checkError() );
        }
        finally
        {
            System.setOut( out );
            // Shutting down OWNER's database leaves no database of that name for later tests.
            owner.createStatement().execute( "SHUTDOWN" );
        }
        // The message is read from the buffer after standard output is restored.
        assertTrue( printed.toString().contains( "Error in Connect.getConnection()" ) );
    }
}
