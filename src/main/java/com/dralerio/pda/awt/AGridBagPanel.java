/*
 * Lays out components with a GridBagLayout by using one shared GridBagConstraints as a cursor.
 * Callers move the cursor with setXY, nextColumn, nextRow or newRow, then call addComponent, which
 * places the component at the cursor's current cell. The column and row steps add gridwidth or
 * gridheight, and this class never changes either from its default of 1, so each step moves one
 * cell.
 */
package com.dralerio.pda.awt;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;

public class AGridBagPanel extends APanel
{
    private GridBagConstraints gbc = new GridBagConstraints();
    private GridBagLayout      layout = new GridBagLayout();

    public AGridBagPanel()
    {
        setLayout( layout );
        gbc.gridx = 0;
        gbc.gridy = 0;
    }

    public void setXY( int gridx, int gridy )
    {
        gbc.gridx = gridx;
        gbc.gridy = gridy;
    }

    public void setXY( Point coordinates )
    {
        setXY( coordinates.x, coordinates.y );
    }

    public Point getXY()
    {
        return new Point( gbc.gridx, gbc.gridy );
    }

    public void nextColumn()
    {
        gbc.gridx += gbc.gridwidth;
    }

    public void nextRow()
    {
        gbc.gridy += gbc.gridheight;
    }

    public void newRow()
    {
        gbc.gridx = 0;
        // newRow returns to column 0 before stepping down. Cell (3,1) becomes (0,2).
        nextRow();
    }

    public void addComponent( Component component )
    {
        // setConstraints stores a copy of the constraints, so moving the cursor afterwards does
        // not shift components already added.
        layout.setConstraints( component, gbc );
        add( component );
    }

    public void addComponent( Component component,
                              boolean nextColumnRequired )
    {
        addComponent( component );
        if ( nextColumnRequired )
        {
            nextColumn();
        }
    }

    public void addComponent( Component component, int columnAdvance )
    {
        addComponent( component );
        // At gridx 1 with columnAdvance 3, the next component goes at gridx 4. Zero leaves the
        // cursor in place, and a negative value moves it left.
        gbc.gridx += gbc.gridwidth * columnAdvance;
    }
}
