/*
 * Builds a panel that switches among site, tree and foundation cards in a CardLayout, plus three
 * clickable tab strips. Each strip, when pressed, shows its card, colours itself active and
 * colours the other two inactive. The constructor creates the cards so that they share the main
 * frame, and it hands the tree card references to the foundation and site cards. Two modal yes/no
 * dialogs are chained: Yes on the slope question opens the site-assessment dialog, whose Yes ends
 * the program.
 */
package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AMultiLineLabel;
import com.dralerio.pda.awt.APanel;
import com.dralerio.pda.awt.APdaFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tabbed panel holding the site, tree and foundation cards of the foundation depth calculator
 */
public class ATabPanel extends APanel {
	
	/**
	 * The tabs' mouse handlers reach each other through these fields to reset their colours, so
	 * all three are assigned before anything else in the constructor.
	 */
	Tab1 tab1;
	Tab2 tab2;
	Tab3 tab3;
	Panel cardPanel;
	CardLayout card;

	/**
	 * Grey marks the selected tab and is also this panel's background; white marks the unselected
	 * tabs.
	 */
	Color activeColor = new Color(200,200,200);
	Color inactiveColor = new Color(255,255,255);
	private String card1Caption = "Site details";
	private String card2Caption = "Tree details";
	private String card3Caption = "Foundation";
	private APdaFrame frameMain;
	/**
	 * The dialog fields are read by button handlers: dia lets the slope question's No button hide
	 * its own dialog, and diaSiteApecificAssessment lets the assessment dialog's No button hide
	 * that dialog.
	 */
	private Dialog diaFoundationOrAdjacent;
	private Dialog diaSiteApecificAssessment;
	private Dialog dia;
	
	/**
	 * ATabPanel constructor comment.
	 * @param frame APdaFrame
	 */
	public ATabPanel(APdaFrame frame) {
		setLayout(new BorderLayout());

		tab1=new Tab1(this);
		tab2=new Tab2(this);
		tab3=new Tab3(this);

		frameMain = frame;
		
		setBackground(activeColor);

		// control panel
		Panel controls = new Panel(new GridLayout(1,3));
		
		controls.add(tab1);
		controls.add(tab2);
		controls.add(tab3);
	

		// card panel - shows one of the three cards
		card = new CardLayout();
		cardPanel = new Panel(card);
		
		// The foundation and site cards must exist before the tree card, because TreeDetailCard's
		// constructor takes both.
		SiteDetailCard siteCard = new SiteDetailCard(this,frameMain);
		FoundationCard foundationCard = new FoundationCard(this,frameMain);
		TreeDetailCard treeCard = new TreeDetailCard(this, frameMain,foundationCard,siteCard);
		// The names Card1 to Card3 are the keys the tabs and setSelectedCard callers pass to
		// CardLayout.show, so renaming one means changing those callers too.
		cardPanel.add("Card1", siteCard);
		cardPanel.add("Card2", treeCard);
		cardPanel.add("Card3", foundationCard);

		// main panel
		Panel border = new Panel(new BorderLayout());
		border.add(cardPanel, "Center");

		add(border, "Center");
		setVisible(true);
	
	}
	
	
	
	/**
	 * Creates diaglog to ask user the question or is the foundation on or adjacent
	 * to slopng ground greater than 1 in 7.
	 * User has to answer yes or no for this question.
	 */
	
	public Dialog createDialogFoundationOrAdjacent() {

		// The dialog is modal, so a caller's setVisible(true) blocks until it is hidden. Each call
		// replaces the instance held in dia, and the No handler hides whichever instance is stored
		// there.
		dia = new Dialog(frameMain, "Please confirm", true);
		dia.setSize(350, 200);
		dia.setLocationRelativeTo(cardPanel);
		dia.setFont(new Font("Arial", Font.PLAIN, 12));

		Panel diagPanel = new Panel();
		diagPanel.setLayout(new BorderLayout());

		Button butNo = new Button("No");
		Button butYes = new Button("Yes");
		
		Panel pButtons = new Panel();
		pButtons.add(butNo);
		pButtons.add(butYes);


		// Add action on the buttons.
		butYes.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
				// Each Yes press builds a new assessment dialog and stores it before showing it.
				// Because that dialog is modal, this handler blocks until it is hidden, and the
				// slope dialog stays open behind it.
				diaSiteApecificAssessment = createDialogSiteSpecificAssessment();
				diaSiteApecificAssessment.setVisible(true);
			}
		});

		butNo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
				// No only hides the dialog; the caller's blocked setVisible call then returns, and
				// the caller decides what follows.
				dia.setVisible(false);
			}
		});

		AMultiLineLabel lblQuestion = new AMultiLineLabel();
		lblQuestion.setLabel("\n \n \nIs the foundation on or adjacent\n" + "to sloping ground greater \n"
				+ "than 1 in 7?");

		Panel pLabel = new Panel();
		pLabel.add(lblQuestion);

		diagPanel.add(pButtons, BorderLayout.CENTER);
		diagPanel.add(pLabel, BorderLayout.NORTH);

		dia.add(diagPanel);
		
		return dia;
	}
	/**
	 * This method displays the message with a yes or no button.
	 *
	 * @return Dialog
	 */
	public Dialog createDialogSiteSpecificAssessment() {
		
		// This local dia hides the field of the same name, so building this dialog leaves the
		// slope dialog's field untouched.
		Dialog dia = new Dialog(frameMain,"Please confirm", true);
		Panel panDiag = new Panel();
		panDiag.setLayout(new BorderLayout());

		Button butNo = new Button("No");
		Button butYes = new Button("Yes");
		
		Panel pButtons = new Panel();
		pButtons.add(butNo);
		pButtons.add(butYes);

		AMultiLineLabel lblQuestion = new AMultiLineLabel();
		lblQuestion.setLabel("Site specific assessment is required as ground \n" +
				"is sloping greater than 1in 7. \n \n" +
				"Foundations should be designed by an Engineer. \n \n" +
				 "Do you wish to exit from the calculator?");
		lblQuestion.setFont(new Font("Arial", Font.PLAIN, 12));

		Panel pLabel = new Panel();
		pLabel.add(lblQuestion);

		panDiag.add(pButtons, BorderLayout.CENTER);
		panDiag.add(pLabel, BorderLayout.NORTH);

		dia.add(panDiag);
		dia.setSize(350, 200);
		dia.setLocationRelativeTo(frameMain);

		butNo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
				// This hides the dialog stored in the field, which is this one only when the
				// method was reached through the slope dialog's Yes button.
				diaSiteApecificAssessment.setVisible(false);
			}
		});

		butYes.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
				// Yes stops the whole JVM at once, without returning to any caller.
				System.exit(0);
			}
		});
		return dia;

	}
	
	/**
	 * This switches cards and retitles the frame for callers such as the cards themselves, but it
	 * leaves the tab backgrounds as they were.
	 */
	public void setSelectedCard(String strCard, String strFrameTitle)
	{
		frameMain.setTitle(strFrameTitle);
		card.show(cardPanel, strCard);
	}
	
	/**
	 * The tab strips draw their captions with a baseline at y 20, 5 pixels in. Only this one
	 * declares a preferred size, 75 by 25, and unlike the other two it sets no starting
	 * background.
	 */
	public static class Tab1 extends Panel
	{
		final ATabPanel parent;
		public Tab1(ATabPanel panel){
			parent = panel;
			
			this.addMouseListener(
				new MouseAdapter()
				{
					public void mousePressed(MouseEvent e){
						parent.card.show(parent.cardPanel, "Card1");
						Tab1.this.setBackground(parent.activeColor);
						parent.tab2.setBackground(parent.inactiveColor);
						parent.tab3.setBackground(parent.inactiveColor);
					}
				}
			);
			
		}
		public void paint(Graphics g){
			
			g.drawString(parent.card1Caption, 5, 20 );
			
			int y=0;
			// This draws a line along the top edge, from x 0 to x 85.
			g.drawLine(0, y, 85, y);
		}
		
		public Dimension getPreferredSize(){
			return new Dimension(75, 25);
		}
	}
	

		public static class Tab2 extends Panel
	{
		final ATabPanel parent;
		public Tab2(ATabPanel panel){
			parent = panel;
			
			setBackground(panel.inactiveColor);
			this.addMouseListener(
				new MouseAdapter()
				{
					public void mousePressed(MouseEvent e){
						parent.card.show(parent.cardPanel, "Card2");

						Tab2.this.setBackground(parent.activeColor);
						parent.tab1.setBackground(parent.inactiveColor);
						parent.tab3.setBackground(parent.inactiveColor);
					}
				}
			);
		}

		public void paint(Graphics g){
			
			g.drawString(parent.card2Caption, 5, 20 );

			int y=0;
			g.drawLine(0, y, 90, y);
			// A second line down the left edge, from y 0 to y 23, separates this tab from the one
			// before it.
			g.drawLine(0, y, 0, 23);
		}
	}

	public static class Tab3 extends Panel
	{
		final ATabPanel parent;
		public Tab3(ATabPanel panel){
			parent = panel;
			
			setBackground(panel.inactiveColor);
			this.addMouseListener(
				new MouseAdapter()
				{
					public void mousePressed(MouseEvent e){
						parent.card.show(parent.cardPanel, "Card3");
						Tab3.this.setBackground(parent.activeColor);
						parent.tab1.setBackground(parent.inactiveColor);
						parent.tab2.setBackground(parent.inactiveColor);
					}
				}
			);
		}

		public void paint(Graphics g){
			
			g.drawString(parent.card3Caption, 5,20 );

			int y=0;
			g.drawLine(0, y, 75, y);
			g.drawLine(0, y, 0, 23);
		}
	}
	
	
}
