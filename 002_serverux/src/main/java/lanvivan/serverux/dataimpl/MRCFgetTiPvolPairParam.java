package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The primary volumes whose Thin Image pairs are asked for.
 */
public class MRCFgetTiPvolPairParam implements Serializable {

	public int pvolNum;
	public RJiLDEVIndex[] pvolList;

	public void setPvolNum(int pvolNum) {
		this.pvolNum = pvolNum;
	}

	public void setPvolList(RJiLDEVIndex[] pvolList) {
		this.pvolList = pvolList;
	}
}
