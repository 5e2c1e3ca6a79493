package com.dralerio.pda.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*************************************************************************************************
 * AHelpDialog - Presents in a dialog box.
 * 
 *************************************************************************************************/
public class AHelpDialog
{
	// relations
	private Frame	frmParent;
	private Dialog	d;
	// controls 
	private Button	butClose;
	
	/**
	 * Builds a modal dialog with strText above a Close button. Nothing is shown until
	 * setVisible(true) is called.
	 */
	public AHelpDialog(final String strText, Frame frmParentFrame, final String strTitle)
	{
		butClose = new Button("Close");
		// store the parent frame
		this.frmParent   = frmParentFrame;
		// create the dialog and set its parent, caption and modelity
		this.d           = new Dialog(frmParent, strTitle, true);
		
		// displayed in the centre of the frame
		d.setSize(190, 120);
		// Centring uses the current size, so setSize has to come first.
		d.setLocationRelativeTo(frmParent);
	
		d.setFont(new Font("Arial",Font.PLAIN,11));
		
		// action event to close the dialog cleanly
		butClose.addActionListener
		(
			new ActionListener()
			{
				// Close only hides the dialog and does not dispose it, so the same dialog can be
				// shown again.
				public void actionPerformed(final ActionEvent actionEvent)
	    		{
					// close the dialog
					d.setVisible(false);
		    	}
			}
		);
		
		Panel pButtons = new Panel();
		{
			pButtons.add(butClose);
		}
		
		Panel diagPanel = new Panel( new BorderLayout() );
		{
			diagPanel.add( new AMultiLineLabel( strText ), "Center" );
			diagPanel.add( pButtons, "South" );
		}
		
		d.add(diagPanel);
		
		// force modal behaviour
		d.setModal(true);

	}
	
	/*********************************************************************************************
	 * setVisible(boolean blnVisible) - Hide or show.
	 * 
	 * @param blnVisible
	 *********************************************************************************************/
	public void setVisible(boolean blnVisible)
	{
		// The dialog is modal, so setVisible(true) blocks the caller until the dialog is hidden.
		d.setVisible(blnVisible);
		return;
	}
}
