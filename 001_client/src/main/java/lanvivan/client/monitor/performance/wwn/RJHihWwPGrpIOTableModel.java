/*
 * Table model that lists one row per priority group with its current, average and maximum I/O,
 * response time and attribute. It also feeds I/O series to a chart. Rows come from folder elements
 * through addRow. updateTable refreshes the numeric columns by querying the supplier over the
 * monitoring range and the current range. SetChartData builds one query for the chosen groups and
 * then adds each group's series to the chart. The group shown under the "Others" label is always
 * passed to queries and lookups as an empty group name.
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

public class RJHihWwPGrpIOTableModel extends RJHihWwTableModel 
	{
	/**
	 * Control status read from the tree panel's center component. SetChartData sets it only for a
	 * one-element selection, and bUpperChartCheck reads the last stored value.
	 */
	private int m_CtrlMode = 0;
	/**
	 * Tree panel taken from the folder element when SetChartData gets exactly one element; it is
	 * needed to read m_CtrlMode.
	 */
	private RJHihWwnTreePanel m_TreePanel = null;
	/**
	 * Point count of the most recently added chart series, overwritten on each successful lookup
	 * in ChartDataSearcher.
	 */
	private int m_PlotCount = 0;


	public RJHihWwPGrpIOTableModel(RJHihDataSupplier argSupplier, RJHihWwChartAxisComboBox argComboBox) 
		{
		super(argSupplier, argComboBox);
		}

	/**
	 * Lays out the columns in display order after the base columns that super.defineTable
	 * registers. "ELM" holds the element itself, is the search key and has its icon hidden; the
	 * four numeric columns start from a Long zero.
	 */
	protected void defineTable() 
		{
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);		
		setHeaderMode(1);

		//Don't omit this
		super.defineTable();
		
		addColumnInfo("ELM", RJcGuide.text("WWN/PPCG_COLUMN_PPCGROUP_IO"), 120, 
			new RJHihElement(), false, 0);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");

		addColumnInfo("CURRENT", RJcGuide.text("WWN/PPCG_COLUMN_CURRENT_IO"), 100, 
			new Long(0), false, 4);

		addColumnInfo("AVE", RJcGuide.text("WWN/PPCG_COLUMN_AVE_IO"), 120, 
			new Long(0), false, 4);

		addColumnInfo("MAX", RJcGuide.text("WWN/PPCG_COLUMN_MAX_IO"), 80, 
			new Long(0), false, 4);

		addColumnInfo("RESPONSE TIME", RJcGuide.text("WWN/PPCG_COLUMN_RESPONSETIME_IO"), 80, 
			new Long(0), false, 4);

		addColumnInfo("ATTRIBUTE", RJcGuide.text("WWN/PPCG_COLUMN_ATTRIBUTE_IO"), 80, 
			new String(""), false, 0);
		}

	/**
	 * Fills a row from the element's own getters, so argElement must be a RJHihWwPGFolderElement
	 * or the casts throw ClassCastException; the entry comes from availEntry for the element's
	 * position returned by setElement.
	 */
	public void addRow(RJcElement argElement) 
		{
		RJaDataModelEntry mEntry = availEntry(super.setElement(argElement));
		mEntry.put("SEL", ((RJHihWwPGFolderElement) argElement).getSelection()); 
		mEntry.put("ELM", argElement);
		mEntry.put("CURRENT", ((RJHihWwPGFolderElement) argElement).getCurrentIO());
		mEntry.put("AVE", ((RJHihWwPGFolderElement) argElement).getAverageIO());
		mEntry.put("MAX", ((RJHihWwPGFolderElement) argElement).getMaximumIO());
		mEntry.put("RESPONSE TIME", ((RJHihWwPGFolderElement) argElement).getResponseTime());
		mEntry.put("ATTRIBUTE", ((RJHihWwPGFolderElement) argElement).getAttribute());
		}

	//RESPONSE TIME
	public Object getValueAt(int argRow, Object argKey) 
		{
		// Other columns pass through unchanged; only "RESPONSE TIME" is turned into seconds.
		Object mValue = super.getValueAt(argRow, argKey);
		if (argKey.equals("RESPONSE TIME")) 
			{
			Object mObjResponseTime = ((RJaDataModelEntry) rows.get(argRow)).get("RESPONSE TIME");
			// When the stored Long is null the base value is returned as is, so an empty response
			// time is never converted.
			if( mObjResponseTime != null ) 
				{
				mValue = RJHihElement.toSecValue((Long) mObjResponseTime);
				}
			}
		return mValue;
		}


	//GroupInfo/All or A GroupInfo
	protected void addChartValues(RJHihChartData argChartData, RJHihElement argElm)
		{
		// Without a monitoring time nothing is added and the chart keeps its previous values.
		if (supplier.getMonitoringInfo().getMonitoringTime() != null)
			{
			argChartData.addChartValues(
							((RJHihWwPGFolderElement)argElm).getChart(RJHihWwPGFolderElement.MONITOR_RATE_IO),
							null);
			}
		}

	/**
	 * Collects each element's name as both the chart label and the query group name. For example,
	 * two elements "A" and the Others label give one query with names "A" and an empty name, then
	 * two labelled series, and no upper check because more than one group was asked for.
	 */
	public void SetChartData(RJHihChartData argChartData, ArrayList argElement)
		{
		RJHihTimePair mMinMaxTime     = supplier.getMonitoringInfo().getMonitoringTime();
		boolean bOthers = false;
		MonitorInfoCollection mPPCGInfoCol = null;
		String[] mGroupName = new String[0];
		String[] mChartLabel = new String[(argElement).size()];
		int iCount = 0;
		ArrayList mGetName = new ArrayList();
		RJHihWwPGFolderElement mPPCGFolderElement = null;
		Iterator mLoop = (argElement).iterator();
		while( mLoop.hasNext() )
			{
			RJHihElement mElement = (RJHihElement) mLoop.next();
			mChartLabel[iCount] = mElement.getName();
			// Only a single selected element is kept, because the control mode and upper chart
			// apply just to one group.
			if( (argElement).size() == 1)
				{
				mPPCGFolderElement = (RJHihWwPGFolderElement) mElement;
				m_TreePanel = mPPCGFolderElement.TreePanel;
				}
			iCount++;

			if( mElement.getName().equals("<" + RJcGuide.text("WWN/Others") + ">"))
				{
				bOthers = true;
				}

			mGetName.add(mElement.getName());
			}
		mGroupName = (String[])mGetName.toArray(mGroupName);


		// An empty list skips the query, leaves mPPCGInfoCol null, and so adds no series.
		if (mGroupName.length > 0)
			{
  			if( (argElement).size() == 1)
				{
				m_CtrlMode = m_TreePanel.m_CenterCompo.getCtrlStatus();
				}
			mPPCGInfoCol = getChartPPCG(argChartData, mGroupName, mMinMaxTime);
			}

		for( int i = 0; i < mChartLabel.length; i++ )
			{
			ChartDataSearcher(mChartLabel[i], mPPCGInfoCol, argChartData);
			}
		// The upper check runs only for one group that is not Others, after its own series has
		// been added.
		if( mGroupName.length == 1 )
			{
			if(bOthers == false && bUpperChartCheck(argElement, mPPCGFolderElement))
				{
				SetUpper(mPPCGFolderElement, argChartData);
				}
			}
		}

	/**
	 * Returns null when no monitoring time is set. Otherwise it returns the supplier's answer to a
	 * mode-1 ArgPPCGroupAbility covering the whole monitoring range for every given name.
	 */
	private MonitorInfoCollection getChartPPCG(RJHihChartData argChartData, String[] argGroupName, RJHihTimePair argTime) 
		{
		System.out.println("[PPC_Dsp] [WWN/IO] getChartPPCG --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] getChartPPCG", "--- Function Start ---");

		MonitorInfoCollection mCol = null;

		if( argTime != null )
			{
			ArgPPCGroupAbility mPPCGroupArg = 
				new ArgPPCGroupAbility(
					1, argTime.getFromTime(), argTime.getToTime());

			elements();
			for (int i = 0; i < (argGroupName).length; i++) 
				{
				if (argGroupName[i].equals("<" + RJcGuide.text("WWN/Others") + ">"))
					{
					mPPCGroupArg.addGroupName("");
					}
				else
					{
					mPPCGroupArg.addGroupName(argGroupName[i]);
					}
				}
			//Get PPCGroup IO
			mCol = (MonitorInfoCollection) supplier.getMonitorInfo(mPPCGroupArg);
			}

		System.out.println("[PPC_Dsp] [WWN/IO] getChartPPCG --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] getChartPPCG", "--- Function End ---");

		return(mCol);
		}

	/**
	 * Looks up one label in the query result by a key carrying only the group name. It adds the
	 * label and its average I/O-per-second series only when a match is found, so a missing group
	 * adds no label and no values.
	 */
	private void ChartDataSearcher(String argString, MonitorInfoCollection argCol, RJHihChartData argChartData)
		{
		System.out.println("[PPC_Dsp] [WWN/IO] ChartDataSearcher(PPCG) --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] ChartDataSearcher(PPCG)", "--- Function Start ---");

		//Chart Data取得
		if( argCol != null )
			{
			PPCGroupAbility mKey;
			PPCGroupAbility mPPCGroupInfoStatus;
			long[] mIOPerSec;

			mKey = new PPCGroupAbility();

			if (argString.equals("<" + RJcGuide.text("WWN/Others") + ">"))
				{
				mKey.setGroupName("");	//Others
				}
			else
				{
				mKey.setGroupName(argString);
				}

			int mIndex = -1;
			mIndex = argCol.indexOf(mKey);
			if( mIndex != -1 )
				{
				mPPCGroupInfoStatus = (PPCGroupAbility) argCol.get(mIndex);

				mIOPerSec = mPPCGroupInfoStatus.getAvrIOPerSec();
				argChartData.addLabel(argString);
				argChartData.addChartValues(mIOPerSec, null);
				m_PlotCount = mIOPerSec.length;
				}
			else
				{
				//argKeyにMatchするエラーリストがない
				System.out.println("RJHihWwPGrpIOTableModel:Matched Error Group Name = " 
					+ mKey.getGroupName());
				}
			}

		System.out.println("[PPC_Dsp] [WWN/IO] ChartDataSearcher(PPCG) --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] ChartDataSearcher(PPCG)", "--- Function End ---");
		}	

	/**
	 * True only for a single element, with PP_PPC present, control status 3, and the group
	 * attribute equal to the non-priority text; any other case returns false.
	 */
	public boolean bUpperChartCheck(ArrayList argElement, RJHihWwPGFolderElement argGroupInfo)
		{
		System.out.println("[PPC_Dsp] [WWN/IO] bUpperChartCheck --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] bUpperChartCheck", "--- Function Start ---");
		boolean bUpperChart = false;
		
		if( (argElement.size() == 1) &&
			(supplier.isPP(RJHihDef.PP_PPC)) &&
			(m_CtrlMode == 3) )
			{
			// NONPRIO
			if( (argGroupInfo).getAttribute().equals(
					RJcGuide.text("WWN/WW_ATTRIBUTE_NONPRIO")) )
				{
				bUpperChart = true;
				}	
			}

		System.out.println("[PPC_Dsp] [WWN/IO] bUpperChartCheck --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] bUpperChartCheck", "--- Function End ---");
		return(bUpperChart);
		}


	public void SetUpper(RJHihWwPGFolderElement argPPCGInfo, RJHihChartData argChartData)
		{
		System.out.println("[PPC_Dsp] [WWN/IO] SetUpper --- Function Start ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] SetUpper", "--- Function Start ---");
		
		PPCPriorityWWNInfo mPriorityGroupInfo = null;

		if( mPriorityGroupInfo != null )
			{
			PPCPriorityWWNOneInfo[] mInfoData = mPriorityGroupInfo.getElements();
			for( int i = 0 ; i < mPriorityGroupInfo.elementSize() ; i++ )
				{ 
				if( (argPPCGInfo).toString().equals(mInfoData[i].getGroupName()) )
					{
					}
				}
			}
		System.out.println("[PPC_Dsp] [WWN/IO] SetUpper --- Function End ---");
		supplier.putLog("[PPC_Dsp]", "[WWN/IO] SetUpper", "--- Function End ---");
		}

/**
 * Runs two mode-2 queries, one over the monitoring range and one over the current range, each
 * naming every row in the table. It then matches each row to both results and lets the element
 * recompute its values. Only CURRENT, AVE, MAX and RESPONSE TIME are rewritten; SEL, ELM and
 * ATTRIBUTE keep what addRow stored.
 */
public void updateTable(RJHihElement argElement) 
		{
		RJHihTimePair mMinMaxTime     = supplier.getMonitoringInfo().getMonitoringTime();
		RJHihTimePair mCurMinMaxTime  = supplier.getMonitoringInfo().getMonitoringCurrentTime();
		
		MonitorInfoCollection mColAve = null;

		// A null range skips its query and leaves the matching collection null, so every row later
		// gets null for that side.
		if ( mMinMaxTime != null ) 
			{
			Object mObj = null;
			ArgPPCGroupAbility mPPCCtrlArg = 
				new ArgPPCGroupAbility(
						2, mMinMaxTime.getFromTime(), mMinMaxTime.getToTime());

			Enumeration elements = elements();
			while (elements.hasMoreElements())
				{
				mObj = ((RJaDataModelEntry) elements.nextElement()).get("ELM");
				// Others is detected by toString, while other rows send getName as the group name.
				if( ((RJHihWwPGFolderElement) mObj).toString().equals("<" + RJcGuide.text("WWN/Others") + ">"))
					{
					mPPCCtrlArg.addGroupName("");
					}
				else
					{
					mPPCCtrlArg.addGroupName(((RJHihWwPGFolderElement) mObj).getName());
					}
				}
			//Get All PPCG Use rate
			mColAve = (MonitorInfoCollection) supplier.getMonitorInfo(mPPCCtrlArg);
			}

		MonitorInfoCollection mColCurrent = null;
		
		if( mCurMinMaxTime != null )
			{
			Object mObj = null;
			ArgPPCGroupAbility mPPCCtrlArg = 
				new ArgPPCGroupAbility(
						2, mCurMinMaxTime.getFromTime(), mCurMinMaxTime.getToTime());

			Enumeration elements = elements();
			while (elements.hasMoreElements())
				{
				mObj = ((RJaDataModelEntry) elements.nextElement()).get("ELM");
				if( ((RJHihWwPGFolderElement) mObj).toString().equals("<" + RJcGuide.text("WWN/Others") + ">"))
					{
					mPPCCtrlArg.addGroupName("");
					}
				else
					{
					mPPCCtrlArg.addGroupName(((RJHihWwPGFolderElement) mObj).getName());
					}
				}
			//Get All PPCG Use rate
			mColCurrent = (MonitorInfoCollection) supplier.getMonitorInfo(mPPCCtrlArg);
			}


		// Reset for every row so a miss never carries over the previous row's group data.
		PPCGroupAbility mGroupAve = null;
		PPCGroupAbility mGroupCurrent = null;	

		RJaDataModelEntry mEntry;
		RJHihWwPGFolderElement mElement;
		Enumeration elements = elements();
		while (elements.hasMoreElements()) 
			{
			mEntry = (RJaDataModelEntry) elements.nextElement();
			mElement = (RJHihWwPGFolderElement) mEntry.get("ELM");
			mGroupAve = null;
			mGroupCurrent = null;

			if( mColAve != null )
				{
				PPCGroupAbility mKey = new PPCGroupAbility();

				if (mElement.toString().equals("<" + RJcGuide.text("WWN/Others") + ">"))
					{
					mKey.setGroupName("");
					}
				else
					{
					mKey.setGroupName(mElement.getName());
					}

				int mIndex = -1;
				mIndex = mColAve.indexOf(mKey);
				if (mIndex != -1) 
					{
					mGroupAve = (PPCGroupAbility) mColAve.get(mIndex);
					} 
				else 
					{
					System.out.println("RJHihWwPGrpIOTableModel:Matched Error Group Name = " 
						+ mKey.getGroupName());
					}
				}

			if( mColCurrent != null )
				{
				PPCGroupAbility mKey = new PPCGroupAbility();

				if (mElement.toString().equals("<" + RJcGuide.text("WWN/Others") + ">"))
					{
					mKey.setGroupName("");
					}
				else
					{
					mKey.setGroupName(mElement.getName());
					}

				int mIndex = -1;
				mIndex = mColCurrent.indexOf(mKey);
				if (mIndex != -1)
					{
					mGroupCurrent = (PPCGroupAbility) mColCurrent.get(mIndex);
					}
				else
					{
					System.out.println("RJHihWwPGrpIOTableModel:Matched Error Group Name = " 
						+ mKey.getGroupName());
					}
				}

			// Either argument may be null when its query was skipped or when its lookup
			// missed.
			mElement.collectUseRate(mGroupAve, mGroupCurrent);

			mEntry.put("CURRENT", mElement.getCurrentIO());
			mEntry.put("AVE", mElement.getAverageIO());
			mEntry.put("MAX", mElement.getMaximumIO());
			mEntry.put("RESPONSE TIME", mElement.getResponseTime());
			}

		// Called once after all rows are updated, so the view repaints once with the new values.
		refresh();
		}
	}
