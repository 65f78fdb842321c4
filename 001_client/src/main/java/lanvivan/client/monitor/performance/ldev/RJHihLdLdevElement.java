/*
 * Holds one LDEV row of the performance table. Its identity comes from the base element, and
 * collectUseRate copies eight totals for it out of a MonitorInfoCollection into Long fields. The
 * getters hand these values to the table model. Each call first nulls every value, so a null
 * collection, or one with no entry for this LDEV, leaves the row empty rather than stale. The
 * selection icon backs the row's SEL entry, and getIcon prefers a fixed table icon over the base
 * icon.
 */
package lanvivan.client.monitor.performance.ldev;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.serverux.data.LDEVMonitorLDEVAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihLdLdevElement
	extends RJHihLdevElement
	implements RJHihContainSel
{
	
	/** 先頭の列のフラグ */
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	/** 各性能値 */
	private Long nIORate = null;
	private Long nRead = null;
	private Long nWrite = null;
	private Long nReadHit = null;
	private Long nWriteHit = null;
	private Long nBackTrans = null;
	private Long nTransRate = null;
	private Long nResponse = null;

	/**
	 * @param ldevInfo
	 */
	public RJHihLdLdevElement(
		RJiLDEVInfoDetail3 ldevInfo, 
		RJHihDataSupplier supplier, 
		RJcTreePanel tree) 
	{
		// 初期化パラメータ
		super(ldevInfo, supplier, tree);
		
		// 詳細情報の取得
		initDetail(ldevInfo);
	}
	
	/**
	 * Unlike the detail constructor, this one skips initDetail and passes only the LDKC, CU and
	 * LDEV numbers to the base.
	 */
	public RJHihLdLdevElement(
		int ldkc, 
		int cu, 
		int ldev, 
		RJHihDataSupplier supplier, 
		RJcTreePanel tree)
	{
		super(ldkc, cu, ldev, supplier, tree);
	}

	/**
	 * 指定された性能情報を個々のパラメータにセットする。
	 */
	public void collectUseRate(MonitorInfoCollection infoList) {
		// パラメータをクリアする
		nIORate = null;
		nRead = null;
		nWrite = null;
		nReadHit = null;
		nWriteHit = null;
		nBackTrans = null;
		nTransRate = null;
		nResponse = null;
		
		// List＝＞nullならばなにもせず。パラメータはクリアした状態を保つ
		if (infoList != null) {
			LDEVMonitorLDEVAbility ldevAb = new LDEVMonitorLDEVAbility();
			// 自身の性能情報を取り出す。
			ldevAb.setLdkc(getLDKC());
			ldevAb.setCu(getCU());
			ldevAb.setLdev(getLDEV());
			// Looks up this LDEV with a probe that sets only LDKC, CU and LDEV. A miss (-1) leaves
			// all eight values null and monTarget unchanged.
			int ii = infoList.indexOf(ldevAb);
			if (ii >= 0) {
				ldevAb = (LDEVMonitorLDEVAbility)infoList.get(ii);

				// 各性能項目情報を取得
				// getTotal～ は集計対象項目の集計値として取得
				nIORate = newLong(ldevAb.getTotalIOPerS());
				// Decided from the same total I/O value just read, and only when a matching entry
				// exists.
				setMonTarget(ldevAb);
				nRead = newLong(ldevAb.getTotalReadIOPerS());
				nWrite = newLong(ldevAb.getTotalWriteIOPerS());
				nReadHit = newLong(ldevAb.getTotalReadHit());
				nWriteHit = newLong(ldevAb.getTotalWriteHit());
				nBackTrans = newLong(ldevAb.getTotalDataTransCtoD());
				nTransRate = newLong(ldevAb.getTotalTransRate());
				nResponse = newLong(ldevAb.getTotalResponseTime());
			}
		}
	}
	
	private void setMonTarget(LDEVMonitorLDEVAbility ma_) {
		
		// -5 はモニタ対象外を表す
		if (ma_.getTotalIOPerS() == -5L) {
			monTarget = false;
		}else{
			monTarget = true;
		}
	}

	/**
	 * @return selection を戻します。
	 */
	public RJHihBoolIcon getSelection() {
		return selection;
	}
	/**
	 * @param boolselection selection を設定。
	 */
	public void setSelection(boolean boolselection) {
		this.selection.setValue(boolselection);
	}
	/**
	 * @return nBackTrans を戻します。
	 */
	public Long getBackTrans() {
		return nBackTrans;
	}
	/**
	 * @return nIORate を戻します。
	 */
	public Long getIORate() {
		return nIORate;
	}
	/**
	 * @return nRead を戻します。
	 */
	public Long getRead() {
		return nRead;
	}
	/**
	 * @return nReadHit を戻します。
	 */
	public Long getReadHit() {
		return nReadHit;
	}
	/**
	 * @return nResponse を戻します。
	 */
	public Long getResponse() {
		return nResponse;
	}
	/**
	 * @return nTransRate を戻します。
	 */
	public Long getTransRate() {
		return nTransRate;
	}
	/**
	 * @return nWrite を戻します。
	 */
	public Long getWrite() {
		return nWrite;
	}
	/**
	 * @return nWriteHit を戻します。
	 */
	public Long getWriteHit() {
		return nWriteHit;
	}
	
	public Icon getIcon(boolean isAbno) {
		// ＜アイコンの切替処理＞
		
		Icon icon = RJHihIconTableP.getIcon(10);
		// Falls back to the base icon, which depends on isAbno, only when the icon table has
		// nothing at index 10.
		if (icon == null) {
			icon = super.getIcon(isAbno);
		}
		
		return icon;		
	}
}
