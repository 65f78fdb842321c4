/*
 * Builds the center area of the port performance tab and wires its chart, tree, table and PPC
 * button together. The constructor creates the button or a blank label, a two-row control-mode
 * panel, and a scale strip of axis and detail controls above the port chart. It then builds the
 * port tree panel from the same controls and makes the table and tree each other's refresh target.
 * A button click opens the PPC dialog with the parent frame disabled; when the dialog reports
 * error level 0, the parent panel is reinitialized. init decides from the boot mode and the mode
 * flag whether the button is enabled.
 */
package lanvivan.client.monitor.performance.port;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.performance.RJHihPerfCenterCompo;
import lanvivan.client.monitor.performance.RJHihPerfCenterPanel;
import lanvivan.client.monitor.performance.RJHihPerfPPCTreePanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.client.monitor.ppc.RJPPCDialog;

public class RJHihPoCenterCompo
    extends RJHihPerfCenterCompo
{
    //
    // Combo box of Detail Selection in Chart Panel 
    //
    public static final String [] DetailItemsIO = new String [] {
        RJcGuide.text ("Port_LUN/DETAILCOMBO1"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO2"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO3"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO4"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO5"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO6"),
    };
    public static final String [] DetailItemsMB = new String [] {
        RJcGuide.text ("Port_LUN/DETAILCOMBO4"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO5"),
        RJcGuide.text ("Port_LUN/DETAILCOMBO6"),
    };

    /**
     * The mode label starts with the no-control text; caption and mode label are stacked in
     * m_CtrlModePanel, which createExtraCompo returns.
     */
    private JLabel m_CtrlModeLabel = new JLabel(RJcGuide.text ("Port_LUN/CTRL_MODE_NO_CONTROL"));
    private JLabel m_CtrlCaptionLabel = new JLabel(RJcGuide.text ("Port_LUN/CTRL_MODE_CAPTION"));
    private JPanel m_CtrlModePanel = null;

    /**
     * getCtrlStatus returns this value, and because the field is public it can also be set from
     * outside this class.
     */
    public int m_CtrlModeStatus = 0;

    //
    // Extra information
    //
    private RJPPCDialog PPCDialog = null;

    //
    // Guards against opening the dialog twice
    //
    private boolean openDialog = false;


    public RJHihPoCenterCompo (
        RJHihPerfCenterPanel parent,
        RJHihDataSupplier sup)
    {
        super (parent, sup);

        RJHihPerfTablePanel tabp = parent.getTablePanel ();
        // A real button exists only when the boot mode is not 1 and the user is an administrator;
        // otherwise a blank JLabel takes its place, so buttonCompo is never null when init calls
        // setEnabled.
        if (sup.getBootMode () != 1 && sup.isAdministrator ()) {
            buttonCompo = parent.newButton ("Port_LUN/PPC");
            // Starts disabled; init enables it later according to the boot mode and mode flag.
            buttonCompo.setEnabled (false);
            ((JButton) buttonCompo).addActionListener (new ActionListener () {
                public void actionPerformed (ActionEvent event) {
                    funcButton_actionPerformed (event);
                }
            });
        } else {
            buttonCompo = new JLabel ();
        }

        m_CtrlModePanel = new JPanel();

        m_CtrlModePanel.setOpaque(false);
        m_CtrlCaptionLabel.setOpaque(false);
        m_CtrlModeLabel.setOpaque(false);

        m_CtrlCaptionLabel.setFont (RJcConst.boldFont);
        m_CtrlModeLabel.setFont (RJcConst.boldFont);
        
        m_CtrlCaptionLabel.setHorizontalAlignment (SwingConstants.LEFT);
        m_CtrlModeLabel.setHorizontalAlignment (SwingConstants.RIGHT);

        // Two rows and one column with 3-pixel gaps put the caption above the mode label.
        GridLayout layout = new GridLayout(2, 1, 3, 3);
        m_CtrlModePanel.setLayout (layout);
        m_CtrlModePanel.add (m_CtrlCaptionLabel);
        m_CtrlModePanel.add (m_CtrlModeLabel);

        JCheckBox detailCheck;

        JPanel scalePanel = new JPanel ();
        scalePanel.setLayout (new GridBagLayout ());
        scalePanel.setBorder(BorderFactory.createEmptyBorder(0, 4, 4, 4));
        scalePanel.setOpaque(false);
        detailCheck = new JCheckBox (RJcGuide.text("Port_LUN/DETAILCHECK"));
        detailCheck.setOpaque(false);
        detailCheck.setEnabled(false);  // disable
        RJHihPortDetailComboBox detailCombo = new RJHihPortDetailComboBox ();
        RJHihPortChartAxisComboBox axisY = new RJHihPortChartAxisComboBox ();
        axisY.setEnabled (false);   // disable
        JLabel label1 = new JLabel (RJcGuide.text("Port_LUN/XAXISLABEL"));
        label1.setFont (RJcConst.boldFont);
        detailCheck.setFont(RJcConst.boldFont);
        
        detailCheck.setPreferredSize (new Dimension (100, 24));
        detailCheck.setName("Port_LUN/DetailCheck");
        detailCombo.setFont(RJcConst.normalFont);
        detailCombo.setPreferredSize (new Dimension (120, 24));
        detailCombo.setName ("Port_LUN/DetailCombo");
        
        // Chart Panel
        chartPanel = new RJHihPortChartPanel (axisY, detailCheck, detailCombo, tabp);
        // The detail combo starts with the IO item list and needs the chart panel it drives, so it
        // is filled only after chartPanel exists.
        detailCombo.setItems (DetailItemsIO, (RJHihPortChartPanel) chartPanel);
        detailCombo.setEnabled (false);

        JLabel fillerLabel = new JLabel ();
        // Grid columns 0 to 4 hold the X label, the Y axis combo, a filler, the detail check and
        // the detail combo; only the filler has weight 1.0, so it takes all extra width and pushes
        // the detail controls to the right.
        scalePanel.add (label1, new GridBagConstraints (
                0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets (0, 0, 0, 4), 0, 0));
        scalePanel.add (axisY, new GridBagConstraints (
                1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets (0, 0, 0, 0), 0, 0));
        scalePanel.add (fillerLabel, new GridBagConstraints (
                2, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets (0, 0, 0, 0), 0, 0));
        scalePanel.add (detailCheck, new GridBagConstraints (
                3, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets (0, 0, 0, 0), 0, 0));
        scalePanel.add (detailCombo, new GridBagConstraints (
                4, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets (0, 0, 0, 0), 0, 0));

        Border chartBorder = BorderFactory.createEmptyBorder(4, 0, 0, 0);
        chartPanel.setBorder (chartBorder);
        chartPanel.setOpaque(false);
        chartPanel.add (scalePanel, BorderLayout.NORTH);
        
        // Tree Panel
        treePanel = new RJHihPortTreePanel (
            sup,
            tabp,
            detailCombo,
            detailCheck,
            axisY,
            (RJHihPortChartPanel) chartPanel,
            this);
        treePanel.setTermPanel (parent.getTermPanel ());
        treePanel.setComboBox (getKindComboBox ());
        treePanel.setRangeComboBox (getRangeComboBox ());
        tabp.addComponent (detailCombo);
        tabp.addComponent (detailCheck);
        // Table and tree are each other's refresh target, so either one can trigger the other to
        // refresh.
        tabp.setRefreshTarget (treePanel);
        treePanel.setRefreshTarget (tabp);
        // Chart Panel
        chartPanel.init (sup);
        treePanel.setChart( chartPanel);
    }

    private void funcButton_actionPerformed (ActionEvent event)
    {
        supplier.putLog ("[Monitor]", "[Port]", "PPC Button actionPerformed start");
        // Clicks that arrive while the flag is set are ignored; the finally block clears the flag
        // even if opening throws, so the button does not stay blocked.
        if (openDialog == false) {
            try {
                openDialog = true;
                openDialog (event);
            } finally {
                openDialog = false;
            }
        }
    }

    private void openDialog (ActionEvent event)
    {
        // The frame is disabled while the dialog is built and shown and re-enabled in finally,
        // even on failure; this component is registered as the supplier's center compo before the
        // dialog is created.
        Frame frame = JOptionPane.getFrameForComponent (supplier.getParentPanel ());
        frame.setEnabled (false);

        try {
            supplier.setCenterCompo (this);
            PPCDialog = new RJPPCDialog (
                frame, supplier, 0,
                supplier.getBootMode () == 4);
            showDialog ();
        } finally {
        	 frame.setEnabled (true);
        }
    }

    public void init (boolean mode)
    {
        supplier.putLog ("[Monitor]", "[Port]", "RJHihPoCenterCompo.init start");
        //--------------------------------------------------------------
        // Set Button instance
        //--------------------------------------------------------------
        this.mode = mode;
        ((RJHihPerfPPCTreePanel) treePanel).setPPCButtonInstance (buttonCompo, mode);
        // Boot modes 1 and 2 always leave the button disabled; in any other mode the button
        // follows the mode flag.
        if (supplier.getBootMode() == 1 || supplier.getBootMode() == 2) {
            buttonCompo.setEnabled (false);
        }
        else {
            buttonCompo.setEnabled (this.mode);
        }
        // The tree initializes after the button instance and mode have been passed to it.
        treePanel.init ();
        supplier.putLog ("[Monitor]", "[Port]", "RJHihPoCenterCompo.init end");
    }

    public boolean getPPStatus() {
        // True when the supplier reports the PP_PPC option.
        return supplier.isPP (RJHihDef.PP_PPC);
    }

    public boolean isTabOption(){
        // Returns exactly what supplier.isPP(PP_MONITOR) returns.
        if(supplier.isPP (RJHihDef.PP_MONITOR)){
            return true;
        }else{
            return false;
        }
    }

    public int getCtrlStatus ()
    {
        final String HEADER = "getCtrlStatus";
        supplier.putLog("[Monitor]", "[Port]", HEADER + " start");

        // Logs the current value and returns it unchanged.
        supplier.putLog("[Monitor]", "[Port]", HEADER + ":" +
                 "m_CtrlModeStatus = " + m_CtrlModeStatus + " " + "end");

        return m_CtrlModeStatus;
    }

    public JComponent createExtraCompo () {
    	return m_CtrlModePanel;
    }

    public void showDialog(){
    	// PPCDialog must already be set by openDialog. After show returns, an error level of 0
    	// clears the supplier's center compo and reinitializes the parent with true, while the
    	// cursors are reset and the frame is re-enabled in every case.
    	PPCDialog.show();

    	if (PPCDialog.getErrorLevel () == 0) {
    		supplier.setCenterCompo (null);
    		parent.init (true);
    	}
    	RJCom.forceDefCursol (PPCDialog);
    	Frame frame = JOptionPane.getFrameForComponent (supplier.getParentPanel ());
    	frame.setEnabled (true);
    	RJCom.forceDefCursol (supplier.getParentPanel ());
    }
}
