package com.dralerio.pda.awt;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

/**
 * The keyboard of the pick list and of the keypad, through their registered listeners.
 */
public class PickListAndKeypadTest
{
    @Test
    public void typedLetterIsTheItemThatEnterReturns()
    {
        TextField txtSpecies = new TextField();
        AListOfValues lov = new AListOfValues( new String[] { "Alder", "Oak" }, txtSpecies, "Species" );
        List list = lov.getList();
        // click Alder, type "o", press Enter
        list.select( 0 );
        list.getItemListeners()[0].itemStateChanged(
            new ItemEvent( list, ItemEvent.ITEM_STATE_CHANGED, "Alder", ItemEvent.SELECTED ) );
        KeyListener keys = list.getKeyListeners()[0];
        keys.keyTyped( new KeyEvent( list, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'o' ) );
        keys.keyPressed( new KeyEvent( list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n' ) );
        assertEquals( "Oak", txtSpecies.getText() );
        lov.dispose();
    }

    @Test
    public void enterOnAKeypadButtonActsAsItsClick()
    {
        ANumericKeypad keypad = new ANumericKeypad( new TextField( "1" ), 1, "Distance" );
        BorderLayout layout = (BorderLayout) keypad.getLayout();
        TextField txtDisplay = (TextField) layout.getLayoutComponent( BorderLayout.NORTH );
        Panel keyPad = (Panel) layout.getLayoutComponent( BorderLayout.CENTER );
        // the buttons run 7 8 9 / 4 5 6 / 1 2 3 / Clear 0 .
        pressEnter( (AKeypadButton) keyPad.getComponent( 0 ) );
        pressEnter( (AKeypadButton) keyPad.getComponent( 11 ) );
        pressEnter( (AKeypadButton) keyPad.getComponent( 11 ) );
        assertEquals( "17.", txtDisplay.getText() );
        pressEnter( (AKeypadButton) keyPad.getComponent( 9 ) );
        assertEquals( "17", txtDisplay.getText() );
        keypad.dispose();
    }

    private static void pressEnter( AKeypadButton button )
    {
        KeyListener[] listeners = button.getKeyListeners();
        for ( int i = 0; i < listeners.length; i++ )
        {
            listeners[i].keyPressed( new KeyEvent( button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n' ) );
        }
    }
}
