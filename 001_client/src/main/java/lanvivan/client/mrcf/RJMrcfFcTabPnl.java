/*
 * Shows the control-unit options of the subsystem picked in a tree, lets the user preset timer
 * settings on selected table rows, and sends those presets with Apply. showPanel fetches base
 * data, rebuilds the tree, registers listeners once and restores the earlier tree selection. Each
 * selection change fetches that subsystem's options and calls renewDisplay, which saves the table
 * view, rebuilds the table and preset count, then restores the view. Apply runs setApplyData
 * inside a wait dialog, and applyEndCheck then picks between recovery, an error message and a
 * redisplay. The preset data held by m_DataCtrl is the shared state that tab change, tree change,
 * Cancel and Apply all check before discarding it.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRCTreeNode;
import lanvivan.client.mrcf.qs.RJQsDefaultTabPnl;

//------------------------------------------------------------------------------
// 処理名　:	FlashCopy V2 [Main]
//------------------------------------------------------------------------------
public class RJMrcfFcTabPnl extends RJQsDefaultTabPnl implements RJMrcfMacro {

	// データ制御
	RJMrcfFcDataCtrl	m_DataCtrl = null;

	// テーブルソートクラス
	private ViewRestorer tblRestorer;
	/**
	 * Given its search column in initDisplay, so tblRestorer can find the same rows again after
	 * the table is rebuilt.
	 */
	private RJComTableParser tblParser = new RJComTableParser();

	// ツリークラス
	private ViewRestorer treeRestorer;

	// 「Apply」実行結果
	RJMrcfApplyRslt applyRslt = null;

	//初回更新フラグ
	private boolean m_bRefFlg = false;

	//初回更新フラグ(画面復元用)
	boolean bRenewRslt = true;

	//イベントリスナ登録フラグ
	private boolean m_bInitLstn = false;

// Define display String

	// Main
	RJDataWndInf FCT_TITLE = null;
	RJDataWndInf FCT_MENU_TM = null;
	RJDataWndInf FCT_MAININF_PRE = null;
	RJDataWndInf FCT_MENU_INF = null;
	JPopupMenu m_MenuBase = new JPopupMenu();	// 右クリックメニュー
	JMenuItem m_MenuSetTm = new JMenuItem();	// 時間設定
	JMenuItem m_MenuCancel = new JMenuItem();	// 設定取り消し
	JMenuItem m_MenuFcInf = new JMenuItem();	// FlashCopy(R)情報
	/**
	 * Shows the preset count as "label : n" and is updated by initPresetArea.
	 */
	RJMrcfLabelEx m_LblPreset = new RJMrcfLabelEx();

// Override
	/**
	 * RJMrcfFcTabPnl のコンストラクタです。<br>
	 * 本クラスの初期化を実行します。
	 * @param __DataObj		データオブジェクト
	 */
	public RJMrcfFcTabPnl(RJMrcfGetData __DataObj) {
		// スーパークラスの実行
		super(__DataObj, 65547);
		// データ制御クラス生成
		m_DataCtrl = new RJMrcfFcDataCtrl(__DataObj);
		// 文字列取得
		initString();
		// 表示初期化
		initDisplay();
	}

	// 文字列取得
	private void initString() {
		// Each string is looked up by group and key, with the English text as fallback;
		// initDisplay reads these fields, so initString must run before it, as in the constructor.
		FCT_TITLE = getWinInf(getDataCtl(), "HMRCF","FCT_TITLE","FlashCopy(R) Mirror V2 Operations",Color.BLACK);
		FCT_MENU_TM = getWinInf(getDataCtl(), "HMRCF","ST_TITLE","Set SCP Delay Time",Color.BLACK);
		FCT_MAININF_PRE = getWinInf(getDataCtl(), "HMRCF","MR_DIS_PRE_TBL_TITLE","Preset",Color.BLACK);
	}
	
	// 表示初期化
	private void initDisplay() {

		// The Cancel menu text comes from the HOMRCF group, not HMRCF like the other strings.
		RJDataWndInf tmpInf = getWinInf(getDataCtl(), "HOMRCF","OMR_COM_CANCEL","Cancel",Color.BLACK);

		// タイトル設定
		m_PnlTitle.setTitleName(FCT_TITLE.getGuidance());
		m_PnlTitle.setMarkColor(m_DataCtrl.siDataCtrl.OMR_COM_TITLE_MARKCLR.getColor());

		// メニュー設定
		// [時間設定]
		m_MenuSetTm.setFont(RJComFont.menuFont);
		m_MenuSetTm.setText(FCT_MENU_TM.getGuidance());
		// [設定取り消し]
		m_MenuCancel.setFont(RJComFont.menuFont);
		m_MenuCancel.setText(tmpInf.getGuidance());
		// FlashCopy(R)情報
		m_MenuFcInf.setFont(RJComFont.menuFont);
		// Menu order is FlashCopy info, a separator, then set time and cancel; initMenuItem
		// enables only the last two.
		m_MenuFcInf.setText(m_DataCtrl.siDataCtrl.getWndInfStr("HMRCF","MR_DIS_FCINF", "FlashCopy(R) Info"));
		// 右クリックメニュー生成
		m_MenuBase.add(m_MenuFcInf);
		m_MenuBase.addSeparator();
		m_MenuBase.add(m_MenuSetTm);
		m_MenuBase.add(m_MenuCancel);

		// テーブルソートクラス生成
		tblRestorer = new DefaultTableViewRestorer();
		// The search column comes from the data control so a saved table view can be matched to
		// rows by that column's value.
		tblParser.setColumnToSearch(m_DataCtrl.getCuOptTblRestoreColumn());
		tblRestorer.setComponentParser(tblParser);

		// ツリー選択状態復元クラス生成
		treeRestorer = new DefaultTreeViewRestorer();

		// PRESET数表示
		m_LblPreset.setText(FCT_MAININF_PRE.getGuidance()+" : ");
		m_LblPreset.setOpaque(false);
		// Until initPresetArea runs, the label shows no count.
		m_MainTblInfBase.add(m_LblPreset);

		// 横スクロール設定
		m_MainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		// Each horizontal scroll change re-syncs the table header through the data control.
		m_MainTblScrPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				m_DataCtrl.siDataCtrl.tblHead_ValueChanged(m_MainTbl);
			}
		});

		// ボタンの背景色設定
		m_ApplyBtn.setBackground(m_DataCtrl.siDataCtrl.stdBgClr);
		m_CancelBtn.setBackground(m_DataCtrl.siDataCtrl.stdBgClr);

		// ツリーを初期化
		RJRCTreeNode root = new RJRCTreeNode(m_DataCtrl.siDataCtrl.getWndInfStr("HOMRCF","OMR_COM_TREE_ROOT","Subsystem"), 0);
		// Data -1 marks the root as not a subsystem; initMainTable and tree_valueChanged check for
		// -1 and show the message table instead.
		root.setData(-1);
		DefaultTreeModel mdl = new DefaultTreeModel(root);
		DefaultTreeSelectionModel selMdl = new DefaultTreeSelectionModel();
		selMdl.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		// ツリーに設定
		m_Tree.setModel(mdl);
		m_Tree.setSelectionModel(selMdl);
		m_Tree.setCellRenderer(new RJComDTCellRenderer());
		// リスナ登録
		m_Tree.addTreeSelectionListener(treeListen);
	}

// Operating
	// ツリー初期化
	void initTree(){

		RJDataWndInf data = null;

		// siDataCtrl is cast because getMFEquipVol is on RJMrcfGetData.
		RJMrcfGetData dto = (RJMrcfGetData)m_DataCtrl.siDataCtrl;

		// ルートノードの取得
		data = RJCom.getWinInf(getDataCtl(), "HOMRCF", "OMR_COM_TREE_ROOT", "Subsystem", dto.stdFgClr);

		// ツリールートノードの作成
		RJRCTreeNode root = new RJRCTreeNode(data.getGuidance(), 0);
		root.setData(-1);

		// ルートノードにMF ボリュームを追加
		ArrayList tempMFEquipVolList = dto.getMFEquipVol();

		// A null list and an empty list are only logged, so the tree keeps just the root and
		// selecting it shows the message table.
		if ( tempMFEquipVolList == null ) {

			putLog("[HMRCF]", "FCv2Main", "initTree :Equip Volume Data is null",0);

		} else if ( tempMFEquipVolList.size() == 0 ){		//EMPTY CHECK

			putLog("[HMRCF]", "FCv2Main", "initTree :No Equip Volume Data",0);

		} else {

			for ( int i=0; i<tempMFEquipVolList.size(); i++){

				// Each volume entry becomes a child whose data is its LDKC id; that id is later
				// cast to short for getTcCuOption.
				RJMrcfEquipVol tempEquipMF = (RJMrcfEquipVol)tempMFEquipVolList.get(i);
				RJRCTreeNode child = new RJRCTreeNode(tempEquipMF.getLdkcName(),0);
				child.setData(tempEquipMF.getLdkcId());
				root.add(child);
			}
		}

		// ツリーを初期化
		DefaultTreeModel mdl = new DefaultTreeModel(root);
		DefaultTreeSelectionModel selMdl = new DefaultTreeSelectionModel();
		selMdl.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		// With this set, the model decides whether a node is a leaf by whether it allows children,
		// not by whether it has any.
		mdl.setAsksAllowsChildren(true);

		// ツリーに設定
		m_Tree.setModel(mdl);
		// A fresh selection model drops the current selection, which is why showPanel saves the
		// selection before calling this method and restores it after.
		m_Tree.setSelectionModel(selMdl);
		m_Tree.setCellRenderer(new RJComDTCellRenderer());
	}

	void initMainTable() {
		// Root data -1 gives the message table; any other node builds rows from getCuOptTable for
		// that id.
		RJRCTreeNode node = ((RJRCTreeNode)m_Tree.getSelectionPath().getLastPathComponent());
		if (null != node) {
			if (-1 != node.getData()) {
				RJRCCellDatExt[][] tci = m_DataCtrl.getCuOptTable((short)node.getData());
				m_DataCtrl.siDataCtrl.initTable(m_DataCtrl.getCuOptTableColumn(), m_MainTbl, new RJComEETableModel(), new RJMrcfCellRenderer(), tci);
			} else {
				showNoObjTbl();
			}
		}
	}

	void initPresetArea() { 
		int cnt = m_DataCtrl.getPresetCuOptCnt();
		// For example, a count of 3 gives "Preset : 3".
		m_LblPreset.setText(FCT_MAININF_PRE.getGuidance()+" : "+Integer.toString(cnt));
	}

	void initButton(boolean Enabled) {
		// A request to enable is lowered to false when the table holds a row with invalid data, so
		// Apply and Cancel stay off while bad data is shown.
		if ((Enabled) && (!isShowDataNormal())) {
			m_DataCtrl.putLog("FCv2Main", "initButton():The table contains invalid data.");
			Enabled = false;
		}
		m_ApplyBtn.setEnabled(Enabled);
		m_CancelBtn.setEnabled(Enabled);
	}
	
	// リスナ登録
	void initListener() {
		// The guard makes sure repeated showPanel and renewDisplay calls add no duplicate
		// listeners; renewDisplay also reads the flag to tell whether listeners are already in
		// place.
		if (!m_bInitLstn) {
			// テーブル右クリック
			m_MainTbl.addMouseListener(new RJMrcfFcTabPnlClosure3(this));
			// テーブル右クリック(CS対応)
			m_MainTblScrPane.addMouseListener(new RJMrcfFcTabPnlClosure4(this));
			// [時間設定]押下
			m_MenuSetTm.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) { m_MenuSetTm_actionPerformed(e); }
			});
			// [設定取り消し]押下
			m_MenuCancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) { m_MenuCancel_actionPerformed(e); }
			});
			// [Apply]押下
			m_ApplyBtn.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) { m_ApplyBtn_actionPerformed(e); }
			});
			// [Cancel]押下
			m_CancelBtn.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) { m_CancelBtn_actionPerformed(e); }
			});
			// FlashCopy(R)情報
			m_MenuFcInf.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) { m_MenuFcInf_actionPerformed(e); }
			});
			//イベント登録フラグを初期化
			m_bInitLstn = true;
		}
	}

	// メニュー制御
	void initMenuItem() {
		// Both items start enabled, and any failing check clears them; neither can be enabled
		// outside modify mode, with abnormal table data, or with no valid selection.
		boolean bSetTime = true;
		boolean bCancel = true;
		int row[] = m_MainTbl.getSelectedRows();
		if (m_DataCtrl.siDataCtrl.getNowMode()) {	// モード判定
			if (isShowDataNormal()) {	// テーブルの状態が正常
				if ((row != null) && (0 != row.length) && (isValidRestoreData(m_MainTbl))) {
					TableModel tm = m_MainTbl.getModel();
					for (int i=0; i<row.length; i++) {
						// Column 1 holds timer data. If it fails isValidTimerData for any selected
						// row, both items are disabled; a column-0 id that is not preset disables
						// only Cancel. So Cancel needs every selected row to be valid and preset.
						int dat = ((RJRCCellDatExt)tm.getValueAt(row[i], 1)).getData();
						if (!m_DataCtrl.isValidTimerData(dat)) {
							bSetTime = false;
							bCancel = false;
						}
						dat = ((RJRCCellDatExt)tm.getValueAt(row[i], 0)).getData();
						if (!m_DataCtrl.isPresetCu(dat)) {
							bCancel = false;
						}
					}
				} else {	// 有効なデータ選択なし
					bSetTime = false;
					bCancel = false;
				}
			} else {	// テーブルの状態が異常
				bSetTime = false;
				bCancel = false;
			}
		} else {	// 参照モード
			bSetTime = false;
			bCancel = false;
		}
		m_MenuSetTm.setEnabled(bSetTime);
		m_MenuCancel.setEnabled(bCancel);
	}
	
	boolean isShowDataNormal() {
		boolean bFlg = true;
		int row = m_MainTbl.getRowCount();
		// A one-row table counts as normal whatever it holds; this covers the single message row
		// built by showNoObjTbl.
		if (1 == row) { 
			return bFlg; 
		} else { 
			TableModel tm = m_MainTbl.getModel();
			// Any row whose column-1 data is -1 makes the table abnormal; a table with no rows
			// skips the loop and counts as normal.
			for (int i=0; i<row; i++) {
				if (((RJRCCellDatExt)tm.getValueAt(i, 1)).getData() == -1) {
					bFlg = false;
					break;
				}
			}
		}
		return bFlg;
	}

	/**
	 * タブ切り替え時に必要な処理の実装をします。<br>
	 * 【必須】
	 * @return	OK
	 * OverRide
	**/
	public boolean chgTab() {
		boolean bRtn = true;
		int cnt = m_DataCtrl.getPresetCuOptCnt();
		// With presets pending, the confirmation answer 1 keeps the user on this tab; any other
		// answer, or no presets at all, clears the presets and allows the switch.
		if (cnt != 0) {
			if (m_DataCtrl.siDataCtrl.showInternalMsg(this, 5121, 3) == 1) {
				bRtn = false;
			} else {
				m_DataCtrl.putLog("FCv2Main", "chgTab():Preset data released.");
				m_DataCtrl.initPresetData();
			}
		} else {
			m_DataCtrl.initPresetData();
		}
		return bRtn;
	}
	
	/**
	 * 画面状態チェック
	 * 【必須】
	 * @return	OK
	 * OverRide
	**/
	public boolean chkSts() {
		// Pending presets make the status true even when the superclass reports false.
		boolean bRtn = super.chkSts();
		if (!bRtn) {
			int cnt = m_DataCtrl.getPresetCuOptCnt();
			if (cnt != 0) {
				bRtn = true;
			}
		}
		return bRtn;
	}

	/**
	 * 画面構成オブジェクトを削除します。<br>
	 * クラスが保持するオブジェクトを全て削除し、null 代入してください。<br>
	 * 【必須】
	 * OverRide
	**/
	public void rmvObj() {
		// テーブルソート復元クラス使用
		tblRestorer.releaseSavedViewComponent();
		// After this call the restorers and data control are null, so no other method here can run
		// on this panel.
		tblRestorer = null;
		// ツリー選択状態復元クラス使用
		treeRestorer.releaseSavedViewComponent();
		treeRestorer = null;
		// データ制御クラス使用
		m_DataCtrl = null;
	}

	/**
	 * モード変更に伴う自身の処理を行います。<br>
	 * 各項目の色変更、アクティブ非アクティブについて実装してください。<br>
	 * 【必須】【Override】
	 * @param __Mode	参照モードの場合 false、更新モードの場合 true
	 * @return	処理結果
	**/
	public boolean setModify(boolean __Mode) {

		// Buttons change only when the superclass accepts the mode change. In modify mode they
		// follow the MRCF permission; in view mode they are disabled.
		boolean bRtn = super.setModify(__Mode);
		if (!bRtn) {
			// 失敗
			m_DataCtrl.putLog("FCv2Main", "setModify():Mode change canceled.");
		} else {
			if (__Mode) {
				// 更新モード
				m_bRefFlg = true;
				initButton(m_DataCtrl.siDataCtrl.getMrcfPermission());
				m_DataCtrl.putLog("FCv2Main", "setModify():Change to Modify Mode.");
			} else {
				// 参照モード
				m_bRefFlg = false;
				initButton(__Mode);
				m_DataCtrl.putLog("FCv2Main", "setModify():Change to View Mode.");
			}
		}
		return bRtn;
	}
	
	/**
	 * PanelInitRun.run()でリストビューを更新する前に
	 * 前処理を実行します。初期表示、最新表示の場合、メインアプリから実行されます。
	 * 【必須】
	 * @param dispflg	通常の画面遷移モード時	False 再表示モード時 true
	 * OverRide
	**/
	public boolean showPanel(boolean dispflg) {
		m_DataCtrl.putLog("FCv2Main", "showPanel():Start.");
		
		boolean bRet = true;		// リターン値

		int p_mfbase[] = null;		// 通信結果

		// 初期処理
		bRenewRslt = true;
		m_DataCtrl.siDataCtrl.setNowPanel(this);

		// メイン画面処理
		try {
			// Button Setting
			initButton(false);

			// プリセットエリア初期化
			if (!dispflg){
				// Presets are cleared only on a normal screen change; a redisplay (dispflg true)
				// keeps them.
				m_DataCtrl.initPresetData();
			}

			// <時点引継ぎ> begin
			m_DataCtrl.siDataCtrl.endWaitDlg();
			// The top frame stays disabled during the fetch. The finally block re-enables it only
			// while bRet is true, and the catch block re-enables it itself.
			setEnabledTopFrame(false);
			// <時点引継ぎ> end

			// Get MF Base Data
			p_mfbase = m_DataCtrl.siDataCtrl.dataSrv.getMfBaseDataSrv();
			// A nonzero first element of the result means the fetch failed, so presets are cleared
			// and the error is handled by conErrProc.
			if (0 != p_mfbase[0]) {
				m_DataCtrl.initPresetData();
				conErrProc(p_mfbase);
				bRet = false;
			} else {

				// ツリー初期化前に選択状態を保存する
				if (m_Tree.getSelectionPath() != null) {
					try {
						treeRestorer.saveViewComponent(m_Tree);
					} catch (UnsupportedComponentException e) {
						e.printStackTrace(System.err);
					}
				}

				// Init Tree
				initTree();

				// Init listener
				initListener();

				// ツリーの選択状態を復元する
				try {
					if (treeRestorer.hasSavedViewComponent()) {
						// The restore mode is the value passed to the tree restorer for this
						// panel.
						treeRestorer.setRestoreMode(33);
						treeRestorer.restoreViewComponent(m_Tree);
					} else {
						// With nothing saved, row 0 (the root) is selected, and the tree listener
						// then shows the message table.
						m_Tree.setSelectionRow(0);
					}
				} catch (RestoreViewException e) {
					e.printStackTrace(System.err);
				}

			}

			// Button Setting
			initButton(m_DataCtrl.siDataCtrl.getNowMode());	// モードに合わせてボタン設定

		} catch(Exception e) {
			e.printStackTrace();
			m_DataCtrl.siDataCtrl.ExceptionProcess(this);
			setEnabledTopFrame(true);
			bRet = false;
		} finally {
			m_bRefFlg = false;
			if (bRet) { setEnabledTopFrame(true); }
		}
		
		m_DataCtrl.putLog("FCv2Main", "showPanel():End.");
		
		return bRet;
	}
	
	/**
	 * メイン画面表示処理を行います。<br>
	 */
	void renewDisplay() {
		// テーブルのカレント領域復元情報を取得
		if (m_bInitLstn) { try { if (isValidRestoreData(m_MainTbl)) { tblRestorer.saveViewComponent(m_MainTbl); } } catch (UnsupportedComponentException e) { e.printStackTrace(System.err); } } else { m_DataCtrl.initPresetArea(m_DataCtrl.getAllCuOption()); }
		// Main画面テーブル
		initMainTable();
		// PresetDataArea
		initPresetArea();
		// リスナ登録
		initListener();
		// テーブル領域復元
		if (isValidRestoreData(m_MainTbl) && tblRestorer.hasSavedViewComponent()) { try { tblRestorer.setRestoreMode(m_DataCtrl.siDataCtrl.getTblRestoreMode()); tblRestorer.restoreViewComponent(m_MainTbl); } catch (RestoreViewException e) { e.printStackTrace(System.err); } catch (Exception e) { e.printStackTrace(); } } else { tblRestorer.releaseSavedViewComponent(); }
		if (!isShowDataNormal()) { m_DataCtrl.siDataCtrl.showInternalMsg(this, 58619, 1); }
	}

	/**
	 * 表示を更新可能な状態か確認します。<br>
	 * @return boolean	true			表示を更新
	 * false			表示を更新しない ※アプリケーションエラーの場合等	
	 */
	public boolean isRenewable(RJMrcfApplyRslt _applyRslt) {
		boolean bRet = true;		// リターン値

		// 「Apply」実行結果の判定
		if (null != _applyRslt) {
			// alMsg holds the message type at index 0 and its number at index 1. Type 0 means no
			// message, so the display is renewable. A nonzero type is not renewable only when the
			// message is found and its level is outside the allowed levels.
			int iTp = ((Integer)_applyRslt.alMsg.get(0)).intValue();
			int iNo = ((Integer)_applyRslt.alMsg.get(1)).intValue();
			if (0 != iTp) {
				RJDataMsg msg = RJCom.getMsg(getDataCtl(), iTp, iNo);
				if ((null != msg) && (!m_DataCtrl.siDataCtrl.compErrLevel(msg.getErrorLevel()))) {
					// 許容エラーレベル以外の場合
					// 表示を更新しない
					bRet = false;
				}
			}
		} else {
			// 「Apply」実行結果 = NULL
			// 表示を更新しない
			bRet = false;
		}

		return bRet;
	}

	/**
	 * 「Apply」終了後の解析を行います。<br>
	 * @param _applyRslt		「Apply」実行結果
	 * @return boolean	true			処理成功
	 * false			処理失敗
	 */
	boolean applyEndCheck(RJMrcfApplyRslt _applyRslt) {
		boolean bRet = true;		// リターン値
		
		// <時点引継ぎ> begin
		m_DataCtrl.siDataCtrl.endWaitDlg();
		// <時点引継ぎ> end

		if (_applyRslt != null){

			if (_applyRslt.alMsg != null){
				// 「Apply」処理結果判定
				int iTp = ((Integer)_applyRslt.alMsg.get(0)).intValue();
				int iNo = ((Integer)_applyRslt.alMsg.get(1)).intValue();
				if (0 != iTp) {
					RJDataMsg msg = RJCom.getMsg(getDataCtl(), iTp, iNo);
					// Error level 9 takes the recovery path: modify state is restored, the request
					// ends and modify mode is cancelled. The display is not renewed, and a
					// recovery result of 0 makes this method return false.
					int iLev = msg.getErrorLevel();
					if (9 == iLev) {
						// LEVEL:9に該当
						// リカバリ実行
						int recovery = modifyrecovery(iTp, iNo);
						recovery = endRequest(recovery, 0);
	
						// 更新モード終了
						getDataCtl().Cancel();
	
						if (recovery == 0) {
							// リカバリ失敗
							m_DataCtrl.putLog("FCv2Main", "applyEndCheck:restore modify failed.");
							m_DataCtrl.initPresetData();
							bRet = false;
						} else {
							// リカバリ成功
								m_DataCtrl.putLog("FCv2Main", "applyEndCheck:restore modify success.");
						}
						// 表示を更新しない
					} else {
						// At other levels, a level outside the allowed set clears the presets
						// without a redisplay, while an allowed level clears the error details and
						// redisplays. Both show the error message.
						if (!m_DataCtrl.siDataCtrl.compErrLevel(iLev)) {
							// 許容エラーレベル以外の場合
							// プリセットエリアを初期化する
							m_DataCtrl.initPresetData();
						} else {
							// 許容エラーレベルの場合
							// エラーデータが引き継がないようにする
							m_DataCtrl.siDataCtrl.resetErrorDetail();
							// データ領域初期化
							renewDisplay();
						}
						// 一般的な通信エラー
						m_DataCtrl.siDataCtrl.showErrMsg(msg, this);
					}
				} else {
					// 「Apply」処理正常終了
					// メッセージエリア初期化
					m_DataCtrl.putLog("FCv2Main", "applyEndCheck:Apply normal end.");
					// Presets are cleared before renewDisplay so the preset count shows 0 after a
					// normal apply.
					m_DataCtrl.initPresetData();
					// データ領域初期化
					renewDisplay();
					// 正常メッセージ表示
					super.showApplyEndMsg();
				}
			} else {
				// Messageデータ無し
				m_DataCtrl.putLog("FCv2Main", "applyEndCheck():No message data.");
			}
		} else {
			// applyRslt == null
			// プリセットエリアを初期化
			m_DataCtrl.putLog("FCv2Main", "applyEndCheck():No result data.");
			// A null result still clears the presets and redisplays, and the method returns true.
			m_DataCtrl.initPresetData();
			// データ領域初期化
			renewDisplay();
		}

		return bRet;
	}

	//イベントリスナ
	//SCPツリー
	TreeSelectionListener treeListen = new javax.swing.event.TreeSelectionListener() { public void valueChanged(TreeSelectionEvent e) { tree_valueChanged(e); }};

	//ツリー選択された
	void tree_valueChanged(TreeSelectionEvent e) {
		boolean bCont = true;
		TreePath selectPath = e.getPath();
		int p_mfbase[] = null;

		try{

			// 点滅対応
			setEnabledTopFrame(false);

			// Events that only remove the selection (no new lead path) are ignored.
			if (e.getNewLeadSelectionPath() != null) {

				if (m_DataCtrl.isPresetDataExist()){
					// With presets pending, answer 1 aborts the tree change; any other answer
					// discards the presets and goes on.
					if (m_DataCtrl.siDataCtrl.showInternalMsg(this, 65662, 3) == 1) {
						bCont = false;
					} else {
						m_DataCtrl.putLog("FCv2Main", "tree_valueChanged():Preset data released.");
						m_DataCtrl.initPresetData();
					}
				}
		
				if (bCont) {
					// NodeData
					RJRCTreeNode selData = (RJRCTreeNode)selectPath.getLastPathComponent();

					if (-1 == selData.getData() ) {
						showNoObjTbl();
					} else {
						// TCのみ分取得
						p_mfbase = m_DataCtrl.siDataCtrl.getTcCuOption((short)selData.getData());
						if (0 == p_mfbase[0]) {
							renewDisplay();
						} else {
							m_DataCtrl.initPresetData();
							conErrProc(p_mfbase);
							showNoObjTbl();
						}
					}

				} else {
					// Event 無効
					m_Tree.removeTreeSelectionListener(treeListen);
					m_Tree.setSelectionPath(e.getOldLeadSelectionPath());
					m_Tree.addTreeSelectionListener(treeListen);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			m_DataCtrl.putLog("FCv2Main", "tree_valueChanged():Exception.");
			m_DataCtrl.siDataCtrl.ExceptionProcess(this);
		} finally {
			// 点滅対応
			setEnabledTopFrame(true);
		}
	}

	void showNoObjTbl() {
		// Builds a one-column, one-row table holding a "no displayed item" text; isShowDataNormal
		// treats this single row as normal.
		String tci[] = {m_DataCtrl.siDataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MESSAGE", "Message")};
		RJRCCellDatExt tbl[][] = {{new RJRCCellDatExt(m_DataCtrl.siDataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MSG_NOOBJ", "There is no displayed item . Select other nodes."), 0, 0)}};
		m_DataCtrl.siDataCtrl.initTable(tci, m_MainTbl, new RJComEETableModel(), new RJMrcfCellRenderer(), tbl);
	}

	//Main
	//テーブルが右クリックされた
	void mainTbl_mouseClicked(MouseEvent e) {
		if (m_MenuBase.isPopupTrigger(e)) { // 右クリック判定
			Point tmp = new Point(e.getX(), e.getY());
			// The data control first adjusts the table selection for the click point, so
			// initMenuItem judges the rows the menu will act on.
			m_DataCtrl.siDataCtrl.listRClickCtrl(m_MainTbl, tmp);
			initMenuItem();
			if (m_MenuBase.getComponentCount()!=0) {
				m_MenuBase.show(m_MainTbl, e.getX(), e.getY());	// 右クリックメニュー表示
			}
		}
	}
	
	//Main
	//スクロール領域が右クリックされた
	void mainTblScr_mouseClicked(MouseEvent e) {
		if (m_MenuBase.isPopupTrigger(e)) { // 右クリック判定
			initMenuItem();
			if (m_MenuBase.getComponentCount()!=0) {
				// The popup is shown relative to the scroll pane using the scroll pane's coordinates.
				m_MenuBase.show(m_MainTblScrPane, e.getX(), e.getY());	// 右クリックメニュー表示
			}
		}
	}

	// [時間設定]が押下された
	void m_MenuSetTm_actionPerformed(ActionEvent e) {
		// Column-0 ids of the selected rows are collected and passed to the timer dialog. Presets
		// are stored only when the dialog reports isBEnd, but the display is renewed either way.
		int row[] = m_MainTbl.getSelectedRows();
		ArrayList alCU = new ArrayList();
		if (m_DataCtrl.siDataCtrl.getNowMode()) { // モード判定
			if ((row == null) || (0 == row.length)) {
				m_DataCtrl.putLog("FCv2Main", "m_MenuSetTm_actionPerformed():No selected data.");
			} else {
				TableModel tm = m_MainTbl.getModel();
				for (int i=0; i<row.length; i++) {
					int id = ((RJRCCellDatExt)tm.getValueAt(row[i], 0)).getData();
					Integer dat = new Integer(id);
					alCU.add(dat);
				}
				RJMrcfFcSetTimerPnl dlgSt = new RJMrcfFcSetTimerPnl(m_DataCtrl, alCU);
				showDialog(dlgSt);
				if (dlgSt.isBEnd()) {
					dlgSt.setPresetData();
				} 
				dlgSt = null;
				renewDisplay();
			}
		} else {
			m_DataCtrl.putLog("FCv2Main", "m_MenuSetTm_actionPerformed():View Mode!");
		}
		alCU = null;
	}

	// [設定取消]が押下された
	void m_MenuCancel_actionPerformed(ActionEvent e) {
		int dat;
		// Each selected row's column-0 id has its preset removed; with no selection nothing is
		// reset, but the display is still renewed.
		int row[] = m_MainTbl.getSelectedRows();
		if ((row == null) || (0 == row.length)) {
		} else {
			TableModel tm = m_MainTbl.getModel();
			for (int i=0; i<row.length; i++) {
				RJRCCellDatExt cd = (RJRCCellDatExt)tm.getValueAt(row[i], 0);
				dat = cd.getData();
				m_DataCtrl.resetPresetCuOpt(dat);
			}
		}
		renewDisplay();
	}

	// [Apply]が押下された
	void m_ApplyBtn_actionPerformed(ActionEvent e) {
		int p_mfbase[] = null;

		m_DataCtrl.putLog("FCv2Main", "m_ApplyBtn_actionPerformed():Apply start.");
		
		// 処理中再実行を防ぐ為、ボタンを非活性化する
		initButton(false);
		if (m_DataCtrl.siDataCtrl.waitDlg != null){
			System.out.println("FCv2Main-Apply ignored");
		} else {
			try {
				// Cleared so a result from an earlier Apply cannot be read if this run produces
				// none.
				applyRslt = null;
			
				// Checks run in order: valid CU options, then presets present, then the
				// confirmation, where answer 1 cancels.
				if (m_DataCtrl.isValidCuOpt()) {
				
					if (!m_DataCtrl.isPresetDataExist()) {
						m_DataCtrl.putLog("FCv2Main", "m_ApplyBtn_actionPerformed():No data");
						m_DataCtrl.siDataCtrl.showInternalMsg(this, 5122, 1);
					} else if (m_DataCtrl.siDataCtrl.showInternalMsg(this, 9102, 3) == 1) {
						m_DataCtrl.putLog("FCv2Main", "m_ApplyBtn_actionPerformed():Apply canceled.");
					} else {
						// 「Apply」処理 スレッドの実装
						Runnable r = new Runnable() { public void run() {
							// The Runnable passes its result back through the applyRslt field,
							// which is read after show returns.
							applyRslt = m_DataCtrl.setApplyData((RJComPanel)m_DataCtrl.siDataCtrl.getNowPanel());
							m_DataCtrl.putLog("FCv2Main", "Set Thread end.");
						}};
		
						// カレントページ情報をダイヤログを呼ぶ前にセットする
						m_DataCtrl.siDataCtrl.setNowPanel(this);

						// 「Apply」処理実行
						if (m_DataCtrl.siDataCtrl.makeWaitDlg(this)) {
							// 点滅対応
							setEnabledTopFrame(false);
							// 「Apply」処理実行
							m_DataCtrl.siDataCtrl.waitDlg.show(r);
							m_DataCtrl.siDataCtrl.endWaitDlg();
		
							// 通信OK
							if (isRenewable(applyRslt)) {
								// 再表示の場合,取得済みのキャッシュ情報での取得タイミングは
								// 「Apply」処理の正常終了後とする
								p_mfbase = m_DataCtrl.siDataCtrl.dataSrv.getMfBaseDataSrv();
								// After an accepted apply, base data is fetched again and then,
								// for a subsystem node, its options. A nonzero first element in
								// either result clears the presets and drops applyRslt; otherwise
								// applyEndCheck analyses the result.
								if (0 == p_mfbase[0]) {RJRCTreeNode rn = (RJRCTreeNode)m_Tree.getSelectionPath().getLastPathComponent();if (-1 != rn.getData()) {p_mfbase = m_DataCtrl.siDataCtrl.getTcCuOption((short)rn.getData());}}
								if (0 != p_mfbase[0]) {
									m_DataCtrl.initPresetData();
									conErrProc(p_mfbase);
									applyRslt = null;
								} else {
									// The frame is re-enabled here only when applyEndCheck returns
									// true.
									if (applyEndCheck(applyRslt)) { setEnabledTopFrame(true); }
								}
							} else {
								if (applyEndCheck(applyRslt)) { setEnabledTopFrame(true); }
							}
		
						} else {
							m_DataCtrl.putLog("FCv2Main", "m_ApplyBtn_actionPerformed():WaitDlg failed.");
							m_DataCtrl.siDataCtrl.showInternalMsg(this, 7440, 1);
						}
					}
				} else {
					m_DataCtrl.putLog("FCv2Main", "m_ApplyBtn_actionPerformed():Invalid default data.");
					m_DataCtrl.siDataCtrl.showInternalMsg(this, 58619, 1);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				m_DataCtrl.siDataCtrl.ExceptionProcess(this);
				setEnabledTopFrame(true);
			}
		}

		// Button Setting
		initButton(m_DataCtrl.siDataCtrl.getNowMode());	// モードに合わせてボタン設定
	}
	
	// [Cancel]が押下された
	void m_CancelBtn_actionPerformed(ActionEvent e) {
		if (!m_DataCtrl.isPresetDataExist()) {
			m_DataCtrl.siDataCtrl.showInternalMsg(this, 5122, 1);
			m_DataCtrl.putLog("FCv2Main", "m_CancelBtn_actionPerformed():No preset data.");
		} else if (m_DataCtrl.siDataCtrl.showInternalMsg(this, 9101, 3) != 1) {
			m_DataCtrl.initPresetData();
			renewDisplay();
		} else {
			m_DataCtrl.putLog("FCv2Main", "m_CancelBtn_actionPerformed:Cancel action has been rejected.");
		}
		m_DataCtrl.putLog("FCv2Main", "m_CancelBtn_actionPerformed():Cancel complete.");
	}
	
	/**
	 * FlashCopy(R)情報メニュー押下
	 * @param e
	 */
	void m_MenuFcInf_actionPerformed(ActionEvent e){

		m_DataCtrl.putLog("FCv2Main", "FcInf Dialog open");
		
		// MF Base取得結果
		int mfbase[] = {0, 0};
		// FcInf Display
		RJMrcfFcResourcePnl dfi = new RJMrcfFcResourcePnl((RJMrcfGetData)m_DataCtrl.siDataCtrl);
		showDialog(dfi);
		// Get Selected Item
		TreePath SelNode = m_Tree.getSelectionPath();
		RJRCTreeNode selData = (RJRCTreeNode)SelNode.getLastPathComponent();
		if (-1 == selData.getData()){
			showNoObjTbl();
		} else {
			// Options are fetched again only when the dialog's after-refresh option is selected; a
			// failed fetch clears the presets and reports the error instead of redisplaying.
			if ((dfi.m_AftRefresh.isSelected()) && (null != SelNode) && (-1 != selData.getData())){
				mfbase = m_DataCtrl.siDataCtrl.getTcCuOption((short)selData.getData());
			}
			if (0 != mfbase[0]){
				m_DataCtrl.initPresetData();
				conErrProc(mfbase);
			} else {
				renewDisplay();
			}
		}

		dfi = null;
		m_DataCtrl.putLog("FCv2Main", "FcInf Dialog closed");
	}

}
