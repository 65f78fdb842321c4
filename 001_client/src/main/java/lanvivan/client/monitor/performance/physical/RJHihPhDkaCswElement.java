package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;

/**
 * DKAのCSWエレメント
 */
public class RJHihPhDkaCswElement
extends RJHihPhPathElement
{
	/**
	 * コンストラクタ。
	 * @param clusterNo  クラスタ番号
	 * @param dkaNo      DKA番号
	 * @param name       DKA名
	 * @param sequenceNo シーケンス番号
	 * @param cswNo      CSW番号
	 * @param cswName    CSW名
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhDkaCswElement(int clusterNo, int dkaNo, String name, int sequenceNo, 
										int cswNo, String cswName,
						  			RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// The DKA number is passed in the position the path element uses for its parent unit
		// number.
		super(clusterNo, dkaNo, name, sequenceNo, cswNo, cswName, supplier, treePanel);
		
	}
	/**
	 * コンストラクタ。
	 * @param name       表示文字列
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhDkaCswElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// Numbers keep their defaults when only a display string is given.
		super(name, supplier, treePanel);
	}
	/**
	 * エレメントタイプを取得する。
	 * @return エレメントタイプ
	 */
	public int getElementType()
	{
		// Element type 2 marks this as a DKA CSW path.
		return 2;
	}
	
}
