/*
 * Holds one PG's FB4, PG and VDEV numbers and the capacity used for the application, and collects
 * RJCVSApplyLDEVInfo entries that are added one at a time. getInstallCVData picks out the entries
 * whose free start LBA matches a given value, and the ENC flag stays 0 until setEncflg changes it.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;

/**
 * PG情報を納めるクラス<BR>
 */
public class RJCVSApplyPGInfo implements RJCVSMacro {

	//各種変数宣言
	private int iFB4;
	private int iPG;
	private int iVDEV;
	private int iApplyData;				//申請に使用するキャパシティ

	/**
	 * Raw list in which every element must be an RJCVSApplyLDEVInfo, because getInstallCVData
	 * casts each one.
	 */
	private ArrayList LDEVData;
	private int iEncfig = 0;

	public RJCVSApplyPGInfo(int iFB4, int iPG, int iVDEV, int iApplyData) {
		this.iFB4 = iFB4;
		this.iPG = iPG;
		this.iVDEV = iVDEV;
		this.iApplyData = iApplyData;

		LDEVData = new ArrayList();
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getIVDEV() {
		return iVDEV;
	}

	/**
	 * Appends rather than replaces, so two calls keep both entries, duplicates included.
	 */
	public void setLDEVData(RJCVSApplyLDEVInfo oLDEVApplyInfo) {
		LDEVData.add(oLDEVApplyInfo);
	}

	/**
	 * Returns the internal list itself, so changes made by the caller show up here.
	 */
	public ArrayList getLDEVData() {
		return LDEVData;
	}

	/**
	 * VDEV名の取得メソッド<BR>
	 * @return String	VDEV名
	 */
	public String getVDEVName() {
		return RJCVSComUty.getVDEVName(iFB4, iPG, iVDEV);
	}

	public int getIApplyData() {
		return iApplyData;
	}

	/**
	 * インストール可能VD情報を取得するメソッド
	 * @param pLFreeStartLBA 開始LBA
	 * @return ArrayList 開始LBAが一致するLDEVデータ
	 *
	 */
	public ArrayList getInstallCVData(long pLFreeStartLBA) {

		// A new list is built on each call and is empty when no entry matches.
		ArrayList list = new ArrayList();

		for (int ii = 0; ii < LDEVData.size(); ii++) {

			RJCVSApplyLDEVInfo oLDEVApplyInfo = (RJCVSApplyLDEVInfo) LDEVData.get(ii);
			if (oLDEVApplyInfo.getLFreeStartLBA() == pLFreeStartLBA) {
				list.add(oLDEVApplyInfo);
			}
		}

		return list;
	}

	/**
	 * ENCFlgの取得メソッド
	 * @return ENCFlg
	 *
	 */
	public int getEncflg() {
		return iEncfig;
	}

	/**
	 * ENCFlgのセットメソッド
	 * @param iEncfig
	 *
	 */
	public void setEncflg(int iEncfig){
		this.iEncfig=iEncfig;
	}

}
