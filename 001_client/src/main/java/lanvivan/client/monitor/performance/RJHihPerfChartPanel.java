/*
 * Performance chart that remembers the last drawn data so the Y-axis scale can be changed
 * afterwards. The axis combo reports a selected index, which becomes nChartMax and indexes
 * defaultYAxisTable to give the Y maximum. The stored data is then drawn again with the new scale.
 */
package lanvivan.client.monitor.performance;

import java.util.Enumeration;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihElement;

/**
 * Chart コンポーネント.<br>
 * <br>
 */
public class RJHihPerfChartPanel extends RJHihChartPanel{

	public static int CHART_RATE_IOPS = 0;
    public static int CHART_RATE_100KB = 1;          // 100KB
    public static int CHART_RATE_MB = 2;             // MB

	private RJHihPerfChartAxisComboBox axisYComboBox=null;

	protected int nSelectedRate = 0;
	protected RJHihChartData m_drawedchartData = null;

	protected int nChartMax = 0;
	/**
	 * Y maxima by combo index 0 to 12; for example, index 3 gives 100 and index 12 gives 100000.
	 * An index outside that range makes getYAxisMax throw ArrayIndexOutOfBoundsException.
	 */
	protected Integer[] defaultYAxisTable = {
		new Integer(10),
		new Integer(20),
		new Integer(50),
		new Integer(100),
		new Integer(200),
		new Integer(500),
		new Integer(1000),
		new Integer(2000),
		new Integer(5000),
		new Integer(10000),
		new Integer(20000),
		new Integer(50000),
		new Integer(100000)
	};

    private static final int YAXIS_MAX = 0;

	protected int selectedRowCount = 0;	// グラフ描画アイテム数(チャート凡例色数)

    public void drawChart(RJHihChartData newData){
    	m_drawedchartData = newData;
    	super.drawChart(newData);
    }

    public void clearChart(){
    	m_drawedchartData = null;
    	super.clearChart();
	}

    /**
     * Y座標MAX値を取得する.
     */
    protected double getYAxisMax(){
		return defaultYAxisTable[nChartMax].intValue();
    }

    /**
     * 選択状況Rateの選択.
     */
    public void setSelectedRate(int aSelectedRate){
    	nSelectedRate = aSelectedRate;
    }

    /**
     * 描画状態のクリア.
     */
    public void ClearDrawedChartData(){
    	// Forgets the data without clearing the display, so later axis changes no longer redraw
    	// it.
    	m_drawedchartData = null;
    }

    /**
     * Y座標値Axis.
     * @return RJHihPerfChartAxisComboBox
     */
	public RJHihPerfChartAxisComboBox getAxisYComboBox() {
		return axisYComboBox;
	}
	/**
	 * Y座標値Axis.
	 * @param box RJHihPerfChartAxisComboBox
	 */
	public void setAxisYComboBox(RJHihPerfChartAxisComboBox box) {
		axisYComboBox = box;
	}
	/**
	 * Y軸最大値変更イベント.
	 * @param max int
	 */
	public void axisComboItemChanged(int max) {
		// -1 means no selection and leaves the scale unchanged.
		if (max != -1) {
			nChartMax = max;
			if (m_drawedchartData != null){
				super.drawScale(m_drawedchartData);
				super.drawChart(m_drawedchartData);
			}
		}
	}

	/**
	 * Returns the name of the first row whose element is selected and has a non-null name, or an
	 * empty string. Each entry's ELM value must be both an RJHihElement and an RJHihContainSel, or
	 * the cast fails.
	 */
	protected String getSelectedName(RJaTableDataModel model){
		String chartTitle = "";
		for(Enumeration e = model.elements(); e.hasMoreElements(); ){
			RJHihElement selectedce = (RJHihElement)((RJaDataModelEntry)
					e.nextElement()).get("ELM");
			if(((RJHihContainSel)selectedce).getSelection().booleanValue()){
				String name = selectedce.getName();
				if( name != null ) {
					chartTitle = name;
					break;
				}
			}
		}
		return chartTitle;
	}

	public void setSelectedRowCount(int count) {
		selectedRowCount = count;
	}
}
