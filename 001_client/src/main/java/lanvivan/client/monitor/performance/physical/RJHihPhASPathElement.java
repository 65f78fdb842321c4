/*
 * Builds a monitoring tree node that, when selected, shows a table of CHA-SM paths and DKA-SM
 * paths with their use rates. On the first selection, createChildren asks the supplier for two
 * composition infos and makes one path element per entry, and later selections reuse those lists.
 * Each selection sends one use-rate request per path kind over the current monitoring time, hands
 * each element the result at its list position, and adds the CHA-SM rows and then the DKA-SM rows
 * to the table model.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmCHASMCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCHA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKASMCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKA_SMUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHACompositionInfo;
import lanvivan.serverux.data.HIHsmCHASMCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.HIHsmDKASMCompositionInfo;
import lanvivan.serverux.data.HIHsmSMCompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhASPathElement extends RJHihElement{
    /**
     * RJHihPhChaSmElement entries built by createChildren; null until the first selection, and
     * their order sets the slot each use rate is requested and read at.
     */
    private ArrayList chasms 		= null;
    /**
     * RJHihPhDkaSmElement entries, built and indexed the same way as chasms.
     */
    private ArrayList dkasms 		= null;

    public RJHihPhASPathElement(RJHihDataSupplier supplier, RJcTreePanel treePanel){

        super(RJcGuide.text("PerformanceManagement/PhysicalAdapterSm"),supplier,treePanel);

    }
        
    public void selectNode(RJaTreeNode node){

        supplier.putLog("[Monitor]","[Physical]","RJHihPhASPathElement.selectNode start");

        // children is set by createChildren, so the composition requests run only on the first
        // selection.
        if(children == null){
            createChildren();
        }

	    // A saved model is reused; otherwise a new model is made with table layout 1, while the
	    // CSW path element uses 0.
	    model = saveModel;
	    if(model == null){
           	model = new RJHihPhASPathTableModel(supplier);
        	((RJHihPhPathTableModel)model).defineTable(1);
		}
		

        // All rows are added between beginSetting/createTable and completeSetting/completedTable.
        model.beginSetting();
        table.createTable(model);
		// cha-sm
        MonitorInfoCollection collection1 = getCHASMUseRate();
        // count matches the slot index that getCHASMUseRate gave setAllParam, because both walk
        // chasms in the same order. collection1 is null when there is no time range or no paths,
        // and it is still passed to collectUseRate.
        int count = 0;
        for(Iterator ite = chasms.iterator(); ite.hasNext();)
        {
        	RJHihPhPathElement element = (RJHihPhPathElement)ite.next();
            element.collectUseRate(collection1,count++);
            model.addRow(element);
        }

		// dka-sm
        MonitorInfoCollection collection2 = getDKASMUseRate();
        // count restarts at 0 because the DKA-SM results arrive in a separate collection.
        count = 0;
        for(Iterator ite = dkasms.iterator(); ite.hasNext();)
        {
        	RJHihPhPathElement element = (RJHihPhPathElement)ite.next();
            element.collectUseRate(collection2,count++);
            model.addRow(element);
        }

        model.completeSetting();
        table.completedTable();
        supplier.putLog("[Monitor]","[Physical]","RJHihPhASPathElement.selectNode end");
    }

    private void createChildren()
    {
		int i;

        children = new ArrayList();

		chasms = new ArrayList();
		HIHsmCHASMCompositionInfo chasmcoms 
			= (HIHsmCHASMCompositionInfo)supplier.getMonitorInfo(new HIHsmCHASMCompositionInfoArgInfo());
		HIHsmCHACompositionInfo chainfo = chasmcoms.getCha();
		HIHsmSMCompositionInfo sminfo = chasmcoms.getSm();

		// Index i reads the composition entry and the i-th CHA and SM info entries, so these are
		// taken as parallel lists.
		for(i = 0; i < chasmcoms.getSize(); i++)
		{
			int chacluno = chasmcoms.getChaCluster(i);
			int chano = chainfo.getNumber(i);
			String chaname = chainfo.getName(i);
			int smcluno = chasmcoms.getSmCluster(i);
			int smno = sminfo.getNumber(i);
			String smname = sminfo.getName(i);
			RJHihPhChaSmElement element = 
			new RJHihPhChaSmElement(chacluno,chano,chaname,smcluno,smno,smname,supplier,treePanel);

			chasms.add(element);
		}

		dkasms = new ArrayList();
		HIHsmDKASMCompositionInfo dkasmcoms 
			= (HIHsmDKASMCompositionInfo)supplier.getMonitorInfo(new HIHsmDKASMCompositionInfoArgInfo());
		HIHsmDKACompositionInfo dkainfo = dkasmcoms.getDka();
		HIHsmSMCompositionInfo sminfo2 = dkasmcoms.getSm();

		for(i = 0; i < dkasmcoms.getSize(); i++)
		{
			int dkacluno = dkasmcoms.getDkaCluster(i);
			int dkano = dkainfo.getNumber(i);
			String dkaname = dkainfo.getName(i);
			int smcluno = dkasmcoms.getSmCluster(i);
			int smno = sminfo2.getNumber(i);
			String smname = sminfo2.getName(i);
			RJHihPhDkaSmElement element = 
			new RJHihPhDkaSmElement(dkacluno,dkano,dkaname,smcluno,smno,smname,supplier,treePanel);
			dkasms.add(element);
		}

    }//createChildren()


    /**
     * Returns null without a supplier call when there is no monitoring time or no CHA-SM paths;
     * otherwise one request with a slot for each path.
     */
    private MonitorInfoCollection getCHASMUseRate()
    {
        MonitorInfoCollection ret = null;
        RJHihTimePair range =  supplier.getMonitoringInfo().getMonitoringTime();
		int size = chasms.size();

        if(range != null && size > 0){
            MonArg arg = null;
            // Range kind 0 selects the Physical argument class; the loop casts to
            // HIHsmCHA_SMUseRateArgInfo for either choice.
            if(getRangeKind() == 0){
                arg = new HIHsmPhysicalCHA_SMUseRateArgInfo(2,range.getFromTime(),range.getToTime(),size);
            }else{
                arg = new HIHsmCHA_SMUseRateArgInfo(2,range.getFromTime(),range.getToTime(),size);
            }

			int count = 0;
 	        // Slot count++ receives the element's first cluster and number and its second cluster
 	        // and number, in list order.
 	        for(Iterator ite = chasms.iterator(); ite.hasNext();)
        	{
				RJHihPhChaSmElement element = (RJHihPhChaSmElement)ite.next();
				((HIHsmCHA_SMUseRateArgInfo)arg).setAllParam(count++,element.getFirstCluster(),element.getFirstNumber(),element.getSecondCluster(),element.getSecondNumber());
			}
            ret = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
        }
        return ret;
    }

    /**
     * Same flow as getCHASMUseRate, but for dkasms with the DKA-SM argument classes; it returns
     * null when there is no time range or no paths.
     */
    private MonitorInfoCollection getDKASMUseRate()
    {
        MonitorInfoCollection ret = null;
        RJHihTimePair range =  supplier.getMonitoringInfo().getMonitoringTime();
		int size = dkasms.size();

        if(range != null && size > 0)
        {
            MonArg arg = null;
            if(getRangeKind() == 0){
                arg = new HIHsmPhysicalDKA_SMUseRateArgInfo(2,range.getFromTime(),range.getToTime(),size);
            }else{
                arg = new HIHsmDKA_SMUseRateArgInfo(2,range.getFromTime(),range.getToTime(),size);
            }

			int count = 0;
 	        for(Iterator ite = dkasms.iterator(); ite.hasNext();)
        	{
				RJHihPhDkaSmElement element = (RJHihPhDkaSmElement)ite.next();
				((HIHsmDKA_SMUseRateArgInfo)arg).setAllParam(count++,element.getFirstCluster(),element.getFirstNumber(),element.getSecondCluster(),element.getSecondNumber());
			}
            ret = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
        }
        return ret;
    }


    /**
     * Icon 19 is returned whatever expand is, the same icon the CSW path element uses.
     */
    public Icon getIcon(boolean expand){
        return RJHihIconTable.getIcon(19);
    }
}
