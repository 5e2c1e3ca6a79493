package com.dralerio.pda.depthCalc.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dralerio.pda.data.serial.DepthData;

import org.junit.Test;

/**
 * The depth calculation over the shipped tables, with the rows laid out as the site and tree
 * cards lay them out.
 */
public class CalcEngineTest
{
    private static DepthData dd = new DepthData();

    // as SiteDetailCard.updateSiteArray
    private static String[] site( String potential, String groundLevel, String altered, String climate )
    {
        String[] v = dd.getVolumePotentialValues( potential );
        return new String[] { potential, v[0], v[1], v[2], groundLevel, altered, climate, v[3], v[4] };
    }

    // as TreeDetailCard.updateUserTree, for tree T1 in the first row
    private static String[][] tree( String species, String status, String actual, String distance )
    {
        String[][] trees = new String[11][12];
        trees[0] = row( "T1", species, status, actual, distance );
        return trees;
    }

    private static String[] row( String name, String species, String status, String actual, String distance )
    {
        String[] values = dd.getTreeValues( species );
        String[] water = dd.getWaterDemandValues( values[2] );
        return new String[] { "1", name, species, values[1], values[2], values[0], status, actual,
            distance, water[0], dd.getTreeGroupID( values[1] ), water[1] };
    }

    @Test
    public void workedExampleGivesTheDepthWithAndWithoutClimateReduction()
    {
        // Alder: Broad leafed, Moderate, mature height 18
        CalcEngine engine = new CalcEngine( tree( "Alder", "Remaining", "18", "5.0" ),
            site( "High", "Unaltered", "0.00", "0.05" ) );
        assertEquals( "T1", engine.treeGoverningDepthDesign() );
        assertEquals( "2.26", engine.getDepthWithoutCZReduction() );
        assertEquals( "2.21", engine.getDepthWithCZReduction() );
        assertEquals( "T1", engine.treesGoverningHeaveDesign() );
        // an empty alteration reads as unaltered ground
        engine = new CalcEngine( tree( "Alder", "Remaining", "18", "5.0" ), site( "High", "Unaltered", "", "0.05" ) );
        assertEquals( "T1", engine.treesGoverningHeaveDesign() );
    }

    @Test
    public void governingTreeOnRaisedGroundKeepsItsCaptionWhenAShallowerTreeFollows()
    {
        // T1, at 8 m of its 18, is charted at its mature height, as that less the 0.3 m of fill
        // is still the deeper: 2.26 from the increased level. T2, 10 m away, needs only 1.52.
        String[][] trees = tree( "Alder", "Remaining", "8", "5.0" );
        trees[1] = row( "T2", "Alder", "Remaining", "18", "10.0" );
        CalcEngine engine = new CalcEngine( trees, site( "High", "Increased", "0.30", "0.05" ) );
        assertEquals( "T1", engine.treeGoverningDepthDesign() );
        assertEquals( "2.26", engine.getDepthWithoutCZReduction() );
        assertEquals( "(measured from INCREASED     \nground level)", engine.getResultMessage() );
    }

    @Test
    public void depthOverTwoAndAHalfMetresGivesTheSiteSpecificMessage()
    {
        // Oak, English: Broad leafed, High, 20 m, only 2 m away
        CalcEngine engine = new CalcEngine( tree( "Oak, English", "Remaining", "20", "2.0" ),
            site( "High", "Unaltered", "0.00", "0.05" ) );
        engine.treeGoverningDepthDesign();
        assertEquals( "3.25", engine.getDepthWithCZReduction() );
        assertSame( CalcEngine.FOUNDATION_DEPTH_MSG, engine.getResultMessage() );
    }

    @Test
    public void treeOutsideItsZoneOfInfluenceLeavesTheMinimumDepth()
    {
        // zone of influence 0.75 * 18 = 13.5 m
        CalcEngine engine = new CalcEngine( tree( "Alder", "Remaining", "18", "20.0" ),
            site( "High", "Unaltered", "0.00", "0.05" ) );
        engine.treeGoverningDepthDesign();
        assertEquals( "1.00", engine.getDepthWithoutCZReduction() );
        assertEquals( engine.getDoubleMinFoundationDepthOutsideZOI(), engine.getDoubleDepthWithCZReduction(), 0 );
        assertEquals( "", engine.treesGoverningHeaveDesign() );
    }

    @Test
    public void reducedGroundIsMeasuredFromTheReducedLevelAndLessensHeave()
    {
        // 1.90 less 0.05 would need heave precautions; lowering the ground by 0.5 m takes it under 1.5
        CalcEngine engine = new CalcEngine( tree( "Alder", "Remaining", "18", "7.4" ),
            site( "High", "Reduced", "0.50", "0.05" ) );
        assertEquals( "-0.50", engine.getGroundlevelAltered() );
        engine.treeGoverningDepthDesign();
        assertEquals( "(measured from REDUCED    \nground level)", engine.getResultMessage() );
        assertEquals( "1.90", engine.getDepthWithoutCZReduction() );
        assertEquals( "", engine.treesGoverningHeaveDesign() );
    }

    @Test
    public void removedTreeUnderHalfItsMatureHeightIsChartedAtItsActualHeight()
    {
        // at 6 m: D/H = 5/6 gives 0.72, raised to the 0.9 minimum for Medium
        CalcEngine engine = new CalcEngine( tree( "Alder", "Removed", "6", "5.0" ),
            site( "Medium", "Unaltered", "0.00", "0.00" ) );
        engine.treeGoverningDepthDesign();
        assertEquals( "0.90", engine.getDepthWithoutCZReduction() );
    }
}
