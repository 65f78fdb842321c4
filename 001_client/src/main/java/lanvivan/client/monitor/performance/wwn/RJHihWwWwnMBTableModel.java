/*
 * Keeps a table of WWN elements with their current, average and maximum transfer amounts and
 * response time, and feeds the WWN chart. addRow fills each row from its element. updateTable
 * re-queries the supplier for every WWN in the table, over both the monitoring period and the
 * current period, and writes the recomputed figures back. SetChartData takes the selected tree
 * elements, packs their WWNs, asks the supplier for average transfer rates and adds one labelled
 * series per matched WWN. The control mode that SetChartData reads from the tree panel is the
 * value bUpperChartCheck later tests.
 */
package lanvivan.client.monitor.performance.wwn;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.PPCWWNAbility;

public class RJHihWwWwnMBTableModel extends RJHihWwTableModel {

	/**
	 * Control status read from the tree panel's centre component. It starts at 0 and is refreshed
	 * only when SetChartData receives exactly one element; otherwise the earlier value is kept.
	 */
	private int m_CtrlMode;
	/**
	 * Tree panel of the last element passed to SetChartData; null until that method has run.
	 */
	private RJHihWwnTreePanel m_TreePanel;

	public RJHihWwWwnMBTableModel(RJHihDataSupplier s,RJHihWwChartAxisComboBox acombo) {
		super(s, acombo);
		m_CtrlMode = 0; 
		m_TreePanel = null;
	}
	protected void defineTable() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);
		columnNames.addKey("COLOR");
		super.defineTable();
		// The ELM column holds the element object itself and is the search key, so rows are found
		// by element rather than by displayed text.
		addRHColumnInfo("ELM", RJcGuide.text("WWN/WWN_COLUMN_PPCGROUP_MB"), 150, new RJHihElement(), false, 0);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		addColumnInfo("NICKNAME", RJcGuide.text("WWN/WWN_COLUMN_NICKNAME_MB"), 80, new String(""), false, 0);
		addColumnInfo("CURRENT", RJcGuide.text("WWN/WWN_COLUMN_CURRENT_MB"), 100, new Long(0), false, 4);
		addColumnInfo("AVE", RJcGuide.text("WWN/WWN_COLUMN_AVE_MB"), 140, new Long(0), false, 4);		
		addColumnInfo("MAX", RJcGuide.text("WWN/WWN_COLUMN_MAX_MB"), 100, new Long(0), false, 4);
		addColumnInfo("RESPONSE TIME", RJcGuide.text("WWN/WWN_COLUMN_RESPONSETIME_MB"), 80, new Long(0), false, 4);
		addColumnInfo("ATTRIBUTE", RJcGuide.text("WWN/WWN_COLUMN_ATTRIBUTE_MB"), 80, new String(""), false, 0);
	}

	/**
	 * Every value is read from the element, which must be an RJHihWwWwnElement; any other element
	 * type fails with a ClassCastException at the first cast.
	 */
	public void addRow(RJcElement p_elm) {
		RJaDataModelEntry row = availEntry(super.setElement(p_elm));
		row.put("SEL", ((RJHihWwWwnElement)p_elm).getSelection());
		row.put("COLOR", ((RJHihWwWwnElement)p_elm).getAbno());
		row.put("ELM", p_elm);
		row.put("NICKNAME", ((RJHihWwWwnElement)p_elm).getNickName());
		row.put("CURRENT", ((RJHihWwWwnElement)p_elm).getCurrentMB());
		row.put("AVE", ((RJHihWwWwnElement)p_elm).getAverageMB());
		row.put("MAX", ((RJHihWwWwnElement)p_elm).getMaximumMB());
		row.put("RESPONSE TIME", ((RJHihWwWwnElement)p_elm).getResponseTime());
		row.put("ATTRIBUTE", ((RJHihWwWwnElement)p_elm).getAttribute());
	}
	
	/**
	 * Rows store raw Long values so that updateTable can overwrite them. Only on read are the
	 * three transfer columns converted with toMiBValue and the response time with toSecValue.
	 * Other keys, and null cells, return what the superclass gives.
	 */
	public Object getValueAt(int rIdx, Object key) {
		Object r = super.getValueAt(rIdx, key);
		if(key.equals("CURRENT")) {
			Long v = (Long)((RJaDataModelEntry)rows.get(rIdx)).get("CURRENT");
			if(v!=null) r = RJHihElement.toMiBValue(v);
		} else	if(key.equals("AVE")) {
			Long v = (Long)((RJaDataModelEntry)rows.get(rIdx)).get("AVE");
			if(v!=null) r = RJHihElement.toMiBValue(v);
		} else	if(key.equals("MAX")) {
			Long v = (Long)((RJaDataModelEntry)rows.get(rIdx)).get("MAX");
			if(v!=null) r = RJHihElement.toMiBValue(v);
		} else	if(key.equals("RESPONSE TIME")) {
			Long v = (Long)((RJaDataModelEntry)rows.get(rIdx)).get("RESPONSE TIME");
			if(v!=null) r = RJHihElement.toSecValue(v);
		} 
		return r;
	}

	protected void addChartValues(RJHihChartData chartData, RJHihElement elm) {
		
		// No series is added while the monitoring info has no monitoring time.
		if(supplier.getMonitoringInfo().getMonitoringTime()!=null) {
			RJHihWwWwnElement wwnElm = (RJHihWwWwnElement)elm;
			RJHihWwWwnElement wx = ((RJHihWwWwnElement)elm);
			chartData.addChartValues(wwnElm.getChart(RJHihWwWwnElement.MONITOR_RATE_MB), 1);
		}
	}
	

	public void SetChartData(RJHihChartData chartData, ArrayList aryWwnTree) {

		RJHihTimePair tmPair;
		byte []aWWN;
		// One 8-byte row per element, indexed by the element's position in the list, so row n
		// belongs to element n.
		byte array[][] = new byte[aryWwnTree.size()][8];
		int _ix = 0 ;
		boolean WwChk = false;
		String GroupName = null;

                
		tmPair = supplier.getMonitoringInfo().getMonitoringTime();

		for (Iterator itx = aryWwnTree.iterator(); itx.hasNext();) {
			RJHihWwWwnElement wwnTree = (RJHihWwWwnElement)itx.next();
			aWWN = wwnTree.PPCGRoupWWNList.getWWNBytes();
			// Only elements with WWN bytes are copied. The copy reads exactly eight bytes, so a
			// shorter array throws and a longer one is cut to its first eight.
			if (aWWN != null) {
				for(int i = 0; i < 8; i++) {
					array[_ix][i] = aWWN[i];
				}
				// Only the group name of the last element that had a WWN survives the loop.
				GroupName = wwnTree.szPPCGroupName;
				WwChk = true;
			}
			m_TreePanel = wwnTree.TreePanel;
			_ix++;
		}
		// Nothing is queried unless at least one element carried WWN bytes. The control mode is
		// refreshed only for a single selection, which is also the only case bUpperChartCheck can
		// accept.
		if(WwChk) {
			if(aryWwnTree.size() == 1){
				m_CtrlMode = m_TreePanel.m_CenterCompo.getCtrlStatus();
			}
			getChartWWN(chartData, array, GroupName, tmPair, aryWwnTree);			
		}
	}

	/**
	 * Sends one ability query for all WWNs over the monitoring period, then matches each requested
	 * WWN in the result through a probe that carries only its bytes. A WWN missing from the result
	 * is logged to standard output and gets no series. With no monitoring time there is no query
	 * and no chart data.
	 */
	private void getChartWWN(RJHihChartData chartData,byte abyWWN[][], String szGroupName, RJHihTimePair tmPair, ArrayList aryWwnTree){

		System.out.println("[PPC_Dsp] [WWN/MB] getChartWWN --- Function Start ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] getChartWWN", "--- Function Start ---");

		MonitorInfoCollection retArg = null;

		if(tmPair != null) {
			PPCWWNAbility data = null;
			ArgWWNAbility arg = new ArgWWNAbility(1, tmPair.getFromTime(), tmPair.getToTime());
			for(int i=0;i<abyWWN.length;i++) {
				arg.addWWN(abyWWN[i]);
			}						
			retArg = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(arg);
		}
		
		if(retArg != null){
			for(int i=0;i<abyWWN.length;i++) {
				PPCWWNAbility wwnChk = new PPCWWNAbility();
				wwnChk.setWWNBytes(abyWWN[i]);
			  	PPCWWNAbility wwnData = null;
			  	int idx = retArg.indexOf(wwnChk);
			  	if(idx != -1) {
			  		wwnData = (PPCWWNAbility)retArg.get(idx);
			  		long[] avrData = wwnData.getAvrTransRate();
					ChartDataAdder(chartData, aryWwnTree, abyWWN[i], avrData);				
			  	} else {
			  		System.out.println("RJHihWwWwnMBTableModel:Matched Error WWN = " + java.util.Arrays.toString(wwnChk.getWWNBytes()));
			  	}
			}
		}		
		System.out.println("[PPC_Dsp] [WWN/MB] getChartWWN --- Function End ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] getChartWWN", "--- Function End ---");
	}
	
	/**
	 * Finds the first tree element whose WWN compares equal to curWWN. It labels the series with
	 * that element's nickname, or with its name when the nickname is empty, then adds the average
	 * rate values. With no matching element nothing is added, not even a label.
	 */
	private void ChartDataAdder(RJHihChartData chartData, ArrayList aryWwnTree, byte []curWWN, long[] avrData) {

		System.out.println("[PPC_Dsp] [WWN/MB] ChartDataAdder(WWN) --- Function Start ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] ChartDataAdder(WWN)", "--- Function Start ---");

		RJHihWwWwnElement selElm = null;
		for(Iterator it = aryWwnTree.iterator(); it.hasNext();) {
			RJHihWwWwnElement wwnElm = (RJHihWwWwnElement)it.next();
			if(supplier.WWNComp(wwnElm.PPCGRoupWWNList.getWWNBytes(), curWWN)) {
				selElm = wwnElm;
				break;
			}
		}
        	if (selElm != null ) {
			String strNickName = selElm.getNickName();
			if (strNickName.equals("")) {
				chartData.addLabel(selElm.getName());
			} else {
				chartData.addLabel(strNickName);
			}
			chartData.addChartValues(avrData, 1);
			// The upper check gets the whole list, so it can only succeed when this element is the
			// single selected one.
			if (bUpperChartCheck(aryWwnTree, selElm)) {
				SetUpper(selElm, chartData,avrData.length);
			}
		}
		System.out.println("[PPC_Dsp] [WWN/MB] ChartDataAdder(WWN) --- Function End ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] ChartDataAdder(WWN)", "--- Function End ---");
	}

	/**
	 * True only when exactly one element is selected, the product is PPC, the stored control mode
	 * is 3 and the element's attribute text equals the guide's non-priority attribute text. The
	 * attribute test therefore compares localized text.
	 */
	public boolean  bUpperChartCheck(ArrayList aryWwnTree, RJHihWwWwnElement selElm) {

		System.out.println("[PPC_Dsp] [WWN/MB] bUpperChartCheck --- Function Start ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] bUpperChartCheck", "--- Function Start ---");

		boolean result = false;
		if (aryWwnTree.size() == 1) {
			if (supplier.isPP(RJHihDef.PP_PPC)) {
				if (m_CtrlMode == 3) {
					if (selElm.getAttribute().equals(RJcGuide.text("WWN/WW_ATTRIBUTE_NONPRIO"))) {
						result = true;
					}
				}
			}
		}
		System.out.println("[PPC_Dsp] [WWN/MB] bUpperChartCheck --- Function End ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] bUpperChartCheck", "--- Function End ---");

		return result;
	}
		
	/**
	 * Queries the priority WWN info and locates the selected element's WWN in it through a probe
	 * set from its bytes; an unmatched WWN is logged to standard output.
	 */
	public void SetUpper(RJHihWwWwnElement selElm, RJHihChartData chartData, int len) {

		System.out.println("[PPC_Dsp] [WWN/MB] SetUpper --- Function Start ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] SetUpper", "--- Function Start ---");

		PPCWWNAbility 			eachWWN = null;
		PPCPriorityWWNInfo 		retPriArg = (PPCPriorityWWNInfo)(Object)supplier.getMonitorInfo(new ArgPriorityWWNInfo(1));
		if(retPriArg != null){
			PPCPriorityWWNOneInfo	wwnone = new PPCPriorityWWNOneInfo();
			wwnone.setByWWN(selElm.PPCGRoupWWNList.getWWNBytes());
			PPCPriorityWWNOneInfo	priEle = null;
			int idx = retPriArg.indexOf(wwnone);
			if(idx != -1) {
				retPriArg.getElement(idx);
			} else {
				System.out.println("RJHihWwWwnMBTableModel:Matched Error WWN = " + wwnone.getStringWWN());
			}						
		}		
		System.out.println("[PPC_Dsp] [WWN/MB] SetUpper --- Function End ---");
		supplier.putLog("[PPC_Dsp]",  "[WWN/MB] SetUpper", "--- Function End ---");
	}


	/**
	 * Builds two ability queries over every row's WWN: one for the monitoring period and one for
	 * the current period, each sent only when its time pair exists. Each row is then matched in
	 * both results. A missing result or an unmatched WWN leaves null for that side, and
	 * collectUseRate recomputes the element's figures from whatever was found.
	 */
	public void updateTable(RJHihElement elm) {

		RJHihTimePair tmPair = supplier.getMonitoringInfo().getMonitoringTime();
		RJHihTimePair tmCurrent = supplier.getMonitoringInfo().getMonitoringCurrentTime();
		MonitorInfoCollection 	retArg = null;
		MonitorInfoCollection 	retArgCurrent = null;
		PPCWWNAbility				wwnChk = null;
		PPCWWNAbility				wwnData = null;
		PPCWWNAbility				wwnCurrent = null;
		int 				idx;
		
		if(tmPair != null) {
			PPCWWNAbility data = null;
			ArgWWNAbility arg = new ArgWWNAbility(2, tmPair.getFromTime(), tmPair.getToTime());
			Enumeration e = elements();
			while(e.hasMoreElements()){
				RJaDataModelEntry row = (RJaDataModelEntry)e.nextElement();
				RJHihWwWwnElement wwnx = (RJHihWwWwnElement)row.get("ELM");
				arg.addWWN(wwnx.PPCGRoupWWNList.getWWNBytes());
			}
			retArg = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(arg);
		}

		if(tmCurrent != null) {
			PPCWWNAbility data = null;
			ArgWWNAbility arg = new ArgWWNAbility(2, tmCurrent.getFromTime(), tmCurrent.getToTime());
			Enumeration e = elements();
			while(e.hasMoreElements()){
				RJaDataModelEntry row = (RJaDataModelEntry)e.nextElement();
				RJHihWwWwnElement wwnx = (RJHihWwWwnElement)row.get("ELM");
				arg.addWWN(wwnx.PPCGRoupWWNList.getWWNBytes());
			}
			retArgCurrent = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(arg);
		}


	  	RJHihWwWwnElement wwn;
		RJaDataModelEntry row;
	  	Enumeration e = elements();
		while(e.hasMoreElements()) {
			row = (RJaDataModelEntry)e.nextElement();
			wwn = (RJHihWwWwnElement)row.get("ELM");

			// The probe is rebuilt for each lookup so it carries only this row's WWN bytes.
			wwnChk = new PPCWWNAbility();
			wwnData = null;
			if(retArg != null){

				wwnChk = new PPCWWNAbility();
				wwnChk.setWWNBytes(wwn.PPCGRoupWWNList.getWWNBytes());
				idx = retArg.indexOf(wwnChk);
			  	if(idx != -1) {
			  		wwnData = (PPCWWNAbility)retArg.get(idx);
			  	} else {
			  		System.out.println("RJHihWwWwnMBTableModel:Matched Error WWN = " + java.util.Arrays.toString(wwnChk.getWWNBytes()));
			  	}			
			}

			wwnCurrent = null;
			if(retArgCurrent != null){
				wwnChk = new PPCWWNAbility();
				wwnChk.setWWNBytes(wwn.PPCGRoupWWNList.getWWNBytes());
				idx = retArgCurrent.indexOf(wwnChk);
		  		if(idx != -1) {
			  		wwnCurrent = (PPCWWNAbility)retArgCurrent.get(idx);
			  	} else {
			  		System.out.println("RJHihWwWwnMBTableModel:Matched Error WWN = " + java.util.Arrays.toString(wwnChk.getWWNBytes()));
			  	}			
			}
			wwn.collectUseRate(wwnData,wwnCurrent);
			// These cells hold raw Longs; getValueAt converts them to MiB and seconds for display.
			row.put("CURRENT", wwn.getCurrentMB());
			row.put("AVE", wwn.getAverageMB());
			row.put("MAX", wwn.getMaximumMB());
			row.put("RESPONSE TIME", wwn.getResponseTime());


	  	}
	  	// The table repaints once, after every row has been updated.
	  	refresh();
	}



}
