/*
 * Checks DepthData's lookups against fixed values from its tables: the contents and order of the
 * lists, the value rows for a name, and what comes back for a name that is not in a table.
 */
package com.dralerio.pda.data.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The lookups the screens rest on, over the shipped tables.
 */
public class DepthDataTest
{
    /**
     * JUnit makes a new test object for each test method, so each test gets its own DepthData.
     */
    private DepthData dd = new DepthData();

    @Test
    public void volumeChangeListShowsHighFirstWithItsMpiRange()
    {
        assertArrayEquals( new String[] { " High - (where MPI = 40% and greater)",
            " Medium - (where MPI = 20% to < 40%)", " Low - (where MPI = 10% to < 20%)" },
            dd.getVolumePotentialList() );
        // The values are asked for by the short name "High", while the list entries carry the MPI
        // text.
        assertArrayEquals( new String[] { "35", "300", "300", "1.0", "3" },
            dd.getVolumePotentialValues( "High" ) );
    }

    @Test
    public void speciesListStartsWithUnknownThenTheSpecies()
    {
        String[] straTrees = dd.getTreeSpeciesList();
        assertEquals( 62, straTrees.length );
        assertEquals( "Unknown", straTrees[0] );
        assertEquals( "Acacia, false", straTrees[1] );
        assertEquals( "Yew", straTrees[61] );
    }

    @Test
    public void treeWaterDemandAndGroupLookups()
    {
        assertArrayEquals( new String[] { "18", "Broad leafed", "Moderate" }, dd.getTreeValues( "Alder" ) );
        // An empty name gives three nulls rather than an exception.
        assertArrayEquals( new String[3], dd.getTreeValues( "" ) );
        assertArrayEquals( new String[] { "0.75", "2", null }, dd.getWaterDemandValues( "Moderate" ) );
        assertEquals( "2", dd.getTreeGroupID( "Coniferous" ) );
        // An unknown group gives an empty string, not null as getTreeValues does.
        assertEquals( "", dd.getTreeGroupID( "Palm" ) );
    }

    @Test
    public void helpTextForAKnownAndAnUnknownName()
    {
        String[] straHelp = dd.getHelpText( "txtSpecies" );
        assertEquals( "Species", straHelp[1] );
        assertEquals( true, straHelp[0].length() > 0 );
        // An unknown field name gives two nulls.
        assertArrayEquals( new String[2], dd.getHelpText( "noSuchField" ) );
    }
}
