/*
 * Swing tab panel where an operator picks an extra cache size from a combo box, spreads that size
 * over a list of per-CLPR entries and sends the result as an apply request. showPanel loads data
 * through the guidance object: getData rebuilds the entry lists in createClprData, then dspData
 * refills the combo and calls chgDemandMode. Each combo change runs chgDemandMode, which uses
 * fixClprData to put the whole change on the first entry. Apply turns the current state into a
 * request in setCacheOnDemand, and applyEnd reloads the panel. A working entry list and a backup
 * are kept in step, together with m_nPreExtend; the detail dialog edits the working list and
 * dialogClose either commits those edits or restores the backup.
 */
package lanvivan.client.ondemand;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ondemand.dialog.RJOnDmdCLPRData;
import lanvivan.client.ondemand.dialog.RJOnDmdCacheDtlDialog;
import lanvivan.serversx.data.ONDsetCLPRClass;
import lanvivan.serversx.data.ONDsetCacheOnDemand;
import lanvivan.serverux.dataimpl.PRMCLPRClass;

//CHECKSTYLE:OFF
public class RJOnDemandPanel extends RJcTabPanel{

  /**
   * Supplies every label text and color, the loaded data and the last error; it is built in the
   * constructor before onDemandPanel_Init because the init code reads its colors.
   */
  RJOnDmdGuidance guid;

  //Created Parts

  JButton m_ApplyBtn = new JButton();
  JButton m_CancelBtn = new JButton();
  JButton m_CacheDtlBtn = new JButton();

  /**
   * Working entry list; dialogClose replaces the list object instead of only clearing it, so code
   * should not keep a long-lived reference to it.
   */
  private ArrayList m_ClprData = new ArrayList(); // 詳細の表に渡すデータ
  /**
   * Backup kept in step with the working list; each size change to the first entry is applied to
   * both lists, and a cancelled detail dialog restores the working list from this one.
   */
  private ArrayList m_PreClprData = new ArrayList(); // 詳細の表に渡すデータのバックアップ
  /**
   * Extension size, as parsed from a combo item, that is currently placed on the entry data;
   * getData resets it to 0 on each load.
   */
  private int m_nPreExtend = 0;
  /**
   * False right after a load, so the first placeholder-or-null pass in chgDemandMode only sets it
   * and does not try to withdraw an extension.
   */
  private boolean m_bExtendCbFlg = false;


  public RJOnDemandPanel() {
    RJDataControl dataCtl = getDataCtl();
    guid = new RJOnDmdGuidance(dataCtl);
    m_IconTBL.jDataControl = dataCtl;

    try {
      // Decides whether chgBtnSts may enable the controls; if this lookup throws, the flag stays
      // false and the exception is only printed.
      m_iPermission = dataCtl.getStartParamClass().getPermissionTABOption(15, 4);
      onDemandPanel_Init();
    } catch (Exception err) {
      err.printStackTrace();
    }
  }

  //Component initialization
  //CHECKSTYLE:OFF
  void onDemandPanel_Init() throws Exception  {
    //Definition of Panels
    JPanel baseP = new JPanel();
    JPanel defCtlTitleP1 = new JPanel(); //パネルタイトル
    JPanel defCtlTitileP1_1 = new JPanel(); //縦マーク
    JLabel defCtlTileL1_1 = new JLabel();

    JPanel manualCtlPanel = new JPanel();
    JPanel defCtlTitileP1_2 = new JPanel();
    JLabel defCtlTileL1_2 = new JLabel();
    JPanel ctlTitle = new JPanel(); //値欄パネル
    JLabel ctlTitleLabel1 = new JLabel();
    JLabel ctlTitleLabel2 = new JLabel();
    JLabel ctlTitleLabel3 = new JLabel();
    JLabel ctlTitleLabel4 = new JLabel();
    // These two labels are fields rather than locals because chgDemandMode rewrites them: 7 shows
    // the reported cache and 8 shows the reported cache plus the extension.
    ctlTitleLabel7 = new JLabel();
    ctlTitleLabel8 = new JLabel();
    JLabel ctlTitleLabel9 = new JLabel(); // 設定容量
    JLabel ctlTitleLabel10 = new JLabel(); // 実容量
    m_ExtendCbBox = new JComboBox();

    //Base Panel
    this.setLayout(null);
    // Every layout here is null, so each component sits at its setBounds rectangle in pixels, and
    // moving a component means editing its rectangle by hand.
    this.setBackground(guid.ONDMDPANEL.getColor());
    baseP.setLayout(null);
    baseP.setBackground(guid.BASEPANEL.getColor());
    baseP.setBounds(new Rectangle(4, 4, 792, 549));

    //Title Panel
    defCtlTitleP1.setLayout(null);
    defCtlTitleP1.setBackground(guid.TITLEPANEL2.getColor());
    defCtlTitleP1.setBounds(new Rectangle(4, 4, 788, 24));

    //Title Mark
    defCtlTitileP1_1.setBackground(guid.TITLEMARK2.getColor());
    defCtlTitileP1_1.setBounds(new Rectangle(0, 0, 12, 24));

    //Title Label
    defCtlTileL1_1.setText(guid.TITLE2.getGuidance());
    defCtlTileL1_1.setForeground(guid.TITLE2.getColor());
    defCtlTileL1_1.setFont(RJComFont.ppTitleFont);
    defCtlTileL1_1.setBounds(new Rectangle(20, 0, 768, 24));

    //On-Demand Cache Panel
    manualCtlPanel.setLayout(null);
    manualCtlPanel.setBackground(guid.CTLPANEL2.getColor());
    manualCtlPanel.setBounds(new Rectangle(4, 32, 788, 268));

    //Register Title Panel
    defCtlTitileP1_2.setLayout(null);
    defCtlTitileP1_2.setBackground(guid.CTLTITLEPANEL2.getColor());
    defCtlTitileP1_2.setBounds(new Rectangle(0, 0, 150, 70));

    //Register Title Label
    defCtlTileL1_2.setFont(RJComFont.labelFont);
    defCtlTileL1_2.setForeground(guid.CTLTITLELABEL2.getColor());
    defCtlTileL1_2.setText(guid.CTLTITLELABEL2.getGuidance());
    defCtlTileL1_2.setBounds(new Rectangle(8, 0, 140, 70));

    //Value Field Panel
    ctlTitle.setLayout(null);
    ctlTitle.setBackground(guid.CTLTITLEPANEL3.getColor());
    ctlTitle.setBounds(new Rectangle(155, 0, 630, 70));

    //Field Title Label
    ctlTitleLabel3.setFont(RJComFont.labelFont);
    ctlTitleLabel3.setForeground(guid.CTLTITLELABEL3.getColor());
    ctlTitleLabel3.setText(guid.CTLTITLELABEL3.getGuidance());
    ctlTitleLabel3.setBounds(new Rectangle(55, 5, 205, 20));

    ctlTitleLabel4.setFont(RJComFont.labelFont);
    ctlTitleLabel4.setForeground(guid.CTLTITLELABEL4.getColor());
    ctlTitleLabel4.setText(guid.CTLTITLELABEL4.getGuidance());
    ctlTitleLabel4.setBounds(new Rectangle(260, 5, 370, 20));


    ctlTitleLabel1.setFont(RJComFont.labelFont);
    ctlTitleLabel1.setForeground(guid.CTLTITLELABEL5.getColor());
    ctlTitleLabel1.setText(guid.CTLTITLELABEL5.getGuidance());
    ctlTitleLabel1.setBounds(new Rectangle(190, 40, 10, 20));

    ctlTitleLabel2.setFont(RJComFont.labelFont);
    ctlTitleLabel2.setForeground(guid.CTLTITLELABEL6.getColor());
    ctlTitleLabel2.setText(guid.CTLTITLELABEL6.getGuidance());
    ctlTitleLabel2.setBounds(new Rectangle(440, 40, 10, 20));

    ctlTitleLabel7.setFont(RJComFont.labelFont);
    ctlTitleLabel7.setForeground(guid.CTLTITLELABEL7.getColor());
    ctlTitleLabel7.setText(guid.CTLTITLELABEL7.getGuidance());
    ctlTitleLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    ctlTitleLabel7.setBounds(new Rectangle(50, 40, 50, 20));

    ctlTitleLabel8.setFont(RJComFont.labelFont);
    ctlTitleLabel8.setForeground(guid.CTLTITLELABEL8.getColor());
    ctlTitleLabel8.setText(guid.CTLTITLELABEL8.getGuidance());
    ctlTitleLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    ctlTitleLabel8.setBounds(new Rectangle(460, 40, 50, 20));

    m_ExtendCbBox.setFont(RJComFont.itemFont);
    m_ExtendCbBox.setBounds(new Rectangle(215, 40, 130, 24));
    m_flg = false; // itemの入れ替えをするときにイベントが飛ぶのを防ぐ
    m_ExtendCbBox.addActionListener(new ActionListener() {

      // Selection changes made by code, such as removeAllItems and addItem in dspData, also fire
      // this listener, so dspData clears m_flg around them.
      public void actionPerformed(ActionEvent e) {
        // selectItem Change Event
        if (m_flg) {
          chgDemandMode();
        }
      }
    });
    m_flg = true;
    ctlTitleLabel9.setFont(RJComFont.labelFont);
    ctlTitleLabel9.setForeground(guid.CTLTITLELABEL9.getColor());
    ctlTitleLabel9.setText(guid.CTLTITLELABEL9.getGuidance());
    ctlTitleLabel9.setBounds(new Rectangle(102, 40, 40, 20));

    ctlTitleLabel10.setFont(RJComFont.labelFont);
    ctlTitleLabel10.setForeground(guid.CTLTITLELABEL10.getColor());
    ctlTitleLabel10.setText(guid.CTLTITLELABEL10.getGuidance());
    ctlTitleLabel10.setBounds(new Rectangle(512, 40, 40, 20));

    m_CacheDtlBtn.setText(guid.CACHEDTLBTN.getGuidance());
    m_CacheDtlBtn.setForeground(guid.CACHEDTLBTN.getColor());
    m_CacheDtlBtn.setFont(RJComFont.buttonFont);
    m_CacheDtlBtn.setBounds(new Rectangle(535, 40, 90, 24));
    m_CacheDtlBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        OnCacheDtlBtn();
      }
    });

    //Apply Button
    m_ApplyBtn.setText(guid.APPLYBTN.getGuidance());
    m_ApplyBtn.setForeground(guid.APPLYBTN.getColor());
    m_ApplyBtn.setFont(RJComFont.buttonFont);
    m_ApplyBtn.setBounds(new Rectangle(594, 517, 90, 24));
    m_ApplyBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        applyFunc(e);
      }
    });

    //Cancel Button
    m_CancelBtn.setText(guid.CANCELBTN.getGuidance());
    m_CancelBtn.setForeground(guid.CANCELBTN.getColor());
    m_CancelBtn.setFont(RJComFont.buttonFont);
    m_CancelBtn.setBounds(new Rectangle(694, 517, 90, 24));
    m_CancelBtn.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cancelFunc(e);
      }
    });

    this.add(baseP, null);

    baseP.add(defCtlTitleP1, null); //Title Panel
    defCtlTitleP1.add(defCtlTitileP1_1, null); //Vertical Mark
    defCtlTitleP1.add(defCtlTileL1_1, null); //Title Label

    defCtlTitileP1_2.add(defCtlTileL1_2, null);
    manualCtlPanel.add(defCtlTitileP1_2, null);
    baseP.add(manualCtlPanel, null);

    ctlTitle.add(ctlTitleLabel3, null);
    ctlTitle.add(ctlTitleLabel4, null);
    ctlTitle.add(ctlTitleLabel1, null);
    ctlTitle.add(ctlTitleLabel2, null);
    ctlTitle.add(ctlTitleLabel7, null);
    ctlTitle.add(ctlTitleLabel8, null);
    ctlTitle.add(ctlTitleLabel9, null);
    ctlTitle.add(ctlTitleLabel10, null);
    ctlTitle.add(m_ExtendCbBox, null);
    ctlTitle.add(m_CacheDtlBtn, null);
    manualCtlPanel.add(ctlTitle, null);
    baseP.add(manualCtlPanel, null);

    baseP.add(m_ApplyBtn, null);
    baseP.add(m_CancelBtn, null);
  }

  /**
   * Returns true only when the load succeeded. If getData returns 0, the data is shown and the
   * controls are enabled according to b. Values 1 to 3 go to endRequest. Any other value,
   * including -1, disables the controls and shows empty data. The check and in-progress flags are
   * cleared first, so a reload ends any pending apply state.
   */
  public boolean showPanel(boolean b) {
    boolean ret = false;
    m_chkSts = false;
    m_ApplyProg = false;

    RJCom.waitCursor(this);
    int ierr = getData();
    if (ierr == 0) {
      dspData();
      chgBtnSts( b );
      ret = true;
    } else if (ierr >= 1 && ierr <= 3) {
      endRequest(ierr);
    } else {
      m_ExtendCbBox.setEnabled( false );
      m_ApplyBtn.setEnabled( false );
      m_CancelBtn.setEnabled( false );
      // Empty data still gives dspData values for the combo box and the labels.
      guid.MakeEmptyData();
      dspData();
    }
    RJCom.defCursor(this);
    return ret;
  }

  /**
   * Returns 0 on success; otherwise it shows the error message and returns that message's error
   * level. On success it resets extension tracking before createClprData rebuilds the entries from
   * the newly loaded data.
   */
  private int getData() {
    int rStatus = 0;

    if (!guid.CreateData(getDataCtl(), this)) {
      putLog("[On-Demand]","getData","get data failed.",0);
      RJDataMsg msg = getMsg(guid.getErrMojule(), guid.getErrCode());
      Object[] message = {
        guid.MSGOKBTN.getGuidance()
      };
      RJComDialog.show(this, msg, 0, message, message[0]);
      int errLv = msg.getErrorLevel();
      // Level 0 is mapped to -1, so showPanel takes its disable-and-empty branch instead of
      // treating the failure as success.
      if (errLv == 0) { // Error Level unkown
        errLv = -1; // 復旧不可として扱う
      }
      rStatus = errLv;
    } else {
      m_nPreExtend = 0;
      m_bExtendCbFlg = false;
      createClprData(); // ONDのDataとPRMの裏にぶら下がっているDataで表作成
    }
    return rStatus;
  }

  /**
   * Without permission, b is forced to false, so the controls stay disabled and show the disabled
   * tooltips whatever the caller asks for.
   */
  public void chgBtnSts(boolean b) {
    if (!m_iPermission) {
      b = false;
    }
    m_ApplyBtn.setEnabled(b);
    m_ApplyBtn.setToolTipText((b)? guid.APPLYBTNTIP.getGuidance(): guid.APPLYBTNDISATIP.getGuidance());
    m_CancelBtn.setEnabled(b);
    m_CancelBtn.setToolTipText((b)? guid.CANCELBTNTIP.getGuidance(): guid.CANCELBTNDISATIP.getGuidance());
    m_ExtendCbBox.setEnabled(b);
  }

  RJIconTBL m_IconTBL;


  boolean m_flg = true; // combo box listener is active only while true
  JComboBox m_ExtendCbBox;
  JLabel ctlTitleLabel8;
  JLabel ctlTitleLabel7;
  boolean m_ApplyFlg = false;

  boolean m_iPermission = false;

  boolean m_ApplyProg = false; // true while an apply request is in progress

  static final int PG_NORMAL_ON = 0;
  static final int PG_NORMAL_OFF = 1;
  static final int PG_BOSS_ON = 2;
  static final int PG_BOSS_OFF = 3;
  static final int PG_CONNECT = 4;
  private int m_nCacheDiff = 0; // difference between the CLPR cache total and the reported cache size

  /**
   * Refills the combo box and then refreshes the labels; any exception is only printed.
   */
  private void dspData() {

    String head[] = {
      guid.TBLHEAD[0].getGuidance(),
      guid.TBLHEAD[1].getGuidance(),
      guid.TBLHEAD[2].getGuidance(),
      guid.TBLHEAD[3].getGuidance(),
      guid.TBLHEAD[4].getGuidance(),
      guid.TBLHEAD[5].getGuidance(),
      guid.TBLHEAD[6].getGuidance(),
      guid.TBLHEAD[7].getGuidance(),
      guid.TBLHEAD[8].getGuidance(),
    };

    try {

      int row = 0;
      int rowMax = 0;

      RJComCellDat[][] strComCellDat = new RJComCellDat[guid.str.length][9];

      for (int i = 0; i < guid.str.length; i++) {
        if (guid.str[i][9].equals("PGNORMAL")) {
          row = PG_NORMAL_ON;
          rowMax = 100;
        } else if (guid.str[i][9].equals("PGBOSS")) {
          row = PG_BOSS_ON;
          rowMax = 100;
        } else {
          row = PG_CONNECT;
          rowMax = 99;
        }
      }

      m_flg = false; // suppress the combo box listener while the items are replaced
      m_ExtendCbBox.removeAllItems();
      System.out.println("guid.ExtendMemory.length = " + guid.ExtendMemory.length);

      // When the totals disagree, only the placeholder and the difference are offered: for
      // example, a CLPR total of 34 against a reported 32 gives a diff of 2 and the item "2 " plus
      // the unit text. The first item added is the one left selected.
      if (m_nCacheDiff == 0) {
        for (int i = 0; i < guid.ExtendMemory.length; i++) {
          m_ExtendCbBox.addItem(guid.ExtendMemory[i]);
        }
      } else {
        // cache totals disagree: offer only the placeholder and the difference
        m_ExtendCbBox.addItem(new String(guid.CTLTITLELABEL11.getGuidance()));
        m_ExtendCbBox.addItem(new String("" + m_nCacheDiff + " " + guid.CAPGB.getGuidance()));
      }

      m_flg = true;
      // Runs with the listener active again, and refreshes both size labels and the detail button
      // for whatever item the refill left selected.
      chgDemandMode();

      RJComTableParser cpars = new RJComTableParser();
      String[] targetStr = new String[] {
        head[1]
        };

      cpars.setColumnToSearch(targetStr);

    } catch (Exception err) {
      err.printStackTrace();
    }
  }

  /**
   * Apply stays disabled while the request is built; chgDemandMode works out the current extension
   * from the selection, and may show dialogs, before the request is made.
   */
  void applyFunc(ActionEvent e) {
    putLog("[OnDemand]","[Apply]","start",0);
    m_ApplyBtn.setEnabled(false);
    RJCom.waitCursor(this);

    setCacheOnDemand(chgDemandMode(), m_ClprData);

    int rStatus = apply(false);
    if (rStatus == 2) {
      getDataCtl().Cancel();
    }

    // Status 0 means the request was sent and its completion arrives through applyEnd, so
    // m_ApplyProg stays true until then; any other status re-enables Apply.
    if (rStatus != 0) {
      m_ApplyBtn.setEnabled(true);
    }  else {
      m_ApplyProg = true;
    }
    RJCom.defCursor(this);
  }

  /**
   * Sizes are multiplied by 1024 for the request, so an extension of 4 becomes 4096. Each list
   * entry, in order, yields one ONDsetCLPRClass carrying its ID and its own extension times 1024,
   * and an empty list yields an empty array.
   */
  private void setCacheOnDemand(int nExtendMb, ArrayList list) {
    ONDsetCacheOnDemand data = new ONDsetCacheOnDemand();
    data.nExtendCacheSize = nExtendMb * 1024;

    System.out.println("setCacheOnDemand = " + nExtendMb);

    data.clpr = new ONDsetCLPRClass[list.size()];
    for (int i = 0; i < list.size(); i++) {
      RJOnDmdCLPRData clpr = (RJOnDmdCLPRData) list.get(i);
      data.clpr[i] = new ONDsetCLPRClass();
      data.clpr[i].nCLPR = clpr.m_nID;
      data.clpr[i].nExtendCache = clpr.m_nExtend * 1024;
    }

    guid.setCacheOnDemand(data);
  }

  /**
   * On success the panel is reloaded, and the end message, plus an extra notice when the guidance
   * reports an existing LUN setting, is shown only if that reload worked. On failure the data
   * control is cancelled; only an endRequest result of 1 reopens Apply and clears the in-progress
   * flag.
   */
  public void applyEnd(boolean rlt) {
    putLog("[OnDemand]","[Apply]","rlt="+rlt,0);

    if (rlt) {
      m_chkSts = false;
      if (showPanel(true)) {
        showApplyEndMsg();
        if (guid.m_IsLUNsetExist) {
          RJDataMsg msg = getMsg(510,59072);
          Object[] message = {
            guid.MSGOKBTN.getGuidance()
          };
          RJComDialog.show(this,msg,0,message,message[0]);
        }
      }
    } else {
      getDataCtl().Cancel();
      if (endRequest(getErrLevel(),0) == 1) {
        m_ApplyBtn.setEnabled(true);
        m_ApplyProg = false;
      }
    }
  }

  /**
   * The panel is reloaded only when cancel() returns true, and the reload drops the combo choice
   * and any entry edits by rebuilding from the loaded data.
   */
  void cancelFunc(ActionEvent e) {
  putLog("[OnDemand]","[Cancel]","start.",0);
    if (cancel()) {
      m_chkSts = false;
      showPanel(true);
    }
    putLog("[OnDemand]","[Cancel]","end.",0);

  }

  /**
   * Drops the component references; any later call that touches these components would hit null,
   * so this is meant for a panel being discarded.
   */
  public void rmvObj() {

    m_ApplyBtn = null;
    m_CancelBtn = null;
    m_ExtendCbBox = null;

  }

  boolean m_chkSts = false;


  /**
   * Keeps the selection, the entry data and the labels in sync, and returns the extension now on
   * the data, or 0 when there is none. Label 7 shows the reported cache, or "-" when it is 0.
   */
  private int chgDemandMode() {

    String extendMemory = (String) m_ExtendCbBox.getSelectedItem();
    int preSize = 0;
    int afterSize = 0;
    int extendSize = 0;

    String strExt = new String(Integer.toString(guid.m_data) + "");

    if (strExt.equals("0")) {
      ctlTitleLabel7.setText("-");
    } else {
      ctlTitleLabel7.setText(strExt);
    }

    if ( (extendMemory != null)
        && !extendMemory.equals(guid.CTLTITLELABEL11.getGuidance())) {
      // Items must be a number, one separator character, then the unit text: the substring stops
      // one character before the unit, so "8 " plus the unit parses as 8. Any other form throws
      // NumberFormatException, and nothing here catches it.
      if ( !fixClprData(Integer.parseInt(extendMemory.substring(0, extendMemory.indexOf(guid.CAPGB.getGuidance()) - 1)))) {
        // When fixClprData refuses, because the size is unchanged or the user declined the reset,
        // the selection returns to the item matching the size still on the data.
        m_ExtendCbBox.setSelectedIndex(getAgreementExtendSizeItem(m_nPreExtend));
        preSize = m_nPreExtend;
      }
      // m_nPreExtend already holds the size just applied or kept, so this call takes fixClprData's
      // equal-size branch and returns false; the selection is resynced and extendSize takes
      // m_nPreExtend.
      if ( !fixClprData(m_nPreExtend)) {
        m_ExtendCbBox.setSelectedIndex(getAgreementExtendSizeItem(m_nPreExtend));
        extendSize = m_nPreExtend;
      } else {
        m_ExtendCbBox.setSelectedIndex(0);
        putLog("[OnDemand]","[chgDemandMode]","CancelBtn",0);
        extendSize = 0;
      }
    } else {
      // The placeholder or no selection means an extension of 0. Later passes withdraw a previous
      // extension through fixClprData(0); if the user declines the reset dialog, the previous item
      // is selected again and its size is kept.
      if (!m_bExtendCbFlg) {
        m_bExtendCbFlg = true;
      } else {
        if ( (m_nPreExtend != 0) && !fixClprData(0)) {
          m_ExtendCbBox.setSelectedIndex(getAgreementExtendSizeItem(m_nPreExtend));
          extendSize = m_nPreExtend;
        }
      }
    }

    // The detail button is usable only when the totals agree and some extension is chosen.
    if (m_nCacheDiff == 0) {
      m_CacheDtlBtn.setEnabled(extendSize != 0);
    } else {
      m_CacheDtlBtn.setEnabled(false);
    }

    String strVal;
    // For example, with a reported cache of 32 and an extendSize of 8, label 8 shows "40"; when
    // the reported cache is 0 it shows "-".
    if ( (new String(Integer.toString(guid.m_data) + "")).equals("0")) {
      strVal = "-";
    } else {
      int tmp = guid.m_data + extendSize;
      strVal = new String(Integer.toString(tmp) + "");
    }
    ctlTitleLabel8.setText(strVal);

    return extendSize;
  }

  /**
   * True when m_chkSts is set or the selected item is non-null and not "-"; always false while an
   * apply is in progress.
   */
  public boolean chkSts() {

    boolean rlt = m_chkSts;

    if (!m_ApplyProg) {
      if (! (rlt)) {
        String major = (String) m_ExtendCbBox.getSelectedItem();
        if ( (major != null) && ! (major.equals("-"))) {
          rlt = true;
        }
      }
    } else {
      rlt = false;
    }

    return rlt;
  }

  /**
   * Flattens each SLPR's CLPRs, in order, into the working list, so the first CLPR of the first
   * SLPR becomes the entry that fixClprData adjusts. It then clones the backup and compares the
   * capacity total with the reported size. Each capacity is divided by 1024 and truncated on its
   * own: capacities of 16384 and 17408 give 16 + 17 = 33, and a reported 32 then shows the message
   * and sets the diff to 1.
   */
  public void createClprData() {

    m_ClprData.clear();
    m_PreClprData.clear();

    int nTotalCache = 0;

    for (int i = 0; i < guid.m_PRMClass.prmSLPRClass.length; i++) {
      PRMCLPRClass[] prmClpr = guid.m_PRMClass.prmSLPRClass[i].prmCLPRClass;
      for (int j = 0; j < prmClpr.length; j++) {

          RJOnDmdCLPRData tData = new RJOnDmdCLPRData(prmClpr[j].nID,
                                                      prmClpr[j].strName,
                                                      guid.m_PRMClass.prmSLPRClass[i].nID,
                                                      guid.m_PRMClass.prmSLPRClass[i].strName,
                                                      prmClpr[j].nCacheCapacity
              );

          m_ClprData.add(tData);

          nTotalCache += (prmClpr[j].nCacheCapacity / 1024);
      }
    }
    m_PreClprData = cloneClprData(m_ClprData);

    // Reset before the comparison, so a reload whose totals match goes back to the full item list.
    m_nCacheDiff = 0;
    // the CLPR cache total does not match the reported cache size
    if (guid.m_data != nTotalCache) {

      RJDataMsg msg = getMsg(510,59073);
      Object[] message = {
        guid.MSGOKBTN.getGuidance()
      };
      RJComDialog.show(this,msg,0,message,message[0]);

      m_nCacheDiff = nTotalCache - guid.m_data;
    }
  }

  /**
   * Returns a new list filled with each entry's clone(), in the same order.
   */
  private ArrayList cloneClprData(ArrayList orgList) {
    ArrayList cloneList = new ArrayList();

    for (int i = 0; i < orgList.size(); i++) {
      RJOnDmdCLPRData orgData = (RJOnDmdCLPRData) orgList.get(i);
      RJOnDmdCLPRData cloneClone = (RJOnDmdCLPRData) orgData.clone();
      cloneList.add(cloneClone);
    }

    return cloneList;
  }

  /**
   * Linear search that returns the first entry whose m_nID matches. An empty list returns null;
   * with no match, the last entry examined, which is the last in the list, is returned.
   */
  public static RJOnDmdCLPRData searchClprData(ArrayList list, int nClprID) {

    RJOnDmdCLPRData data = null;

    for (int i = 0; i < list.size(); i++) {
      data = (RJOnDmdCLPRData) list.get(i);
      if (data.m_nID == nClprID) {
        break;
      }
    }
    return data;
  }

  /**
   * Moves the data from m_nPreExtend to nExtendSize by changing only the first entry in both
   * lists. Returns true when the data changed, and false when the size is equal or the user
   * declined the reset. It needs at least one entry, since get(0) throws on an empty list.
   */
  private boolean fixClprData(int nExtendSize) {

    boolean bRlt = true;

    if (nExtendSize < m_nPreExtend) {

      RJOnDmdCLPRData data = (RJOnDmdCLPRData) m_ClprData.get(0);
      // Shrinking example: going from 8 to 2 while the first entry holds 8 removes 6, leaving 2.
      // If the detail dialog had moved part of it so the first entry holds 4, then 6 > 4, the
      // first entry alone cannot cover the drop, and a reset is offered instead.
      if ( (m_nPreExtend - nExtendSize) > data.m_nExtend) {

        if (!initClprData(nExtendSize)) {
          bRlt = false;
        }

      } else {
        // shrink the first CLPR in both the working data and its backup
        data.setExtendSize(data.m_nExtend - (m_nPreExtend - nExtendSize));
        RJOnDmdCLPRData preData = (RJOnDmdCLPRData) m_PreClprData.get(0);
        preData.setExtendSize(preData.m_nExtend - (m_nPreExtend - nExtendSize));

        m_nPreExtend = nExtendSize;
      }

    } else if (nExtendSize == m_nPreExtend) {

      m_nPreExtend = nExtendSize;
      bRlt = false;

    } else {

      // Growing example: going from 2 to 8 adds nDiff = 6 to the first entry.
      int nDiff = nExtendSize - m_nPreExtend;
      RJOnDmdCLPRData data = (RJOnDmdCLPRData) m_ClprData.get(0);
      data.setExtendSize(data.m_nExtend + nDiff);
      RJOnDmdCLPRData preData = (RJOnDmdCLPRData) m_PreClprData.get(0);
      preData.setExtendSize(preData.m_nExtend + nDiff);
      m_nPreExtend = nExtendSize;
    }

    return bRlt;
  }

  /**
   * Asks OK or Cancel. Choice 0 rebuilds both lists from the loaded data, which drops the dialog
   * edits and may show the mismatch message again while recomputing m_nCacheDiff, then puts the
   * whole extension on the first entry. Any other choice returns false and changes nothing.
   */
  private boolean initClprData(int nExtend) {

    boolean bRlt = true;

    RJDataMsg msg = getMsg(510,59045);
    Object[] message = {
      guid.MSGOKBTN.getGuidance(),
      guid.MSGCANCELBTN.getGuidance()
    };
    switch (RJComDialog.show(this, msg, 0, message, message[0])) {
    case 0:
      createClprData();
      ( (RJOnDmdCLPRData) m_ClprData.get(0)).setExtendSize(nExtend);
      ((RJOnDmdCLPRData) m_PreClprData.get(0)).setExtendSize(nExtend);
      m_nPreExtend = nExtend;

      break;
    default:
      bRlt = false;
      break;
    }

    return bRlt;
  }

  /**
   * Maps a size to a combo index by parsing the items from index 1 on. A size of 0 or no match
   * gives index 0; for example, if index 2 is "8 " plus the unit, a size of 8 gives 2.
   */
  private int getAgreementExtendSizeItem(int nSize) {

    if (nSize == 0) {
      return 0;
    }

    for (int i = 1; i < m_ExtendCbBox.getItemCount(); i++) {
      String item = (String) m_ExtendCbBox.getItemAt(i);
      if (Integer.parseInt(item.substring(0, item.indexOf(guid.CAPGB.getGuidance()) - 1)) == nSize) {
        return i;
      }
    }

    return 0;
  }

  public void OnCacheDtlBtn() {
    // The dialog gets the live working list, so its edits land directly on m_ClprData until
    // dialogClose settles them.
    new RJOnDmdCacheDtlDialog(this, guid.DLGTITLE.getGuidance(), m_ClprData, guid);
  }

  public void dialogClose(boolean rlt) {
    // True commits the edits by copying the working list into a new backup; false undoes them by
    // replacing the working list with a copy of the backup. Both branches replace the list object.
    if (rlt) {
      m_PreClprData.clear();
      m_PreClprData = cloneClprData(m_ClprData);
    } else {
      m_ClprData.clear();
      m_ClprData = cloneClprData(m_PreClprData);
    }
  }

}

//CHECKSTYLE:ON
