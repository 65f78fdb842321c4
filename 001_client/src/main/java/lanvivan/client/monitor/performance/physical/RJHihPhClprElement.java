package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.data.HIHsmPhysicalCacheUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * CLPR画面のエレメントクラス
 */
public class RJHihPhClprElement
extends RJHihElement
implements RJHihContainSel
{
	/**
     * チェック状態。
     */
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);
	/**
	 * CLPR番号
	 */
	private int clprNo;
	
	/**
	 * CLPR名
	 */
	private String clprName;
	
	/**
	 * モニタ期間
	 */
	private RJHihTimePair term = null;
	/**
	 * 平均使用率
	 */
	private Integer useRateAverage = null;
	/**
	 * 最大使用率
	 */
	private Integer useRateMaximum = null;
	
	/**
	 * ライト・ペンディング平均使用率
	 */
	private Integer writePendingAverage = null;
	/**
	 * ライト・ペンディング最大使用率
	 */
	private Integer writePendingMaximum = null;

	
	/**
	 * コンストラクタ。
	 * @param clprNo      CLPR番号
	 * @param clprName    CLPR名
	 * @param supplier 	データ提供用
	 * @param treePanel ツリーパネル
	 */
	public RJHihPhClprElement(int clprNo, String clprName, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// The display string joins number and name, while identity, hashing and order use only
		// clprNo.
		super(RJHihElement.toClprString(new Integer(clprNo), clprName),
				supplier, treePanel);
		
		this.clprNo = clprNo;
		this.clprName = clprName;
	}
	
	/**
	 * CLPRの使用率コレクションから該当の一件を取り出す。
	 * @param obj「MonitorInfoCollection」CLPRの使用率コレクション
	 * @param pos 「int」項目位置
	 */
	public void collectUseRate(MonitorInfoCollection obj, int pos)
	{
		// All four values are cleared first, so a null collection leaves every column empty and no
		// stale values remain.
		useRateAverage = null;
		useRateMaximum = null;
		writePendingAverage = null;
		writePendingMaximum = null;
		
		if(obj != null){
			HIHsmUseRateBase ugJob = (HIHsmUseRateBase)(obj.get(pos));
			
			// Write-pending values come from any use-rate record.
			writePendingAverage = newInteger(ugJob.getTotalAverage());
			writePendingMaximum = newInteger(ugJob.getTotalMax());

			// Only a physical cache record carries cache use, so with any other record AVE and MAX
			// stay null.
			if(ugJob instanceof HIHsmPhysicalCacheUseRate){
				useRateAverage = newInteger(((HIHsmPhysicalCacheUseRate)ugJob).getTotalCacheAverage());
				useRateMaximum = newInteger(((HIHsmPhysicalCacheUseRate)ugJob).getTotalCacheMax());
			}
			
		}

	}
	/**
     * 同一か判定する。
     * @param element  同一を調べたいエレメント
     * @return true:同一 false:異なる
     */
	public boolean equals(Object element)
	{
		boolean rc = false;
		if(element instanceof RJHihPhClprElement){
			// Two elements with the same number are equal even when their names differ.
			if(this.clprNo == ((RJHihPhClprElement)element).getClprNo()){
				rc = true;
			}
		}
		return rc;
	}
	/**
     * ハッシュコードを返す。
     * @return ハッシュコード
     */
	public int hashCode()
	{
		// Hash on clprNo to stay consistent with equals.
		return clprNo;
	}
	/**
     * 比較する。
     * @param o 比較したいオブジェクト
     * @return ０：等しい 負：このオブジェクトは引数より小さい 正：このオブジェクトは引数より大きい
     */
	public int compareTo(Object o)
	{
		int rc = 0;
		if(o instanceof RJHihPhClprElement){
			// Subtraction orders by number and assumes the numbers are small enough that the
			// difference cannot overflow; a non-CLPR argument compares as equal.
			rc = clprNo - ((RJHihPhClprElement)o).getClprNo();
		}
		return rc;
	}
	/**
	 * チェックの状態を返す。
	 * @return チェックの状態
	 */
   public RJHihBoolIcon getSelection()
   {
   	return selection;
   }
	/**
     * チェックの状態を設定する。
     * @param value 状態
     */
	public void setSelection(boolean value)
	{
   		selection.setValue(value);
	}

    
	/**
	 * CLPR番号を返す。
	 * @return CLPR番号
	 */
	public int getClprNo()
	{
		return clprNo;
	}
	
	/**
	 * CLPR名を返す。
	 * @return CLPR名
	 */
	public String getClprName()
	{
		return clprName;
	}
	
	/**
	 * 編集用の名前を返す。
	 * @return 名前
	 */
	public String getEditingName()
	{
		return super.getEditingName();
	}
	/**
	 * 平均使用率を返す。
	 * @return 平均使用率
	 */
	public Integer getRateAverage()
	{
		return useRateAverage;
	}
	/**
	 * 最大使用率を返す。
	 * @return 最大使用率
	 */
	public Integer getRateMaximum()
	{
		return useRateMaximum;
	}
	
	/**
	 * ライト・ペンディング平均使用率を返す。
	 * @return ライト・ペンディング平均使用率
	 */
	public Integer getWritePendingAverage()
	{
		return writePendingAverage;
	}
	
	/**
	 * ライト・ペンディング最大使用率を返す。
	 * @return ライト・ペンディング最大使用率
	 */
	public Integer getWritePendingMaximum()
	{
		return writePendingMaximum;
	}
    
	
}
