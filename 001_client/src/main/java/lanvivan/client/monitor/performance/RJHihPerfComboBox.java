/*
 * Statistics combo box that only sets the shared normal font and a 100 by 24 pixel preferred size.
 */
package lanvivan.client.monitor.performance;

import java.awt.Dimension;

import lanvivan.client.com.RJcConst;
import lanvivan.client.monitor.com.RJHihExComboBox;

/**
 * 統計情報用コンボボックス.<br>
 */
public class RJHihPerfComboBox extends RJHihExComboBox{
	/**
	 * デフォルトコンストラクタ.
	 */
	public RJHihPerfComboBox(){
		super();
		this.setFont(RJcConst.normalFont);
		this.setPreferredSize(new Dimension(100,24));
	}
}
