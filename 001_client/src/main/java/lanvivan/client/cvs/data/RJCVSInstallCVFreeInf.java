/*
 * Tracks one free area's start LBA, its free size and a running position offset. Two free sizes
 * are kept: addFreeLBA and delFreeLBA change both, while setLFreeLBA and setLFreeMAXLBA each set
 * only one. bLastFlg decides which of the two the getters report.
 */
package lanvivan.client.cvs.data;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;

/**
 * VDEV(Free)情報を格納しているクラス
 */
public class RJCVSInstallCVFreeInf implements RJCVSMacro {

	private long iStartLBA = 0;
	private long lFreeLBA = 0;			//現在のVDEVのFree容量

	private long lFreeMAXLBA;			//メモリ編集用FREE容量(すべて現在のVDEVのFree容量が入る)
	private boolean bLastFlg;			//メモリ編集用最終フラグ

	private long lPositionLBA = 0;

	/**
	 * デフォルトコンストラクター
	 *
	 */
	public RJCVSInstallCVFreeInf() {
		lFreeMAXLBA = 0;
		bLastFlg = false;
	}

	public long getIStartLBA() {
		return iStartLBA;
	}
	public void setIStartLBA(long pLStartLBA) {
		iStartLBA = pLStartLBA;
	}
	public long getLFreeLBA() {
		long lFree = lFreeLBA;
		if (bLastFlg == true) {
			lFree = lFreeMAXLBA;
		}

		return lFree;
	}

	/**
	 * 割り当てキャパシティを引いた最大容量を出力する
	 * @param ifb4 FB4番号
	 * @param ipg PG番号
	 * @param iTotal 1のとき最終フラグに応じた最大容量を使用する
	 * @return Freeサイズ（adjust用）
	 */
	public long getLFreeLBA_TOTAL(int ifb4, int ipg, int iTotal) {

		// Returns lFreeLBA unless the last flag is set and iTotal is 1. In that case OPEN-V
		// emulation takes element 2 of RJCVSComUty.getCapacity, applied to lFreeMAXLBA in the unit
		// named by CVS/CAPUNITCMBBLK, and any other emulation takes lFreeMAXLBA as it is.
		long lFree = lFreeLBA;
		if (bLastFlg == true) {
			if (iTotal == 1) {
				String sEmu = RJCVSComUty.getEmu(ifb4);
				if (sEmu.equals("OPEN-V")) {
					long[] lValues = RJCVSComUty.getCapacity(lFreeMAXLBA, RJcGuide.text("CVS/CAPUNITCMBBLK"), ifb4, ipg);
					lFree = lValues[2];
				}
				else {
					lFree = lFreeMAXLBA;
				}
			}
			else {
				lFree = lFreeLBA;
			}
		}

		return lFree;
	}

	public void setLFreeLBA(long pLFreeLBA) {
		lFreeLBA = pLFreeLBA;
	}

	/**
	 * Example: with free 500 and maximum 800, adding 100 gives 600 and 900.
	 */
	public void addFreeLBA(long pLLBA) {
		lFreeLBA = lFreeLBA + pLLBA;
		lFreeMAXLBA = lFreeMAXLBA + pLLBA;
	}

	public void delFreeLBA(long pLLBA) {
		lFreeLBA = lFreeLBA - pLLBA;
		lFreeMAXLBA = lFreeMAXLBA - pLLBA;
	}

	/**
	 * Example: with start 1000, two calls of addLPositionLBA(200) give 1400.
	 */
	public long getPosition() {
		return iStartLBA + lPositionLBA;
	}
	public void addLPositionLBA(long pLLBA) {
		lPositionLBA = lPositionLBA + pLLBA;
	}

	public long getLFreeMAXLBA() {
		return lFreeMAXLBA;
	}
	public void setLFreeMAXLBA(long pLFreeMAXLBA) {
		lFreeMAXLBA = pLFreeMAXLBA;
	}
	public boolean isBLastFlg() {
		return bLastFlg;
	}
	public void setBLastFlg(boolean pBLastFlg) {
		bLastFlg = pBLastFlg;
	}

}
