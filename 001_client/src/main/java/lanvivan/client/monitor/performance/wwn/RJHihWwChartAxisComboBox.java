/*
 * Y axis selector for the WWN chart; it adds nothing to the base combo box, and RJHihWwChartPanel
 * fills in its values.
 */
package lanvivan.client.monitor.performance.wwn;

import lanvivan.client.monitor.performance.RJHihPerfChartAxisComboBox;

/**
 * WWNの方のＹ軸コンボボックス<br>
 */
public class RJHihWwChartAxisComboBox extends RJHihPerfChartAxisComboBox {

	//Ｙ軸コンボボックスのコンストラクタ
	//------------------------------------------------------------------------------
	public RJHihWwChartAxisComboBox() {
		super();
	}

}
