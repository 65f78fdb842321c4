/*
 * Edits a two-stage UC path. Each stage pairs a mirror ID with a remote command device, and the
 * second stage is optional. The constructor builds the combos and buttons through initInstance and
 * buildLayout. displayData then fills the combos from the parent dialog's preset data and creates
 * iMirrorIDList and iRCMDList, which map combo indexes back to values, so it must run before
 * onCheckMirrorID or updateData use them. On Set, updateData turns the selections into one or two
 * update records and hands them to the parent dialog, which is then closed.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JLabel;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetAddUCPathDataUpdate;
import lanvivan.client.hur.RJHurPresetEditUCPathData;
import lanvivan.client.hur.dialog.RJHurJnlAddUCPathDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurSmallLabel;

/**
 * ジャーナル管理画面用 MIDとリモートコマンデバイスを設定するパネルです。
 */
public class RJHurJnlAddUCPathPanel extends RJHurBaseDialogPanel implements RJHurMacro {
	private static final String		CLASSNAME = "RJHurJnlAddUCPathPanel";

	/** タイトルラベルのサイズ */
	private static final int		LBL_TITLE_WIDTH	= 100;
	/** パラメータ1のラベルサイズ */
	private static final int		LBL_PARAM1_WIDTH= 100;
	/** パラメータ2のラベルサイズ */
	private static final int		LBL_PARAM2_WIDTH= 200;
	/** パラメータの行数 */
	private static final int		PARAM_COUNT_ROW	= 3;
	/** UCパス未使用設定時10進数値 */
	private static final int		NO_R_COMMAND_DEVICE	= 0x7fffffff;
	/**
	 * Both sentinels equal Integer.MAX_VALUE, so when appended to an ascending list they stay last
	 * and Arrays.binarySearch can still find them.
	 */
	private static final int		NO_UCPATH2_SETTING	= 0x7fffffff;

	/**
	 * MID関連の初期化値
	 */
	public static final int			MIRROR_ID_INIT		= -2;
	/** 親ウィンドウ */
	private RJHurJnlAddUCPathDialog	m_dlgParent			= null;

	/** 設定ボタン */
	private RJHurBaseButton		m_btnSet	= null;
	/** 取消ボタン */
	private RJHurBaseButton		m_btnCancel	= null;

	/** ミラーIDのラベル */
	private JLabel					m_lblMirror			= null;
	/** リモートコマンドデバイスのラベル */
	private JLabel					m_lblRCmdDev		= null;

	/** 1段目ミラーIDのコンボボックス */
	private RJComCBox				m_cmbMirror_Path1	= null;
	/** 2段目ミラーIDのコンボボックス */
	private RJComCBox				m_cmbMirror_Path2	= null;
	/** ミラーIDリスト */
	private int[]					iMirrorIDList		= null;

	/** 1段目リモートコマンドデバイスのコンボボックス */
	private RJComCBox				m_cmbRCMD_Path1	= null;
	/** 2段目リモートコマンドデバイスのコンボボックス */
	private RJComCBox				m_cmbRCMD_Path2	= null;
	/** リモートコマンドデバイスリスト */
	private int[]					iRCMDList			= null;

	/**
	 * 画面の生成・初期化を行います。
	 * @param parent 親ウィンドウ
	 */
	public RJHurJnlAddUCPathPanel(RJHurJnlAddUCPathDialog parent) {
		m_dlgParent = parent;
		// Exceptions while building the components are only printed, and the panel is still
		// constructed.
		try {
			initInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 画面のレイアウトを行う
	 * 
	 */
	protected void buildLayout() {
		RJHurBaseTitlePanel paneTitle = new RJHurBaseTitlePanel(RJHurGuide.text("JNLADDUC_Title"));

		RJHurBorderLayoutPanel panelParam = new RJHurBorderLayoutPanel();

		// Row 0 of each column holds a heading, and rows 1 and 2 hold the first-stage and
		// second-stage controls.
		RJHurGridLabelPanel panelLabel = new RJHurGridLabelPanel(PARAM_COUNT_ROW,1, LBL_TITLE_WIDTH, 28, 33);
		panelParam.add(panelLabel, BorderLayout.WEST);

		RJHurGridLayoutPanel panelPath1 = new RJHurGridLayoutPanel(PARAM_COUNT_ROW, 1, LBL_PARAM1_WIDTH, 28);
		RJHurBaseStaticPanel panelMirror[] = new RJHurBaseStaticPanel[]
		                       {  new RJHurBaseStaticPanel(), new RJHurBaseStaticPanel(), new RJHurBaseStaticPanel() };
		panelMirror[0].setBackground(RJHurGuide.color("Label_BGClr"));
		// Replaces the plain JLabel created in initInstance with a small label carrying the guide
		// text.
		m_lblMirror = new RJHurSmallLabel(RJHurGuide.text("JNLADDUC_LblMID"));
		panelMirror[0].add(m_lblMirror, BorderLayout.CENTER);
		// The combos must already exist here; initInstance creates them before it calls
		// buildLayout.
		panelMirror[1].add(m_cmbMirror_Path1, BorderLayout.CENTER);
		panelMirror[2].add(m_cmbMirror_Path2, BorderLayout.CENTER);
		panelPath1.adjustSize(panelMirror);
		panelPath1.addComponent(panelMirror);
		panelParam.add(panelPath1, BorderLayout.CENTER);

		RJHurGridLayoutPanel panelPath2 = new RJHurGridLayoutPanel(PARAM_COUNT_ROW, 1, LBL_PARAM2_WIDTH, 28);
		RJHurBaseStaticPanel panelRCMD[] = new RJHurBaseStaticPanel[]
		                       {  new RJHurBaseStaticPanel(), new RJHurBaseStaticPanel(), new RJHurBaseStaticPanel() };
		panelRCMD[0].setBackground(RJHurGuide.color("Label_BGClr"));
		m_lblRCmdDev = new RJHurSmallLabel(RJHurGuide.text("JNLADDUC_LblRCmdDev"));
		panelRCMD[0].add(m_lblRCmdDev, BorderLayout.CENTER);
		panelRCMD[1].add(m_cmbRCMD_Path1, BorderLayout.CENTER);
		panelRCMD[2].add(m_cmbRCMD_Path2, BorderLayout.CENTER);
		panelPath2.adjustSize(panelRCMD);
		panelPath2.addComponent(panelRCMD);
		panelParam.add(panelPath2, BorderLayout.EAST);

		add(paneTitle,	BorderLayout.NORTH);
		add(panelParam, BorderLayout.CENTER);

		// Places the Set and Cancel buttons that initInstance registered with addButton.
		super.putButtons();
	}

	/**
	 * 親クラスから受けたデータを表示する
	 * 現在のモードにあった画面にする。
	 */
	public void displayData() {

		RJHurPresetEditUCPathData	uc1, uc2 = null;

		// UCパス情報の取得
		uc1 = m_dlgParent.getPresetData(0);

		// MIRROR_ID_INIT in the first preset means no UC path is configured yet, so every combo
		// gets a default choice instead of a stored value.
		boolean	bSetUCPath = uc1.iMirrorID != MIRROR_ID_INIT ? true : false;	// UCパス設定の有無
		int iExistUCPath	= uc1.iExistUCPath;			// 既存UCパスの有無

		// -------------------------- MID --------------------------------------
		iMirrorIDList = new int[uc1.iMIDList.length+1];
		for ( int i = 0; i < uc1.iMIDList.length; i++ ) iMirrorIDList[i] = uc1.iMIDList[i];
		// Copying and then appending the sentinel turns {3, 5} into {3, 5, MAX}; combo indexes map
		// one-to-one onto this field array.
		iMirrorIDList[iMirrorIDList.length-1] = NO_UCPATH2_SETTING ;

		// -------------------------- リモートコマンドデバイス ------------------
		iRCMDList = new int[uc1.iRemoteCmdDev.length+1];
		for ( int i = 0; i < uc1.iRemoteCmdDev.length; i++ ) iRCMDList[i] = uc1.iRemoteCmdDev[i];
		iRCMDList[iRCMDList.length-1] = NO_R_COMMAND_DEVICE;

		// The same strings feed both command-device combos, so both combos' indexes line up with
		// iRCMDList.
		String[] cmd_list = makeRCmdDevString(iRCMDList);

		// ---------- 1段目にリモートコマンドデバイスを設定 -----------

		// リモートコマンドデバイスのコンボリストを更新
		RJHurDlgUty.setComboItems(m_cmbRCMD_Path1, cmd_list);

		// Arrays.binarySearch yields the combo index only because the lists are ascending with the
		// sentinel last.
		int set_index = 0;		// コンボリストの設定インデックス(ソート済みリストの場合)
		if (bSetUCPath) {

			// --------- リモートコマンドデバイス ------------
			if ( uc1.iOperation == 2 ){
				// Operation 2 means the stage uses no command device, so the "not used" sentinel
				// entry is selected.
				set_index = Arrays.binarySearch(iRCMDList, NO_R_COMMAND_DEVICE);
			}else{
				set_index = Arrays.binarySearch(iRCMDList, uc1.iRCmdDev);
			}

		}
		// UCパスが設定ありの場合は、その値を設定
		// UCパスが未設定の場合は、先頭の候補とする
		if ( bSetUCPath ){
			m_cmbRCMD_Path1.setSelectedIndex(set_index);
		}else{
			m_cmbRCMD_Path1.setSelectedIndex(0);

		}

		// -------- 1段目にミラーIDを設定 -------------

		// MID設定
		String[] mirror_nodes = makeMIDString(uc1.iMIDList);
		// The first-stage mirror combo is built from iMIDList without the sentinel, so stage one
		// cannot be "not set". Its indexes still match iMirrorIDList, which starts with the same
		// values.
		RJHurDlgUty.setComboItems(m_cmbMirror_Path1, mirror_nodes);

		set_index = 0;
		if ( bSetUCPath ){
			set_index = Arrays.binarySearch(uc1.iMIDList, uc1.iMirrorID);
		}

		// 一段目の設定を反映
		m_cmbMirror_Path1.setSelectedIndex(set_index);

		// ------------ 2段目情報の取得 ------------------------

		boolean	bEnableUCPath2 = true;

		// A second preset is read only when the parent holds more than one; otherwise uc2 stays
		// null and stage two counts as not set.
		if (m_dlgParent.getNumofPresetData() > 1) {
			uc2 = m_dlgParent.getPresetData(1);
		}

		// ---------- 2段目にリモートコマンドデバイスを設定 -----------

		// リモートコマンドデバイスのコンボリストを更新
		RJHurDlgUty.setComboItems(m_cmbRCMD_Path2, cmd_list);

		// The count includes the sentinel, so with no real device num is 1.
		int num = m_cmbRCMD_Path2.getItemCount();

		if (bSetUCPath) {

			// UCパス２段目が存在する場合は、その値を反映する。
			if (uc2 != null) {

				// --------- リモートコマンドデバイス ------------
				if ( uc2.iOperation == 2 ){
					set_index = Arrays.binarySearch(iRCMDList, NO_R_COMMAND_DEVICE);
				}else{
					set_index = Arrays.binarySearch(iRCMDList, uc2.iRCmdDev);
				}

			}
			else {
				set_index = Arrays.binarySearch(iRCMDList, NO_R_COMMAND_DEVICE);
			}

		}
		// UCパス未設定の場合、候補が1件のみなら未使用、それ以外は2番目の候補
		else if (num < 2) {
			set_index = Arrays.binarySearch(iRCMDList, NO_R_COMMAND_DEVICE);
		} else {
			// Index 1 gives stage two a different default entry from stage one: {A, B, not used}
			// selects B, and {A, not used} selects "not used".
			set_index = 1;
		}

		// コマンドデバイスのインデックスをセットする。
		m_cmbRCMD_Path2.setSelectedIndex(set_index);

		// ---------- 2段目にミラーIDを設定 -----------

		String[] mirror_nodes2 = makeMIDString(iMirrorIDList);

		// MID設定
		RJHurDlgUty.setComboItems(m_cmbMirror_Path2, mirror_nodes2);

		int midlen = m_cmbMirror_Path2.getItemCount();

		// A nonzero iExistUCPath means a UC path already exists; the second mirror ID is then
		// forced to "not set" and locked.
		if ( iExistUCPath == 0 ){
			if (bSetUCPath) {

				// 2段目が設定されている場合はその値、ない場合は未指定
				if (uc2 != null) {
					set_index = Arrays.binarySearch(iMirrorIDList, uc2.iMirrorID);
				}
				else {
					set_index = Arrays.binarySearch(iMirrorIDList, NO_UCPATH2_SETTING);
				}
			}
			else {
				// Index 1 picks the second mirror ID: {3, 5, MAX} selects 5 while stage one
				// defaults to 3.
				set_index = 1;
			}

			// 未指定以外のミラーIDが1件以下の場合は、未指定として使用不可とする。
			if (midlen <= 2) {
				// midlen includes the sentinel, so a value of 2 or less leaves at most one real
				// mirror ID, which stage one already uses.
				set_index = Arrays.binarySearch(iMirrorIDList, NO_UCPATH2_SETTING);
				bEnableUCPath2  = false;
			}
		}
		else {
			set_index = Arrays.binarySearch(iMirrorIDList, NO_UCPATH2_SETTING);
			bEnableUCPath2  = false;
		}

		// 2段目ミラーIDの選択と使用可否を反映
		m_cmbMirror_Path2.setSelectedIndex(set_index);
		// The second mirror ID is selected after the second command device. That way
		// onCheckMirrorID, when the selection fires it, can override that device with "not used"
		// and disable it.
		m_cmbMirror_Path2.setEnabled(bEnableUCPath2 );

	}	// displayData()

	/**
	 * 画面の構成と各パラメータの設定を行います。
	 */
	void initInstance() throws Exception {
		// ミラーIDのコンボボックスの生成
		m_cmbMirror_Path1 = new RJComCBox();
		m_cmbMirror_Path2 = new RJComCBox();
		// Keeps the second-stage command device consistent with the second-stage mirror ID
		// whenever its selection changes.
		m_cmbMirror_Path2.addActionListener(new ActionListener() {
			// 2段目のミラーID未設定への変更の場合、リモートデバイスの入力をさせないようにする。
			public void actionPerformed(ActionEvent e) {
				onCheckMirrorID(e);
			}
		});

		// リモートコマンドデバイスのコンボボックスの生成
		m_cmbRCMD_Path1 = new RJComCBox();
		m_cmbRCMD_Path2 = new RJComCBox();

		// ラベルの生成
		m_lblMirror = new JLabel();
		m_lblRCmdDev = new JLabel();

		// ボタンの初期化
		// 設定ボタン
		m_btnSet = newButton("Set");
		m_btnSet.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onSet(e);
			}
		});

		// 取消ボタン
		m_btnCancel = newButton("Cancel");
		m_btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onCancel(e);
			}
		});

		// 設定、取消ボタンを追加
		super.addButton( m_btnSet, 0 );
		// Buttons are registered before buildLayout because its putButtons call places them.
		super.addButton( m_btnCancel, 0 );
		// 画面のレイアウト
		buildLayout();
	}

	/**
	 * ミラーノードのコンボボックス用文字列を作り変える。
	 *
	 * @param list Integer値のミラーノードリスト
	 * @return String型のミラーノードリスト
	 */
	public String[] makeMIDString(int[] list) {


		String[] str_list = new String[list.length];

		for(int iloop = 0; iloop < str_list.length; iloop++) {

			// The sentinel becomes the "not set" guide text; any other ID is formatted by
			// RJComUty.itoa with argument 2.
			if ( list[iloop] == NO_UCPATH2_SETTING)
				str_list[iloop] = RJHurGuide.text("JNLG_UCPATH_NOTSET");	// 未指定
			else
				str_list[iloop] = RJComUty.itoa(list[iloop], 2);

		}

		return(str_list);
	}

	/**
	 * ノードのコンボボックス用文字列を作り変える
	 *
	 * @param list Integer値のノードリスト
	 * @return String型のノードリスト
	 */
	public String[] makeRCmdDevString(int[] list) {

		String[] str_list = new String[list.length];

		for(int iloop = 0; iloop < str_list.length; iloop++) {

			if ( list[iloop] == NO_R_COMMAND_DEVICE )
				str_list[iloop] = RJHurGuide.text("JNLG_UCPATH_NOTUSE");
			else {
				StringBuffer buf = new StringBuffer();
				// Splits the low three bytes: 0x012A05 gives 0x01, 0x2A and 0x05, each formatted
				// by RJComUty.itoh with argument 2, joined by colons and followed by " #". Bits
				// above 23 are ignored.
				buf.append(RJComUty.itoh( (list[iloop] >> 16) & 0xff, 2));
				buf.append(":");
				buf.append(RJComUty.itoh( (list[iloop] >> 8 ) & 0xff, 2));
				buf.append(":");
				buf.append(RJComUty.itoh( (list[iloop] & 0xff), 2));
				buf.append(" #");

				str_list[iloop] = buf.toString();
			}
		}

		return(str_list);
	}

	/**
	 * 取消ボタンをクリックしたときに呼び出されます。
	 *
	 * @param e イベント情報
	 */
	public void onCancel(ActionEvent e) {
		// Passing false tells the parent the dialog closed without a successful update.
		m_dlgParent.setClosedBtn(false);
		m_dlgParent.windowClose();
	}

	/**
	 * ミラーIDのコンボボックスを選択したときに呼ばれる
	 * 
	 * @param e イベント情報
	 */
	private void onCheckMirrorID(ActionEvent e) {
		
		String mirror = (String)m_cmbMirror_Path2.getSelectedItem();
		
		// Matches on displayed text, so this relies on makeMIDString rendering the sentinel with
		// the same guide text.
		if ( mirror.equals( RJHurGuide.text("JNLG_UCPATH_NOTSET")) ) {
			// リモートコマンドデバイスを未設定に設定し、選択を禁止とする。
			int index = Arrays.binarySearch(iRCMDList, NO_R_COMMAND_DEVICE);
			// Forcing "not used" and disabling the combo stops stage two from naming a device
			// while it has no mirror ID.
			m_cmbRCMD_Path2.setSelectedIndex(index);
			m_cmbRCMD_Path2.setEnabled(false);  
		}
		else {
			// Re-enabling keeps whatever device was selected before.
			m_cmbRCMD_Path2.setEnabled(true);			
		}		
	}
	
	/**
	 * 設定ボタンをクリックしたときに呼ばれます。
	 * updateDataを呼び出し、値を反映する。
	 *
	 * @param e イベント情報
	 */
	public void onSet(ActionEvent e) {
		// ボタンの活性・非活性
		m_btnSet.setEnabled(false);

		// Set stays disabled during the update so it cannot be clicked again. When updateData
		// returns false, as on duplicate mirror IDs, Set is re-enabled and the dialog stays open.
		if ( updateData() )
			m_dlgParent.windowClose();
		else
			m_btnSet.setEnabled(true);
	}

	/**
	 * 入力情報をチェックし、問題がないならばデータを更新する。
	 *
	 * @return true : 正常終了 false : 異常終了
	 */
	public boolean updateData() {
		RJHurPresetAddUCPathDataUpdate	uc1, uc2 = null;

		// Combo indexes read directly into the arrays built by displayData, so displayData must
		// have run.
		uc1 = new RJHurPresetAddUCPathDataUpdate();

		// MID設定
		uc1.iMirrorID = iMirrorIDList[m_cmbMirror_Path1.getSelectedIndex()];

		// リモートコマンドデバイス設定
		// 未使用が選択されている場合は、未使用扱いとする。

		int cmdDevice = iRCMDList[m_cmbRCMD_Path1.getSelectedIndex()];
		// Operation 1 carries the chosen device; operation 2 means no device, with iRCmdDev
		// cleared to 0.
		if ( cmdDevice != NO_R_COMMAND_DEVICE ) {
			uc1.iOperation = 1;
			uc1.iRCmdDev = cmdDevice;
		}
		else {
			uc1.iOperation = 2;
			uc1.iRCmdDev = 0;
		}

		// ミラーIDが指定されていない場合は存在しないものとする。
		int mirrorid = iMirrorIDList[m_cmbMirror_Path2.getSelectedIndex()];

		// A "not set" second mirror ID leaves uc2 null, so only one record is sent.
		if ( mirrorid != NO_UCPATH2_SETTING ) {

			uc2 = new RJHurPresetAddUCPathDataUpdate();
			uc2.iMirrorID = mirrorid;

			// リモートコマンドデバイス設定
			cmdDevice = iRCMDList[m_cmbRCMD_Path2.getSelectedIndex()];
			if ( cmdDevice != NO_R_COMMAND_DEVICE ) {
				uc2.iOperation = 1;
				uc2.iRCmdDev = cmdDevice;
			}
			else {
				uc2.iOperation = 2;
				uc2.iRCmdDev = 0;
			}
		}

		boolean	bMatch = false;

		if ( uc2 != null ) {
			// Two stages on the same mirror ID are rejected. Message 65780 is shown with a single
			// OK option, and false keeps the dialog open.
			if ( uc1.iMirrorID == uc2.iMirrorID )  bMatch = true;
		}

		if ( bMatch ) {
			RJDataMsg msg = m_dlgParent.getMessageInf(65780);
			Object[] opts = m_dlgParent.getMessageOptOK();

			RJComDialog.show(m_dlgParent, msg, 0, opts, opts[0]);

			return false;
		}

		boolean	bOperationResult = true;
		ArrayList<Object>	lst = new ArrayList<Object>();		// 更新データのリスト

		lst.add(uc1);

		if (uc2 != null) lst.add(uc2);

		try {
			// The first-stage record always comes first in the list, followed by the second-stage
			// record when present.
			m_dlgParent.updateData(lst);
		}
		catch (Exception e) {
			e.printStackTrace();
			bOperationResult = false;
		}

		// The outcome is recorded with setClosedBtn, and true is returned even after a failed
		// parent update, so onSet closes the dialog either way.
		m_dlgParent.setClosedBtn(bOperationResult);

		return true;
	}

}
