package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.serverux.data.HIHsmDKPCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRCompositionInfo;

/**
 * DKAエレメント
 */
public class RJHihPhDkaElement
extends RJHihElement
{
	/**
	 * クラスタ番号
	 */
	private int clusterNo;
	/**
	 * DKA番号
	 */
	private int dkaNo;
	/**
	 * DKP構成情報
	 * <p>HDD-DKP情報</p>
	 */
	private HIHsmDKPCompositionInfo dkps;
	/**
	 * DRR構成情報
	 */
	private HIHsmDRRCompositionInfo drrs;
	/**
	 * コンストラクタ。
	 * @param clusterNo  クラスタ番号
	 * @param dkaNo      DKA番号
	 * @param name       DKA名
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhDkaElement(int clusterNo, int dkaNo, String name,
					   RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// The name is the display string, and the numbers that identify the unit are kept
		// separately.
		super(name, supplier, treePanel);
		
		this.clusterNo = clusterNo;
		this.dkaNo = dkaNo;
	}
	/**
	 * コンストラクタ。
	 * @param name       表示文字列
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhDkaElement(String name,
					   RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// With this constructor, clusterNo and dkaNo stay 0.
		super(name, supplier, treePanel);
	}
	/**
	 * クラスタ番号を返す。
	 * @return クラスタ番号
	 */
	public int getClusterNo()
	{
		return clusterNo;
	}
	/**
	 * DKA番号を返す。
	 * @return DKA番号
	 */
	public int getDkaNo()
	{
		return dkaNo;
	}
    
}
