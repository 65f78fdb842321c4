/*
 * Shows the LDEVs of one VVOL group in a sortable four-column table inside a modal dialog, and
 * reports which button closed it as an int code. The caller builds the dialog, then calls
 * show(makeData), which stores the group, its copies, the SSID count and the attribute in fields,
 * fills the combo box and the table, and blocks until a button disposes the dialog. The combo box
 * lists the target group and its copies by name without the first three characters. Picking an
 * entry runs chgComb, which finds the matching group in m_PGInf or m_VVOLCopy and rebuilds the
 * table through createTableData and setTableInfo. Header clicks sort the table, and horizontal
 * scrolling resizes the header to the table width.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTable;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVLDEVInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;

/**
 * Detail dialog listing the LDEVs of the selected VVOL group.
 */

public class RJVirtualCVDetailDlg extends RJComModalDialog implements
        RJVirtualCVMacro {

    /** Message label */
    JTextArea m_MsgLabel = new JTextArea();

    /** Table listing the target volumes */
    RJComTable m_VVolList = new RJComTable();

    /** Combo box for selecting the VVOL group */
    JComboBox m_ExGroup_CombBox = new JComboBox();

    /** Label in front of the group combo box ("V" or "X") */
    JLabel m_ExGroup_RightLabel = new JLabel();

    /** Table cell renderer */
    RJComTblCRenderer m_TblRend = new RJComTblCRenderer();

    /** Table model */
    RJComEETableModel m_TblModel = new RJComEETableModel();

    /** Scroll pane holding the volume table */
    JScrollPane VVolScrollPane = new JScrollPane();

    /** Horizontal scroll bar; its changes resize the table header */
    JScrollBar VVolTbl_bar = null;

    /********** Column widths **********/

    final int[] OTHER_COLUMN_SIZE = { 80, 75, 115, 90 };

    /**
     * Preferred width that setTableInfo gives the last column in place of its entry in
     * OTHER_COLUMN_SIZE. The header's initial width in jbInit also leaves out the last entry of
     * OTHER_COLUMN_SIZE.
     */
    final int CULDEV_COLUMN_SIZE = 70;

    /** Data controller */
    RJDataControl m_dataCtl;

    /** Target PG data */
    RJVirtualCVPGInf m_PGInf;

    /** Return code of the dialog */
    private int m_chkDlg;

    /** Number of SSIDs */
    private int m_SSIDData;

    /** VVOL copies */
    ArrayList m_VVOLCopy;

    /** Set once the dialog has been shown */
    boolean m_showFlg = false;

    /** Target attribute */
    int m_Attr;

    /** Cell alignment: left */
    static final int ARRANGE_LEFT = 0;

    /** Cell alignment: center */
    static final int ARRANGE_CENTER = 16;

    /** Cell alignment: right */
    static final int ARRANGE_RIGHT = 32;

    /** Sort attribute: string */
    static final int SORT_STRING = 0;

    /** Constructor
     * 
     * @param frame
     *            parent frame
     * @param dataCtl
     *            data controller */
    public RJVirtualCVDetailDlg(Frame frame, RJDataControl dataCtl) {
        // Any exception from building the components is passed on to the caller as an unchecked
        // exception.
        super(frame, RJComDef.DlgTitle, true);
        // Fields are set before jbInit, and the size is set inside jbInit before the location is
        // computed from it.
        try {
            m_dataCtl = dataCtl;

            jbInit(frame);
        } catch (Exception ex) {
            // Checked exceptions from jbInit are wrapped, so callers of the constructor need not
            // catch Exception.
            throw new IllegalStateException(ex);
        }
    }

    /** Builds the dialog components
     * 
     * @param frame
     *            parent frame
     * @throws Exception
     *             on failure */
    private void jbInit(Frame frame) throws Exception {
        // The size must be set before calcDialogLocation runs, because the centering arithmetic
        // reads getSize(); with a zero size the dialog's top-left corner would sit at the centre
        // instead.
        setSize(600, 630);
        setResizable(false);

        // Window events are not delivered to this dialog
        disableEvents(AWTEvent.WINDOW_EVENT_MASK);

        // Together with the disabled window events, the close box does nothing, so the dialog
        // closes only through Back, OK or Cancel, each of which sets m_chkDlg first.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        setLocation(calcDialogLocation());

        JPanel MainPanel = new JPanel();

        // Buttons
        JButton Back_Button = new JButton();
        JButton OK_Button = new JButton();
        JButton Cancel_Button = new JButton();

        JLabel DetailUnderLabel = new JLabel();

        JPanel DetailPanel = new JPanel();

        // Title
        JLabel DetailTitleLabel = new JLabel();

        JPanel DetailTitlePanel = new JPanel();

        // Colors
        Color UnderLColor = RJVirtualCVGuidance.COMclrBlack.getColor();

        RJVirtualCVGuidance.COMclrWhite.getColor();

        Color LBackColor = RJVirtualCVGuidance.COMclrLightGray.getColor();

        Color TitlePColor = RJVirtualCVGuidance.COMclrEspBlue1.getColor();

        Color DetailPColor = RJVirtualCVGuidance.COMclrEspBlue2.getColor();

        DetailTitleLabel.setText(RJVirtualCVGuidance.DETAILDLGTITLEPANEL
                .getGuidance());
        DetailTitleLabel.setFont(RJComFont.dlgTitleFont);
        DetailTitleLabel.setForeground(UnderLColor);

        DetailTitlePanel.setBackground(TitlePColor);

        // All components use absolute bounds, because MainPanel and DetailPanel have null layouts.
        DetailTitlePanel.setBounds(new Rectangle(4, 10, 12, 24));

        DetailTitleLabel.setBounds(new Rectangle(24, 10, 240, 24));

        // Message label
        m_MsgLabel.setFont(RJComFont.itemFont);
        m_MsgLabel.setBounds(new Rectangle(120, 50, 410, 70));
        m_MsgLabel.setEditable(false);
        m_MsgLabel.setForeground(UnderLColor);
        m_MsgLabel.setOpaque(false);
        m_MsgLabel.setSelectedTextColor(UnderLColor);
        m_MsgLabel.setSelectionColor(LBackColor);
        m_MsgLabel.setFont(RJComFont.labelFont);

        // VVOL group label
        DetailUnderLabel.setText(RJVirtualCVGuidance.DETAILDLGVVOLGROUP
                .getGuidance());
        DetailUnderLabel.setFont(RJComFont.labelFont);
        DetailUnderLabel.setForeground(UnderLColor);

        DetailUnderLabel.setBounds(new Rectangle(70, 130, 100, 24));

        // "V" or "X"
        m_ExGroup_RightLabel.setFont(RJComFont.labelFont);
        m_ExGroup_RightLabel.setForeground(UnderLColor);

        m_ExGroup_RightLabel.setBounds(new Rectangle(170, 130, 10, 24));

        // Group combo box
        m_ExGroup_CombBox.setBounds(new Rectangle(180, 130, 90, 24));
        m_ExGroup_CombBox.setForeground(UnderLColor);

        // This placeholder is added before the action listener exists, so adding it fires no
        // chgComb; show clears it before the dialog is displayed.
        m_ExGroup_CombBox.addItem("1-1");
        // Changing the selection reloads the table
        m_ExGroup_CombBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                // The listener fires on user selection and also when show changes the items, so
                // chgComb can run before the dialog is visible.
                chgComb();
            }
        });

        // Detail panel
        DetailPanel.setBounds(new Rectangle(70, 160, 460, 280));
        DetailPanel.setBackground(DetailPColor);
        DetailPanel.setLayout(null);

        VVolScrollPane.setBackground(LBackColor);
        VVolScrollPane.setBounds(new Rectangle(4, 4, 452, 272));
        // The table is placed in the viewport so that the scroll pane supplies both scroll bars
        // and the header.
        VVolScrollPane.getViewport().add(m_VVolList, null);

        // Resize the table header whenever the horizontal bar moves
        VVolTbl_bar = VVolScrollPane.getHorizontalScrollBar();
        VVolTbl_bar.setValue(0);

        VVolScrollPane.getHorizontalScrollBar().addAdjustmentListener(
                new AdjustmentListener() {
                    public void adjustmentValueChanged(final AdjustmentEvent e) {
                        // Each move of the horizontal bar stretches the header to the current
                        // table width, keeping the header and the columns aligned while scrolling.
                        tblHeadValueChanged();
                    }
                });

        JTableHeader tblHeader = m_VVolList.getTableHeader();
        // Columns cannot be moved
        tblHeader.setReorderingAllowed(false);
        Dimension d = tblHeader.getPreferredSize();
        // The header keeps a fixed height of 16 pixels, and its width is rebuilt from the column
        // sizes below.
        d.height = 16;
        d.width = 0;

        // Initial header width is the sum of all but the last column width
        for (int i = 0; i < (OTHER_COLUMN_SIZE.length - 1); i++) {
            // The loop stops one short of the array end, so with { 80, 75, 115, 90 } the width is
            // 80 + 75 + 115 = 270.
            d.width += OTHER_COLUMN_SIZE[i];
        }
        tblHeader.setPreferredSize(d);
        tblHeader.addMouseListener(new MouseAdapter() {
            /** Sorts on header click */
            public void mouseClicked(final java.awt.event.MouseEvent e) {
                // Sorting is driven from header clicks, not from a row sorter on the table.
                tblHeaderClicked(e);
            }
        });

        DetailPanel.add(VVolScrollPane);

        // Back button
        Back_Button.setText(RJVirtualCVGuidance.DETAILDLGBACKBTN.getGuidance());
        Back_Button.setToolTipText(RJVirtualCVGuidance.DETAILDLGBACKBTNTP
                .getGuidance());
        Back_Button.setFont(RJComFont.buttonFont);
        Back_Button.setForeground(UnderLColor);
        Back_Button.setBackground(LBackColor);

        Back_Button.setBounds(new Rectangle(295, 520, 90, 24));

        Back_Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Back_Click(e);
            }
        });

        // OK button
        OK_Button.setText(RJVirtualCVGuidance.DETAILDLGOKBTN.getGuidance());
        OK_Button.setToolTipText(RJVirtualCVGuidance.DETAILDLGOKBTNTP
                .getGuidance());
        OK_Button.setFont(RJComFont.buttonFont);
        OK_Button.setForeground(UnderLColor);
        OK_Button.setBackground(LBackColor);

        OK_Button.setBounds(new Rectangle(395, 520, 90, 24));

        OK_Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OK_Click(e);
            }
        });

        // Cancel button
        Cancel_Button.setText(RJVirtualCVGuidance.DETAILDLGCANCELBTN
                .getGuidance());
        Cancel_Button.setToolTipText(RJVirtualCVGuidance.DETAILDLGCANCELBTNTP
                .getGuidance());
        Cancel_Button.setFont(RJComFont.buttonFont);
        Cancel_Button.setForeground(UnderLColor);
        Cancel_Button.setBackground(LBackColor);

        Cancel_Button.setBounds(new Rectangle(495, 520, 90, 24));

        Cancel_Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Cancel_Click(e);
            }
        });

        // The panel matches the dialog's 600 x 630 size, and the dialog is not resizable, so the
        // fixed bounds below stay valid.
        MainPanel.setSize(600, 630);
        MainPanel.setLayout(null);

        MainPanel.setBackground(RJVirtualCVGuidance.DETAILDLGBASEPANEL
                .getColor());

        MainPanel.add(DetailTitlePanel);
        MainPanel.add(DetailTitleLabel);

        MainPanel.add(m_MsgLabel);

        MainPanel.add(DetailUnderLabel);

        MainPanel.add(m_ExGroup_RightLabel);
        MainPanel.add(m_ExGroup_CombBox);

        MainPanel.add(DetailPanel);

        MainPanel.add(Back_Button);
        MainPanel.add(OK_Button);
        MainPanel.add(Cancel_Button);

        getContentPane().add(MainPanel, null);

        // Empty table
        clearTbl();

    }

    /** Shows the dialog
     * 
     * @param makeData
     *            VVOL creation data
     * @return dialog return code */
    public int show(RJVirtualCVMakeData makeData) {
        // m_PGInf and m_VVOLCopy are assigned before the combo box is changed. Removing and adding
        // items can change the selection and fire chgComb, which reads both fields.
        m_showFlg = true;
        m_PGInf = makeData.getSetData();

        m_SSIDData = makeData.getSetSSID().size();

        m_VVOLCopy = makeData.getSetVVOLCOPY();

        m_Attr = makeData.getAttribute();

        if (m_Attr == 1) {
            m_ExGroup_RightLabel.setText("V");
        } else {
            m_ExGroup_RightLabel.setText("X");
        }

        // Fill the combo box with the target group and its copies
        m_ExGroup_CombBox.removeAllItems();

        // The displayed name is the group name without its first three characters, so a name such
        // as "ABC12" shows as "12". A name shorter than three characters makes substring throw.
        String groupname = m_PGInf.sPGName.substring(3, m_PGInf.sPGName
                .length());
        m_ExGroup_CombBox.addItem(groupname);
        // Copies are listed after the target group in list order, with the same three-character
        // trim. chgComb matches against these trimmed names.
        for (int i = 0; i < m_VVOLCopy.size(); i++) {
            RJVirtualCVPGInf nextPGInf = (RJVirtualCVPGInf) m_VVOLCopy.get(i);
            groupname = nextPGInf.sPGName
                    .substring(3, nextPGInf.sPGName.length());
            m_ExGroup_CombBox.addItem(groupname);
        }
        // The table and message are filled only when the target PG is flagged with setChk.
        // Otherwise the table holds whatever the combo box events above loaded.
        if (m_PGInf.setChk) {
            createTableData(makeData.getSetData());
            setMsg();
        }
        // Because the dialog is modal, super.show() blocks until a button handler calls dispose.
        // Only after that is m_chkDlg read and returned.
        super.show();
        // The code is 3 or 4 for Back, 7 for OK and 6 for Cancel. It keeps its previous value (0
        // on first use) if no button set it.
        return m_chkDlg;

    }

    /** Builds the table rows from the LDEVs of a PG
     * 
     * @param pgInf
     *            PG data */
    private void createTableData(RJVirtualCVPGInf pgInf) {
        Object[] columnNam = { RJVirtualCVGuidance.DITAILTBLHEAD[0].getGuidance(),
                RJVirtualCVGuidance.DITAILTBLHEAD[1].getGuidance(),
                RJVirtualCVGuidance.DITAILTBLHEAD[2].getGuidance(),
                RJVirtualCVGuidance.DITAILTBLHEAD[3].getGuidance() };
        // Each LDEV in the PG's list becomes one row, so an empty list yields a table with headers
        // and no rows.
        ArrayList pgData = pgInf.m_LDEVList;

        int rows = pgData.size();

        RJComCellDat[][] rowdata = new RJComCellDat[rows][columnNam.length];

        // Same number in every row
        String libNo = pgInf.sPGName + "-(1)";

        for (int prLib = 0; prLib < pgData.size(); prLib++) {
            RJVirtualCVLDEVInf vvolInf = (RJVirtualCVLDEVInf) pgData
                    .get(prLib);

            rowdata[prLib][0] = new RJComCellDat(libNo, 0, ARRANGE_LEFT, 30);
            // The sort attribute tells RJComTableSorterEx how to compare a column: SORT_STRING for
            // text, 1 for the first column, and 2 for capacity, which compares the separate sort
            // value instead of the display text.
            rowdata[prLib][0].setSortAttr(1);

            rowdata[prLib][1] = new RJComCellDat(vvolInf.sEMU, 0, ARRANGE_CENTER);
            rowdata[prLib][1].setSortAttr(SORT_STRING);

            rowdata[prLib][2] = new RJComCellDat(vvolInf.sCapacity, 0,
                    ARRANGE_RIGHT);

            // Capacity sorts by value
            rowdata[prLib][2].setSortValue(vvolInf.getLSortCapacity(prLib));
            rowdata[prLib][2].setSortAttr(2);

            rowdata[prLib][3] = new RJComCellDat(vvolInf.sLDKCCULDEVName, 0,
                    ARRANGE_CENTER);
            rowdata[prLib][3].setSortAttr(SORT_STRING);

        }

        // A new model is installed on each call, replacing any rows from a previously selected
        // group.
        setTableInfo(rowdata, columnNam);
    }

    /** Sets the message text */
    private void setMsg() {
        // The message is looked up in the data controller's change table by the two fixed numbers
        // and shown in the read-only text area.
        RJDataMsg workmsg = m_dataCtl.getChangeTbl()
                .getMessage(3210, 59501);

        m_MsgLabel.setText(workmsg.getMessage());
    }

    /** Clears the table */

    private void clearTbl() {
        Object[] columnNam = { RJVirtualCVGuidance.DITAILTBLHEAD[0].getGuidance(),
                RJVirtualCVGuidance.DITAILTBLHEAD[1].getGuidance(),
                RJVirtualCVGuidance.DITAILTBLHEAD[2].getGuidance(),
                RJVirtualCVGuidance.DITAILTBLHEAD[3].getGuidance() };

        // A zero-by-zero cell array gives zero rows, while columnNam still supplies four headers.
        setTableInfo(new RJComCellDat[0][0], columnNam);

    }

    /** Sets the table data
     * 
     * @param rowdata
     *            row data
     * @param columnNam
     *            column names */
    private void setTableInfo(RJComCellDat[][] rowdata, Object[] columnNam) {
        // A fresh model replaces the old one, and the JTable rebuilds its columns from it. That is
        // why renderers and widths are reapplied after setModel.
        RJComEETableModel initrowdata = new RJComEETableModel();

        initrowdata.setColumnCount(columnNam.length);

        // setDataVector below replaces the rows and columns just set here.
        initrowdata.setRowCount(rowdata.length);

        initrowdata.setDataVector(rowdata, columnNam);

        m_VVolList.setModel(initrowdata);

        DefaultTableColumnModel colModel = (DefaultTableColumnModel) m_VVolList
                .getColumnModel();

        TableColumn tc = null;
        for (int i = 0; i < columnNam.length; i++) {
            // The column model is indexed by position, and OTHER_COLUMN_SIZE has four entries, so
            // columnNam must not have more than four names.
            tc = colModel.getColumn(i);
            tc.setCellRenderer(m_TblRend);
            tc.setPreferredWidth(OTHER_COLUMN_SIZE[i]);
        }
        // Last column is fixed-width
        if (tc != null) {
            // After the loop, tc is the last column. It is made fixed and narrowed from 90 to 70.
            // tc stays null only when there are no columns.
            tc.setResizable(false);
            tc.setPreferredWidth(CULDEV_COLUMN_SIZE);
        }

    }

    /** Matches the header width to the table width */
    private void tblHeadValueChanged() {
        JTableHeader head = m_VVolList.getTableHeader();
        Dimension viewTblsize = m_VVolList.getSize();
        Dimension headSize = head.getPreferredSize();
        // Before the table is laid out its width is 0, and the header then keeps the width set in
        // jbInit.
        if (viewTblsize.width > 0) {
            headSize.width = viewTblsize.width;
            head.setPreferredSize(headSize);
        }
    }

    /** Sorts the table on a header click
     * 
     * @param e
     *            mouse event */
    void tblHeaderClicked(final java.awt.event.MouseEvent e) {
        int xPos = e.getX();
        e.getY();

        JTable tbl = ((JTableHeader) e.getSource()).getTable();
        // getColumnIndexAtX gives -1 for a click right of the last column. That -1 passes through
        // the conversion unchanged and is skipped below.
        int id = tbl.getColumnModel().getColumnIndexAtX(xPos);
        id = tbl.convertColumnIndexToModel(id);

        // Only single clicks sort; the second click of a double click has a click count of 2 and
        // is ignored.
        if (e.getClickCount() == 1 && id != -1) {

            // A new sorter is built on every click, so the only state carried between clicks is
            // whatever it keeps in the table or its cells.
            RJComTableSorterEx sorter = new RJComTableSorterEx(tbl, true);
            sorter.Sort(id);
        }
    }

    /** Back button */
    private void Back_Click(ActionEvent e) {
        // Back returns 4 when the creation data held at least one SSID and 3 otherwise. m_SSIDData
        // is the size of the SSID list captured in show.
        if (m_SSIDData > 0) {
            m_chkDlg = 4;
        } else {
            m_chkDlg = 3;
        }
        dispose();
    }

    /** OK button */
    private void OK_Click(ActionEvent e) {
        // Each button handler stores its code before dispose, because dispose is what lets the
        // blocked show call return.
        m_chkDlg = 7;
        dispose();
    }

    /** Cancel button */
    private void Cancel_Click(ActionEvent e) {

        m_chkDlg = 6;
        dispose();
    }

    /** Computes a centered dialog location */
    protected Point calcDialogLocation() {
        Point defaultlocation = null;

        Window parent = getOwner();
        if (parent != null) {
            // getLocationOnScreen needs the owner to be showing; otherwise it throws, and the
            // constructor passes that on as IllegalStateException.
            Point location = parent.getLocationOnScreen();
            Dimension parentSize = parent.getSize();
            Dimension dlgSize = getSize();

            // Example: an owner at (100, 50) of size 800 x 700 gives x = 100 + (800 - 600) / 2 =
            // 200 and y = 50 + (700 - 630) / 2 = 85. An owner smaller than the dialog gives a
            // negative offset, so the dialog overhangs it evenly.
            location.x += (parentSize.width - dlgSize.width) / 2;

            location.y += (parentSize.height - dlgSize.height) / 2;

            defaultlocation = new Point(location);
        } else {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            Dimension dlgSize = getSize();

            // Without an owner, the dialog size is capped to the screen so that the centred origin
            // never goes negative. On a 1024 x 768 screen the 600 x 630 dialog lands at (212, 69).
            if (dlgSize.height > screenSize.height) {
                dlgSize.height = screenSize.height;
            }

            if (dlgSize.width > screenSize.width) {
                dlgSize.width = screenSize.width;
            }
            defaultlocation = new Point(
                    (screenSize.width - dlgSize.width) / 2,
                    (screenSize.height - dlgSize.height) / 2);
        }

        return defaultlocation;

    }

    /**
     * Reloads the table for the group selected in the combo box.
     */
    private void chgComb() {
        m_showFlg = true;

        // A null selection, which occurs while show clears the items, reloads the target group.
        if (true == m_showFlg) {
            String groupNam = (String) m_ExGroup_CombBox.getSelectedItem();
            if (groupNam == null) {
                createTableData(m_PGInf);
            } else if (groupNam.equals(m_PGInf.sPGName.substring(3,
                    m_PGInf.sPGName.length()))) {
                // The target group is matched first, so if a copy has the same trimmed name, the
                // target group's LDEVs are shown.
                createTableData(m_PGInf);

            } else {

                // Copies are searched in list order and the first match wins. If no name matches,
                // the table keeps its current rows.
                for (int i = 0; i < m_VVOLCopy.size(); i++) {
                    RJVirtualCVPGInf nextPgInf = (RJVirtualCVPGInf) m_VVOLCopy
                            .get(i);
                    if (groupNam.equals(nextPgInf.sPGName.substring(3,
                            nextPgInf.sPGName.length()))) {
                        createTableData(nextPgInf);
                        break;
                    }
                }
            }
        }
    }
}
