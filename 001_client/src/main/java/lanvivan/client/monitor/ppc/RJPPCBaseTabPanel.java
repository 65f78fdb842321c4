package lanvivan.client.monitor.ppc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;

/**
 * The base panel for each tab panel of PPC Function Panel.
 */
public class RJPPCBaseTabPanel extends RJHihBasePanel implements RJHihDef{

    /**
     * Default layout of this panel; the gaps are set in the constructor, and the button row is
     * added to its SOUTH region.
     */
    private BorderLayout baseLayout = new BorderLayout();
    protected RJHihDataSupplier supplier;
    protected ActionListener listener;

    public static final int FUNC_BUTTON_WIDTH = 80;
    public static final int FUNC_BUTTON_HEIGHT = 24;
    public static final int RIGHT = 0;
    public static final int LEFT = 1;

    /**
     * Created lazily by the first addButton call and always begins holding dummyLabel.
     * buttonCreate reads it without a null check, so at least one addButton must come before
     * buttonCreate.
     */
    private Vector buttonVector = null;
    private JLabel dummyLabel; // dummy label to put a button in left side
    /**
     * Index where the next LEFT button is inserted. It starts before the dummy label, so LEFT
     * buttons keep their call order and stay ahead of the dummy.
     */
    private int dummyPosition = 0;

    public JPanel bottomPanel= null;
    private javax.swing.border.Border bottomBorder = BorderFactory.createEmptyBorder(2,0,2,0);
    private GridBagLayout bottomPanelLayout;
    private String title = "???";

    public boolean m_bClientStatusChangeFlag = false;

    public int m_nPPCControlMode = 0;       // Current PPC Control mode
    public boolean bPCBAbnoFlg = false;     // PCB Remove
    public boolean bPCBRecoveryFlg = false; // PCB Install

    public  JPanel CompoPanel = new JPanel();
    private BorderLayout CompoLayout = new BorderLayout();

    /**
     * the constructor of the Panel for each tab panel.
     * @param dataTransporter the data transporter.
     */
    public RJPPCBaseTabPanel(RJHihDataSupplier dataTransporter) {
        this(dataTransporter, null);
    }

    /**
     * the constructor of the Panel for each tab panel.
     * @param dataTransporter the data transporter.
     * @param listener the action listener.
     */
    public RJPPCBaseTabPanel(RJHihDataSupplier dataTransporter, ActionListener listener) {
        super(dataTransporter, listener);
        this.supplier = dataTransporter;
        this.listener = listener;

        this.setLayout(baseLayout);
        baseLayout.setHgap(8);
        baseLayout.setVgap(4);
        CompoPanel.setLayout(CompoLayout);
        CompoPanel.setOpaque(false);
    }

    public String getMainTitle() {
        return null;
    }

    public void setMainTitle(String maintitle) {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addExtra(JPanel extra) {
    }

    /**
     * Hook for sub classes to adjust the state of their components
     * depending on the given JTabbedPane. Does nothing by default.
     * @param tabbedPane
     */
    public void setEnabled(JTabbedPane tabbedPane) {
    }

    /**
     * check status of the current panel.
     * For example, the method returns true if some item has been value updated.
     * @return true if some item has been modified.
     * otherwize, return false.
     */
    public boolean chkSts() {
        // The supplier's parameter status is used only when m_DataControl is null; otherwise the
        // superclass result replaces it.
        boolean rc = supplier.paraChkSts();
        if(m_DataControl != null) {
            rc = super.chkSts();
        }
        return rc;
    }

    public JButton newButton(String name) {
        JButton btn = new RJcButton(name);
        btn.setActionCommand(name);
        btn.setName(name);
        Dimension size = btn.getPreferredSize();
        // The height is fixed at 24 whatever the text needs, while the width only grows: a label
        // that wants 60 wide gets 80, one that wants 110 keeps 110.
        size.height = FUNC_BUTTON_HEIGHT;
        if (size.width < FUNC_BUTTON_WIDTH) {
            size.width = FUNC_BUTTON_WIDTH;
        }
        // Setting the minimum as well as the preferred size stops GridBagLayout from shrinking the
        // button below 80x24 when space is short.
        btn.setPreferredSize(new Dimension(size.width, size.height));
        btn.setMinimumSize(new Dimension(size.width, size.height));
        return btn;
    }

    /**
     * adds a button on RIGHT or LEFT side.
     * @param button instance of JButton.
     * @param pos RIGHT for the right side, LEFT for the left side.
     * @see #RIGHT
     * @see #LEFT
     */
    public void addButton(JButton button, int pos) {
        if (buttonVector == null) {
            buttonVector = new Vector();
            dummyLabel = new JLabel();
            // The dummy label is the only non-button in the row. getConstraints gives it weightx
            // 1.0, so it soaks up the spare width and splits LEFT buttons from RIGHT ones.
            buttonVector.add(dummyLabel);
        }
        if (pos == RIGHT) {
            buttonVector.add(button);
        } else if (pos == LEFT) {
            // Inserting before the dummy places LEFT buttons after earlier LEFT buttons and ahead
            // of the dummy and every RIGHT button.
            buttonVector.add(dummyPosition, button);
            dummyPosition ++;
        }
    }

    public void buttonCreate() {
        // The bottom row is built only once, so buttons added after the first call never appear.
        if (bottomPanel ==null) {
            bottomPanel = new JPanel();
            bottomPanelLayout = new GridBagLayout();
            bottomPanel.setLayout(bottomPanelLayout);
            bottomPanel.setBorder(bottomBorder);
            Component comp;
            // Vector order becomes the grid column order: LEFT buttons, then the dummy, then RIGHT
            // buttons.
            Enumeration elements = buttonVector.elements();
            int i=0;
            while(elements.hasMoreElements()) {
                comp = (Component)elements.nextElement();
                bottomPanel.add(comp, getConstraints(comp, i));
                i++;
            }
            CompoPanel.add(bottomPanel,"East");
            this.add(CompoPanel,BorderLayout.SOUTH);
        }
    }

    private GridBagConstraints getConstraints(Component comp, int gridx) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        // Buttons get no weight, so all leftover width goes to the dummy label and the buttons
        // keep their preferred size.
        if (comp instanceof JButton) {
            gbc.weightx = 0.0;
        }
        gbc.weighty = 0.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        int addx = 8;
        // Column 0 gets no left inset, so the row starts flush; every later cell is spaced 8
        // pixels from the one before it.
        if (gridx == 0) {
            addx = 0;
        }
        gbc.insets = new Insets(0,addx,0,0);
        gbc.ipadx = 0;
        gbc.ipady = 0;
        return gbc;
    }

    /**
     * Is called when tab is changed at FuncPanel.
     * In the method, the status of the tab panel is checked, and if the status is modified,
     * a message box is displayed to ask the user whether to discard the changes.
     * If the user chooses OK, the changes are canceled and the tab may change.
     * Otherwise the user stays on the current tab.
     * @return true if the tab may be changed, false otherwise.
     */
    public boolean chgTab() {
        boolean returnValue = true;
        // A pending client status change asks for confirmation even when chkSts finds no edits.
        if (chkSts() || m_bClientStatusChangeFlag == true) {
            Object[] options = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
            int value = RJComDialog.show(this, supplier.getMessageP(110, 9107), 0, options, options[1]);
            supplier.putLog("[PPC]", "[BasePanel]", "RJPPCBaseTabPanel.chgTab() value="+value);
            // Index 0 is the OK option in the options array. Any other result, including Cancel or
            // closing the dialog, keeps the user on the current tab.
            if (value == 0) {
                supplier.Cancel();
                // The flag is cleared only after the edits are discarded, so the next tab change
                // does not ask again.
                m_bClientStatusChangeFlag = false;
                returnValue = true;
            } else {
                putLog("", "chgTab()", "back to tab.",1);
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * displays a message box and returns result of user operation.
     * @param msgNo message number.<br>
     * @param dialogType 0: OK and Cancel button is displayed <br>
     *         1: YES and NO button is displayed <br>
     *         2: YES, NO and Cancel button is displayed <br>
     *         other: a plain message is displayed <br>
     * @return result of the message box; 0 for a plain message.
     * @see RJComDialog
     */
    public int MsgBox(int msgNo, int dialogType) {
        int returnValue = 0;
        RJDataMsg message = supplier.getMessageP(5310, msgNo);
        Icon icon = message.getIconClass();
        String msg = RJComUty.CRconv(message.getMessage());
        switch(dialogType) {
            case 0 :
                returnValue = RJComUty.MessageBox(this, msg, "OK_CANCEL_OPTION", icon);
                break;
            case 1 :
                returnValue = RJComUty.MessageBox(this, msg, "YES_NO_OPTION", icon);
                break;
            case 2 :
                returnValue = RJComUty.MessageBox(this, msg, "YES_NO_CANCEL_OPTION", icon);
                break;
            default :
                // For other dialog types the message is shown without reading its result, so 0 is
                // returned.
                RJComUty.MessageBox(this, msg, icon);
        }
        return returnValue;
    }

    /**
     * get the border color from RJcGuide, using the window name.
     * @return pointer of the color instance.
     * @see lanvivan.client.com.RJcGuide
     */
    public java.awt.Color getBorderColor() {

        java.awt.Color color = RJcAbsGuideConst.stdBgClr;
        // getWindowName returns null here, so the standard background colour is used unless a
        // subclass supplies a name.
        if (getWindowName() != null) {
            color = RJcGuide.color(getWindowName() + "/"  + "BorderClr");
        }
        return color;
    }



    /**
     * get the unique name of the window.
     * @return the unique name of each window.
     */
    public String getWindowName() {
        return null;
    }

    /**
     * Perform When Initialize Button Operation
     * @param e ActionEvent
     */
    public void initialize_actionPerformed(ActionEvent e,int nMode)
    {
        // Mode 3 is used as the dialogType, which falls to the plain message case. Modes other
        // than 1 and 2 show no message but still run the reset below.
        if( nMode == 1 )
        {
            MsgBox(9329, 3);
        }
        else if( nMode == 2 )
        {
            MsgBox(9330, 3);
        }
        // Save for restore
        supplier.APCustom_backupSetList();

        supplier.SetPPCPriorityDefaultPortWWN(nMode);
    
        // Perform Set command
        int nErrorCode = apply(false);
        // The backup is cleared only on the failure path; after a successful apply it stays in the
        // supplier.
        if (nErrorCode == 0)
        {
            supplier.putLog("[PPC]", "[BasePanel]", "RJPPCBaseTabPanel.initialize_actionPerformed apply");
        }
        else
        {
            // Restore
            supplier.Cancel();
            supplier.APCustom_restoreSetList();
            supplier.APCustom_clearBackupSetList();
            supplier.putLog("[PPC]", "[BasePanel]", "RJPPCBaseTabPanel.initialize_actionPerformed apply cansel");
        }
    }

    /**
     * Check PCB Status
     * @return PCB status from the data supplier.
     */
    public int CheckPCBStatus()
    {
        int nRet = 0;
        nRet = supplier.CheckPCBStatus();
        return nRet;
    }

}
