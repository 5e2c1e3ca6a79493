package com.dralerio.pda.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 *  <p> A frame allowing the user to select a single item from a list.</p>
 *
 * <p>The selected item is placed in the text field provided to the object
 * instance on construction when it is accepted:</p>
 *
 * <ul>
 *   <li><b>Enter</b> returns the selected item and closes the frame.
 *   </li>
 *   <li><b>Accept</b> same as Enter.
 *   </li>
 * </ul>
 *
 * <p>The controls available are:</p>
 *
 * <pre>
 *
 * &nbsp;- Mouse           - Select, double click to Return
 *
 * &nbsp;- Keyboard        - Select the first item in the list starting with
 *               the typed character.
 *
 * &nbsp;- Key combinations - N/A
 *
 * </pre>
 *
 */
public class AListOfValues extends CalculatorFrame {

  /**
   * Holds the values given on construction, in array order; the initial selection is none.
   */
  private List listValues = new List();
  private String listSelectedItem;
  private TextField txtReturnField = new TextField();
  private Color activeColor = new Color(200, 200, 200);
  private Label lblCaption = new Label("Please select from the list:");
  private Button butReturn = new Button("Return");
  private Button butAccept = new Button("Accept");
  private String allEntered = "";

  /**
   *  <p> List of values constructor.</p>
   *
   * @param  values  Array of items to display in the list.
   * @param  txtReturn  Text field to return the selected item to.
   * @param  title  Title for the list of values frame.
   */
  public AListOfValues(String[] values, TextField txtReturn,
      String title) {
    super();
    setTitle(title);
    setSize(LOV_SIZE);
    // The chosen item is written into the caller's field, not into the one created above.
    txtReturnField = txtReturn;

    // Keeps listSelectedItem in step with user selections; it stays null until the user picks an
    // item.
    listValues.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        listSelectedItem = ((List) e.getItemSelectable()).getSelectedItem();
      }
    });

    listValues.addKeyListener(new KeyListener() {

      public void keyPressed(KeyEvent e) {
        // With nothing selected, Enter only hides the frame and leaves the return field unchanged.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          if (listSelectedItem != null) {
            txtReturnField.setText(listSelectedItem);
          }
          // Hidden, not disposed, so the same instance can be shown again.
          setVisible(false);
          allEntered = "";
        }
      }

      public void keyReleased(KeyEvent e) {
      }

      public void keyTyped(KeyEvent e) {
        char typedChar = e.getKeyChar();
        System.out.print("pressed " + typedChar);
        String[] all = listValues.getItems();
        for (int i = 0; i < all.length; i++) {
          // Case-insensitive match on the first character, stopping at the first match. An empty
          // item throws StringIndexOutOfBoundsException here.
          if (String.valueOf(typedChar).equalsIgnoreCase(all[i].substring(0, 1))) {
            // A programmatic select() fires no ItemEvent, so the typed choice is stored here.
            listValues.select(i);
            listSelectedItem = all[i];
            break;
          }
        }
      }
    });

    listValues.addMouseListener(new MouseListener() {

      public void mouseClicked(MouseEvent e) {
        // A double click returns the current selection, the same as Accept.
        if (e.getClickCount() == 2) {
          if (listSelectedItem != null) {
            txtReturnField.setText(listSelectedItem);
          }
          setVisible(false);
        }
      }

      public void mouseEntered(MouseEvent e) {
      }

      public void mouseExited(MouseEvent e) {
      }

      public void mousePressed(MouseEvent e) {
      }

      public void mouseReleased(MouseEvent e) {
      }
    });

    Panel mainPanel = new Panel();
    mainPanel.setSize(260, 200);
    mainPanel.setLayout(new GridLayout());

    // Assign listeners to the "Return" and "Accept" buttons.
    ActionListener alReturn = new ActionListener() {

      /**
       * actionPerformed
       *
       * @param actionEvent ActionEvent
       */
      public void actionPerformed(ActionEvent actionEvent) {
        // Closes without touching the return field.
        setVisible(false);
      }
    };

    ActionListener alAccept = new ActionListener() {

      /**
       * actionPerformed
       *
       * @param actionEvent ActionEvent
       */
      public void actionPerformed(ActionEvent actionEvent) {
        if (listSelectedItem != null) {
          txtReturnField.setText(listSelectedItem);
        }
        setVisible(false);
      }
    };

    // The window's close control disposes the frame, whereas the buttons only hide it.
    addWindowListener(new AListOfValuesCloseListener(this));

    butReturn.addActionListener(alReturn);
    butAccept.addActionListener(alAccept);

    // GridLayout() with no arguments puts every component in one row, so Accept fills the width.
    mainPanel.add(butAccept, null);

    this.add(mainPanel, BorderLayout.SOUTH);
    this.add(lblCaption, BorderLayout.NORTH);
    this.add(listValues, BorderLayout.CENTER);
    mainPanel.setBackground(activeColor);
    lblCaption.setBackground(activeColor);
    lblCaption.setFont(new Font("Dialog", Font.BOLD, 12));

    // A null array gives an empty list, from which Enter and Accept return nothing.
    if (values != null) {
      for (int i = 0; i < values.length; i++) {
        listValues.add(values[i]);
      }
    }
  }

  /**
   *  <p> Accessor for the item last selected in the list.</p>
   *
   * @return the item last selected in the list.
   */
  public String getSelectedItem() {
    // Null until the user has selected an item.
    return listSelectedItem;
  }

  /**
   *  <p> Used to get a pointer to the list component.</p>
   *
   * @return A pointer to the <tt>List</tt> component in the
   *   <tt>AListOfValues</tt> object instance.
   */
  public List getList() {
    return listValues;
  }
}
