package com.dralerio.pda.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *  <p> A component of the suite of calculator and keypad-specific components
 *  allowing a numeric value to be entered.</p>
 *
 * <p>The controls available are:</p>
 *
 * <pre>
 *
 * &nbsp;- Mouse           - Select numerical values and either return or exit
 *               keypad.
 *
 * &nbsp;- Keyboard        - Enter accepts the displayed value.
 *
 * &nbsp;- Key combinations - None
 *
 * </pre>
 *
 */
public class ANumericKeypad extends CalculatorFrame {

  private Panel panButton = new Panel(new GridLayout(1, 2));
  private Panel keyPad = new Panel(new GridLayout(4, 3));

  private TextField txtDisplay = new TextField();
  private TextField txtReturn = new TextField();

  private Button butReturn = new Button("Return");
  private Button butAccept = new Button("Accept");

  private int intDecimalPlaces = 0;

  /**
   *  <p> Numeric keypad constructor.</p>
   *
   * @param  returnTxt Text field to return the input value to.
   * @param  decPlaces Number of decimal places to use for input.
   * @param  strTitle Title of the numeric keypad.
   */
  public ANumericKeypad(TextField returnTxt, int decPlaces,
      String strTitle) {

    super(strTitle);

    intDecimalPlaces = decPlaces;
    txtReturn = returnTxt;
    // The keypad opens showing the return field's current text; returnTxt must not be null.
    txtDisplay.setText(returnTxt.getText());
    setSize(KEYPAD_SIZE);
    this.setLayout(new BorderLayout());

    txtDisplay.setFont(new Font("Arial", Font.BOLD, 20));

    keyPad.add(new AKeypadButton("7", txtDisplay));
    keyPad.add(new AKeypadButton("8", txtDisplay));
    keyPad.add(new AKeypadButton("9", txtDisplay));
    keyPad.add(new AKeypadButton("4", txtDisplay));
    keyPad.add(new AKeypadButton("5", txtDisplay));
    keyPad.add(new AKeypadButton("6", txtDisplay));
    keyPad.add(new AKeypadButton("1", txtDisplay));
    keyPad.add(new AKeypadButton("2", txtDisplay));
    keyPad.add(new AKeypadButton("3", txtDisplay));
    keyPad.add(new AKeypadButton("Clear", txtDisplay));
    keyPad.add(new AKeypadButton("0", txtDisplay));
    // The decimal key is offered only when decPlaces is non-zero; with zero places that cell holds
    // a blank key.
    if (intDecimalPlaces == 0) {
      keyPad.add(new AKeypadButton("", txtDisplay));
    } else {
      keyPad.add(new AKeypadButton(".", txtDisplay));
    }

    panButton.add(butAccept);
    panButton.add(butReturn);

    ActionListener alAccept = new ActionListener() {

      /**
       * <p>actionPerformed</p>
       *
       * @param actionEvent ActionEvent
       */
      public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        // Empty text, text containing "..", and any other text that parseDouble rejects clear the
        // return field.
        if (!txtDisplay.getText().equals("") && txtDisplay.getText().indexOf("..") < 0) {
          try {
            double result = Double.parseDouble(txtDisplay.getText());
            DecimalFormat df2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.UK));
            // The value is rounded to two places and then passed through Double.toString, which
            // drops trailing zeros: 3.50 becomes "3.5" and 7 becomes "7.0".
            String strResult = String.valueOf(Double.parseDouble(df2.format(result)));
            // For two places, a result with one decimal gets a zero appended: 7 becomes "7.0" and
            // then "7.00", and 12.5 becomes "12.50".
            if (strResult.indexOf(".") == strResult.length() - 2 && intDecimalPlaces == 2) {
              strResult = strResult + "0";
            }
            else if (intDecimalPlaces == 1) {
              // For one place, the value is rounded again from the two-place string, so 2.46
              // becomes "2.46" and then "2.5".
              result = Double.parseDouble(strResult);
              DecimalFormat df3 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.UK));
              strResult = String.valueOf(Double.parseDouble(df3.format(result)));
            } else if (intDecimalPlaces == 0) {
              // With zero places the raw display text is returned unrounded; it was parsed above
              // only to check it.
              strResult = txtDisplay.getText();
            } else {
              // Any other decPlaces value, including 2 where the result already has two decimals,
              // returns the two-place rounding unpadded; with 3 places, 1.2345 gives "1.23".
              result = Double.parseDouble(strResult);
              DecimalFormat df5 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.UK));
              strResult = String.valueOf(Double.parseDouble(df5.format(result)));
            }
            txtReturn.setText(strResult);
          } catch (NumberFormatException ex) {
            // such as "." alone, "1.2.3" or letters typed into the display
            txtReturn.setText("");
          }
        } else {
          txtReturn.setText("");
        }
        // Cleared after every accept, so a keypad shown again starts empty, not with the return
        // field's text.
        txtDisplay.setText("");
        setVisible(false);
      }
    };

    // Enter in the display accepts the value in the same way as the Accept button.
    txtDisplay.addKeyListener(new KeyListener() {

      // Repeats the Accept conversion, so the two copies must be changed together.
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          if (!txtDisplay.getText().equals("") && txtDisplay.getText().indexOf("..") < 0) {
            try {
              double result = Double.parseDouble(txtDisplay.getText());
              DecimalFormat df2 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.UK));
              String strResult = String.valueOf(Double.parseDouble(df2.format(result)));
              if (strResult.indexOf(".") == strResult.length() - 2 && intDecimalPlaces == 2) {
                strResult = strResult + "0";
              }
              else if (intDecimalPlaces == 1) {
                result = Double.parseDouble(strResult);
                DecimalFormat df3 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.UK));
                strResult = String.valueOf(Double.parseDouble(df3.format(result)));
              } else if (intDecimalPlaces == 0) {
                strResult = txtDisplay.getText();
              } else {
                result = Double.parseDouble(strResult);
                DecimalFormat df5 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.UK));
                strResult = String.valueOf(Double.parseDouble(df5.format(result)));
              }
              txtReturn.setText(strResult);
            } catch (NumberFormatException ex) {
              txtReturn.setText("");
            }
          } else {
            txtReturn.setText("");
          }
          txtDisplay.setText("");
          setVisible(false);
        }
      }

      public void keyReleased(KeyEvent e) {
      }

      public void keyTyped(KeyEvent e) {
      }
    });

    ActionListener alReturn = new ActionListener() {

      /**
       * <p>actionPerformed</p>
       *
       * @param actionEvent ActionEvent
       */
      public void actionPerformed(ActionEvent actionEvent) {
        // Closes without changing the return field.
        setVisible(false);
      }
    };

    // The close control disposes the keypad; Accept and Return only hide it.
    addWindowListener(new ANumericKeypadWindowCloser(this));
    butReturn.addActionListener(alReturn);
    butAccept.addActionListener(alAccept);

    add(txtDisplay, BorderLayout.NORTH);
    add(keyPad, BorderLayout.CENTER);
    add(panButton, BorderLayout.SOUTH);
  }
}
