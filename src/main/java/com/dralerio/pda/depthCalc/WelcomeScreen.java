/*
 * Shows a start window whose Continue button hides it and opens one static site-details frame
 * holding a tab panel. If the dialogs flag is set, Continue then asks a modal slope question.
 * Answering Yes opens a second modal dialog whose Yes ends the JVM. Closing the site-details frame
 * opens a reused modal dialog with Exit, Cancel and Restart choices. Restart empties the same
 * static frame and rebuilds it around a new tab panel.
 */
package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AHelpFrame;
import com.dralerio.pda.awt.AMultiLineLabel;
import com.dralerio.pda.awt.APdaFrame;
import com.dralerio.pda.awt.CalculatorFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WelcomeScreen extends CalculatorFrame {

	/**
	 * Anonymous listeners use this field to reach the screen, because inside them "this" is the
	 * listener.
	 */
	private WelcomeScreen ws = this;
	/**
	 * Static, so it is created once at class load and shared by every instance and by
	 * FrameListener.
	 */
	static APdaFrame frame = new APdaFrame();
	/**
	 * The constructor replaces this dialog with the one from createDialogFoundationOrAdjacent
	 * before any button can show it.
	 */
	private Dialog diaFoundationOrAdjacent = new Dialog(frame, "Please confirm",
			true);
	private Dialog diaSiteApecificAssessment;
	/**
	 * Reused on every close of the frame; FrameListener clears and refills it each time.
	 */
	Dialog diaClose = new Dialog(frame, "Please confirm", true);
	private AMultiLineLabel lblChapter = new AMultiLineLabel();
	private AMultiLineLabel lblBuilding = new AMultiLineLabel();

	private Panel welcomePanel = new Panel();
	/**
	 * Continue reads this at click time, so the value set after this() in the boolean constructor
	 * takes effect.
	 */
	private boolean bldialogs = true;

	/**
	 * Restart swaps in a new ATabPanel, so later code must read this field, not a saved copy.
	 */
	ATabPanel tabPan = new ATabPanel(frame);
	/**
	 * Registered on the frame by buildFrame. Restart removes it before calling buildFrame again,
	 * which avoids a second registration and a doubled close dialog.
	 */
	FrameListener fl = new FrameListener(this);


	private Font arialFont = new Font("Arial", Font.PLAIN, 14);

	private NhbcLogoPanel topPanel = new NhbcLogoPanel();

	private Panel pDesc = new Panel();

	private Panel buttonPanel = new Panel();

	FlowLayout buttonPanelLayout = new FlowLayout();

	private Button butHelp = new Button("Help");
	private Button butContinue = new Button("Continue");

	public WelcomeScreen(boolean bldia) {
		// Builds the whole layout first; only the flag differs from the no-argument form.
		this();
		bldialogs = bldia;
	}

	public WelcomeScreen() {
		

		GridBagLayout welcomePanelLayout = new GridBagLayout();

		welcomePanelLayout.rowWeights = new double[] { 0.0, 0.0, 0.0 };
		welcomePanelLayout.rowHeights = new int[] { 7, 7, 7 };
		welcomePanelLayout.columnWeights = new double[] { 0.0 };
		welcomePanelLayout.columnWidths = new int[] { 7 };

		welcomePanel.setLayout(welcomePanelLayout);
		welcomePanel.setSize(new Dimension(405, 491));
		welcomePanel
				.setBackground(new java.awt.Color(255, 255, 255));
		welcomePanel.setForeground(new java.awt.Color(0, 0, 0));
		welcomePanel.setSize(new java.awt.Dimension(104, 71));

		
		

		setSize(WELCOME_SIZE);
		setTitle("NHBC Tree Calculator");

		topPanel.setSize(300, 80);
		welcomePanel.add(topPanel, new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 0, 0), 1, 0));
	
		topPanel.setSize(550, 80);
		topPanel.setLayout(null);
		topPanel.setBackground(new java.awt.Color(255, 255, 255));
		
		
		lblChapter.setLabel("NHBC Standards Chapter 4.2");
		
		lblChapter.setFont(new Font("Arial", Font.BOLD, 20));

		lblBuilding.setLabel("Building near trees\nElectronic foundation depth calculator\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n");
		lblBuilding.setAlignment(Label.CENTER);
		lblBuilding.setFont(new Font("Arial", Font.BOLD, 16));

		
	
		// Two rows in one column place the chapter heading above the building text.
		GridLayout pDescLayout = new GridLayout(2,1);
		pDescLayout.setColumns(1);
		pDescLayout.setRows(2);
		pDesc.setLayout(pDescLayout);
		pDesc.setBackground(new java.awt.Color(255, 255, 255));

		pDesc.add(lblChapter);
		lblChapter.setAlignment(Label.CENTER);
		
		pDesc.add(lblBuilding);

		welcomePanel.add(pDesc, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 1, 1));

		
		
		
		
		// Both dialogs are owned by the static frame. Their button listeners read the dialog
		// fields only when clicked, so these fields must be set before any click.
		buildFrame();
		diaSiteApecificAssessment = createDialogSiteSpecificAssessment();
		diaFoundationOrAdjacent = createDialogFoundationOrAdjacent();

		ActionListener alContinue = new ActionListener() {// Continue button
			public void actionPerformed(ActionEvent actionEvent) {
				// The frame is shown before the welcome window is hidden. The slope dialog is
				// modal and is shown last, so it appears over the frame.
				frame.setLocationRelativeTo(ws);
				frame.setVisible(true);
				if (hf != null) {
					hf.setVisible(false);
				}
				ws.setVisible(false);

				if (bldialogs) {
					diaFoundationOrAdjacent.setLocationRelativeTo(frame);
					diaFoundationOrAdjacent.setVisible(true);
				}
			}
		};

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// Disposes only this window; the static frame and its dialogs are untouched.
				dispose();
			}
		});

		buttonPanel
				.setBackground(new java.awt.Color(255, 255, 255));

		buttonPanel.setLayout(buttonPanelLayout);

		buttonPanel.add(butHelp);

		buttonPanel.add(butContinue);

		butHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				
				// Disposes of any earlier help window so that only the newly created one stays open.
				if(hf!=null)
				{
					hf.setLocationRelativeTo(ws);
					hf.dispose();
				}

				hf = new AHelpFrame("WelcomeScreenHelp");

				hf.setLocationRelativeTo(ws);
				hf.setVisible(true);
				

			}
		});

		butContinue.addActionListener(alContinue);

		welcomePanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));

		buttonPanelLayout.setVgap(15);

		add(welcomePanel);
		
		this.setResizable(true);
		
	}

	/**
	 * Stays null until Help is first pressed; Continue checks for null before hiding it.
	 */
	AHelpFrame hf = null;

	/**
	 * Adds fl on every call, so a caller that rebuilds the frame must remove fl first.
	 */
	public void buildFrame() {

		frame.addWindowListener(fl);
		
		frame.setLayout(new BorderLayout());
		frame.add(tabPan);
		frame.setTitle("Site details");
		frame.setSize(CalculatorFrame.WELCOME_SIZE);

	}

	/**
	 * Yes opens the assessment dialog on top of this one. No hides the dialog stored in the field,
	 * not the local one, which works because the constructor stores this return value there.
	 */
	public Dialog createDialogFoundationOrAdjacent() {

		Dialog dia = new Dialog(frame, "Please confirm", true);

		dia.setSize(350, 200);
		dia.setFont(new Font("Arial", Font.PLAIN, 12));

		Panel diagPanel = new Panel();
		diagPanel.setLayout(new BorderLayout());

		Button butNo = new Button("No");
		Button butYes = new Button("Yes");

		Panel pButtons = new Panel();
		pButtons.add(butNo);
		pButtons.add(butYes);

		butYes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				diaSiteApecificAssessment.setLocationRelativeTo(frame);
				diaSiteApecificAssessment.setVisible(true);
			}
		});
		
		butNo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				diaFoundationOrAdjacent.setLocationRelativeTo(frame);
				diaFoundationOrAdjacent.setVisible(false);
			}
		});

		AMultiLineLabel lblQuestion = new AMultiLineLabel();
		lblQuestion.setLabel("\n \n \nIs the foundation on or adjacent\nto sloping ground greater \nthan 1 in 7?");

		Panel pLabel = new Panel();

		pLabel.add(lblQuestion);

		diagPanel.add(pButtons, BorderLayout.CENTER);
		diagPanel.add(pLabel, BorderLayout.NORTH);

		dia.add(diagPanel);

		return dia;
	}

	/**
	 * No hides only this dialog, which leaves the slope question beneath it open. Yes ends the
	 * program at once.
	 */
	public Dialog createDialogSiteSpecificAssessment() {
		Dialog dia = new Dialog(frame, "Please confirm", true);
		Panel panDiag = new Panel();
		panDiag.setLayout(new BorderLayout());

		Button butNo = new Button("No");
		Button butYes = new Button("Yes");

		Panel pButtons = new Panel();
		pButtons.add(butNo);
		pButtons.add(butYes);

		AMultiLineLabel lblQuestion = new AMultiLineLabel();
		lblQuestion
				.setLabel("Site specific assessment is required as ground \nis sloping greater than 1in 7. \n \nFoundations should be designed by an Engineer. \n \nDo you wish to exit from the calculator?");
		lblQuestion.setFont(new Font("Arial", Font.PLAIN, 12));
		
		Panel pLabel = new Panel();
		pLabel.add(lblQuestion);

		panDiag.add(pButtons, BorderLayout.CENTER);
		panDiag.add(pLabel, BorderLayout.NORTH);

		dia.add(panDiag);

		dia.setSize(350, 200);

		butNo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				diaSiteApecificAssessment.setVisible(false);
			}
		});

		butYes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				System.exit(0);
			}
		});

		return dia;
	}

	/**
	 * Boolean.FALSE exactly matches the Boolean overload, so the empty constructor runs. Field
	 * initializers still create the dialogs and tab panel, but no layout or listeners are built.
	 */
	public static Object getGUIBuilderInstance() {

		return new WelcomeScreen(Boolean.FALSE);
	}

	/**
	 * Empty constructor used by getGUIBuilderInstance for GUI builder tools.
	 * @param initGUI
	 */
	public WelcomeScreen(Boolean initGUI) {
	}
	
	
	// handles closing of the site details frame: exit, restart or cancel
	static class FrameListener extends WindowAdapter {
		final WelcomeScreen welcome;

		FrameListener(WelcomeScreen screen) {
			welcome = screen;
		}

		/**
		 * Builds a fresh panel into the shared diaClose, in place of the last one, each time the
		 * frame's close box is used.
		 * The modal setVisible at the end blocks until a button hides the dialog.
		 */
		public void windowClosing(WindowEvent e) {
			welcome.diaClose.setSize(350, 200);
			welcome.diaClose.setLocationRelativeTo(frame);
			welcome.diaClose.setFont(new Font("Arial", Font.PLAIN, 12));

			Panel diagPanel = new Panel();
			diagPanel.setLayout(new BorderLayout());

			Button butRestart = new Button("Restart");
			Button butCancel = new Button("Cancel");
			Button butYes = new Button("Exit");

			Panel pButtons = new Panel();
			pButtons.add(butYes);
			pButtons.add(butCancel);
			pButtons.add(butRestart);

			// Exit ends the JVM directly without disposing any window.
			butYes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					System.exit(0);
				}
			});

			butRestart.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {


					// Detaching the listener first means dispose and the rebuild cannot trigger
					// this handler again. removeAll on both containers drops the old tab panel
					// before buildFrame adds the new one.
					frame.removeWindowListener(welcome.fl);
					welcome.diaClose.setVisible(false);
					frame.dispose();
					welcome.tabPan.removeAll();
					frame.removeAll();

					welcome.tabPan = new ATabPanel(frame);
					welcome.buildFrame();

					frame.setVisible(true);

					// This question comes from the new tab panel, not from this class, and is
					// shown whatever the dialogs flag holds.
					Dialog d = welcome.tabPan
							.createDialogFoundationOrAdjacent();
					d.setVisible(true);

				}
			});

			butCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					welcome.diaClose.setVisible(false);

				}
			});

			diagPanel.add(pButtons, BorderLayout.CENTER);

			AMultiLineLabel lblQuestion = new AMultiLineLabel();
			lblQuestion
					.setLabel("\n \n \nWould you like to exit or \nrestart the calculator?");

			Panel pLabel = new Panel();

			pLabel.add(lblQuestion);

			diagPanel.add(pLabel, BorderLayout.NORTH);

			// Clears the panel added by the previous close, so only one set of buttons and
			// listeners is live.
			welcome.diaClose.removeAll();
			welcome.diaClose.add(diagPanel);

			welcome.diaClose.setVisible(true);
		}
	}

}
