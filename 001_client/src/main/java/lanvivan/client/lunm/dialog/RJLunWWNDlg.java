/*
 * Dialog that collects a WWN of 16 hex digits and a nickname, either for a new entry through
 * Show() or to change an existing one through Show(String[],int). Key and action listeners call
 * this_keyReleased, which enables OK only while the stripped WWN is exactly 16 characters long and
 * the nickname fits RJLunGdata.m_iNickMaxSize. OK then runs the character checks in CheckWWNEnt,
 * an all-zero test and RJLunGdata.unqChkWWN before it hides the dialog. Results come back through
 * the shared retStr array, which Show returns after setVisible(true) comes back. In change mode
 * with the checkbox ticked, OK also walks the tree for nodes that hold the old WWN and passes the
 * ones that clear the unique check to RJLunSameDlg.
 */
package lanvivan.client.lunm.dialog;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.lunm.RJLunCBox;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunMenuSub;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunPortElement;
import lanvivan.client.lunm.data.RJLunWWNElement;

/**
 * This dailog is "Add WWN" or "Change WWN"
 */
public class RJLunWWNDlg extends RJComModalDialog implements RJLunConstants
{

    /**
     * Values from before the edit, set only by Show(String[],int). In Add mode the nickname stays
     * "", so the head/tail space rule in okWWNent_proc compares the entry against an empty string.
     */
    public String strOldNickName = new String("");
    public String strOldWWN = new String("");
    /**
     * Filled only when the same-WWN dialog is confirmed. OK resets it to null on every successful
     * pass.
     */
    public ArrayList m_TrueWWNNodeList = null;

    /**
     * Owner frame. Only the three-argument constructor sets it. It is used for the wait cursor and
     * as the owner of RJLunSameDlg.
     */
    public Frame m_dummy = null;

    JPanel jPanel1 = new JPanel();

    TitledBorder titledBorder1;

    JLabel TopTitle = new JLabel();

    JPanel TopTitlePane = new JPanel();

    JPanel TopOnePoint = new JPanel();

    JPanel WWNfPane = new JPanel();

    JPanel NickfPane = new JPanel();

    RJLunCBox wwnf = new RJLunCBox();

    JTextField nickf = new JTextField();

    JButton okWWNent = new JButton();

    JButton canWWNent = new JButton();

    RJLunTreePanel Target;

    /**
     * 0 means add (Show()). 1 means change with an editable WWN (flg0 != 1). 2 means flg0 == 1,
     * where the WWN box is disabled.
     */
    int EntryMode = 0;

    int focus_ctrl = 0;

    String ErrMsg;

    RJDataControl jdc;

    /**
     * Shared result array: [0] WWN after removeHyphen, [1] nickname, [2] "true"/"false" flag, [3]
     * "true" when the checkbox was ticked in mode 2. Cancel can replace it with null, and it is
     * then never rebuilt.
     */
    String[] retStr = new String[4];
    TitledBorder titledBorder2;

    /**
     * Tree path given to the three-argument constructor. Mode 1 uses it for the unique check and
     * for RJLunSameDlg.
     */
    TreePath PopSelPath = null;

    JPanel WWNTitlePane = new JPanel();

    JLabel WWNTitle = new JLabel();

    JPanel NickTitlePane = new JPanel();

    JLabel NickTitle = new JLabel();

    JLabel WWNfLbl = new JLabel();

    JLabel NickfLbl = new JLabel();

    /**
     * Stays true while setWBox rebuilds the combo box. This keeps the item events fired by
     * removeAllItems and addItems from running the OK-enable logic against a half-filled list.
     */
    private boolean m_SetDoing = false;

    JCheckBox jCheckBox1 = new JCheckBox();

    /**
     * <b>Constructor</b>
     * @param frame owner frame
     * @param aTarget target treepanel
     * @param treePath selected node path
     */
    public RJLunWWNDlg(Frame frame,RJLunTreePanel aTarget,TreePath treePath)
    {
        super(frame,RJLunGdata.GDD_WDT, true);

        m_dummy = frame;

        Target = aTarget;

        PopSelPath = treePath;

        try
        {
            // Any exception from building the layout is only printed, so the dialog can still open
            // with an incomplete layout.
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // jbInit hides the checkbox at its end. Only this constructor shows it again, so the
        // same-WWN option exists only when a tree path was supplied.
        jCheckBox1.setVisible(true);

    }

    /**
     * <b>Constructor</b>
     * @param frame owner frame
     * @param aTarget target treepanel
     */
    public RJLunWWNDlg ( Frame frame ,RJLunTreePanel  aTarget )
    {
        super(frame,RJLunGdata.GDD_WDT,true);

        Target = aTarget;

        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        titledBorder2 = new TitledBorder("");

        // Every panel uses a null layout, so each component depends on the absolute bounds set
        // below.
        getContentPane().setLayout(null);

        titledBorder1 = new TitledBorder("");

        jPanel1.setBackground(RJLunGdata.GDC_WDlgPaneBg);
        jPanel1.setFocusTraversalPolicy(wwnf.getFocusTraversalPolicy());
        jPanel1.setBounds(new Rectangle(4, 4,431,233));

        jPanel1.setLayout(null);
        TopTitle.setBounds(new Rectangle(14, 0,403, 23));
        TopTitle.setFont(RJComFont.dlgTitleFont);

        TopTitlePane.setLayout(null);
        TopTitlePane.setBounds(new Rectangle(6, 12, 417, 20));
        TopTitlePane.setBackground(RJLunGdata.GDC_WTopPaneBg);

        TopOnePoint.setBackground(RJLunGdata.GDC_WTopOneBg);
        TopOnePoint.setBounds(new Rectangle(0, 0,12,24));
        TopOnePoint.setLayout(null);

        WWNfPane.setBackground(RJLunGdata.GDC_WWNfPaneBg);
        WWNfPane.setBounds(new Rectangle(100, 56,323, 27));
        WWNfPane.setLayout(null);

        NickfPane.setBounds(new Rectangle(100, 94,323, 27));
        NickfPane.setLayout(null);
        NickfPane.setBackground(RJLunGdata.GDC_NickfPaneBg);

        wwnf.setFocusTraversalPolicy(nickf.getFocusTraversalPolicy());
        wwnf.setBounds(new Rectangle(5, 3,171,20));
        wwnf.setEditable(true);

        // Both the combo box and its editor report actions, and either one may change the WWN text
        // without a key release. Each one re-evaluates the OK button unless setWBox is running.
        wwnf.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(!m_SetDoing)
                    this_keyReleased(null);
            }
        });
        wwnf.getEditor().addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(!m_SetDoing)
                    this_keyReleased(null);
            }
        });
        // Typing in the editable combo fires on its editor component and not on the combo itself,
        // so the key listener goes there.
        wwnf.getEditor().getEditorComponent().addKeyListener(
                new java.awt.event.KeyAdapter()
                {
                    public void keyReleased(KeyEvent e)
                    {
                        this_keyReleased(e);
                    }
                });
        nickf.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                this_keyReleased(e);
            }
        });

        nickf.setBounds(new Rectangle(5, 4, 170, 20));
        nickf.setFocusTraversalPolicy(okWWNent.getFocusTraversalPolicy());

        okWWNent.setText(RJLunGdata.GDD_WOK);
        okWWNent.setToolTipText(RJLunGdata.GDD_WOK_TIP);
        okWWNent.setFont(RJComFont.buttonFont);
        okWWNent.setFocusTraversalPolicy(canWWNent.getFocusTraversalPolicy());
        okWWNent.setBounds(new Rectangle(191,162, 110, 24));
        okWWNent.setForeground(RJLunGdata.GDC_WOK_FG);
        okWWNent.setBackground(RJLunGdata.GDC_WOK_BG);
        okWWNent.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okWWNent_proc(e);
            }
        });

        canWWNent.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                canWWNent_proc(e);
            }
        });

        canWWNent.setBounds(new Rectangle(312, 162, 110, 24));
        canWWNent.setFont(RJComFont.buttonFont);
        canWWNent.setFocusTraversalPolicy(wwnf.getFocusTraversalPolicy());
        canWWNent.setText(RJLunGdata.GDD_WCAN);
        canWWNent.setToolTipText(RJLunGdata.GDD_WCAN_TIP);
        canWWNent.setForeground(RJLunGdata.GDC_WCAN_FG);
        canWWNent.setBackground(RJLunGdata.GDC_WCAN_BG);
        WWNTitlePane.setBackground(RJLunGdata.GDC_WWNTitlePaneBg);
        WWNTitlePane.setBounds(new Rectangle(8, 56, 88, 28));
        WWNTitlePane.setLayout(null);
        WWNTitle.setForeground(RJLunGdata.GDC_WWN);
        WWNTitle.setText(RJLunGdata.GDD_WWN);
        WWNTitle.setBounds(new Rectangle(2, 5, 83, 18));
        WWNTitle.setFont(RJComFont.labelFont);
        NickTitlePane.setLayout(null);
        NickTitlePane.setBounds(new Rectangle(8, 93, 88, 28));
        NickTitlePane.setBackground(RJLunGdata.GDC_NickTitlePaneBg);
        NickTitle.setForeground(RJLunGdata.GDC_NN);
        NickTitle.setText(RJLunGdata.GDD_NN);
        NickTitle.setBounds(new Rectangle(2, 5,83, 18));
        NickTitle.setFont(RJComFont.labelFont);
        WWNfLbl.setForeground(RJLunGdata.GDC_WWNFL);
        WWNfLbl.setText(RJLunGdata.GDD_WWNFL);
        WWNfLbl.setBounds(new Rectangle(179, 3, 141, 20));
        WWNfLbl.setFont(RJComFont.itemFont);
        NickfLbl.setBounds(new Rectangle(178, 3, 141, 20));
        NickfLbl.setForeground(RJLunGdata.GDC_NICKFL);
        NickfLbl.setText(RJLunGdata.GDD_NICKFL);
        NickfLbl.setFont(RJComFont.itemFont);

        addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                this_keyReleased(e);
            }
        });

        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowOpened(WindowEvent e)
            {
                this_windowOpened(e);
            }

            public void windowClosing(WindowEvent e)
            {
                this_windowClosing(e);
            }
        });
        setResizable(false);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setText(RJLunGdata.GDD_WCKBXL);
        jCheckBox1.setFont(RJComFont.labelFont);
        jCheckBox1.setForeground(RJLunGdata.GDC_WCKBXC);
        jCheckBox1.setBounds(new Rectangle(100, 133, 322, 21));
        jPanel1.add(TopTitlePane, null);
        TopTitlePane.add(TopOnePoint, null);
        TopTitlePane.add(TopTitle, null);
        jPanel1.add(WWNfPane, null);
        WWNfPane.add(wwnf, null);
        WWNfPane.add(WWNfLbl, null);
        jPanel1.add(NickfPane, null);
        NickfPane.add(nickf, null);
        NickfPane.add(NickfLbl, null);
        jPanel1.add(WWNTitlePane, null);
        WWNTitlePane.add(WWNTitle, null);
        jPanel1.add(NickTitlePane, null);
        NickTitlePane.add(NickTitle, null);
        jPanel1.add(okWWNent, null);
        jPanel1.add(canWWNent, null);
        jPanel1.add(jCheckBox1, null);
        getContentPane().setBackground(RJLunGdata.GDC_WDlgBg);
        // setSize right afterwards overrides the 213 height, so the dialog ends at 443x275 at
        // position 320,350.
        this.setBounds(new Rectangle(320, 350, 443, 213));
        getContentPane().add(jPanel1);
        setSize(443,275);
        jCheckBox1.setVisible(false);
        addMouseListener( new MouseAdapter()
        {
            public void mouseEntered(MouseEvent evt)
            {
                // Repaints the whole dialog whenever the pointer enters it.
                RJLunWWNDlg.this.repaint();
            }
        });
    }

    /**
     * Replaces the combo contents with the list from RJLunGdata.getWListStr(). When item is
     * non-null, the old WWN goes along to RJLunCBox.addItems.
     */
    private void setWBox(String item)
    {
        m_SetDoing = true;

        if(wwnf.getItemCount() > 0)
            wwnf.removeAllItems();

        String[] ws = RJLunGdata.getWListStr();
        if(item != null)
            wwnf.addItems(ws,item);
        else
            wwnf.addItems(ws);

        m_SetDoing = false;

    }

    /**
     * <b>Show</b>
     * WWN Dialog is shown
     * @return String[0]  New  WWN
     * String[1]  New  Nick Name
     */
    public String[] Show()
    {

        // Add mode. retStr keeps whatever the last run put in it, and the caller reads it after
        // setVisible(true) returns, which means after OK or cancel has hidden the dialog.
        jdc = RJLunGdata.DC;
        EntryMode = 0;
        TopTitle.setText(RJLunGdata.GDD_ANW);
        TopTitle.setForeground(RJLunGdata.GDC_ANW);
        setWBox(null);
        this.setVisible(true);
        wwnf.requestFocus();

        return retStr;

    }

    /**
     * <b>Show</b>
     * WWN Dialog is shown
     * @param strData  old data: [0] Nick Name, [1] WWN
     * @param  flg0  1 locks the WWN field; any other value allows changing it
     * @return String[0]  New  WWN
     * String[1]  New  Nick Name
     */

    public String[] Show(String[ ] strData,int flg0)
    {

        strOldNickName = strData[0];
        strOldWWN = strData[1];

        jdc = RJLunGdata.DC;

        // flg0 == 1 gives mode 2: the title reads as Add, the WWN box is disabled and the checkbox
        // text changes. Any other value gives mode 1, the Change title.
        EntryMode = 1;
        if(flg0   == 1)
            EntryMode = 2;

        if(flg0  != 1)
            TopTitle.setText(RJLunGdata.GDD_CW);
        else
            TopTitle.setText(RJLunGdata.GDD_ANW);
        TopTitle.setForeground(RJLunGdata.GDC_CW);
        setWBox(strData[1]);
        if( flg0  != 1)
        {
            wwnf.setFocus();
        }
        else
        {
            wwnf.setEnabled(false);

            jCheckBox1.setText(RJLunGdata.GDD_CHKBOX);
        }
        // The whole old nickname is selected, so the first keystroke replaces it.
        nickf.setText(strData[0]);
        nickf.setSelectionStart(0);
        nickf.setSelectionEnd(strData[0].length());
        nickf.requestFocus();

        this.setVisible(true);

        // In mode 1 an OK that leaves both values unchanged returns null. The WWN is compared
        // ignoring case and the nickname exactly. Example: old WWN "10000abcdef01234" and entered
        // "10000ABCDEF01234" with the same nickname gives null.
        if(flg0  != 1)
        {
            if(( retStr != null)
                    && (retStr[0].equalsIgnoreCase(strData[1])
                            && retStr[1].equals(strData[0])))
                retStr = null;
        }
        else
        {
            // Mode 2 reports the checkbox through retStr[3] and does not run the same-WWN search.
            if(jCheckBox1.isSelected())
                retStr[3] = "true";
        }

        return retStr;

    }

    /**
     * Returns 0 when both fields are valid, 5000 for a bad WWN and 1110 for a bad nickname. The
     * WWN is checked first, so a bad WWN hides any nickname error.
     */
    private int CheckWWNEnt()
    {
        //WWN Nickname illegal character
        final byte bApplyErrChar[] =
        {'\\', ',', '/', ':', ';', '*', '?', '\"', '<', '>', '|' };

        byte bApplyChar[] = { 0x0 };

        int nRet = 0;
        try
        {
            // US-ASCII encoding turns each non-ASCII character into '?'. That character is on the
            // forbidden list, so any non-ASCII nickname fails with 1110.
            bApplyChar = retStr[0].getBytes("US-ASCII");
            //Nick Name
            byte bNNChar[] = retStr[1].getBytes("US-ASCII");

            if (bApplyChar.length != 16)
            {
                nRet = 5000;
            }
            if(nRet == 0)
            {
                //WWN
                for (int cnt = 0; cnt < bApplyChar.length; cnt++)
                {
                    // Lower-case a-f (0x61-0x66) are folded to A-F, and then each byte must be 0-9
                    // (0x30-0x39) or A-F (0x41-0x46). Example: "10000ABCDEF0123G" fails on the
                    // final 'G' (0x47).
                    if((bApplyChar[cnt] > 0x60) && (bApplyChar[cnt] < 0x67))
                    {
                        bApplyChar[cnt] = (byte)(bApplyChar[cnt] - 0x20);
                    }
                    if (!((bApplyChar[cnt] > 0x2F && bApplyChar[cnt] < 0x3A)
                            || (bApplyChar[cnt] > 0x40 && bApplyChar[cnt] < 0x47)))
                    {
                        nRet = 5000;
                        break;
                    }
                }
            }
            if(nRet == 0)
            {
                //Nick Name
                for (int cnt = 0; cnt < bNNChar.length; cnt++)
                {
                    // Control characters below 0x20 are rejected just like the punctuation in
                    // bApplyErrChar. An empty nickname has no bytes, so it passes.
                    if (bNNChar[cnt] >= 0x20)
                    {
                        for (int cnt2 = 0; cnt2 < bApplyErrChar.length; cnt2++)
                        {
                            if (bNNChar[cnt] == bApplyErrChar[cnt2])
                            {
                                nRet = 1110;
                                break;
                            }
                        }

                    }
                    else
                    {
                        nRet = 1110;
                    }
                    if(nRet != 0) break;
                }
            }
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return nRet;
    }

    // Drops '-' and ' ' and upper-cases the hex letters a-f
    private String removeHyphen(String wwnf)
    {
        byte[] tWwn = null;
        byte[] bdata = null;
        byte[] bwwnf = null;
        int len = 0;
        try
        {
            bwwnf = wwnf.getBytes("US-ASCII");
            tWwn  = new byte[bwwnf.length];

            for(int cnt = 0;cnt < bwwnf.length;cnt ++)
            {
                if((bwwnf[cnt] == 0x2D) || (bwwnf[cnt] == 0x20)) continue;
                if((bwwnf[cnt] > 0x60) && (bwwnf[cnt] < 0x67)) bwwnf[cnt] -= 0x20;
                tWwn[len] = bwwnf[cnt];
                len ++;
            }
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        bdata = new byte[len];

        for(int cnt = 0;cnt < len; cnt ++)
        {
            bdata[cnt] = tWwn[cnt];
        }

        // Only the first len bytes are copied, so the removed separators leave no trailing zero
        // bytes.
        return new String(bdata);
    }

    private void okWWNent_proc(ActionEvent e)
    {
        int ret;
        int y1;
        boolean chs;

        // Re-evaluates the enable rule first, because a click can come in without a key release
        // having updated the button.
        this_keyReleased(null);

        if (okWWNent.isEnabled() == false) return;

        retStr[0] = removeHyphen(wwnf.getText());
        retStr[1] = nickf.getText();

        y1 = 1110;
        ret = CheckWWNEnt();
        // An all-zero WWN is always rejected with 5000, even if the character checks passed.
        chs = RJComUty.WWNAllZeroChecker(retStr[0]);
        if(chs)
        {
            ret = 5000;
        }
        // && binds tighter than ||. A character-check failure therefore shows the message only
        // while RJLunMenuSub.hModeFlg is false, and when that flag is true the entry goes on to
        // the unique check. The all-zero case always shows the message.
        if((ret != 0) && (RJLunMenuSub.hModeFlg == false) || chs)
        {
            //Dialog
            RJLunGdata.MsgBox(y1, ret);
        }
        else
        {
            //unique check
            if(EntryMode == 0)
            {
                // Modes 0 and 2 pass the static RJLunMenuSub.PopSelPath to this overload, and mode
                // 1 passes this dialog's own PopSelPath to the other overload. Any non-zero code
                // goes to MsgBox and the dialog stays open.
                ret = RJLunGdata.unqChkWWN(Target ,retStr[0],
                        retStr[1],RJLunMenuSub.PopSelPath);
            }
            else if(EntryMode == 2)
            {
                ret = RJLunGdata.unqChkWWN(Target
                        ,retStr[0],retStr[1],RJLunMenuSub.PopSelPath);
            }
            else
            {
                ret = RJLunGdata.unqChkWWN
                    (Target ,PopSelPath, retStr[0], retStr[1]);
            }
            if(ret != 0)
            {
                //Dialog
                RJLunGdata.MsgBox(y1, ret);
            }
            else
            {
                //Head Tale Space Check
                if(RJComUty.HeadTaleSpaceChecker(retStr[1]))
                {
                    // When HeadTaleSpaceChecker flags the nickname, it is accepted only if it
                    // equals the old one, so a flagged nickname cannot be newly entered.
                    if(!strOldNickName.equals(nickf.getText()))
                    {
                        RJLunGdata.MsgBox(1110,1110);
                        return;
                    }
                }

                retStr[2] = "false";

                m_TrueWWNNodeList = null;

                // Hiding the dialog lets the Show call return. Modes 0 and 2, and mode 1 with the
                // box unticked, finish here with retStr[2] "false".
                this.setVisible(false);

                if(EntryMode != 1)  return;

                if(!jCheckBox1.isSelected()) return;

                // Collects every WWN node that still carries the old WWN, then keeps those for
                // which the new WWN and nickname would pass the unique check.
                ArrayList wwnlist = makeTrueWWNNodeList(getWWNTreeNode(strOldWWN));

                RJLunSameDlg dlg = new RJLunSameDlg
                    (m_dummy,Target,PopSelPath,wwnlist,strOldWWN);
                // If the same-WWN dialog is declined, this dialog opens again and OK runs once
                // more. If it is confirmed, retStr[2] becomes "true" and the node list is kept in
                // m_TrueWWNNodeList for the caller.
                if(!dlg.Show())
                {
                    this.setVisible(true);

                }
                else
                {
                    retStr[2] = "true";

                    m_TrueWWNNodeList = wwnlist;
                }
            }
        }
    }

    /**
     * Cancel and window close act the same: mode 2 marks retStr[2] "true", and other modes null
     * retStr so Show returns null.
     */
    private void canWWNent_proc(ActionEvent e)
    {
        //New  All Clear
        if(EntryMode == 2) retStr[2] = "true";
        else               retStr = null;
        this.setVisible(false);

    }

    void this_keyReleased(KeyEvent e)
    {
        int ix,ix2;

        ix = nickf.getText().length();

        ix2 = removeHyphen(wwnf.getText()).length();

        // The nickname may be up to m_iNickMaxSize characters long, and the WWN must be exactly 16
        // characters after separators are removed. Example: a 15-digit WWN disables OK whatever
        // the nickname is.
        if((ix < RJLunGdata.m_iNickMaxSize+1)&&(ix >= 0)&&(ix2 ==16))
        {
            okWWNent.setEnabled(true);
        }
        else
        {
            okWWNent.setEnabled(false);
        }
    }

    void this_windowOpened(WindowEvent e)
    {
        int ix,ix2;

        // Runs the same enable rule when the dialog opens, so prefilled values in change mode can
        // be accepted without a keystroke.
        wwnf.setFocus();

        ix = nickf.getText().length();

        ix2 = removeHyphen(wwnf.getText()).length();

        if((ix < RJLunGdata.m_iNickMaxSize+1)&&(ix >= 0)&&(ix2 ==16))
        {
            okWWNent.setEnabled(true);
        }
        else
        {
            okWWNent.setEnabled(false);
        }
    }

    void this_windowClosing(WindowEvent e)
    {
        //New  All Clear
        if(EntryMode  == 2) retStr[2] = "true";
        else                retStr = null;
        this.setVisible(false);

    }

    /**
     * <b>getAllPortNode</b>
     * @return port nodes of kind 2, with their children created
     */
    public ArrayList getAllPortNode()
    {
        ArrayList list = new ArrayList();

        // The root's first child is taken as the system node, and its children as port nodes. Only
        // ports whose kind number is 2 are kept, and each has its children created before it is
        // collected.
        RJaTreeNode sysNode = (RJaTreeNode)Target.getRootNode().getChildAt(0);
        int count = sysNode.getChildCount();
        for(int ii = 0; ii < count; ii++)
        {
            RJaTreeNode node = (RJaTreeNode)sysNode.getChildAt(ii);
            RJLunPortElement portDat =
                    (RJLunPortElement)node.getUserObject();
            int kind = portDat.getPortKindNo();
            if(kind == 2)
            {
                portDat.createChildren(node);
                list.add(node);
            }
        }

        return list;
    }


    /**
     * <b>getAllHGNode</b>
     * @param portNode port node
     * @return host group nodes under the port node
     */
    public ArrayList getAllHGNode(RJaTreeNode portNode)
    {
        //HostGroup Node List
        ArrayList list = new ArrayList();
        // Only reads existing children. It relies on getAllPortNode having already created them.
        int cnum = portNode.getChildCount();
        for(int ii = 0; ii < cnum; ii++)
        {
            RJaTreeNode node = (RJaTreeNode)portNode.getChildAt(ii);
            list.add(node);
        }

        return list;
    }


    /**
     * <b>getAllWWNNode</b>
     * @param hgNode host group node
     * @return WWN nodes under the host group node
     */
    public ArrayList getAllWWNNode(RJaTreeNode hgNode)
    {
        ArrayList list = new ArrayList();
        //WWN Node Create
        RJLunHostElement hostDat
            = (RJLunHostElement)hgNode.getUserObject();

        // Creates the WWN children of the host group before they are read, so the count includes
        // them.
        hostDat.createChildren(hgNode);

        int cnum = hgNode.getChildCount();

        for(int ii = 0; ii < cnum; ii++)
        {
            RJaTreeNode wwnNode = (RJaTreeNode)hgNode.getChildAt(ii);
            list.add(wwnNode);
        }

        return list;
    }

    /**
     * <b>getWWNTreeNode</b>
     * @param kbn WWN to look for
     * @return WWN nodes whose WWN matches, ignoring case
     */
    public ArrayList getWWNTreeNode(String kbn)
    {
        //WWN Node List
        ArrayList list = new ArrayList();
        try
        {
            // The wait cursor is shown while the whole tree is walked, and finally restores the
            // default cursor even if a cast or lookup throws.
            RJCom.waitCursor(m_dummy);
            //Port Node
            ArrayList portList = this.getAllPortNode();
            //Port Node
            for(int ii = 0; ii < portList.size(); ii++)
            {
                RJaTreeNode portNode =
                        (RJaTreeNode)portList.get(ii);

                //HostGroup Node
                ArrayList hgList = this.getAllHGNode(portNode);

                //HG Node
                for(int jj = 0; jj < hgList.size(); jj++)
                {
                    RJaTreeNode hgNode = (RJaTreeNode)hgList.get(jj);

                    //WWN Pointer
                    ArrayList wwnList = this.getAllWWNNode(hgNode);
                    //WWN Node
                    for(int ww = 0; ww < wwnList.size(); ww++)
                    {
                        //WWN Node
                        RJaTreeNode node =
                                (RJaTreeNode)wwnList.get(ww);

                        //WWN Kind
                        RJLunWWNElement  WWNDat =
                                (RJLunWWNElement)node.getUserObject();

                        String strWWNkbn =  WWNDat.getName();
                        String strWWNTmp[] = null;
                        // The node name is split by tknget with "()". When only one token comes
                        // back it is compared directly, otherwise the token at index 1 is
                        // compared, ignoring case.
                        strWWNTmp = RJComUty.tknget(strWWNkbn,"()");
                        int ctr = 1;
                        if(strWWNTmp.length == 1) ctr = 0;

                        if (strWWNTmp[ctr].equalsIgnoreCase(kbn))
                        {
                           list.add(node);
                        }
                    }
                }
            }
        }finally
        {
            RJCom.defCursor(m_dummy);
        }
        return list;
    }

    /**
     * <b>getNodetoPath</b>
     * @param node tree node
     * @return path holding only the node itself, or null if the node has no path
     */
    public TreePath getNodetoPath(RJaTreeNode node)
    {
        TreePath path = null;
        // getPath runs from the root down to the node, so the last element is the node itself. The
        // returned path holds only that node.
        TreeNode tn[] =  node.getPath();
        if( tn.length!= 0 )
        {
            path = new TreePath(tn[tn.length-1]);
        }

        return path;
    }


    /**
     * <b>makeTrueWWNNodeList</b>
     * @param list WWN nodes to check
     * @return nodes that pass the unique check with the entered WWN and nick name
     */
    ArrayList makeTrueWWNNodeList(ArrayList list)
    {
        ArrayList rlist = new ArrayList();
        int ret = 0;

        for(int ii = 0;ii < list.size();ii++)
        {
            RJaTreeNode node =(RJaTreeNode)list.get(ii);
            TreePath tp = this.getNodetoPath(node);
            // Uses the path overload of unqChkWWN with the entered values in retStr. Nodes that
            // return any non-zero code are dropped.
            ret = RJLunGdata.unqChkWWN(Target,tp,retStr[0], retStr[1]);

            if(ret !=  0) continue;

            rlist.add(node);
        }

        return rlist;
    }

}
