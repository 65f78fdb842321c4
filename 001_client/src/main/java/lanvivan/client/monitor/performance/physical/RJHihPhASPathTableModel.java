/*
 * Table model for the CHA-SM and DKA-SM path table that fetches chart data for the rows chosen for
 * charting. collectChartData builds one use-rate request per group (group 3 for CHA-SM, group 4
 * for DKA-SM), sized to that group's chart count and filled by the inherited setArgument.
 * addArgument fills one slot from a path element, and both results go to setChartData with their
 * group numbers.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.com.RJcElement;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmCHA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhASPathTableModel extends RJHihPhPathTableModel {

    /**
     * RJHihPhASPathTableModel.java
     * 
     * @param newSupplier RJHihDataSupplier
     */
    public RJHihPhASPathTableModel(RJHihDataSupplier newSupplier){


	super(newSupplier);
	

    }

    /**
     * Does nothing when getChartCount() is 0; a group whose count is 0 sends no request and passes
     * a null collection to setChartData.
     */
    public void collectChartData(RJHihChartData newData){

        if(getChartCount() > 0){
            RJHihMonitoringInfo info = supplier.getMonitoringInfo();
            RJHihTimePair range = info.getMonitoringTime();
            MonArg arg = null;
            MonitorInfoCollection collection1 = null;
            MonitorInfoCollection collection2 = null;
            
            int count = getChartCount(3);
            if(count > 0){
                // Range kind 0 picks the Physical argument class. The leading 1 matches the CSW
                // table model and differs from the 2 used by the path element.
                if(info.getRangeKind() == 0){
                    arg = new HIHsmPhysicalCHA_SMUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }else{
                    arg = new HIHsmCHA_SMUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }
                // Group 3 is filled before sending; the request was sized to count, so one slot
                // exists per charted CHA-SM entry.
                setArgument(arg,3);
                collection1 = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
            }
                
            // arg is cleared so the DKA-SM group builds a fresh request.
            arg = null;
            count = getChartCount(4);
            if(count > 0){
                if(info.getRangeKind() == 0){
                    arg = new HIHsmPhysicalDKA_SMUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }else{
                    arg = new HIHsmDKA_SMUseRateArgInfo(1,range.getFromTime(),range.getToTime(),count);
                }
                setArgument(arg,4);
                collection2 = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
            }



            setChartData(newData,3,collection1,
                                 4,collection2);
	   }
    }
    
    /**
     * Copies the element's first and second cluster and number pairs into slot no of a CHA-SM or
     * DKA-SM request, choosing by the argument's class; an argument of neither class is left
     * unchanged.
     */
    protected void addArgument(MonArg arg,RJcElement element,int no){

        RJHihPhPathElement pathElement = (RJHihPhPathElement)element;
        if(arg instanceof HIHsmCHA_SMUseRateArgInfo){
            ((HIHsmCHA_SMUseRateArgInfo)arg).setAllParam(no,pathElement.getFirstCluster(),
		      														pathElement.getFirstNumber(),
		      														pathElement.getSecondCluster(),
		      														pathElement.getSecondNumber());

	    }else if(arg instanceof HIHsmDKA_SMUseRateArgInfo){
	 	((HIHsmDKA_SMUseRateArgInfo)arg).setAllParam(no,pathElement.getFirstCluster(),
                                                        pathElement.getFirstNumber(),
                                                        pathElement.getSecondCluster(),
                                                        pathElement.getSecondNumber());

	    }
    }

}
