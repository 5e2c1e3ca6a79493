package com.dralerio.pda.awt;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.util.Vector;

/**
 * Label that shows its text over several lines. Lines break at "\n", and a line wider than the
 * label is wrapped at spaces. Alignment takes java.awt.Label's LEFT, CENTER and RIGHT.
 */
public class AMultiLineLabel extends Canvas
{
    private String strLabel;
    private int    intAlignment    = Label.LEFT;
    private int    intMarginHeight = 5;

    public AMultiLineLabel()
    {
        this( "" );
    }

    public AMultiLineLabel( String label )
    {
        this( label, Label.LEFT );
    }

    public AMultiLineLabel( String label, int alignment )
    {
        strLabel = label;
        intAlignment = alignment;
    }

    public void setLabel( String label )
    {
        // Kept as given, so getLabel hands back the very same String.
        strLabel = label;
        invalidate();
        repaint();
    }

    public String getLabel()
    {
        return strLabel;
    }

    public void setAlignment( int alignment )
    {
        intAlignment = alignment;
        repaint();
    }

    public void setMarginHeight( int marginHeight )
    {
        // The space left above and below the text.
        intMarginHeight = marginHeight;
        invalidate();
        repaint();
    }

    public Dimension getPreferredSize()
    {
        FontMetrics fm = getFontMetrics( getFont() );
        String[] lines = strLabel.split( "\n", -1 );
        int width = 0;
        for ( int i = 0; i < lines.length; i++ )
        {
            width = Math.max( width, fm.stringWidth( lines[i] ) );
        }
        return new Dimension( width, lines.length * fm.getHeight() + 2 * intMarginHeight );
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public void paint( Graphics g )
    {
        g.setFont( getFont() );
        g.setColor( getForeground() );
        FontMetrics fm = g.getFontMetrics();
        int width = getSize().width;
        Vector lines = wrapLines( fm, width );
        int y = intMarginHeight + fm.getAscent();
        for ( int i = 0; i < lines.size(); i++ )
        {
            String line = (String) lines.get( i );
            // Left by default; centred and right use the space left over on the line.
            int x = 0;
            if ( intAlignment == Label.CENTER )
            {
                x = ( width - fm.stringWidth( line ) ) / 2;
            }
            else if ( intAlignment == Label.RIGHT )
            {
                x = width - fm.stringWidth( line );
            }
            g.drawString( line, x, y );
            y += fm.getHeight();
        }
    }

    /**
     * Splits the text at "\n", then wraps each line at spaces to the given width. A single word
     * wider than the width stands on a line of its own.
     */
    private Vector wrapLines( FontMetrics fm, int width )
    {
        Vector lines = new Vector();
        String[] paragraphs = strLabel.split( "\n", -1 );
        for ( int i = 0; i < paragraphs.length; i++ )
        {
            String line = "";
            String[] words = paragraphs[i].split( " ", -1 );
            for ( int j = 0; j < words.length; j++ )
            {
                String next = ( j == 0 ) ? words[j] : line + " " + words[j];
                if ( j > 0 && line.length() > 0 && fm.stringWidth( next ) > width )
                {
                    lines.add( line );
                    next = words[j];
                }
                line = next;
            }
            lines.add( line );
        }
        return lines;
    }
}
