/*
 * Drives the pick list and the numeric keypad by calling their registered listeners with hand-made
 * events, so no window has to be shown or clicked. Each test builds the component and finds its
 * inner widgets by listener index or by BorderLayout position. It then fires events, checks the
 * text that reaches the target TextField and disposes the window.
 */
package com.dralerio.pda.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import org.junit.Test;

/**
 * The keyboard of the pick list and of the keypad, through their registered listeners.
 */
public class PickListAndKeypadTest
{
    /**
     * The test expects a typed letter to move the pick from the clicked item to the first item
     * starting with it, so that Enter writes that item into the bound field: "o" moves from Alder
     * to Oak.
     */
    @Test
    public void typedLetterIsTheItemThatEnterReturns()
    {
        TextField txtSpecies = new TextField();
        AListOfValues lov = new AListOfValues( new String[] { "Alder", "Oak" }, txtSpecies, "Species" );
        List list = lov.getList();
        // click Alder, type "o", press Enter
        list.select( 0 );
        // List.select sends no ItemEvent, so the click is fired by hand. Only the first listener
        // is called, so the test rests on the list's own listener being at index 0.
        list.getItemListeners()[0].itemStateChanged(
            new ItemEvent( list, ItemEvent.ITEM_STATE_CHANGED, "Alder", ItemEvent.SELECTED ) );
        KeyListener keys = list.getKeyListeners()[0];
        // AWT takes a KEY_TYPED event only with VK_UNDEFINED as its key code and the character as
        // its key char; KEY_PRESSED carries VK_ENTER instead.
        keys.keyTyped( new KeyEvent( list, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'o' ) );
        keys.keyPressed( new KeyEvent( list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n' ) );
        assertEquals( "Oak", txtSpecies.getText() );
        lov.dispose();
    }

    @Test
    public void enterOnAKeypadButtonActsAsItsClick()
    {
        // The display is expected to start from the field's "1", so the presses below give "1"
        // then "17" then "17.".
        ANumericKeypad keypad = new ANumericKeypad( new TextField( "1" ), 1, "Distance" );
        // The keypad window lays itself out with BorderLayout, so getLayoutComponent finds the
        // display and the key panel without walking the children.
        BorderLayout layout = (BorderLayout) keypad.getLayout();
        TextField txtDisplay = (TextField) layout.getLayoutComponent( BorderLayout.NORTH );
        Panel keyPad = (Panel) layout.getLayoutComponent( BorderLayout.CENTER );
        // the buttons run 7 8 9 / 4 5 6 / 1 2 3 / Clear 0 .
        pressEnter( (AKeypadButton) keyPad.getComponent( 0 ) );
        pressEnter( (AKeypadButton) keyPad.getComponent( 11 ) );
        // A second decimal point is expected to be ignored, which leaves "17.".
        pressEnter( (AKeypadButton) keyPad.getComponent( 11 ) );
        assertEquals( "17.", txtDisplay.getText() );
        // Index 9 is Clear, and the test expects it to take off only the last character, from
        // "17." to "17".
        pressEnter( (AKeypadButton) keyPad.getComponent( 9 ) );
        assertEquals( "17", txtDisplay.getText() );
        keypad.dispose();
    }

    @Test
    public void acceptReturnsAPointNumberOrClearsTextThatIsNoNumber()
    {
        TextField txtDistance = new TextField();
        ANumericKeypad keypad = new ANumericKeypad( txtDistance, 1, "Distance" );
        BorderLayout layout = (BorderLayout) keypad.getLayout();
        TextField txtDisplay = (TextField) layout.getLayoutComponent( BorderLayout.NORTH );
        Button butAccept = (Button) ( (Panel) layout.getLayoutComponent( BorderLayout.SOUTH ) ).getComponent( 0 );
        // The old default is kept so that the finally block can restore it; otherwise later tests
        // in the same JVM would run with a comma separator.
        Locale locale = Locale.getDefault();
        // where the decimal separator is a comma
        Locale.setDefault( Locale.GERMANY );
        try
        {
            // Under GERMANY, "2.46" still comes back as "2.5" with the 1 given to the constructor,
            // so the test expects the point to be read and written as the decimal separator
            // whatever the locale.
            txtDisplay.setText( "2.46" );
            butAccept.getActionListeners()[0].actionPerformed( new ActionEvent( butAccept, ActionEvent.ACTION_PERFORMED, "Accept" ) );
            assertEquals( "2.5", txtDistance.getText() );
        }
        finally
        {
            Locale.setDefault( locale );
        }
        // the decimal key alone
        keypad.setVisible( true );
        txtDisplay.setText( "." );
        butAccept.getActionListeners()[0].actionPerformed( new ActionEvent( butAccept, ActionEvent.ACTION_PERFORMED, "Accept" ) );
        // A lone "." is no number, so the target field is expected to be cleared rather than to
        // receive ".".
        assertEquals( "", txtDistance.getText() );
        assertFalse( keypad.isVisible() );
        keypad.dispose();
    }

    /**
     * Every key listener is called here, not just the first, so whichever listener handles Enter
     * gets the event.
     */
    private static void pressEnter( AKeypadButton button )
    {
        KeyListener[] listeners = button.getKeyListeners();
        for ( int i = 0; i < listeners.length; i++ )
        {
            listeners[i].keyPressed( new KeyEvent( button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n' ) );
        }
    }
}
