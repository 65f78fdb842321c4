/*
 * Handles the drop side of drag and drop between the LUN screen's host tree and its LU, WWN and
 * LDEV tables. dragEnter turns the names of the source and target components into the codes DRS
 * and DTS. It sets DTL_ok only for the pairs it allows, and clears it when no port is current or
 * the view-mode or paste flag is nonzero. dragOver temporarily selects the tree path or table row
 * under the pointer and stores it in tp or cp; dragExit undoes that selection. drop reads the
 * file-list flavor and sends it to dropHost, dropLU, dropLDEV or dropWWN by the DTS/DRS pair, so
 * those handlers depend on the state left by the earlier callbacks and on the statics in
 * RJLunGdata and RJLunDGAdapt.
 */
package lanvivan.client.lunm.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.abs.RJaTable;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunDnDTable;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunLUTablePanel;
import lanvivan.client.lunm.RJLunMenuSub;
import lanvivan.client.lunm.RJLunMngr;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.client.lunm.data.RJLunElement;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;
import lanvivan.client.lunm.data.RJLunPortElement;
import lanvivan.client.lunm.data.RJLunWWNElement;
import lanvivan.client.lunm.dialog.RJLunPDlg;
import lanvivan.client.lunm.dialog.RJLunWWNDlg;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * D&D のドロップ時のアダプター
 */
public class RJLunDTAdapt implements DropTargetListener, RJLunConstants {
	/** ドラッグ・ターゲット = ドラッグ・ソース か */
	public static boolean DragDomain = false;
	/** ドラッグ・ターゲット = 0:HostTree 1:LUTable 2:WWNTable 3:LDEVTable */
	static int DTS;
	/** ドラッグ・ソース = 0:HostTree 1:LUTable 2:WWNTable 3:LDEVTable */
	public int DRS;
	/** ドロップタービットアダプタ・可否フラグ */
	static boolean DTL_ok;
	/** ドロップ時キャレット位置 */
	public TreePath tp;
	/** ドロップ時カーソル位置 */
	public int cp;
	/** マウスオーバー時のカーソル位置 */
	static TreePath otp = null;
	/** マウスオーバー時のカーソル位置 */
	static int ocp = -1;
	/** ドラッグ時のフォーカス */
	static boolean DropFocus;
	// ドラッグ・ソースのコンポネント
	public Component CurrentDragSource;
	/**
	 * Static and replaced on every dragEnter, first from RJLunDGAdapt.currentDragName and then,
	 * for an RJaTable source, from its table manager's name; it is matched case-insensitively
	 * against four names to set DRS.
	 */
	static String CurrentDragName;
	// ドロップ・ターゲットのツリーとテーブル
	public RJLunTreePanel tr_target;
	/**
	 * Set by dragEnter for the LU target and by dragOver for the LU or LDEV target; dropLU casts
	 * it to RJLunLUTablePanel, so it must be the LU panel when that handler runs.
	 */
	public RJLunDnDTable tl_target;
	public static RJLunMngr m_LUNInstance;
	// データ受け渡し用
	public RJLunLUTablePanel m_LUTable;

	/**
	 * Keeps the LU table panel whose selected rows and LUN cells dropLDEV reads; every other
	 * target is resolved while dragging.
	 */
	public RJLunDTAdapt(RJLunLUTablePanel m_LUTable) {
		this.m_LUTable = m_LUTable;
	}

	/**
	 * WWN の削除(By menu)
	 */
	private void delWWNItem() {
		// Source paths are removed only for a tree-to-tree move; each path recorded in
		// RJLunDGAdapt.currentDragTP is deleted from tr_target, which must already be set.
		if (DRS == 0) {
			for (int i = 0; i < RJLunDGAdapt.currentDragTP.length; i++) {
				tr_target.delPath(RJLunDGAdapt.currentDragTP[i]);
			}
		}
	}

	/**
	 * WWN が 同一ポートのホスト間で移動されているかチェックする
	 * 
	 * @param fromPath 比較するパス (ホストまたはWWN)
	 * @param toPath 比較するホストパス
	 * @return 結果
	 */
	private boolean chkSamePort(TreePath fromPath, TreePath toPath) {
		boolean chkFlag = false;

		RJLunHostElement hostElement = null;
		// 自分が設定されているパス
		RJLunElement me = (RJLunElement) ((RJaTreeNode) fromPath.getLastPathComponent()).getUserObject();
		if (me instanceof RJLunHostElement) {
			hostElement = (RJLunHostElement) me;
		} else if (me instanceof RJLunWWNElement) {
			hostElement = ((RJLunWWNElement) me).getHostElement();
		}
		RJLunPortElement port = hostElement.getPortElement();

		// 乗せようとするパス
		RJaTreeNode node = (RJaTreeNode) toPath.getLastPathComponent();
		RJLunElement mainE = (RJLunElement) node.getUserObject();
		// toPath must end in a node that holds an RJLunHostElement, or the cast throws
		// ClassCastException.
		RJLunPortElement datport = ((RJLunHostElement) mainE).getPortElement();
		// Only the port numbers are compared, so two different hosts on the same port give true.
		if (port.getPortNo() == datport.getPortNo()) {
			chkFlag = true;
		}
		return chkFlag;
	}

	/**
	 * WWN登録時のエラーメッセージ
	 * 
	 * @param res エラーコード
	 */
	private void uniqErr(int res) {
		// Two result codes from the uniqueness check are mapped to message ids and any other code
		// is shown unchanged; for example, 1064 shows message 5052 and 7 shows 7.
		int msg = res;
		// エラーチェック
		if (res == 1064) {
			msg = 5052;
		} else if (res == 1065) {
			msg = 5053;
		}
		RJLunGdata.MsgBox(1110, msg);
	}

	/**
	 * ドロップ HostTree <-- WWNTable
	 */
	public void dropHost(List fileList) {
		// resCode stays 0 unless a uniqueness check or the nickname dialog sets it, and at the end
		// it decides whether the highlight refresh and the source cleanup run.
		int resCode = 0;

		int cnt = fileList.size();
		TreePath tpOri;
		TreePath tpTar;
		String[] datStr;

		boolean chkFlag = false;
		boolean dlgFrg = false;

		// Cleared on entry; dragEnter set it to true when the tree became the target.
		DragDomain = false;
		// ドロップシンボル表示
		tpTar = tp;
		if (tr_target != null) {
			int nodeStat = tr_target.getStatus(tp);
			// A node with status 6 is replaced by its parent, and the parent's status drives the
			// checks below.
			if (nodeStat == 6) {
				tpTar = tr_target.getParent(tp);
				nodeStat = tr_target.getStatus(tpTar);
			}
			// ポート選択
			int portIndex = RJLunGdata.m_LUNInstance.getPortCmb().getSelectedIndex();
			// msg & 反転表示
			if (nodeStat == 0) {
				// Statuses 0, 1 and 2 only show a message, and for 1 and 2 also make the element
				// under tp the current port or host; no WWN is added because only statuses 3 to 5
				// reach the drop code.
				RJLunGdata.MsgBox(1110, 5051);
			} else if (nodeStat < 3) {
				RJLunGdata.MsgBox(1110, 5050);
				// 上位の選択項目を取得
				RJLunElement me = (RJLunElement) ((RJaTreeNode) tp.getLastPathComponent()).getUserObject();
				if (me instanceof RJLunPortElement) {
					// ポート・エレメント取得
					RJLunGdata.m_currentPort = (RJLunPortElement) me;
				} else if (me instanceof RJLunHostElement) {
					// ホスト・エレメント取得
					RJLunGdata.m_currentPort = ((RJLunHostElement) me).getPortElement();
					RJLunGdata.m_currentHost = (RJLunHostElement) me;
				}
				// 反転表示
				RJLunGdata.m_LUNInstance.setPbox();
			}

			// The host is taken from tp, not tpTar; a WWN node resolves to its host, which becomes
			// RJLunGdata.m_currentHost.
			if (nodeStat >= 3 && nodeStat <= 5) {
				// ペーストするパスを限定
				RJaTreeNode node = (RJaTreeNode) tp.getLastPathComponent();
				RJLunHostElement hostElement = null;
				RJLunElement mainE = (RJLunElement) node.getUserObject();
				if (mainE instanceof RJLunHostElement) {
					hostElement = (RJLunHostElement) mainE;
				} else if (mainE instanceof RJLunWWNElement) {
					hostElement = ((RJLunWWNElement) mainE).getHostElement();
				}

				RJLunPortElement port2;
				RJLunGdata.m_currentHost = hostElement;
				port2 = hostElement.getPortElement();
				// Port attribute 5 blocks the drop with a message; dropLU applies the same test.
				if (hostElement.getPortElement().getPortAttribute() == 5) {
					RJLunGdata.MsgBox(1110, 5067);
				} else {

					///////////////////// ドロップ処理
					if (DRS == 0) {
						// ツリー間の移動
						// ---------- WWN が同一ポートのホスト間で移動されているかチェック
						for (int cp = 0; cp < cnt; cp++) {
							// For a tree-to-tree move, each item is a TreePath in the same tree,
							// and its parent is the host that currently owns it.
							tpOri = (TreePath) fileList.get(cp);
							RJLunHostElement oriE;
							RJLunHostElement tarE;
							// 移動させるホスト
							TreePath parent = tr_target.getParent(tpOri);
							// RJComUty.tknget splits the display text on '(' and ')'; one token is
							// handled as a bare WWN and two tokens as nickname then WWN.
							datStr = RJComUty.tknget(tr_target.getItemStr(tpOri), "()");
							// ---------- WWN が同一ポート間で移動されているかチェック
							chkFlag = chkSamePort(tp, parent);
							// A same-port move skips the security prompt and the uniqueness check,
							// so resCode keeps the value from the previous item, which starts at
							// 0.
							if (chkFlag) {
								// 同一ポートのみ 移動可
							} else {
								// 他ポートへの移動は セキュリティON/OFF を確認する
								if (!RJLunGdata.m_LUNInstance.chkSecOFF(tr_target.getSecSW(tp))) {
									return;
								}
								String wwn;
								String nickN;
								if (datStr.length == 1) {
									// 接続されていないWWN 追加
									nickN = "";
									wwn = datStr[0];
								} else {
									// 接続されているWWN 追加
									nickN = datStr[0];
									wwn = datStr[1];
								}
								// WWN 一意性チェック
								resCode = RJLunGdata.unqChkWWN(tr_target, wwn, nickN, tpTar);
							}
							// 移行元ホスト名
							oriE = (RJLunHostElement) ((RJaTreeNode) tr_target.getNode(parent)).getUserObject();
							String oriHost = oriE.getName();
							// 移行先ホスト名
							tarE = (RJLunHostElement) ((RJaTreeNode) tr_target.getNode(tpTar)).getUserObject();
							String tarHost = tarE.getName();

							// The move is skipped only when the port is the same and the host
							// names match ignoring case; otherwise movWWN moves the item from its
							// old parent to tpTar.
							if (resCode == 0) {
								// 同一ホスト& 同一ポートで移動してないか
								if (chkFlag && oriHost.equalsIgnoreCase(tarHost)) {
									// 移動しない
								} else {
									tr_target.movWWN(tpOri, parent, tpTar);
								}
							} else {
								// The loop stops at the first rejected item, and items moved
								// before it stay moved.
								uniqErr(resCode);
								break;
							}
						}
					} else {
						// セキュリティON/OFF の確認
						if (!RJLunGdata.m_LUNInstance.chkSecOFF(tr_target.getSecSW(tp))) {
							return;
						}
						// LUN -> WWN 登録
						for (int cp = 0; cp < cnt; cp++) {
							// ---------- チェック
							// WWN のコピー
							TreeNode socNode = (TreeNode) fileList.get(cp);
							// For any source other than the tree, each item is a tree node whose
							// user object is an RJLunWWNElement, and its name is split the same
							// way as above.
							RJLunWWNElement tlData = ((RJLunWWNElement) ((RJaTreeNode) socNode).getUserObject());
							// 登録WWN(ソース)
							String wwn;
							String nickN;
							datStr = RJComUty.tknget(tlData.getName(), "()");
							// ---------- セット前処理
							if (datStr.length == 1) {
								// 接続されていないWWN 追加
								nickN = "";
								wwn = datStr[0];
							} else {
								// 接続されているWWN 追加
								nickN = datStr[0];
								wwn = datStr[1];
							}
							// ---------- WWN 登録数チェック
							if (!tr_target.chkMaxWWN(tp)) {
								// Capacity is checked for tp before each item; only a failure on
								// the first item sets resCode to 1, which skips the final refresh,
								// while a later failure keeps the WWNs already added.
								RJLunGdata.MsgBox(1110, 5041);
								if (cp == 0) {
									// 1件目の失敗時のみメッセージを出す
									resCode = 1;
								}
								break;
							}
							// ---------- 登録の可否(WWN 一意性) 数チェック
							RJLunMenuSub.PopSelPath = tp; // 選択ホスト
							Robj_interface_RJiPortInfoDetail portInf = null;
							portInf = RJLunGdata.getPortInf(portIndex - 1);
							boolean conFlg = false;
							// conFlg is true when the combo's port differs from the current port
							// and the WWN is connected.
							if ((portInf.getSPort() != RJLunGdata.m_currentPort.getPortNo()) && tlData.isConnectWWN()) {
								// ポートの変更されている
								conFlg = true;
							}
							// Example: combo port 2 and current port 2 goes through the dialog
							// path; combo 2, current 4 and a connected WWN also does; combo 2,
							// current 4 and an unconnected WWN adds the node directly below.
							if (portInf.getSPort() == RJLunGdata.m_currentPort.getPortNo() || conFlg == true) {
								// 接続されているWWN追加 Check
								// ---------- （ForNickName）ダイアログ
								if (!dlgFrg) {
									// ---------- つづけて
									String[] inf = new String[2];
									// Items go through RJLunWWNDlg until a dialog result sets
									// dlgFrg; after that the remaining items skip the dialog and
									// use unqChkWWN and addNewWWNEx.
									inf[0] = nickN;
									inf[1] = wwn;
									RJLunWWNDlg wwnDlg = new RJLunWWNDlg(RJLunMenuSub.TopFrame, RJLunMenuSub.PopTree,
											tpTar);
									datStr = wwnDlg.Show(inf, 1);
									// A null result means cancel; the loop ends and resCode is
									// left unchanged.
									if (datStr == null) {
										// ---------- キャンセル終了 何もしない
										break;
									} else {
										// Element 2 of the result, when it is not the "false"
										// literal, stops the loop; on the first item it also sets
										// resCode to 1.
										if (datStr[2] != "false") {
											// 一意性チェックでエラーの場合
											if (cp == 0) {
												// 1件目エラーの場合 履歴を返す
												resCode = 1;
											}
											break;
										}
										// 変更のみ、ニックネーム、WWN の順
										if (datStr[3] == "true") {
											// When element 3 is the "true" literal, every later
											// item is added without asking again.
											dlgFrg = true;
										}
										// ニックネーム登録
										RJLunMenuSub.PopTree.addNewWWN(tpTar, datStr[0], datStr[1]);
									}
								} else {
									// ---------- ２件目以降
									// チェック
									if (!tr_target.chkMaxWWN(tp)) {
										// The capacity check is repeated here because items added
										// by the dialog path change the count.
										RJLunGdata.MsgBox(1110, 5041);
										// 登録失敗
										break;
									}
									// 一意性チェック
									resCode = RJLunGdata.unqChkWWN(tr_target, wwn, nickN, tpTar);
									if (resCode == 0) {
										RJLunMenuSub.PopTree.addNewWWNEx(tpTar, wwn, nickN);
									} else {
										uniqErr(resCode);
										break;
									}
								}
							} else {
								// ---------- WWN 一意性チェック
								resCode = RJLunGdata.unqChkWWN(tr_target, wwn, nickN, tpTar);
								if (resCode == 0) {
									// A WWN from a different port that is not connected is added
									// by passing the dragged node itself.
									tr_target.addNewWWNEx(tpTar, socNode);
								} else {
									uniqErr(resCode);
									break;
								}
							}
						} // <--- for
						////////////////////// 反転復帰 & 外部データクリア
						if (resCode == 0) {
							// Runs only when no error code remains; delWWNItem removes source
							// paths only when DRS is 0.
							RJLunGdata.m_LUNInstance.setPbox();
							delWWNItem();
						}
					} // LUN -> WWN
				}
			}
			// Resets the add button text, its tooltip and the WWN label on every path that reaches
			// here, including the message-only statuses and loops ended by break.
			RJLunGdata.m_LUNInstance.getAddWWNBtn().setText(RJLunGdata.ADDWWN);
			RJLunGdata.m_LUNInstance.getAddWWNBtn().setToolTipText(RJLunGdata.ADDWWN_TIP);
			RJLunGdata.m_LUNInstance.getWWNLbl().setText(RJLunGdata.GD_WWN);
		} else {
			// A drop with no tree target is only logged.
			System.out.println("[dropHost] tr_target null");
		}
	}

	/**
	 * D&D 移動元のセル削除
	 */
	private void delCell() {
		// The source must be an RJaTable. Subtracting cp accounts for rows moving up after each
		// removal: indices {2,5,7} remove row 2, then row 4 (originally 5), then row 5 (originally
		// 7), so currentDragIdx must be in ascending order.
		RJaTable ta = ((RJaTable) CurrentDragSource);
		RJaTableDataModel datModel = ta.getTableManager().getDataModel();
		for (int cp = 0; cp < RJLunDGAdapt.currentDragIdx.length; cp++) {
			// 移動元
			datModel.remove(RJLunDGAdapt.currentDragIdx[cp] - cp);
		}
		datModel.clearSelection();
		// Button state is refreshed by table name, then the path or LDEV label shows the count of
		// rows the model reports as selected after clearSelection.
		RJLunGdata.changeDnDButtonStatus(ta.getTableManager().getName());
		if (DRS == 1) {
			int[] rowNo = datModel.getSelectedRows();
			RJLunGdata.m_pathL1.setText(RJLunGdata.GD_SELP + rowNo.length);
		} else if (DRS == 3) {
			int[] rowNo = datModel.getSelectedRows();
			RJLunGdata.m_ldevL.setText(RJLunGdata.GD_SELL + rowNo.length);
		}
	}

	/**
	 * ドロップ LUTable <-- LDEVTable
	 */
	public void dropLU(List fileList) {
		// doAct decides whether the dropped rows are removed from the source table and the
		// remaining counts are lowered at the end.
		boolean doAct = true;
		int argCnt = fileList.size();// ドロップ数

		boolean notUse = false;// 新システムのLOCK ボリューム

		int[] lunN;
		int[] cmdD;

		// A local copy of the hovered row from dragOver; it advances during the free-row search
		// and leaves the field unchanged.
		int cp = this.cp;
		// These are the remaining counts after the drop; a negative value rejects it, for example
		// RemLUNG 3 with 5 items gives -2.
		int remG = RJLunGdata.RemLUNG - argCnt;
		int remP = RJLunGdata.RemLUNP - argCnt;
		int cnt = 0;
		// The free-row scans read rows up to index 2047, so the LU model must hold at least 2048
		// rows.
		int tgtLUN = 2048;
		int totalFree = 0;

		// テーブル
		RJLunLUElement lunData;
		RJaTableDataModel datModel = tl_target.getDataModel();
		// Fewer than two selected LU rows means placement starts at the hovered row; two or more
		// means the dropped items go into the selected rows.
		int sCnt = datModel.getSelectedRows().length;
		// ポート取得
		short port = RJLunGdata.m_currentPort.getPortNo();
		short group = RJLunGdata.m_currentHost.getHostGroupNo();
		if (RJLunGdata.m_currentPort.isPortSecuritySwitch()) {
			// 新システムセキュアモード
			notUse = true;
		}
		// ***********************[OS種別]は不要 Host側で決定
		if (RJLunGdata.m_currentPort.getPortAttribute() == 5) {
			doAct = false; // P ポートの場合は不可
			RJLunGdata.MsgBox(1110, 5067);
		} else {
			// ---------- ドロップ元Table
			if (sCnt < 2) {
				if (remG < 0) {
					doAct = false; // SYSTEM の制限によりマクロを追加出来ません
					// hModeFlg only suppresses the message; doAct is still false.
					if (!RJLunMenuSub.hModeFlg)
						RJLunGdata.MsgBox(1010, 5041);
				} else if (remP < 0) {
					doAct = false;
					if (!RJLunMenuSub.hModeFlg)
						RJLunGdata.MsgBox(1010, 5042);// ポートの制限によりマクロを追加出来ません
				} else {
					// ----- 空き 確認
					// -- 選択数チェック
					for (int i = cp; i < tgtLUN; i++) {
						// Counts rows with no LDEV from the hovered row to the end; for example,
						// caret 2040 with 3 occupied rows gives 5.
						lunData = (RJLunLUElement) datModel.getRow(i).get("LUN");
						if (lunData.getLDEVElement() == null) {
							cnt++;
						}
					}
					if (argCnt <= cnt) {
						// 選択行取得
						lunN = new int[argCnt];
						cmdD = new int[argCnt];
						for (int i = 0; i < argCnt; i++) {
							// Each item takes the next empty row at or after cp. For caret 10 with
							// rows 10 and 12 occupied and 2 items, lunN is {11, 13}; lunN holds
							// row indices and cmdD holds the LUN values of those rows.
							lunData = (RJLunLUElement) datModel.getRow(cp).get("LUN");
							int targetlun = lunData.getLUN();
							if (lunData.getLDEVElement() != null) {
								// セット
								while (lunData.getLDEVElement() != null) {
									cp++;
									// 選んだ場所の空き検索
									lunData = (RJLunLUElement) datModel.getRow(cp).get("LUN");
									targetlun = lunData.getLUN();
								}
							}
							lunN[i] = cp;
							cmdD[i] = targetlun;
							cp++;
						}
						// ----- LUN のチェック
						RJLunGdata.setPDdata(RJLunGdata.m_currentPort, lunN, fileList, cmdD);
						if (!RJLunMenuSub.hModeFlg) {
							doAct = RJLunMenuSub.pDlgShow();
						}
						if (doAct) {
							// 【パス設定】
							// (既にＰポートかチェック 新ドロップへ)
							if (!RJLunMenuSub.chkSLPRPath(fileList)) {
								// A false result from chkSLPRPath cancels the drop.
								doAct = false;
							} else {
								// 指定LUN数 有りの時
								if (group == 0) {

									// Group 0 adds paths directly, while other groups first need
									// chkSecOFF; the row index, not cmdD, is passed as the LUN
									// number.
									for (int i = 0; i < argCnt; i++) {
										((RJLunLUTablePanel) tl_target).addLUPath((RJLunLDEVElement) fileList.get(i),
												(short) (lunN[i]), port, group);
									}
								} else {
									// セキュリティ ON/OFF の確認
									if (RJLunGdata.m_LUNInstance.chkSecOFF()) {
										for (int i = 0; i < argCnt; i++) {
											((RJLunLUTablePanel) tl_target).addLUPath(
													(RJLunLDEVElement) fileList.get(i), (short) (lunN[i]), port,
													group);
										}
									} else {
										doAct = false;
									}
								}
							}
						}
					} else {
						// There are not enough free rows after the caret; counting free rows over
						// the whole table chooses which message is shown.
						doAct = false; // 空き不足
						// ------- 全体の空き不足の場合
						if (!RJLunMenuSub.hModeFlg) {
							for (int i = 0; i < tgtLUN; i++) {
								lunData = (RJLunLUElement) datModel.getRow(i).get("LUN");
								if (lunData.getLDEVElement() == null) {
									totalFree++;
								}
							}
							if (argCnt > totalFree) {
								// ＳＹＳＴＥＭの制限により、割り当てたボリューム数を超えました
								RJLunGdata.MsgBox(1010, 5040);
							} else {
								// SQセッションロードと同様のメッセージ
								RJLunGdata.MsgBox(1010, 5010);
							}
						}
					}
				}
			} else {
				// 番号の小さい順に ドロップ先 Table を検索
				int[] selRow = datModel.getSelectedRows();
				// np_chk in mode 0 gives the target rows, and the drop goes ahead only when their
				// count equals the number of items exactly, for example 3 rows for 3 LDEVs.
				int[] noPath = RJLunGdata.np_chk(selRow, 0);
				if (noPath.length == argCnt) {
					// 選択行取得
					int from = 0;
					int to = noPath.length;
					lunN = new int[to];
					cmdD = new int[to];
					for (int i = from; i < to; i++) {
						lunData = (RJLunLUElement) datModel.getRow(noPath[i]).get("LUN");
						int targetlun = lunData.getLUN();
						// セット
						lunN[i] = noPath[i];
						cmdD[i] = targetlun;
					}
					// ----- LUN のチェック
					RJLunGdata.setPDdata(RJLunGdata.m_currentPort, lunN, fileList, cmdD);
					if (!RJLunMenuSub.hModeFlg)
						doAct = RJLunMenuSub.pDlgShow();
					if (doAct) {
						// 【パス設定】
						// (既にＰポートかチェック 新ドロップへ)
						if (!RJLunMenuSub.chkSLPRPath(fileList)) {
							doAct = false;
						} else {
							// 指定LUN数 有りの時
							if (group == 0) {

								for (int i = 0; i < to; i++) {
									((RJLunLUTablePanel) tl_target).addLUPath((RJLunLDEVElement) fileList.get(i),
											(short) (noPath[i]), port, group);
								}
							} else {
								// セキュリティ ON/OFF の確認
								if (RJLunGdata.m_LUNInstance.chkSecOFF()) {
									for (int i = 0; i < to; i++) {
										((RJLunLUTablePanel) tl_target).addLUPath((RJLunLDEVElement) fileList.get(i),
												(short) (noPath[i]), port, group);
									}
								} else {
									doAct = false;
								}
							}
						}
					}
				} else {
					// *選択したキャレットの後にボリューム"+".+"を割り当てます"
					if (!RJLunMenuSub.hModeFlg) {
						RJLunGdata.MsgBox(1010, 5010);
					}
					doAct = false;
				}
			}
		}
		// On success the dragged rows leave the source table, both remaining counts drop by
		// argCnt, and their labels are refreshed.
		if (doAct) {
			delCell();
			RJLunGdata.RemLUNP = RJLunGdata.RemLUNP - argCnt;
			RJLunGdata.RemLUNG = RJLunGdata.RemLUNG - argCnt;
			RJLunGdata.m_pathL2.setText(RJLunGdata.GD_REMP + RJLunGdata.RemLUNP);
			RJLunGdata.m_pathL3.setText(RJLunGdata.GD_REMG + RJLunGdata.RemLUNG);
		}
	}

	/**
	 * ドロップ LDEVTable <- LUTable
	 */
	private void dropLDEV(List fileList) {
		int argCnt = fileList.size();// ドロップ数
		// The LU rows whose paths will be released are the current selection of the panel given to
		// the constructor.
		int[] pathNo = m_LUTable.getDataModel().getSelectedRows();
		boolean doAct = true;
		JTable from = (JTable) (CurrentDragSource);

		for (int i = 0; i < argCnt; i++) {
			ArrayList lista = new ArrayList(fileList);
			// The reserved-volume check runs on a copy of the whole list, and any false result
			// aborts the drop.
			if (!RJLunGdata.chkReservedVolume(lista, true)) {
				return;
			}
		}
		// np_chk in mode 1 on the selected rows gives the rows passed to the dialog and to
		// releaseLUPath.
		int[] chkN = RJLunGdata.np_chk(pathNo, 1);
		if (pathNo.length > 0 && (RJLunGdata.m_currentPort.isPortSecuritySwitch()
				|| !RJLunGdata.m_currentPort.isPortSecuritySwitch())) {
			if (!RJLunMenuSub.hModeFlg) {
				RJLunGdata.setPDdata(RJLunGdata.m_currentPort, chkN, null, chkN);
				// A confirmation dialog, skipped in hModeFlg mode, where Show(1) decides whether
				// to continue.
				RJLunPDlg pdlg = new RJLunPDlg(RJLunMenuSub.TopFrame);
				// true = <--, false = -->
				doAct = pdlg.Show(1);
			}
			if (doAct) {
				// ドロップ側から削除
				RJLunGdata.m_LUNInstance.getLUTablePanel().releaseLUPath(chkN);

				// When the path-copy host has the current port and host group, for each selected
				// row the first m_PathCopyInf entry with the same LUN is removed.
				if (RJLunGdata.m_PathCopyHost != null && (RJLunGdata.m_PathCopyHost.getPortElement()
						.getPortNo() == RJLunGdata.m_currentPort.getPortNo()
						&& RJLunGdata.m_currentHost.getHostGroupNo() == RJLunGdata.m_PathCopyHost.getHostGroupNo())) {
					for (int i = 0; i < pathNo.length; i++) {
						short lunNo = ((RJLunLUElement) m_LUTable.getDataModel().getRow(pathNo[i]).get("LUN"))
								.getLUN();
						for (int y = 0; y < RJLunGdata.m_PathCopyInf.size(); y++) {
							if (((RJLunLUElement) RJLunGdata.m_PathCopyInf.get(y)).getLUN() == lunNo) {
								RJLunGdata.m_PathCopyInf.remove(y);
								break;
							}
						}
					}
				}

				// The CU combo text is parsed as hexadecimal ("1A" gives 26) and the LDEV table is
				// reloaded between saveFocus and loadFocus.
				int ret = Integer.parseInt((String) RJLunGdata.m_LUNInstance.getCUCmb().getSelectedItem(), 16);
				RJLunGdata.saveFocus();
				RJLunGdata.m_LUNInstance.showLDEV((short) ret);
				RJLunGdata.loadFocus();
			}
		}
	}

	/**
	 * ドロップ WWNTable <-- HostTree
	 */
	private void dropWWN(List fileList) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void drop(DropTargetDropEvent e) {
		System.out.println("[drop] in. " + e);
		// The drop is accepted before its data is read; dropComplete(true) in finally runs even
		// when reading fails, and those exceptions are only printed.
		e.acceptDrop(e.getDropAction());
		try {
			Transferable transferable = e.getTransferable();
			DataFlavor[] flavors = transferable.getTransferDataFlavors();
			for (int i = 0; i < flavors.length; i++) {
				DataFlavor flavor = flavors[i];
				if (flavor.isFlavorJavaFileListType()) {

					List fileList = (List) transferable.getTransferData(flavor);
					// Mode = 0=ツリー, 1=LUBUTABLE, 2=WWNTABLE, 3=LDEVTABLE

					// ドロップ先でのオペレーション
					if ((DTS == 0 && (DRS == 2 || DRS == 0))) {
						dropHost(fileList);
					} else if ((DTS == 1 && DRS == 3)) {
						dropLU(fileList);
					} else if (DTS == 3 && DRS == 1) {
						dropLDEV(fileList);
					} else if (DTS == 2 && DRS == 0) {
						dropWWN(fileList);
					}
				}
			}
		} catch (IOException io) {
			io.printStackTrace();
		} catch (UnsupportedFlavorException e1) {
			e1.printStackTrace();
		} finally {
			e.dropComplete(true);
		}
		System.out.println("[drop] out");

	}

	/**
	 * {@inheritDoc}
	 */
	public void dragOver(DropTargetDragEvent e) {
		// DTL_ok comes from dragEnter, and every move over a disallowed pair is rejected.
		if (!DTL_ok) {
			// ドロップ条件に満たないものは受け付けない。
			e.rejectDrag();
		} else {
			// ツリーの場合
			if (DTS == 0) {
				// 今ポイントしてるTreePathを取得
				Point p = e.getLocation();
				// ドロップのコンテキスト
				e.getDropTargetContext();
				// ドロップ先のツリー
				tr_target = RJLunGdata.m_LUNInstance.getTreePanel();
				// The hovered path is added to the selection, and the previous one is removed
				// unless it was already selected before being hovered.
				tp = tr_target.getTree().getClosestPathForLocation(p.x, p.y);
				if (!tp.equals(otp)) {
					// 選択されてるパス
					boolean flg = tr_target.getTree().isPathSelected(tp);
					// 選択する
					tr_target.getTree().addSelectionPath(tp);
					// 前に選択されてたパス
					if (otp != null) {
						// 移動しない場合
						if (!DropFocus) {
							// 非選択にする
							tr_target.getTree().removeSelectionPath(otp);
						}
					}
					// These remember the hovered path and whether it was selected beforehand, so
					// later moves and dragExit restore the selection correctly.
					otp = tp;
					DropFocus = flg;
				}
			} else
			// Dragの移動先が別のテーブルだったとき
			if ((DTS == 1 || DTS == 3) && (DRS != DTS)) {
				// 今ポイントしてる位置を取得
				Point p = e.getLocation();
				// ドロップのコンテキスト
				e.getDropTargetContext();
				// ドロップ先のテーブル
				if (DTS == 1) {
					// Rows are tracked only when the target table differs from the source.
					tl_target = RJLunGdata.m_LUNInstance.getLUTablePanel();
				} else if (DTS == 3) {
					tl_target = RJLunGdata.m_LUNInstance.getLDEVTablePanel();
				}
				// 現在マウスが指しているテーブル内のRowを求める。
				int rowHeight = tl_target.getTable().getRowHeight();
				// Assumes equal row heights, so y 95 with row height 16 gives row 5; rows at or
				// past the row count are not selected.
				cp = p.y / rowHeight;
				if (cp != ocp) {
					// カレント行が選択されてるかチェック
					boolean flg = tl_target.getTable().isRowSelected(cp);
					// 現在のテーブルの行数
					int rCnt = tl_target.getTable().getRowCount();
					if (cp < rCnt) {
						// カレント行を選択
						tl_target.getTable().addRowSelectionInterval(cp, cp);
					}
					// 前に選択されてたロー
					if (ocp != -1) {
						// 移動しない場合
						if (!DropFocus) {
							// The row count is read again before deselecting, so an out-of-range
							// previous row is skipped.
							int rCnt2 = tl_target.getTable().getRowCount();
							if (ocp < rCnt2) {
								// 非選択にする
								tl_target.getTable().removeRowSelectionInterval(ocp, ocp);
							}
						}
					}
					// フォーカス保持(新)
					ocp = cp;
					DropFocus = flg;
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dragEnter(DropTargetDragEvent e) {
		// err counts the conditions that block any drop.
		int err = 0;

		DropTargetContext dtc = e.getDropTargetContext();

		// Reset on every enter so that only the pair matched below can allow the drop.
		DTL_ok = false;
		// 選択チェック
		boolean chkFlg = false;

		// ドロップ先のコンポネント
		Component component = dtc.getComponent();

		// Copies the source component and name that the drag side stored in RJLunDGAdapt.
		CurrentDragSource = RJLunDGAdapt.currentDragSource;
		CurrentDragName = RJLunDGAdapt.currentDragName;
		String target = component.getName();
		// Cleared so that the first dragOver treats the hovered item as new.
		otp = null;
		ocp = -1;
		// Table names come from their table manager, and other components from Component.getName.
		if (component instanceof RJaTable) {
			target = ((RJaTable) component).getTableManager().getName();
		}

		if (CurrentDragSource instanceof RJaTable) {
			CurrentDragName = ((RJaTable) CurrentDragSource).getTableManager().getName();
		}

		// DRS and DTS change only when a name matches; otherwise they keep their values from the
		// last drag.
		if (CurrentDragName.equalsIgnoreCase("HostTree")) {
			DRS = 0;
			chkFlg = true;
		} else if (CurrentDragName.equalsIgnoreCase("LUTable")) {
			DRS = 1;
			chkFlg = true;
		} else if (CurrentDragName.equalsIgnoreCase("WWNTable")) {
			DRS = 2;
			chkFlg = true;
		} else if (CurrentDragName.equalsIgnoreCase("LDEVTable")) {
			DRS = 3;
			chkFlg = true;
		}

		if (target.equalsIgnoreCase("HostTree")) {
			DTS = 0;
			DragDomain = true;
			// For a WWN-table drag onto the tree, the tree's current selection is saved so
			// dragExit can restore it.
			if (DRS == 2) {
				RJLunMenuSub.PopSelPath = ((JTree) component).getSelectionPath();
			}
		} else if (target.equalsIgnoreCase("LUTable")) {
			DTS = 1;
		} else if (target.equalsIgnoreCase("WWNTable")) {
			DTS = 2;
		} else if (target.equalsIgnoreCase("LDEVTable")) {
			DTS = 3;
		}

		// LDEVTable -> LUTable
		if (DRS == 3 && DTS == 1) {
			// These branches list the allowed source-to-target pairs; only two of them also store
			// the target panel here.
			DTL_ok = true;
			tl_target = RJLunGdata.m_LUNInstance.getLUTablePanel();
		}
		// WWNTable -> HostTree
		else if (DRS == 2 && DTS == 0) {
			DTL_ok = true;
			tr_target = RJLunGdata.m_LUNInstance.getTreePanel();
		}
		// HostTree -> HostTree
		else if (DRS == 0 && DTS == 0) {
			DTL_ok = true;
		}
		else if (DRS == 1 && DTS == 3) {// LUTABLE -> LDEVTABLE
			DTL_ok = true;
		}
		// LDEVTABLE <-> LDEVTABLE
		else if (DRS == 3 && DTS == 3) {
			DTL_ok = true;
		} else if (DRS == 2 && DTS == 2) {
			// WWNTABLE -> WWNTABLE
			DTL_ok = true;
		}
		// LUTABLEドラッグの場合は個別判別
		else if (DRS == 1 && DTS == 1) {
			DTL_ok = true;
		}

		// ---------- ドロップ前の選択チェック
		// Portが選べてねえぜ。
		if (RJLunGdata.m_currentPort == null) {
			// No current port adds 1, and the view mode and paste flag are added as they are; any
			// nonzero total rejects the drag.
			err++;
		}
		// 表示モードが以上だぜ
		err += RJLunGdata.m_viewMode;
		// パスコピー（ペースト）ドロップモードになってるぜ
		err += RJLunGdata.PP_FLG;

		if (err != 0) {
			DTL_ok = false;
		}

		if (!DTL_ok) {
			e.rejectDrag();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dropActionChanged(DropTargetDragEvent e) {
		// アクション・タイプが変更された。
	}

	/**
	 * {@inheritDoc}
	 */
	public void dragExit(DropTargetEvent e) {
		// ディレクトリツリーの場合
		if (DTS == 0) {
			// 選択パスをリセット
			e.getDropTargetContext();
			// On leaving the tree, the last hovered path is deselected unless it was selected
			// before.
			if (otp != null) {
				// 移動しない場合
				if (!DropFocus) {
					// 非選択にする
					tr_target.getTree().removeSelectionPath(otp);
				}
			}

			DragDomain = false;

			// 前の選択項目を復帰
			if (RJLunMenuSub.PopSelPath != null) {
				// The selection saved in PopSelPath is added back.
				tr_target.getTree().addSelectionPath(RJLunMenuSub.PopSelPath);
			}
			// LUTable
		} else if (DTS == 1 || DTS == 3) {
			// 選択ローをリセット
			e.getDropTargetContext();
			// 前に選択されてたロー
			if (ocp != -1) {
				// 移動しない場合
				if (!DropFocus) {
					// 現在のテーブルの行数
					int rCnt = tl_target.getTable().getRowCount();
					// On leaving a table, the last hovered row is deselected unless it was
					// selected before and is still within the row count.
					if (ocp < rCnt) {
						// 非選択にする
						tl_target.getTable().removeRowSelectionInterval(ocp, ocp);
					}
				}
			}
		}
	}
}
