/*
 * Shows an image resource, loaded relative to this class, painted at the frame's top-left corner
 * in a fixed-size, non-resizable frame. The frame has a Return button at the bottom, and both that
 * button and the window close box dispose the frame. Painting is done by overriding update and
 * paint rather than through a child component.
 */
package com.dralerio.pda.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*************************************************************************************************
 * AImageFrame - Image frame is frame with an image as its background and can be a caption.
 * 
 *************************************************************************************************/
public class AImageFrame extends CalculatorFrame
{
	Image img;
	Panel imgPanel = new Panel();

	public AImageFrame(String strImage, String strImageTitle, Dimension imageSize)
	{
		super(strImageTitle);
		
		setLayout(new BorderLayout());		
		
		MediaTracker mt = new MediaTracker(imgPanel);
		
		// getResource resolves the name against this class's package unless it starts with a
		// slash.
		img = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(strImage));
		// The image is registered with the tracker under ID 0.
		mt.addImage(img,0);

		this.setResizable(false);

		this.setSize(imageSize);
		// The frame becomes visible inside the constructor, before the panel, the Return button and
		// the listeners below are added.
		this.setVisible(true);
		
		Button butReturn           = new Button("Return");
	
		this.add(imgPanel, BorderLayout.NORTH);
		this.add(butReturn, BorderLayout.SOUTH);

		this.addWindowListener
		(
			new WindowAdapter() 
			{
				public void windowClosing(WindowEvent we) 
				{
					dispose();
		    	}
			}
		);
		
		butReturn.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent actionEvent) 
				{
					dispose();	
				}
			}
		);

	}
	
	public void update(Graphics g) 
	{
		// Calls paint directly, skipping the default update behaviour of clearing the background
		// first.
		this.paint(g);
	}

	public void paint(Graphics g)
	{
		if (img != null)
		{
			// Passing this frame as the ImageObserver lets the frame repaint as image data
			// arrives.
			g.drawImage(img,0, 0, this);
		}

		else 
		{
			// This branch runs only when img is null. It clears a rectangle the size of imgPanel,
			// not the whole frame.
			g.clearRect(0,0,imgPanel.getSize().width, imgPanel.getSize().height);
		}
	}
}
