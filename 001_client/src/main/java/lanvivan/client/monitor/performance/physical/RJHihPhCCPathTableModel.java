/*
 * Table model for CSW-cache paths that also fills chart data with use rates over the monitoring
 * period. The request argument is chosen by range kind and passed to setArgument with the chart
 * data. addArgument fills one slot from a path element's two cluster and number pairs.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcElement;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmCSW_CacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCSW_CacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhCCPathTableModel extends RJHihPhPathTableModel {

	public RJHihPhCCPathTableModel(RJHihDataSupplier supplier) {
		super(supplier);
	}

	/**
	 *  チャート表示用データを設定する。
	 *
	 * @param chartData
	 */
	public void collectChartData(RJHihChartData chartData) {
		// When the chart count is zero or less, nothing is requested and completeChartValues is
		// not called.
		int rowCount = getChartCount();

		if(rowCount > 0) {
			RJHihMonitoringInfo info = supplier.getMonitoringInfo();
			RJHihTimePair timePair = info.getMonitoringTime();

			HIHsmPhysicalCSW_CacheUseRateArgInfo argument = null;
			HIHsmCSW_CacheUseRateArgInfo argument2 = null;
			
			// Exactly one of argument and argument2 is created here, with first parameter 1, while
			// the element's table request passes 2.
			if (info.getRangeKind() == 0)
				argument = new HIHsmPhysicalCSW_CacheUseRateArgInfo(1, timePair.getFromTime(), timePair.getToTime(), rowCount);
			else
				argument2 = new HIHsmCSW_CacheUseRateArgInfo(1, timePair.getFromTime(), timePair.getToTime(), rowCount);
			
			// The same non-null argument is given to setArgument and then sent to the supplier, so
			// anything setArgument writes into it is part of the request.
			setArgument (argument != null ? argument : argument2,chartData);
			MonitorInfoCollection datas = (MonitorInfoCollection)supplier.getMonitorInfo(argument != null ? argument : argument2);

			// Adds one chart value per returned entry in collection order, and each entry must be
			// an HIHsmUseRateBase.
			for(int i = 0 ; i < datas.size() ; i++) {
				chartData.addChartValues(((HIHsmUseRateBase) datas.get(i)).getUseRate(), null);
			}
			chartData.completeChartValues();
		 }
	}

	/**
	 * Copies the path element's first and second cluster and number into slot number of the
	 * argument.
	 */
	protected void addArgument(MonArg argument, RJcElement elem, int number){
		RJHihPhPathElement csw = (RJHihPhPathElement)elem;
		((HIHsmCSW_CacheUseRateArgInfo) argument).setAllParam(number,csw.getFirstCluster(),csw.getFirstNumber(),csw.getSecondCluster(),csw.getSecondNumber());
	}

	
}
