/*
 * Keeps a table of transfer-rate figures for priority-control groups, one row per group folder
 * element, and feeds charts of the same groups. updateTable builds up to two monitor-info queries
 * from the group names of every row, one for the monitoring period and one for the current period.
 * It matches each row's result by group name, lets the element compute its values through
 * collectUseRate, and writes them back into the row. SetChartData queries the selected names for
 * the monitoring period and adds one labelled average-transfer-rate series per matched group. The
 * "<Others>" entry is sent and matched as an empty group name in every query, and stored values
 * are converted to MiB or seconds only when getValueAt reads them.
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
import lanvivan.serverux.arg.monitor.ArgPPCGroupAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCGroupAbility;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

public class RJHihWwPGrpMBTableModel extends RJHihWwTableModel {
	/**
	 * Control status read from the tree panel's center component, only when exactly one element is
	 * charted; bUpperChartCheck requires it to equal 3.
	 */
	private int m_CtrlMode = 0;
	/**
	 * Tree panel taken from the single charted element; SetChartData reads m_CtrlMode from it
	 * under the same one-element condition that sets it.
	 */
	private RJHihWwnTreePanel m_TreePanel = null; 
    /**
     * Length of the last series added by ChartDataSearcher; each matched group overwrites it, so
     * it reflects the last match.
     */
    private int m_PlotCount = 0;

    public RJHihWwPGrpMBTableModel(RJHihDataSupplier ds, RJHihWwChartAxisComboBox axis) {
        super(ds, axis);
    }

    /**
     * Header and resize modes are set before the inherited columns are defined, and the columns
     * below are appended after them; ELM holds the element itself and is the search key.
     */
    protected void defineTable() {
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setHeaderMode(1);

        super.defineTable();

        addColumnInfo("ELM", RJcGuide.text("WWN/PPCG_COLUMN_PPCGROUP_MB"), 120, new RJHihElement(), false, 0);
        setVisibleIcon("ELM",false);
        columnNames.setSearchKey("ELM");

        addColumnInfo("CURRENT", RJcGuide.text("WWN/PPCG_COLUMN_CURRENT_MB"), 100, new Long(0), false, 4);
        addColumnInfo("AVE", RJcGuide.text("WWN/PPCG_COLUMN_AVE_MB"), 140, new Long(0), false, 4);
        addColumnInfo("MAX", RJcGuide.text("WWN/PPCG_COLUMN_MAX_MB"), 100, new Long(0), false, 4);
        addColumnInfo("RESPONSE TIME", RJcGuide.text("WWN/PPCG_COLUMN_RESPONSETIME_MB"), 80, new Long(0), false, 4);
        addColumnInfo("ATTRIBUTE", RJcGuide.text("WWN/PPCG_COLUMN_ATTRIBUTE_MB"), 80, new String(""), false, 0);
    }

    /**
     * Every element passed here must be an RJHihWwPGFolderElement or the casts throw; the numeric
     * cells hold the element's raw Long values, which getValueAt converts for display.
     */
    public void addRow(RJcElement addelm) {
        RJaDataModelEntry entry = availEntry(super.setElement(addelm));

        entry.put("SEL", ((RJHihWwPGFolderElement) addelm).getSelection());
        entry.put("ELM", addelm);
        entry.put("CURRENT", ((RJHihWwPGFolderElement) addelm).getCurrentMB());
        entry.put("AVE", ((RJHihWwPGFolderElement) addelm).getAverageMB());
        entry.put("MAX", ((RJHihWwPGFolderElement) addelm).getMaximumMB());
        entry.put("RESPONSE TIME", ((RJHihWwPGFolderElement) addelm).getResponseTime());
        entry.put("ATTRIBUTE", ((RJHihWwPGFolderElement) addelm).getAttribute());
    }

    @Override
    public Object getValueAt(int row, Object key) {
        // The inherited value is the fallback: it is returned unchanged for ELM, ATTRIBUTE and any
        // other key, and for a numeric key whose stored Long is null.
        Object abst = super.getValueAt(row, key);

        Long getabst = null;
        if (key.equals("CURRENT")) {
            // The cast requires these cells to hold a Long or null, which addRow and updateTable
            // keep by storing the element's getters directly.
            getabst = (Long) ((RJaDataModelEntry) rows.get(row)).get("CURRENT");
            if (getabst != null) {
                abst = (Object) RJHihElement.toMiBValue(getabst);
            }
        } else if (key.equals("AVE")) {
            getabst = (Long) ((RJaDataModelEntry) rows.get(row)).get("AVE");
            if (getabst != null) {
                abst = (Object) RJHihElement.toMiBValue(getabst);
            }
        } else if (key.equals("MAX")) {
            getabst = (Long) ((RJaDataModelEntry) rows.get(row)).get("MAX");
            if (getabst != null) {
                abst = (Object) RJHihElement.toMiBValue(getabst);
            }
        } else if (key.equals("RESPONSE TIME")) {
            getabst = (Long) ((RJaDataModelEntry) rows.get(row)).get("RESPONSE TIME");
            if (getabst != null) {
                abst = (Object) RJHihElement.toSecValue(getabst);
            }
        }

        return abst;
    }

    protected void addChartValues(RJHihChartData chartdata, RJHihElement elm) {

        // Without a monitoring period no series is added, so the chart stays empty rather than
        // failing.
        if (supplier.getMonitoringInfo().getMonitoringTime() != null) {
            RJHihWwPGFolderElement pel = (RJHihWwPGFolderElement) elm;
            RJHihWwPGFolderElement pellist = (RJHihWwPGFolderElement) elm;

            // The average transfer-rate series, which any type other than MONITOR_RATE_IO returns.
            chartdata.addChartValues(pellist.getChart(RJHihWwPGFolderElement.MONITOR_RATE_MB), 1);
        }
    }


    /**
     * The input list drives everything: an empty list sends no query and adds no series, and a
     * list of one also captures the tree panel, the control status and the element for the
     * upper-chart check.
     */
    public void SetChartData(RJHihChartData chartdata, ArrayList input) {
    	
        ArrayList temparry = input;
        RJHihWwPGFolderElement wellm = null;
        RJHihTimePair tpl = supplier.getMonitoringInfo().getMonitoringTime();
        MonitorInfoCollection PPCG = null;
        String[] inputText = new String[0];
        String[] PPCGArry = new String[temparry.size()];
        boolean OtherFlag = false;
        int i = 0;
        ArrayList ArryList = new ArrayList();
        RJHihElement arel = null;

        for (Iterator iter = temparry.iterator(); iter.hasNext();) {
            arel = (RJHihElement) iter.next();
            PPCGArry[i] = arel.getName();
            if (temparry.size() == 1) {
                wellm = (RJHihWwPGFolderElement) arel;
                m_TreePanel = wellm.TreePanel;
            }
            i++;
            // Any "<Others>" entry in the selection blocks the upper-chart check below, even when
            // it is the only entry.
            if (arel.getName().equals("<" + RJcGuide.text("WWN/Others") + ">")) {
                OtherFlag = true;
            }
            ArryList.add(arel.getName());

        }
        // Passing a zero-length array makes toArray return a new String array sized to the list,
        // which holds the same names in the same order as PPCGArry.
        String[] PPCGAry2 = (String[]) ArryList.toArray(inputText);
        if (PPCGAry2.length > 0) {
        	if (temparry.size() == 1){
        		m_CtrlMode = m_TreePanel.m_CenterCompo.getCtrlStatus();
        	}
        	PPCG = getChartPPCG(chartdata, PPCGAry2, tpl);
        }

        // Names are visited in selection order, so labels and series are added in that order; when
        // PPCG is null each call adds nothing.
        for (int j = 0; j < PPCGArry.length; j++) {
            ChartDataSearcher(PPCGArry[j], PPCG, chartdata);
        }

        // Example: a single selected group whose attribute is the non-priority text, with control
        // status 3 and the PPC product present, passes bUpperChartCheck and reaches SetUpper.
        if (PPCGAry2.length == 1 && OtherFlag == false) {
            if (bUpperChartCheck(temparry, wellm)) {
                SetUpper(wellm, chartdata);
            }
        }
    }

	/**
	 * Returns null when there is no monitoring period; otherwise one query carries every requested
	 * name, built with a first argument of 1 where updateTable uses 2.
	 */
	private MonitorInfoCollection getChartPPCG(RJHihChartData chartdata,
			String[] input, RJHihTimePair tpl) {
		supplier.putLog("[PPC_Dsp]", "[WWN/MB] getChartPPCG",
				"--- Function Start ---");
		MonitorInfoCollection PPCG = null;
		if (tpl != null) {
			ArgPPCGroupAbility PPCGABL = null;
			PPCGABL = new ArgPPCGroupAbility(1,
					tpl.getFromTime(), tpl.getToTime());
			elements();
			for (int c = 0; c < input.length; c++) {
				// the "<Others>" entry is requested with an empty group name
				if (input[c].equals("<" + RJcGuide.text("WWN/Others") + ">")) {
					PPCGABL.addGroupName("");
				} else {
					PPCGABL.addGroupName(input[c]);
				}
			}
			PPCG = (MonitorInfoCollection) supplier.getMonitorInfo(PPCGABL);
		}
		supplier.putLog("[PPC_Dsp]", "[WWN/MB] getChartPPCG",
				"--- Function End ---");
		return PPCG;
	}

	/**
	 * Looks up one group in the query result with a probe that has only its group name set; a
	 * missing result or a missed match adds neither label nor series, so the chart can end up with
	 * fewer series than selected names.
	 */
	private void ChartDataSearcher(String PPCGName,
			MonitorInfoCollection PPCG, RJHihChartData chartdata) {
		supplier.putLog("[PPC_Dsp]", "[WWN/MB] ChartDataSearcher(PPCG)",
				"--- Function Start ---");

		if (PPCG != null) {

			PPCGroupAbility abl = null;
			PPCGroupAbility tempabl = null;

			tempabl = new PPCGroupAbility();
			if (PPCGName.equals("<" + RJcGuide.text("WWN/Others") + ">")) {
				tempabl.setGroupName("");
			} else {
				tempabl.setGroupName(PPCGName);
			}
			int index = -1;
			index = PPCG.indexOf(tempabl);
			if (index != -1) {
				abl = (PPCGroupAbility) PPCG.get(index);
				long[] chartdata2 = abl.getAvrTransRate();
				// The label is added before its values, which keeps each name paired with the
				// series that follows it.
				chartdata.addLabel(PPCGName);
				chartdata.addChartValues(chartdata2, 1);
				m_PlotCount = chartdata2.length;
			} else {
				System.out.println("RJHihWwPGrpMBTableModel:"
						+ "Matched Error Group Name = "
						+ tempabl.getGroupName());
			}
		}
		supplier.putLog("[PPC_Dsp]", "[WWN/MB] ChartDataSearcher(PPCG)",
				"--- Function End ---");
	}

	/**
	 * True only when all four conditions hold: a single element, the PPC product present per the
	 * supplier, control status 3, and the element's attribute text equal to the non-priority text.
	 */
	public boolean bUpperChartCheck(ArrayList temparry,
			RJHihWwPGFolderElement wellm) {
		supplier.putLog("[PPC_Dsp]", "[WWN/MB] bUpperChartCheck",
				"--- Function Start ---");

		boolean CharFlag = false;
		if (temparry.size() == 1) {
			if (supplier.isPP(RJHihDef.PP_PPC)) {
				if (m_CtrlMode == 3) {
					if (wellm.getAttribute().equals(RJcGuide.text("WWN/WW_ATTRIBUTE_NONPRIO"))) {
						CharFlag = true;
					}
				}
			}
		}

		supplier.putLog("[PPC_Dsp]", "[WWN/MB] bUpperChartCheck",
				"--- Function End ---");
		return CharFlag;
	}


	public void SetUpper(RJHihWwPGFolderElement wellm, RJHihChartData chartdata) {
		supplier.putLog("[PPC_Dsp]", "[WWN/MB] SetUpper",
				"--- Function Start ---");
		PPCPriorityWWNInfo info = null;
		if (info != null) {
			PPCPriorityWWNOneInfo[] infoarry = info.getElements();
			for (int i = 0; i < info.elementSize(); i++) {
				if (wellm.toString().equals(infoarry[i].getGroupName())) {
				}
			}
		}

		supplier.putLog("[PPC_Dsp]", "[WWN/MB] SetUpper",
				"--- Function End ---");
	}

    /**
     * Reads both periods up front; either query is skipped when its period is null, and then every
     * row gets null for that side.
     */
    public void updateTable(RJHihElement activelm) {

        RJHihTimePair tpl = supplier.getMonitoringInfo().getMonitoringTime();
        RJHihTimePair tplcurrent = supplier.getMonitoringInfo().getMonitoringCurrentTime();

        MonitorInfoCollection uspaar = null;
        // The period query lists the group name of every row, so a single call covers the whole
        // table.
        if (tpl != null) {
            ArgPPCGroupAbility uspa = null;
            uspa = new ArgPPCGroupAbility(2, tpl.getFromTime(), tpl.getToTime());
            Enumeration enu = elements();
            while (enu.hasMoreElements()) {
                RJaDataModelEntry entry = (RJaDataModelEntry) enu.nextElement();
                RJHihWwPGFolderElement ppcgel = (RJHihWwPGFolderElement) entry.get("ELM");
                if (ppcgel.toString().equals("<" + RJcGuide.text("WWN/Others") + ">")) {
                    uspa.addGroupName("");
                } else {
                    uspa.addGroupName(ppcgel.getName());
                }
            }
            uspaar = (MonitorInfoCollection) supplier.getMonitorInfo(uspa);
        }

        MonitorInfoCollection uspaarcurrent = null;
        PPCGroupAbility uspaabl = null;
        // The current-period query lists the same names as the period query, built the same way.
        if (tplcurrent != null) {
            ArgPPCGroupAbility uspacurrent = null;
            uspacurrent = new ArgPPCGroupAbility(2, tplcurrent.getFromTime(), tplcurrent.getToTime());
            Enumeration enu = elements();
            while (enu.hasMoreElements()) {
                RJaDataModelEntry entry = (RJaDataModelEntry) enu.nextElement();
                RJHihWwPGFolderElement ppcgel = (RJHihWwPGFolderElement) entry.get("ELM");
                if (ppcgel.toString().equals("<" + RJcGuide.text("WWN/Others") + ">")) {
                    uspacurrent.addGroupName("");
                } else {
                    uspacurrent.addGroupName(ppcgel.getName());
                }
            }
            uspaarcurrent = (MonitorInfoCollection) supplier.getMonitorInfo(uspacurrent);
        }

        // uspaabl and currentuspa are declared outside the loop. They are cleared for each row, so
        // a row with no match gets null.
        PPCGroupAbility currentuspa = null;
        Enumeration enu = elements();
        while (enu.hasMoreElements()) {
            RJaDataModelEntry entry = (RJaDataModelEntry) enu.nextElement();
            uspaabl = null;
            currentuspa = null;

            // The same element is later updated in place by collectUseRate, so the tree and the
            // table share its new values.
            RJHihWwPGFolderElement ppcgel = (RJHihWwPGFolderElement) entry.get("ELM");
            if (uspaar != null) {
                PPCGroupAbility tempabl = null;
                tempabl = new PPCGroupAbility();
                if (ppcgel.toString().equals("<" + RJcGuide.text("WWN/Others") + ">")) {
                    tempabl.setGroupName("");
                } else {
                    tempabl.setGroupName(ppcgel.getName());
                }
                int index = -1;
                index = uspaar.indexOf(tempabl);
                if (index != -1) {
                    uspaabl = (PPCGroupAbility) uspaar.get(index);
                } else {
                    System.out.println("RJHihWwPGrpMBTableModel:" + "Matched Error Group Name = " + tempabl.getGroupName());
                }
            }
            if (uspaarcurrent != null) {
                PPCGroupAbility currenttempabl = null;
                currenttempabl = new PPCGroupAbility();
                if (ppcgel.toString().equals("<" + RJcGuide.text("WWN/Others") + ">")) {
                    currenttempabl.setGroupName("");
                } else {
                    currenttempabl.setGroupName(ppcgel.getName());
                }
                int index = -1;
                index = uspaarcurrent.indexOf(currenttempabl);
                if (index != -1) {
                    currentuspa = (PPCGroupAbility) uspaarcurrent.get(index);
                } else {
                    System.out.println("RJHihWwPGrpMBTableModel:" + "Matched Error Group Name = " + currenttempabl.getGroupName());
                }
            }
            // The monitoring-period match is passed first and the current-period match second;
            // either may be null, and the element decides what that leaves in its values.
            ppcgel.collectUseRate(uspaabl, currentuspa);

            // ATTRIBUTE is not refreshed here; it keeps the value written by addRow.
            entry.put("CURRENT", ppcgel.getCurrentMB());
            entry.put("AVE", ppcgel.getAverageMB());
            entry.put("MAX", ppcgel.getMaximumMB());
            entry.put("RESPONSE TIME", ppcgel.getResponseTime());
        }
        // Refresh happens once, after every row has been rewritten.
        refresh();
    }
}
