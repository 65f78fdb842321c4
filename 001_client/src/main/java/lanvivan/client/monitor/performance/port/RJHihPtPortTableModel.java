/*
 * Builds and maintains the rows of a port performance table and draws the matching time-series
 * chart for the ports the user selects. addRow and updateTable fill each row from a port element,
 * with the inherited modelId choosing between the element's IO getters (0) and MB getters
 * (otherwise). updateTable asks the supplier for port data over the monitoring window and the
 * current window, using -1 and -2 as the port IDs of the two aggregate rows. Chart drawing runs
 * SetChartDrawButton, SetChartData, getChartPort and then addChartData, which can add threshold
 * lines through bUpperChartCheck and addLimitData. SetChartData stores the tree panel that
 * getChartPort reads, and getChartPort stores the control mode that the threshold methods read, so
 * this call order matters.
 */
package lanvivan.client.monitor.performance.port;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.arg.monitor.ArgPriorityPortInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPriorityPortInfo;
import lanvivan.serverux.data.PPCPriorityPortOneInfo;

public class RJHihPtPortTableModel extends RJHihPortTableModel {
	/**
	 * Values of bit 0x10 of the model id given to defineTable; when that bit is set, the ATTRIBUTE
	 * column gets the initiator/external header and is 120 wide instead of 80.
	 */
	public static final int TABLE_MODE_INITIATOR = 0x10;
	public static final int TABLE_MODE_TARGET = 0x00;

	public static final int TABLE_PATTERN_TGT_IE = 0x10;

	/**
	 * Values of bit 0x01 of the model id, which is the only part of the id passed to the base
	 * defineTable.
	 */
	public static final int TABLE_MODE_IOPS = 0;
	public static final int TABLE_MODE_MBPS = 1;

	public static final int TABLE_PATTERN_IOMB = 0x01;

	private RJHihPtPortDetailChartData DetailData = null;
	
	/**
	 * Control status read from the tree panel's centre component in getChartPort, only when
	 * exactly one row is selected and the detail view is off; otherwise it keeps its previous
	 * value. bUpperChartCheck and addLimitData draw threshold lines only for values 1 and 2.
	 */
	private int m_CtrlMode = 0;
	private int		m_ComboMode;

	/**
	 * Tree panel of the last element in the most recent selection passed to SetChartData;
	 * getChartPort reads it for single selections.
	 */
	private RJHihPortTreePanel		m_TreePanel = null;
	/**
	 * Panel whose m_UndoCheckEvent flag is raised while SetChartDrawButton changes the detail
	 * controls and redraws, and is cleared afterwards.
	 */
	private RJHihPortChartPanel		m_chartPanel = null;

    public RJHihPtPortTableModel(RJHihDataSupplier argSupplier,
			RJHihPortDetailComboBox comboBox, JCheckBox chartcheck,
			RJHihPortChartAxisComboBox axis, RJHihPortChartPanel chartPanel,
			int argModelId) {
    	super(argSupplier, comboBox, chartcheck,axis);

    	m_chartPanel		= chartPanel;

        defineTable(argModelId);
	}
	
	/**
	 * Each of the two mode bits is tested on its own: argModelId 0x11 gives aompointMode 1 and
	 * apptempMode 0x10, so the MB header texts are used with the 120-wide initiator/external
	 * ATTRIBUTE column. Because the mask 0x10 can only yield 0 or 0x10, exactly one ATTRIBUTE
	 * column is always added.
	 */
	public void defineTable(int argModelId) {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);

		int aompointMode = argModelId & 0x01;
		int apptempMode = argModelId & 0x10;

		// Only the low bit goes to the base class; the branches below test the inherited modelId,
		// not aompointMode.
		super.defineTable(aompointMode);
		// The ELM column holds the element object itself; addRow and updateTable read it back from
		// each row.
		addRHColumnInfo("ELM", RJcGuide.text("Port_LUN/COLUMN_PORT_PORT_IO"), 140, new RJHihElement(), false, 0);
		setVisibleIcon("ELM", false);
		if (modelId == 0) {
			addColumnInfo("CURRENT", RJcGuide.text("Port_LUN/COLUMN_PORT_CURRENT_IO"), 100, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("AVE", RJcGuide.text("Port_LUN/COLUMN_PORT_AVE_IO"), 120, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("MAX", RJcGuide.text("Port_LUN/COLUMN_PORT_MAX_IO"), 80, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("RESPONSE TIME", RJcGuide.text("Port_LUN/COLUMN_PORT_RESPONSETIME_IO"), 80, new Long(0), false, JLabel.RIGHT);
			if (apptempMode == 0x00) {
				addColumnInfo("ATTRIBUTE", RJcGuide.text("Port_LUN/COLUMN_PORT_ATTRIBUTE_IO"), 80, new String(""), false, 0);
			} else if (apptempMode == 0x10) {
				addColumnInfo("ATTRIBUTE", RJcGuide.text("COMMON/Port_Initiator_External"), 120, new String(""), false, 0);
			}
		} else {
			addColumnInfo("CURRENT", RJcGuide.text("Port_LUN/COLUMN_PORT_CURRENT_MB"), 100, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("AVE", RJcGuide.text("Port_LUN/COLUMN_PORT_AVE_MB"), 120, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("MAX", RJcGuide.text("Port_LUN/COLUMN_PORT_MAX_MB"), 80, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("RESPONSE TIME", RJcGuide.text("Port_LUN/COLUMN_PORT_RESPONSETIME_MB"), 80, new Long(0), false, JLabel.RIGHT);
			if (apptempMode == 0x00) {
				addColumnInfo("ATTRIBUTE", RJcGuide.text("Port_LUN/COLUMN_PORT_ATTRIBUTE_MB"), 80, new String(""), false, 0);
			} else if (apptempMode == 0x10) {
				addColumnInfo("ATTRIBUTE", RJcGuide.text("COMMON/Port_Initiator_External"), 120, new String(""), false, 0);
			}
		}
		// Hidden zero-width column holding the numeric port ID; thMouseClicked also redirects
		// clicks on the ELM header to it.
		addColumnInfo("ID", "", 0, new Integer(0), false, 0);

		columnNames.addSearchKey("ID");
		columnNames.addSearchKey("ELM");
	}

    /**
     * Elm must be an RJHihPtPortElement, otherwise the casts throw ClassCastException. RESPONSE
     * TIME and ATTRIBUTE are stored in both modes; only CURRENT/AVE/MAX depend on modelId. Values
     * are stored raw and converted for display in getValueAt.
     */
    public void addRow(RJHihElement Elm) {
    	RJaDataModelEntry entry = super.setElement(Elm);
    	entry = availEntry(entry);
		entry.put("SEL", ((RJHihPtPortElement) Elm).getSelection());
		entry.put("ELM", Elm);
		if (modelId == 0) {
			entry.put("CURRENT", ((RJHihPtPortElement) Elm).getCurrentIO());
			entry.put("AVE", ((RJHihPtPortElement) Elm).getAverageIO());
			entry.put("MAX", ((RJHihPtPortElement) Elm).getMaximumIO());
		} else {
			entry.put("CURRENT", ((RJHihPtPortElement) Elm).getCurrentMB());
			entry.put("AVE", ((RJHihPtPortElement) Elm).getAverageMB());
			entry.put("MAX", ((RJHihPtPortElement) Elm).getMaximumMB());
		}
		entry.put("ATTRIBUTE", ((RJHihPtPortElement) Elm).getAttribute());
		entry.put("RESPONSE TIME", ((RJHihPtPortElement) Elm).getResponseTime());
		entry.put("ID", new Integer(((RJHihPtPortElement) Elm).getPortID()));
	}

    /**
     * Starts from the base value and replaces it only when the stored Long is non-null. RESPONSE
     * TIME is converted with toSecValue in every mode, while CURRENT, AVE and MAX are converted
     * with toMiBValue only when modelId is 1. A stored value that is not a Long makes the cast
     * fail.
     */
    public Object getValueAt(int index, Object key) {
	    Object ret = super.getValueAt(index, key);

		if (key.equals("RESPONSE TIME")) {
	        Long entry = (Long) ((RJaDataModelEntry) rows.get(index)).get("RESPONSE TIME");
			if(entry != null){
				ret = RJHihElement.toSecValue(entry);
			}
		} else if (modelId == 1) {
			if (key.equals("CURRENT")) {
		        Long entry = (Long) ((RJaDataModelEntry) rows.get(index)).get("CURRENT");
				if(entry != null){
					ret = RJHihElement.toMiBValue(entry);
				}
			} else if (key.equals("AVE")) {
		        Long entry = (Long) ((RJaDataModelEntry) rows.get(index)).get("AVE");
				if(entry != null){
					ret = RJHihElement.toMiBValue(entry);
				}
			} else if (key.equals("MAX")) {
		        Long entry = (Long) ((RJaDataModelEntry) rows.get(index)).get("MAX");
				if(entry != null){
					ret = RJHihElement.toMiBValue(entry);
				}
			}
		}
	    return ret;
	}
    
	/**
	 * With the detail checkbox both enabled and selected and detail data present, this adds the
	 * max, average and min series of the current mode, skipping any that are null. Otherwise it
	 * adds the element's own series 0 or 1. The MB branch passes 1 as the second argument where
	 * the IO branch passes null.
	 */
	protected void addChartValues(RJHihChartData chart, RJHihElement Elm) {
        if (modelId == 0) {
		    if(DetailCheck.isEnabled() && DetailCheck.isSelected() && DetailData != null) {
		        if (DetailData.nPortMaximumIO != null) {
		            chart.addChartValues(DetailData.nPortMaximumIO, null);
		        }
		        if (DetailData.nPortAverageIO != null) {
		            chart.addChartValues(DetailData.nPortAverageIO, null);
		        }
		        if (DetailData.nPortMinimumIO != null) {
		            chart.addChartValues(DetailData.nPortMinimumIO, null);
		        }
			} else {
	        	chart.addChartValues(((RJHihPtPortElement)Elm).getChart(0), null);
			}
		} else {
		    if(DetailCheck.isEnabled() && DetailCheck.isSelected() && DetailData != null) {
		        if (DetailData.nPortMaximumMB != null) {
		            chart.addChartValues(DetailData.nPortMaximumMB, 1);
		        }
		        if (DetailData.nPortAverageMB != null) {
		        	chart.addChartValues(DetailData.nPortAverageMB, 1);
		        }
		        if (DetailData.nPortMinimumMB != null) {
		        	chart.addChartValues(DetailData.nPortMinimumMB, 1);
		        }
			} else {
	        	chart.addChartValues(((RJHihPtPortElement)Elm).getChart(1), 1);
			}
		}
	}
	
	private void addLabels(RJHihChartData chart) {
		if (modelId == 0) {
			if (DetailData.nPortMaximumIO != null)
				chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MAX")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
			if (DetailData.nPortAverageIO != null)
				chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_AVE")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
			if (DetailData.nPortMinimumIO != null)
				chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MIN")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
		} else {
			if (DetailData.nPortMaximumMB != null)
				chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MAX")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
			if (DetailData.nPortAverageMB != null)
				chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_AVE")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
			if (DetailData.nPortMinimumMB != null)
				chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MIN")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
		}	
	}

	/**
	 * When the call does not come from a real-time event, the detail checkbox is cleared and
	 * disabled before drawing. Because getChartPort and addChartData read that checkbox, such a
	 * redraw always takes the average-only path, and the checkbox is re-enabled only if the list
	 * holds exactly one element.
	 */
	public void SetChartDrawButton(RJHihChartData chart, ArrayList m_selectList){

		m_chartPanel.m_UndoCheckEvent = true;

		if (!m_bRealTimeEvent) {
			DetailCheck.setSelected(false);
			DetailCheck.setEnabled(false);
			DetailCombo.setEnabled(false);
		}
		SetChartData(chart,m_selectList);
				
		if (m_selectList.size() == 1) {
			//	１レコードの場合は、Allチェック可能
			DetailCheck.setEnabled(true);
		}

		m_chartPanel.m_UndoCheckEvent = false;
	}
	
	/**
	 * Turns the selection into port IDs by comparing each display name with the localised
	 * aggregate names. For example, a selection of port 3 followed by the all-priority row gives
	 * {3, -1}. An empty list yields an empty array and leaves m_TreePanel unchanged.
	 */
	public void SetChartData(RJHihChartData chart, ArrayList check) {
		
	    RJHihTimePair time = supplier.getMonitoringInfo().getMonitoringTime();
		
		int [] portIds = new int[check.size()];
		Iterator i = check.iterator();
		int cnt = 0;
		//	全項目選択時、検索時のPortID"-1"との整合を取る……
		for (RJHihPtPortElement  obj = null; i.hasNext();) {
			obj = (RJHihPtPortElement ) i.next();
			if (obj.getName().equals(RJcGuide.text("Port_LUN/PT_ALLPRIO"))) {
				portIds[cnt] = -1;
			} else if (obj.getName().equals(RJcGuide.text("Port_LUN/PT_ALLNONPRIO"))) {
				portIds[cnt] = -2;
			} else {
				portIds[cnt] =obj.getPortID();
			}
			// Overwritten on each pass, so the last selected element's panel is the one kept.
			m_TreePanel		= obj.TreePanel;
			cnt ++;
		}
		//	チャート項目描画……
		getChartPort(chart, portIds, time,check);
	}

	/**
	 * Fetches type-1 port data for all requested IDs over the monitoring window. A null window
	 * means no query, and nothing is drawn. Each ID is looked up with a probe object that carries
	 * only the port ID, and IDs with no match are logged and skipped. Only the max/avg/min fields
	 * of the current mode are filled, so addChartData sees the other mode's fields as null.
	 */
	private void getChartPort(RJHihChartData chart, int [] portIds, RJHihTimePair time,ArrayList check) {
		supplier.putLog("[Monitor]","[PortLUN]","RJHihPtPortTableModel.getChartPort start");

		MonitorInfoCollection info = null;
		PPCPortAbility ppcdata = null;

		// m_TreePanel must already be set by SetChartData here; the control mode is refreshed only
		// for a single selection outside detail view.
		if (check.size() == 1 && (!DetailCheck.isEnabled() || !DetailCheck.isSelected())) {
			m_CtrlMode = m_TreePanel.m_CenterCompo.getCtrlStatus();
		}

		if (time != null) {
			ArgPortAbility arg = new ArgPortAbility(1, time.getFromTime(), time.getToTime(), portIds);
			info = (MonitorInfoCollection) supplier.getMonitorInfo(arg);
		}
		if (info != null) {
			for (int i = 0; i < portIds.length; i ++) {
				PPCPortAbility pinfo = new PPCPortAbility();
				pinfo.setPortID(portIds[i]);
				ppcdata = null;
				int index = info.indexOf(pinfo);
				if (index != -1) {
					ppcdata = (PPCPortAbility) info.get(index);
					if (ppcdata !=null) {
						RJHihPtPortDetailChartData data	= new RJHihPtPortDetailChartData();
						if (modelId == 0) {
							data.nPortMaximumIO = ppcdata.getMaxIOPerSec();
							data.nPortAverageIO = ppcdata.getAvrIOPerSec();
							data.nPortMinimumIO = ppcdata.getMinIOPerSec();
						} else {
							data.nPortMaximumMB = ppcdata.getMaxTransRate();
							data.nPortAverageMB = ppcdata.getAvrTransRate();
							data.nPortMinimumMB = ppcdata.getMinTransRate();
						}
						addChartData(chart,check,ppcdata.getPortID(),data);
					}
				} else {
					supplier.putLog("[Monitor]","[PortLUN]","RJHihPtPortTableModel.getChartPort:Matched Error Port ID = " + pinfo.getPortID());
				}
			}

		}
		supplier.putLog("[Monitor]","[PortLUN]","RJHihPtPortTableModel.getChartPort end");
	}

	/**
	 * Finds the selected element that owns portId: a plain port matches by its own ID, and the
	 * all-priority and all-non-priority rows match -1 and -2 respectively. In detail view each
	 * non-null series gets a legend formatted with the interval time and a fixed colour (yellow
	 * max, red average, blue min), and MB series are passed 1 as an extra argument. Otherwise the
	 * element's name labels its average series, and the loop stops after the first match.
	 */
	private void	addChartData(RJHihChartData chart,ArrayList check,int portId,RJHihPtPortDetailChartData	data) {
		supplier.putLog("[Monitor]","[Port]","RJHihPtPortTableModel.addChartData start");

		Iterator i = check.iterator();
		for (RJHihPtPortElement obj = null; i.hasNext();) {
			obj = (RJHihPtPortElement) i.next();

			boolean breaker = false;
			if (!obj.bAllFlg && !obj.bAllNonFlg &&	//	指定Portの場合……
				obj.getPortID() == portId) {
				breaker = true;
			} else if ((obj.bAllFlg    && portId == -1) ||	//	全Portの場合……
					(obj.bAllNonFlg && portId == -2)) {
				breaker = true;
			}
			if (breaker) {
			    if(DetailCheck.isEnabled() && DetailCheck.isSelected()) {
			        if (data.nPortMaximumIO != null) {
			            chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MAX")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
			            chart.addChartValues(data.nPortMaximumIO, null, Color.yellow);
			        }
			        if (data.nPortAverageIO != null) {
			            chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_AVE")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
				        chart.addChartValues(data.nPortAverageIO, null, Color.red);
			        }
			        if (data.nPortMinimumIO != null) {
			            chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MIN")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));				        
					    chart.addChartValues(data.nPortMinimumIO, null, Color.blue);
			        }
					if (data.nPortMaximumMB != null) {
			            chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MAX")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
			            chart.addChartValues(data.nPortMaximumMB, null, Color.yellow, 1);
			        }
			        if (data.nPortAverageMB != null) {
			            chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_AVE")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));
				        chart.addChartValues(data.nPortAverageMB, null, Color.red, 1);
			        }
			        if (data.nPortMinimumMB != null) {
			            chart.addLabel(new MessageFormat(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_MIN")).format(new String[]{String.valueOf(supplier.getMonitoringInfo().getIntervalTime())}));				        
				        chart.addChartValues(data.nPortMinimumMB, null,Color.blue, 1);
			        }
			    } else {
			        chart.addLabel(obj.getName());
			       
			        if (modelId == 0) {
				        chart.addChartValues( data.nPortAverageIO, null);
				        // The threshold line is sized to the average series so it spans the same
				        // number of points, e.g. a 60-sample series gives a 60-entry constant
				        // array.
				        if (bUpperChartCheck(check,obj)) {
				        	addLimitData(obj,chart,data.nPortAverageIO.length);
				        }
			        } else {
				        chart.addChartValues( data.nPortAverageMB, 1);
					    if (bUpperChartCheck(check,obj)) {
						    addLimitData(obj,chart,data.nPortAverageMB.length);
				        }
		         	}
			        break;
		        }
			}
		}
		supplier.putLog("[Monitor]","[Port]","RJHihPtPortTableModel.addChartData end");
	}
	
	// check if draw allLimitValue or not
	public boolean bUpperChartCheck(ArrayList check,RJHihPtPortElement cElem) {
		boolean breaker = false;
		if (check.size() == 1 && supplier.isPP(RJHihDef.PP_PPC)) {
			if (m_CtrlMode == 1) {
				//	全項目選択時は描画
				if (cElem.bAllFlg) breaker = true;
				//	非優先選択時のAll以外
				if (cElem.getAttribute().equals(RJcGuide.text("Port_LUN/PT_ATTRIBUTE_NONPRIO"))
				&& !cElem.bAllNonFlg) {
					breaker = true;
				}
			} else if (m_CtrlMode == 2) {
				breaker = true;
			}
		}
		supplier.putLog("[Monitor]","[Port]","RJHihPtPortTableModel.bUpperChartCheck is" + breaker);
		return breaker;
	}
	
	//	上・下限値の描画処理
	public void addLimitData(RJHihPtPortElement Elm,RJHihChartData data,int iMax) {
		// Type-1 priority settings; if the supplier returns null, no line is drawn.
		PPCPriorityPortInfo dinfo = (PPCPriorityPortInfo) supplier.getMonitorInfo(new ArgPriorityPortInfo(1));
		//data type
		int iDataType =  modelId + 1;
		if (dinfo !=null) {
			byte pkind = Elm.getPortInfo().getByPortKind();
			// Port kinds 3 and 4 use per-port limits; all other kinds can only show the shared
			// threshold, and only on the all-priority row.
			if (pkind != 3 && pkind != 4) {
				//	全ポート共通の閾値を描画
				if (Elm.bAllFlg && m_CtrlMode == 1
						&& dinfo.getControlFlag() == 1 && dinfo.getControlMode() == iDataType) {
					long lowLimit = dinfo.getThreshold();
					// A zero or negative shared threshold is treated as unset and draws nothing.
					if (lowLimit > 0) {
						int i = 0;
						// Repeating one value across iMax points draws a flat line; e.g. threshold
						// 500 with iMax 60 gives sixty entries of 500.
						long [] iLimit = new long [iMax];
						for (i = 0; i < iMax; i++) {
							iLimit[i] = lowLimit;
						}
						data.addLabel(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_ALL_THRESHOLD"));
						if (modelId == 0) {
							data.addChartValues( iLimit, null, Color.white);
						} else {
							data.addChartValues( iLimit, null, Color.white, 1);
						}
					}
				}
			} else {
				//	個別Port描画
				PPCPriorityPortOneInfo condition = new PPCPriorityPortOneInfo();
				condition.setPortID(Elm.getPortID());
				// Looks up this port's settings with a probe carrying only the port ID; a miss is
				// logged and nothing is drawn.
				int index = dinfo.indexOf(condition);
				if (index != -1) {
					PPCPriorityPortOneInfo minfo = dinfo.getElement(index);
					long upLimit = 0;
					// A non-priority port draws its upper limit in black when priority mode is 2
					// and the data type matches; unlike the other branches, no positive-value
					// check is made, so a zero limit is still drawn.
					if (Elm.getAttribute().equals(RJcGuide.text("Port_LUN/PT_ATTRIBUTE_NONPRIO"))) {
						if (minfo.getPriorityMode() == 2 
						 && minfo.getControlMode() == iDataType) {
							upLimit = minfo.getThresholdUpper();
							int i = 0;
							long [] iLimit = new long [iMax];
							for (i = 0; i < iMax; i++) {
								iLimit[i] = upLimit;
							}
							data.addLabel(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_UPPER_LIMIT"));
							if (modelId == 0) {
								data.addChartValues( iLimit, null, Color.black);
							} else {
								data.addChartValues( iLimit, null, Color.black, 1);
							}
						}
					} else if (m_CtrlMode == 2 && minfo.getPriorityMode() == 1
							&& minfo.getConfigFlag() == 1 && minfo.getControlMode() == iDataType) {
						upLimit = minfo.getThresholdUpper();
						if (upLimit > 0) {
							int i = 0;
							long [] iLimit = new long [iMax];
							for (i = 0; i < iMax; i++) {
								iLimit[i] = upLimit;
							}
							data.addLabel(RJcGuide.text("Port_LUN/CHARTLEGEND_PORT_THRESHOLD"));
							if (modelId == 0) {
								data.addChartValues( iLimit, null, Color.white);
							} else {
								data.addChartValues( iLimit, null, Color.white, 1);
							}
						}
					}
				} else {
					supplier.putLog("[Monitor]","[Port]","RJHihPtPortIOTableModel.addLimitData:Matched Error Port ID = " + condition.getPortID());
				}
			}
		}
	}
	
	/**
	 * Makes two type-2 queries for every row's port ID, mapping the aggregate rows to -1 and -2:
	 * one over the monitoring window and one over the current window. A null window leaves that
	 * result null. Each row then gets its match from each result, or null when missing, and passes
	 * both to collectUseRate before the mode's columns and RESPONSE TIME are rewritten. ATTRIBUTE
	 * is not refreshed here.
	 */
	public void updateTable(RJHihElement argElement) {
		supplier.putLog("[Monitor]","[Port]","RJHihPtPortTableModel.updateTable start");
	    RJHihTimePair monitoringTime = supplier.getMonitoringInfo().getMonitoringTime();
	    MonitorInfoCollection collectDatas1 = null;
	    MonitorInfoCollection collectDatas2 = null;

	    if (monitoringTime != null) {
			ArgPortAbility arg = new ArgPortAbility(2, monitoringTime.getFromTime(), monitoringTime.getToTime());
	        Enumeration elements = elements();
	        RJaDataModelEntry entry = null;
	        while (elements.hasMoreElements()) {
	        	entry = (RJaDataModelEntry) elements.nextElement();
	        	RJHihPtPortElement elm = (RJHihPtPortElement) entry.get("ELM");
				if (elm.bAllFlg) {
					arg.addPortID(-1);
				} else if (elm.bAllNonFlg) {
					arg.addPortID(-2);
				} else {
					arg.addPortID(elm.getPortID());
				}
	        }
			collectDatas1 = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
	    }
	    monitoringTime = supplier.getMonitoringInfo().getMonitoringCurrentTime();

	    if (monitoringTime != null) {
			ArgPortAbility arg = new ArgPortAbility(2, monitoringTime.getFromTime(), monitoringTime.getToTime());
	        Enumeration elements = elements();
	        RJaDataModelEntry entry = null;
	        while (elements.hasMoreElements()) {
	        	entry = (RJaDataModelEntry) elements.nextElement();
	        	RJHihPtPortElement elm = (RJHihPtPortElement) entry.get("ELM");
				if (elm.bAllFlg) {
					arg.addPortID(-1);
				} else if (elm.bAllNonFlg) {
					arg.addPortID(-2);
				} else {
					arg.addPortID(elm.getPortID());
				}
	        }
			collectDatas2 = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
	    }

	    Enumeration elements = elements();
	    RJaDataModelEntry entry = null;
	    while (elements.hasMoreElements()) {
	        entry = (RJaDataModelEntry) elements.nextElement();
	        RJHihPtPortElement elm = (RJHihPtPortElement) entry.get("ELM");
            PPCPortAbility ppcdata = null;
            PPCPortAbility ppcdata1 = null;
  	    	
			if (collectDatas1 != null) {
				PPCPortAbility pinfo = new PPCPortAbility();
				if (elm.bAllFlg) {
					pinfo.setPortID(-1);
				} else if (elm.bAllNonFlg) {
					pinfo.setPortID(-2);
				} else {
					pinfo.setPortID(elm.getPortID());
				}
				int index = collectDatas1.indexOf(pinfo);
				if (index != -1) {
					ppcdata = (PPCPortAbility) collectDatas1.get(index);
				} else {
					supplier.putLog("[Monitor]","[Port]","RJHihPtRootElement.updateTable:Matched Error Port ID = " + pinfo.getPortID());
				}

			}
			if (collectDatas2 != null) {
				PPCPortAbility pinfo = new PPCPortAbility();
				if (elm.bAllFlg) {
					pinfo.setPortID(-1);
				} else if (elm.bAllNonFlg) {
					pinfo.setPortID(-2);
				} else {
					pinfo.setPortID(elm.getPortID());
				}
				int index = collectDatas2.indexOf(pinfo);
				if (index != -1) {
					ppcdata1 = (PPCPortAbility) collectDatas2.get(index);
				} else {
					supplier.putLog("[Monitor]","[Port]","RJHihPtRootElement.updateTable:Matched Error Port ID = " + pinfo.getPortID());
				}
			}
			// The elements's getters return the figures computed by collectUseRate from these two
			// records, so the entry puts below must follow it.
			elm.collectUseRate(ppcdata, ppcdata1, null);
			if (modelId == 0) {
				entry.put("CURRENT", elm.getCurrentIO());
				entry.put("AVE", elm.getAverageIO());
				entry.put("MAX", elm.getMaximumIO());
			} else {
				entry.put("CURRENT", elm.getCurrentMB());
				entry.put("AVE", elm.getAverageMB());
				entry.put("MAX", elm.getMaximumMB());
			}
			entry.put("RESPONSE TIME", elm.getResponseTime());
	    }
	    // Called once after all rows are rewritten rather than once per row.
	    refresh();
	    supplier.putLog("[Monitor]","[Port]","RJHihPtPortTableModel.updateTable end");
	}

    /**
     * Clicks on the element column header are passed to the base handler as the numeric ID column,
     * so the handler works on port numbers instead of element objects.
     */
    protected void thMouseClicked(MouseEvent e, Object col) {
		if (col.equals("ELM")) {
			super.thMouseClicked(e, "ID");
		} else {
			super.thMouseClicked(e, col);
		}
    }
}
