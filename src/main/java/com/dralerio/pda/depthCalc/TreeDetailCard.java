/*
 * Collects up to nine trees for a foundation depth calculation, keeping each tree as a row of
 * strings in aUserTrees, and then hands those rows to CalcEngine. Add tree validates and saves the
 * tree on screen, then opens a blank row named "T" plus the next number. Clicking the tree-name
 * field lists the saved names, and choosing one fires the name's text listener, which loads that
 * row back into the fields. Choosing a species fills its defaults from DepthData unless
 * actionLoading says a stored row is being loaded. Next saves the current tree, runs CalcEngine
 * with the site array and writes the results into FoundationCard before switching to it.
 */
package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AGridBagPanel;
import com.dralerio.pda.awt.AHelpDialog;
import com.dralerio.pda.awt.AHelpFrame;
import com.dralerio.pda.awt.AListOfValues;
import com.dralerio.pda.awt.AMultiLineLabel;
import com.dralerio.pda.awt.ANumericKeypad;
import com.dralerio.pda.data.serial.DepthData;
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Uses a BorderLayout: a blank spacer at the top, the tree selector and grid form in the centre,
 * and the button row at the bottom.
 */
public class TreeDetailCard extends Panel {

  private TextField txtSpecies = new TextField();
  private TextField txtTreeGroup = new TextField();
  private TextField txtWaterDemand = new TextField();
  private TextField txtMatureHeight = new TextField();
  private TextField txtStatus = new TextField();
  private TextField txtActualHeight = new TextField();
  private TextField txtDistance = new TextField();
  private TextField txtNewTree = new TextField();
  private DepthData dd = new DepthData();
  /**
   * One row per tree, at index tree number minus one (T1 is row 0). Columns: 0 count, 1 name, 2
   * species, 3 group, 4 water demand, 5 mature height, 6 status, 7 actual height, 8 distance, 9
   * and 11 the two water demand values, 10 the group ID. Rows stay null until Add tree reaches
   * them.
   */
  private String aUserTrees[][] = new String[11][12];
  private AListOfValues lovTrees;
  private AListOfValues lovWaterDemand;
  private AListOfValues lovTreeGroup;
  private AListOfValues lovUserTrees;
  private AListOfValues lovStatus;
  private ANumericKeypad nkActualHeight;
  private ANumericKeypad nkMatureHeight;
  private ANumericKeypad nkDistance;
  private AGridBagPanel gridBagPanel = new AGridBagPanel();
  private GridBagLayout gridbag = (GridBagLayout) gridBagPanel.getLayout();
  private GridBagConstraints constraints = new GridBagConstraints();
  private ATabPanel tabPanelMain;
  private Frame frame;
  /**
   * Highest tree number issued so far. It only goes up, so a deleted tree keeps its row and number
   * and its name is never reused.
   */
  private int intTreeCount = 0;
  /**
   * Set when code changes the tree-name text, so that the name's text listener skips loading that
   * row once and then clears the flag.
   */
  private boolean bNewTree;
  private boolean bLoadTree;
  private boolean bAllowUpdate;
  private FoundationCard foundCard;
  private SiteDetailCard siteCard;
  /**
   * True while a stored species is being written back into the species field, so that the species
   * listener keeps the stored group, demand and heights instead of replacing them with species
   * defaults.
   */
  private boolean actionLoading;
  private boolean actionDefining;
  private CalcEngine calcEngine;

  public TreeDetailCard(ATabPanel tabPanel, Frame frameMain, FoundationCard crdFoundation, SiteDetailCard crdSite) {
    // Each picker writes its choice into the text field it is given. lovUserTrees starts with a
    // null list and is filled from aUserTrees by createUserTreeLov before it is shown.
    lovTrees = new AListOfValues(dd.getTreeSpeciesList(), txtSpecies, "Species");
    lovWaterDemand = new AListOfValues(dd.getWaterDemandList(), txtWaterDemand, "Water demand");
    lovTreeGroup = new AListOfValues(dd.getTreeGroupList(), txtTreeGroup, "Tree group");
    lovUserTrees = new AListOfValues(null, txtNewTree, "Tree");
    lovStatus = new AListOfValues(dd.getStatusList(), txtStatus, "Status");
    nkActualHeight = new ANumericKeypad(txtActualHeight, 0, "Actual height(m)");
    nkMatureHeight = new ANumericKeypad(txtMatureHeight, 0, "Mature height (m)");
    nkDistance = new ANumericKeypad(txtDistance, 1, "Distance to foundation (m)");
    foundCard = crdFoundation;
    siteCard = crdSite;
    frame = frameMain;
    bNewTree = false;
    bLoadTree = false;
    bAllowUpdate = false;
    this.setFont(new Font("Arial", Font.PLAIN, 12));
    constraints.fill = GridBagConstraints.BOTH;
    actionLoading = false;
    // The form stays locked until the first Add tree, which enables it through enableTextFields.
    disableTextFields();
    // No field can be typed into, so text arrives only from the pickers and keypads opened on
    // mouse release, or from this class's own code.
    txtNewTree.setEditable(false);
    txtSpecies.setEditable(false);
    txtTreeGroup.setEditable(false);
    txtWaterDemand.setEditable(false);
    txtMatureHeight.setEditable(false);
    txtStatus.setEditable(false);
    txtActualHeight.setEditable(false);
    txtDistance.setEditable(false);
    tabPanelMain = tabPanel;

    setLayout(new BorderLayout());
    // The third argument becomes the label's component name, and clicking the label opens the help
    // page keyed by that name.
    addRow("Species:                         ", txtSpecies, "txtSpecies");
    addRow("Tree group:                    ", txtTreeGroup, "txtTreeGroup");
    addRow("Water demand:              ", txtWaterDemand, "txtWaterDemand");
    addRow("Mature height (m):          ", txtMatureHeight, "txtMatureHeight");
    addRow("Status                             ", txtStatus, "txtStatus");
    addRow("Actual height (m):           ", txtActualHeight, "txtActualHeight");
    addRow("Dist. to foundation (m):    ", txtDistance, "txtDistance");
    Panel treeAddPanel = new Panel();
    Button butAddTree = new Button("Add tree");
    butAddTree.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent e) {
        actionLoading = false;
        // checkUserInput passes when the name is empty or deleted, so the first Add tree and an
        // Add tree after Delete are not blocked by the form's contents.
        if (TreeDetailCard.this.checkUserInput()) {
          // Only a live tree ("T1", "T10") is saved here; deleted names are neither validated
          // nor saved.
          if (isLiveTree(TreeDetailCard.this.txtNewTree.getText())) {
            TreeDetailCard.this.updateUserTree();
          }
          // treeCount() leaves out deleted rows, so deleting a tree frees a place toward the limit
          // of nine, as long as the array has a row left for the next name.
          if (TreeDetailCard.this.treeCount() == 9 || TreeDetailCard.this.intTreeCount == aUserTrees.length) {
            AHelpDialog d = new AHelpDialog("Max tree limit reached (9)", TreeDetailCard.this.frame, "User error");
            d.setVisible(true);
          } else {
            // Example: intTreeCount is 2 and T1 was deleted, so treeCount() is 1 and the check
            // passes; the count becomes 3, the name "T3" and row 2 is written.
            TreeDetailCard.this.intTreeCount++;
            TreeDetailCard.this.txtNewTree.setText("T" + TreeDetailCard.this.intTreeCount);
            // Stores the fields as they are at this moment. The fields are blanked on the next
            // line, and the row is rewritten from the form by updateUserTree on the next save.
            TreeDetailCard.this.addUserTree();
            TreeDetailCard.this.enableTextFields();
            TreeDetailCard.this.setBlankValues();
            TreeDetailCard.this.bNewTree = true;
          }
          TreeDetailCard.this.bLoadTree = false;
          TreeDetailCard.this.bAllowUpdate = false;
        }
      }

    });
    java.awt.Label lTree = new java.awt.Label("Tree:");
    lTree.setAlignment(Label.RIGHT);
    txtNewTree.setColumns(8);
    treeAddPanel.add(butAddTree);
    treeAddPanel.add(lTree);
    treeAddPanel.add(txtNewTree);
    java.awt.event.ActionListener alBack = new java.awt.event.ActionListener() {

      // Saves a live tree, closes every picker, the help frame and the summary, then shows the
      // site details card. No validation runs, so an incomplete tree is stored as it is.
      public void actionPerformed(java.awt.event.ActionEvent e) {
        if (isLiveTree(TreeDetailCard.this.txtNewTree.getText())) {
          TreeDetailCard.this.updateUserTree();
        }
        TreeDetailCard.this.setXVisible(false);
        if (TreeDetailCard.this.hf != null) {
          TreeDetailCard.this.hf.setVisible(false);
        }
        if (ts != null) {
          ts.setVisible(false);
        }
        TreeDetailCard.this.tabPanelMain.setSelectedCard("Card1", "Site details");
      }

    };
    java.awt.event.ActionListener alDone = new java.awt.event.ActionListener() {

      // Counts the live rows; deleted rows are skipped. Open popups are closed as soon as any
      // named row is found.
      public void actionPerformed(java.awt.event.ActionEvent e) {
        int i = 0;
        for (int j = 0; j < aUserTrees.length; j++) {
          if (aUserTrees[j][1] != null) {
            if (isLiveTree(aUserTrees[j][1])) {
              i++;
            }
            TreeDetailCard.this.setXVisible(false);
            if (TreeDetailCard.this.hf != null) {
              TreeDetailCard.this.hf.setVisible(false);
            }
            if (ts != null) {
              ts.setVisible(false);
            }
          }
        }
        if (i > 0){
          // Validates and saves the tree on screen so that CalcEngine sees its latest values; a
          // failed check stays on this card.
          if (checkUserInput()){
            i = 0;
            updateUserTree();
            // Rebuilt on every Next from the whole tree array, deleted rows included, and the site
            // card's array.
            calcEngine = new CalcEngine(aUserTrees, siteCard.getSiteArray());
            foundCard.setTreeGoverningDepthDesign(calcEngine.treeGoverningDepthDesign());
            // When these two depths compare equal, no tree governs the design, so the
            // governing-tree label is replaced by "n/a".
            if (calcEngine.getDoubleDepthWithCZReduction() == calcEngine.getDoubleMinFoundationDepthOutsideZOI()){
              foundCard.setTreeGoverningDepthDesign("n/a");
            }
            foundCard.setFoundationDepthWithoutClimate(calcEngine.getDepthWithoutCZReduction());
            foundCard.setFoundationDepthWithClimate((calcEngine.getDepthWithCZReduction()));
            String strMessageText = calcEngine.getResultMessage();
            // Both climate labels receive the same result message.
            foundCard.setLblClimateWith(calcEngine.getResultMessage());
            foundCard.setLblClimateWithout(calcEngine.getResultMessage());
            // The heave row is filled only when CalcEngine names governing trees, and is shown
            // only when the depth with climate is above 1.5: "1.8" shows it, "1.5" hides it.
            if (calcEngine.treesGoverningHeaveDesign().length() > 0) {
              foundCard.getHeaveCard().setTreesGoverningHeaveDesign(calcEngine.treesGoverningHeaveDesign());
              foundCard.getHeaveCard().setCompressibleMaterialThickness(calcEngine.getCompressibleMaterial());
              foundCard.getHeaveCard().setPrecastConcrete(calcEngine.getConcreteVoid());
              foundCard.getHeaveCard().setTimber(calcEngine.getTimberVoid());
              if (Double.parseDouble(foundCard.getFoundationDepthWithClimate()) > 1.5) {
                foundCard.setHeaveRowVisible(true);
              } else {foundCard.setHeaveRowVisible(false);}
            } else {
              foundCard.setHeaveRowVisible(false);
            }
            // A result message containing "than 2.5m" puts the foundation card into its
            // site-specific mode: fields and heave row hidden and the site-specific listener
            // added.
            if (strMessageText.indexOf("than 2.5m") == -1){
              foundCard.setLblClimateWithoutVisible(true);
              foundCard.displayFields();
            } else {
              foundCard.hideFields();
              foundCard.setLblClimateWithoutVisible(false);
              foundCard.setHeaveRowVisible(false);
              foundCard.addSiteSpecificActionListnener();
            }
            TreeDetailCard.this.tabPanelMain.setSelectedCard("Card3", "Foundation details");
          }
        } else {
          // Reached when no live rows exist, including when every added tree has been deleted.
          AHelpDialog d = new AHelpDialog("Please press ADD TREE to enter the first tree", TreeDetailCard.this.frame, "User error");
          d.setVisible(true);
        }
      }
    };
    java.awt.event.ActionListener alSummary = new java.awt.event.ActionListener() {

      // Saves a live tree first so the summary includes the latest edits. A new TreeSummary is
      // built from the array on each press and kept in ts, so that Back and Next can hide it.
      public void actionPerformed(java.awt.event.ActionEvent e) {
        if (isLiveTree(TreeDetailCard.this.txtNewTree.getText())) {
          TreeDetailCard.this.updateUserTree();
        }
        TreeDetailCard.this.setXVisible(false);
        ts = new TreeSummary(aUserTrees);
        ts.setLocationRelativeTo(TreeDetailCard.this.frame);
        ts.setVisible(true);
      }

    };
    java.awt.event.ActionListener alDeleted = new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent e) {
        // Only a live tree can be deleted; with none added yet there is nothing to delete.
        if (!isLiveTree(TreeDetailCard.this.txtNewTree.getText())) {
          return;
        }
        // Example: "T3" becomes "T3 - Deleted". updateUserTree reads the number before the first
        // space, so the renamed tree still writes row 2, and every later name check sees
        // "Deleted".
        TreeDetailCard.this.txtNewTree.setText(TreeDetailCard.this.txtNewTree.getText() + " - Deleted");
        // Keeps the name listener from reloading the row for the renamed text.
        TreeDetailCard.this.bNewTree = true;
        TreeDetailCard.this.disableTextFields();
        TreeDetailCard.this.updateUserTree();
      }

    };
    Panel buttonPanel = new Panel();
    Button butHelp = new Button("Help");
    Button butSummary = new Button("Summary");
    Button butDelete = new Button("Delete");
    Button butBack = new Button("Back");
    Button butContinue = new Button("Next");
    butHelp.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Only one help frame is kept; the previous one is disposed of before the next one opens.
        if (hf != null) {
          hf.dispose();
        }
        hf = new AHelpFrame("TreeScreenHelp");
        hf.setLocationRelativeTo(frame);
        hf.setVisible(true);
      }

    });
    butSummary.addActionListener(alSummary);
    butBack.addActionListener(alBack);
    butContinue.addActionListener(alDone);
    butDelete.addActionListener(alDeleted);
    buttonPanel.add(butHelp);
    buttonPanel.add(butSummary);
    buttonPanel.add(butDelete);
    buttonPanel.add(butBack);
    buttonPanel.add(butContinue);
    Panel topCenter = new Panel(new BorderLayout());
    Label topSpacer = new Label("  ");
    // A small blank label used as vertical padding above the form, so the card fits its frame.
    topSpacer.setFont(new Font("Arial", Font.PLAIN, 12));
    Panel bottomSpacerPanel = new Panel(new BorderLayout());
    Label bottomSpacer = new Label(" ");
    bottomSpacer.setFont(new Font("Arial", Font.PLAIN, 12));
    topCenter.add(treeAddPanel, "North");
    topCenter.add(gridBagPanel, "Center");
    topCenter.add(bottomSpacer, "South");
    add(topSpacer, "North");
    add(buttonPanel, "South");
    add(topCenter, "Center");

    txtNewTree.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
          // Saves the tree on screen before validating, so its edits are stored even if the check
          // fails and the list stays closed.
          TreeDetailCard.this.updateUserTree();
          if (TreeDetailCard.this.checkUserInput()) {
            TreeDetailCard.this.setXVisible(false);
            // The list is rebuilt from aUserTrees every time, so it shows trees added or deleted
            // since it was last opened.
            TreeDetailCard.this.createUserTreeLov();
            TreeDetailCard.this.lovUserTrees.setLocationRelativeTo(frame);
            TreeDetailCard.this.lovUserTrees.setVisible(true);
          }
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
    addMouseListeners();
    addTextListeners();
    // Locks the tree-name field until Add tree enables it along with the form.
    disableField(txtNewTree);
  }
  /**
   * The most recent summary window, or null before Summary is first pressed.
   */
  TreeSummary ts = null;
  AHelpFrame hfm = null;

  /**
   * Counts named rows whose name has no "Deleted". Example: "T1", "T2 - Deleted" and "T3" give 2.
   */
  private int treeCount() {
    int intNoTrees = 0;
    for (int i = 0; i < aUserTrees.length; i++) {
      if (aUserTrees[i][1] != null && aUserTrees[i][1].indexOf("Deleted") == -1) {
        intNoTrees++;
      }
    }
    return intNoTrees;
  }

  /**
   * A live tree is named "T" and its number ("T1" to "T11"); a deleted one has " - Deleted"
   * appended, and an empty name means no tree has been added yet.
   */
  private boolean isLiveTree(String strName) {
    return strName.length() > 1 && strName.indexOf("Deleted") == -1;
  }

  /**
   * Validates the current tree only when its name is a live name. Deleted or empty selections
   * always pass. Each failure shows a dialog and returns false at the first problem.
   */
  private boolean checkUserInput() {
    if (isLiveTree(txtNewTree.getText())) {
      if ((txtSpecies.getText().equals("")) || (txtTreeGroup.getText().equals(null))) {
        AHelpDialog d = new AHelpDialog("Please enter the SPECIES. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      if ((txtTreeGroup.getText().equals("")) || (txtTreeGroup.getText().equals(null))) {
        AHelpDialog d = new AHelpDialog("Please enter the TREE GROUP. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      if (txtWaterDemand.getText().equals("") || txtWaterDemand.getText().equals(null)) {
        AHelpDialog d = new AHelpDialog("Please enter the WATER DEMAND. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      // A mature height of "0" counts as missing, as well as an empty one.
      if (txtMatureHeight.getText().equals("0") || txtMatureHeight.getText().equals("")) {
        AHelpDialog d = new AHelpDialog("Please enter the MATURE HEIGHT. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      if (txtStatus.getText().equals("") || txtStatus.getText().equals(null)) {
        AHelpDialog d = new AHelpDialog("Please enter the STATUS. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      if ((txtActualHeight.getText().equals("")) || (txtActualHeight.getText().equals(null))) {
        AHelpDialog d = new AHelpDialog("Please enter the ACTUAL HEIGHT. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      // For Removed and Remaining trees a zero actual height is rejected. A Proposed tree may keep
      // "0", which the status listener sets.
      if ((txtStatus.getText().equals("Removed") || txtStatus.getText().equals("Remaining"))
          && (txtActualHeight.getText().equals("0") || txtActualHeight.getText().equals("0.0"))) {
        AHelpDialog d = new AHelpDialog("Please enter the ACTUAL HEIGHT. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      if ((txtStatus.getText().equals("Removed") || txtStatus.getText().equals("Remaining"))
          && (txtActualHeight.getText().equals("0") || txtActualHeight.getText().equals(""))) {
        AHelpDialog d = new AHelpDialog("Please enter the ACTUAL HEIGHT. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      // A zero or empty distance is rejected for Proposed and Remaining trees. The next check
      // covers every status, so a Removed tree passes with "0" or "0.0" but not with "0.00" or an
      // empty distance.
      if ((txtDistance.getText().equals("0.0") || txtDistance.getText().equals("") || txtDistance.getText().equals("0")) && (txtStatus.getText().equals("Proposed") || txtStatus.getText().equals("Remaining"))) {
        AHelpDialog d = new AHelpDialog("Please enter the DISTANCE TO FOUNDATION. ", frame, "User error");
        d.setVisible(true);
        return false;
      }
      if (txtDistance.getText().equals("0.00") || txtDistance.getText().equals("")) {
        AHelpDialog d = new AHelpDialog("Please enter the DISTANCE TO FOUNDATION", frame, "User error");
        d.setVisible(true);
        return false;
      }
      // Example: a Removed tree with mature height 20, actual height 8 (below 10) and distance 1.5
      // gets distance "2.0". The method returns false so the user sees the change, and the next
      // check passes because 2 is not below 2.
      if (txtStatus.getText().equals("Removed") && Double.parseDouble(txtActualHeight.getText()) < 0.5 * Double.parseDouble(txtMatureHeight.getText())
          && Double.parseDouble(txtDistance.getText()) < 2) {
        txtDistance.setText("2.0");
        AHelpDialog d = new AHelpDialog("For this case, the distance will be set to 2m.\n(Refer to chapter 4.2 D6-C)", frame, "User information");
        d.setVisible(true);
        return false;
      }
    }
    return true;
  }

  /**
   * Writes the new row at intTreeCount minus one, so it must run after the count has been
   * increased. Columns 9 to 11 are left empty until updateUserTree derives them.
   */
  private void addUserTree() {
    int i = intTreeCount - 1;
    aUserTrees[i][0] = String.valueOf(intTreeCount);
    aUserTrees[i][1] = txtNewTree.getText();
    aUserTrees[i][2] = txtSpecies.getText();
    aUserTrees[i][3] = txtTreeGroup.getText();
    aUserTrees[i][4] = txtWaterDemand.getText();
    aUserTrees[i][5] = txtMatureHeight.getText();
    aUserTrees[i][6] = txtStatus.getText();
    aUserTrees[i][7] = txtActualHeight.getText();
    aUserTrees[i][8] = txtDistance.getText();
    aUserTrees[i][9] = "";
    aUserTrees[i][11] = "";
    aUserTrees[i][10] = "";
  }

  /**
   * Walks the rows in order until the name matches, appending each name it passes to the tree
   * list. For a live tree it unlocks species, status, actual height and distance; group, demand
   * and mature height are left to the name and species listeners.
   */
  private void loadUserTreeData() {
    String strTree = txtNewTree.getText();
    if (aUserTrees.length > 0) {
      for (int i = 0; i < aUserTrees.length; i++) {
        String treeName = aUserTrees[i][1];
        if (treeName.equals(strTree)) {
          // Set only when the species text changes, as only then does the species listener run
          // and clear it.
          actionLoading = !txtSpecies.getText().equals(aUserTrees[i][2]);
          txtSpecies.setText(aUserTrees[i][2]);
          txtTreeGroup.setText(aUserTrees[i][3]);
          txtWaterDemand.setText(aUserTrees[i][4]);
          txtMatureHeight.setText(aUserTrees[i][5]);
          txtStatus.setText(aUserTrees[i][6]);
          txtActualHeight.setText(aUserTrees[i][7]);
          txtDistance.setText(aUserTrees[i][8]);
          if (treeName.indexOf("Deleted") == -1){
            enableField(txtSpecies);
            enableField(txtStatus);
            enableField(txtActualHeight);
            enableField(txtDistance);
          } else {
            disableTextFields();
          }
          break;
        } else {
          lovUserTrees.getList().add(aUserTrees[i][1]);
        }
      }
    }
  }

  /**
   * Saves the form into the row named by the tree-name field, overwriting all twelve columns. The
   * derived columns come from DepthData: the two water demand values for the chosen demand, and
   * the ID for the chosen group.
   */
  private void updateUserTree() {
    String strTree = txtNewTree.getText();
    // tree names start with "T<n>"; the number, up to any " - Deleted", selects the row
    strTree = strTree.substring(1).split(" ")[0];
    System.out.println(strTree);
    int i = Integer.parseInt(strTree);
    i--;
    aUserTrees[i][0] = String.valueOf(intTreeCount);
    aUserTrees[i][1] = txtNewTree.getText();
    aUserTrees[i][2] = txtSpecies.getText();
    aUserTrees[i][3] = txtTreeGroup.getText();
    aUserTrees[i][4] = txtWaterDemand.getText();
    aUserTrees[i][5] = txtMatureHeight.getText();
    aUserTrees[i][6] = txtStatus.getText();
    aUserTrees[i][7] = txtActualHeight.getText();
    aUserTrees[i][8] = txtDistance.getText();
    String straWaterDemandValues[] = dd.getWaterDemandValues(txtWaterDemand.getText());
    aUserTrees[i][9] = straWaterDemandValues[0];
    aUserTrees[i][11] = straWaterDemandValues[1];
    aUserTrees[i][10] = dd.getTreeGroupID(txtTreeGroup.getText());
  }

  /**
   * Clearing the species fires its listener with empty text, which only resets actionLoading.
   */
  private void setBlankValues() {
    txtSpecies.setText("");
    txtTreeGroup.setText("");
    txtWaterDemand.setText("");
    txtMatureHeight.setText("");
    txtStatus.setText("");
    txtActualHeight.setText("");
    txtDistance.setText("");
  }

  private void disableTextFields() {
    disableField(txtSpecies);
    disableField(txtTreeGroup);
    disableField(txtWaterDemand);
    disableField(txtMatureHeight);
    disableField(txtStatus);
    disableField(txtActualHeight);
    disableField(txtDistance);
  }

  private void enableTextFields() {
    enableField(txtSpecies);
    enableField(txtTreeGroup);
    enableField(txtWaterDemand);
    enableField(txtMatureHeight);
    enableField(txtStatus);
    enableField(txtActualHeight);
    enableField(txtDistance);
    enableField(txtNewTree);
  }

  /**
   * Resets the background to white after disabling, so locked fields keep the same look as the
   * others.
   */
  public void disableField(TextField txt) {
    txt.setEnabled(false);
    txt.setBackground(new Color(255, 255, 255));
  }

  public void enableField(TextField txt) {
    txt.setEnabled(true);
  }
  AHelpFrame hf = null;

  /**
   * Adds one label and field pair as a new row of the grid panel, both using the shared
   * constraints that fill their cells.
   */
  private void addRow(String labelText, TextField rowTextField, String txtName) {
    AMultiLineLabel label = new AMultiLineLabel();
    label.setLabel(labelText);
    label.setName(txtName);
    // Only one help frame is kept. The previous one is disposed of before the next one opens.
    label.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent e) {
      }

      public void mouseClicked(MouseEvent e) {
        if (hf != null) {
          hf.dispose();
        }
        AMultiLineLabel l = (AMultiLineLabel) e.getSource();
        hf = new AHelpFrame(l.getName());
        hf.setLocationRelativeTo(frame);
        hf.setVisible(true);
      }

      public void mousePressed(MouseEvent e) {
      }

      public void mouseReleased(MouseEvent e) {
      }

      public void mouseExited(MouseEvent e) {
      }
    });
    label.setMarginHeight(8);
    rowTextField.setColumns(12);
    gridbag.setConstraints(label, constraints);
    gridbag.setConstraints(rowTextField, constraints);
    gridBagPanel.addComponent(label, true);
    gridBagPanel.addComponent(rowTextField, false);
    gridBagPanel.newRow();
  }

  /**
   * Fills species defaults from DepthData: index 0 is the mature height, rounded to whole metres
   * ("17.6" gives 18); index 1 is the group and index 2 the water demand. The actual height starts
   * equal to the mature height, except that Proposed forces "0" and locks it. A known species then
   * locks group, demand and mature height; "Unknown" leaves them open for the user.
   */
  public void populateTreeLists(String tree) {
    if (!actionLoading) {
      String treeValues[] = dd.getTreeValues(tree);
      double dblMature = Double.parseDouble(treeValues[0]);
      int intMature = (int) Math.round(dblMature);
      String strMature = String.valueOf(intMature);
      if(txtNewTree.getText().indexOf("Deleted") > 0){
        disableField(txtSpecies);
      }
      txtTreeGroup.setText(treeValues[1]);
      txtMatureHeight.setText(strMature);
      txtWaterDemand.setText(treeValues[2]);
      txtActualHeight.setText(strMature);
      if (txtStatus.getText().equals("Proposed")) {
        txtActualHeight.setText("0");
        disableField(txtActualHeight);
      }
      if (!txtSpecies.getText().equals("Unknown")) {
        disableField(txtTreeGroup);
        disableField(txtWaterDemand);
        disableField(txtMatureHeight);
      }
    } else {
      // A stored row is being loaded, so its values are kept; only the locks for a known species
      // are applied, and the flag is cleared for the next species change.
      actionLoading = false;
      if (!txtSpecies.getText().equals("Unknown")) {
        disableField(txtTreeGroup);
        disableField(txtWaterDemand);
        disableField(txtMatureHeight);
      }
    }
  }

  public void addTextListeners() {
    txtNewTree.addTextListener(new java.awt.event.TextListener() {
      public void textValueChanged(TextEvent textevent) {
        // Runs only for name changes made by picking from the tree list. Changes made by Add tree
        // or Delete set bNewTree first and are skipped here.
        if (!TreeDetailCard.this.bNewTree) {
          TreeDetailCard.this.bLoadTree = true;
          TreeDetailCard.this.bAllowUpdate = false;
          TreeDetailCard.this.loadUserTreeData();
          // A deleted tree stays locked, and only an unknown species leaves group, water demand
          // and mature height for the user to set.
          if (isLiveTree(txtNewTree.getText())) {
            TreeDetailCard.this.enableField(txtSpecies);
            // startsWith also matches "Unknown ", the form the species listener stores.
            if (txtSpecies.getText().startsWith("Unknown")) {
              TreeDetailCard.this.enableField(txtTreeGroup);
              TreeDetailCard.this.enableField(txtWaterDemand);
              TreeDetailCard.this.enableField(txtMatureHeight);
            }
          }

        } else {
          TreeDetailCard.this.bNewTree = false;
        }
      }

    });
    txtStatus.addTextListener(new TextListener() {

      public void textValueChanged(TextEvent textevent) {
        // Proposed trees have no actual height yet, so it is forced to "0" and locked. For any
        // other status a zero or negative height is cleared and unlocked: changing Proposed to
        // Remaining empties the "0" so that a real height is asked for.
        if (txtStatus.getText().equals("Proposed")) {
          txtActualHeight.setText("0");
          disableField(txtActualHeight);
        } else {
          if (txtActualHeight.getText().length() > 0) {
            if (Integer.parseInt(txtActualHeight.getText()) <= 0) {
              txtActualHeight.setText("");
              enableField(txtActualHeight);
            }
          }
        }
      }

    });
    TextListener tlSpecies = new TextListener() {

      public void textValueChanged(TextEvent textevent) {
        // Choosing "Unknown" blanks the form and then writes "Unknown " with a trailing space.
        // That second change fires this listener again, and the space sends it to the last branch
        // instead of blanking the form again.
        if (TreeDetailCard.this.txtSpecies.getText().equals("Unknown")) {
          enableField(txtSpecies);
          enableField(txtTreeGroup);
          enableField(txtWaterDemand);
          enableField(txtMatureHeight);
          TreeDetailCard.this.setBlankValues();
          txtSpecies.setText("Unknown ");
        } else if (TreeDetailCard.this.txtSpecies.getText().length() > 0 & TreeDetailCard.this.txtSpecies.getText().equals("Unknown ") == false) {
          TreeDetailCard.this.populateTreeLists(TreeDetailCard.this.txtSpecies.getText());
        } else {
          // A blank or "Unknown " species loaded from a stored tree has no defaults to hold back.
          actionLoading = false;
        }
      }

    };
    txtSpecies.addTextListener(tlSpecies);
  }

  public void addMouseListeners() {
    txtTreeGroup.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      // Each field opens its own picker on mouse release, after setXVisible(false) has closed any
      // other open picker or keypad.
      public void mouseReleased(MouseEvent mouseevent) {
          TreeDetailCard.this.setXVisible(false);
          TreeDetailCard.this.lovTreeGroup.setLocationRelativeTo(frame);
          TreeDetailCard.this.lovTreeGroup.setVisible(true);
          TreeDetailCard.this.bAllowUpdate = true;
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
    txtWaterDemand.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
          TreeDetailCard.this.setXVisible(false);
          TreeDetailCard.this.lovWaterDemand.setLocationRelativeTo(frame);
          TreeDetailCard.this.lovWaterDemand.setVisible(true);
          TreeDetailCard.this.bAllowUpdate = true;
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
    txtSpecies.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
        TreeDetailCard.this.setXVisible(false);
          TreeDetailCard.this.lovTrees.setLocationRelativeTo(frame);
          TreeDetailCard.this.lovTrees.setVisible(true);
          TreeDetailCard.this.bAllowUpdate = true;
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
    txtStatus.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
        TreeDetailCard.this.setXVisible(false);
        TreeDetailCard.this.bAllowUpdate = true;
          TreeDetailCard.this.lovStatus.setLocationRelativeTo(frame);
          TreeDetailCard.this.lovStatus.setVisible(true);
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });


    txtActualHeight.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
        TreeDetailCard.this.setXVisible(false);
        TreeDetailCard.this.nkActualHeight.setLocationRelativeTo(frame);
        TreeDetailCard.this.nkActualHeight.setVisible(true);
        TreeDetailCard.this.bAllowUpdate = true;
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
    txtMatureHeight.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
        // Hides every popup and disposes this keypad, then shows it again at the frame.
        if (nkMatureHeight != null) {
          TreeDetailCard.this.setXVisible(false);
          nkMatureHeight.dispose();
        }
        nkMatureHeight.setLocationRelativeTo(frame);
        nkMatureHeight.setVisible(true);
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
    txtDistance.addMouseListener(new MouseListener() {

      public void mouseEntered(MouseEvent mouseevent) {
      }

      public void mouseClicked(MouseEvent mouseevent) {
      }

      public void mousePressed(MouseEvent mouseevent) {
      }

      public void mouseReleased(MouseEvent mouseevent) {
        if (nkDistance != null) {
          TreeDetailCard.this.setXVisible(false);
          nkDistance.dispose();
        }
        nkDistance.setLocationRelativeTo(frame);
        nkDistance.setVisible(true);
      }

      public void mouseExited(MouseEvent mouseevent) {
      }
    });
  }

  /**
   * Lists every named row in row order, deleted trees included, so a deleted tree can still be
   * opened and viewed while locked.
   */
  public void createUserTreeLov() {
    lovUserTrees.getList().removeAll();
    for (int i = 0; i < aUserTrees.length; i++) {
      String treeName = aUserTrees[i][1];
      if (treeName != null) {
        lovUserTrees.getList().add(aUserTrees[i][1]);
      }
    }
  }

  /**
   * Called with false before any popup opens and when leaving the card, so that at most one picker
   * or keypad is shown at a time.
   */
  public void setXVisible(boolean visible) {
    lovTrees.setVisible(visible);
    lovWaterDemand.setVisible(visible);
    lovTreeGroup.setVisible(visible);
    lovUserTrees.setVisible(visible);
    lovStatus.setVisible(visible);
    nkActualHeight.setVisible(visible);
    if (nkMatureHeight != null) {
      nkMatureHeight.setVisible(visible);
    }
    if (nkDistance != null) {
      nkDistance.setVisible(visible);
    }
  }
}
