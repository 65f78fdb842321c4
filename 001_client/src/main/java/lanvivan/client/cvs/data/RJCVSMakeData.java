/*
 * Holds the working data for building CVS I/O information for one selected VDEV. The constructor
 * creates the PG input record, picks the CU addresses whose SSLPR matches the parity group's, and
 * copies the supplier's attribute flag. createFreeList builds free areas, and the size methods
 * search, shrink and grow them. setPGElement must run before the size, SSID and LDEV-count
 * methods, since they read PGElement, and setLDEVRem fills the cap used by getMax_LDEVNumber. The
 * SSID list keeps a per-target LDEV count for batch connection, and setApplyData writes final LBA
 * positions back to the LDEV records.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSLDEVBoundary;
import lanvivan.client.cvs.com.RJCVSLDEVID;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.PRMUsableID;

/**
 * CVS I/O Information 作成用 Data Class。
 *
 */
public class RJCVSMakeData implements RJCVSMacro {

	/** PGInfo PFile用 Data */
	private RJCVSApplyPGInfo PGInfo;
	/** 出力用 Data */
	private RJCVSDataSupplier Supplier;
	/** Table Panel で選択された LDEV */
	private ArrayList selVolList;

	/** Table Panel 上の PGElement */
	private RJCVSPGElement PGElement;
	/** Tree Panel で選択されている VDEV */
	private RJCVSVDEVElement VDEVElement;

	/** 一括連結設定 用データ */
	private ArrayList SSIDList;
	/** ﾛｯﾄ割り(V-VOL以外の)データ */
	private int iSetData;

	/**
	 * Remaining LDEV ID count; it stays 0 until setLDEVRem runs, and getMax_LDEVNumber caps its
	 * result by it.
	 */
	int iLDEVRem = 0;

	/** 空き領域情報 */
	private ArrayList FreeList;
	/** LPR情報 */
	private RJCVSLPRDataInf LPRInf;

	/**
	 * Local copy of the supplier's attribute flag, read in the constructor; setBAttriFlg changes
	 * it only while the supplier's flag is false, and setBAttriFlg_Detail writes it back.
	 */
	private boolean bAttriFlg;
	/**
	 * Assigned only by createLDEVID; clrLDEVID reads it through getLDEVID, so createLDEVID must
	 * have run before any clear with a CU other than -1.
	 */
	private RJCVSLDEVBoundary LDEVID;
	/**
	 * Flags indexed [CU][LPR][EMU]; null until setLDEVNo is called, and clrLDEVID does nothing
	 * while it is null.
	 */
	public boolean[][][] setLDEVNO;

	/**
	 * コンストラクタ。
	 * @param VDEVElement VDEVNode
	 * @param Supplier 出力用 Data
	 * @param iSetData int
	 */
	public RJCVSMakeData(RJCVSVDEVElement VDEVElement, RJCVSDataSupplier Supplier, int iSetData) {
		PGInfo = new RJCVSApplyPGInfo(VDEVElement.getIFB4(), VDEVElement.getIPG(), VDEVElement.getIVDEV(), iSetData);
		this.Supplier = Supplier;
		this.iSetData = iSetData;

		this.VDEVElement = VDEVElement;

		selVolList = new ArrayList();
		SSIDList = new ArrayList();

		//LPR情報を割り振る。
		System.out.println("FB4:PG:VDEV = " + VDEVElement.getIFB4() + ":" + VDEVElement.getIPG() + ":" + VDEVElement.getIVDEV());
		PRMUsableID[] sUsable = getSupplier().getM_PRMUsableID();
		short SSLPR = VDEVElement.getPGElement().getSSLPR();
		// Starts empty so that LPRInf gets a CU array even when no usable-ID entry matches; if
		// several entries match, the last one in the array wins.
		Robj_interface_RJiCUIndex[] sCU = new Robj_interface_RJiCUIndex[0];
		for (int i = 0; i < sUsable.length; i++)
			if (SSLPR == sUsable[i].getSSLPR())
				sCU = sUsable[i].getObjCUAddress();

		LPRInf = new RJCVSLPRDataInf(sCU);

		bAttriFlg = Supplier.isBAttriFlg();
	}

	public void createLDEVID() {
		LDEVID = new RJCVSLDEVBoundary(Supplier.getM_LDEVID());
	}

	/**
	 * GUI入力された情報を格納する Data を返す。
	 * @return RJCVSApplyPGInfo
	 */
	public RJCVSApplyPGInfo getPGInfo() {
		return PGInfo;
	}

	public ArrayList getLDEVList() {
		return PGInfo.getLDEVData();
	}

	public void setLDEVInfo(RJCVSApplyLDEVInfo LDEVInfo) {
		PGInfo.setLDEVData(LDEVInfo);
	}

	/**
	 * RJCVSDataSupplier を返す。
	 * @return RJCVSDataSupplier
	 */
	public RJCVSDataSupplier getSupplier() {
		return Supplier;
	}

	/**
	 * Table Panel で選択された LDEV の ArrayList を返す。
	 * @return ArrayList
	 */
	public ArrayList getSelVolList() {
		return selVolList;
	}

	/**
	 * Replacing the selection rebuilds FreeList at once, so the free areas always follow the
	 * latest selection.
	 */
	public void setSelVolList(ArrayList selVolList) {
		this.selVolList = selVolList;
		createFreeList();
	}

	/**
	 * 登録編集時の機能
	 */
	public void createFreeList() {
		FreeList = new ArrayList();

		// With iSetData 1, each selected LDEV gives one free area from its start LBA, total size,
		// max size and last flag; otherwise one area covers the whole VDEV from LBA 0 and is
		// marked last.
		if (iSetData == 1) {
			for (int i = 0; i < selVolList.size(); i++) {
				RJCVSLDEVElement LDEVElement = (RJCVSLDEVElement) selVolList.get(i);
				RJCVSInstallCVFreeInf FreeInf = new RJCVSInstallCVFreeInf();
				FreeInf.setIStartLBA(LDEVElement.getLStartLBA());
				FreeInf.setLFreeLBA(LDEVElement.getLTotalLBASize());
				FreeInf.setLFreeMAXLBA(LDEVElement.getLTotalLBAMAX());
				FreeInf.setBLastFlg(LDEVElement.isBLastFlg());
				System.out.println("FreeInf.setLFreeLBA()" + FreeInf.getLFreeLBA());
				FreeList.add(FreeInf);
			}
		} else {
			RJCVSInstallCVFreeInf FreeInf = new RJCVSInstallCVFreeInf();
			FreeInf.setIStartLBA(0L);
			FreeInf.setLFreeLBA(VDEVElement.getLVDEVLBASize());
			FreeInf.setLFreeMAXLBA(VDEVElement.getLVDEVMAXLBA());
			FreeInf.setBLastFlg(true);
			System.out.println("FreeInf.setLFreeLBA()" + FreeInf.getLFreeLBA());
			FreeList.add(FreeInf);
		}
	}

	/**
	 * 最大ユーザ容量取得機能
	 */
	public long getRemaingUserSize(int iBaseEmuType, int iLDEVnum, int iAllocPool) {
		// Takes the largest free LBA count over all areas, or 0 for an empty list, and
		// getRemUserSize converts it by emulation type, LDEV count and pool setting.
		long lMaxFreeSize = 0;
		for (int i = 0; i < FreeList.size(); i++) {
			RJCVSInstallCVFreeInf FreeInf = (RJCVSInstallCVFreeInf) FreeList.get(i);
			if (lMaxFreeSize < FreeInf.getLFreeLBA()) {
				lMaxFreeSize = FreeInf.getLFreeLBA();
			}
		}
		long RST = RJCVSComUty.getRemUserSize(lMaxFreeSize, iBaseEmuType, iLDEVnum, iAllocPool);

		//ﾌﾟｰﾙ内のﾛｯﾄ割りで、ﾌﾞｰﾄﾚｼﾞのｵｰﾌﾟﾝの場合、上限空き使用容量を求めない
		if (iAllocPool == 1) {
			if (RJCVSComUty.getBoxStatus(PGElement.getIFB4()) == 1) {
				if (RJCVSComUty.getEmu(iBaseEmuType).equals("OPEN-V")) {
					RST = lMaxFreeSize;
				}
			}
		}
		return RST;
	}

	/**
	 * 空き削除機能
	 */
	public long[] delRemaingFreeSize(long lDelSize, int iBaseEmuType, int iLDEVnum) {
		// Data[0] gets the start LBA and Data[1] the position of the area used; both stay 0 and no
		// area changes when no area is large enough.
		long[] Data = new long[2];

		for (int i = 0; i < FreeList.size(); i++) {
			RJCVSInstallCVFreeInf FreeInf = (RJCVSInstallCVFreeInf) FreeList.get(i);
			// First fit: the first area in list order whose total, computed from emulation type,
			// LDEV count and box status, covers the request is shrunk.
			if (lDelSize <= FreeInf.getLFreeLBA_TOTAL(iBaseEmuType, iLDEVnum, RJCVSComUty.getBoxStatus(PGElement.getIFB4()))) {

				Data[0] = FreeInf.getIStartLBA();
				Data[1] = FreeInf.getPosition();

				FreeInf.delFreeLBA(lDelSize);
				break;
			}
		}

		return Data;
	}

	/**
	 * Gives the size back only to the area whose start LBA matches exactly; with no match nothing
	 * changes.
	 */
	public void addRemaingFreeSize(long lAddSize, long lStartLBA) {
		for (int i = 0; i < FreeList.size(); i++) {
			RJCVSInstallCVFreeInf FreeInf = (RJCVSInstallCVFreeInf) FreeList.get(i);
			if (lStartLBA == FreeInf.getIStartLBA()) {
				FreeInf.addFreeLBA(lAddSize);
				break;
			}
		}
	}

	/**
	 * 空き領域から指定サイズをいくつ確保できるかを返す。
	 */
	public long chkRemaingFreeSize_Num(long lDelSize, int iBaseEmuType, int iLDEVnum) {
		// Adds the whole quotient for each area large enough. For example, totals 250 and 90 with
		// lDelSize 100 give 2 + 0 = 2. lDelSize must be positive, since it is the divisor.
		long lNum = 0;
		for (int i = 0; i < FreeList.size(); i++) {
			RJCVSInstallCVFreeInf FreeInf = (RJCVSInstallCVFreeInf) FreeList.get(i);
			if (lDelSize <= FreeInf.getLFreeLBA_TOTAL(iBaseEmuType, iLDEVnum,RJCVSComUty.getBoxStatus(PGElement.getIFB4()))) {
				lNum = lNum + FreeInf.getLFreeLBA_TOTAL(iBaseEmuType, iLDEVnum, RJCVSComUty.getBoxStatus(PGElement.getIFB4())) / lDelSize;
			}
		}

		return lNum;
	}

	public int getMax_LDEVNumber() {
		// For example, a maximum of 100 with 40 LDEVs already in the PG gives 60; an iLDEVRem of
		// 25 caps that to 25, and 5 entries in the LDEV list leave 20. The result can go below
		// zero.
		int iVal = RJCVSComUty.getMaxLDEVNum(PGElement) - PGElement.getILDEVNumber();
		if (iLDEVRem < iVal)
			iVal = iLDEVRem;
		return iVal - getLDEVList().size();
	}

	public int getVolNum() {
		int num = 0;
		for (int i = 0; i < selVolList.size(); i++) {
			RJCVSLDEVElement LDEVElement = (RJCVSLDEVElement) selVolList.get(i);
			// Only elements whose isVolume is true are counted; every element of selVolList must
			// be an RJCVSLDEVElement for the cast to work.
			if (LDEVElement.isVolume())
				num++;
		}
		return num;
	}

	public int getIBaseEmuType() {
		return PGElement.getIBaseEmuType();
	}

	public RJCVSPGElement getPGElement() {
		return PGElement;
	}

	public void setPGElement(RJCVSPGElement PGElement) {
		this.PGElement = PGElement;
	}

	/**
	 * LDEVIDの残りを取得
	 * LPR管理者は、PGで占有している物と同じｴﾐｭﾚｰｼｮﾝﾀｲﾌﾟのもののみ
	 * 総合管理者は、管理するｴﾐｭﾚｰｼｮﾝﾀｲﾌﾟのLDEVIDの残りがとれる
	 */
	public void setLDEVRem() {

		// An administrator gets the remaining count for the emulation type; otherwise the count is
		// limited by this PG's LPR information.
		if (PGElement.isAdministrator()) {
			iLDEVRem = Supplier.getLDEVIDRemainNum(PGElement.getIBaseEmuType());
		} else {
			iLDEVRem = Supplier.getLDEVIDRemainNum_LPR(PGElement.getIBaseEmuType(), LPRInf);
		}
		System.out.println("***iLDEVRem = " + iLDEVRem);
	}

	/**
	 * ﾛｯﾄ割り(V-VOL以外の)データ取得
	 */
	public int getISetData() {
		return iSetData;
	}

	/**
	 * 一括連結ﾓｰﾄﾞの時、設定TargetID情報クラスを生成して、保持するﾜｰｸを生成。
	 * @parameter int iCU
	 * @parameter int iLDEV
	 * @parameter int iPortNo
	 * @parameter int iTargetID
	 * @parameter int iLUN
	 */
	public void setSSID(int iCU, int iLDEV, int iPortNo, int iTargetID, int iLUN) {
		boolean bFindFlg = false;
		// Each entry is first tested for a match, which raises its LDEV count, then for
		// chkSSIDOver, which inserts a new entry before it; if the loop finds neither, the new
		// entry is appended at the end.
		for (int i = 0; i < SSIDList.size(); i++) {
			RJCVS_SetSSID SSID = (RJCVS_SetSSID) SSIDList.get(i);
			if (SSID.chkSSID(iCU, iLDEV, iPortNo, iTargetID)) {
				SSID.addILDEVSize();
				bFindFlg = true;
				break;
			}
			if (SSID.chkSSIDOver(iCU, iLDEV, iPortNo, iTargetID)) {
				RJCVS_SetSSID SSID_New = new RJCVS_SetSSID(iCU, iLDEV, iPortNo, iTargetID, iLUN);
				SSIDList.add(i, SSID_New);
				bFindFlg = true;
				break;
			}
		}

		if (bFindFlg == false) {
			RJCVS_SetSSID SSID = new RJCVS_SetSSID(iCU, iLDEV, iPortNo, iTargetID, iLUN);
			SSIDList.add(SSID);
		}
	}

	/**
	 * 一括連結ﾓｰﾄﾞの時、該当する設定TargetID情報のLDEV数を減らし、0になったら破棄する。
	 * @parameter int iCU
	 * @parameter int iLDEV
	 * @parameter int iPortNo
	 * @parameter int iTargetID
	 */
	public void delSSID(int iCU, int iLDEV, int iPortNo, int iTargetID) {

		// Only the first matching entry is decremented, and it is removed when its count reaches
		// 0; removing inside the loop is harmless because the break follows at once.
		for (int i = 0; i < SSIDList.size(); i++) {
			RJCVS_SetSSID SSID = (RJCVS_SetSSID) SSIDList.get(i);
			if (SSID.chkSSID(iCU, iLDEV, iPortNo, iTargetID)) {
				SSID.delILDEVSize();
				if (SSID.getILDEVSize() == 0) {
					SSIDList.remove(i);
				}
				break;
			}
		}
	}

	/** 一括連結ﾓｰﾄﾞの時、新規設定TargetID情報に存在するかチェック
	 * @parameter int iCU
	 * @parameter int iLDEV
	 * @parameter int iPortNo
	 * @parameter int iTargetID
	 */
	public boolean chkSSID(int iCU, int iLDEV, int iPortNo, int iTargetID) {
		boolean bSSIDFlg = false;
		// Only entries whose set flag is false are searched, and the loop keeps going after a
		// match.
		ArrayList SSID = getSSID_NOTSET();

		for (int i = 0; i < SSID.size(); i++) {
			if (((RJCVS_SetSSID) SSID.get(i)).chkSSID(iCU, iLDEV, iPortNo, iTargetID)) {
				bSSIDFlg = true;
			}
		}
		return bSSIDFlg;
	}

	/**
	 * 保持しているｸﾗｽを返す。
	 * @return SSIDList
	 */
	public ArrayList getSSID() {
		// Returns the held list itself, so changes made by the caller change this object's state.
		return SSIDList;
	}

	public ArrayList getSSID_NOTSET() {
		// Builds a new list, but it holds the same entry objects as SSIDList.
		ArrayList SSID = new ArrayList();
		for (int i = 0; i < SSIDList.size(); i++) {
			RJCVS_SetSSID Data = (RJCVS_SetSSID) SSIDList.get(i);
			if (Data.isSetFlg() == false)
				SSID.add(Data);
		}
		return SSID;
	}

	/**
	 * 保持しているｸﾗｽを破棄する。
	 */
	public void clrSSID() {
		SSIDList.clear();
	}

	public ArrayList getFreeList() {
		return FreeList;
	}

	/**
	 * LPR情報を返す
	 */
	public RJCVSLPRDataInf getLPRInf() {
		return LPRInf;
	}

	public boolean isBAttriFlg() {
		// Reads the supplier's flag, not the local copy returned by isBAttriFlg_Detail.
		return Supplier.isBAttriFlg();
	}

	public boolean isBAttriFlg_Detail() {
		return bAttriFlg;
	}

	public void setBAttriFlg(boolean bFlg) {
		if (Supplier.isBAttriFlg() == false)
			this.bAttriFlg = bFlg;

	}

	public void setBAttriFlg_Detail() {
		Supplier.setBAttriFlg(bAttriFlg);
	}

	/**
	 * 登録編集後の情報をLDEVに設定
	 */
	public void setApplyData() {
		// Runs only for iSetData 1. Each LDEV takes the current position of the free area with the
		// same start LBA, and that position then moves on by the LDEV's total LBA, so LDEVs
		// sharing an area get consecutive positions in list order.
		if (iSetData == 1) {
			ArrayList LDEVList = PGInfo.getLDEVData();
			for (int i = 0; i < LDEVList.size(); i++) {
				RJCVSApplyLDEVInfo LDEVInfo = (RJCVSApplyLDEVInfo) LDEVList.get(i);
				for (int j = 0; j < FreeList.size(); j++) {
					RJCVSInstallCVFreeInf FreeInf = (RJCVSInstallCVFreeInf) FreeList.get(j);
					if (LDEVInfo.getLFreeStartLBA() == FreeInf.getIStartLBA()) {
						System.out.println("*********** Position = " + FreeInf.getPosition());
						LDEVInfo.setLPositionLBA(FreeInf.getPosition());

						System.out.println("*********** Total    = " + LDEVInfo.getLTotalLBA());

						FreeInf.addLPositionLBA(LDEVInfo.getLTotalLBA());
					}
				}
			}
		}
	}

	public RJCVSLDEVBoundary getLDEVID() {
		return LDEVID;
	}

	public void clrLDEVID(int CU, int LPR, int EMU) {
		// A CU of -1 means there is no CU to clear.
		if ((CU != -1) && (setLDEVNO != null)) {
			setLDEVNO[CU][LPR][EMU] = false;

			//LDEVID境界クラス
			RJCVSLDEVBoundary LDEVID = getLDEVID();
			RJCVSLDEVID EMUGRP = LDEVID.getLDEVID(CU, LPR, EMU);

			//境界ID取得
			int iBoundary = LDEVID.getboundaryID(EMU);
			boolean boundaryFlg = false;
			// Scans 32 EMU slots from the group's boundary ID; when none of them is still set, the
			// whole emulation group is cleared.
			for (int i = iBoundary; i < (iBoundary + 32); i++) {
				if (setLDEVNO[CU][LPR][i]) {
					boundaryFlg = true;
				}
			}
			if (boundaryFlg == false) {
				//EMUGRPを初期化
				EMUGRP.clrByEmuGrp();
			}
		}

	}

	public void setLDEVNo(boolean[][][] setLDEVNO) {
		this.setLDEVNO = setLDEVNO;
	}
}
