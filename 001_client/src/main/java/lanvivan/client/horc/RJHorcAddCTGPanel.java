/*
 * Builds and runs a Swing dialog panel that edits the settings of one or more CT groups, either
 * registering or changing groups held in an RMCPAddCTG or changing group options held in an
 * RMCPChangeCTGOption. Each constructor loads guidance strings and the API kind, lays out the
 * controls through jbInit, and then fills the controls either from the stored entry for the first
 * group number or from fixed defaults. When Set is pressed, the matching set_ method writes the
 * combo and checkbox values back into the caller's data object, closes the dialog and reports to
 * the parent panel through paramSetEnd. The MCU200 (API kind 2) and MCU100 (API kind 1) branches
 * differ in layout, in the Timer Type row and in how the Copy Pending combo is indexed.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.serverux.dataimpl.RMCPAddCTG;
import lanvivan.serverux.dataimpl.RMCPChangeCTGOption;

/**
 * CTグループ登録・オプション設定Panelのクラスです。<br>
 */

public class RJHorcAddCTGPanel extends RJRmcpComPanel implements RJRmcpMacro {
/* 定数定義 */
	public static final int COMBO_TYPE_INDEX_S	= 0;		/* チャネルタイプのComboの初期選択位置(S-VOLの場合) 	*/
	/**
	 * Channel-type indexes are positions in ChaType. Index 1 is the second entry and is the
	 * registration default. COMBO_TYPE_INDEX_S (0) is the first entry and is used when the
	 * application channel type is 1.
	 */
	public static final int COMBO_TYPE_INDEX	= 1;		/* チャネルタイプのComboの初期選択位置 			*/
	/**
	 * Copy Pending and RCU Ready lists start with a "none" entry followed by "1", "2" and so on.
	 * On MCU200, index 5 therefore shows the text "5".
	 */
	public static final int COMBO_PEND_INDEX	= 5;		/* CopyPendingのComboの初期選択位置 			*/
	public static final int COMBO_READY_INDEX	= 5;		/* RCUReadyのComboの初期選択位置 			*/
	/**
	 * Index 90 is only reachable because the MCU200 Offloading Timer combo is built with
	 * check.SetComboData(jCom_Off, 255). The MCU100 list is built with 20 instead and uses
	 * COMBO_OFFMIN_INDEX.
	 */
	public static final int COMBO_OFF_INDEX		= 90;		/* OffloadingTimerのComboの初期選択位置	(MCU200用)		*/
	public static final int COMBO_OFFMIN_INDEX	= 5;		/* OffloadingTimerのComboの初期選択位置	(MCU100用)		*/
	public static final String EDIT_QUEU_STRING = "25";		/* EditBoxの初期値 					*/
	public static final int COMBO_TIMER_INDEX	= 0;		/* TimerTypeのComboの初期選択位置 		*/

/* 作業領域宣言 */
	public static String[] TimerType;				/* TimerTypeのComboに設定するItem			*/
	/**
	 * These item arrays are static, so every construction runs defineMacroValue and replaces them
	 * for all instances of the panel.
	 */
	public static String[] ChaType;					/* Channel TypeのComboに設定するItem		*/
	public static String[] CopyPend;				/* CopyPendingのComboに設定するItem		*/
	public static String[] RcuReady;					/* RCUReadyのComboに設定するItem		*/
	JLabel jLabel1 				= new JLabel();				/* Channel Type							*/
	JLabel jLabel2 				= new JLabel();				/* Offloading Timer						*/
	JLabel jLabel3 				= new JLabel();				/* Copy Pending Time					*/
	JLabel jLabel4 				= new JLabel();				/* RCU Ready Time						*/
	JLabel jLab_TimerType		= new JLabel();				/* TimerType							*/
	JComboBox jCom_Type			= new JComboBox();			/* Channel Type	のCombo				*/
	JComboBox jCom_Pend			= new JComboBox();			/* Copy Pending Time	のCombo			*/
	JComboBox jCom_Ready 		= new JComboBox();			/* RCU Ready Time	のCombo				 	*/
	JComboBox jCom_Off			= new JComboBox();			/* Offloading Timer	のCombo				*/
	JCheckBox jCheck_Inflow		= new JCheckBox();			/* InflowControl					*/
	JComboBox jCom_TimerType	= new JComboBox();			/* TimerType	のCombo					*/
	JPanel jPanel_Label1	= new JPanel();					/* Channel Type			のPanel 		*/
	JPanel jPanel_Label2	= new JPanel();					/* Offloading Timer		のPanel 		*/
	JPanel jPanel_Label3	= new JPanel();					/* Copy Pending Time	のPanel 		*/
	JPanel jPanel_Label4	= new JPanel();					/* RCU Ready Time		のPanel 		*/
	JPanel jPanel_Lab_TimerType =new JPanel();				/* TimerType			のPanel			*/
	JPanel jPanel_Item1		= new JPanel();					/* Channel Type Combo		のPanel 	*/
	JPanel jPanel_Item2		= new JPanel();					/* Offloading Timer Combo	のPanel 	*/
	JPanel jPanel_Item3		= new JPanel();					/* Copy Pending Time Combo	のPanel 	*/
	JPanel jPanel_Item4		= new JPanel();					/* RCU Ready Time Combo		のPanel 	*/
	JPanel jPanel_Com_TimerType = new JPanel();				/* TimerType	のPanel						*/
	JButton jButton_Cancel	= new JButton();				/* Cancelボタン							*/
	JButton jButton_Set		= new JButton();				/* Setボタン							*/
	/**
	 * The parent panel is told the outcome through paramSetEnd when Set or Cancel is pressed.
	 */
	RJRmcpComPanel pane;									/* Parameter Setting Panel				*/
	/**
	 * ctgroup is the caller's object and is changed in place by set_AddCTGData and
	 * set_ModifyCTGData. It is only assigned by the registration constructor.
	 */
	RMCPAddCTG ctgroup;								/* CT Group Parameter					*/
	/**
	 * chgctg is only assigned by the option constructor and is written in place by set_ChgCTGData.
	 */
	RMCPChangeCTGOption chgctg;						/* CT Group Option Parameter			*/
	/**
	 * The dialog hosting this panel is disposed on both Set and Cancel.
	 */
	RJComModalDialog optPane;								/* Panel(Cancel/Setボタンがあるdialog)	*/
	/**
	 * A value of 1 loads the existing entry and makes Set call set_ModifyCTGData. Any other value
	 * uses the defaults and set_AddCTGData.
	 */
	int modify;												/* グループの変更							*/
	/**
	 * This flag is read twice: by jbInit to choose the title text, and by the Set handler to
	 * choose which data object is written. For that reason it must be assigned before jbInit runs.
	 */
	int AddCtg_flg;											/* 1:CTグループ登録 2:CTグループオプション設定	*/
	/**
	 * This is a private copy of the caller's group numbers. Element 0 alone drives the initial
	 * display, and the whole array selects the entries that Set writes.
	 */
	int iNumofCtg[];										/* 処理対象のCTグループNo.					*/
	RJHorcCheckRcuKey check;									/* チェッククラス						*/
	RJHorcCTGData ctgdata;									/* CTグループデータ取得・設定クラス			*/
	RJRmcpGuide RJHorcGuide;									/* ガイダンスＣＬＡＳＳ					*/
	/**
	 * Only 2 (MCU200) and 1 (MCU100) select a branch. With any other value, the kind-specific
	 * layout, initial selections and timer kind are skipped.
	 */
	int iApiKind;											/* ＡＰＩ種別 								*/
	String sTRCKey;											/* トレースログのキー値					*/
	/**
	 * These panels make up the BorderLayout frame built in jbInit: title at the north, null-layout
	 * field area in the centre, and the buttons at the south.
	 */
	JPanel m_TitlePnl	= new JPanel();
	JPanel m_CenterPnl	= new JPanel();
	JPanel m_BtnPnl		= new JPanel();
	JPanel tOne			= new JPanel();
	JLabel topTitle		= new JLabel();

/*****************************************************
 * 関数名	：defineMacroValue()						*/
 /**
 *	内部。<br>
 *		解説<br>
 *		ガイダンスファイルで定義されているマクロ値を取込みます。<BR>
 *	<br>
 ******************************************************/
	void defineMacroValue() {

		// Builds the combo item arrays from guidance text. RJHorcGuide must already be assigned,
		// because every non-numeric entry comes from it.
		TimerType = new String[]{	RJHorcGuide.TimerType_System.getGuidance(),
									RJHorcGuide.TimerType_Local.getGuidance(),
									RJHorcGuide.TimerType_None.getGuidance()};
		ChaType = new String[]{		RJHorcGuide.Channel_Serial.getGuidance(),
									RJHorcGuide.Channel_Fibre.getGuidance()};
		// The "none" entry sits at index 0, so on MCU200 an index equals the minute count (for
		// example, index 7 is "7"). jbInit later removes "1" and "2" on MCU100, which breaks that
		// equality there.
		CopyPend = new String[]{	RJHorcGuide.GuidstrNone.getGuidance(),
									"1",
									"2",
									"3",
									"4",
									"5",
									"6",
									"7",
									"8",
									"9",
									"10",
									"11",
									"12",
									"13",
									"14",
									"15"};
		// The RCU Ready list has 11 items, "none" plus 1 to 10. It keeps index-equals-value on
		// both API kinds because nothing is removed from it.
		RcuReady = new String[]{	RJHorcGuide.GuidstrNone.getGuidance(),
									"1",
									"2",
									"3",
									"4",
									"5",
									"6",
									"7",
									"8",
									"9",
									"10"};
	}

/*****************************************************
 * 関数名	：RJHorcAddCTGPanel()							*/
 /**
 *	起動時（CTグループ登録）.<br>
 *		解説<br>
 *		起動時にCTグループ一覧へ表示する情報を設定する<br>
 *	<br>
 * @param	control		RAIDデータ取得・設定クラス
 * @param	pane		RAIDパラメータ設定パネル
 * @param	ctgroup		CTグループ情報
 * @param	ctgNos		CTグループNo.群
 * @param	optPane		オプション設定用dialog
 * @param	modify		CTグループの変更フラグ
 ******************************************************/
	public RJHorcAddCTGPanel(RJRmcpDataControl control,RJRmcpComPanel pane,RMCPAddCTG ctgroup,
							 int ctgNos[],RJComModalDialog optPane,int modify) {
		// The parent receives the data-control object, while RJHorcGuide is taken from the
		// wrapper. Every later step reads RJHorcGuide, so it is assigned first.
		super(control.getDataControl());
		RJHorcGuide = control.getRmcpGuide();

		// The order matters: the item arrays, the check object and the API kind must all exist
		// before jbInit, which uses each of them.
		defineMacroValue();
		ctgdata = new RJHorcCTGData(control);
		check = new RJHorcCheckRcuKey(control);
/* 初期設定 */
		iApiKind = RJHorcGuide.getApiKind();		/* ＡＰＩ種別  						*/
		sTRCKey = RJHorcGuide.getTRCKey();			/* トレースログキー					*/
		// Start and end trace entries bracket the construction under the guide's trace key.
		putLog(sTRCKey, "", "<<Start>> RJHorcAddCTGPanel-Add", 0);

		System.out.println("CALL Add CT Group");
		this.pane	 = pane;
		this.ctgroup = ctgroup;
		this.optPane = optPane;

		this.modify	 = modify;		/* 追加 or 変更					*/
		AddCtg_flg 	 = 1;			/* 初期化(CTグループ登録)		*/
		// The group numbers are copied element by element into a new array of the same length.
		iNumofCtg = new int[ctgNos.length];
/* CTグループNo.情報エリア確保 		*/
		for (int i = 0; i < ctgNos.length; i++) {
			iNumofCtg[i] = ctgNos[i];
		}

/* 画面構成クラス起動	*/
		try {
			// jbInit must run before the selection code because the combos are empty until it
			// fills them.
			jbInit();
			if (modify == 1) {	/* CTグループ変更		*/
				// The search covers only the first NumofCTG entries and compares them with the
				// first requested group number. If nothing matches, the controls keep whatever
				// jbInit left.
				for (int i = 0; i < ctgroup.NumofCTG; i++) {
					if (iNumofCtg[0] == ctgroup.Add1CTG[i].CTGNo) {
						// For both API kinds, the channel combo index is bit 0x0008 of Type
						// divided by 0x0008, giving 0 or 1. For example, Type 0x0009 gives 8/8 =
						// 1, the second ChaType entry. MCU100 also takes the Timer Type index from
						// the low two bits (0x0009 & 0x0003 = 1). It selects Copy Pending by its
						// text, because removing "1" and "2" shifted the indexes: index 5 would
						// show "7".
						System.out.println("$$$$$$ (GET) Add CT Group(Modify) $$$$$$");
						System.out.println("NumofCTG        : " + ctgroup.NumofCTG);
						System.out.println("CTGNo           : " + ctgroup.Add1CTG[i].CTGNo);
						System.out.println("Type            : " + ctgroup.Add1CTG[i].Type);
						System.out.println("CopyPendingTime : " + ctgroup.Add1CTG[i].CopyPendingTime);
						System.out.println("RCUReadyTime    : " + ctgroup.Add1CTG[i].RCUReadyTime);
						System.out.println("TimeoutWatch    : " + ctgroup.Add1CTG[i].TimeoutWatch);

/* 変更前データを設定 */
						if (2 == iApiKind) {				/* MCU200用				*/
/* Channel Type					*/
							jCom_Type.setSelectedIndex (((ctgroup.Add1CTG[i].Type & 0x0008) / 0x0008));
/* Copy Pending Time			*/
							jCom_Pend.setSelectedIndex (ctgroup.Add1CTG[i].CopyPendingTime);
/* RCU Ready Time				*/
							jCom_Ready.setSelectedIndex(ctgroup.Add1CTG[i].RCUReadyTime);
/* Offloading Timer				*/
							jCom_Off.setSelectedIndex  (ctgroup.Add1CTG[i].SfOverTime);
// ThSfLimitFlg
							if(ctgroup.Add1CTG[i].ThSfLimitFlg == 0x00) {
								// ThSfLimitFlg of 0 clears Inflow Control, and any non-zero value
								// sets it.
								jCheck_Inflow.setSelected(false);
							} else {
								jCheck_Inflow.setSelected(true);
							}
						} else if (1 == iApiKind) {			/* MCU100用				*/
/* Timer Type 					*/
							jCom_TimerType.setSelectedIndex(ctgroup.Add1CTG[i].Type & 0x0003);
/* Channel Type					*/
							jCom_Type.setSelectedIndex (((ctgroup.Add1CTG[i].Type & 0x0008) / 0x0008));
/* Copy Pending Time			*/
							jCom_Pend.setSelectedItem (""+ctgroup.Add1CTG[i].CopyPendingTime);
/* RCU Ready Time				*/
							jCom_Ready.setSelectedIndex(ctgroup.Add1CTG[i].RCUReadyTime);
/* Offloading Timer				*/
							jCom_Off.setSelectedIndex  (ctgroup.Add1CTG[i].SfOverTime);
// ThSfLimitFlg
							if(ctgroup.Add1CTG[i].ThSfLimitFlg == 0x00) {
								jCheck_Inflow.setSelected(false);
							} else {
								jCheck_Inflow.setSelected(true);
							}
						}
						// The loop stops at the first matching entry, so later entries with the
						// same number are ignored.
						break;
					}
				}
			} else {
				/* RAIDの初期値を設定(CTグループ登録)	*/
				if (2 == iApiKind) {
/* Channel Type					*/
					jCom_Type.setSelectedIndex	(COMBO_TYPE_INDEX);
/* Copy Pending Time			*/
					jCom_Pend.setSelectedIndex	(COMBO_PEND_INDEX);
/* RCU Ready Time				*/
					jCom_Ready.setSelectedIndex	(COMBO_READY_INDEX);
/* Offloading Timer				*/
					jCom_Off.setSelectedIndex	(COMBO_OFF_INDEX);
// Inflow Control
					jCheck_Inflow.setSelected(true);
				} else if (1 == iApiKind) {				/* MCU100用							*/
					/* Timer Type 	*/
					jCom_TimerType.setSelectedIndex(COMBO_TIMER_INDEX);
					/* Channel Type	*/
					jCom_Type.setSelectedIndex	(COMBO_TYPE_INDEX);
					/* Copy Pending Time			*/
					jCom_Pend.setSelectedItem("5");
					/* RCU Ready Time				*/
					jCom_Ready.setSelectedIndex	(COMBO_READY_INDEX);
					/* Offloading Timer				*/
					jCom_Off.setSelectedIndex	(COMBO_OFFMIN_INDEX);
					// Inflow Control
					jCheck_Inflow.setSelected(true);
				}
			}

		} catch(Exception e) {
			// A failure in layout or selection is only printed. Construction goes on, and the
			// application channel-type lock below still applies.
			e.printStackTrace();
		}

// アプリのチャネルタイプに応じてChannel Typeを固定する
		if(getAppType() == 0) {
			// This runs after the stored or default selection and overrides it. Application type 0
			// forces index 1, type 1 forces index 0, and either one disables the combo so Set
			// reads the forced value.
			jCom_Type.setSelectedIndex(COMBO_TYPE_INDEX);
			jCom_Type.setEnabled(false);
		} else if (getAppType() == 1) {
			jCom_Type.setSelectedIndex(COMBO_TYPE_INDEX_S);
			jCom_Type.setEnabled(false);
		}

		// The closing trace entry is written even when the try block above failed.
		putLog(sTRCKey, "", "((End)) RJHorcAddCTGPanel-Add", 0);
	}

/*****************************************************
 * 関数名	：RJHorcAddCTGPanel()							*/
 /**
 *	起動時（CTグループオプション設定）.<br>
 *		解説<br>
 *		起動時にCTグループ一覧へ表示する情報を設定する<br>
 *	<br>
 * @param	control		RAIDデータ取得・設定クラス
 * @param	pane		RAIDパラメータ設定パネル
 * @param	chgctg		CTグループオプション情報
 * @param	ctgNos		CTグループNo.群
 * @param	optPane		オプション設定用dialog
 ******************************************************/
	public RJHorcAddCTGPanel(RJRmcpDataControl control,RJRmcpComPanel pane,RMCPChangeCTGOption chgctg,
							 int ctgNos[],RJComModalDialog optPane) {
		// This option constructor follows the same start-up order as the registration constructor
		// but stores chgctg instead of ctgroup and never sets modify.
		super(control.getDataControl());
		RJHorcGuide =control.getRmcpGuide();

		defineMacroValue();
		ctgdata = new RJHorcCTGData(control);
		check = new RJHorcCheckRcuKey(control);
/* 初期設定 */
		iApiKind = RJHorcGuide.getApiKind();		/* ＡＰＩ種別			*/
		sTRCKey = RJHorcGuide.getTRCKey();			/* トレースログキー			*/
		putLog(sTRCKey, "", "<<Start>> RJHorcAddCTGPanel-Opt", 0);

		System.out.println("CALL Change CT Group Option");
		this.pane	 = pane;
		this.chgctg	 = chgctg;
		this.optPane = optPane;

		// Value 2 makes jbInit show the option title and makes Set call set_ChgCTGData. It must be
		// set before jbInit.
		AddCtg_flg	 = 2;			/* 初期化(CTグループオプション設定)	*/
		iNumofCtg = new int[ctgNos.length];
/* CTグループNo.情報エリア確保 */
		for (int i = 0; i < ctgNos.length; i++) {
			iNumofCtg[i] = ctgNos[i];
		}

/* 画面構成クラス起動	*/
		try {
			jbInit();
			// Unlike the registration constructor, this loop has no break. If several entries
			// carry the first requested number, the last one's values are what stay selected.
			for (int i = 0; i < chgctg.NumofCTG; i++) {
				// The decoding of Type, the Copy Pending selection and the Inflow flag match the
				// registration constructor. The channel combo is then disabled after the loop,
				// because set_ChgCTGData keeps the stored channel bits rather than reading the
				// combo.
				if (iNumofCtg[0] == chgctg.Change1CTG[i].CTGNo) {
					System.out.println("$$$$$$ (GET) Change CT Group Option $$$$$$");
					System.out.println("NumofCTG        : " + chgctg.NumofCTG);
					System.out.println("CTGNo           : " + chgctg.Change1CTG[i].CTGNo);
					System.out.println("Type            : " + chgctg.Change1CTG[i].Type);
					System.out.println("CopyPendingTime : " + chgctg.Change1CTG[i].CopyPendingTime);
					System.out.println("RCUReadyTime    : " + chgctg.Change1CTG[i].RCUReadyTime);
					System.out.println("TimeoutWatch    : " + chgctg.Change1CTG[i].TimeoutWatch);

/* 変更前データを設定 */
					if (2 == iApiKind) {				/* MCU200用							*/
						/* Channel Type			*/
						jCom_Type.setSelectedIndex (((chgctg.Change1CTG[i].Type & 0x0008) / 0x0008));
						/* Copy Pending Time			*/
						jCom_Pend.setSelectedIndex (chgctg.Change1CTG[i].CopyPendingTime);
						/* RCU Ready Time				*/
						jCom_Ready.setSelectedIndex(chgctg.Change1CTG[i].RCUReadyTime);
						/* Offloading Timer				*/
						jCom_Off.setSelectedIndex  (chgctg.Change1CTG[i].SfOverTime);
						// Inflow Control
						if(chgctg.Change1CTG[i].ThSfLimitFlg == 0x00) {
							jCheck_Inflow.setSelected(false);
						} else {
							jCheck_Inflow.setSelected(true);
						}
					} else if (1 == iApiKind) {			/* MCU100用							*/
						/* Timer Type 				*/
						jCom_TimerType.setSelectedIndex(chgctg.Change1CTG[i].Type & 0x0003);
						/* Channel Type			*/
						jCom_Type.setSelectedIndex (((chgctg.Change1CTG[i].Type & 0x0008) / 0x0008));
						/* Copy Pending Time			*/
						jCom_Pend.setSelectedItem (""+chgctg.Change1CTG[i].CopyPendingTime);
						/* RCU Ready Time				*/
						jCom_Ready.setSelectedIndex(chgctg.Change1CTG[i].RCUReadyTime);
						/* Offloading Timer				*/
						jCom_Off.setSelectedIndex  (chgctg.Change1CTG[i].SfOverTime);
						// Inflow Control
						if(chgctg.Change1CTG[i].ThSfLimitFlg == 0x00) {
							jCheck_Inflow.setSelected(false);
						} else {
							jCheck_Inflow.setSelected(true);
						}
					}
				}
			}
// Channel Typeは変更することができないようにする
			jCom_Type.setEnabled(false);
		} catch(Exception e) {
			// As in the registration constructor, a failure here is only printed and the
			// channel-type lock below still runs.
			e.printStackTrace();
		}

// アプリのチャネルタイプに応じてChannel Typeを固定する
		if(getAppType() == 0) {
			// The forced channel selection only changes what is displayed here. The Set path for
			// options does not read jCom_Type.
			jCom_Type.setSelectedIndex(COMBO_TYPE_INDEX);
			jCom_Type.setEnabled(false);
		} else if (getAppType() == 1) {
			jCom_Type.setSelectedIndex(COMBO_TYPE_INDEX_S);
			jCom_Type.setEnabled(false);
		}

		putLog(sTRCKey, "", "((End)) RJHorcAddCTGPanel-Opt", 0);
	}

/*****************************************************
 * 関数名	：jbInit()									*/
 /**
 *	内部。<br>
 *		解説<br>
 *		画面の構成を設定する。<BR>
 *	<br>
 ******************************************************/
	void jbInit() throws Exception {

		// MCU200 has no Timer Type row, so its rows start at y=31 and are spaced about 34 pixels
		// apart. Inflow Control takes the third row, at y=99.
		if (2 == iApiKind) {				/* MCU200用					*/
			this.jPanel_Label1.setBounds	(new Rectangle(22,  31,  219, 28));
			this.jPanel_Label2.setBounds	(new Rectangle(22,  65,  219, 28));
			this.jCheck_Inflow.setBounds	(new Rectangle(22,  99,  219, 28));
			this.jPanel_Label3.setBounds	(new Rectangle(22,  134, 219, 28));
			this.jPanel_Label4.setBounds	(new Rectangle(22,  168, 219, 28));

			this.jPanel_Item1.setBounds	    (new Rectangle(244, 31,  116, 28));
			this.jPanel_Item2.setBounds	    (new Rectangle(244, 65,  116, 28));
			this.jPanel_Item3.setBounds	    (new Rectangle(244, 134, 116, 28));
			this.jPanel_Item4.setBounds	    (new Rectangle(244, 168, 116, 28));
		} else {
			// For every other API kind, the Timer Type row takes y=31 and each remaining row moves
			// down one step, ending at y=202. The timer panels are only added to the layout for
			// kind 1.
			this.jPanel_Lab_TimerType.setBounds(new Rectangle(22,  31,  219, 28));
			this.jPanel_Label1.setBounds	(new Rectangle(22,  65,  219, 28));
			this.jPanel_Label2.setBounds	(new Rectangle(22,  99,  219, 28));
			this.jCheck_Inflow.setBounds	(new Rectangle(22,  134, 219, 28));
			this.jPanel_Label3.setBounds	(new Rectangle(22,  168, 219, 28));
			this.jPanel_Label4.setBounds	(new Rectangle(22,  202, 219, 28));

			this.jPanel_Com_TimerType.setBounds(new Rectangle(244,  31,  116, 28));
			this.jPanel_Item1.setBounds	    (new Rectangle(244, 65,   116, 28));
			this.jPanel_Item2.setBounds	    (new Rectangle(244, 99,   116, 28));
			this.jPanel_Item3.setBounds	    (new Rectangle(244, 168,  116, 28));
			this.jPanel_Item4.setBounds	    (new Rectangle(244, 202,  116, 28));
		}

		// With null layouts, the bounds set above and the bounds given to the child labels and
		// combos are the only positioning. Any new control needs explicit bounds.
		jPanel_Label1.setLayout(null);
		jPanel_Label2.setLayout(null);
		jPanel_Label3.setLayout(null);
		jPanel_Label4.setLayout(null);
		jPanel_Lab_TimerType.setLayout(null);
		jPanel_Item1.setLayout(null);
		jPanel_Item2.setLayout(null);
		jPanel_Item3.setLayout(null);
		jPanel_Item4.setLayout(null);
		jPanel_Com_TimerType.setLayout(null);
		// Label panels use the header background and combo panels use the item background, both
		// taken from the guide.
		jPanel_Label1.setBackground(RJHorcGuide.AddCTG_headerPanelBgClr.getColor());
		jPanel_Label2.setBackground(RJHorcGuide.AddCTG_headerPanelBgClr.getColor());
		jPanel_Label3.setBackground(RJHorcGuide.AddCTG_headerPanelBgClr.getColor());
		jPanel_Label4.setBackground(RJHorcGuide.AddCTG_headerPanelBgClr.getColor());
		jPanel_Lab_TimerType.setBackground(RJHorcGuide.AddCTG_headerPanelBgClr.getColor());
		jPanel_Item1.setBackground(RJHorcGuide.AddCTG_itemPanelBgClr.getColor());
		jPanel_Item2.setBackground(RJHorcGuide.AddCTG_itemPanelBgClr.getColor());
		jPanel_Item3.setBackground(RJHorcGuide.AddCTG_itemPanelBgClr.getColor());
		jPanel_Item4.setBackground(RJHorcGuide.AddCTG_itemPanelBgClr.getColor());
		jPanel_Com_TimerType.setBackground(RJHorcGuide.AddCTG_itemPanelBgClr.getColor());

		// The base colour is applied here and again later in jbInit with the same guide value.
		this.setBackground	(RJHorcGuide.AddCTG_BaseBgClr.getColor());
		// The frame uses BorderLayout because the title, centre and button panels are attached by
		// region further down.
		this.setLayout(new BorderLayout());
/* チャネルタイプ */
		jLabel1.setFont(RJComFont.labelFont);
		jLabel1.setForeground(RJHorcGuide.AddCTG_headerLabelForeClr.getColor());
		jLabel1.setBounds(new Rectangle(4, 0, 215, 27));

/* Offloading Timer */
		jLabel2.setFont(RJComFont.labelFont);
		jLabel2.setForeground(RJHorcGuide.AddCTG_headerLabelForeClr.getColor());
		jLabel2.setBounds(new Rectangle(4, 0, 215, 27));

/* Copy Pending Time */
		jLabel3.setFont(RJComFont.labelFont);
		jLabel3.setForeground(RJHorcGuide.AddCTG_headerLabelForeClr.getColor());
		jLabel3.setBounds(new Rectangle(4,  0, 215, 27));

/* RCU Ready Time */
		jLabel4.setFont(RJComFont.labelFont);
		jLabel4.setForeground(RJHorcGuide.AddCTG_headerLabelForeClr.getColor());
		jLabel4.setBounds(new Rectangle(4,  0, 215, 27));

/* TimerType */
		jLab_TimerType.setFont(RJComFont.labelFont);
		jLab_TimerType.setForeground(RJHorcGuide.AddCTG_headerLabelForeClr.getColor());
		jLab_TimerType.setBounds(new Rectangle(4, 0, 215, 27));

/* Inflow Control */
		jCheck_Inflow.setFont(RJComFont.labelFont);
		jCheck_Inflow.setForeground(RJHorcGuide.AddCTG_headerLabelForeClr.getColor());
		jCheck_Inflow.setBackground(RJHorcGuide.AddCTG_headerPanelBgClr.getColor());

/* 各ラベルの設定 */
		jLabel1.setText (RJHorcGuide.Label_ChannelType.getGuidance());	/* チャネルタイプ				*/
		// Label text comes from the guide. Only the Offloading Timer label depends on the API
		// kind.
		jLabel3.setText (RJHorcGuide.Label_CopyPending.getGuidance());	/* Copy Pending Time			*/
		jLabel4.setText (RJHorcGuide.Label_RCUReady.getGuidance());		/* RCU Ready Time				*/
		jLab_TimerType.setText(RJHorcGuide.CtgDetailTimerType.getGuidance());	/* TimerType		*/

		// MCU200 uses one Offloading Timer caption and other kinds use the minute-based caption,
		// matching the 255 and 20 limits passed to SetComboData below.
		if (2 == iApiKind) {			/* MCU200用						*/
			jLabel2.setText (RJHorcGuide.AsynOptOffloadingTimer.getGuidance());
		} else {						/* MCU100用						*/
			jLabel2.setText (RJHorcGuide.AsynOptOffloadingTimerMin.getGuidance());
		}
/* Inflow Control */
		jCheck_Inflow.setText (RJHorcGuide.Check_InflowControl.getGuidance());

/* Cancelボタンの設定 */
		jButton_Cancel.setBackground(RJHorcGuide.AddCTG_BtnBgClr.getColor());
		// Cancel sits at x=258 and Set at x=156. At 102 pixels wide each, Set ends exactly where
		// Cancel begins.
		jButton_Cancel.setForeground(RJHorcGuide.AddCTG_BtnForeClr.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setText(RJHorcGuide.AddCTG_cmdCancel.getGuidance());
		jButton_Cancel.setToolTipText(RJHorcGuide.AddCTG_cmdCancel_T.getGuidance());
		jButton_Cancel.setBounds(new Rectangle(258, 8, 102, 27));
		// The anonymous listeners forward to package-level handlers, so the button logic can be
		// followed in jButton_Set_actionPerformed and jButton_Cancel_actionPerformed.
		jButton_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton_Cancel_actionPerformed(evt);
			}
		});

		jButton_Set.setBounds(new Rectangle(156, 8, 102, 27));
		jButton_Set.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton_Set_actionPerformed(evt);
			}
		});
/* Setボタンの設定 */
		jButton_Set.setBackground(RJHorcGuide.AddCTG_BtnBgClr.getColor());
		jButton_Set.setForeground(RJHorcGuide.AddCTG_BtnForeClr.getColor());
		jButton_Set.setFont(RJComFont.buttonFont);
		jButton_Set.setText(RJHorcGuide.AddCTG_cmdSet.getGuidance());
		jButton_Set.setToolTipText(RJHorcGuide.AddCTG_cmdSet_T.getGuidance());

        /* 各コンボの表示行数と位置を設定	 */
		jCom_Type.setMaximumRowCount(4);
		// Every combo gets the same 101x24 box inside its 116x28 holder panel and shows at most 4
		// rows when opened.
		jCom_Type.setBounds(new Rectangle(4,  2,  101, 24));
		jCom_TimerType.setBounds(new Rectangle(4,  2,  101, 24));
		jCom_TimerType.setMaximumRowCount(4);
		jCom_Pend.setMaximumRowCount(4);
		jCom_Pend.setBounds(new Rectangle(4,  2,  101, 24));
		jCom_Ready.setMaximumRowCount(4);
		jCom_Ready.setBounds(new Rectangle(4,  2,  101, 24));
		jCom_Off.setMaximumRowCount(4);
		jCom_Off.setBounds(new Rectangle(4,  2,  101, 24));

        /* 各コンボのフォントを指定   */
		jCom_Type.setFont (RJComFont.itemFont);
		jCom_TimerType.setFont(RJComFont.itemFont);
		jCom_Pend.setFont (RJComFont.itemFont);
		jCom_Ready.setFont(RJComFont.itemFont);
		jCom_Off.setFont(RJComFont.itemFont);

		setBackground(RJHorcGuide.AddCTG_BaseBgClr.getColor());

		// The preferred size of 400x350 includes the 80-pixel-high button strip set below.
		this.setPreferredSize(new java.awt.Dimension(400, 350));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new java.awt.BorderLayout(8, 0));
		m_TitlePnl.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tOne.setPreferredSize(new java.awt.Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.ASYNC_TopTitleForeClr.getColor());
		// The title depends on AddCtg_flg, which the constructors assign before calling jbInit.
		if (AddCtg_flg == 1) { /* CTグループ登録 */
			topTitle.setText(RJHorcGuide.ChildAsyncAssignCtg.getGuidance());
		}
		else { /* CTグループオプション設定 */
			topTitle.setText(RJHorcGuide.ChildAsyncCtGroupOption.getGuidance());
		}
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(null);
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		// The button panel has a null layout, so its preferred height of 80 is what reserves space
		// for the two buttons.
		m_BtnPnl.setPreferredSize(new java.awt.Dimension(400, 80));
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		m_CenterPnl.add(jPanel_Label1, null);
		m_CenterPnl.add(jPanel_Item1, null);
		m_CenterPnl.add(jPanel_Label2, null);
		m_CenterPnl.add(jPanel_Item2, null);
		m_CenterPnl.add(jCheck_Inflow, null);
		m_CenterPnl.add(jPanel_Label3, null);
		m_CenterPnl.add(jPanel_Item3, null);
		m_CenterPnl.add(jPanel_Label4, null);
		m_CenterPnl.add(jPanel_Item4, null);
		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);
		// The three regions are added to this panel. The label and combo holders were already
		// placed in m_CenterPnl above.
		add(m_TitlePnl, BorderLayout.NORTH);
		add(m_CenterPnl, BorderLayout.CENTER);
		add(m_BtnPnl, BorderLayout.SOUTH);

		// Each holder panel gets exactly one child: a caption for the label panels, and for the
		// item panels the Channel Type, Offloading Timer, Copy Pending and RCU Ready combos in
		// that order.
		jPanel_Label1.add (jLabel1, null);
		jPanel_Label2.add (jLabel2, null);
		jPanel_Label3.add (jLabel3, null);
		jPanel_Label4.add (jLabel4, null);
		jPanel_Item1.add  (jCom_Type, null);
		jPanel_Item2.add  (jCom_Off, null);
		jPanel_Item3.add  (jCom_Pend, null);
		jPanel_Item4.add  (jCom_Ready, null);

/* Timer Type (MCU100用) */
		if (1 == iApiKind) {
			// The Timer Type holders and their contents are attached only for API kind 1, so on
			// other kinds jCom_TimerType exists but is never shown.
			m_CenterPnl.add(jPanel_Lab_TimerType, null);
			m_CenterPnl.add(jPanel_Com_TimerType, null);
			jPanel_Lab_TimerType.add(jLab_TimerType);
			jPanel_Com_TimerType.add  (jCom_TimerType, null);
		}

		// Combo items are filled only after the layout is complete. The constructors select items
		// after jbInit returns, so this filling must stay inside jbInit.
		if (1 == iApiKind) { /* MCU100*/
			/* Set Item */
			check.SetComboList	(jCom_TimerType , TimerType);
		}
		// The channel, Copy Pending and RCU Ready combos are filled from the arrays built in
		// defineMacroValue.
		check.SetComboList	(jCom_Type , ChaType);
		check.SetComboList	(jCom_Pend , CopyPend);
		check.SetComboList	(jCom_Ready, RcuReady);
		if (2 == iApiKind) {		/* MCU200用						*/
			// The Offloading Timer list is built through SetComboData with 255 for MCU200 and 20
			// otherwise, instead of from an array.
			check.SetComboData(jCom_Off, 255);
		} else {
			check.SetComboData(jCom_Off, 20);
		}
		// On MCU100 the items "1" and "2" are removed from Copy Pending, leaving "none" followed
		// by "3" to "15". After this, code must select by text rather than by index.
		if (1 == iApiKind) { /* MCU100*/
/* Copy Pending Timeから1,2を除外 */
			jCom_Pend.removeItem("1");
			jCom_Pend.removeItem("2");
		}
	}


/*****************************************************
 * 関数名	：jButton_Set_actionPerformed()				*/
 /**
 *	"Set"ボタンイベントを処理する。<br>
 *		解説<br>
 *		"Set"ボタンイベントが発生したときのCallbackで<br>
 *	Setボタンが押されたときの動作を行う<br>
 *	<br>
 * @param   evt		イベント
 ******************************************************/
	void jButton_Set_actionPerformed(ActionEvent evt) {
		// The error flag is set to true and then read back. Only a false value stops Set, leaving
		// the dialog open and the data unchanged.
		check.setErrorFlg(true);
		putLog(sTRCKey, "[Set]", "<<Start>> Key check", 0);
/* Key入力チェック */
		if (!(check.getErrorFlg())) {
			return;
		}
		// The target object and the method depend on which constructor ran. Registration with
		// modify 1 rewrites matching entries, other registration writes entries by position, and
		// the option constructor writes chgctg.
		if (AddCtg_flg == 1) {	/* CTグループ登録の場合		*/
			if (modify == 1) {	/* 変更							*/
				set_ModifyCTGData();
			} else {			/* 登録							*/
				set_AddCTGData();
			}
		} else {			/* CTグループオプション設定の場合		*/
			set_ChgCTGData();
		}

		// Data is written before the dialog closes and before the parent is told true, so the
		// parent sees the updated object.
		optPane.dispose();
		pane.paramSetEnd(true);
        // The helper references are dropped after use, so this panel instance cannot perform
        // another Set or Cancel.
        check   = null;
        ctgdata = null;
		putLog(sTRCKey, "[Set]", "((End)) Set data", 0);
	}

/*****************************************************
 * 関数名	：jButton_Cancel_actionPerformed()			*/
 /**
 *	"Cancel"ボタンイベントを処理する。<br>
 *		解説<br>
 *		"Cancel"ボタンイベントが発生したときのCallbackで<br>
 *	Cancelボタンが押されたときの動作を行う<br>
 *	<br>
 * @param   evt		イベント
 ******************************************************/
	void jButton_Cancel_actionPerformed(ActionEvent evt) {
		putLog(sTRCKey, "[Cancel]", "<<Start>> Select Cancel button", 0);
		// Cancel closes the dialog and reports false without writing anything to ctgroup or
		// chgctg.
		optPane.dispose();
		pane.paramSetEnd(false);
        // As with Set, the helpers are released, ending this panel's use.
        check   = null;
        ctgdata = null;
		putLog(sTRCKey, "[Cancel]", "((End)) Select Cancel button", 0);
	}

/*****************************************************
 * 関数名	：set_AddCTGData()						   	*/
/*
 *	 CTグループを登録のデータ生成
 *		解説<br>
 *		Channel Typeと各コンボ値を判別し、\n　
 *		各ビットデータを生成し、ＡＰＩに渡すデータを生成<br>
 *	<br>
 *
 */
	public void set_AddCTGData() {
		// Writes entries by array position 0 up to iNumofCtg.length - 1, without comparing CTGNo.
		// ctgroup.Add1CTG must therefore hold at least as many entries as there are requested
		// group numbers.
		putLog(sTRCKey, "", "<<Start>> set_AddCTGData", 0);
		for (int i = 0; i < iNumofCtg.length; i++) {
			// TimeoutWatch and Type are cleared first so the OR operations below build them only
			// from the current selections, with no bits left over from earlier values.
			ctgroup.Add1CTG[i].TimeoutWatch  = 0;
			ctgroup.Add1CTG[i].Type          = 0;
			// Each time value comes from ctgdata.getWatchTime applied to the combo. TimeoutWatch
			// combines the results of the two-argument form for Copy Pending (0) and RCU Ready
			// (1).
			ctgroup.Add1CTG[i].CopyPendingTime =ctgdata.getWatchTime(jCom_Pend);
			ctgroup.Add1CTG[i].RCUReadyTime    =ctgdata.getWatchTime(jCom_Ready);
			ctgroup.Add1CTG[i].TimeoutWatch   |=ctgdata.getWatchTime(0, jCom_Pend);
			ctgroup.Add1CTG[i].TimeoutWatch   |=ctgdata.getWatchTime(1, jCom_Ready);
			// Type is assembled by ORing the channel bits from the channel combo and then, further
			// down, the timer kind.
			ctgroup.Add1CTG[i].Type          |=ctgdata.getChannelType(jCom_Type);
			// The Offloading Timer goes into SfOverTime, and the Inflow checkbox becomes 1 or 0 in
			// ThSfLimitFlg.
			ctgroup.Add1CTG[i].SfOverTime      =ctgdata.getWatchTime(jCom_Off);
// Inflow Control パラメータ設定
// チェック無し：０、チェック有り：１
			if(jCheck_Inflow.isSelected()) {
				ctgroup.Add1CTG[i].ThSfLimitFlg = 0x01;		/* 0000 0001	*/
			} else {
				ctgroup.Add1CTG[i].ThSfLimitFlg = 0x00;		/* 0000 0000	*/
			}
			// MCU200 asks ctgdata for the timer kind with a null combo because that kind has no
			// Timer Type control. MCU100 passes its Timer Type combo.
			if (2 == iApiKind) {		/* MCU200用						*/
				ctgroup.Add1CTG[i].Type      |=ctgdata.getTimerKind(null);
			} else if (1 == iApiKind) {	/* MCU100用						*/
				ctgroup.Add1CTG[i].Type      |=ctgdata.getTimerKind(jCom_TimerType);
			}

			// The resulting fields are printed to standard output after each entry is built.
			System.out.println("$$$$$$ (SET) Add CT Group $$$$$$");
			System.out.println("NumofCTG        : " + Integer.toHexString(ctgroup.NumofCTG));
			System.out.println("CTGNo           : " + Integer.toHexString(ctgroup.Add1CTG[i].CTGNo));
			System.out.println("Type            : " + ctgroup.Add1CTG[i].Type);
			System.out.println("TimeoutWatch    : " + ctgroup.Add1CTG[i].TimeoutWatch);
			System.out.println("CopyPendingTime : " + ctgroup.Add1CTG[i].CopyPendingTime);
			System.out.println("RCUReadyTime    : " + ctgroup.Add1CTG[i].RCUReadyTime);
		}
		putLog(sTRCKey, "", "((End)) set_AddCTGData"	, 0);
	}

/*****************************************************
 * 関数名	：set_ModifyCTGData()						*/
/*
 *	CTグループを変更のデータ生成
 *		解説<br>
 *		Channel Typeと各コンボ値を判別し、\n　
 *		各ビットデータを生成し、ＡＰＩに渡すデータを生成<br>
 *	<br>
 */
	public void set_ModifyCTGData() {
		// Unlike set_AddCTGData, this method writes only the stored entries whose CTGNo appears in
		// iNumofCtg, so the entry order does not matter.
		putLog(sTRCKey, "", "<<Start>> set_ModifyCTGData", 0);
		for (int i = 0; i < ctgroup.NumofCTG; i++) {
			for (int j = 0; j < iNumofCtg.length; j++) {
				// Each stored entry is compared with every requested number. The inner break stops
				// after the first hit, so a number repeated in iNumofCtg does not rewrite the same
				// entry twice.
				if (iNumofCtg[j] == ctgroup.Add1CTG[i].CTGNo) {
					// The field building is the same as in set_AddCTGData: clear, then set the
					// times, OR in TimeoutWatch and Type, then set the timer kind by API kind.
					ctgroup.Add1CTG[i].TimeoutWatch  = 0;
					ctgroup.Add1CTG[i].Type          = 0;
					ctgroup.Add1CTG[i].CopyPendingTime =ctgdata.getWatchTime(jCom_Pend);
					ctgroup.Add1CTG[i].RCUReadyTime    =ctgdata.getWatchTime(jCom_Ready);
					ctgroup.Add1CTG[i].TimeoutWatch   |=ctgdata.getWatchTime(0, jCom_Pend);
					ctgroup.Add1CTG[i].TimeoutWatch   |=ctgdata.getWatchTime(1, jCom_Ready);
					ctgroup.Add1CTG[i].Type          |=ctgdata.getChannelType(jCom_Type);
					ctgroup.Add1CTG[i].SfOverTime      =ctgdata.getWatchTime(jCom_Off);
// Inflow Control パラメータ設定
					if(jCheck_Inflow.isSelected()) {
						ctgroup.Add1CTG[i].ThSfLimitFlg = 0x01;		/* 0000 0001	*/
					} else {
						ctgroup.Add1CTG[i].ThSfLimitFlg = 0x00;		/* 0000 0000	*/
					}
					if (2 == iApiKind) {			/* MCU200用						*/
						ctgroup.Add1CTG[i].Type      |=ctgdata.getTimerKind(null);
					} else if (1 == iApiKind) {		/* MCU100用						*/
						ctgroup.Add1CTG[i].Type      |=ctgdata.getTimerKind(jCom_TimerType);
					}

					System.out.println("$$$$$$ (SET) Add CT Group(Modify) $$$$$$");
					System.out.println("NumofCTG        : " + Integer.toHexString(ctgroup.NumofCTG));
					System.out.println("CTGNo           : " + Integer.toHexString(ctgroup.Add1CTG[i].CTGNo));
					System.out.println("Type            : " + ctgroup.Add1CTG[i].Type);
					System.out.println("TimeoutWatch    : " + ctgroup.Add1CTG[i].TimeoutWatch);
					System.out.println("CopyPendingTime : " + ctgroup.Add1CTG[i].CopyPendingTime);
					System.out.println("RCUReadyTime    : " + ctgroup.Add1CTG[i].RCUReadyTime);
					// Only the inner loop ends here. The outer loop goes on to check the remaining
					// stored entries.
					break;
				}

			}
		}
		putLog(sTRCKey, "", "((End)) set_ModifyCTGData"	, 0);
	}

/*****************************************************
 * 関数名	：set_ChgCTGData()							*/
/*
 *	CTグループオプションのデータ生成
 *		解説<br>
 *		各ビットデータを生成し、各コンボの値を反映<br>
 *	<br>
 */
	public void set_ChgCTGData() {
		// Each pair being compared is printed, so the console shows every entry against every
		// requested number.
		System.out.println("Call set_ChgCTGData()");
		putLog(sTRCKey, "", "<<Start>> set_ChgCTGData"	, 0);
		// Entries are matched by CTGNo, as in set_ModifyCTGData, but the data comes from
		// chgctg.Change1CTG.
		for (int i = 0; i < chgctg.NumofCTG; i++) {
			for (int j = 0; j < iNumofCtg.length; j++) {
				System.out.println("Data: iNumofCtg["+j+"] = "+iNumofCtg[j]);
				System.out.println("    : chgctg.Change1CTG["+i+"].CTGNo = "+chgctg.Change1CTG[i].CTGNo);
				if (iNumofCtg[j] == chgctg.Change1CTG[i].CTGNo) {
					chgctg.Change1CTG[i].TimeoutWatch  = 0;
					// Instead of clearing Type, only the bits kept by ctgdata's channel-type mask
					// survive, so the stored channel type carries over and jCom_Type is never
					// read. The timer kind is then ORed in below.
					chgctg.Change1CTG[i].Type          = (chgctg.Change1CTG[i].Type & ctgdata.getChannelTypeMaskBit());
					chgctg.Change1CTG[i].CopyPendingTime =ctgdata.getWatchTime(jCom_Pend);
					chgctg.Change1CTG[i].RCUReadyTime    =ctgdata.getWatchTime(jCom_Ready);
					chgctg.Change1CTG[i].TimeoutWatch   |=ctgdata.getWatchTime(0, jCom_Pend);
					chgctg.Change1CTG[i].TimeoutWatch   |=ctgdata.getWatchTime(1, jCom_Ready);
					// The time, TimeoutWatch, Offloading Timer and Inflow fields are built exactly
					// as in the registration methods.
					chgctg.Change1CTG[i].SfOverTime      =ctgdata.getWatchTime(jCom_Off);
// Inflow Control パラメータ設定
					if(jCheck_Inflow.isSelected()) {
						chgctg.Change1CTG[i].ThSfLimitFlg = 0x01;		/* 0000 0001	*/
					} else {
						chgctg.Change1CTG[i].ThSfLimitFlg = 0x00;		/* 0000 0000	*/
					}
					// The timer kind is added to the masked Type in the same way: null for MCU200
					// and the Timer Type combo for MCU100.
					if (2 == iApiKind) {			/* MCU200用						*/
						chgctg.Change1CTG[i].Type      |=ctgdata.getTimerKind(null);
					} else if (1 == iApiKind) {		/* MCU100用						*/
						chgctg.Change1CTG[i].Type      |=ctgdata.getTimerKind(jCom_TimerType);
					}

					System.out.println("$$$$$$ (SET) Change CT Group Option $$$$$$");
					System.out.println("NumofCTG        : " + Integer.toHexString(chgctg.NumofCTG));
					System.out.println("CTGNo           : " + Integer.toHexString(chgctg.Change1CTG[i].CTGNo));
					System.out.println("Type            : " + chgctg.Change1CTG[i].Type);
					System.out.println("TimeoutWatch    : " + chgctg.Change1CTG[i].TimeoutWatch);
					System.out.println("CopyPendingTime : " + chgctg.Change1CTG[i].CopyPendingTime);
					System.out.println("RCUReadyTime    : " + chgctg.Change1CTG[i].RCUReadyTime);
					// The break ends only the search over requested numbers for this entry. The
					// outer loop still checks every remaining entry.
					break;
				}
			}
		}
		putLog(sTRCKey, "", "((End)) set_ChgCTGData"	, 0);
	}

/********************************************
//  関数  ：	getAppType
//  概要  ： 	アプリのチャネルタイプを取得する
// ***************************************/
 int getAppType() {
 	// Both constructors read this value after their selection code. The value 0 forces the channel
 	// combo to index 1, the value 1 forces index 0, and any other value leaves the combo as it
 	// was.
 	return RJHorcGuide.getAppChnlType();
}

}
