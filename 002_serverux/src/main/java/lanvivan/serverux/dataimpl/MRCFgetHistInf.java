package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The local replication history per program product (SI, FC, QS, TI), each with the time of its
 * last change. histStatus is the older record form.
 */
public class MRCFgetHistInf implements Serializable {

	public String szHistTime;
	public String szFcHistTime;
	public String szQsHistTime;
	public String szTiHistTime;
	public int iSiHistNum;
	public int iFcHistNum;
	public int iQsHistNum;
	public int iTiHistNum;
	public MRCFgetHistStatus[] siHist;
	public MRCFgetHistStatus[] fcHist;
	public MRCFgetHistStatus[] qsHist;
	public MRCFgetHistStatus[] tiHist;
	public MRCFgetHistStatus[] histStatus;

	public int getISiHistNum() {
		return iSiHistNum;
	}

	public int getIFcHistNum() {
		return iFcHistNum;
	}

	public int getIQsHistNum() {
		return iQsHistNum;
	}

	public int getITiHistNum() {
		return iTiHistNum;
	}

	public MRCFgetHistStatus[] getQsHist() {
		return qsHist;
	}

	public MRCFgetHistStatus[] getTiHist() {
		return tiHist;
	}
}
