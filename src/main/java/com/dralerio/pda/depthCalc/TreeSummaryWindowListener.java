/*
 * Disposes the tree summary frame when its window is closing, so closing it releases only that
 * window.
 */
package com.dralerio.pda.depthCalc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TreeSummaryWindowListener extends WindowAdapter {
   final TreeSummary summary;
   TreeSummaryWindowListener(TreeSummary treeSummary) {
   summary = treeSummary;
 }
 public void windowClosing(WindowEvent e) {
  summary.dispose();
 }  
}
