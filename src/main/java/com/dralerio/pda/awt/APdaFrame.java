package com.dralerio.pda.awt;

/**
 *  <p> A frame of fixed size used to emulate a PDA.</p>
 */

public class APdaFrame extends CalculatorFrame {

  /** <p>The default constructor. </p>
   */
  public APdaFrame() {
    super();
    // Both constructors fix the size after the superclass has set up the frame.
    fillPda();
  }

  /**
   *  <p>APdaFrame.</p>
   *
   * @param  frameTitle  Title of the PDA frame.
   */
  public APdaFrame(String frameTitle) {
    super(frameTitle);
    fillPda();
  }

  /**
   *  <p>Sets the size of the frame.</p>
   */
  private void fillPda() {
    // The fixed emulated PDA size; pack() is overridden so it cannot change this.
    setSize(415, 335);
  }

  /**
   * Does nothing, so that packing cannot change the fixed size of the frame.
   */
  public void pack() {

  }

}
