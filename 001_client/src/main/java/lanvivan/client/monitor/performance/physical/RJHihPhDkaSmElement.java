package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;

/**
 * DKAのSMエレメント
 */
public class RJHihPhDkaSmElement
extends RJHihPhPathElement
{
	/**
	 * コンストラクタ。
	 * @param clusterNo  クラスタ番号
	 * @param dkaNo      DKA番号
	 * @param name       DKA名
	 * @param sequenceNo シーケンス番号
	 * @param smNo       SM番号
	 * @param smName     SM名
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhDkaSmElement(int clusterNo, int dkaNo, String name, int sequenceNo, 
											int smNo, String smName,
							  			RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		// The SM number and name fill the sub-unit slots of the path element.
		super(clusterNo, dkaNo, name, sequenceNo, smNo, smName, supplier, treePanel);
		
	}
	/**
	 * コンストラクタ。
	 * @param name       表示文字列
	 * @param supplier   データ提供用
	 * @param treePanel  ツリーパネル
	 */
	public RJHihPhDkaSmElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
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
		// Element type 4 marks this as a DKA SM path.
		return 4;
	}
    
}
