package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;

/**
 * CHAのキャッシュエレメント
 */
public class RJHihPhCswCacheElement
extends RJHihPhPathElement
{
	/**
	 * コンストラクタ。
	 * @param clusterNo  クラスタ番号
	 * @param chaNo      CHA番号
	 * @param name       CHA名
	 * @param sequenceNo シーケンス番号
	 * @param cswNo      CSW番号
	 * @param cswName    CSW名
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhCswCacheElement(int clusterNo, int chaNo, String name, int sequenceNo, 
											int cswNo, String cswName,
							  			RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// The cache element takes the CHA number in the position the path element uses for its
		// parent unit.
		super(clusterNo, chaNo, name, sequenceNo, cswNo, cswName, supplier, treePanel);
		
	}
	/**
	 * コンストラクタ。
	 * @param name       表示文字列
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhCswCacheElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// This constructor takes only a display string and sets no numbers.
		super(name, supplier, treePanel);
	}
	/**
	 * エレメントタイプを取得する。
	 * @return エレメントタイプ
	 */
	public int getElementType()
	{
		// Element type 5 marks this as a CHA cache path, separate from the other path types.
		return 5;
	}
    
}
