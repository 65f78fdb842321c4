/*
 * Modal Swing dialog that pings an address from a chosen iSCSI port and shows the result of each
 * attempt. show(CHAData) collects the iSCSI ports into m_DataTable and fills the port combo behind
 * a placeholder entry; Port_Select then enables or disables the four address fields and OK. OK
 * runs setOK, which validates the fields in IPAddresschk and then calls EndOK. EndOK calls
 * getPingInfoData, which packs the port ID and address from Send_Ping into a one-entry
 * GetDataInput, sends it through m_Dc and stores the reply in m_PingInfo. A positive ErrID shows a
 * message, records ErrLevel and closes the dialog, while success opens RJPortEndStatusDlg with one
 * row per result.
 */
package lanvivan.client.port;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.GetDataHead;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataInputParam;
import lanvivan.serverux.data.SanRmiDataFormat;
import lanvivan.serverux.data.SanRmiFunction;
import lanvivan.serverux.data.SanRmiFunctionList_04_03_00;
import lanvivan.serversx.data.iSCSIgetPingInfo;
import lanvivan.serversx.data.iSCSIgetPingParam;

//
// Ping ダイアログ クラス
//
public class RJPortPingDlg extends RJComModalDialog {
    // 宣言
    private RJDataControl m_Dc;

    /**
     * Each entry is {Integer port ID, String port name}, built by create_DataTable; Send_Ping maps
     * the combo's selected name back to the ID through it, and Set_CbValue lists the names in the
     * same order after the placeholder.
     */
    private ArrayList<Object[]> m_DataTable = new ArrayList<Object[]>();         // port名称,portID格納領域

    /**
     * getPingInfoData fills this only when the server's ErrID is 0 and resets it to null
     * otherwise; EndOK passes it to SetPingEndStatus.
     */
    public iSCSIgetPingInfo m_PingInfo = null;

    /**
     * Serves both as the character limit of each address field and as the number of dot labels
     * between the four fields.
     */
    static final int IPADDRESS_MAX_LEN = 3;           // IPAddress最大入力数

    short chkstr2 = 2;                          // 全角以外
    /**
     * Message ID passed to set_Msg together with MSG_IPADDRESS_ERR when the address fails
     * validation.
     */
    private final int FUNC_ID = 1010;
    final int MSG_IPADDRESS_ERR = 5822;         // IPAddressが無いよ。

    // Componentの宣言

    JPanel basePanel = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JPanel Ping_Dlg_Title_Pa = new JPanel();
    JPanel Dlg_Title_Panel = new JPanel();
    JLabel Dlg_Title_Label = new JLabel();
    JLabel PortName_Label = new JLabel();
    JPanel PortName_Panel = new JPanel();
    JComboBox PortName_Cb = new RJComCBox();
    JPanel IPAddress_Panel = new JPanel();          // IPAddressのパネル
    JLabel IPAddress_Label = new JLabel();
    /**
     * Four octet fields, read in order 0..3 to form the address bytes.
     */
    RJPortiSCSITextField[] IPAddress_text = new RJPortiSCSITextField[4];  // テキストフィールド入力域
    JLabel[] dot = new JLabel[RJPortPingDlg.IPADDRESS_MAX_LEN];           // ドット
    JPanel IPAddress_Edit_Pa = new JPanel();

    String select_port;

    /**
     * True while Set_CbValue rebuilds the combo, so the action events fired by removeAllItems and
     * addItem make Port_Select return before it touches the fields.
     */
    boolean m_CbDoing = false;


    Object[] str_data;
    /**
     * Set in show() and used as the owner of the result dialog opened by EndOK.
     */
    Frame m_TopFrame = null;
    /**
     * Error level of the last message shown by set_Msg; setOK resets it to 0 before each attempt
     * and GetErrLevel exposes it.
     */
    int  ErrLevel = 0;
    Border IPBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);      // IPアドレス

    /**
     * An exception from jbInit is only printed, and construction still completes.
     */
    public RJPortPingDlg(Frame frame, RJDataControl m_Dc) {
        super(frame, true);

        this.m_Dc = m_Dc;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        // 画面ガイダンスデータをセットする
        RJPortGuidance GD = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);         // ここでデータを取得。

        // Fixed 398x240 size, centred on the screen; for example, a 1920x1080 screen gives x =
        // (1920-398)/2 = 761 and y = (1080-240)/2 = 420.
        setSize(398, 240);
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(
                (dim.width - getSize().width) / 2,
                (dim.height - getSize().height) / 2);
        setResizable(false);
        setBackground(GD.ISNSPINGDLG_HEAD.getColor());
        setTitle(GD.ISNSPINGDLG_HEAD.getGuidance());
        disableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Adding a listener enables window events again after disableEvents. JDialog runs window
        // listeners before it applies its default close operation, so switching to
        // DO_NOTHING_ON_CLOSE here makes a title-bar close do nothing; the dialog closes through
        // Cancel or the error branch in EndOK.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            }
        });
        basePanel.setSize(398, 240);
        basePanel.setLayout(null);
        basePanel.setBackground(GD.PortLightGray.getColor());
        Ping_Dlg_Title_Pa.setBackground(GD.PortLightGray.getColor());
        Ping_Dlg_Title_Pa.setLayout(null);
        Ping_Dlg_Title_Pa.setBounds(new Rectangle(10, 10, 200, 24));
        Dlg_Title_Label.setFont(RJComFont.dlgTitleFont);
        Dlg_Title_Label.setBounds(new Rectangle(20, 0, 200, 24));
        Ping_Dlg_Title_Pa.add(Dlg_Title_Label);

        Dlg_Title_Panel.setBackground(GD.PortEspBlue1.getColor());
        Dlg_Title_Panel.setBounds(new Rectangle(0, 0, 12, 24));

        Ping_Dlg_Title_Pa.add(Dlg_Title_Panel);
        Dlg_Title_Label.setForeground(GD.ISNSPINGDLG_TITLE.getColor());
        // Adding the same label again keeps a single copy, because a container removes a child
        // from its old parent before adding it; labelFont set here replaces the dlgTitleFont set
        // above.
        Dlg_Title_Label.setFont(RJComFont.labelFont);
        Dlg_Title_Label.setBounds(new Rectangle(20, 0, 200, 24));
        Ping_Dlg_Title_Pa.add(Dlg_Title_Label);


        PortName_Label.setBounds(new Rectangle(10, 39, 180, 28));
        PortName_Label.setFont(RJComFont.labelFont);
        PortName_Label.setBackground(GD.PortEspBlue1.getColor());
        PortName_Label.setForeground(GD.ISNSPINGDLG_PORTNAME.getColor());
        PortName_Label.setOpaque(true);

        PortName_Cb.setBounds(new Rectangle(5, 2, 110, 24));
        PortName_Cb.setFont(RJComFont.itemFont);
        PortName_Cb.setBackground(GD.PortWhite.getColor());
        PortName_Cb.setForeground(GD.ISNSPINGDLG_COMBO_DEFAULT.getColor());
        PortName_Cb.setOpaque(true);
        // Every selection change runs Port_Select, which toggles the address fields and OK and
        // clears any address already typed.
        PortName_Cb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Port_Select();

            }
        });

        PortName_Panel.setBounds(new Rectangle(200, 39, 170, 28));
        PortName_Panel.setBackground(GD.PortEspBlue2.getColor());
        PortName_Panel.setLayout(null);
        PortName_Panel.add(PortName_Cb, null);

        // IPAddressの部分作成
        IPAddress_Label.setBounds(new Rectangle(10, 72, 180, 28));
        IPAddress_Label.setFont(RJComFont.labelFont);
        IPAddress_Label.setBackground(GD.PortEspBlue1.getColor());
        IPAddress_Label.setForeground(GD.ISNSPINGDLG_IPADDRESS.getColor());
        IPAddress_Label.setOpaque(true);

        // IPAdressの入力域
        IPAddress_Panel.setLayout(null);
        IPAddress_Panel.setBorder(IPBorder);
        IPAddress_Panel.setBackground(Color.white);
        IPAddress_Panel.setBounds(new Rectangle(5, 2, 136, 24));
        // Fields sit at x = 6, 39, 72 and 105 (6 + 33*i), each 25 pixels wide inside the 136-pixel
        // bordered panel, and each accepts at most three characters.
        for (int i = 0; i < IPAddress_text.length; i++) {
            IPAddress_text[i] = new RJPortiSCSITextField(3);
            IPAddress_text[i].setForeground(Color.black);
            IPAddress_text[i].setBackground(Color.white);
            IPAddress_text[i].setBorder(null);
            IPAddress_text[i].setBounds(new Rectangle(6 + 33 * i, 2, 25, 20));
            IPAddress_text[i].addFocusListener(IPAddress_text[i]);
            IPAddress_text[i].setMaxLen(IPADDRESS_MAX_LEN);
            IPAddress_text[i].setChkStr((short) 2);
        }

        // ドットを表示
        for (int i = 0; i < dot.length; i++) {
            dot[i] =new JLabel();
            dot[i].setText(".");
            dot[i].setOpaque(false);
            dot[i].setFont(RJComFont.labelFont);
            dot[i].setForeground(Color.black);
            dot[i].setBounds(new Rectangle(32 + 33 * i, 4, 4, 20));
        }

        // テキスト入力域とドットを追加
        for (int i = 0; i < IPAddress_text.length; i++) {
            IPAddress_Panel.add(IPAddress_text[i], null);
        }

        for (int i = 0; i < dot.length; i++) {
            IPAddress_Panel.add(dot[i], null);

        }

        // 全体を包み込むテキストパネル
        IPAddress_Edit_Pa.setBounds(new Rectangle(200, 72, 170, 28));
        IPAddress_Edit_Pa.setBackground(GD.PortEspBlue2.getColor());
        IPAddress_Edit_Pa.setLayout(null);
        IPAddress_Edit_Pa.add(IPAddress_Panel, null);

        okBtn.setText(GD.ISNSPINGDLG_OKBTN.getGuidance());
        okBtn.setToolTipText(GD.ISNSPINGDLG_OKBTN_TOOLTIP.getGuidance());
        okBtn.setForeground(GD.PortBlack.getColor());
        okBtn.setBackground(GD.ISNSPINGDLG_OKBTN.getColor());
        okBtn.setFont(RJComFont.buttonFont);
        okBtn.setBounds(new Rectangle(158, 155, 110, 24));
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                RJPortPingDlg.this.setOK();
            }
        });

        cancelBtn.setText(GD.ISNSPINGDLG_CANCELBTN.getGuidance());
        cancelBtn.setToolTipText(GD.ISNSPINGDLG_CANCEL_TOOLTIP.getGuidance());
        cancelBtn.setForeground(GD.PortBlack.getColor());
        cancelBtn.setBackground(GD.ISNSPINGDLG_CANCELBTN.getColor());
        cancelBtn.setFont(RJComFont.buttonFont);
        cancelBtn.setBounds(new Rectangle(278, 155, 110, 24));
        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                RJPortPingDlg.this.setCancel();
            }
        });

        PortName_Label.setText(" " + GD.ISNSPINGDLG_PORTNAME.getGuidance());
        IPAddress_Label.setText(" " + GD.ISNSPINGDLG_IPADDRESS.getGuidance());
        Dlg_Title_Label.setText(GD.ISNSPINGDLG_TITLE.getGuidance());
        Dlg_Title_Label.setForeground(GD.ISNSPINGDLG_TITLE.getColor());

        basePanel.add(Ping_Dlg_Title_Pa);
        basePanel.add(PortName_Label);
        basePanel.add(PortName_Panel);
        basePanel.add(IPAddress_Label);
        basePanel.add(IPAddress_Edit_Pa);
        basePanel.add(okBtn);
        basePanel.add(cancelBtn);

        this.getContentPane().add(basePanel);

    }


    // IPAddrssの入力チェック
    private boolean IPAddresschk() {
        boolean flg = false;
        boolean kflg = false;
        String msgstr = "";
        for (int i = 0; i < IPAddress_text.length; i++) {
            msgstr = IPAddress_text[i].getText();
            if ((msgstr.length() == 0) ||
                    (Integer.parseInt(msgstr) > 255)) {
                flg = false;
                IPAddress_text[i].requestFocus();
                break;
            } else {
                flg = true;
            }
            if (IPAddress_text[i].IPAddressChk(0, i) == false) {
                flg = false;
                IPAddress_text[i].requestFocus();
                break;
            }
        }
        if (flg) {
            // 全ては、ゼロでないことのチェック。
            kflg = AllZerochk(IPAddress_text);
        }
        if (kflg == false && flg) {
            flg = false;
            IPAddress_text[0].requestFocus();
        }

        return flg;
    }

    // OKボタンを押したときの処理

    private void setOK() {
        // OK stays disabled during validation and sending, so it cannot be pressed twice; it is
        // re-enabled below when validation fails, or by EndOK once the server call has returned.
        okBtn.setEnabled(false);
        boolean IPchk = IPAddresschk();
        ErrLevel = 0;
        if (IPchk == true) {
            System.out.println("Chack OK");
            EndOK();
            System.out.println("Ping");
        } else {
            // A failed check always shows the same address message, whichever field failed.
            set_Msg(FUNC_ID, MSG_IPADDRESS_ERR);
            okBtn.setEnabled(true);
            System.out.println("Chack Error");
        }
    }

    /**
     * Pingを飛ばすデータを取得
     */
    private iSCSIgetPingParam Send_Ping() {
        /* 返す値 */
        iSCSIgetPingParam pingPrm = new iSCSIgetPingParam();
        // Set to 1 once the selected name is found; the first entry with a matching name supplies
        // the port ID.
        int CompCount = 0;        // 0:不一致、/1:一致

        for (int j = 0; m_DataTable.size() > j; j++) {
            Object[] dat = m_DataTable.get(j);
            // テーブルと、コンボボックス上のPort名が一致しているかのチェック。
            if (dat[1].equals(PortName_Cb.getSelectedItem())) {
                pingPrm.nPortID = ((Integer) dat[0]);
                CompCount = 1;
                break;
            }
        }
        byte[] IPAddress = new byte[16];                // IPAddress Pingする先のIP
        int inCnt = 0;
        // 同値のportが存在する場合、IPAddressを設定
        if (CompCount == 1) {
            for (int i = 0; i < IPAddress_text.length; i++) {
                IPAddress[inCnt] = ChangeStrByte(IPAddress_text[i].getText());
                inCnt += 1;
            }
            pingPrm.bSendIPAddress = IPAddress;
        }
        return pingPrm;
    }

    // キャンセルボタンを押したときの処理
    private void setCancel() {
        // Cancel closes without sending anything and leaves ErrLevel at its last value.
        this.dispose();
    }


    /**
     *   表示する情報（エンドステータス＋ダイアログの情報)を設定する
     *   RJPortEndStatusData data
     */
    private RJPortEndStatusData SetPingEndStatus( iSCSIgetPingInfo pingResult ){

        // 画面ガイダンスデータをセットする
        RJPortGuidance GD = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);			// ここでデータを取得。


        // One row is built per entry of pingResult.bResult: column 1 is the 1-based attempt number
        // and column 2 the OK or error guidance text; for example, {true, false} gives rows "1"/OK
        // and "2"/error.
        RJPortEndStatusData data = new RJPortEndStatusData();

        data.iDlg_changeflg = 0;
        m_Dc.getChangeTbl();        // メッセージデータを取得

        System.out.println("Ping Result");
        for (int logLine = 0; logLine < pingResult.bResult.length; logLine++) {
            // その他エンドステータンスおよびニーモの取得処理
            RJPortEndStatusDataInf inf = new RJPortEndStatusDataInf();
            inf.sTable1 = Integer.toString(logLine + 1);
            if (pingResult.bResult[logLine]) {
                inf.sTable2 = GD.ISNSPING_STS_OK.getGuidance();
            } else {
                inf.sTable2 = GD.ISNSPING_STS_ERR.getGuidance();
            }

            System.out.println(" " + inf.sTable1 + " : " + inf.sTable2);
            data.TblDataList.add(inf);
        }

        return data;
    }

    /**
     * Ping実行し、endstatutが0の場合にデータ取得処理
     */
    public void EndOK() {
        // 変数の宣言
        ArrayList<Object> tbl = new ArrayList<Object>();
        // getPingInfoData returns only after the server reply, and it returns true only when ErrID
        // was 0 and no exception occurred; the end status read next holds the ErrID at index 0 and
        // the error code at index 1.
        boolean Rf = getPingInfoData();       // DC実行
        ArrayList endStatus = m_Dc.getEndStatus();        // 返ってきたEndStatusとEndInferの取得
        okBtn.setEnabled(true);

        int ErrID = ((Integer) endStatus.get(0)).intValue();
        int ErrCode = ((Integer) endStatus.get(1)).intValue();
        /*
          ErrorIDが 正常以外の場合は、エラーレベル判断し、表示メッセージを決めます
        */
        if (ErrID > 0) {
            System.out.println("ErrID:" + ErrID + "  ErrCode:" + ErrCode);
            ErrLevel = set_Msg(ErrID, ErrCode);
            // After an error the dialog closes, so the modal show() returns and GetErrLevel holds
            // the level of the message just shown.
            super.dispose();
        } else if (ErrID == 0 && Rf) {
            RJPortEndStatusData endStsData = SetPingEndStatus(m_PingInfo);
            new RJPortEndStatusDlg(m_TopFrame, m_Dc , endStsData).show();
        }
    }

    /*
     * エラーレベルの取得。(Pingのエラー)
     */

    public int GetErrLevel() {
	return ErrLevel;
    }




    /*
     *show()
     *Argument : CHAData
     */
    public void show(ArrayList CHAData) {
        // 親フレームの取得
        m_TopFrame = RJComUty.getTopFrame(this);

        // The table must be built before the combo is filled from it. Port_Select then runs with
        // the placeholder selected, so the address fields and OK start disabled.
        create_DataTable(CHAData);
        Set_CbValue();
        Port_Select();        // IPAddress入力域のイネーブル

        // Because the dialog is modal, super.show() returns only once it is hidden or disposed.
        super.show();
    }


    /*
     ArrayList CHAData()のデータをm_DataTableテーブルに作成する、かつポート名と、IDのみ保管。
     */
    public void create_DataTable(ArrayList CHAData) {
        // Only ports whose PortType is "iSCSI" are kept, and only from packages accepted by either
        // RJPortPanel check; a null PortArray is skipped. Entries are appended, so m_DataTable
        // also keeps what earlier calls added.
        RJPortCHAInf chdata;
        RJPortModeInf prtdata;
        for (int i = 0; CHAData.size() > i; i++) {
            chdata = (RJPortCHAInf) CHAData.get(i);
            if (RJPortPanel.chkDspPackage(chdata.PakageType) ||
                    RJPortPanel.chkDspPackage_iSCSI(chdata.PakageType)) {
                if (chdata.PortArray != null) {
                    for (int j = 0; chdata.PortArray.size() > j; j++) {
                        prtdata = (RJPortModeInf) chdata.PortArray.get(j);
                        if (prtdata.PortType.equals("iSCSI")) {
                            str_data = new Object[2];
                            str_data[0] = new Integer(prtdata.PortID);
                            str_data[1] = new String(prtdata.PortName);
                            m_DataTable.add(str_data);
                        }
                    }
                }
            }
        }

    }


    /*
     ポート名のコンボボックスセット。
     */
    public void Set_CbValue() {
        // 画面ガイダンスデータをセットする
        RJPortGuidance GD = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);			// ここでデータを取得。

        // The placeholder is added first, so it sits at index 0 and becomes the selection when the
        // combo is refilled; the port names follow in m_DataTable order.
        m_CbDoing = true;
        PortName_Cb.removeAllItems();
        PortName_Cb.addItem(GD.ISNSPINGDLG_COMBO_DEFAULT.getGuidance());
        for (int i = 0; m_DataTable.size() > i; i++) {
            Object[] port_Data = m_DataTable.get(i);
            PortName_Cb.addItem((String) port_Data[1]);
        }

        m_CbDoing = false;
    }

    /*
     * ポートのコンボボックス（PortName_Cb）の選択に応じて、IPAddressの入力域を切り替える。
     * 既定の項目が選択されている場合はディセーブル、それ以外はイネーブル。
     */
    public void Port_Select() {
        // 画面ガイダンスデータをセットする
        RJPortGuidance GD = new RJPortGuidance(m_Dc);
        RJPortGuidance.getGuidance(m_Dc);			// ここでデータを取得。

        // select_port is recorded even when m_CbDoing makes the method return early.
        this.select_port = ((String) PortName_Cb.getSelectedItem());
        if (m_CbDoing) {
            return;
        }
        // The placeholder is told apart from the ports by its guidance text. Choosing it clears,
        // disables and greys the fields and disables OK, while choosing a port enables them and
        // also clears the previous address.
        if (select_port.equals(GD.ISNSPINGDLG_COMBO_DEFAULT.getGuidance())) {
            okBtn.setEnabled(false);
            for (int i = 0; i < IPAddress_text.length; i++) {
                IPAddress_text[i].setText("");
                IPAddress_text[i].setEnabled(false);
                IPAddress_text[i].setBackground(Color.lightGray);
            }
            IPAddress_Panel.setBackground(Color.lightGray);
        } else {
            okBtn.setEnabled(true);
            for (int i = 0; i < IPAddress_text.length; i++) {
                IPAddress_text[i].setEnabled(true);
                IPAddress_text[i].setBackground(Color.white);
            }
            IPAddress_Panel.setBackground(Color.white);
            for (int i = 0; i < IPAddress_text.length; i++) {
                IPAddress_text[i].setText("");
            }
        }
    }

    /*----------------------------------------------------------------------
      メッセージを表示し、エラーレベルを返す
      引数
      msgKind .. メッセージID
      commentobj .. メッセージコード
      戻り値
      エラーレベル
    -------------------------------------------------------------------*/
    private int set_Msg(int msgKind, int commentobj) {
        // Looks the message up by ID and code, attaches its icon and shows it with a single OK
        // button; the message's error level is stored in ErrLevel as well as returned.
        RJDataChange Ct = m_Dc.getChangeTbl();			// メッセージデータを取得
        Object[] ANS = {RJComUty.CAPTION_MSG_OK};         // 型を選ぶ
        RJDataMsg  msg = Ct.getMessage(msgKind,commentobj);
        msg.setIconClass(RJCom.createImgIcon(m_Dc, msg.getIconName()));
        RJComDialog.show(this, msg, 0, ANS, ANS[0]);
        ErrLevel = msg.getErrorLevel();
        return ErrLevel;
    }

    //  「オール０のチェック」
    // trueは正常　falseはエラー
    private boolean AllZerochk(RJPortiSCSITextField[] text) {
        // Returns true as soon as a non-empty field parses to a non-zero value; empty and "0"
        // fields are skipped, so "0","0","0","1" gives true and four zeros or four empty fields
        // give false.
        boolean flg = false;
        String msg = "";
        for (int i = 0; i < text.length; i++) {
            msg = text[i].getText();
            if (msg.length() != 0) {
                if (Integer.parseInt(msg) == 0) {
                    continue;
                } else {
                    flg = true;
                    break;
                }
            } else {
                continue;
            }
        }
        return flg;
    }

    //  DC getPingInfoデータ取得
    // true..正常　false..エラー
    private boolean getPingInfoData() {

        boolean rtn = false;
        // コントロールの動作を抑える
        setEnabledObj(false);

        try {
            // The parameter is built from the current combo selection and field contents at the
            // time OK was pressed.
            iSCSIgetPingParam prm = Send_Ping();    // PingParamのPortID,IPAddressのセット
            // Server側に要求するfunctionIDを決めます。
            SanRmiFunction Func = new SanRmiFunctionList_04_03_00().getSupportFunction().get(SanRmiFunctionList_04_03_00.CODE_getPingInfo);
            // Prmの型式を取得
            SanRmiDataFormat inputFormat = Func.getInputFormat();
            // The request carries one function entry: a header with the getPingInfo function code
            // and the byte size of the serialized parameter, followed by the bytes serialized with
            // the same input format.
            GetDataInput Gdi = new GetDataInput();
            Gdi.iFuncListCnt = 1;
            Gdi.inputPrm = new GetDataInputParam[Gdi.iFuncListCnt];
            Gdi.inputPrm[0] = new GetDataInputParam();
            Gdi.inputPrm[0].inputHead = new GetDataHead(Func.getCode(), inputFormat.getByteSize(prm));
            Gdi.inputPrm[0].byData = inputFormat.toByte(prm);       // byte配列

            // getDataInf sends the request and waitDC waits for it to finish; the end status and
            // the result list are read from m_Dc afterwards.
            m_Dc.getDataInf(Gdi);					// サーバーのメソッドを呼び出す。
            m_Dc.waitDC(this);

            ArrayList endStatus = m_Dc.getEndStatus();		// 返ってきたEndStatusとEndInferの取得

            int ErrID = ((Integer) endStatus.get(0)).intValue();
            // 処理が正常の場合はデータを設定
            if (ErrID == 0) {
                ArrayList pingdata = m_Dc.getDataInfData();
                // On success the first element of the result list is taken as the ping info.
                m_PingInfo = ((iSCSIgetPingInfo) pingdata.get(0));
                rtn = true;
            } else {
                m_PingInfo = null;
				rtn = false;
            }
        } catch ( Exception ex ){
            // Any exception is printed and rtn stays false, so EndOK shows no results.
            System.out.println("Catch Exceptcion :" + ex );
        }
        //各コントロールの動作可能
        setEnabledObj( true );
        return rtn;
    }


   /**
    * Empty text gives 0; otherwise the number is narrowed to its low 8 bits, so "255" becomes the
    * byte -1 (0xFF) and "192" becomes -64 (0xC0).
    */
   public byte ChangeStrByte( String chageData ){
	   byte changeByte = 0x00;		// 初期化

	   if ( chageData.equals("")){
		   changeByte = 0x00;
	   } else {
		   changeByte = (byte)Integer.parseInt(chageData);
	   }
	   return changeByte;
   }

   //各コントロールの動作を制御メソッド
   public void setEnabledObj(boolean flg) {
       PortName_Cb.setEnabled(flg);
   	   for(int i = 0;i < IPAddress_text.length;i++) {
   		   IPAddress_text[i].setEnabled(flg);
   	   }
       cancelBtn.setEnabled(flg);
       // okBtn :  ボタンの状態は呼び出し側で制御するのでここでは実行しない
   }


}
