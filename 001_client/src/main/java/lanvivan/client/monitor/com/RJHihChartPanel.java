/*
 * A Swing panel around a JClass chart. init stores the supplier and adds a hidden chart. drawScale
 * then replaces the chart and sets up the Y axis, whose 0 to 100 range comes from overridable
 * getYAxis hooks, and the X axis, whose positions are minutes after the first plot time. drawChart
 * finally attaches the plot model and an optional bar model to the chart made by the latest
 * drawScale, so drawScale must run first.
 */
package lanvivan.client.monitor.com;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCAxisTitle;
import com.klg.jclass.chart.JCBarChartFormat;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.chart.JCValueLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import lanvivan.client.com.RJcConst;

public class RJHihChartPanel extends JPanel implements RJHihDef {

	protected RJHihDataSupplier supplier = null;
	/**
	 * Replaced by every drawScale; all other methods work on whatever chart this field currently
	 * holds.
	 */
	protected JCChart chart = new JCChart(0);
	protected JCAxis shareY = null;
	/**
	 * One bar view instance is reused as data view 1 across redraws, so its data source is swapped
	 * rather than the view rebuilt.
	 */
	protected ChartDataView volumeView = new ChartDataView();


	protected static Color bgcolor = new Color(0xCC ,0xCC, 0xCC );
	protected static Color bg_gray = new Color(0xE5 ,0xE5, 0xE5 );
	/**
	 * One minute in milliseconds; X axis positions are whole minutes.
	 */
	public final static long MINUTE = 60000L;
	public final static int MAX_TICK = 12;//MAX_TICK×基本間隔が単位時間
	/**
	 * When more than this many ticks fit in the span, a label goes on every second tick only.
	 */
	public final static int MAX_LABEL = 6;
	/**
	 * Index 0 shows the time, 1 the date over the time, and 2 the date only; createXAxisScale
	 * picks one per label, and all use dkctz through RJHihDateFormat.
	 */
	protected RJHihDateFormat[] formats = new RJHihDateFormat[] {
			new RJHihDateFormat("'<html><font face=Monospace><small>'HH:mm'</small></font></html>'"),
			new RJHihDateFormat("'<html><font face=Monospace><small><p>'M/d'<br>'HH:mm'</p></small></font></html>'"),
			new RJHihDateFormat("'<html><font face=Monospace><small>'M/d'</small></font></html>'"),
			};
	
	public RJHihChartPanel() {
		super();
		setLayout(new BorderLayout());
	}

	/**
	 * Must run before drawScale, because createXAxisScale logs through the stored supplier.
	 */
	public void init(RJHihDataSupplier sup) {

		supplier = sup;

		chart.getChartArea().setVisible(false);
		chart.setBorder(BorderFactory.createLoweredBevelBorder());
		add(chart, BorderLayout.CENTER);
	}

	public void drawScale(RJHihChartDataCollection collection) {
		// A missing key gives null data, for which the axis titles are empty and no X labels are
		// set.
		drawScale ((RJHihChartData) collection.get( collection.getAvailKey()));

	}
	public void drawScale(RJHihChartData chartData) {

		// The old chart is removed and a hidden new one is added; createChart then shows it. The
		// axis setup that follows depends on this order, because it works on the new chart.
		this.remove(chart);
		chart = new JCChart(0);
		chart.getChartArea().setVisible(false);
        chart.setBorder(BorderFactory.createLoweredBevelBorder());
        add(chart, BorderLayout.CENTER);

        //グラフの基本設定
        chart=createChart();
		
		// Y軸の生成
		createYAxis(chartData);
		
		// X軸の生成
		createXAxis(chartData);
		
		createXAxisScale(chartData);

		chart.setBatched(true);
		chart.getChartArea().setFastAction(true);
	}
	/**
	 * グラフの基本設定を行う
	 */
public JCChart createChart() {

	// Show the chart area.
	chart.getChartArea().setVisible(true);
	chart.getChartArea().setOpaque(true);
	// Get the plotArea for the graph.
	chart.getChartArea().getPlotArea().setBackground(bgcolor);
	// Set the chart area bounding box.
	chart.getChartArea().setAxisBoundingBox(false);

	// The legend shown here is hidden again by clearChart.
	chart.getLegend().setVisible(true);
	volumeView.setChartType(9);
	((JCBarChartFormat) volumeView.getChartFormat(9)).setClusterWidth(1);
	volumeView.setVisibleInLegend(false);

	// 戻り値を設定する
	return chart;
}
	/**
	 * Y軸生成を行う
	 */
	public void createYAxis(RJHihChartData chartData) {
		
		// shareY keeps a reference to Y axis 0, the axis whose title and grid are set here.
		shareY = chart.getChartArea().getYAxis(0);
		JCAxisTitle yaxt = new JCAxisTitle(getYAxisTitle(chartData));
		yaxt.setPlacement(16);
		shareY.setTitle(yaxt);
		shareY.setGridVisible(true);
		shareY.getGridStyle().getLineStyle().setColor(bg_gray);

		// Automatic limits are turned off and the hook values are used instead; the defaults give
		// 0 to 100, with numbers and ticks every 10.
		chart.getChartArea().getYAxis(0).setMaxIsDefault(false);
		chart.getChartArea().getYAxis(0).setMax(getYAxisMax());
		chart.getChartArea().getYAxis(0).setNumSpacingIsDefault(false);
		chart.getChartArea().getYAxis(0).setNumSpacing(getYAxisNumSpacing());
		chart.getChartArea().getYAxis(0).setMinIsDefault(false);
		chart.getChartArea().getYAxis(0).setMin(getYAxisMin());
		chart.getChartArea().getYAxis(0).setTickSpacingIsDefault(false);
		chart.getChartArea().getYAxis(0).setTickSpacing(getYAxisTickSpacing());
	}
	
	protected String getYAxisTitle(RJHihChartData chartData) {
		String title="";
		if(chartData != null){
			if (chartData.getAxisYTitle() != null){
				title = chartData.getAxisYTitle();
			}
		}
		return title;
	}

	protected double getYAxisMax(){
		return 100;
	}
	protected double getYAxisMin(){
		return 0;
	}
	protected double getYAxisNumSpacing(){
		// Derived from the maximum, so a subclass that overrides only getYAxisMax still gets
		// tenths, e.g. a maximum of 500 gives 50.
		return getYAxisMax()/ 10;
	}
	
	protected double getYAxisTickSpacing(){
		return getYAxisMax() / 10;
	}
	/**
	 * X軸生成を行う
	 */
	public void createXAxis(RJHihChartData chartData) {
		
		// The X axis starts at 0, which is the first plot point; its maximum is set by the
		// RJHihChartPlotModel constructor and its value labels by createXAxisScale.
		chart.getChartArea().getXAxis(0).setGap(0);
		chart.getChartArea().getXAxis(0).setGridSpacingIsDefault(false);
		chart.getChartArea().getXAxis(0).setGridSpacing(10);
		chart.getChartArea().getXAxis(0).setTickSpacingIsDefault(false);
		chart.getChartArea().getXAxis(0).setMaxIsDefault(false);
		chart.getChartArea().getXAxis(0).setNumSpacingIsDefault(false);
		chart.getChartArea().getXAxis(0).setNumSpacing(0);
		chart.getChartArea().getXAxis(0).setMinIsDefault(false);
		chart.getChartArea().getXAxis(0).setMin(0);
		chart.getChartArea().getXAxis(0).setEditable(false);
		chart.getChartArea().getXAxis(0).setAnnotationMethod(1);
		chart.getChartArea().getXAxis(0).setFont(new Font("Dialog", Font.PLAIN, 10));

		JCAxisTitle axt = new JCAxisTitle(getXAxisTitle(chartData));
		chart.getChartArea().getXAxis(0).setTitle(axt);
	}
	
	protected String getXAxisTitle(RJHihChartData chartData) {
		String title="";
		if(chartData != null){
			if (chartData.getAxisXTitle() != null){
				title = chartData.getAxisXTitle();
			}
		}
		return title;
	}
	/**
	 * valueTime is the time of the first plot point, fromTime plus one interval, and X position p
	 * stands for valueTime plus p minutes. The draw term must not be null.
	 */
	protected void createXAxisScale(RJHihChartData chartData) {
		if (chartData == null) {
			return;
		}
		RJHihTimePair drawTerm = chartData.getDrawTerm();		
		int intervalTime = drawTerm.getIntervalTime();
		long valueTime = drawTerm.getFromTime().getTime() + MINUTE * intervalTime;
		
		System.out.println("■ PlotCount "+chartData.getPlotCount());
		// With one point or none, a single date and time label goes at position 0.
		if(chartData.getPlotCount() <= 1){
			Date date = new Date(valueTime);
			String label = formats[1].format(date);
			chart.getChartArea().getXAxis(0).setValueLabels(0,	new JCValueLabel(0, label));
		 
		}else{
        	// minSpan is the position of the last minute in the span; for example, from 10:00 to
        	// 15:05 with a 1-minute interval gives valueTime 10:01 and minSpan 304.
        	long timeSpan = (drawTerm.getToTime().getTime() - valueTime);

			int minSpan = (int) (timeSpan / MINUTE);

			int minPerTick = intervalTime;//目盛の間隔（分）
			long tickTime = minPerTick * MINUTE;
			long valueTimeScale = valueTime;//目盛を表示する時刻 
			
			//1スケール Y単位時間/MAX_TICK
			if( minSpan > MAX_TICK * intervalTime){
				minPerTick = getMinutePerScale((int) (timeSpan / MINUTE));
				tickTime = minPerTick * MINUTE;
				// 目盛の間隔の倍数に切り上げる
				valueTimeScale = (valueTime + tickTime - MINUTE) / tickTime * tickTime;
			}
			
			long labelTime = valueTimeScale;//ラベルを表示する時刻
			int hourPerLabel = minPerTick;
			// For example, 304 / 60 = 5 does not exceed 6, so every tick is labelled; with
			// 30-minute ticks, 10 > 6 would put labels every 60 minutes.
			if (minSpan / minPerTick > MAX_LABEL ){
				hourPerLabel = minPerTick * 2;
				long labelSpan = hourPerLabel * MINUTE;
				if( minSpan > MAX_TICK * intervalTime){
					// ラベルの間隔の倍数に切り上げる
					labelTime = (valueTime + labelSpan - MINUTE) / labelSpan * labelSpan;
				}
			}
		
			// pos is the current tick's offset in minutes, and posPre is the position at which the
			// next label may appear.
			int pos = (int) ((valueTimeScale - valueTime)/MINUTE);//目盛ポイント
			int posPre = (int) ((labelTime - valueTime)/MINUTE);//時刻ラベルポイント

			String msg = "";
			int i = 0;
			Date datePre = null;
			// Every tick gets a value label, but only ticks at or past posPre get text; the rest
			// get empty strings. Ticks of a day or more use the date-only format. Shorter ticks
			// use the time, or the date and time on the first label and whenever the day differs
			// from the previous labelled tick.
			while (pos <= minSpan) {
				String label = "";
				if (pos >= posPre) {
					Date date = new Date(valueTimeScale + tickTime * i ); 
					int fmtId = minPerTick < (60 * 24) ? 0 : 2;

					if (fmtId == 0) {
						if (datePre != null) {
							if (!isSameDay(date, datePre)) {
								fmtId = 1;
							}
						} else {
							fmtId = 1;
						}
					}
					label = formats[fmtId].format(date);
					datePre = date;
					posPre += hourPerLabel;
				}
				// The log message lists each tick index with its position and ends with the first
				// position past the span.
				msg = msg + "[" + i + ", " + pos +"] ";
				chart.getChartArea().getXAxis(0).setValueLabels(i,
						new JCValueLabel(pos, label));
				pos += minPerTick;
				i++;
			}

			msg = msg + "<" + pos +">";
			chart.getChartArea().getXAxis(0).setTickSpacingIsDefault(true);

			supplier.putLog("[Monitor]","[Chart]",msg);
		}
	}

	/**
	 * Picks the first row whose span limit is at least maxMinute, e.g. 300 min gives 30 min per
	 * tick; beyond 172800 the last row's spacing is used.
	 */
	private int getMinutePerScale(int maxMinute){
		int[][] table = new int[][]{
						{ 24,	  2  },
						{ 60,	  5  },
						{ 120,	  10 },
						{ 180,	  15 },
						{ 360,	  30 },
						{ 720,	  60 },
						{ 1440,	  120 },
						{ 2880,	  240 },
						{ 4320,	  360 },
						{ 8640,	  720 },
					    { 17280,	  1440},  
						{ 34560,	  2880 },
						{ 64800,	  7200 },
						{ 172800,	  14400 }
						};

		int rtn = table[table.length - 1][1];

		for (int i = 0; i < table.length; i++) {
			// A span equal to a row's limit uses that row, e.g. 360 gives 30.
			if (maxMinute <= table[i][0]) {
				rtn = table[i][1];
				break;
			}
		}
		return rtn;
	}

	/**
	 * Compares only the day of the year, taken in RJcConst.tz.
	 */
	private boolean isSameDay(Date date,Date datePre) {
		boolean rtn = false;
        Calendar jc = new GregorianCalendar(RJcConst.tz);
		jc.setTime(date);
		int dateDay = jc.get( Calendar.DAY_OF_YEAR);
		jc.setTime(datePre);
		int datePreDay = jc.get( Calendar.DAY_OF_YEAR);
		if (dateDay == datePreDay) {
			rtn = true;
		}
		return rtn;
	}
	public void drawChart (RJHihChartDataCollection collection) {
		this.drawChart( (RJHihChartData) collection.get( collection.getAvailKey()));
	}

	/**
	 * Null data hides the chart area and the legend instead of drawing.
	 */
	public void drawChart (RJHihChartData chartData) {

		if (chartData != null) {
		// Building the plot model also sets the X axis maximum.
		RJHihChartPlotModel plotModel = new RJHihChartPlotModel(chart,chartData);
		chart.getDataView(0).setDataSource(plotModel);
		int plotCount= chartData.getPlotCount();
		chart.getDataView(0).getSeries(0).getStyle().setLineColor(Color.red);					
		JCChartStyle cs = null;
		int seriesCount = chart.getDataView(0).getNumSeries();
		ArrayList ColorList = chartData.getColorList();
		int shape = 0;
        // The symbol shape is 1 when there is a single plot point and 0 otherwise.
        if(plotCount == 1){
        	shape = 1;
        }
		for (int iy = 0; iy < seriesCount; iy++) {
			cs = chart.getDataView(0).getSeries(iy).getStyle();
			cs.getSymbolStyle().setShape(shape);
			
			// A series without a matching non-null color keeps its current line color; series 0
			// was set to red above.
			if (iy < ColorList.size()){
				Color color = (Color)ColorList.get(iy);
				if(color != null){
					chart.getDataView(0).getSeries(iy).getStyle().setLineColor(color);
				}
			}			
		}
		chart.update();

		// The bar view is hidden first, so bars from earlier data do not stay visible when the new
		// data has none.
		if ( chart.getDataView(1) != null) {
			chart.getDataView(1).setVisible(false);
		}
		if (chartData.getBarValues() != null) {
			RJHihChartBarModel plotVModel = new RJHihChartBarModel(chart, chartData);
			volumeView.setDataSource(plotVModel);
			chart.setDataView(1,volumeView);
			chart.getDataView(1).setVisible(true);
			// Each bar series takes the line color of the plot series with the same index, so
			// there must be a bar series for each plot series.
			for (int iy = 0; iy < seriesCount; iy++) {
				volumeView.getSeries(iy).getStyle().setFillColor(chart.getDataView(0).getSeries(iy).getStyle().getLineColor());
			}

		}
		} else {
			clearChart();
		}
	
	}

	public void clearChart(){
		chart.getChartArea().setVisible(false);
		chart.getLegend().setVisible(false);
	}

	/**
	 * Counts whole intervals between from and to, e.g. 60 minutes at interval 5 gives 12.
	 */
	public static int getValueCount(RJHihTimePair drawTerm) {
		Date fromTime = drawTerm.getFromTime();
		int rtn = (int)((drawTerm.getToTime().getTime() - fromTime.getTime() ) / (drawTerm.getIntervalTime() * 60 * 1000));
		System.out.println("plotcount = "+rtn);
		return rtn;
	}



	
}
