/*
 * Closes a CalculatorFrame: when its window gets a close request, the frame is disposed, freeing
 * its native resources.
 */
package com.dralerio.pda.awt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DisposeOnClose extends WindowAdapter {
  final CalculatorFrame frame;

  DisposeOnClose(CalculatorFrame frame) {
    this.frame = frame;
  }

  public void windowClosing(WindowEvent e) {
    frame.dispose();
  }
}
