/*
 * SLPR combo item whose value is the SLPR number as an Integer. The name is only used for display.
 */
package lanvivan.client.baseinfo.com;

import lanvivan.client.com.RJcElement;

/**
 * SLPRコンボボックス項目
 * 無効な項目はSLPRを限定しない(全SLPR)ことを表す。
 */
public class RJBaseInfoItemSLPR extends RJBaseInfoItem {

	/** SLPR名 */
	private String	slprName;

	public RJBaseInfoItemSLPR(Integer slprNo, String name) {
		super(slprNo);
		slprName = name;
	}

	/** SLPR番号から名前を求めて生成する */
	public RJBaseInfoItemSLPR(int slprNo, RJBaseInfoDataSupplier supplier) {
		// The name is looked up from the number through the supplier's LPR controller.
		this(new Integer(slprNo), supplier.getLPRControler().getSLPRNoToName(slprNo));
	}

	/** SLPR番号(無効な項目は SLPR_ALL) */
	public int getSlpr() {
		// A valid item always holds an Integer, so the cast is safe for items built by these
		// constructors.
		return isValidity() ? ((Integer)value).intValue() : RJBaseInfoDef.SLPR_ALL;
	}

	public String getSlprName() {
		return slprName;
	}

	public String toString() {
		String ret = super.toString();
		if (isValidity()) {
			// Valid items show both the number and the name. The invalid item keeps the "please
			// select" text.
			ret = RJcElement.toClprString((Integer)value, slprName);
		}
		return ret;
	}
}
