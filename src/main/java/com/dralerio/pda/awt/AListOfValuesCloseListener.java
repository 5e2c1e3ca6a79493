/*
 * Disposes the owning list frame when the user closes its window.
 */
package com.dralerio.pda.awt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class AListOfValuesCloseListener extends WindowAdapter {
  final AListOfValues owner;

  AListOfValuesCloseListener(AListOfValues owner) {
    this.owner = owner;
  }

  public void windowClosing(WindowEvent we) {
    // Releases the frame's native resources, whereas the buttons only hide it.
    owner.dispose();
  }
}
