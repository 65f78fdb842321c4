package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The consistency groups, read or to set. iCtgNum is the older record form.
 */
public class MRCFctgInf implements Serializable {

	public short sKind;
	public short sFunc;
	public short sCtgNum;
	public MRCFctgDetail[] ctgDetail;
	public int iCtgNum;

	public void setKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}

	public void setCtgNum(short sCtgNum) {
		this.sCtgNum = sCtgNum;
	}

	public void setCtgDetail(MRCFctgDetail[] ctgDetail) {
		this.ctgDetail = ctgDetail;
	}
}
