package com.dralerio.pda.awt;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * KeyListener for the AKeypadButton.
 * @see AKeypadButton
 */
final class AKeypadButtonKeyListener implements KeyListener
{
	/**
	 * Button whose caption and text field drive the key handling.
	 */
	private final AKeypadButton button;

	AKeypadButtonKeyListener(final AKeypadButton button)
	{
		this.button = button;
	}

	/**
	 * Process keyPressed events for the AKeypadButton.
	 * @param e the <code>KeyEvent</code>
	 * @see KeyListener#keyPressed(KeyEvent)
	 */
	public void keyPressed(KeyEvent e)
	{
		// Only Enter is handled. It repeats the button's click logic, and keyTyped and keyReleased
		// do nothing.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
            String strTxt = button.txtReturn.getText();
            int intDecmialCount = strTxt.indexOf(".");
            if (button.strCaption.equals("Clear"))
            {
                // Removes the last character, e.g. "3.5" becomes "3."; empty text is unchanged.
                if (button.txtReturn.getText().length() != 0)
                {
                    if (button.txtReturn
                        .getText()
                        .substring(
                            button.txtReturn.getText().length() - 1,
                            button.txtReturn.getText().length())
                        .equals("."))
                    {
                        intDecmialCount = -1;
                    }
                    button.txtReturn.setText(
                        button.txtReturn.getText().substring(
                            0,
                            button.txtReturn.getText().length() - 1));
                }
            }
            else if (button.strCaption.equals("."))
            {
                // A point is added only when the text has none.
                if (intDecmialCount == -1)
                {
                    String strCurrentText = button.txtReturn.getText();
                    button.txtReturn.setText(strCurrentText + button.strCaption);
                    intDecmialCount = 1;
                }
            }
            else
            {
                String strCurrentText = button.txtReturn.getText();
                button.txtReturn.setText(strCurrentText + button.strCaption);
            }
        } 
	}

	/**
	 * Process keyReleased events for the AKeypadButton.
	 * @see KeyListener#keyReleased(KeyEvent)
	 */
	public void keyReleased(KeyEvent e)
	{
		/* do nothing */
	}

	/**
	 * Process keyTyped events for the AKeypadButton.
	 * @see KeyListener#keyTyped(KeyEvent)
	 */
	public void keyTyped(KeyEvent e)
	{
		/* do nothing */
	}
}
