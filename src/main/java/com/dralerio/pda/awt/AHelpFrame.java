/*
 * Builds a help window for a named component. It fetches that component's help through
 * DepthData.getHelpText, puts the body in a read-only scrolling text area, and puts the heading in
 * a label above it. Return only hides the frame, while closing the window disposes it through
 * AHelpFrameCloser.
 */
package com.dralerio.pda.awt;

import com.dralerio.pda.data.serial.DepthData;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*************************************************************************************************
 * AHelpFrame - Help frame that is a labelled text area inside a scroll area. 
 *************************************************************************************************/
public class AHelpFrame extends CalculatorFrame
{
    private Button	butReturn;
	private String  strTitle;
	
	public AHelpFrame(String strComponentName)
	{
		butReturn = new Button("Return");
		strTitle  = "Help Information";
		
		setTitle(strTitle);
		setSize(HELP_SIZE);
		
		DepthData     dd = 			new DepthData();
		// The array needs at least two entries: index 0 is the body text and index 1 is the
		// heading. With fewer entries the lookups below throw ArrayIndexOutOfBoundsException.
		String[] straHelpText = 	dd.getHelpText(strComponentName);
		// 200 rows by 20 columns is only the preferred size. The visible area is bounded by
		// HELP_SIZE set above.
		TextArea      taInfo  = 	new TextArea(straHelpText[0], 200, 20, TextArea.SCROLLBARS_VERTICAL_ONLY);
		taInfo.setEditable(false);
		taInfo.setBackground(new Color(255,255,215));
		
		Label         lblHelpTitle = new Label(straHelpText[1]);
		taInfo.setFont(new Font("TimesRoman", Font.PLAIN, 12));
		add(lblHelpTitle , BorderLayout.NORTH);
		add(taInfo    , BorderLayout.CENTER);
		add(butReturn , BorderLayout.SOUTH);
		
		butReturn.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent actionEvent) 
				{
					// Hiding keeps the frame and its contents, so it can be shown again. Only the
					// window-close path releases it.
					setVisible(false);	
				}
			}
		);
		this.addWindowListener(new AHelpFrameCloser(this));
	}
}
