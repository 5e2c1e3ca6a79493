package com.dralerio.pda.awt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the help frame when it is closed.
 */
final class AHelpFrameCloser extends WindowAdapter
{
	/**
	 * Frame to dispose, fixed when the listener is built.
	 */
	final AHelpFrame frame;

	// Constructor.
	AHelpFrameCloser(AHelpFrame frame)
	{
		super();
		this.frame = frame;
	}

	// Handle the windowClosing() method.
	public void windowClosing(WindowEvent we)
	{
		// Releases the frame's native window resources when the user closes it.
		frame.dispose();
	}
}
