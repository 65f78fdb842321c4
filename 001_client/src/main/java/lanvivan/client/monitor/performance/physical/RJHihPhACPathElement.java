/*
 * Builds a monitoring tree node that, when selected, shows a table of CHA-CSW paths and DKA-CSW
 * paths with their use rates. On the first selection, createChildren asks the supplier for two
 * composition infos and makes one path element per entry, and later selections reuse those lists.
 * Each selection then sends one use-rate request per path kind, covering every path of that kind
 * over the current monitoring time. It hands each element the result at its list position and adds
 * the rows to the table model, CHA-CSW rows first and DKA-CSW rows after them.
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
import lanvivan.serverux.arg.monitor.HIHsmCHACSWCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCHA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKACSWCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDKA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCHA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKA_CSWUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCHACSWCompositionInfo;
import lanvivan.serverux.data.HIHsmCHACompositionInfo;
import lanvivan.serverux.data.HIHsmCSWCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACSWCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihPhACPathElement extends RJHihElement{

    /**
     * RJHihPhChaCswElement entries built by createChildren; null until the first selection, and
     * their order sets the slot each element's use rate is requested and read at.
     */
    private ArrayList chacsws 		= null;
    /**
     * RJHihPhDkaCswElement entries, built and indexed the same way as chacsws.
     */
    private ArrayList dkacsws 		= null;

	public RJHihPhACPathElement(RJHihDataSupplier supplier, RJcTreePanel treePanel){
    
        super(RJcGuide.text("PerformanceManagement/PhysicalAdapterCsw"),supplier,treePanel);

    }
        
	public void selectNode(RJaTreeNode node){

        supplier.putLog("[Monitor]","[Physical]","RJHihPhACPathElement.selectNode start");

        // children works as the built-once flag: createChildren sets it to an empty list while
        // filling chacsws and dkacsws, so composition info is fetched only on the first selection.
        if(children == null){
            createChildren();
        }

	    // A saved model is reused; otherwise a new model is made and defined with table layout 0,
	    // while the SM path element uses 1.
	    model = saveModel;
	    if(model == null){
           	model = new RJHihPhACPathTableModel(supplier);
        	((RJHihPhPathTableModel)model).defineTable(0);
		}
		

        // Rows are added only between beginSetting/createTable and completeSetting/completedTable,
        // so new rows stay inside that bracket.
        model.beginSetting();
        table.createTable(model);
		// cha-csw
        MonitorInfoCollection collection1 = getCHACSWUseRate();
        // count is the slot index passed to collectUseRate, and it matches the index
        // getCHACSWUseRate gave setAllParam because both walk chacsws in the same order; the third
        // path reads slot 2. collection1 is null when there is no monitoring time or no paths, and
        // it is still passed on.
        int count = 0;
        for(Iterator ite = chacsws.iterator(); ite.hasNext();)
        {
        	RJHihPhPathElement element = (RJHihPhPathElement)ite.next();
            element.collectUseRate(collection1,count++);
            model.addRow(element);
        }

		// dka-csw
        MonitorInfoCollection collection2 = getDKACSWUseRate();
        // count restarts at 0 because the DKA-CSW results come back in their own collection with
        // slots numbered from 0.
        count = 0;
        for(Iterator ite = dkacsws.iterator(); ite.hasNext();)
        {
        	RJHihPhPathElement element = (RJHihPhPathElement)ite.next();
            element.collectUseRate(collection2,count++);
            model.addRow(element);
        }

        model.completeSetting();
        table.completedTable();
        supplier.putLog("[Monitor]","[Physical]","RJHihPhACPathElement.selectNode end");
    }

    private void createChildren()
    {
		int i;

        children = new ArrayList();

		chacsws = new ArrayList();
		HIHsmCHACSWCompositionInfo chacoms 
			= (HIHsmCHACSWCompositionInfo)supplier.getMonitorInfo(new HIHsmCHACSWCompositionInfoArgInfo());
		HIHsmCHACompositionInfo chainfo = chacoms.getCha();
		HIHsmCSWCompositionInfo cswinfo = (HIHsmCSWCompositionInfo)chacoms.getCsw();

		// Index i reads the composition entry and the i-th entries of the CHA and CSW infos, so
		// these three are taken as parallel lists of equal length.
		for(i = 0; i < chacoms.getSize(); i++)
		{
			int chacluno = chacoms.getChaCluster(i);
			int chano = chainfo.getNumber(i);
			String chaname = chainfo.getName(i);
			int cswcluno = chacoms.getCswCluster(i);
			int cswno = cswinfo.getNumber(i);
			String cswname = cswinfo.getName(i);

			RJHihPhChaCswElement element = 
			new RJHihPhChaCswElement(chacluno,chano,chaname,cswcluno,cswno,cswname,supplier,treePanel);

			chacsws.add(element);
		}

		dkacsws = new ArrayList();
		HIHsmDKACSWCompositionInfo dkacoms 
			= (HIHsmDKACSWCompositionInfo)supplier.getMonitorInfo(new HIHsmDKACSWCompositionInfoArgInfo());
		HIHsmDKACompositionInfo dkainfo = dkacoms.getDka();
		HIHsmCSWCompositionInfo cswinfo2 = (HIHsmCSWCompositionInfo)dkacoms.getCsw();

		for(i = 0; i < dkacoms.getSize(); i++)
		{
			int dkacluno = dkacoms.getDkaCluster(i);
			int dkano = dkainfo.getNumber(i);
			String dkaname = dkainfo.getName(i);
			int cswcluno = dkacoms.getCswCluster(i);
			int cswno = cswinfo2.getNumber(i);
			String cswname = cswinfo2.getName(i);

			RJHihPhDkaCswElement element = 
			new RJHihPhDkaCswElement(dkacluno,dkano,dkaname,cswcluno,cswno,cswname,supplier,treePanel);
		
			dkacsws.add(element);
		}

    }//createChildren()


    /**
     * Returns null without calling the supplier when there is no monitoring time or no CHA-CSW
     * paths; otherwise it sends one request holding a slot for each path.
     */
    private MonitorInfoCollection getCHACSWUseRate()
    {
        MonitorInfoCollection ret = null;
        RJHihTimePair range =  supplier.getMonitoringInfo().getMonitoringTime();
		int size = chacsws.size();

        if(range != null && size > 0)
        {
            MonArg arg = null;
            // Range kind 0 selects the Physical argument class and any other value selects the
            // plain one; the loop below casts to HIHsmCHA_CSWUseRateArgInfo in either case.
            if(getRangeKind() == 0)
            {
                // The leading 2 here differs from the 1 that the table model passes when it
                // requests chart data.
                arg = new HIHsmPhysicalCHA_CSWUseRateArgInfo(
                    2,
                    range.getFromTime(),
                    range.getToTime(),size);
            }else{
                arg = new HIHsmCHA_CSWUseRateArgInfo(
                    2,
                    range.getFromTime(),
                    range.getToTime(),size);
            }

			int count = 0;
 	        // Slot count++ receives the element's first cluster and number, then its second
 	        // cluster and number, in list order.
 	        for(Iterator ite = chacsws.iterator(); ite.hasNext();)
        	{
				RJHihPhChaCswElement element = (RJHihPhChaCswElement)ite.next();
				((HIHsmCHA_CSWUseRateArgInfo)arg).setAllParam(
				count++,
				element.getFirstCluster(),
				element.getFirstNumber(),
				element.getSecondCluster(),
				element.getSecondNumber()
				);
			}
            ret = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
        }
        return ret;
    }

    /**
     * Same flow as getCHACSWUseRate, but for dkacsws with the DKA-CSW argument classes; it returns
     * null when there is no time range or no paths.
     */
    private MonitorInfoCollection getDKACSWUseRate()
    {
        MonitorInfoCollection ret = null;
        RJHihTimePair range =  supplier.getMonitoringInfo().getMonitoringTime();
		int size = dkacsws.size();

        if(range != null && size > 0)
        {
            MonArg arg = null;
            if(getRangeKind() == 0)
            {
                arg = new HIHsmPhysicalDKA_CSWUseRateArgInfo(
                    2,
                    range.getFromTime(),
                    range.getToTime(),size);
            }else{
                arg = new HIHsmDKA_CSWUseRateArgInfo(
                    2,
                    range.getFromTime(),
                    range.getToTime(),size);
            }

			int count = 0;
 	        for(Iterator ite = dkacsws.iterator(); ite.hasNext();)
        	{
				RJHihPhDkaCswElement element = (RJHihPhDkaCswElement)ite.next();
				((HIHsmDKA_CSWUseRateArgInfo)arg).setAllParam(
				count++,
				element.getFirstCluster(),
				element.getFirstNumber(),
				element.getSecondCluster(),
				element.getSecondNumber()
				);
			}
            ret = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
        }
        return ret;
    }

    
    /**
     * Icon 19 is returned whatever expand is, the same icon the SM path element uses.
     */
    public Icon getIcon(boolean expand){
        return RJHihIconTable.getIcon(19);
    }

}//RJHihPhACPathElement
