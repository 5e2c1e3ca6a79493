package com.dralerio.pda.awt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class AListOfValuesDisposer extends WindowAdapter {
  final AListOfValues owner;

  AListOfValuesDisposer(AListOfValues owner) {
    this.owner = owner;
  }

  public void windowClosing(WindowEvent we) {
    // Frees the window's resources; Return and Accept only hide it.
    owner.dispose();
  }
}
