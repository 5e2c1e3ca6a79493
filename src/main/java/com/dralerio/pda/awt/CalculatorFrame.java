package com.dralerio.pda.awt;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Fixed-size AWT frame that re-centres itself on the screen whenever its size is set.
 */
public class CalculatorFrame extends Frame {
  public static final Dimension WELCOME_SIZE           = new Dimension(340, 360);
  public static final Dimension CLIMATE_IMAGE_SIZE     = new Dimension(555, 651);
  public static final Dimension HEAVE_IMAGE_SIZE       = new Dimension(457, 435);
  public static final Dimension HELP_SIZE              = new Dimension(240, 320);
  public static final Dimension KEYPAD_SIZE            = new Dimension(160, 210);
  public static final Dimension LOV_SIZE               = new Dimension(280, 300);
  public static final Dimension SUMMARY_SIZE           = new Dimension(700, 320);

  public CalculatorFrame() {
    this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("calc.jpg")));
    this.setResizable(false);
  }

  public CalculatorFrame(String title) {
    this();
    super.setTitle(title);
  }

  /**
   * The size is applied before centring because locateTocenter reads the frame's current bounds.
   */
  public void setSize(int x, int y) {
    super.setSize(x,y);
    locateTocenter();
  }
  
  public void locateTocenter() {
    Dimension dim  = this.getToolkit().getScreenSize();
    Rectangle abounds  = this.getBounds();
    // Example: a 340x360 frame on a 1024x768 screen is placed at (342, 204).
    this.setLocation( (dim.width - abounds.width)/2,
                      (dim.height - abounds.height)/2);
    this.requestFocus();
  }

  /**
   * The parent must be showing on screen for getLocationOnScreen. If the parent is no wider or
   * taller than this frame, that axis aligns to the parent's edge rather than going left of or
   * above it. A top-level frame has no parent, so it is centred on the screen instead.
   */
  public void centerParent() {
    // finds the center point of the parent and moves to its center
    Container myParent = getParent();
    if (myParent == null) {
      locateTocenter();
      return;
    }
    Point topLeft = myParent.getLocationOnScreen();
    Dimension parentSize = myParent.getSize();
    Dimension mySize = getSize();
    
    int x,y;
    if (parentSize.width > mySize.width) {
      x = (parentSize.width - mySize.width) / 2 + topLeft.x;
    } else {
      x = topLeft.x;
    }
    if (parentSize.height > mySize.height) {
      y = (parentSize.height - mySize.height) / 2 + topLeft.y;
    } else {
      y = topLeft.y;
    }
    setLocation(x, y);
    requestFocus();
  }

}
