/*
 * Builds a dialog panel that takes up to four SSID values, each in a text field limited to four
 * characters, under a title row and above Set and Cancel buttons. jbInit must run only after
 * RJHorcGuide has been assigned, because every color, caption and tooltip except one label text is
 * read from it. Set runs the check object over each field and then over all four together. Only if
 * the check's error flag is still true afterwards does it close optPane, report true to pane and
 * drop check. Cancel always closes optPane, reports false to pane and drops check.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcp1RCU;

/**
 * <p/>
 * Description: Setting entrance panel for 1st SSID,2nd SSID,3rd SSID,4th SSID
 * <p/>
 */
public class RJHorcRcuSsidPanel extends RJRmcpComPanel implements RJRmcpMacro {

    //--Parts Declaration area
    JButton jButton_Cancel = new JButton();
    JButton jButton_Set = new JButton();
    JLabel jLabel_SSID2 = new JLabel();
    JLabel jLabel_SSID3 = new JLabel();
    JLabel jLabel_SSID4 = new JLabel();
    /**
     * Like jText_SSID1, each field also gets a maximum length of 4 in jbInit and sits at the same
     * local bounds inside its own holder panel.
     */
    RJComTextField jText_SSID2 = new RJComTextField((short) 4);
    RJComTextField jText_SSID3 = new RJComTextField((short) 4);
    RJComTextField jText_SSID4 = new RJComTextField((short) 4);
    //-- For UI design
    JPanel jPanel_lblSSID1 = new JPanel();
    /**
     * Each label or field sits in its own null-layout holder panel, so the row backgrounds come
     * from the guide's header and item colors.
     */
    JPanel jPanel_lblSSID2 = new JPanel();
    JPanel jPanel_lblSSID3 = new JPanel();
    JPanel jPanel_lblSSID4 = new JPanel();
    JPanel jPanel_txtSSID1 = new JPanel();
    JPanel jPanel_txtSSID2 = new JPanel();
    JPanel jPanel_txtSSID3 = new JPanel();
    JPanel jPanel_txtSSID4 = new JPanel();

    //--Component variable declaration area
    RJDataControl data;
    /**
     * Told when editing ends: paramSetEnd(true) after a Set whose checks leave the error flag
     * true, paramSetEnd(false) on Cancel.
     */
    RJRmcpComPanel pane;
    int cu;                                 //CU
    int ssid;                               //SSID count
    int SsidAllCnt;                         //All SSID count
    String sn;                              //Subsystem name

    /**
     * Both button handlers dispose this dialog, so it must be assigned before either button can be
     * clicked.
     */
    RJComModalDialog optPane;                 //Dialog
    int modify;                             //Modify status

    RJDataRmcp1RCU rcu;                         //RCU[RemoteRJView]
    /**
     * Both handlers set this to null when they finish, so it must be assigned again before the
     * panel handles another Set.
     */
    RJHorcCheckRcuKey check;

    RJComTextField jText_SSID1 = new RJComTextField((short) 4);
    JLabel jLabel_SSID1 = new JLabel();

    //--Common parts
    RJRmcpGuide RJHorcGuide;

    /**
     * Passed as the first argument to every putLog call in the button handlers.
     */
    String sTRCKey;

    /**
     * The title, center and button panels are placed in the NORTH, CENTER and SOUTH regions of
     * this panel's BorderLayout.
     */
    JPanel m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();

    /**
     * Sets up colors, captions, fonts and fixed pixel bounds for every child, then builds the
     * panel tree from the innermost components outwards.
     */
    void jbInit() throws Exception {
        jPanel_lblSSID1.setBackground(this.RJHorcGuide.SSID_headerPanelBgClr.getColor());
        jPanel_lblSSID2.setBackground(this.RJHorcGuide.SSID_headerPanelBgClr.getColor());
        jPanel_lblSSID3.setBackground(this.RJHorcGuide.SSID_headerPanelBgClr.getColor());
        jPanel_lblSSID4.setBackground(this.RJHorcGuide.SSID_headerPanelBgClr.getColor());
        jPanel_txtSSID1.setBackground(this.RJHorcGuide.SSID_itemPanelBgClr.getColor());
        jPanel_txtSSID2.setBackground(this.RJHorcGuide.SSID_itemPanelBgClr.getColor());
        jPanel_txtSSID3.setBackground(this.RJHorcGuide.SSID_itemPanelBgClr.getColor());
        jPanel_txtSSID4.setBackground(this.RJHorcGuide.SSID_itemPanelBgClr.getColor());
        // A null layout makes each child keep the bounds given by setBounds, so the coordinates
        // below decide the whole arrangement.
        this.jPanel_lblSSID1.setLayout(null);
        this.jPanel_lblSSID2.setLayout(null);
        this.jPanel_lblSSID3.setLayout(null);
        this.jPanel_lblSSID4.setLayout(null);
        this.jPanel_txtSSID1.setLayout(null);
        this.jPanel_txtSSID2.setLayout(null);
        this.jPanel_txtSSID3.setLayout(null);
        this.jPanel_txtSSID4.setLayout(null);

        // 261 wide by 260 high. The button panel takes 80 of that height, leaving about 180 for
        // the title row and the SSID rows.
        this.setPreferredSize(new Dimension(261, 260));
        jText_SSID2.setBounds(new Rectangle(4, 2, 53, 24));
        jText_SSID3.setBounds(new Rectangle(4, 2, 53, 24));
        jText_SSID4.setBounds(new Rectangle(4, 2, 53, 24));
        jText_SSID2.setMaxLen(4);
        jText_SSID3.setMaxLen(4);
        jText_SSID4.setMaxLen(4);
        jLabel_SSID4.setFont(RJComFont.labelFont);
        jLabel_SSID4.setForeground(this.RJHorcGuide.SSID_headerLabelForeClr.getColor());
        jLabel_SSID4.setText(this.RJHorcGuide.Label_SSID4th.getGuidance());
        jLabel_SSID4.setBounds(new Rectangle(4, 0, 132, 27));
        jLabel_SSID3.setFont(RJComFont.labelFont);
        jLabel_SSID3.setForeground(this.RJHorcGuide.SSID_headerLabelForeClr.getColor());
        jLabel_SSID3.setText(this.RJHorcGuide.Label_SSID3rd.getGuidance());
        jLabel_SSID3.setBounds(new Rectangle(4, 0, 132, 27));
        jLabel_SSID2.setFont(RJComFont.labelFont);
        jLabel_SSID2.setForeground(this.RJHorcGuide.SSID_headerLabelForeClr.getColor());
        jLabel_SSID2.setText(this.RJHorcGuide.Label_SSID2nd.getGuidance());
        jLabel_SSID2.setBounds(new Rectangle(4, 0, 132, 27));
        jText_SSID1.setFont(RJComFont.itemFont);
        jText_SSID2.setFont(RJComFont.itemFont);
        jText_SSID3.setFont(RJComFont.itemFont);
        jText_SSID4.setFont(RJComFont.itemFont);
        jButton_Set.setBackground(this.RJHorcGuide.SSID_BtnBgClr.getColor());
        jButton_Set.setForeground(this.RJHorcGuide.SSID_BtnForeClr.getColor());
        jButton_Set.setFont(RJComFont.buttonFont);
        jButton_Set.setText(this.RJHorcGuide.SSID_cmdSet.getGuidance());
        jButton_Set.setToolTipText(this.RJHorcGuide.SSID_cmdSet_T.getGuidance());
        // Set is at x 14 and Cancel at x 125, each 102 wide. That leaves a 9 pixel gap, since 14 +
        // 102 = 116.
        jButton_Set.setBounds(new Rectangle(14, 8, 102, 27));
        jButton_Set.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Set_actionPerformed(e);
            }
        });
        jButton_Cancel.setBackground(this.RJHorcGuide.SSID_BtnBgClr.getColor());
        jButton_Cancel.setForeground(this.RJHorcGuide.SSID_BtnForeClr.getColor());
        jButton_Cancel.setFont(RJComFont.buttonFont);
        jButton_Cancel.setText(this.RJHorcGuide.SSID_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(this.RJHorcGuide.SSID_cmdCancel_T.getGuidance());
        jButton_Cancel.setBounds(new Rectangle(125, 8, 102, 27));
        jButton_Cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Cancel_actionPerformed(e);
            }
        });

        this.setLayout(new BorderLayout());

        jText_SSID1.setMaxLen(4);
        jText_SSID1.setBounds(new Rectangle(4, 2, 53, 24));
        jLabel_SSID1.setBounds(new Rectangle(4, 0, 132, 27));
        jLabel_SSID1.setFont(RJComFont.labelFont);
        jLabel_SSID1.setForeground(this.RJHorcGuide.SSID_headerLabelForeClr.getColor());
        // Unlike the other three labels, this caption is a literal string and is not read from the
        // guide.
        jLabel_SSID1.setText("SSID (1st) :");
        this.setBackground(this.RJHorcGuide.SSID_BaseBgClr.getColor());
        // The rows start at y 12, 44, 76 and 108, 32 pixels apart. With a height of 28 this leaves
        // a 4 pixel gap between rows.
        jPanel_lblSSID1.setBounds(new Rectangle(12, 12, 149, 28));
        jPanel_lblSSID2.setBounds(new Rectangle(12, 44, 149, 28));
        jPanel_lblSSID3.setBounds(new Rectangle(12, 76, 149, 28));
        jPanel_lblSSID4.setBounds(new Rectangle(12, 108, 149, 28));
        jPanel_txtSSID1.setBounds(new Rectangle(165, 12, 83, 28));
        jPanel_txtSSID2.setBounds(new Rectangle(165, 44, 83, 28));
        jPanel_txtSSID3.setBounds(new Rectangle(165, 76, 83, 28));
        jPanel_txtSSID4.setBounds(new Rectangle(165, 108, 83, 28));
        // The title, center and button panels are transparent, so the base background set above
        // shows through them.
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setLayout(new BorderLayout(8, 0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // A 12 by 24 colored strip placed WEST of the title text, with an 8 pixel horizontal gap
        // from the title's BorderLayout.
        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(this.RJHorcGuide.TOCLR.getColor());
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(this.RJHorcGuide.RCU_TopTitleForeClr.getColor());
        topTitle.setText(this.RJHorcGuide.ChildRcuAddSsid.getGuidance());
        m_CenterPnl.setOpaque(false);
        m_CenterPnl.setLayout(null);
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        m_BtnPnl.setPreferredSize(new Dimension(261, 80));
        jPanel_lblSSID1.add(jLabel_SSID1, null);
        jPanel_lblSSID4.add(jLabel_SSID4, null);
        jPanel_lblSSID3.add(jLabel_SSID3, null);
        jPanel_lblSSID2.add(jLabel_SSID2, null);
        jPanel_txtSSID1.add(jText_SSID1, null);
        jPanel_txtSSID2.add(jText_SSID2, null);
        jPanel_txtSSID3.add(jText_SSID3, null);
        jPanel_txtSSID4.add(jText_SSID4, null);
        m_TitlePnl.add(this.tOne, BorderLayout.WEST);
        m_TitlePnl.add(this.topTitle, BorderLayout.CENTER);
        m_CenterPnl.add(jPanel_lblSSID1, null);
        m_CenterPnl.add(jPanel_txtSSID1, null);
        m_CenterPnl.add(jPanel_lblSSID2, null);
        m_CenterPnl.add(jPanel_txtSSID2, null);
        m_CenterPnl.add(jPanel_lblSSID3, null);
        m_CenterPnl.add(jPanel_txtSSID3, null);
        m_CenterPnl.add(jPanel_lblSSID4, null);
        m_CenterPnl.add(jPanel_txtSSID4, null);
        m_BtnPnl.add(jButton_Set, null);
        m_BtnPnl.add(jButton_Cancel, null);
        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
    }

    //--Set Button Function
    void jButton_Set_actionPerformed(ActionEvent e) {
        putLog(sTRCKey, "[Set]", "<<Start>> Key check", 0);
        // The flag is reset to true before the checks, so a failure left over from an earlier
        // click cannot carry into this one.
        check.setErrorFlg(true);
        new RJHorcSetRcuOption(super.getRmcpDataCtl());

        // Each field is checked on its own, from the fourth back to the first, before the combined
        // check of all four values.
        check.CheckSSIDParam(jText_SSID4);
        check.CheckSSIDParam(jText_SSID3);
        check.CheckSSIDParam(jText_SSID2);
        check.CheckSSIDParam(jText_SSID1);

        //Confirm the input for save data
        check.CheckInPutParam(jText_SSID1, jText_SSID2, jText_SSID3, jText_SSID4);

        // If the flag was cleared by any check, the dialog stays open with check still assigned,
        // so the user can correct the input and press Set again.
        if (check.getErrorFlg()) {
            optPane.dispose();
            pane.paramSetEnd(true);
            // Clearing check together with disposing optPane ends this panel's session. Any later
            // Set would need a new check object.
            check = null;
            putLog(sTRCKey, "[Set]", "((End)) Set data", 0);
        }
    }

    //--Cancel Button Function
    void jButton_Cancel_actionPerformed(ActionEvent e) {
        // Unlike Set, Cancel runs no checks and always ends the dialog with paramSetEnd(false).
        putLog(sTRCKey, "[Cancel]", "<<Start>> Select Cancel button", 0);
        optPane.dispose();
        pane.paramSetEnd(false);
        check = null;
        putLog(sTRCKey, "[Cancel]", "((End)) Select Cancel button", 0);
    }
}
