/*
 * Collects four site inputs for a depth calculation through read-only text fields that are filled
 * only by pop-up pickers: three value lists and one numeric keypad. The fields, pickers, shared
 * help frame and image frame all live in this panel, and setXVisible(false) hides every picker
 * before another window opens. Pressing Next runs checkUserInput, then updateSiteArray copies the
 * choices and their looked-up volume values into a nine-slot array, and finally the tab panel
 * switches to the tree details card.
 */
package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AGridBagPanel;
import com.dralerio.pda.awt.AHelpDialog;
import com.dralerio.pda.awt.AHelpFrame;
import com.dralerio.pda.awt.AImageFrame;
import com.dralerio.pda.awt.AListOfValues;
import com.dralerio.pda.awt.AMultiLineLabel;
import com.dralerio.pda.awt.ANumericKeypad;
import com.dralerio.pda.awt.CalculatorFrame;
import com.dralerio.pda.data.serial.DepthData;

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
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class SiteDetailCard extends Panel {
	/**
	 * The four fields are made non-editable in the constructor, so their text changes only through
	 * the pickers or the listeners below.
	 */
	private TextField txtVolumnChange = new TextField();
	private TextField txtGroundlevel = new TextField();
	private TextField txtGroundlevelAltered = new TextField();
	private TextField txtClimateZone = new TextField();

	/**
	 * dd supplies the entries for all three lists and, in updateSiteArray, the five values tied to
	 * the chosen volume change potential.
	 */
	private DepthData dd=new DepthData();
	private AListOfValues lovChangePotential = new AListOfValues(dd.getVolumePotentialList(),txtVolumnChange,"Volume change potential");
	private AListOfValues lovGroundLevel = new AListOfValues(dd.getGroundLevelList(),txtGroundlevel,"Ground level");
	private AListOfValues lovClimateZone = new AListOfValues(dd.getClimateZoneList(),txtClimateZone,"Depth reduction");
	
	private ANumericKeypad numkeyGroundLevelAltered = new ANumericKeypad(txtGroundlevelAltered, 2,"Ground level altered by (m)");

	private AGridBagPanel gridBagPanel = new AGridBagPanel();
	/**
	 * The cast requires AGridBagPanel to use a GridBagLayout; any other layout throws
	 * ClassCastException while the card is being built.
	 */
	private GridBagLayout gridbag = (GridBagLayout) gridBagPanel.getLayout();
	/**
	 * One constraints object is shared by every row; its fill is set to BOTH in the constructor
	 * before any addRow call.
	 */
	private GridBagConstraints c = new GridBagConstraints();
	private ATabPanel tabPanelMain;
	private Frame frm;
	/**
	 * Slot layout: 0 is the potential level, 1 to 3 and 7 to 8 are its looked-up values, 4 is the
	 * ground level, 5 is the altered-by amount and 6 is the climate zone. Every slot stays null
	 * until updateSiteArray first runs.
	 */
	private String[] straSiteDetails = new String[9];

	public SiteDetailCard(ATabPanel tabPanel, Frame frameMain) {
		frm = frameMain;
		setFont(new Font("Arial", Font.PLAIN, 12));
		c.fill = GridBagConstraints.BOTH;
		tabPanelMain = tabPanel;
		tabPanelMain.setSize(frm.getSize());

		// setEditable(false) still lets mouse events reach the listeners, and the white background
		// keeps the fields from looking greyed out.
		disableField(txtVolumnChange);
		disableField(txtGroundlevel);
		disableField(txtGroundlevelAltered);
		disableField(txtClimateZone);

		// Reduce the chosen list entry to just its potential level
		txtVolumnChange.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				// The test is > 0 rather than >= 0, so the word must follow other text. Once the
				// field holds just "High", the event fired by setText finds it at index 0 and
				// stops, which ends the loop. High is tested before Medium, and Medium before Low.
				if (txtVolumnChange.getText().indexOf("High") > 0)
					txtVolumnChange.setText("High");
				else if (txtVolumnChange.getText().indexOf("Medium") > 0)
					txtVolumnChange.setText("Medium");
				else if (txtVolumnChange.getText().indexOf("Low") > 0)
					txtVolumnChange.setText("Low");
			}
		});
		
		txtVolumnChange.addMouseListener(new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseClicked(MouseEvent e) {
			}
			public void mousePressed(MouseEvent e) {
			}
			public void mouseReleased(MouseEvent e) {
			   	// Any other open picker is hidden first, so only one picker shows at a time.
			   	setXVisible(false);
			   	lovChangePotential.setLocationRelativeTo(frm);
				lovChangePotential.setVisible(true);
			}
			public void mouseExited(MouseEvent e) {
			}
		});

		txtGroundlevel.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				// Choosing Unaltered fixes the amount at 0.00. Any other choice clears it, so
				// checkUserInput rejects the entry until a new amount is keyed in.
				if (txtGroundlevel.getText().equals("Unaltered"))
					txtGroundlevelAltered.setText("0.00");
				else
					txtGroundlevelAltered.setText("");
			}
		});
		
		txtGroundlevelAltered.addMouseListener(new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseClicked(MouseEvent e) {
			}
			public void mousePressed(MouseEvent e) {
			}
			public void mouseReleased(MouseEvent e) {
				// The keypad opens only when the ground level is altered; Unaltered keeps 0.00.
				if (!txtGroundlevel.getText().equals("Unaltered")){
					if (numkeyGroundLevelAltered!=null){
						setXVisible(false);
						// The keypad is hidden and disposed, then shown again below, centred on
						// the main frame.
						numkeyGroundLevelAltered.dispose();
					}
					numkeyGroundLevelAltered.setLocationRelativeTo(frm);
					numkeyGroundLevelAltered.setVisible(true);
				}
			}
			public void mouseExited(MouseEvent e) {
			}
		});
		
		txtGroundlevel.addMouseListener(new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseClicked(MouseEvent e) {
			}
			public void mousePressed(MouseEvent e) {
			}
			public void mouseReleased(MouseEvent e) {
			   	setXVisible(false);
				lovGroundLevel.setLocationRelativeTo(frm);
				lovGroundLevel.setVisible(true);
			}
			public void mouseExited(MouseEvent e) {
			}
		});
		
		
		txtClimateZone.addMouseListener(new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseClicked(MouseEvent e) {
			}
			public void mousePressed(MouseEvent e) {
			}
			public void mouseReleased(MouseEvent e) {
			   	setXVisible(false);
				lovClimateZone.setLocationRelativeTo(frm);
				lovClimateZone.setVisible(true);
			}
			public void mouseExited(MouseEvent e) {
			}
		});

		addRow("Volume change potential:",txtVolumnChange,"txtVolumnChange");
		addRow("Ground level:                    ",txtGroundlevel,"txtGroundlevel");
		addRow("Ground level altered by    \n(m):",txtGroundlevelAltered,"txtGroundlevelAltered");
		addRow("Climate zone depth          \nreduction(m):",txtClimateZone,"txtClimateZone");

		setLayout(new BorderLayout());
		Panel buttonPanel = new Panel();
		Button butHelp = new Button("Help");
		Button butClimateZones = new Button("Climate zones");
		Button butNext = new Button("Next");

		butNext.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
				// Validation runs first. The array is refreshed before the card switch, so
				// getSiteArray returns the latest values once the tree details card is showing.
				if (checkUserInput()){
					updateSiteArray();
					setXVisible(false);
					if (hf != null)hf.setVisible(false);
					if (aif != null)aif.setVisible(false);
					// The pickers, help frame and image frame were hidden above, so none stays
					// open over the next card.
					tabPanelMain.setSelectedCard("Card2","Tree details");
				}
			}
		});
		
		butClimateZones.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
				setXVisible(false);

				if (aif != null)aif.dispose();
				// Any previous image frame is disposed of before a new one replaces the reference.
				aif=new AImageFrame("climateZones.gif", "Climate zones",CalculatorFrame.CLIMATE_IMAGE_SIZE);
				aif.setLocationRelativeTo(frm);
				aif.setVisible(true);
			}
		});
		
		butHelp.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {				
				setXVisible(false);
				if (hf != null)hf.dispose();
				// Any previous help frame is disposed of first, so one help frame is showing at a time.
				hf = new AHelpFrame("SiteScreenHelp");
				hf.setLocationRelativeTo(frm);
				hf.setVisible(true);
			}
		});

		buttonPanel.add(butHelp);
		buttonPanel.add(butClimateZones);
		buttonPanel.add(butNext);
		add(buttonPanel, BorderLayout.SOUTH);
		add(gridBagPanel, BorderLayout.CENTER);
	}
	/**
	 * aif holds the climate-zones image frame and is null until that button is first pressed.
	 */
	AImageFrame aif=null;

	/**
	 * The values for the chosen level come from dd. Entries 0 to 2 fill slots 1 to 3, and entries
	 * 3 to 4 fill slots 7 and 8, so the lookup must return at least five entries.
	 */
	public void updateSiteArray(){
		String[] straVolumeValues=dd.getVolumePotentialValues(txtVolumnChange.getText());
		straSiteDetails[0]=txtVolumnChange.getText();
		straSiteDetails[1]=straVolumeValues[0];
		straSiteDetails[2]=straVolumeValues[1];
		straSiteDetails[3]=straVolumeValues[2];		
		
		straSiteDetails[7]=straVolumeValues[3];		
		straSiteDetails[8]=straVolumeValues[4];		
		
		straSiteDetails[4]=txtGroundlevel.getText();
		straSiteDetails[5]=txtGroundlevelAltered.getText();
		straSiteDetails[6]=txtClimateZone.getText();
	}
	
	/**
	 * Returns the same array object that updateSiteArray writes into, so a caller sees later
	 * updates and any changes it makes reach this panel.
	 */
	public String[] getSiteArray(){
		return straSiteDetails;
	}
	
	/**
	 * The checks run in order, and the first empty or invalid field shows its dialog and returns
	 * false. For example, a ground level other than Unaltered with an amount of 0.00 passes the
	 * third check but fails the fourth.
	 */
	private boolean checkUserInput(){
		if (txtVolumnChange.getText().equals("")){
			AHelpDialog d=new AHelpDialog(
					"Please enter the VOLUME CHANGE POTENTIAL.", 
					frm,
					"User error");
			d.setVisible(true);
			return false;			
		}
		
		if (txtGroundlevel.getText().equals("")){
			AHelpDialog d=new AHelpDialog(
					"Please enter the GROUND LEVEL.", 
					frm,
					"User error");
			d.setVisible(true);
			return false;			
		}
		
		if (!txtGroundlevel.getText().equals("Unaltered") && txtGroundlevelAltered.getText().equals("")){
			AHelpDialog d=new AHelpDialog(
					"Please enter the GROUND LEVEL ALTERED BY\nor change the GROUND LEVEL to UNALTERED", 
					frm,
					"User error");
			d.setVisible(true);
			return false;			
		}
		
		// The listener above never writes 0.00 for a ground level other than Unaltered, so
		// reaching this check needs 0.00 from the keypad.
		if (!txtGroundlevel.getText().equals("Unaltered") && txtGroundlevelAltered.getText().equals("0.00")){
			AHelpDialog d=new AHelpDialog(
					"Please enter the GROUND LEVEL ALTERED BY\nor change the GROUND LEVEL to UNALTERED", 
					frm,
					"User error");
			d.setVisible(true);
			return false;			
		}
		
		if (txtClimateZone.getText().equals("")){
			AHelpDialog d=new AHelpDialog(
					"Please enter the CLIMATE ZONE DEPTH REDUCTION.", 
					frm,
					"User error");
			d.setVisible(true);
			return false;			
		}
		
		return true;
	}
	
	public void disableField(TextField txt) {
		txt.setEditable(false);
		txt.setBackground(new Color(255, 255, 255));
	}
	
	/**
	 * Sets only the enabled flag and the background; the editable flag that disableField cleared
	 * stays as it was.
	 */
	public void enableField(TextField txt) {
		txt.setEnabled(true);
		txt.setBackground(new Color(255, 255, 255));
	}

	
	/**
	 * hf is shared by the Help button and the row labels; each of them disposes of the current
	 * frame before creating a new one.
	 */
	AHelpFrame hf = null;

	/**
	 * The label is named after its field, and clicking it opens the help frame for that name.
	 * Label and field share the constraints c and are added as one row.
	 */
	private void addRow(String labelText, TextField rowTextField,String txtName) {
		
		AMultiLineLabel label = new AMultiLineLabel(labelText, Label.LEFT);
		label.setName(txtName);
		label.addMouseListener(new MouseListener() {
			public void mouseEntered(MouseEvent e) {
			}
			public void mouseClicked(MouseEvent e) {
				if (hf != null)hf.dispose();
				AMultiLineLabel l= (AMultiLineLabel)e.getSource();
				hf = new AHelpFrame(l.getName());
				hf.setLocationRelativeTo(frm);
				hf.setVisible(true);
			}
			public void mousePressed(MouseEvent e) {
			}
			public void mouseReleased(MouseEvent e) {
			}
			public void mouseExited(MouseEvent e) {
			}
		});
		label.setAlignment(Label.LEFT);
		label.setLabel(labelText);
		label.setMarginHeight(18);
		rowTextField.setColumns(12);
		gridbag.setConstraints(label, c);
		gridbag.setConstraints(rowTextField, c);
		gridBagPanel.addComponent(label, true);
		gridBagPanel.addComponent(rowTextField, false);
		gridBagPanel.newRow();
	}
	
	/**
	 * Applies the same visibility to the three lists and the keypad. Every caller in this panel
	 * passes false to clear the pickers before opening another window or leaving the card.
	 */
	public void setXVisible(boolean b){
		lovChangePotential.setVisible(b);
		lovGroundLevel.setVisible(b);
		lovClimateZone.setVisible(b);
		if (numkeyGroundLevelAltered!= null) numkeyGroundLevelAltered.setVisible(b);
	}
}
