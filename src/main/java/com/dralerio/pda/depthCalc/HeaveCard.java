/*
 * Builds a read-only window that shows four heave-precaution values, which callers supply through
 * the four setters. The values sit in label and text-field rows on a grid-bag panel at the top of
 * the frame. Clicking a row label opens a help frame whose topic is that label's component name.
 * The Help and Heave Prec buttons open a general help topic and a heave image. Every handler
 * shares the hf and aif fields, so each new help or image window disposes of the previous one, and
 * Return or closing the window hides whichever are open.
 */
package com.dralerio.pda.depthCalc;

import com.dralerio.pda.awt.AGridBagPanel;
import com.dralerio.pda.awt.AHelpFrame;
import com.dralerio.pda.awt.AImageFrame;
import com.dralerio.pda.awt.AMultiLineLabel;
import com.dralerio.pda.awt.CalculatorFrame;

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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HeaveCard extends CalculatorFrame
{
    private AGridBagPanel gridBagPanel = new AGridBagPanel();
    /**
     * Cast to GridBagLayout so addRow can set constraints on each label and field directly;
     * construction fails with ClassCastException if the panel uses any other layout.
     */
    private GridBagLayout gridbag = (GridBagLayout) gridBagPanel.getLayout();
    /**
     * One constraints object is reused for every row; setConstraints copies its values, so
     * changing it later does not affect rows already added.
     */
    private GridBagConstraints c = new GridBagConstraints();
    private TextField txtTreesGoverningHeaveDesign=new TextField();
    private TextField txtCompressibleMaterialThickness=new TextField();
    private TextField txtPrecastConcrete=new TextField();
    private TextField txtTimber=new TextField();
    private Color activeColor = new Color(200, 200, 200);
    private Color butColor=new Color(255,255,255);
    /**
     * Holds this frame so the anonymous listeners can place child windows relative to it and hide
     * it.
     */
    Frame f;
    
    private AMultiLineLabel lblheader=new AMultiLineLabel("Heave precautions                   ");

    public HeaveCard(){
        super("Foundation details");
        f=this;
        this.setLayout(new BorderLayout());
        this.setSize(WELCOME_SIZE);
        this.setBackground(activeColor);
        this.setFont(new Font("Arial", Font.PLAIN, 12));
        // Fields are display-only: in this class their text is set only through the setters below,
        // and the white background keeps them from looking greyed out.
        txtTreesGoverningHeaveDesign.setEditable(false);
        txtTreesGoverningHeaveDesign.setBackground(butColor);
        txtCompressibleMaterialThickness.setEditable(false);
        txtCompressibleMaterialThickness.setBackground(butColor);
        txtPrecastConcrete.setEditable(false);
        txtPrecastConcrete.setBackground(butColor);
        txtTimber.setEditable(false);
        txtTimber.setBackground(butColor);

        // BOTH makes each label and field stretch to fill its grid cell; addRow applies these
        // constraints to every row.
        c.fill = GridBagConstraints.BOTH;
        lblheader.setFont(new Font("Arial", Font.BOLD, 12));
        
        // blank spacer rows above the header
         Label l1=new Label(" ");
         Label l2=new Label(" ");
         // The 40-point font gives each blank label a tall line height, which pushes the header
         // down the window.
         l1.setFont(new Font("Arial", Font.PLAIN, 40));
         l2.setFont(new Font("Arial", Font.PLAIN, 40));

      
     gridBagPanel.addComponent(l1, true);
     gridBagPanel.newRow();
     
     gridBagPanel.addComponent(l2,true);
     gridBagPanel.newRow();
        
        
        
        
        gridBagPanel.addComponent(lblheader);
        gridBagPanel.newRow();
        addRow("Trees governing heave design: ", txtTreesGoverningHeaveDesign,"txtTreesGoverningHeaveDesign");
        addRow("Compressible material thickness\n(mm) ", txtCompressibleMaterialThickness,"txtCompressibleMaterialThickness");
        // Unlike the other rows, this is a label with no text field, standing as a heading over
        // the precast concrete and timber rows that follow.
        AMultiLineLabel lblVoidDim=new AMultiLineLabel("Void dimension below ground\nfloors (mm)");
        lblVoidDim.setFont(new Font("Arial", Font.BOLD, 12));
        gridBagPanel.addComponent(lblVoidDim,true);
        lblVoidDim.addMouseListener(new MouseListener()
        {
            public void mouseEntered(MouseEvent e)
            {
               
            }
            public void mouseClicked(MouseEvent e)
            {
                // Dispose of any earlier help window first, so only the latest one stays open.
                if (hf!=null)hf.dispose();
                // The topic key is written out here because this label is not built by addRow and
                // has no component name to read back.
                hf=new AHelpFrame("txtVoiDimensionBelowGroundFloors");
                hf.setLocationRelativeTo(f);
                hf.setVisible(true);
            }
            public void mousePressed(MouseEvent e)
            {
                
            }
            public void mouseReleased(MouseEvent e)
            {
                
            }
            public void mouseExited(MouseEvent e)
            {
                
            }
        });
        gridBagPanel.newRow();
        addRow("Precast concrete:                      ", txtPrecastConcrete,"txtPrecastConcrete");
        addRow("Timber:                                       ", txtTimber,"txtTimber");
        
        
        
        
        
        
        Button butHeave=new Button("Heave Prec");
        Button butClose=new Button("Return");
        Button butHelp=new Button("Help");
        butClose.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Return only hides this frame and its child windows without disposing of them, so
                // the card can be shown again with its values intact.
                if (hf!=null)hf.setVisible(false);
                if (aif!=null)aif.setVisible(false);
                f.setVisible(false);
            }
        });
           
        butHeave.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Same single-window rule as help: the previous image frame is disposed of before a
                // new one replaces it.
                if (aif!=null)aif.dispose();
                aif=new AImageFrame("heave.gif","Heave precautions",HEAVE_IMAGE_SIZE);
                // Made non-resizable so the image keeps the size passed to the frame.
                aif.setResizable(false);
                aif.setLocationRelativeTo(f);
                aif.setVisible(true);
            }
        });
        
        
        
        butHelp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                if (hf!=null)hf.dispose();
                hf=new AHelpFrame("HeavePrecautionsScreen");
                hf.setLocationRelativeTo(f);
                hf.setVisible(true);

            }
            
            
        });
        Panel buttonPanel=new Panel();
        buttonPanel.add(butHelp);
        buttonPanel.add(butHeave);
        buttonPanel.add(butClose);
        // South keeps the buttons at the bottom of the BorderLayout, while the rows sit in North.
        add(buttonPanel,"South");
        
        
        this.add(gridBagPanel, "North");
        // Closing the window, unlike Return, also disposes of this frame; its child windows are
        // only hidden.
        this.addWindowListener(new WindowAdapter()
        {
           public void windowClosing(WindowEvent we)
           {
              if (hf!=null)hf.setVisible(false);
              if (aif!=null)aif.setVisible(false);
              f.setVisible(false);
              f.dispose();
           }
        });
    }

        
   /**
    * Both stay null until first opened; since each handler disposes of the old window before
    * opening a new one, at most one of each is open per card.
    */
   AImageFrame aif=null;    
   AHelpFrame hf=null;
    /**
     * Appends one row: a clickable multi-line label, the given text field beside it, then a new
     * grid row. txtName becomes the label's component name, which the click handler reads back as
     * the help topic; for example, clicking the thickness label opens help for
     * "txtCompressibleMaterialThickness".
     */
    private void addRow(String labelText, TextField rowTextField,String txtName)//creates a row of Textfields with a label at the beginning
    {
        
        AMultiLineLabel label = new AMultiLineLabel();
        label.setLabel(labelText);
        label.setName(txtName);
        label.addMouseListener(new MouseListener()
        {
            public void mouseEntered(MouseEvent e)
            {
            }
            public void mouseClicked(MouseEvent e)
            {
                if (hf!=null)hf.dispose();
                // Takes the topic from the clicked label itself, so every row built here opens its
                // own help entry.
                AMultiLineLabel l=(AMultiLineLabel)e.getSource();
                hf=new AHelpFrame(l.getName());
                hf.setLocationRelativeTo(f);
                hf.setVisible(true);
            }
            public void mousePressed(MouseEvent e)
            {
            }
            public void mouseReleased(MouseEvent e)
            {
            }
            public void mouseExited(MouseEvent e)
            {
            }
        });
        
        label.setMarginHeight(8);
        
        // Five columns sets only the field's preferred width; with fill BOTH the grid may still
        // stretch it.
        rowTextField.setColumns(5);
        gridbag.setConstraints(label, c);
        gridbag.setConstraints(rowTextField, c);
        
        
        
        
        gridBagPanel.addComponent(label, true);
        gridBagPanel.addComponent(rowTextField, false);
        gridBagPanel.newRow();
    }
    
    /**
     * Each setter shows its string exactly as given, with no formatting or checks.
     */
    public void setTreesGoverningHeaveDesign(String strValue){
        
        txtTreesGoverningHeaveDesign.setText(strValue);
    }
    
     public void setCompressibleMaterialThickness(String strValue){
        
        txtCompressibleMaterialThickness.setText(strValue);
    }
     public void setTimber(String strValue){
        
        txtTimber.setText(strValue);
    }
     public void setPrecastConcrete(String strValue){
        
        txtPrecastConcrete.setText(strValue);
    }
    
}
