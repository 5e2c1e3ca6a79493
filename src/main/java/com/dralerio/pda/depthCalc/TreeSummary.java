/*
 * Shows the user's trees as a table in a resizable window: eight column titles, then one row of
 * eight labels per array entry, blank when that entry's first value is null. The table scrolls in
 * the frame's centre under a title, and a listener disposes the window on close.
 */
package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AGridBagPanel;
import com.dralerio.pda.awt.CalculatorFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;

public class TreeSummary extends CalculatorFrame {

	private String[][] aUserTrees = new String[8+1][];
	private AGridBagPanel gridBagPanel = new AGridBagPanel();
	private GridBagConstraints c = new GridBagConstraints();
	
	public TreeSummary(String[][] aTrees) {
		aUserTrees = aTrees;
		//Set frame title
		setTitle("Trees summary");
		setSize(SUMMARY_SIZE);
		setResizable(true);
		// Layout
		c.fill=GridBagConstraints.BOTH;		
		Label lblHelpTitle = new Label("Trees:");
		Panel pMain = new Panel(new GridBagLayout());
		pMain.setBackground(new Color(255, 255, 255));

		// add the column titles
		gridBagPanel.addComponent(new Label("Tree"),true);
		gridBagPanel.addComponent(new Label("Species"), true);
		gridBagPanel.addComponent(new Label("Tree Group"),true);
		gridBagPanel.addComponent(new Label("Water Demand"),true);
		gridBagPanel.addComponent(new Label("Mature Height"),true);
		gridBagPanel.addComponent(new Label("Status"),true);
		gridBagPanel.addComponent(new Label("Actual height"),true);
		gridBagPanel.addComponent(new Label("Dist. to foundation"),true);
		// Closes the header so every tree row starts in the first column; each row below adds
		// exactly eight labels to line up under these titles.
		gridBagPanel.newRow();
		
		// add the labels; tree values are held at indices 1 to 8
		for(int i=0;i<aUserTrees.length;i++)
			if(aUserTrees[i][1]!=null) {
				// Every entry, index 0 included, must be non-null with at least nine strings, or
				// indexing throws.
				gridBagPanel.addComponent(new Label(aUserTrees[i][1]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][2]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][3]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][4]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][5]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][6]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][7]), true);
				gridBagPanel.addComponent(new Label(aUserTrees[i][8]), true);
				gridBagPanel.newRow();
			}
			else {
				// A null first value still yields eight empty labels, so rows keep array order; a
				// gap at entry 3 shows as a blank fourth row.
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.addComponent(new Label(""), true);
				gridBagPanel.newRow();
			}		
		//ScrollPane
		ScrollPane spMain = new ScrollPane();
		// The grid sits in a scroll pane so all rows stay reachable when they exceed the frame's
		// size.
		spMain.add(gridBagPanel);
		
		//Add to Frame
		add(lblHelpTitle, BorderLayout.NORTH);
		add(spMain, BorderLayout.CENTER);
		
		//Add Listener
		addWindowListener(new TreeSummaryWindowListener(this));
		
	}	
	
}
