/*
 * Draws the WWN performance chart with WWN-specific axis captions and Y axis scale choices. The
 * constructor loads the scale values into the given combo box. drawScale recomputes both captions
 * before the base class draws, and the title getters return those cached captions.
 * setMonitoringRate maps a selector index to the IOPS or 100KB rate.
 */
package lanvivan.client.monitor.performance.wwn;

import java.text.MessageFormat;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.performance.RJHihPerfChartAxisComboBox;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;

/**
 * モニタ画面用のチャートパネル(グラフ)<br>
 */
public class RJHihWwChartPanel extends RJHihPerfChartPanel implements RJHihDef {
	/**
	 * Y軸値用コンボボックスの値アイテム.<br>
	 */
	private static final Integer [] AxisItems = {
		new Integer(  10),
		new Integer(  20),
		new Integer(  50),
		new Integer( 100),
		new Integer( 200),
		new Integer( 500),
		new Integer(1000),
		new Integer(2000),
		new Integer(5000),
		new Integer(10000),
		new Integer(20000),
		new Integer(50000),
		new Integer(100000)
	};
	/**
	 * Ｘ軸用の文字列.<br>
	 */
	private String axisXTitle = null;
	
	/**
	 * Ｙ軸用の文字列.<br>
	 */
	private String axisYTitle = null;

	//------------------------------------------------------------------------------
	/**
	 * コンストラクタ:初期化を行います。<br>
	 *
	 * @param axisComboEx  Ｙ軸値用コンボボックス
	 */
	//------------------------------------------------------------------------------
	public RJHihWwChartPanel(RJHihPerfChartAxisComboBox axisComboEx) {
		// The combo is passed to the base class even when null; items are loaded only when it
		// exists.
		super.setAxisYComboBox(axisComboEx);
		if (axisComboEx != null) {
			axisComboEx.setItems(AxisItems, this);
			// There are 13 scale values but only 11 visible rows, so the list scrolls for the last
			// two.
			axisComboEx.setMaximumRowCount(11);
		}
	}

	//------------------------------------------------------------------------------
	/**
	 * メモリ入っている初期データを挿入します。<br>
	 *
	 * @param supplier データプロバイダ
	 */
	//------------------------------------------------------------------------------
	public void init(RJHihDataSupplier supplier) {
		super.init(supplier);
	}

	//------------------------------------------------------------------------------
	/**
	 * 目盛りを再描画します。<br>
	 *
	 * @param chartdata  表示データ
	 */
	//------------------------------------------------------------------------------
	public void drawScale(RJHihChartData chartdata) {

		// The titles are built before super.drawScale, so the getters below return captions for
		// the current rate and interval.
		this.axisXTitle = this.createXAxisTitle();
		this.axisYTitle = this.createYAxisTitle();

		super.drawScale(chartdata);
	}
	
	/**
	 * Y軸値用文字列の作成を行います。<br>
	 * @return 設定するY軸値用文字列
	 */
	private String createYAxisTitle() {
		String key = null;
		// The IOPS rate uses the I/O caption key and the 100KB rate uses the MB key.
		if(nSelectedRate == CHART_RATE_IOPS){
			key = "WWN/AXISSCALELABEL_IO";			
		}
		else if(nSelectedRate == CHART_RATE_100KB){
			key = "WWN/AXISSCALELABEL_MB";
		}
		return RJcGuide.text(key);
	}

	/**
	 * Ｘ軸値用文字列の作成を行います。<br>
	 * @return 設定するX軸値用文字列
	 */
	private String createXAxisTitle() {
		// The interval is passed as a String, so MessageFormat inserts it as written; e.g. 1000
		// gives "1000" rather than the grouped "1,000" that a numeric argument would get.
		return new MessageFormat(RJcGuide.text("WWN/AXISXLABEL")).format(new String[]{ String.valueOf(this.supplier.getMonitoringInfo().getIntervalTime())});
	}
	
	protected String getXAxisTitle(RJHihChartData chartdata){
		return this.axisXTitle;
	}
	protected String getYAxisTitle(RJHihChartData chartdata){
		return this.axisYTitle;
	}
	
	public void setMonitoringRate(int selectIndex)
	{
		int rate;
		// Index 0 selects IOPS; any other index, including negatives, selects 100KB.
		if(selectIndex==0)
			rate = RJHihPerfChartPanel.CHART_RATE_IOPS;
		else 
			rate = RJHihPerfChartPanel.CHART_RATE_100KB;
		super.setSelectedRate(rate);
	}

}
