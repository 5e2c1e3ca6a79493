package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AGridBagPanel;
import com.dralerio.pda.awt.AHelpFrame;
import com.dralerio.pda.awt.AMultiLineLabel;
import com.dralerio.pda.depthCalc.engine.CalcEngine;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This class is a container for items which makeup the DepthCard panel
 * 
 */
public class FoundationCard extends java.awt.Panel {
	private TextField txtTreeGoverningDepthDesign = new TextField();

	private TextField txtFoundationDepthWithoutClimate = new TextField();

	private TextField txtFoundationDepthWithClimate = new TextField();

	private TextField tNewTree = new TextField();

	// The grid bay object puts the controls on the panel in a good way
	private AGridBagPanel gridBagPanel = new AGridBagPanel();

	/**
	 * The cast only holds because AGridBagPanel uses a GridBagLayout.
	 */
	private GridBagLayout gridbag = (GridBagLayout) gridBagPanel.getLayout();

	private GridBagConstraints c = new GridBagConstraints();

	// f is the main frame that is passed into this class on construction
	// we need it to position the help and heave windows
	private Frame f;

	// hc is the heave card
	private HeaveCard hc = new HeaveCard();

	private AMultiLineLabel lblClimateWith = new AMultiLineLabel(
			"(measured from REDUCED    \nground level)");

	private AMultiLineLabel lblSite = new AMultiLineLabel(
			"(measured from REDUCED    \nground level)");

	private AMultiLineLabel lblClimateWithout = new AMultiLineLabel(
			"(measured from REDUCED    \nground level)");

	private AMultiLineLabel lblSpareLine = new AMultiLineLabel(
			"        ");

	private Label head = new Label("Depth                                       ");

	private Button butTreeHeave = new Button("Details");

	// Heave label
	private AMultiLineLabel heaveLbl = new AMultiLineLabel(
			"Heave precautions are required");

	private ATabPanel tabPanelMain;

	// this colour is used for displaying some text
	private Color levelColor= new Color( 255, 48,48);

	// listener count is used to indicate whether the site based action listener
	// has been applied.
	// If so we don't need to add it again - if we do then there will be more
	// than one listner for some clicks.
	private int intListenerCount = 0;

	AHelpFrame hf = null;

	/**
	 * Depths constructor
	 * 
	 * @param tabPanel
	 *            the card panel passed from main build
	 * @param frameMain
	 *            the input frame passed from main program
	 */
	public FoundationCard(ATabPanel tabPanel, Frame frameMain) {
		super();

		// The depth fields are display only and are filled through the setters below.
		txtTreeGoverningDepthDesign.setEditable(false);
		txtFoundationDepthWithoutClimate.setEditable(false);
		txtFoundationDepthWithClimate.setEditable(false);
		tNewTree.setEditable(false);
		this.tabPanelMain = tabPanel;
		this.f = frameMain;

		this.setFont(new Font("Arial", Font.PLAIN, 12));
		c.fill = GridBagConstraints.BOTH;

		lblClimateWith.setForeground(levelColor);
		lblClimateWithout.setForeground(levelColor);
		head.setFont(new Font("Arial", Font.BOLD, 12));

		// These blank labels in a 40 point font only push the depth rows down from the top of the
		// card.
		Label l1 = new Label(" ");
		Label l2 = new Label(" ");
		Font spacerFont = new Font("Arial", Font.PLAIN, 40);
		l1.setFont(spacerFont);
		l2.setFont(spacerFont);

		gridBagPanel.addComponent(l1, true);
		gridBagPanel.newRow();
		gridBagPanel.addComponent(l2, true);
		gridBagPanel.newRow();

		gridBagPanel.addComponent(head);
		gridBagPanel.newRow();

		addRow("Tree governing depth design:    ",
				txtTreeGoverningDepthDesign, "txtTreeGoverningDepthDesign");
		// Blank spacer line between the tree depth row and the foundation depth row.
		gridBagPanel.addComponent(lblSpareLine, true);
		gridBagPanel.newRow();

		addRow("Foundation depth (m): ", txtFoundationDepthWithClimate,
				"txtFoundationDepthWithClimate");

		gridBagPanel.addComponent(lblClimateWithout, true);
		gridBagPanel.newRow();
		gridBagPanel.addComponent(heaveLbl, true);

		gridBagPanel.addComponent(butTreeHeave, false);

		this.setLayout(new BorderLayout());
		tNewTree.setColumns(8);

		Panel panbutton = new Panel();

		Button butHelp = new Button("Help");
		Button butProposedTree = new Button("Tree Plant.");
		Button butNewShrub = new Button("Shrub Plant.");

		Button butBack = new Button("Back");
		ActionListener alBack = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hf != null) {
					hf.setVisible(false);
				}
				// Returns to the tree details card, and hides any open help first.
				tabPanelMain.setSelectedCard("Card2", "Tree details");
			}
		};
		// action listener for the heave button
		butTreeHeave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hf != null) {
					hf.setVisible(false);
				}
				// The single HeaveCard is reused on every click and is centred on the main frame
				// each time.
				hc.setLocationRelativeTo(f);
				hc.setVisible(true);
			}
		});

		// Action listener for the help button
		ActionListener alhelp = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hf != null) {
					hf.dispose();
				}
				hf = new AHelpFrame("DepthsScreen");
				// we set the location to that of the main panel
				hf.setLocationRelativeTo(f);
				hf.setVisible(true);
			}
		};
		// Action listener for proposed tree planting button
		butProposedTree.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hf != null) {
					hf.dispose();
				}
				hf = new AHelpFrame("butTreePlanting");
				// we set the location to that of the main panel
				hf.setLocationRelativeTo(f);
				hf.setVisible(true);
			}
		});
		// Mouse listener for the heave label
		heaveLbl.addMouseListener((new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}

			public void mouseClicked(MouseEvent e) {
				if (hf != null) {
					hf.dispose();
				}
				hf = new AHelpFrame("HeaveDetails");
				// we set the location to that of the main panel
				hf.setLocationRelativeTo(f);
				hf.setVisible(true);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}
		}));
		// Action listener for new shrub planting button
		butNewShrub.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hf != null) {
					hf.dispose();
				}
				hf = new AHelpFrame("ButShrubPlanting");
				// we set the location to that of the main panel
				hf.setLocationRelativeTo(f);
				hf.setVisible(true);
			}
		});

		// Actions for the buttons
		butHelp.addActionListener(alhelp);

		// add buttonon the tab panel
		butBack.addActionListener(alBack);

		panbutton.add(butHelp);
		panbutton.add(butProposedTree);
		panbutton.add(butNewShrub);
		panbutton.add(butBack);
		this.add(panbutton, BorderLayout.SOUTH);
		this.add(gridBagPanel, BorderLayout.NORTH);

		this.repaint();
	}

	/**
	 * addRow
	 * 
	 * @param labelText
	 * @param rowTextField
	 */
	private void addRow(String labelText, TextField rowTextField, String txtName) {

		AMultiLineLabel label = new AMultiLineLabel();

		rowTextField.setBackground(new Color(255, 255, 255));

		label.setLabel(labelText);
		// The name is the help topic key read back in the click handler, so txtName must match a
		// topic known to AHelpFrame.
		label.setName(txtName);
		// set a mouse listner
		label.addMouseListener((new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}

			public void mouseClicked(MouseEvent e) {
				// Every handler disposes of the previous help frame before replacing hf, so only
				// the latest help window stays open.
				if (hf != null) {
					hf.dispose();
				}
				AMultiLineLabel l = (AMultiLineLabel) e.getSource();
				hf = new AHelpFrame(l.getName());
				// set the location of the ahelpframe to that of the main frame
				hf.setLocation(f.getLocationOnScreen());
				hf.setVisible(true);
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}
		}));
		label.setMarginHeight(3);
		rowTextField.setColumns(4);

		// The shared constraints c, with fill BOTH, are applied to both the label and the field of
		// each row.
		gridbag.setConstraints(label, c);
		gridbag.setConstraints(rowTextField, c);

		gridBagPanel.addComponent(label, true);

		gridBagPanel.addComponent(rowTextField, false);
		gridBagPanel.newRow();
	}

	/**
	 * setTreeGoverningDepthDesign
	 * 
	 * @param strValue
	 */
	public void setTreeGoverningDepthDesign(String strValue) {
		txtTreeGoverningDepthDesign.setText(strValue);
	}

	/**
	 * getFoundationDepthWithClimate
	 */
	public String getFoundationDepthWithClimate() {
		return txtFoundationDepthWithClimate.getText();
	}

	/**
	 * setFoundationDepthWithoutClimate
	 * 
	 * @param strValue
	 */
	public void setFoundationDepthWithoutClimate(String strValue) {
		txtFoundationDepthWithoutClimate.setText(strValue);
	}

	/**
	 * setFoundationDepthWithClimate
	 * 
	 * @param strValue
	 */
	public void setFoundationDepthWithClimate(String strValue) {
		txtFoundationDepthWithClimate.setText(strValue);
	}

	/**
	 * setLblClimateWith
	 * 
	 * @param strValue
	 */
	public void setLblClimateWith(String strValue) {
		lblClimateWith.setLabel(strValue);
	}

	/**
	 * set lblClimateWithout
	 * 
	 * @param strValue
	 */
	public void setLblClimateWithout(String strValue) {
		lblClimateWithout.setLabel(strValue);
	}

	/**
	 * set the label to visible
	 */
	public void setLblClimateWithoutVisible(boolean blnValue) {
		lblClimateWithout.setVisible(blnValue);
	}

	/**
	 * addSiteSpecificActionListnener
	 * 
	 */
	public void addSiteSpecificActionListnener() {
		// Each call registers one more listener on the same label.
		lblClimateWithout.addMouseListener(new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}

			public void mouseClicked(MouseEvent e) {
				if (hf != null) {
					hf.dispose();
				}
				hf = new AHelpFrame("FoundationDepthGreaterThan");
				// we check if the message box has the site specific message
				// or is blank
				if (CalcEngine.FOUNDATION_DEPTH_MSG.equals(lblClimateWithout.getLabel())) {
					// set the location of the ahelpframe to that of the main
					// frame
					hf.setLocationRelativeTo(f);
					hf.setVisible(true);
				} else {
					hf.setVisible(false);
				}
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}
		});
	}

	public HeaveCard getHeaveCard() {
		return hc;
	}

	/**
	 * The heave label is hidden and shown together with its button.
	 */
	public void setHeaveRowVisible(boolean blnValue) {
		heaveLbl.setVisible(blnValue);
		butTreeHeave.setVisible(blnValue);
	}

	public void displayFields() {
		// here we show the fields by adding the grid bag back to the content pane
		this.remove(1);
		this.add(gridBagPanel, BorderLayout.NORTH);
	}

	public void hideFields() {
		// here we hide the fields and add the only the label to the content
		// pane
		this.remove(1);

		Panel p = new Panel();

		// lblClimateWith is never put in the grid, so its text is shown only here, copied into
		// lblSite.
		lblSite.setLabel(lblClimateWith.getLabel());
		lblSite.setForeground(levelColor);

		// only add the mouse listener if it has not already been added
		try {
			// The listener is added only while the count is below 1, and adding it sets the count,
			// so later calls to this method add no second listener.
			if (this.intListenerCount < 1) {
				this.intListenerCount = 1;
				lblSite.addMouseListener(new MouseListener() {
					public void mouseEntered(MouseEvent e) {
					}

					public void mouseClicked(MouseEvent e) {
						if (hf != null) {
							hf.dispose();
						}
						hf = new AHelpFrame("FoundationDepthGreaterThan");
						// we check if the message box has the site specific
						// message
						// or is blank
						if (CalcEngine.FOUNDATION_DEPTH_MSG.equals(lblSite.getLabel())) {
							// set the location of the ahelpframe to that of the
							// main frame
							hf.setLocationRelativeTo(f);
							hf.setVisible(true);
							intListenerCount = 1;
						} else {
							hf.setVisible(false);
							intListenerCount = 0;
						}
					}

					public void mousePressed(MouseEvent e) {
					}

					public void mouseReleased(MouseEvent e) {
					}

					public void mouseExited(MouseEvent e) {
					}
				});
			}
		} catch (Exception e) {
		}

		p.add(lblSite);
		this.add(p, BorderLayout.NORTH);
	}

}
