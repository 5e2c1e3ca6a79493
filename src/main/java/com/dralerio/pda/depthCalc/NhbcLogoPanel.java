/*
 * Draws the logo image, loaded from this class's package resources, at 70 by 30 pixels, centred
 * horizontally along the top edge.
 */
package com.dralerio.pda.depthCalc;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;

public class NhbcLogoPanel extends Panel
{
    private Image img=Toolkit.getDefaultToolkit().getImage(getClass().getResource("nhbclogo.gif"));
    public NhbcLogoPanel()
    {
        MediaTracker mt = new MediaTracker(this);
        mt.addImage(img, 0, 70, 30);
        setSize(300, 80);
        setVisible(true);
        
    }
    /**
     * Calling paint directly skips the default background clear, which avoids flicker on repaint.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        if (img != null)
        {
            // For example, a 300-pixel-wide panel draws the image at x = (300 - 70) / 2 = 115.
            g.drawImage(img,(getSize().width-70)/2, 0, 70, 30, this);
        }
        else
        {
            g.clearRect(150, 0, getSize().width, getSize().height);
        };
    }


    



}
