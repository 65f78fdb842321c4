/*
 * Keeps two copies of one SLPR's data: an input copy built from the server's protocol data, and an
 * output copy that the screen edits. setInputSLPR fills the input copy, and setOutputSLPR clones
 * it into the output copy; most edits and lookups then work on the output copy. Most methods first
 * check that the given SLPR number equals that copy's ID. CLPR numbers added during editing go
 * into a create list, and removed CLPRs that were not added during editing go into a delete list.
 * isModified compares the two copies and checks the delete list, and getApplyData builds the data
 * to send from the output copy.
 */
package lanvivan.client.prm;

import java.util.ArrayList;

import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.PRMSLPRClass;

/**
 *  SLPR対応のクラスです。
 *  SLPR、各SLPR間のCLPRの対応付け情報等を扱います。
 */
public class RJPRMSLPRElement implements RJPRMConst {

	// SLPRのデータ
	private RJPRMSLPRData 	iSLPRData;			// 入力時のSLPRデータ
	/**
	 * The working copy that the editing methods change; setOutputSLPR replaces it as a whole,
	 * which drops any edits made so far.
	 */
	private RJPRMSLPRData 	oSLPRData;			// 更新時のSLPRデータ

	// CLPRの管理
	private int modFlgSLPR	= 0;				// SLPR更新フラグ
	/**
	 * Holds Integer CLPR numbers added during this edit; deleteCLPR reads it to tell new CLPRs
	 * from those that came with the input data.
	 */
	private ArrayList		oCreateCLPRNo = new ArrayList();
											// 入力からまだ反映していない時仮に入れておくCLPRのNoのリスト
	private ArrayList		oDeleteCLPRNo = new ArrayList();
											// 削除対象となる更新後CLPRのNoのリスト

	/**
	 *  コンストラクタをインスタンス化します。
	 */
	public RJPRMSLPRElement() {
		// 入力時のSLPRデータの設定
		iSLPRData = new RJPRMSLPRData();
		// 更新時のSLPRデータの設定
		oSLPRData = new RJPRMSLPRData();
	}
	/**
	 *  通信用プロトコルクラスのデータから入力時のSLPRデータを設定します。
	 * @param l_slpr   入力時のSLPRデータ（null の場合は何もしない）
	 * @param rdc      データ制御
	 * @param modFlg   未使用
	 */
	public void setInputSLPR(PRMSLPRClass l_slpr, RJDataControl rdc, boolean modFlg) {
		// 引数のチェック
		if (l_slpr == null) {
			// A null argument keeps the previous input copy.
			return;
		}

		// 入力時のSLPRデータの設定
		iSLPRData = new RJPRMSLPRData(l_slpr, rdc);
	}
	/**
	 *  更新時のSLPRデータを再設定します。
	 */
	public void setOutputSLPR() {
		// 更新時のSLPRデータの再設定
		oSLPRData = (RJPRMSLPRData)iSLPRData.clone();
	}
	/**
	 *  SLPRの名称を取得します。
	 * @param slprID   SLPR番号
	 * @return SLPRの名称
	 */
	public String getSlprName(int slprID) {
		// An empty string is returned when the number does not match the output copy's ID.
		String workClass = "";

		// SLPRの名称の取得
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			workClass = oSLPRData.getName();
		}

		return workClass;
	}
	/**
	 *  SLPRの名称を取得します（入力用）。
	 * @param slprID   SLPR番号
	 * @return SLPRの名称
	 */
	public String getInputSlprName(int slprID) {
		// Same rule as getSlprName, but read from the input copy.
		String workClass = "";

		// SLPRの名称の取得
		if (iSLPRData != null && slprID == iSLPRData.getID()) {
			workClass = iSLPRData.getName();
		}

		return workClass;
	}
	/**
	 *  SLPRの名称を設定します。
	 * @param slprID    SLPR番号
	 * @param sName     SLPRの名称（null の場合は設定しない）
	 */
	public void setSlprName(int slprID, String sName) {
		// 引数のチェック(sName != null の時のみSLPRの名称を設定する)
		if (sName == null) {
			return;
		}

		// SLPRの名称の設定
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			oSLPRData.setName(sName);
		}
	}
	/**
	 *  SLPRの番号（ID）を整数で取得します。
	 * @return SLPRの番号（ID）
	 */
	public int getSLPRNo() {
		// 変数を初期化する
		short cntID = (short)0;
		// SLPRの番号（ID）の取得
		if (oSLPRData != null) {
			cntID = oSLPRData.getID();
		}
		// The short ID is widened to int; 0 is returned when there is no output copy.
		return cntID;
	}
	/**
	 *  SLPRの番号（ID）を文字列で取得します。
	 * @return SLPRの番号（ID）
	 */
	public String getStringSLPRNo() {
		// The ID is padded to at least two digits: 5 becomes "05" and 12 stays "12"; "00" is
		// returned when there is no output copy.
		String strID = "00";
		// SLPRの番号（ID）の取得
		if (oSLPRData != null) {
			strID = (new Integer(oSLPRData.getID())).toString();
			// SLPRの番号（ID）を2桁に加工する（上位0・そのまま）
			if (strID.length() < 2) {
				strID = "0" + strID;
			}
		}
		return strID;
	}
	/**
	 *  CLPR番号を取得します。
	 * @param slprID     SLPR番号
	 * @param ptr        対象CLPRのポインタ
	 * @return CLPR番号
	 */
	public String getCLPRNoForSlpr(int slprID, int ptr) {
		String cntID = "";

		// CLPR番号の取得
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			// ptr is a position in the output copy's CLPR list, not a CLPR number, and an
			// out-of-range ptr throws from ArrayList.get; the ID is padded the same way, so 3
			// becomes "03".
			RJPRMCLPRData cData = (RJPRMCLPRData)oSLPRData.getCLPRList().get(ptr);
			cntID = (new Integer(cData.getID())).toString();
			// CLPRの番号を2桁に加工する（上位0・そのまま）
			if (cntID.length() < 2) {
				cntID = "0" + cntID;
			}
		}
		return cntID;
	}
	/**
	 *  CLPRを追加します。
	 * @param slprID     SLPR番号
	 * @param cData      追加するCLPR情報のレコード
	 * @return 追加できた場合 = true , できなかった場合 = false
	 */
	public boolean addCLPR(int slprID, RJPRMCLPRData cData) {
		boolean result = false;

		// 引数のチェック
		if (cData == null) {
			return result;
		}

		// CLPRの追加
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			result = oSLPRData.addCLPR(cData);
			short newNo = cData.getID();
			// The number is recorded as created only when the output copy accepted the CLPR, so
			// rejected additions never reach the create list.
			if (result == true) {
				oCreateCLPRNo.add(new Integer(newNo));
			}
		}

		return result;
	}
	/**
	 *  CLPRを削除します。
	 * @param slprID     SLPR番号
	 * @param cNo        設定するCLPR番号
	 */
	public void deleteCLPR(int slprID, int cNo) {
		// CLPRの削除
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			// The CLPR is removed from the output copy first. A number absent from the create list
			// came from the input data and is queued for deletion. A number created during this
			// edit is only dropped from the create list, so it never enters the delete list.
			oSLPRData.removeCLPR(cNo);
			// 入力時の対象CLPR削除の場合
			if (checkAddCLPRNo_ForOnly(slprID, cNo) == true) {
				oDeleteCLPRNo.add(new Integer(cNo));
			// 入力時以外で対象CLPRの追加が行われた場合
			} else {
				clearCreateCLPRNo_prt(slprID, cNo);
			}
		}
	}
	/**
	 *  入力したCLPR番号が使用可能か（使用されていないか）のチェックを行います。
	 * @param slprID     SLPR番号
	 * @param cNo        入力されたCLPR番号
	 * @return 空いている（使用されていない）場合 = true , 使用している場合 = false
	 */
	public boolean checkAddCLPRNo(int slprID, int cNo) {
		boolean result = true;

		// CLPR番号のチェック
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			// A CLPR with the same ID in the output copy means the number is taken; a non-matching
			// SLPR number also gives false, so the number counts as not usable.
			for (int i = 0; i < oSLPRData.getCLPRList().size(); i++) {
				RJPRMCLPRData cData = (RJPRMCLPRData)oSLPRData.getCLPRList().get(i);
				short cNo1 = cData.getID();
				if (cNo1 == cNo) {
					result = false;
					break;
				}
			}
		// 対象SLPRが見つからない場合
		} else {
			return false;
		}

		return result;
	}
	/**
	 *  CLPR番号がCLPR作成リストに存在しないかのチェックを行います。
	 * @param slprID     SLPR番号
	 * @param cNo        入力されたCLPR番号
	 * @return 存在しない場合 = true , 存在する場合 = false
	 */
	public boolean checkAddCLPRNo_ForOnly(int slprID, int cNo) {
		boolean result = true;

		// CLPR番号のチェック
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			// CLPR番号がCreate用チェックリストに存在するかどうか
			for (int i = 0; i < oCreateCLPRNo.size(); i++) {
				Integer tmpNo = (Integer)oCreateCLPRNo.get(i);
				if (tmpNo.equals(new Integer(cNo))) {
					result = false;
					break;
				}
			}
		// 対象SLPRが見つからない場合
		} else {
			return false;
		}

		return result;
	}
	/**
	 *  CLPR作成リストをクリアします。
	 */
	public void clearCreateCLPRNo() {
		oCreateCLPRNo.clear();
	}
	/**
	 *  CLPR作成リストから指定されたCLPR番号の削除を行います。
	 * @param slprID     SLPR番号
	 * @param cNo        入力されたCLPR番号
	 */
	private void clearCreateCLPRNo_prt(int slprID, int cNo) {
		// CLPR番号のチェック
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			// Only the first matching entry is removed; any later duplicates stay in the list.
			for (int i = 0; i < oCreateCLPRNo.size(); i++) {
				Integer tmpNo = (Integer)oCreateCLPRNo.get(i);
				if (tmpNo.equals(new Integer(cNo))) {
					oCreateCLPRNo.remove(i);
					break;
				}
			}
		}
	}
	/**
	 *  削除対象となるCLPRのNoのリストをクリアします。
	 */
	public void clearDeleteCLPR() {
		oDeleteCLPRNo.clear();
	}
	/**
	 *  CLPRの件数を取得します。
	 * @param slprID     SLPR番号
	 * @return CLPRの件数
	 */
	public int countCLPR(int slprID) {
		int portCnt = 0;

		// CLPRの件数の取得
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			portCnt = oSLPRData.getCLPRList().size();
		}
		return portCnt;
	}
	/**
	 *  入力時のCLPRの件数を取得します。
	 * @param slprID     SLPR番号
	 * @return CLPRの件数
	 */
	public int countCLPRForInput(int slprID) {
		int portCnt = 0;

		// CLPRの件数の取得
		if (iSLPRData != null && slprID == iSLPRData.getID()) {
			// Counts the input copy, not the output copy.
			portCnt = iSLPRData.getCLPRList().size();
		}
		return portCnt;
	}
	/**
	 *  適用時のSLPRデータを取得します。
	 * @return 適用時のSLPRデータ
	 */
	public PRMSLPRClass getApplyData() {
		// Built from the output copy alone; the input copy and the create and delete lists take no
		// part.
		return oSLPRData.getApplyData();
	}
	/**
	 *  更新後のCLPRに削除対象があるかどうかを取得します。
	 * @return 更新後のCLPRに削除対象がある場合=true,ない場合=false
	 */
	public boolean hasDeleteCLPR() {
		boolean result = false;

		// 更新後のCLPRに対して削除対象があるかのチェック
		if (oDeleteCLPRNo.size() > 0) {
			result = true;
		}
		return result;
	}
	/**
	 *  更新後のCLPRにて削除対象のCLPRのNoのリストを取得します。
	 * @return 更新後のCLPRにて削除対象のCLPRのNoのリスト
	 */
	public ArrayList getDeleteCLPR() {
		// The list itself is returned, so changes the caller makes to it also change what
		// hasDeleteCLPR and checkDeleteCLPR see.
		return oDeleteCLPRNo;
	}
	/**
	 *  対象CLPRが削除対象に含まれていないかを取得します。
	 * @param cNo     チェック対象CLPR番号
	 * @return 削除対象に含まれていない場合=true,含まれている場合=false
	 */
	public boolean checkDeleteCLPR(int cNo) {
		boolean result = true;

		// 更新後のCLPRに対して削除対象の存在チェック
		for (int i = 0; i < oDeleteCLPRNo.size(); i++) {
			Integer tmpNo = (Integer)oDeleteCLPRNo.get(i);
			if (tmpNo.equals(new Integer(cNo))) {
				result = false;
				break;
			}
		}
		return result;
	}
	/**
	 *  所属するCLPRのリストを取得します。
	 * @param slprID     SLPR番号
	 * @return CLPRのリスト
	 */
	public ArrayList getCLPRList(int slprID) {
		ArrayList aList = null;
		// 所属するCLPRのリストの取得
		aList = oSLPRData.getCLPRList();
		return aList;
	}
	/**
	 *  単一のCLPRの情報を取得します。
	 * @param slprID     SLPR番号
	 * @param cNo        設定するCLPR番号
	 * @return 単一のCLPRの情報
	 */
	public RJPRMCLPRData getCLPR(int slprID, int cNo) {
		RJPRMCLPRData cData = null;
		boolean result = false;

		// 単一のCLPRの情報の取得
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			ArrayList aList = new ArrayList();
			aList = oSLPRData.getCLPRList();
			for (int i = 0; i < aList.size(); i++) {
				cData = (RJPRMCLPRData)aList.get(i);
				if (cData.getID() == cNo) {
					result = true;
					break;
				}
			}
			// cData still holds the last element examined, so it is reset when no ID matched; null
			// also comes back when the SLPR number does not match.
			if (result == false) {
				cData = null;
			}
		}
		return cData;
	}
	/**
	 *  表示順序（インデックス）からCLPRの情報を取得します（更新時データ）
	 * @param slprID   SLPR番号
	 * @param ptr      表示順序（インデックス）
	 */
	public RJPRMCLPRData getCLPRUseIndex(int slprID, int ptr) {
		RJPRMCLPRData cData = null;
		// 引数より単一のCLPRの情報の取得
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			ArrayList aList = new ArrayList();
			aList = oSLPRData.getCLPRList();
			// ptr is a list position; an out-of-range value throws IndexOutOfBoundsException.
			cData = (RJPRMCLPRData)aList.get(ptr);
		}
		return cData;
	}
	/**
	 *  表示順序（インデックス）からCLPRの情報を取得します（入力時保持データ）
	 * @param slprID   SLPR番号
	 * @param ptr      表示順序（インデックス）
	 */
	public RJPRMCLPRData getInputCLPRUseIndex(int slprID, int ptr) {
		RJPRMCLPRData cData = null;
		// 引数より単一のCLPRの情報の取得
		if (iSLPRData != null && slprID == iSLPRData.getID()) {
			ArrayList aList = new ArrayList();
			aList = iSLPRData.getCLPRList();
			cData = (RJPRMCLPRData)aList.get(ptr);
		}
		return cData;
	}
	/**
	 *  単一のSLPRの情報を取得します。
	 * @param slprID     SLPR番号
	 * @return 単一のSLPRの情報
	 */
	public RJPRMSLPRData getSLPRData(int slprID) {
		RJPRMSLPRData workClass = null;

		// 単一のSLPRの情報の取得
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			workClass = oSLPRData;
		}
		return workClass;
	}
	/**
	 * A null or empty list is ignored; otherwise it is passed to the output copy's PG list for
	 * CLPR cno.
	 */
	public void addAG(int slprID, int cno, ArrayList aList) {
		// PGリストの追加
		if (aList != null && aList.size() > 0) {
			if (oSLPRData != null && slprID == oSLPRData.getID()) {
				oSLPRData.addPGList(cno, aList);
			}
		}
	}
	/**
	 * Unlike addAG, the list is passed on even when it is null or empty.
	 */
	public void deleteAG(int slprID, int cno, ArrayList aList) {
		// PGリストの削除
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			oSLPRData.removePGList(cno, aList);
		}
	}
	/**
	 * Returns the name of the first CLPR in the output copy whose ID equals pno, or an empty
	 * string when there is none.
	 */
	public String getCLPRNameForClpr(int slprID, int pno) {
		String wStr = "";
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			for (int i = 0; i < oSLPRData.getCLPRList().size(); i++) {
				RJPRMCLPRData cData = (RJPRMCLPRData)oSLPRData.getCLPRList().get(i);
				if (pno == cData.getID()) {
					cData = (RJPRMCLPRData)oSLPRData.getCLPRList().get(i);
					wStr = cData.getName();
					break;
				}
			}
		}
		return wStr;
	}
	/**
	 * Renames the first CLPR in the output copy with ID pno; when nothing matches, nothing
	 * changes.
	 */
	public void setCLPRName(int slprID, int pno, String wName) {
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			for (int i = 0; i < oSLPRData.getCLPRList().size(); i++) {
				RJPRMCLPRData cData = (RJPRMCLPRData)oSLPRData.getCLPRList().get(i);
				if (pno == cData.getID()) {
					cData = (RJPRMCLPRData)oSLPRData.getCLPRList().get(i);
					cData.setName(wName);
					break;
				}
			}
		}
	}
	/**
	 * Same search as getCLPR, but over the input copy.
	 */
	public RJPRMCLPRData getInputCLPR(int slprID, int cno) {
		RJPRMCLPRData cData = null;
		boolean result = false;

		// 単一のCLPRの情報の取得
		if (iSLPRData != null && slprID == iSLPRData.getID()) {
			ArrayList aList = new ArrayList();
			aList = iSLPRData.getCLPRList();
			for (int i = 0; i < aList.size(); i++) {
				cData = (RJPRMCLPRData)aList.get(i);
				if (cData.getID() == cno) {
					result = true;
					break;
				}
			}
			if (result == false) {
				cData = null;
			}
		}
		return cData;
	}
	/**
	 * A pending delete counts as a change even when the two copies are equal; otherwise
	 * RJPRMSLPRData.equals between output and input copies decides.
	 */
	public boolean isModified() {
		// ＣＬＰＲが削除された場合はＴＲＵＥ：
		if (hasDeleteCLPR() == true) {
			return true;
		}

		// その他の項目が変更された場合はＴＲＵＥ：
		if (oSLPRData.equals(iSLPRData) == false) {
			return true;
		}
		return false;
	}
	public RJPRMSLPRData getInputSLPR(int slprID) {
		RJPRMSLPRData workClass = null;

		// 単一のSLPRの情報の取得
		if (iSLPRData != null && slprID == iSLPRData.getID()) {
			workClass = iSLPRData;
		}
		return workClass;
	}
	/**
	 * Like checkAddCLPRNo_ForOnly without the SLPR check: true when cno is not in the create list.
	 */
	public boolean checkCreateCLPR(int cno) {
		boolean result = true;

		// CLPR番号のチェック
		for (int i = 0; i < oCreateCLPRNo.size(); i++) {
			Integer tmpNo = (Integer)oCreateCLPRNo.get(i);
			if (tmpNo.equals(new Integer(cno))) {
				result = false;
				break;
			}
		}
		return result;
	}
	/**
	 *  入力時のSLPRから指定されたCLPR番号のCLPR名称を取得します。
	 * @param pno     CLPR番号
	 * @return CLPR名称（見つからない場合は空文字）
	 */
	public String getCLPRNameForInputClpr(int pno) {
		// Searches the input copy without comparing any SLPR number; an empty string means no
		// match.
		String wStr = "";

		if (iSLPRData != null) {
			for (int i = 0; i < iSLPRData.getCLPRList().size(); i++) {
				RJPRMCLPRData cData = (RJPRMCLPRData)iSLPRData.getCLPRList().get(i);
				if (pno == cData.getID()) {
					cData = (RJPRMCLPRData)iSLPRData.getCLPRList().get(i);
					wStr = cData.getName();
					break;
				}
			}
		}
		return wStr;
	}
	public int getSLPRNoFromInput() {
		// 変数を初期化する
		short cntID = (short)0;
		// SLPRの番号（ID）の取得
		if (iSLPRData != null) {
			cntID = iSLPRData.getID();
		}
		return cntID;
	}
	/**
	 * Each element goes through addCLPR, so the CLPRs that are accepted also land in the create
	 * list; a null element is skipped there.
	 */
	public void addCLPRArray(int slprID, ArrayList cDataList) {

		int makeCnt = 0;

		// ArrayListのデータ数分、CLPRを追加する
		if (cDataList != null) {
			for (int i = 0; i < cDataList.size(); i++) {
				addCLPR(slprID, (RJPRMCLPRData)cDataList.get(i));
			}
		}
	}
	/**
	 * A null port returns false; port additions are not tracked in the create or delete lists.
	 */
	public boolean addPort(int slprID, RJPRMPortAddress portA) {
		boolean result = false;

		// 引数のチェック
		if (portA == null) {
			return result;
		}

		// Portの追加
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			result = oSLPRData.addPort(portA);
		}

		return result;
	}
	/**
	 * The result of each addPort call is not collected.
	 */
	public void addPortArray(int slprID, ArrayList pAList) {
		// Port記述
		if (pAList != null) {
			for (int i = 0; i < pAList.size(); i++) {
				addPort(slprID, (RJPRMPortAddress)pAList.get(i));
			}
		}
	}
	public void deletePort(int slprID, int pNo) {
		// Portの削除
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			oSLPRData.removePort(pNo);
		}
	}
	/**
	 * Each number not already in the output copy's CLPR list is appended; the create list itself
	 * is not checked, so a number can appear in it more than once.
	 */
	public void addCreateCLPRs(int slprID, ArrayList cNo) {
		if (cNo != null && oSLPRData != null && slprID == oSLPRData.getID()) {
			for (int i = 0; i < cNo.size(); i++) {
				boolean bCheck = true;
				Integer cNo1 = (Integer)cNo.get(i);
				for (int j = 0; j < oSLPRData.getCLPRList().size(); j++) {
					if (((RJPRMCLPRData)oSLPRData.getCLPRList().get(j)).getID() == cNo1.intValue()) {
						bCheck = false;
						break;
					}
				}
				if (bCheck == true) {
					oCreateCLPRNo.add(cNo1);
				}
			}
		}
	}
	/**
	 * A number is removed only when no CLPR in the output copy has it; remove(Object) drops the
	 * first equal Integer.
	 */
	public void deleteCreateCLPRs(int slprID, ArrayList cNo) {
		if (cNo != null && oSLPRData != null && slprID == oSLPRData.getID()) {
			for (int i = 0; i < cNo.size(); i++) {
				boolean bCheck = true;
				Integer cNo1 = (Integer)cNo.get(i);
				for (int j = 0; j < oSLPRData.getCLPRList().size(); j++) {
					if (((RJPRMCLPRData)oSLPRData.getCLPRList().get(j)).getID() == cNo1.intValue()) {
						bCheck = false;
						break;
					}
				}
				if (bCheck == true) {
					oCreateCLPRNo.remove(cNo1);
				}
			}
		}
	}
	/**
	 *  所属するポートのリストを取得します。
	 * @param slprID     SLPR番号
	 * @return ポートのリスト
	 */
	public ArrayList getPortList(int slprID) {
		ArrayList aList = null;
		// 所属するポートのリストの取得
		aList = oSLPRData.getPortList();
		return aList;
	}
	/**
	 * Returns the output copy's current CU list, without comparing slprID.
	 */
	public ArrayList getCUList(int slprID) {
		ArrayList aList = null;
		// 所属するCUのリストの取得
		aList = oSLPRData.getCUListCurrent();
		return aList;
	}
	/**
	 * A null CU returns false; otherwise the result comes from the output copy's addCU when the
	 * SLPR number matches.
	 */
	public boolean addCU(int slprID, RJPRMCUData cData) {
		boolean result = false;

		// 引数のチェック
		if (cData == null) {
			return result;
		}

		// CUの追加
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			result = oSLPRData.addCU(cData);
		}

		return result;
	}
	/**
	 * Each element must be an RJiCUIndex and is wrapped in a new RJPRMCUData; the dummy argument
	 * only tells this overload apart from the other.
	 */
	public void addCUArray(int slprID, ArrayList cDataList, int dummy) {
		// 各CUの追加処理
		if (cDataList != null) {
			for (int i = 0; i < cDataList.size(); i++) {
				Object ro = cDataList.get(i);
				RJPRMCUData dat = new RJPRMCUData((RJiCUIndex)ro);
				addCU(slprID, dat);
			}
		}
	}
	/**
	 *  引数で渡されたCUのリストをSLPRの保持データに追加します。
	 * @param slprID      SLPR番号
	 * @param cDataList   追加するCUデータのリスト
	 */
	public void addCUArray(int slprID, ArrayList cDataList) {
		// 各CUの追加処理
		if (cDataList != null) {
			for (int i = 0; i < cDataList.size(); i++) {
				addCU(slprID, (RJPRMCUData)cDataList.get(i));
			}
		}
	}
	public void deleteCU(int slprID, Robj_interface_RJiCUIndex cui) {
		// CUの削除
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			oSLPRData.removeCU(cui);
		}
	}
	/**
	 *  所属するSSIDリストを取得します。
	 * @param slprID     SLPR番号
	 * @return SSIDのリスト
	 */
	public ArrayList getSSIDList(int slprID) {
		ArrayList aList = null;
		// 所属するSSIDのリストの取得
		aList = oSLPRData.getSSIDList();
		return aList;
	}
	/**
	 *  SSIDを追加します。
	 * @param slprID     SLPR番号
	 * @param sID        追加するSSID
	 * @return 追加できた場合 = true , できなかった場合 = false
	 */
	public boolean addSSID(int slprID, Integer sID) {
		boolean result = false;

		// 引数のチェック
		if (sID == null) {
			return result;
		}

		// SSIDの追加
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			result = oSLPRData.addSSID(sID);
		}

		return result;
	}
	/**
	 * Each element must be an Integer; each goes through addSSID, and its result is not collected.
	 */
	public void addSSIDArray(int slprID, ArrayList sList, RJPRMSSIDMng ssidMng) {
		// SSID記述
		if (sList != null) {
			for (int i = 0; i < sList.size(); i++) {
				addSSID(slprID, (Integer)sList.get(i));
			}
		}
	}
	public void deleteSSID(int slprID, Integer sID) {
		// SSIDの削除
		if (oSLPRData != null && slprID == oSLPRData.getID()) {
			oSLPRData.removeSSID(sID);
		}
	}
}
