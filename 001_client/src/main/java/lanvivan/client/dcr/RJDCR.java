package lanvivan.client.dcr;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCPieChartFormat;
import java.awt.Color;
import java.awt.Frame;
import java.util.ArrayList;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;

/**
 * Tab panel for the DCR screen. Field initialisers build the Swing widgets before the constructor
 * body runs, so jbInit can lay them out directly.
 */
public class RJDCR extends RJcTabPanel {

	 /**
	  * DCR_MODE_BIND and DCR_MODE_PRIO take the two values 0x00 and 0x01 and share one byte.
	  */
	 static final byte DCR_MODE_BIND = 0x00;
	 static final byte DCR_MODE_PRIO = 0x01;

	 /**
	  * The prestage flags start at 0x01, so a zero byte matches neither state.
	  */
	 static final byte PRESTAGE_OFF = 0x01;
	 static final byte PRESTAGE_ON  = 0x02;

     static final int        MIN_CYLINDER	=	1;		//最小Cyl数

     /**
      * These numbers are message IDs passed to the message display, not error codes or counts.
      */
     static final int FROM_TO_INVALID = 5010;//   From-To の大小関係エラーです
     static final int RANGE_OVER      = 1032;//   開始位置が範囲外です
     static final int RANGE_DUPLICATE = 1030;//   指定された範囲は範囲が重複しています
     static final int LESS_THAN_CYL   = 5011; //   Input value is less than CYLINDER.
     static final int PRESTAGE_SUCCESS = 9000; //プリステージセットメッセージ（処理成功）
     static final int PRESTAGE_FALSE = 2080; //プリステージセットエラーメッセージ
     static final int SET_PRESS = 9010; //セットボタン押下時メッセージ
     static final int RELEASE_PRESS = 9060; //リリースボタン押下時メッセージ
     static final int MSG_SET_OFF = 5030; //DCRセット前のメッセージ
     static final int LDEV_EXTENT_MSG = 65643; //エラーメッセージ
     static final int APPLY_MSG = 9102; //Apply Message
     static final int APPLY_PR_MSG = 59035; //Apply Message 処理中
     /**
      * LBA block size in bytes, used when converting LBA ranges to segments.
      */
     static final int WK_LBA = 512;   //セグメント計算
     private static final int m_MsgException = 7440;

     static final int DCR_OVER = 1046;//   ＤＣＲ退避属性を設定可能なキャッシュサイズを超えています。

     static final String Arrow_IMG = "ArrowRight.gif";//矢印イメージアイコン

     static final int    m_LEFT = 0;
     static final int    m_CENTER = 16;
     static final int    m_RIGHT = 32;

     static final int    m_FontBlack = 0;
     static final int    m_FontBlue = 1;

     private static final int    m_DirOpenIcon = 1;             //オープンアイコン
     private static final int    m_DirCloseIcon = 2;            //閉じたアイコン

     /**
      * 0x4000 is 16384.
      */
     static final int ALL_DCR_CNT = 0x4000;

     ArrayList m_RlsInfList;

	String m_ALLSIZE = "";
	int    m_ALLCNT = 0;

	long   m_updCacheSize = 0;
	long   m_originChece = 0;

	int    m_Errlevel;

	    int m_Ldkc;
	    int m_Cu;
	    int m_Ldev;

	    ArrayList  m_ArrSetData;

	    boolean m_ModifyFlg;


	////////////////////////////////////////////////////////
	////                                                ////
	////             Panel Start                        ////
	////                                                ////
	////////////////////////////////////////////////////////

	     JPanel CLPR_PANEL = new JPanel();

	     JPanel cmbTitlePanel = new JPanel();
	     JLabel cmbTitleLabel = new JLabel();
	     JPanel cmbPanel      = new JPanel();

	     JComboBox m_CLPRcmb = new RJComCBox();
	     JLabel DCR_ALLCNT_LB = new JLabel();
	     JLabel DCR_ALLSIZE_LB = new JLabel();
	     JLabel DCR_USEAREA_LB = new JLabel();

	     JLabel m_LBL2 = new JLabel();
	     JLabel m_LBL3 = new JLabel();

	     JLabel m_LDEVExtent = new JLabel();
	     JLabel m_LDEVExtent2 = new JLabel();
	     JLabel m_All_Cnt = new JLabel();
	     JLabel m_All_Size = new JLabel();
	     JLabel m_remain = new JLabel();
	     JLabel m_used = new JLabel();
	     JLabel m_AvaDCRLbl = new JLabel();
	     JLabel m_UseDCRLbl = new JLabel();

//	EVENT
	     RJDCREndChk m_EndChk;
	     Frame m_Topclass = null;

	 /**
	  * The timer is built with a 1000 ms delay and no listener, so it does nothing until a
	  * listener is added.
	  */
	 private   Timer m_PrestTimer = new Timer(1000,null);

	 RJComDTCellRenderer treeRend = new RJComDTCellRenderer();
	 RJIconTBL IconTBL;

	 JLabel m_LBL1 = new JLabel();


	 RJComDnDTree m_DVTree = new RJComDnDTree();
	 JScrollPane DVscPane = new JScrollPane();

	 JTable m_DVTBL = new JTable();
	 JScrollPane DTBLscPane = new JScrollPane();


	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();

	JPopupMenu m_PopMenu = new JPopupMenu();
	JMenuItem m_PopRelease = new JMenuItem();

	JLabel m_NoCacheLBL = new JLabel();

	JRadioButton m_Bind = new JRadioButton();

	JRadioButton m_Prio = new JRadioButton();

	JRadioButton m_Yes = new JRadioButton();

	JRadioButton m_No = new JRadioButton();

	ButtonGroup m_DBGrp ;
	ButtonGroup m_PBGrp ;


	JPanel[] DCRMainPanel = new JPanel[2];
    JPanel[] DCROpenPanel = new JPanel[2];


    /**
     * All LBA and CC/HH input fields are built with the same (short)2 argument.
     */
    RJComTextField m_fromLBA = new RJComTextField((short)2);

    RJComTextField m_toLBA = new RJComTextField((short)2);
	JLabel m_fromLBAL = new JLabel();
	JLabel m_toLBAL = new JLabel();

    RJComTextField m_fromCC = new RJComTextField((short)2);
    RJComTextField m_fromHH = new RJComTextField((short)2);
    RJComTextField m_toCC = new RJComTextField((short)2);
    RJComTextField m_toHH = new RJComTextField((short)2);
	JLabel m_fromCCL = new JLabel();
	JLabel m_toCCL = new JLabel();
	JLabel m_fromHHL = new JLabel();
	JLabel m_toHHL = new JLabel();

	JLabel m_extent = new JLabel();
	JLabel m_cal = new JLabel();


	JButton m_Release = new JButton();

	JButton m_Set = new JButton();

	JLabel m_bsize = new JLabel();
	JLabel m_psize = new JLabel();

	JLabel m_Arrow1 = new JLabel();
	JLabel m_Arrow2 = new JLabel();

	private JCheckBox m_PreChkBox = new JCheckBox();
	private JLabel m_ApplingLbl = new JLabel();
	private JProgressBar m_ApplyProgBar = new JProgressBar();

	JCheckBox jCheckBox1 = new JCheckBox();

	JCheckBox m_AreaChkBox = new JCheckBox();

     /**
      * The chart is seeded with three default slices of 50, 30 and 120 in blue, yellow and
      * magenta. m_cy keeps one inner array per colour, so both arrays must keep the same length.
      */
     JCChart m_chart = new JCChart(11);

     Color[] m_ccolors = { Color.blue, Color.yellow, Color.magenta };
     double m_cy[][] = { { 50 }, { 30 }, { 120 } };  /* Default Value */

     JCPieChartFormat pcf;

	RJDataControl m_dc = null;
	RJDCRDataDCR m_DDCR = null;
	ArrayList m_DDCRS = null;
	RJDCRDataDCRLPRInf m_DDCRCLPR = null;
	RJDCRDataDCR m_DCR_LDEV = null;
	RJDataChange m_dtChgTbl = null;
	DefaultTreeModel m_DCR_TM = null;

	JPanel thisback;
	RJComTblCRenderer Tcellr = new RJComTblCRenderer(1);

	int mouse_initialize_flg1 = 0;

	public int SINGLE = 0;
	public int SINGLE_INT = 1;
	public int MULTI_INT = 2;

	boolean m_TreeFlg = true;

	boolean m_iPermission = false;
	boolean m_mode = false;
	boolean m_TreeSetRel = false;

	JPanel chartPane = null;

	DefaultTreeViewRestorer restorerTree = new DefaultTreeViewRestorer();
	DefaultScrollPaneViewRestorer restorerScrollPane_pack = new DefaultScrollPaneViewRestorer();
	DefaultTableViewRestorer restorerTable = new DefaultTableViewRestorer();
	DefaultScrollPaneViewRestorer restorerScrollPane_list = new DefaultScrollPaneViewRestorer();
	DefaultComboBoxViewRestorer restorerCLPRComboBox = new DefaultComboBoxViewRestorer();

	JScrollBar Pkgsel_bar = null;
	JScrollBar Tblsel_bar = null;

	boolean m_ALL_Check = false;
	boolean m_Mlt_Check = false;
	boolean m_SetDoing = false;
	boolean m_PreFlg = false;

	int FuncID = 4010;

	/**
	 * These indexes are static, so every RJDCR instance shares them. -1 means no entry has been
	 * chosen yet.
	 */
	public static short mldkc_idx = -1;
	public static short mc_idx = -1;
	public static short mluse_idx = -1;

	boolean m_StrageFlg = true;

	TitledBorder Border;

	public static int MAX_MF_LEN = 9;

	/**
	 * Zero until the constructor sets it from the storage model.
	 */
	public int SEGMNT_BLKSIZE = 0;
	public int mltPli_Size = 0;

	public RJDCR() {
		System.out.println(" RJDCR Start");
		// The data control must be fetched first, because the block-size choice below reads it.
		m_dc = RJDataControl.getDataControl();
		// The lists are created before jbInit, so they stay non-null even when jbInit throws.
		m_RlsInfList = new ArrayList<>();
		m_ArrSetData = new ArrayList<>();
		// segment block size depends on the storage model
		if (m_dc.isHM()) {
			// Both branches set mltPli_Size to 3. Only SEGMNT_BLKSIZE differs, 520 or 528, so code
			// that reads it must not assume one value.
			SEGMNT_BLKSIZE = 520;
			mltPli_Size = 3;
		} else {
			SEGMNT_BLKSIZE = 528;
			mltPli_Size = 3;
		}
		// The permission is read before jbInit, so the layout sees its final value. Any exception,
		// from this call or from jbInit, is printed and swallowed. In that case the panel is still
		// built, m_iPermission stays false and the layout may be partial.
		try {
			m_iPermission = RJDataControl.getDataControl().getStartParamClass().getPermissionTABOption(3, 1);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(" RJDCR End");
	}
}
