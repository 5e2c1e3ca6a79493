package com.dralerio.pda.awt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ANumericKeypadCloseListener extends WindowAdapter {
  final ANumericKeypad owner;

  ANumericKeypadCloseListener(ANumericKeypad keypad) {
    owner = keypad;
  }

  public void windowClosing(WindowEvent we) {
    // Frees the window's resources; Accept and Return only hide it.
    owner.dispose();
  }
}
