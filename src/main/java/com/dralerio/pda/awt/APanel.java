package com.dralerio.pda.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * <h3>Description</h3>
 * <p>This Panel extension allows the preferred, minimum and maximum sizes
 * and the insets to be overridden, and an optional outline of a given
 * colour to be drawn around its border.
 * </p>
 */
public class APanel extends Panel {
  /** An un-outlined <i>APanel</i>. */
  private final static int NO_BORDER = 0;
  /** An out-lined <i>APanel</i>. */
  private final static int LINE_BORDER = 1;

  /** The overriding <i>size</i> for this <i>Component</i>. */
  private Dimension preferredSize = null;
  /** The overriding <i>minimum</i> for this <i>Component</i>. */
  private Dimension minimumSize = null;
  /** The overriding <i>maximum</i> for this <i>Component</i>. */
  private Dimension maximumSize = null;
  /** The overriding <i>insets</i> for this <i>Container</i>. */
  private Insets insets = null;

  /** The type of outlining to use for this <i>Container</i>. */
  private int border = NO_BORDER;
  /** The colour of the outlines for this <i>Container</i>. */
  private Color borderColour = Color.black;

  /**
   * Default constructor for this <i>APanel</i>.
   */
  public APanel() {
    super();
  }

  /**
   * Accepting <i>LayoutManager</i> constructor for this <i>APanel</i>.
   * @param layout The layout to use for this <i>Container</i>.
   */
  public APanel(LayoutManager layout) {
    super(layout);
  }

  /**
   * Sets the type of outlining to be done around the border of this <i>Panel</i>
   * @param b The type of <i>APanel</i> to be.
   */
  public void setBorder(int b) {
    // Pass 0 for no outline or 1 for a line outline. Any other value draws nothing, because it
    // falls to the default case.
    border = b;
  }

  /**
   * Sets the colour of the outline around this <i>APanel</i> if one has been set.
   * @param c The desired outlining colour of this <i>APanel</i>.
   */
  public void setBorderColour(Color c) {
    // Takes effect at the next paint, because no repaint is requested here.
    borderColour = c;
  }

  /**
   * Sets the optional <i>size</i> for this <i>Containter</i>.
   * @param p The (optional) <i>size</i> of this <i>Component</i>.
   */
  public void setPreferredSize(Dimension p) {
    // Null restores the layout's own preferred size. The Dimension is stored and returned as
    // given, so changing it later changes this panel's size. No revalidation is triggered.
    preferredSize = p;
  }

  /**
   * Acessor to the (optional) <i>size</i> of this <i>Component</i>.
   * @return The <i>Default</i> preferred size if one has not been set for this <i>Component</i>.
   * @return The (optional) <i>size</i> set for this <i>Component</i>.
   */
  public Dimension getPreferredSize() {
    return (preferredSize == null) ? super.getPreferredSize() : preferredSize;
  }

  /**
   * Sets the optional <i>minimum</i> for this <i>Containter</i>.
   * @param p The (optional) <i>minimum</i> of this <i>Component</i>.
   */
  public void setMinimumSize(Dimension p) {
    // Null restores the inherited minimum; no revalidation is triggered.
    minimumSize = p;
  }

  /**
   * Acessor to the (optional) <i>minimum</i> of this <i>Component</i>.
   * @return The <i>Default</i> minimum size if one has not been set for this <i>Component</i>.
   * @return The (optional) <i>minimum</i> set for this <i>Component</i>.
   */
  public Dimension getMinimumSize() {
    return (minimumSize == null) ? super.getMinimumSize() : minimumSize;
  }

  /**
   * Sets the optional <i>maximum</i> for this <i>Containter</i>.
   * @param p The (optional) <i>maximum</i> of this <i>Component</i>.
   */
  public void setMaximumSize(Dimension p) {
    // Null restores the inherited maximum; no revalidation is triggered.
    maximumSize = p;
  }

  /**
   * Acessor to the (optional) <i>maximum</i> of this <i>Component</i>.
   * @return The <i>Default</i> maximum size if one has not been set for this <i>Component</i>.
   * @return The (optional) <i>maximum</i> set for this <i>Component</i>.
   */
  public Dimension getMaximumSize() {
    return (maximumSize == null) ? super.getMaximumSize() : maximumSize;
  }

  /**
   * Acessor to the (optional) <i>insets</i> of this <i>Component</i>.
   * @return The <i>Default</i>insets if one has not been set for this <i>Component</i>.
   * @return The (optional) <i>insets</i> set for this <i>Component</i>.
   */
  public Insets getInsets() {
    return (insets == null) ? super.getInsets() : insets;
  }

  /**
   * Sets the optional <i>insets</i> for this <i>Containter</i>.
   * @param i The (optional) <i>insets</i> of this <i>Component</i>.
   */
  public void setInsets(Insets i) {
    // Null restores the inherited insets; the value is read at the next layout.
    insets = i;
  }

  /**
   * Paints this <i>Container</i> to the <i>GUI</i>.
   * @param g To the <i>Targeted</i> <i>Graphics</i> context.
   */
  public void paint(Graphics g) {
    // Children are painted first, so the outline is drawn over them.
    super.paint(g);
    g.setColor(borderColour);
    Dimension size = getSize();
    switch (border) {
      default :
      case NO_BORDER :
        break; // no border!
      case LINE_BORDER :
        // plot border round this component
        g.drawRect(0, 0, size.width - 1, size.height - 1);
        break;
    }
  }
}
