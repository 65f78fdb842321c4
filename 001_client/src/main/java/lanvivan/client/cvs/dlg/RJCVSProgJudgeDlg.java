/*
 * Builds a small modal choice dialog with a message, two mutually exclusive radio buttons and an
 * OK button, and turns the user's pick into a status code. The constructor lays out the widgets,
 * but the radio labels are only filled in by show(mode), so show must run before getApplysts is
 * read. show sets the labels for mode 5 or 6 and preselects the first button. getApplysts then
 * compares the first button's label with the format text to tell which mode was offered.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.data.RJDataControl;

public class RJCVSProgJudgeDlg extends RJCVSDlg implements RJCVSMacro {

    /**
     * Groups both buttons so that selecting one clears the other; built in getJCenterPanel.
     */
    private ButtonGroup m_RdioGrp;
    private JRadioButton radio_A, radio_B;

    /**
     * Layout runs before super.init; any exception from either step is printed and the dialog is
     * left as built so far.
     */
    public RJCVSProgJudgeDlg(Frame parent, String sTitle) {
        super(parent, 300, 190, sTitle, null);
        try {
            jbInit();
            super.init(parent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RJCVSProgJudgeDlg(){
        this(null, "CVS/SelectionTitleLabel");
    }


    /**
     * The layout is added between setDoing(false) and setDoing(true).
     */
    private void jbInit() {
        super.setDoing(false);
        getContentPane().add(getJMainPanel(), null);
        super.setDoing(true);
    }

    private JPanel getJMainPanel(){
        JPanel jPanel= new JPanel();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(getMSGPanel(), BorderLayout.NORTH);
        jPanel.add(getJCenterPanel(), BorderLayout.CENTER);
        jPanel.add(getBtnPanel(), BorderLayout.SOUTH);
        return jPanel;
    }

    private JPanel getBtnPanel(){
        JPanel jPanel= new JPanel();
        FlowLayout flbtn = new FlowLayout();
        flbtn.setAlignment(FlowLayout.CENTER);
        jPanel.setLayout(flbtn);
        jPanel.add(getOKBtn(), null);
        return jPanel;
    }

    private JPanel getJCenterPanel(){
        JPanel jPanel= new JPanel();
        jPanel.setLayout(new BorderLayout());
        jPanel.add(getradio_A(), BorderLayout.NORTH);
        jPanel.add(getradio_B(), BorderLayout.CENTER);
        // The group is built only after getradio_A and getradio_B have run, because those calls
        // assign radio_A and radio_B, which are added here.
        m_RdioGrp = new ButtonGroup();
        m_RdioGrp.add(radio_A);
        m_RdioGrp.add(radio_B);
        return jPanel;
    }

    private JPanel getradio_A(){
    	JPanel jPanel= getComPanel();
    	jPanel.add(getradioA(), null);
        return jPanel;
    }
    
    private JRadioButton getradioA(){
        radio_A = new JRadioButton();
        return radio_A;
    }
    
    private JPanel getradio_B(){
    	JPanel jPanel= getComPanel();
    	jPanel.add(getQFLabel(), null);
        return jPanel;
    }
    
    private JRadioButton getQFLabel(){
        radio_B = new JRadioButton();
        return radio_B;
    }

    private JPanel getMSGPanel(){
        JPanel jPanel = getComPanel();
        jPanel.add(getJTitlePanel(), BorderLayout.CENTER);
        jPanel.add(getMSGLabel(), BorderLayout.SOUTH);
        return jPanel;
    }

    private JTextArea getMSGLabel(){
        JTextArea labelmsg = new JTextArea();
        // A width of 0 lets the enclosing layout choose the width, while the height stays at 30
        // pixels.
        labelmsg.setPreferredSize(new Dimension(0, 30));
        labelmsg.setFont(RJComFont.labelFont);
        labelmsg.setEditable(false);
        labelmsg.setForeground(RJcGuide.color("CVS/COMclrBlack"));
        labelmsg.setBackground(RJcGuide.color("CVS/COMclrLightGray"));
        // The message text comes from RJCom.getMsg with the data control and the two codes shown.
        labelmsg.setText(RJCom.getMsg(RJDataControl.getDataControl(), 3010, 69062).getMessage());
        labelmsg.setOpaque(false);
        return labelmsg;
    }


    /**
     * Returns 13 when the second button is selected. When the first is selected, it returns 5 if
     * its label is the format text and 6 otherwise. For example, after show(5) with the first
     * button kept, the label matches and the result is 5.
     */
    public int getApplysts() {
        int iStatus = 13;
        if (radio_A.isSelected())  {
            if (radio_A.getText().equals(RJcGuide.text("CVS/COM_FORMAT"))) {
                iStatus = 5;
            }
            else {
                iStatus = 6;
            }
        }
        return iStatus;
    }

    /**
     * Modes other than 5 and 6 leave both labels as they were. The first button is selected in
     * every case, so a fresh show never reports 13 unless the user switches.
     */
    public void show(int mode){
        switch (mode) {
        case 5:   // Format
            radio_A.setText(RJcGuide.text("CVS/COM_FORMAT"));
            radio_B.setText(RJcGuide.text("CVS/COM_PQF"));
            break;
        case 6:   // Shred
            radio_A.setText(RJcGuide.text("CVS/COM_SHURED"));
            radio_B.setText(RJcGuide.text("CVS/COM_PQF"));
            break;
        default:
            break;
        }
        radio_A.setSelected(true);
        super.show();
    }

}
