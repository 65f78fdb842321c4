package lanvivan.client.prm;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMSLPRClass;

public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {
	RJPRMMakeTable prmMakeTableCU;
	RJPRMMakeTable prmMakeTableCUFree;
	RJPRMMakeTable prmMakeTableSSID;
	JButton prmBtnCuAdd = new JButton();
	JButton prmBtnCuDel = new JButton();
	JButton prmBtnSSIDAdd = new JButton();
	JButton prmBtnSSIDDel = new JButton();
	boolean resetStatus = true;
	private RJDataMsg msgInf = null;
	String sTRCKey;

	/** 構成情報を格納 */
	public RJPRMSLPRElement prmSLPRElement;
	public ArrayList prmSLPRElementArray = new ArrayList();
	public int slprNo = 0;

	//Define for "SLPR Detail"
	JPanel prmDetailPanel = new JPanel();
	public JScrollPane prmCUTableScrlPane = new JScrollPane();
	public JTable prmCUTable = new JTable();
	public RJComEETableModel prmCUTableModel = new RJComEETableModel();
	public RJComTblCRenderer prmCUTableRend = new RJComTblCRenderer();
	public JScrollPane prmCUFreeTableScrlPane = new JScrollPane();
	public JTable prmCUFreeTable = new JTable();
	public RJComEETableModel prmCUFreeTableModel = new RJComEETableModel();
	public RJComTblCRenderer prmCUFreeTableRend = new RJComTblCRenderer();
	public JScrollPane prmSSIDTableScrlPane = new JScrollPane();
	public JTable prmSSIDTable = new JTable();
	public RJComEETableModel prmSSIDTableModel = new RJComEETableModel();
	public RJComTblCRenderer prmSSIDTableRend = new RJComTblCRenderer();
	private RJComTextFieldEX SSIDFromText = new RJComTextFieldEX(
			(short) 4, true);
	private RJComTextFieldEX SSIDToText = new RJComTextFieldEX(
			(short) 4, true);
	private ArrayList oCreateSLPRNo = new ArrayList();

	/** SL-PRセット切断対象の情報 */
	public RJPRMCutInfo prmCutInfo = null;

	/** PRMクラス保持 */
	public PRMClass prmClass = null;

	/** CVSテーブル */
	private ArrayList aCVSTable = new ArrayList();

	/**
	 * SSID管理オブジェクト
	 * */
	private RJPRMSSIDMng m_SSIDMng = null;

	/**
	 * SSIDテーブルクリック時の動作
	 * */
	private void prmSSIDTableScrlPane_mouseClicked(MouseEvent e) {
		prmTableSlpr_mouseClicked(e, prmSSIDTable);
	}

	/**
	 * PRM情報供給オブジェクト
	 */
	private RJPRMDataSupply m_prmDataSupply;

	/**
	 * CU追加ボタン押下時の動作。
	 **/
	private void prmBtnCuAdd_actionPerformed(ActionEvent evt) {
		RJRCCellDatExt oCell;
		ArrayList oCUIndexArray = new ArrayList();

		// CUを選択する
		int[] nListIndex = prmCUFreeTable.getSelectedRows();
		for (int i = 0; i < nListIndex.length; i++) {
			oCell = (RJRCCellDatExt) prmCUFreeTable.getValueAt(nListIndex[i], 0);
			// Selected rows may name the same CU twice; duplicates are dropped so each CU is added
			// once.
			if (!prmHasCUList(oCUIndexArray, (Robj_interface_RJiCUIndex) oCell.getObject())) {
				oCUIndexArray.add(oCell.getObject());
			}
		}

		// 追加対象CUに含まれるSSIDを取得する
		ArrayList addSsidList = prmGetCUSSIDRelationAll(oCUIndexArray);
		if (addSsidList.size() > 0) {
			Object[] btnName = {
				RJPRMGuide.cmdOK.getGuidance()
			};
			// When the CU's SSIDs would push the list past nSSIDListMax, only the CUs are added
			// and the SSIDs are left out, after the notice.
			if (addSsidList.size() + prmSLPRElement.getSSIDList(slprNo).size() > prmClass.nSSIDListMax) {
				msgInf = super.getMsg(8510, 59110);
				RJComDialog.show(this, msgInf, 0, btnName,
						btnName[0]);
				prmAddCU(slprNo, oCUIndexArray);
			} else {
				msgInf = super.getMsg(8510, 59101);
				RJComDialog.show(this, msgInf, 0, btnName,
						btnName[0]);
				// Otherwise the CUs and all their related SSIDs are added together.
				prmAddCUAndSsid(slprNo, oCUIndexArray, addSsidList);
			}
		} else {
			prmAddCU(slprNo, oCUIndexArray);
		}

		// Tree, detail tables and path are refreshed in this order after every edit so the views
		// match the new element data.
		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/**
	 * CU削除ボタン押下時の動作。
	 **/
	private void prmBtnCuDelete_actionPerformed(ActionEvent evt) {
		RJRCCellDatExt oCell;
		ArrayList oCUIndexArray = new ArrayList();

		// CUを選択する
		int[] nListIndex = prmCUTable.getSelectedRows();
		for (int i = 0; i < nListIndex.length; i++) {
			oCell = (RJRCCellDatExt) prmCUTable.getValueAt(nListIndex[i], 0);
			oCUIndexArray.add(oCell.getObject());
		}

		// 削除対象CUに含まれるSSIDを取得する
		ArrayList delSsidList = prmGetCUSSIDRelation(oCUIndexArray);
		if (delSsidList.size() > 0) {
			Object[] btnName = {
				RJPRMGuide.cmdOK.getGuidance()
			};
			msgInf = super.getMsg(8510, 59102);
			RJComDialog.show(this, msgInf, 0, btnName,
					btnName[0]);
			prmDeleteCuAndSsid(slprNo, oCUIndexArray, delSsidList);
		} else {
			prmDeleteCu(slprNo, oCUIndexArray);
		}

		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/**
	 * SSID追加ボタン押下時の動作。
	 **/
	private void prmBtnSSIDAdd_actionPerformed(ActionEvent evt) {
		int nStart;
		int nEnd;
		ArrayList oSsidList = new ArrayList();
		String SSIDFrom = "";
		String SSIDTo = "";
		SSIDFrom = SSIDFromText.getText();
		SSIDTo = SSIDToText.getText();

		SSIDFrom = SSIDFrom.trim();
		SSIDTo = SSIDTo.trim();

		// trim() above has already run, so a null text would throw before this check; only the
		// empty test below stops blank input.
		if (SSIDFrom == null || SSIDTo == null) {
			return;
		}
		if ((SSIDFrom.length() > 0) && (SSIDTo.length() > 0)) {
			// Both fields are read as hexadecimal; a non-hex entry throws NumberFormatException
			// out of this handler, since nothing here catches it.
			nStart = Integer.parseInt(SSIDFrom, 16);
			nEnd = Integer.parseInt(SSIDTo, 16);
		} else {
			return;
		}
		int nSsidUL = prmClass.nSSIDUpperLimit;
		int nSsidLL = prmClass.nSSIDLowerLimit;
		// Start and end must each lie in [nSSIDLowerLimit, nSSIDUpperLimit]; otherwise the click
		// does nothing and gives no message.
		if (nStart < nSsidLL || nStart > nSsidUL || nEnd < nSsidLL
				|| nEnd > nSsidUL) {
			return;
		}
		// A reversed range is ignored rather than swapped.
		if (nEnd < nStart) {
			return;
		}

		// SSIDの範囲を設定
		int count = (nEnd - nStart) + 1;
		int addcount = count;

		// 登録上限を超えるか確認
		if (count + prmSLPRElement.getSSIDList(slprNo).size() > prmClass.nSSIDListMax) {
			// 上限までに制限して追加するか確認する
			Object[] btnName = {
				RJPRMGuide.cmdOK.getGuidance(),
				RJPRMGuide.cmdCancel.getGuidance()
			};
			// Only OK (index 0) continues; the default button is Cancel, so closing or Enter
			// abandons the add.
			msgInf = super.getMsg(8510, 59067);
			if (0 == RJComDialog.show(this, msgInf,
					0, btnName, btnName[1])) {
				// Keeps the lowest SSIDs of the range that still fit, e.g. max 64, 60 already
				// held, range of 10 gives addcount 4 (nStart..nStart+3).
				addcount = prmClass.nSSIDListMax - prmSLPRElement.getSSIDList(slprNo).size();
			} else {
				return;
			}
		}

		// SSIDを追加する
		for (int i = 0; i < addcount; i++) {
			oSsidList.add(new Integer(nStart + i));
		}
		// The element list is updated before the manager so both reflect the same added SSIDs.
		prmSLPRElement.addSSIDArray(slprNo, oSsidList, m_SSIDMng);
		// SSIDMng更新
		m_SSIDMng.setSLPRtoList(oSsidList, slprNo);

		// Add stays disabled while the list is full; the delete handler and setEnabled_true
		// re-enable it.
		if (prmSLPRElement.getSSIDList(slprNo).size() >= prmClass.nSSIDListMax) {
			prmBtnSSIDAdd.setEnabled(false);
		}

		// 既存PRセットからSSIDを削除する
		for (int i = 0; i < oSsidList.size(); i++) {
			Integer SSID = (Integer) oSsidList.get(i);
			prmSSIDDelFromSLPR(SSID, slprNo);
		}

		SSIDFromText.setText("");
		SSIDToText.setText("");
		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/**
	 * SSID削除ボタン押下時の動作。
	 **/
	private void prmBtnSSIDDelete_actionPerformed(ActionEvent evt) {
		RJRCCellDatExt oCell;
		Integer DelSSID;
		ArrayList oSsidArray = new ArrayList();

		// SSIDを選択する
		int[] nListIndex = prmSSIDTable.getSelectedRows();
		for (int i = 0; i < nListIndex.length; i++) {
			oCell = (RJRCCellDatExt) prmSSIDTable.getValueAt(nListIndex[i], 0);
			oSsidArray.add(oCell.getObject());
		}

		for (int i = 0; i < oSsidArray.size(); i++) {
			DelSSID = (Integer) oSsidArray.get(i);
			prmSLPRElement.deleteSSID(slprNo, DelSSID);
		}

		// SSIDMng更新
		m_SSIDMng.setSLPRtoList(oSsidArray, 0);

		// 上限未満になったら追加ボタンを活性にする
		if (prmSLPRElement.getSSIDList(slprNo).size() < prmClass.nSSIDListMax) {
			prmBtnSSIDAdd.setEnabled(true);
		}

		prmTreeDisplay();
		prmSLPRDetailShow();
		prmFindPath();
		prmDetailPanel.repaint();
	}

	/** CU、SSID、SSID表示範囲テーブルを非活性にする */
	private void setEnabled_false() {
		SSIDFromText.setEnabled(false);
		SSIDToText.setEnabled(false);
		prmBtnCuAdd.setEnabled(false);
		prmBtnCuDel.setEnabled(false);
		prmBtnSSIDAdd.setEnabled(false);
		prmBtnSSIDDel.setEnabled(false);
	}

	/** CU、SSID、SSID表示範囲テーブルを活性にする */
	private void setEnabled_true() {
		SSIDFromText.setEnabled(true);
		SSIDToText.setEnabled(true);
		if (prmSLPRElement.getSSIDList(slprNo).size() < prmClass.nSSIDListMax) {
			prmBtnSSIDAdd.setEnabled(true);
		}
	}

	/*
	 * SLPRが選択された場合に、SLPRの詳細情報を表示する
	 */
	private boolean prmSLPRDetailShow() {
		boolean bRtn = true;

		// The CVS table is rebuilt first because all three detail tables read it.
		makeCVSTable();
		// SLPR詳細(CU・SSID・SSID表示範囲)画面設定
		prmSLPRDetail_Table();
		prmSLPRDetail_TableCUF();
		prmSLPRDetail_TableSSID();
		// SLPR詳細テーブル表示
		bRtn = prmTableDisplay();

		return bRtn;
	}

	/**
	 * Returns true when NewSLPRNo is not yet in oCreateSLPRNo, so each created number is recorded
	 * once.
	 */
	public boolean checkAddSLPRNo_ForOnly(int NewSLPRNo) {
		boolean bOnly = true;
		Object oNo;
		for (int i = 0; i < oCreateSLPRNo.size(); i++) {
			oNo = oCreateSLPRNo.get(i);
			if (oNo.equals(new Integer(NewSLPRNo))) {
				bOnly = false;
				break;
			}
		}
		return bOnly;
	}

	/*
	 * SLPR詳細CU画面設定
	 */
	private void prmSLPRDetail_Table() {
		String[][] Table = null;
		RJRCCellDatExt[][] oCellTable = null;
		int[][] Fstyle = null;
		int[] colm = new int[1]; // 列幅を設定
		colm[0] = 40;
		try {
			// 現在の状態を保存する。
			DefaultTableViewRestorer saver = null;
			// View state is captured only when resetStatus is false; with true, the table comes
			// back in its default order.
			if (!resetStatus) {
				saver = new DefaultTableViewRestorer(prmCUTable);
			}
			if (prmMakeTableCU != null) {
				prmMakeTableCU = null;
			}
			prmMakeTableCU = new RJPRMMakeTable();
			prmCUTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			RJPRMTableData tabData = new RJPRMTableData(m_prmDataSupply);
			if (prmSLPRElement != null) {
				tabData.setPRMObjectForCU(prmSLPRElementArray,
						prmSLPRElement, RJPRMGuide.objCU, slprNo, aCVSTable, m_SSIDMng);
				Table = tabData.getTableString();
				oCellTable = tabData.getTableObject();
				Fstyle = tabData.getIntTable();

				RJPRMMakeTable.makeRmcpTable(Table, RJPRMGuide.colmCU, prmCUTable,
						prmCUTableModel, prmCUTableRend, oCellTable, Fstyle,
						colm);
			}
			// 状態を元のものに戻す。
			if (saver != null) {
				// ソートの状態を復元する。
				if (prmCUTable.isVisible()) {
					// Extra restore-mode flags are ORed in, keeping those already set.
					saver.setRestoreMode(saver.getRestoreMode()
							| 0x3000);
					saver.setComponentParser(new RJComTableParser());
					// Rows are matched back by the first column's value when restoring the view.
					String[] col = new String[1];
					col[0] = prmCUTable.getColumnName(0);
					((RJComTableParser) saver.getComponentParser())
							.setColumnToSearch(col);
					saver.restoreViewComponent(prmCUTable);
					saver.releaseSavedViewComponent();
				}
				saver = null;
			}
		} catch (Exception e) {
			// Any failure while building the table is reported, and the button state below is
			// still updated.
			e.printStackTrace();
			this.ExceptionProcess(e);
		}
		//ボタン選択可否フラグセット
		if (prmIsEnableBtn(prmCUTable, prmCUTableScrlPane)) {
			prmBtnCuDel.setEnabled(true);
		} else {
			prmBtnCuDel.setEnabled(false);
		}
	}

	/*
	 * SLPR詳細CU free画面設定
	 */
	private void prmSLPRDetail_TableCUF() {
		String[][] Table = null;
		RJRCCellDatExt[][] oCellTable = null;
		int[][] Fstyle = null;
		int[] colm = new int[3]; // 列幅を設定
		colm[0] = 40;
		colm[1] = 20;
		colm[2] = 60;
		try {
			// 現在の状態を保存する。
			DefaultTableViewRestorer saver = null;
			if (!resetStatus) {
				saver = new DefaultTableViewRestorer(prmCUFreeTable);
			}
			if (prmMakeTableCUFree != null) {
				prmMakeTableCUFree = null;
			}
			prmMakeTableCUFree = new RJPRMMakeTable();
			prmCUFreeTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			RJPRMTableData tabData = new RJPRMTableData(m_prmDataSupply);
			if (prmSLPRElement != null) {
				tabData.setPRMObjectForCU(prmSLPRElementArray,
						prmSLPRElement, RJPRMGuide.objCUFree, slprNo, aCVSTable, m_SSIDMng);
				Table = tabData.getTableString();
				oCellTable = tabData.getTableObject();
				Fstyle = tabData.getIntTable();
				RJPRMMakeTable.makeRmcpTable(Table, RJPRMGuide.colmCUFree, prmCUFreeTable,
						prmCUFreeTableModel, prmCUFreeTableRend, oCellTable,
						Fstyle, colm);
			}
			// 状態を元のものに戻す。
			if (saver != null) {
				// ソートの状態を復元する。
				if (prmCUFreeTable.isVisible()) {
					saver.setRestoreMode(saver.getRestoreMode()
							| 0x3000);
					saver.setComponentParser(new RJComTableParser());
					// The free-CU table matches rows on all three columns when restoring.
					String[] col = new String[3];
					col[0] = prmCUFreeTable.getColumnName(0);
					col[1] = prmCUFreeTable.getColumnName(1);
					col[2] = prmCUFreeTable.getColumnName(2);
					((RJComTableParser) saver.getComponentParser())
							.setColumnToSearch(col);
					saver.restoreViewComponent(prmCUFreeTable);
					saver.releaseSavedViewComponent();
				}
				saver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.ExceptionProcess(e);
		}
		if (prmIsEnableBtn(prmCUFreeTable, prmCUFreeTableScrlPane)) {
			prmBtnCuAdd.setEnabled(true);
		} else {
			prmBtnCuAdd.setEnabled(false);
		}
	}

	/*
	 * SLPR詳細SSID画面設定
	 */
	private void prmSLPRDetail_TableSSID() {
		String[][] Table = null;
		RJRCCellDatExt[][] oCellTable = null;
		int[][] Fstyle = null;

		int[] colm = new int[1]; // 列幅を設定
		colm[0] = 40;
		try {
			// 現在の状態を保存する。
			DefaultTableViewRestorer saver = null;
			if (!resetStatus) {
				saver = new DefaultTableViewRestorer(prmSSIDTable);
			}
			if (prmMakeTableSSID != null) {
				prmMakeTableSSID = null;
			}
			prmMakeTableSSID = new RJPRMMakeTable();
			prmSSIDTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			RJPRMTableData tabData = new RJPRMTableData(m_prmDataSupply);
			if (prmSLPRElement != null) {
				tabData.setPRMObjectForCU(prmSLPRElementArray,
						prmSLPRElement, RJPRMGuide.objSSID, slprNo, aCVSTable, m_SSIDMng);
				Table = tabData.getTableString();
				oCellTable = tabData.getTableObject();
				Fstyle = tabData.getIntTable();

				RJPRMMakeTable.makeRmcpTable(Table, RJPRMGuide.colmSSID, prmSSIDTable,
						prmSSIDTableModel, prmSSIDTableRend, oCellTable,
						Fstyle, colm);
			}
			// 状態を元のものに戻す。
			if (saver != null) {
				// ソートの状態を復元する。
				if (prmSSIDTable.isVisible()) {
					saver.setRestoreMode(saver.getRestoreMode()
							| 0x3000);
					saver.setComponentParser(new RJComTableParser());
					String[] col = new String[1];
					col[0] = prmSSIDTable.getColumnName(0);
					((RJComTableParser) saver.getComponentParser())
							.setColumnToSearch(col);
					saver.restoreViewComponent(prmSSIDTable);
					saver.releaseSavedViewComponent();
				}
				saver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.ExceptionProcess(e);
		}

		if (prmIsEnableBtn(prmSSIDTable, prmSSIDTableScrlPane)) {
			prmBtnSSIDDel.setEnabled(true);
		} else {
			prmBtnSSIDDel.setEnabled(false);
		}
	}

	/**
	 * CVSテーブルの作成
	 */
	private void makeCVSTable() {
		aCVSTable = new ArrayList();
		Robj_interface_RJiSSIDInfo[] oSSIDInfo = m_prmDataSupply.getSSIDInfo();
		for (int i = 0; i < oSSIDInfo.length; i++) {
			int ssid = oSSIDInfo[i].getISSID();
			// SSIDs outside the configured limits are left out of the CVS table.
			if (ssid < prmClass.nSSIDLowerLimit
					|| ssid > prmClass.nSSIDUpperLimit) {
				continue;
			}
			int nSlpr = 0;
			// 所属SLPRを取得する
			nSlpr = m_SSIDMng.getSLPR(ssid);
			RJPRMCVSData CVSData = new RJPRMCVSData(oSSIDInfo[i].getSLDKC(),
					oSSIDInfo[i].getSCU(), oSSIDInfo[i].getSStartLDEV(),
					oSSIDInfo[i].getSEndLDEV(), ssid, nSlpr);
			aCVSTable.add(CVSData);
		}
	}

	/** ツリーCLPR切断ポップアップ「切り取り」選択時の動作 */
	private void cutCLPRPort(ArrayList selectCLPRData, ArrayList createCLPRData,
			ArrayList cutPorts) {
		if (prmCutInfo != null) {
			prmCutInfo = null;
		}
		prmCutInfo = new RJPRMCutInfo(slprNo, selectCLPRData, createCLPRData,
				cutPorts);
	}

	/** ツリーSLPRポップアップ「生成」選択時の動作 */
	private void subMenuItemCslpr_actionPerformed(ActionEvent e) {
		createSLPR();
	}

	/** ツリーSLPRポップアップ「削除」選択時の動作 */
	private void subMenuItemDslpr_actionPerformed(ActionEvent e) {
		//ルートは削除できない様制御
		if (slprNo >= 1
				&& slprNo <= 31) {
			deleteSLPR(slprNo);
		}
	}

	/** ツリーCLPR貼り付けポップアップ「貼り付け」選択時の動作 */
	private void subMenuItemPasteCLPR_actionPerformed(ActionEvent e) {
		pasteCLPRPort(slprNo);
	}

	/** 貼り付け対象のCLPRについて、貼り付け可/不可を判定して返す */
	private boolean pasteCLPRs(ArrayList cutCLPRs, ArrayList cutCreCLPRs,
			int slprElementIndex) {

		boolean err = true;

		// An index of -1 means the cut source SLPR was not found; the held cut data is discarded
		// so it cannot be pasted later.
		if (slprElementIndex == -1) {
			System.out
					.println("PrmBasePanel,pasteCLPRs,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
			prmCutInfo = null; // 念の為、情報は抹消
			return false;
		}

		// 貼付けられるCLPRを1件ずつチェックする
		RJPRMCLPRData clprData;
		for (int i = 0; i < cutCLPRs.size(); i++) {
			clprData = (RJPRMCLPRData) cutCLPRs.get(i);

			// All CLPRs must pass; the first failure rejects the whole paste.
			if (!prmCheckPastePG(clprData.getDiskList(), slprNo,
					clprData.getID())) {
				return false;
			}
		}

		return err;
	}

	/** SLPRに対して保持しているポート、CLPRをセットする【Port貼り付け】 */
	private void pasteCLPRPort(int slprNo) {
		if (prmCutInfo == null) {
			return;
		}
		// Flags 0 and 1 mean nothing pasteable is held.
		if (prmCutInfo.getFlg() == 0
				|| prmCutInfo.getFlg() == 1) {
			//何もしない
			return;
		}

		// Port checks apply only when pasting into a non-root SLPR; checkPortsHigh runs in every
		// case.
		if (this.slprNo != 0) {
			if (!checkPorts()) {
				return;
			}
		}
		if (!checkPortsHigh()) {
			return;
		}
		if (prmCutInfo.getCutInfoPort().size() > 0) {
		}

		int nCutSLPRNo = prmCutInfo.getSLPRNo();
		int nSLPRIdx = prmGetSLPRElement(nCutSLPRNo);
		
		ArrayList SrcCLPR = prmCutInfo.getCutInfoCLPR();
		ArrayList CreCLPR = prmCutInfo.getCutInfoCreateCLPR();

		if (pasteCLPRs(SrcCLPR, CreCLPR, nSLPRIdx)) {
			// まずはPortを貼付け側に全て登録する
			prmSLPRElement.addPortArray(this.slprNo,
					prmCutInfo.getCutInfoPort());
			prmCLPRUpdate(SrcCLPR, CreCLPR, nSLPRIdx, nCutSLPRNo);
			eraseCLPRs();
			prmTreeDisplay();
			prmFindPath();

			// 貼り付け後は切り取り情報を破棄する
			prmCutInfo = null;
		}
	}

	/** 「切り取り」実行を行ったSLPRに対しての処理（切断対象を削除） */
	private void eraseCLPRs() {
		// This is the SLPR the data was cut from, not the current paste target.
		int slprNo = prmCutInfo.getSLPRNo();
		int nSLPR = prmGetSLPRElement(slprNo);
		if (nSLPR == -1) {
			System.out.println(sTRCKey
					+ ", eraseCLPRs, SLPR_NG_DATAl.");
			return;
		}
		// 切断対象のスレッドに対して、CLPR情報を削除する
		RJPRMSLPRElement Element = (RJPRMSLPRElement) prmSLPRElementArray
				.get(nSLPR);
		for (int i = 0; i < prmCutInfo.getCutInfoCLPR().size(); i++) {
			int clprno = ((RJPRMCLPRData) prmCutInfo.getCutInfoCLPR().get(i))
					.getID();
			Element.deleteCLPR(slprNo, clprno);
		}

		// 切断対象のポートを削除する
		for (int i2 = 0; i2 < prmCutInfo.getCutInfoPort().size(); i2++) {
			PRMPortAddress prt2 = (PRMPortAddress) prmCutInfo.getCutInfoPort()
					.get(i2);
			Element.deletePort(slprNo, prt2.getSPort());
		}
	}

	/** 新規SLPRの生成 */
	private void createSLPR() {
		// -1 means no new SLPR number is available.
		int nNewSLPRNo = getNewSLPRNo();
		if (nNewSLPRNo == -1) {
			return;
		}

		RJPRMSLPRElement oSLPRData = new RJPRMSLPRElement();
		PRMSLPRClass slprNameData = new PRMSLPRClass();
		slprNameData.nID = (short) nNewSLPRNo;
		slprNameData.strName = prmCheckSLPRName(nNewSLPRNo);
		// The new number is recorded before the element is added.
		prmAddCreateSLPR(nNewSLPRNo);
		
		// SLPRElementのセット
		oSLPRData.setInputSLPR(slprNameData, super.getDataCtl() ,false);
		oSLPRData.setOutputSLPR();

		// New elements always go at the end of the list.
		prmSLPRElementArray.add(prmSLPRElementArray.size(), oSLPRData);

		prmTreeDisplay();
		prmFindPath();
	}

}
