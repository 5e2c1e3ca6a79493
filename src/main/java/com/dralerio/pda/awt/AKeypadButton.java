/*
 * Makes a keypad button that edits a shared text field on each click. "Clear" drops the last
 * character, "." is appended only when the field has no dot yet, and any other caption is appended
 * verbatim. AKeypadButtonKeyListener repeats the same rules when Enter is pressed while the button
 * has focus.
 */
package com.dralerio.pda.awt;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/************************************************************************************************
 * AKeypadButton
 * 
 * Keypad button that appends its caption to a text field, or removes the
 * last character from it when the caption is "Clear".
 ***********************************************************************************************/
class AKeypadButton extends Button
{
    // Relations
    TextField txtReturn;

    // Attributes
    String strCaption;

    // Constructor.
    public AKeypadButton(String lblButCaption, TextField txtRet)
    {
        super();
        setLabel(lblButCaption);
        setBackground(new Color(255, 255, 255));
        setFont(new Font("Times New Roman", Font.BOLD, 16));
        // Every edit goes to the field passed in, which keypad buttons can share.
        txtReturn = txtRet;
        strCaption = lblButCaption;
        /*
         * Register Button actions
         */
        ActionListener alButton = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                String strTxt = txtReturn.getText();
                // indexOf returns -1 when the text has no dot, and that is the only case where the
                // "." branch appends. For "3.5" it returns 1, so pressing "." does nothing.
                int intDecmialCount = strTxt.indexOf(".");
                // Captions are matched exactly and case-sensitively. A caption such as "clear" or
                // "00" falls through to the final branch and is appended as text.
                if (strCaption.equals("Clear"))
                {
                    // The length check makes Clear on an empty field a no-op, which avoids
                    // substring(-1, 0).
                    if (txtReturn.getText().length() != 0)
                    {
                        if (txtReturn
                            .getText()
                            .substring(
                                txtReturn.getText().length() - 1,
                                txtReturn.getText().length())
                            .equals("."))
                        {
                            intDecmialCount = -1;
                        }
                        // Removing the last character can remove the dot. For example, "12."
                        // becomes "12", after which a "." press finds no dot and appends one
                        // again.
                        txtReturn.setText(
                            txtReturn.getText().substring(
                                0,
                                txtReturn.getText().length() - 1));
                    }
                }
                else if (strCaption.equals("."))
                {
                    if (intDecmialCount == -1)
                    {
                        String strCurrentText = txtReturn.getText();
                        txtReturn.setText(strCurrentText + strCaption);
                        intDecmialCount = 1;
                    }
                }
                else
                {
                    String strCurrentText = txtReturn.getText();
                    txtReturn.setText(strCurrentText + strCaption);
                }

            }
        };

        addActionListener(alButton);
        // The key listener handles only Enter, so other keys pressed while the button has focus
        // leave the field unchanged.
        addKeyListener(new AKeypadButtonKeyListener(this));
    }
}
