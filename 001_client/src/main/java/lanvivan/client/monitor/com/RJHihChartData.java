/*
 * Collects chart input in two stages. Labels and value series are first appended to lists, then
 * completeLabels and completeChartValues turn those lists into the arrays that the chart panel and
 * data models read. Each addChartValues call appends one converted plot array, an optional bar
 * array and a color that may be null, so colorList index n matches plot series n. getPlotCount
 * needs completeChartValues to have run with at least one series.
 */
package lanvivan.client.monitor.com;

import java.awt.Color;
import java.lang.reflect.Array;
import java.util.ArrayList;

public class RJHihChartData {
	
	private RJHihTimePair drawTerm;
	private String labels[];
	private String axisYTitle = null;
	private String axisXTitle = null;
	private double plotValues[][] = (double[][])null;
	private double barValues[][] = (double[][])null;
	/**
	 * The lists are never cleared, so completing again includes everything added before.
	 */
	private ArrayList labelList = new ArrayList(16);
	private ArrayList colorList = new ArrayList(16);
	private ArrayList plotList = new ArrayList(16);
	private ArrayList barList = new ArrayList(16);

	/**
	 * CV_MiB divides values by 1024 and CV_Sec by 1000; any other convert value leaves them as
	 * they are.
	 */
	public final static int CV_MiB = 1;
	public final static int CV_Sec = 2;

	
	public RJHihChartData(){
	}

	public void setDrawTerm(RJHihTimePair term) {
		this.drawTerm = term;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	public void addLabel(String tmp){
		if(tmp != null){
			labelList.add(tmp);
		}
	}

	/**
	 * Resets the labels to null first, so an empty list leaves no labels rather than earlier ones.
	 */
	public void completeLabels(){
		labels = null;
		if(labelList.size() > 0){
			setLabels( (String[]) labelList.toArray(new String[0]));
		}
	}

	public void addChartValues(Object values){
		addChartValues(values,null ,null,0);
	}

	public void addChartValues(Object values,int[] barStyle){
		addChartValues(values,barStyle ,null,0);
	}	

	public void addChartValues(Object values,int convert ){
		addChartValues(values,null ,null,convert);
	}
	
	public void addChartValues(Object values,int[] barStyle,Color cColor){
		addChartValues(values,barStyle , cColor,0);
	}

	/**
	 * values must be an array of a primitive type that Array.getLong accepts (byte, short, char,
	 * int or long); a null values argument adds nothing, not even a color.
	 */
	public void addChartValues(Object values,int[] barStyle,Color cColor,int convert){
		if (values != null) {
			int size = Array.getLength(values);
			double[] data = new double[size];
			long div = 1;
			if (convert == CV_MiB){
				div = 1024;
			}else if (convert == CV_Sec){
				div = 1000;
			}
			for (int i = 0; i < size; i++) {
				long val = Array.getLong(values, i);
				// A negative value becomes -50000 before division, e.g. -1 with CV_MiB gives
				// -48.828125.
				if (val < 0) val = -50000L;
				data[i] =(double) val / div;
			}
			plotList.add(data);
			// Bar entries flagged 1 copy the raw, unconverted value and all others are 0. For
			// example, barStyle {0,1} with values {2048,4096} and CV_MiB gives plot {2,4} and bar
			// {0,4096}. barStyle must not be longer than values.
			if(barStyle != null){
				double[] bar = new double[barStyle.length];
				for ( int i = 0 ; i < barStyle.length ; i ++){
					bar[i] = 0;
					if (barStyle[i] == 1){
						bar[i] = Array.getDouble(values,i);
					}
				}
				barList.add(bar);
			}
			// The color is added even when null so that colors stay aligned with plot series.
			colorList.add(cColor);
		}
	}
	
	public void completeChartValues(){
		plotValues = (double[][])null;
		barValues = (double[][])null;
		// Bar arrays are kept only when at least one plot array exists.
		if(plotList.size() > 0){
			plotValues = (double[][]) plotList.toArray(new double[0][]);
			if(barList.size() > 0){
				barValues = (double[][]) barList.toArray(new double[0][]);
			}
		}
	}
	
	public RJHihTimePair getDrawTerm(){
		return drawTerm;
	}

	public String[] getLabels() {
		return labels;
	}

	public String getAxisYTitle() {
		return axisYTitle;
	}
	public void setAxisYTitle(String axisYTitle) {
		this.axisYTitle = axisYTitle;
	}

	public String getAxisXTitle() {
		return axisXTitle;
	}
	public void setAxisXTitle(String axisXTitle) {
		this.axisXTitle = axisXTitle;
	}

	public double[][] getPlotValues() {
		return plotValues;
	}

	/**
	 * Throws if no series has been completed, because it reads the length of the first plot array.
	 */
	public int getPlotCount(){
		return plotValues[0].length;
	}
	
	public double[][] getBarValues() {
		return barValues;
	}
	
	public boolean isValues() {
		boolean rtn = false;
		if ( getPlotValues() != null || getBarValues() != null) {
			rtn = true;
		}
		return rtn;
	}

	public ArrayList getColorList() {
		return colorList;
	}
}
