/*
 * Table model for the CHA-CSW and DKA-CSW path table that fetches chart data for the rows chosen
 * for charting. collectChartData builds one use-rate request per group (group 1 for CHA-CSW, group
 * 2 for DKA-CSW), sized to that group's chart count, and has the inherited setArgument fill it.
 * addArgument is the hook that fills one request slot from a path element. Both results then go to
 * setChartData with their group numbers.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcElement;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmCHA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhACPathTableModel extends RJHihPhPathTableModel {

    /**
     * RJHihPhACPathTableModel.java
     * 
     * @param newSupplier RJHihDataSupplier
     */
    public RJHihPhACPathTableModel(RJHihDataSupplier newSupplier){


	super(newSupplier);
	

    }

    /**
     * Does nothing when getChartCount() is 0. A group whose count is 0 sends no request and passes
     * a null collection to setChartData, so each group can be charted on its own.
     */
    public void collectChartData(RJHihChartData newData){

        if(getChartCount() > 0){
            RJHihMonitoringInfo info = supplier.getMonitoringInfo();
            RJHihTimePair range = info.getMonitoringTime();
            MonArg arg = null;
            MonitorInfoCollection collection1 = null;
            MonitorInfoCollection collection2 = null;
            
            int count = getChartCount(1);
            if(count > 0){
                // The range kind comes from the monitoring info here, and 0 picks the Physical
                // argument class, as in the path element.
                if(info.getRangeKind() == 0){
                    arg = new HIHsmPhysicalCHA_CSWUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }else{
                    arg = new HIHsmCHA_CSWUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }
                // setArgument fills the request for group 1 before it is sent; the request was
                // sized to count, so one slot exists per charted entry.
                setArgument(arg,1);
                    
                collection1 = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
            }
                
            // arg is cleared so the DKA-CSW group starts from a fresh request.
            arg = null;
            count = getChartCount(2);
            if(count > 0){
                if(info.getRangeKind() == 0){
                    arg = new HIHsmPhysicalDKA_CSWUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }else{
                    arg = new HIHsmDKA_CSWUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }
                setArgument(arg,2);
                
                collection2 = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
            }
            
            setChartData(newData,1,collection1,
                                 2,collection2);
        }

    }
    
    /**
     * Copies the element's first and second cluster and number pairs into slot no of a CHA-CSW or
     * DKA-CSW request, choosing by the argument's class; an argument of neither class is left
     * unchanged.
     */
    protected void addArgument(MonArg arg,RJcElement element,int no){

        RJHihPhPathElement pathElement = (RJHihPhPathElement)element;
        if(arg instanceof HIHsmCHA_CSWUseRateArgInfo){
            ((HIHsmCHA_CSWUseRateArgInfo)arg).setAllParam(no,pathElement.getFirstCluster(),
		      													pathElement.getFirstNumber(),
		      													pathElement.getSecondCluster(),
		      													pathElement.getSecondNumber());

	    }else if(arg instanceof HIHsmDKA_CSWUseRateArgInfo){
	 	((HIHsmDKA_CSWUseRateArgInfo)arg).setAllParam(no,pathElement.getFirstCluster(),
                                                         pathElement.getFirstNumber(),
                                                         pathElement.getSecondCluster(),
                                                         pathElement.getSecondNumber());

	    }
    }


}
