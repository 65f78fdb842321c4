/*
 * Common parent of the monitor panels: keeps the data supplier given at construction for
 * subclasses, sets the shared normal font, and holds a title that starts as null.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcPanel;

/**
 * ［概要］<br>
 * 監視GUIのパネルの共通の親クラス<br>
 */

public class RJHihPanel extends RJcPanel implements RJHihDef
{
	protected RJHihDataSupplier supplier;
	private String title=null;
	/**
	 *	コンストラクタ
	 */
	public RJHihPanel()
	{
		this(null);
	}

	/**
	 *	コンストラクタ
	 *	@param supplier		データサプライヤを渡します
	 */
	public RJHihPanel(RJHihDataSupplier supplier)
	{
		super(null);

		this.supplier = supplier;

		setFont(RJcConst.normalFont);
	}
	public String getTitle()
	{
		return this.title;
	}
	public void setTitle(String in)
	{
		this.title=in;
	}
}
