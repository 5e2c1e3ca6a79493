/*
 * Takes the site, tree and foundation cards through whole depth calculations the way a user would,
 * by setting their text fields and calling button and mouse listeners on the AWT event thread.
 * buildFrame makes a new frame for each test, gives it peers without showing it and takes the
 * three cards from the tab panel by index. closeFrames then disposes every frame, including the
 * pick lists, keypads and summaries that a test opened. The helpers do their work through run,
 * which also waits for the events that the work posts, so assertions see the fields as the
 * listeners left them. Field and button indexes follow the depth-first order in which all finds
 * components on each card.
 */
package com.dralerio.pda.depthCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralerio.pda.awt.APdaFrame;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The site, tree and foundation cards as the site details frame holds them. Fields are set as the
 * pick lists and keypads set them, and buttons are pressed through their listeners, on the event
 * thread so that the text listeners run as they do in use.
 */
public class CardsTest
{
    private APdaFrame frame;
    private SiteDetailCard siteCard;
    private TreeDetailCard treeCard;
    private FoundationCard foundationCard;

    @Before
    public void buildFrame() throws Exception
    {
        // The frame is built on the event thread and the card fields are assigned before
        // invokeAndWait returns, so the test body sees them set.
        EventQueue.invokeAndWait( new Runnable()
        {
            public void run()
            {
                frame = new APdaFrame();
                ATabPanel tabPan = new ATabPanel( frame );
                frame.add( tabPan );
                // peers, so that text events fire, without showing the frame
                frame.addNotify();
                // Children 0, 1 and 2 of cardPanel must be the site, tree and foundation cards;
                // any other order fails these casts with ClassCastException.
                siteCard = (SiteDetailCard) tabPan.cardPanel.getComponent( 0 );
                treeCard = (TreeDetailCard) tabPan.cardPanel.getComponent( 1 );
                foundationCard = (FoundationCard) tabPan.cardPanel.getComponent( 2 );
            }
        } );
    }

    @After
    public void closeFrames()
    {
        // Frame.getFrames lists hidden frames too, so windows opened by a test are disposed and
        // can't make frameShowing true in a later test.
        Frame[] frames = Frame.getFrames();
        for ( int i = 0; i < frames.length; i++ )
        {
            frames[i].dispose();
        }
    }

    /**
     * The timeout ends the test if a modal dialog or a listener holds the event thread.
     */
    @Test( timeout = 30000 )
    public void workedExampleThroughTheCardsShowsTheDepth() throws Exception
    {
        fillSite();
        addTree( "Alder", "5.0" );
        press( treeCard, "Next" );
        // In walk order, the foundation card's first two TextFields are the governing tree and its
        // depth.
        ArrayList depths = all( foundationCard, TextField.class );
        assertEquals( "T1", field( depths, 0 ).getText() );
        // The 2.21 is the depth with the 0.05 climate reduction for Alder at 5 m on High
        // potential; CalcEngineTest gives 2.26 for the same case without the reduction.
        assertEquals( "2.21", field( depths, 1 ).getText() );
    }

    @Test( timeout = 30000 )
    public void workedExampleGivesTheSameDepthWhereTheDecimalSeparatorIsAComma() throws Exception
    {
        Locale locale = Locale.getDefault();
        // The locale is set before the frame is built, so the cards are made under the comma
        // separator, and the expected 2.21 shows the point-written values are still read the same
        // way.
        Locale.setDefault( Locale.GERMANY );
        try
        {
            // A second frame is built because the @Before frame was made under the old locale;
            // closeFrames disposes both.
            buildFrame();
            workedExampleThroughTheCardsShowsTheDepth();
        }
        finally
        {
            Locale.setDefault( locale );
        }
    }

    @Test( timeout = 60000 )
    public void treesPastTheNinthTakeTheirOwnRowsUntilTheArrayIsFull() throws Exception
    {
        // The list is taken once, and it stays valid because the card keeps the same TextField
        // components as trees are added.
        final ArrayList tree = all( treeCard, TextField.class );
        fillSite();
        // T1 to T9 outside their zones of influence
        for ( int i = 0; i < 9; i++ )
        {
            // At 20 m each Alder lies outside its 13.5 m zone (0.75 × 18), so none of them governs
            // the depth.
            addTree( "Alder", "20.0" );
        }
        press( treeCard, "Delete" );
        addTree( "Alder", "5.0" );
        // T10 follows the deleted T9, so the test expects names not to be reused after a delete.
        assertEquals( "T10", field( tree, 0 ).getText() );
        press( treeCard, "Next" );
        ArrayList depths = all( foundationCard, TextField.class );
        assertEquals( "T10", field( depths, 0 ).getText() );
        // The same 2.21 as the single-tree example, because T1 to T9 have no effect.
        assertEquals( "2.21", field( depths, 1 ).getText() );
        // T11 fills the last of the eleven rows, so Add tree stops with a message
        press( treeCard, "Delete" );
        addTree( "Alder", "20.0" );
        press( treeCard, "Delete" );
        // The message is a modal dialog that would block the event thread, hence the separate
        // presser.
        pressAndCloseDialog( treeCard, "Add tree" );
        // The refused Add tree is expected to leave the card showing the last tree, T11, as
        // deleted.
        assertEquals( "T11 - Deleted", field( tree, 0 ).getText() );
    }

    @Test( timeout = 30000 )
    public void summaryAndDeleteBeforeTheFirstTreeLeaveTheCardAsItWas() throws Exception
    {
        // With no tree yet, Delete is expected to leave the Tree field empty and Summary still to
        // open its frame.
        press( treeCard, "Delete" );
        assertEquals( "", field( all( treeCard, TextField.class ), 0 ).getText() );
        press( treeCard, "Summary" );
        assertTrue( frameShowing( "Trees summary" ) );
    }

    @Test( timeout = 30000 )
    public void keypadOpensForAlteredGroundOnly() throws Exception
    {
        // On the site card, index 1 is the ground level field and index 2 is the field for how
        // much it was altered; fillSite uses 0, 1 and 3.
        final TextField txtGroundlevel = field( all( siteCard, TextField.class ), 1 );
        final TextField txtGroundlevelAltered = field( all( siteCard, TextField.class ), 2 );
        // Any text event this setText posts is queued ahead of the click that release sends
        // through run, so the ground level is known when the click is handled.
        txtGroundlevel.setText( "Unaltered" );
        release( txtGroundlevelAltered );
        assertFalse( frameShowing( "Ground level altered by (m)" ) );
        txtGroundlevel.setText( "Increased" );
        release( txtGroundlevelAltered );
        // With Increased ground, the click opens a frame with this title; for Unaltered, none
        // opened.
        assertTrue( frameShowing( "Ground level altered by (m)" ) );
    }

    @Test( timeout = 30000 )
    public void storedTreeTakesANewSpeciesValues() throws Exception
    {
        final ArrayList tree = all( treeCard, TextField.class );
        addTree( "Alder", "5.0" );
        addTree( "Ash", "5.0" );
        // pick T1 from the Tree list, then choose Apple
        pickTree( "T1" );
        // Picking T1 loads its stored species back into the species field.
        assertEquals( "Alder", field( tree, 1 ).getText() );
        run( new Runnable()
        {
            public void run()
            {
                field( tree, 1 ).setText( "Apple" );
            }
        } );
        // Field 4 is expected to take the new species' table value, 10 for Apple in place of
        // Alder's 18, in the stored T1.
        assertEquals( "10", field( tree, 4 ).getText() );
        // T1 picked while T3 shows the same species, then Ash chosen
        addTree( "Apple", "5.0" );
        pickTree( "T1" );
        run( new Runnable()
        {
            public void run()
            {
                field( tree, 1 ).setText( "Ash" );
            }
        } );
        assertEquals( "23", field( tree, 4 ).getText() );
    }

    @Test( timeout = 30000 )
    public void storedTreesKeepTheirFieldsLocked() throws Exception
    {
        ArrayList tree = all( treeCard, TextField.class );
        addTree( "Alder", "5.0" );
        press( treeCard, "Delete" );
        addTree( "Alder", "5.0" );
        // A deleted tree is shown with its species field disabled.
        pickTree( "T1 - Deleted" );
        assertFalse( field( tree, 1 ).isEnabled() );
        // a known species fixes the tree group
        pickTree( "T2" );
        assertTrue( field( tree, 1 ).isEnabled() );
        assertFalse( field( tree, 2 ).isEnabled() );
    }

    @Test
    public void depthHeadingStaysWhenNoHeaveRowIsNeeded()
    {
        // Hiding the heave row must not hide the Depth heading; the loop checks the first label
        // whose text starts with "Depth".
        foundationCard.setHeaveRowVisible( false );
        ArrayList labels = all( foundationCard, Label.class );
        for ( int i = 0; i < labels.size(); i++ )
        {
            Label label = (Label) labels.get( i );
            if ( label.getText().startsWith( "Depth" ) )
            {
                assertTrue( label.isVisible() );
                return;
            }
        }
        // The test fails outright if no such label exists, so it can't pass by finding nothing.
        throw new AssertionError( "no Depth heading" );
    }

    // High volume change potential, unaltered ground and 0.05 climate reduction, then Next
    private void fillSite() throws Exception
    {
        // Site fields: index 0 is the volume change potential, 1 the ground level and 3 the
        // climate reduction. Index 2 stays empty, which CalcEngineTest shows is read as unaltered
        // ground.
        final ArrayList site = all( siteCard, TextField.class );
        run( new Runnable()
        {
            public void run()
            {
                // The leading space is part of the list entry as DepthData gives it, so the text
                // must match exactly.
                field( site, 0 ).setText( " High - (where MPI = 40% and greater)" );
                field( site, 1 ).setText( "Unaltered" );
                field( site, 3 ).setText( "0.05" );
            }
        } );
        press( siteCard, "Next" );
    }

    // The Tree field clicked, then the name chosen from its list
    private void pickTree( final String name ) throws Exception
    {
        // Field 0 of the tree card is the Tree field; release sends it the click that opens its
        // list.
        final TextField txtNewTree = field( all( treeCard, TextField.class ), 0 );
        release( txtNewTree );
        run( new Runnable()
        {
            public void run()
            {
                txtNewTree.setText( name );
            }
        } );
    }

    // Add tree, then species, status Remaining and distance as the lists and keypads fill them
    private void addTree( final String species, final String distance ) throws Exception
    {
        final ArrayList tree = all( treeCard, TextField.class );
        // The species is set in its own run, so the events that follow from it finish before
        // status and distance are written.
        press( treeCard, "Add tree" );
        run( new Runnable()
        {
            public void run()
            {
                field( tree, 1 ).setText( species );
            }
        } );
        run( new Runnable()
        {
            public void run()
            {
                // Index 5 is the status and index 7 the distance.
                field( tree, 5 ).setText( "Remaining" );
                field( tree, 7 ).setText( distance );
            }
        } );
    }

    /**
     * Visibility is checked as well as the title, because getFrames also lists frames that are
     * hidden.
     */
    private static boolean frameShowing( String title )
    {
        Frame[] frames = Frame.getFrames();
        for ( int i = 0; i < frames.length; i++ )
        {
            if ( title.equals( frames[i].getTitle() ) && frames[i].isVisible() )
            {
                return true;
            }
        }
        return false;
    }

    private static TextField field( ArrayList fields, int index )
    {
        return (TextField) fields.get( index );
    }

    /**
     * Walks depth first and checks a parent before its children; a Container that matches the type
     * is both added and searched. Any change in component order moves the indexes the tests use.
     */
    private static ArrayList all( Container container, Class type )
    {
        ArrayList found = new ArrayList();
        Component[] components = container.getComponents();
        for ( int i = 0; i < components.length; i++ )
        {
            if ( type.isInstance( components[i] ) )
            {
                found.add( components[i] );
            }
            if ( components[i] instanceof Container )
            {
                found.addAll( all( (Container) components[i], type ) );
            }
        }
        return found;
    }

    /**
     * Presses the first button in walk order that carries the label, on the event thread, calling
     * every action listener with the label as the command; an unknown label fails with an
     * AssertionError.
     */
    private static void press( Container card, final String label ) throws Exception
    {
        ArrayList buttons = all( card, Button.class );
        for ( int i = 0; i < buttons.size(); i++ )
        {
            final Button button = (Button) buttons.get( i );
            if ( button.getLabel().equals( label ) )
            {
                run( new Runnable()
                {
                    public void run()
                    {
                        ActionListener[] listeners = button.getActionListeners();
                        for ( int j = 0; j < listeners.length; j++ )
                        {
                            listeners[j].actionPerformed( new ActionEvent( button, ActionEvent.ACTION_PERFORMED, label ) );
                        }
                    }
                } );
                return;
            }
        }
        throw new AssertionError( "no button " + label );
    }

    // Presses from another thread, as the modal dialog the press opens holds the event thread,
    // then closes the dialog
    private static void pressAndCloseDialog( final Container card, final String label ) throws Exception
    {
        // An exception from press ends only this thread; the test then fails on "no dialog" rather
        // than on that exception.
        Thread presser = new Thread( new Runnable()
        {
            public void run()
            {
                try
                {
                    press( card, label );
                }
                catch ( Exception e )
                {
                    throw new RuntimeException( e );
                }
            }
        } );
        presser.start();
        Dialog dialog = null;
        // Polls every 50 ms until a dialog shows; if the presser ends first, press returned
        // without opening one.
        while ( dialog == null && presser.isAlive() )
        {
            Thread.sleep( 50 );
            Window[] windows = Window.getWindows();
            for ( int i = 0; i < windows.length; i++ )
            {
                if ( windows[i] instanceof Dialog && windows[i].isShowing() )
                {
                    dialog = (Dialog) windows[i];
                }
            }
        }
        assertTrue( "no dialog", dialog != null );
        // Hiding the modal dialog lets its show call return, so the listener, the invokeAndWait in
        // press and the thread all finish and join can return.
        dialog.setVisible( false );
        presser.join();
    }

    private static void release( final Component component ) throws Exception
    {
        run( new Runnable()
        {
            public void run()
            {
                MouseListener[] listeners = component.getMouseListeners();
                for ( int i = 0; i < listeners.length; i++ )
                {
                    // Only mouseReleased is sent: one click at (1, 1), with no press or click
                    // event before it and no popup trigger.
                    listeners[i].mouseReleased( new MouseEvent( component, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false ) );
                }
            }
        } );
    }

    // Runs on the event thread, then lets the text events it posted, and theirs, run too.
    private static void run( Runnable action ) throws Exception
    {
        // Each empty invokeAndWait waits for everything queued before it, so events posted by the
        // action, and events posted from those, up to five rounds deep, have run before the caller
        // goes on.
        EventQueue.invokeAndWait( action );
        for ( int i = 0; i < 5; i++ )
        {
            EventQueue.invokeAndWait( new Runnable()
            {
                public void run()
                {
                }
            } );
        }
    }
}
