/*
 * Table element that holds a detail object and the supplier. The SLPR number and name stay null
 * here, for subclasses to fill in.
 */
package lanvivan.client.baseinfo.com;

import lanvivan.client.com.RJcElement;

/**
 * 基本情報の表に表示する要素
 * 所属するSLPRの番号と名前を持つ。
 */
public class RJBaseInfoElement extends RJcElement implements RJBaseInfoDef {

	/** 要素の詳細情報 */
	protected Object					detail;
	/** データサプライヤ */
	protected RJBaseInfoDataSupplier	supplier;
	/** SLPR番号 */
	protected Integer					slprNo = null;
	/** SLPR名 */
	protected String					slprName = null;

	public RJBaseInfoElement(Object detail, RJBaseInfoDataSupplier supplier) {
		// The display name starts empty, and subclasses set it.
		super("");
		this.detail = detail;
		this.supplier = supplier;
	}

	public Object getDetail() {
		return detail;
	}

	public Integer getSlprNo() {
		return slprNo;
	}

	public String getSlprName() {
		return slprName;
	}

	/** SLPR番号(未設定は SLPR_ALL) */
	public int getSlpr() {
		// An element without an SLPR reports SLPR_ALL (-1), so any filter on a specific SLPR
		// removes it.
		return (slprNo == null) ? SLPR_ALL : slprNo.intValue();
	}
}
