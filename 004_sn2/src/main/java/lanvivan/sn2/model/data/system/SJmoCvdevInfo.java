package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoCvdevInfo<br>
 * <p>
 * Description: SAN2 MODEL number of CVDEVs: the most that can be set and those in use.<br>
 */
public class SJmoCvdevInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = -2017425393310865922L;

	private int iMaxCvdevCnt = -1;

	private int iUsedCvdevCnt = -1;

	public SJmoCvdevInfo() {
		super();
	}

	public int getIMaxCvdevCnt() {
		return iMaxCvdevCnt;
	}

	public void setIMaxCvdevCnt(int iMaxCvdevCnt) {
		this.iMaxCvdevCnt = iMaxCvdevCnt;
	}

	public int getIUsedCvdevCnt() {
		return iUsedCvdevCnt;
	}

	public void setIUsedCvdevCnt(int iUsedCvdevCnt) {
		this.iUsedCvdevCnt = iUsedCvdevCnt;
	}
}
