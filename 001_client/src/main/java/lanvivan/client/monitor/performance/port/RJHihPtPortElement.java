/*
 * Represents one storage port as a node in the port performance tree and fills the table and chart
 * when the node is used. Both constructors take the chart panel, detail combo, detail checkbox and
 * axis combo from the owning RJHihPortTreePanel, and later methods use these without null checks,
 * so the tree passed in must be that panel type. createChildren adds one host group folder per
 * host group of the port. selectNode queries the supplier for per-WWN and non-WWN port statistics
 * over the monitoring term, and over the current interval in mode 1, then builds the WWN table.
 * getChart and getDetailChart run a new query for port-wide time series on each call, and
 * collectUseRate stores the summary values that the getters return.
 */
package lanvivan.client.monitor.performance.port;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPortFolderElement;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.arg.monitor.ArgPortOutMonitorWWNAbility;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPortOutMonitorWWNAbility;
import lanvivan.serverux.data.PPCPortPriorityInfo;
import lanvivan.serverux.data.PPCWWNperPortAbility;

/**
 * Tree element for a single port in the port performance view.
 */
public class RJHihPtPortElement extends RJHihPortFolderElement
                                implements RJHihContainSel {

    /**
     * Monitoring period, read again from the supplier at the start of selectNode and getChartData,
     * so it follows the latest setting rather than the value at construction.
     */
    private RJHihTimePair term = null;

    /**
     * Check state shown for this row; getSelection returns this one instance and setSelection
     * changes it in place, so holders of the returned object see updates.
     */
    private RJHihBoolIcon selection = new RJHihBoolIcon(false);
    /**
     * Summary figures filled by collectUseRate and passed out unchanged by the getters; null means
     * no data.
     */
    private Long nCurrentIO = null;
    private Long nUseRateAverageIO = null;
    private Long nUseRateMaximumIO = null;
    private Long nCurrentMB = null;
    private Long nUseRateAverageMB = null;
    private Long nUseRateMaximumMB = null;
    private Long nResponseTime = null;
    private Integer nAttribute = null;
    /**
     * Per-sample series filled by getChartData; they keep their previous contents when a query
     * finds no entry for this port.
     */
    private long []nChartAvrIO = null;
    private long []nChartAvrMB = null;
    private long []nPortMaximumIO = null;
    private long []nPortMinimumIO = null;
    private long []nPortMaximumMB = null;
    private long []nPortMinimumMB = null;
    private  RJHihPortDetailComboBox DetailCombo = null;
    private JCheckBox DetailCheck = null;
    private RJHihPortChartAxisComboBox AxisCombo = null;

    /**
     * Owning tree panel, cast from the constructor argument and passed on to child and row
     * elements created by this node.
     */
    public RJHihPortTreePanel TreePanel = null;

    /**
     * Last WWN array fetched by selectNode for this port.
     */
    private RJHihWWNInfo WWNList[] = null;
    private RJHihPortInfo portInfo = null;
    private RJHihPortChartPanel m_chartPanel = null;
    public boolean bAllFlg = false;
    public boolean bAllNonFlg = false;
    private boolean bExistOthers = false;
    
    public boolean security = false;
    
    /**
     * Port number used as the key in every supplier query; it is -1 only until a constructor sets
     * it.
     */
    public int nPortID = -1;

    /**
     * Creates the element from a port ID.
     * @param name display name
     * @param supplier data supplier
     * @param tree owning tree panel
     * @param nPortID port ID
     */
    public RJHihPtPortElement(String name, RJHihDataSupplier supplier, RJcTreePanel tree, int nPortID) {
        super(null, supplier, tree);
        setName(name);
        // The port info is built from the ID alone with a zero second argument, and no security
        // switch is read, so security stays false for elements made this way.
        portInfo =
            new RJHihPortInfo(nPortID, ((byte) 0x00));
        this.nPortID = nPortID;
        // table is an inherited field; selectNode builds its rows into it.
        table = (RJHihTablePanel) tree.getTablePanel();
        TreePanel = (RJHihPortTreePanel)tree;
        m_chartPanel = TreePanel.getchartPanel();
        DetailCombo = TreePanel.getDetailCombo();
 	    DetailCheck = TreePanel.getDetailCheckBox();
  	    AxisCombo = TreePanel.getAxisCombo();        
    }
    
    /**
     * Creates the element from existing port information.
     * @param support data supplier
     * @param tree owning tree panel
     * @param info port information
     */
    public RJHihPtPortElement(RJHihDataSupplier support,
            RJcTreePanel tree, RJHihPortInfo info) {
      // Starts with "-" as the name and replaces it from the port info once the fields are set.
      super("-", support, tree);
      table = (RJHihTablePanel) tree.getTablePanel();
      // info and its detail must be non-null here; the security switch is copied from the detail.
      security = info.getDetail().isBPortSecuritySwitch();
      TreePanel = (RJHihPortTreePanel)tree;
		portInfo = info;
        // The port ID is taken from info.sPort so that every later query matches the port that
        // info describes.
        nPortID = info.sPort;
		m_chartPanel = TreePanel.getchartPanel();
		DetailCombo = TreePanel.getDetailCombo();
    	DetailCheck = TreePanel.getDetailCheckBox();
    	AxisCombo = TreePanel.getAxisCombo();
      setName(portInfo.getPortStr());
    }
    
    /**
     * Adds one RJHihPtHGFolderElement under node for each host group of the port, named by the
     * group nickname and given this port's info. When the supplier has no host group detail it
     * logs an error and adds nothing; a null group array also adds nothing but ends with the
     * normal log entry.
     */
    public void createChildren(RJaTreeManager manager, RJaTreeNode node) {
      supplier.putLog(
          "[Monitor]", "[Port]", "RJHihPtPortElement.createChildren start");
      Robj_interface_RJiHostGroupInfoDetail hginfo =
          supplier.getHostGroupInfoDetail(nPortID);
      if (hginfo == null) {
    	  supplier.putLog(
    			  "[Monitor]", "[Port]", "RJHihPtPortElement.createChildren Error end");
          return;
      }
      Robj_interface_RJiHostGroup HostGroup[] = hginfo.getObjHostGroup();
      if(HostGroup != null){
		  for (int i= 0;i<HostGroup.length;i++){
               RJHihPtHGFolderElement hgFolderElement
               	= new RJHihPtHGFolderElement(
                   HostGroup[i].getStrHostgroupNickName(),
                   supplier, TreePanel, HostGroup[i],portInfo);
               manager.addObject(node, hgFolderElement);
           }
      }
      supplier.putLog(
          "[Monitor]", "[Port]", "RJHihPtPortElement.createChildren end");
    }

  
  /**
   * Rebuilds the table for this port: one row per target WWN, then a summary row for traffic
   * outside monitored WWNs. All supplier queries run before beginSetting, so the table is created
   * only once the data is at hand.
   */
  public void selectNode(RJaTreeNode treeNode) {
    // The chart panel flag is held true only while the old chart data is cleared, then set back to
    // false.
    m_chartPanel.m_UndoCheckEvent = true;
    m_chartPanel.ClearDrawedChartData();
    m_chartPanel.m_UndoCheckEvent = false;
    // Selecting a port disables the detail controls and switches the Y axis through
    // setYAxisKB(true).
    DetailCombo.setEnabled(false);
	m_chartPanel.setYAxisKB(true);
	DetailCheck.setEnabled(false);
    
    boolean Monitor = false;
    RJHihTimePair ctime = null;
    boolean isError = false;
    supplier.putLog("[Monitor]", "[Port]",
                    "RJHihPtPortElement.selectNode start");
    term = supplier.getMonitoringInfo().getMonitoringTime();
    // Mode 1 adds a second set of queries for the current interval; in any other mode only the
    // term averages are fetched, and the current values stay null.
    if (supplier.getMonitoringInfo().getMode() == 1) {
        Monitor = true;
        ctime = supplier.getMonitoringInfo().getMonitoringCurrentTime();
    }
    // Reuses the saved model when one exists; otherwise a new WWN table model is built from the
    // tree panel's controls and its current performance combo index.
    model = saveModel;
    if(model == null){
        model = new RJHihPtPortWwnTableModel(supplier, DetailCombo, DetailCheck, AxisCombo, TreePanel.PerfComboIndex);
    }
    MonitorInfoCollection avrLun = null;
    MonitorInfoCollection curLun = null;
    MonitorInfoCollection avrwwn = null;
    MonitorInfoCollection curwnw = null;
    PPCWWNperPortAbility  argLun = null;
    PPCWWNperPortAbility  argCurLun = null;
    PPCPortOutMonitorWWNAbility argPort = null;
    PPCPortOutMonitorWWNAbility argCurPort = null;
   	// WWNs registered for this port. A null or empty array means neither per-WWN rows nor the
   	// summary row are added, although the non-WWN queries below still run.
   	RJHihWWNInfo wwn[] = supplier.getPPCWWNInfo(nPortID, 0);
   	if( wwn != null && wwn.length > 0 ){
        if (term != null ) {
            // One request carries every WWN of the port, so a single supplier call returns data
            // for all of them, and each row is matched against the result later.
            ArgWWNperPortAbility argwwn = new ArgWWNperPortAbility(
                    2,
                    term.getFromTime(), term.getToTime() );
            for (int i = 0; i < wwn.length;i++) {
                argwwn.addPortWWN(nPortID, wwn[i].getByWWN());
            }
            avrwwn = (MonitorInfoCollection) supplier.getMonitorInfo(argwwn);
        }
        if (Monitor && ctime != null) {
            ArgWWNperPortAbility argCurwwn =
                new ArgWWNperPortAbility(
                        2,
                        ctime.getFromTime(), ctime.getToTime() );
            for (int i = 0; i < wwn.length;i++) {
                argCurwwn.addPortWWN(nPortID, wwn[i].getByWWN());
            }
            curwnw = (MonitorInfoCollection) supplier.getMonitorInfo(argCurwwn);
        }
   	}
	// Traffic of the port that is not attributed to a monitored WWN
	if (term != null) {
		ArgPortOutMonitorWWNAbility honArg = new ArgPortOutMonitorWWNAbility(
				2, term.getFromTime(),
				term.getToTime(), nPortID);
		// avrLun and curLun receive this non-WWN traffic and feed only the summary row.
		avrLun = (MonitorInfoCollection) supplier.getMonitorInfo(honArg);

	}
	if (Monitor && ctime != null) {
		ArgPortOutMonitorWWNAbility curhonArg = new ArgPortOutMonitorWWNAbility(
				2, ctime.getFromTime(),
				ctime.getToTime(), nPortID);
		curLun = (MonitorInfoCollection) supplier.getMonitorInfo(curhonArg);

	}

	// beginSetting comes before createTable and completeSetting before completedTable, and rows
	// are added only between these two pairs.
	model.beginSetting();
	table.createTable(model);

	if (wwn != null && wwn.length > 0) {
        WWNList = wwn;
        for (int i = 0; i < wwn.length;i++) {
            // Non-target WWNs get no row of their own.
            if(!wwn[i].isTarget()){
                // errors of non-target WWNs are shown on the summary row
                if (wwn[i].isError()){
                    isError = true;
                }
                continue;
            }
            else {
                RJHihPtPortWwnElement lun
                        = new RJHihPtPortWwnElement(
                                wwn[i], supplier, TreePanel,nPortID);
                // Lookup key carrying only the port ID and WWN bytes; indexOf finds the result
                // entry that the collection treats as equal to it.
                PPCWWNperPortAbility args = new PPCWWNperPortAbility();
                args.setPortID(nPortID);
                args.setWWNBytes( wwn[i].getByWWN() );
                // A WWN missing from the term results is logged and skipped, so it gets no row.
                // When avrwwn itself is null, the row is still added with no average data.
                if(avrwwn != null){
                	int index = avrwwn.indexOf(args);
                	if(index != -1)
                    	argLun =  (PPCWWNperPortAbility)avrwwn.get(index);
                    else {
                        supplier.putLog("[Monitor]", "[Port]",
                                        "RJHihPtPortElement.selectNode:"+
                                        "Matched Error Port ID = "+
                                        args.getPortID()+": WWN = "+
                                        args.getWWN().toString());
                            continue;
                    }
                	
                }
                // A WWN missing from the current results is only logged; its row is still added
                // with null current values.
                if (Monitor && curwnw != null){
                	int index = curwnw.indexOf(args);
                	if(index != -1)
                    	argCurLun =  (PPCWWNperPortAbility)curwnw.get(index);
                    else {
                        supplier.putLog("[Monitor]", "[Port]",
                        					  "RJHihPtPortElement.selectNode:"+
                        					  "Matched Error Port ID = "+
                        					  args.getPortID()+": WWN = "+
                        					  args.getWWN().toString());
                    }
                }
                lun.collectUseRate(argLun);

                lun.collectCurrentUseRate(argCurLun);
                if (wwn[i].isError()){
                    lun.setAlert();
                }

                ((RJHihPtPortWwnTableModel)model).addRow(lun);
                // Reset so the next WWN does not inherit this one's data when one of its lookups
                // finds nothing.
                argLun = null;
                argCurLun = null;
            }
	    }      
    }

    // Summary row for port traffic outside monitored WWNs, built with a null WWN. It is added even
    // when its lookups fail, which leaves its values empty.
    if(wwn != null && wwn.length > 0){
        PPCPortOutMonitorWWNAbility pwwn =
              new PPCPortOutMonitorWWNAbility();
        pwwn.setPortID(nPortID);
        RJHihPtPortWwnElement lun
        = new RJHihPtPortWwnElement(null, supplier, TreePanel, nPortID);
        if(avrLun != null){
        	int index = avrLun.indexOf(pwwn);
        	if(index != -1)
	        	argPort = (PPCPortOutMonitorWWNAbility)avrLun.get(index);
            else {
            	   supplier.putLog("[Monitor]", "[Port]",
    		                "RJHihPtPortElement:"+
							"Matched Error Port ID = "+
						    pwwn.getPortID());
            }
        	
        }
		if (Monitor && curLun != null){
			int index = curLun.indexOf(pwwn);
			if(index != -1)
				argCurPort =  (PPCPortOutMonitorWWNAbility)curLun.get(index);
            else{
				supplier.putLog("[Monitor]", "[Port]",
	                    		"RJHihPtPortElement.selectNode:"+
								"Matched Error Port ID = "+
						                pwwn.getPortID());
				
	        }
        }
        lun.collectUseRate(argPort);
        lun.collectCurrentUseRate(argCurPort);
        // The summary row carries the alert when any non-target WWN reported an error. For
        // example, with three WWNs where only a non-target one is in error, only this row is
        // alerted.
        if(isError){
            lun.setAlert();
        }
        ((RJHihPtPortWwnTableModel)model).addRow(lun);
    }

    model.completeSetting();
    table.completedTable();
    supplier.putLog("[Monitor]", "[Port]",
                    "RJHihPtPortElement.selectNode end");
  }
    /**
     * The current values are cleared on every call and set only from curArg. The average, maximum
     * and response fields are overwritten only when arg is non-null; otherwise they keep their
     * earlier values.
     */
    public void collectUseRate(PPCPortAbility arg,
                                  PPCPortAbility curArg,
                                  PPCPortPriorityInfo arg1) {
        nCurrentIO = null;
        nCurrentMB = null;
        if (curArg != null ) {
            nCurrentIO = newLong(curArg.getTotalAvrIOPerSec());
            nCurrentMB = newLong(curArg.getTotalAvrTransRate());
        }
        if (arg != null) {
            nUseRateAverageIO = newLong(arg.getTotalAvrIOPerSec());
            nUseRateAverageMB = newLong(arg.getTotalAvrTransRate());
            nUseRateMaximumIO = newLong(arg.getTotalMaxIOPerSec());
            nUseRateMaximumMB = newLong(arg.getTotalMaxTransRate());
            nResponseTime = newLong(arg.getTotalResponseTime());
            }
        }
    /**
     * @param arg 0 for the IO chart, otherwise the transfer rate chart
     */
    public long[] getChart(int arg) {
        // getChartData runs a new supplier query on each call, so fetching both the IO and MB
        // charts makes two queries. The result is null when no data has ever been found for the
        // port.
        long [] result = null;
        getChartData();
        if (arg == 0) {
            result = nChartAvrIO;
        }
        else {
            result = nChartAvrMB;
        }
        return result;
    }
    
    /**
     * Gathers the port-wide average, maximum and minimum series from one query into a new holder.
     * The arrays are passed by reference and are not copied here.
     */
    public RJHihPtPortDetailChartData getDetailChart() {
        RJHihPtPortDetailChartData result = new RJHihPtPortDetailChartData();
        getChartData();
        result.nPortMaximumIO = nPortMaximumIO;
        result.nPortMinimumIO = nPortMinimumIO;
        result.nPortMaximumMB = nPortMaximumMB;
        result.nPortMinimumMB = nPortMinimumMB;
        result.nPortAverageIO = nChartAvrIO;
        result.nPortAverageMB = nChartAvrMB;
        return result;
    }
            
    /**
     * Queries the port-wide series over the current term and picks the entry whose port ID
     * matches. With no term, no results or no match, the series fields are left unchanged.
     */
    private void getChartData() {
        supplier.putLog("[Monitor]", "[Port]",
                "RJHihPtPortElement.getChartData start");
        term = supplier.getMonitoringInfo().getMonitoringTime();
        MonitorInfoCollection avr = null;
        if (term != null) {
            ArgPortAbility honArg = new ArgPortAbility(
                1,
                term.getFromTime(),
                term.getToTime(),nPortID);
            avr = (MonitorInfoCollection) supplier.getMonitorInfo(honArg);

        }
        PPCPortAbility ppc_avr = new PPCPortAbility(); 
        ppc_avr.setPortID(nPortID);
        PPCPortAbility arg_avr = null;
        if(avr != null ){
    		int index = avr.indexOf(ppc_avr);
    		if(index != -1)
            	arg_avr = (PPCPortAbility)avr.get(index);
		}
		if (arg_avr != null ) {
            nChartAvrIO = arg_avr.getAvrIOPerSec();
            nChartAvrMB = arg_avr.getAvrTransRate();
            nPortMaximumIO  = arg_avr.getMaxIOPerSec();
            nPortMinimumIO  = arg_avr.getMinIOPerSec();
            nPortMaximumMB  = arg_avr.getMaxTransRate();
            nPortMinimumMB  = arg_avr.getMinTransRate();

        }
        supplier.putLog("[Monitor]", "[Port]",
                        "RJHihPtPortElement.getChartData end");
    }
            
    public Long getAverageIO() {
        return nUseRateAverageIO;
    }
    public Long getAverageMB() {
        return nUseRateAverageMB;
    }
    public Long getMaximumIO() {
        return nUseRateMaximumIO;
    }
    public Long getMaximumMB() {
        return nUseRateMaximumMB;
    }
    public Long getResponseTime() {
        return nResponseTime;
    }
    
    /**
     * Maps the attribute code to localized text: 1 and 2 give the priority and non-priority
     * labels, and 5 and 6 give the initiator and external port labels. Any other code, or a null
     * attribute, returns null.
     */
    public String getAttribute () {
        String result = null;
        if (nAttribute != null) {
            if (nAttribute.intValue() == 1) {
                result = new String(RJcGuide.text("Port_LUN/PT_ATTRIBUTE_PRIO"));
            } 
            else if (nAttribute.intValue() == 2) {
                result = new String(RJcGuide.text("Port_LUN/PT_ATTRIBUTE_NONPRIO"));
            } 
            else if (nAttribute.intValue() == 5) {
                result = new String(RJcGuide.text("COMMON/Port_Initiator"));
            } 
            else if (nAttribute.intValue() == 6) {
                result = new String(RJcGuide.text("COMMON/Port_External"));
            }
        }
            return result;
    }
    
    public Long getCurrentIO() {
        return nCurrentIO;
    }
    public Long getCurrentMB() {
        return nCurrentMB;
    }
    /**
     * Uses the supplier's icon ID for this port and falls back to ID 2 when that ID is negative.
     * When the icon table has nothing for the ID, the superclass icon is used.
     */
    public Icon getIcon(boolean bLeafFolder) {
        Icon icon = null;
        int imageID = getPortIcon();
        if(imageID < 0){
            imageID = 2;
        }
        icon = RJHihIconTableP.getIcon(imageID);
        if (icon == null) {
            icon = super.getIcon(bLeafFolder);
        } 
        return icon;
    }

    private int getPortIcon() {
        return supplier.getPortIcon(portInfo);
    }
    public RJHihBoolIcon getSelection() {
        return selection;
    }
    public void setSelection(boolean bln) {
        selection.setValue(bln);
    }
    
    public int getPortID(){
        return nPortID;
    }
    
    public RJHihPortInfo getPortInfo(){
        return portInfo;
    }

}
