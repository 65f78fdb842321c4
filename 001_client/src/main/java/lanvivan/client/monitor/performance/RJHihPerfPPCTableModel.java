package lanvivan.client.monitor.performance;

import java.util.ArrayList;
import java.util.Enumeration;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;

/**
 * Part of Table(Performance Port Controller)
 * 
 * Function		: Part of Table(Performance Port Controller)
 * Description  : implements the basic model. 
 */
public class RJHihPerfPPCTableModel
	extends RJHihPerfTableModel {

	/**
	 * 
	 * Constructor
	 * 
	 * Function		: Constructor
	 * Description  : Instance. 
	 *
	 * @param DataSupplier the object which supply data.
	 */
	public RJHihPerfPPCTableModel(
								  RJHihDataSupplier DataSupplier) {

		super(DataSupplier);
	}

	/**
	 * 
	 * Draw the chart
	 * 
	 * Function		: Draw the chart
	 * Description  : Updates the table and lets the table panel draw the chart.
	 *
	 * @param sts selected element
	 */
	public void drowChart( RJHihElement sts){
		// The table is cleared before the panel draws, so the chart never reads stale AVE and MAX
		// values.
		updateTable(sts);
		((RJHihPerfTablePanel)manager).drowChart();
	}


	 /**
	  * Set true only around the timer-driven drowChart call, so the table can tell a realtime
	  * refresh from a user action.
	  */
	 public boolean m_bRealTimeEvent = false;

	/*
		Set the table data.
	*/
	public void updateTable( RJHihElement pElm ){
		setRow();
	}

	/**
	 * 
	 * Collect the chart data
	 * 
	 * Function		: Collect the chart data
	 * Description  : Collects the data of the selected rows into the chart data.
	 *
	 * @param ChartData chart data to fill
	 */
	public void collectChartData(RJHihChartData ChartData){
		supplier.putLog("[Monitor]","[PPCTable]","collectChartData --- Function Start ---");
		try{
			supplier.waitCursor(supplier.getParentPanel());
			ArrayList TmpArray = new ArrayList();
			for(Enumeration ex = elements(); ex.hasMoreElements();){
				RJaDataModelEntry entry = (RJaDataModelEntry)ex.nextElement();
				RJHihElement tmpElement = (RJHihElement)entry.get("ELM");
				// Every ELM entry must be a RJHihContainSel; any other element type throws
				// ClassCastException here.
				if(((RJHihContainSel)tmpElement).getSelection().booleanValue()){
					TmpArray.add(tmpElement);
				}
			}
			// With no row selected the chart data is left untouched, labels and values included.
			if(TmpArray.size() > 0){
				SetChartDrawButton(ChartData,TmpArray);
				ChartData.completeLabels();
				ChartData.completeChartValues();
			}
		} finally {
			// The cursor is restored even if collecting throws.
			supplier.defaultCursor(supplier.getParentPanel());
		}
		supplier.putLog("[Monitor]","[PPCTable]","collectChartData --- Function End ---");
		return;
	}

	/**
	 * 
	 * Set the chart data
	 * 
	 * Function		: Set the chart data
	 * Description  : Does nothing here.
	 *
	 * @param ChartData chart data
	 * @param ArrayElem selected elements
	 */
	public void SetChartData(RJHihChartData ChartData,ArrayList ArrayElem){
	}

	/*
		Make the selection clear.
	*/
	public void ClearSelection(){
		Enumeration enument = elements();
		while(enument.hasMoreElements()){
			RJaDataModelEntry tmpEntry = (RJaDataModelEntry)enument.nextElement();
			RJHihContainSel tmpEnt = (RJHihContainSel)tmpEntry.get("ELM");
			tmpEnt.setSelection(false);
		}
		// One refresh after all flags are cleared, not one per row.
		refresh();
	}

	/*
  	Set the table: clears the average and maximum of every row.
  */
	public void setRow() {
		for(Enumeration ex = elements(); ex.hasMoreElements();) {
			RJaDataModelEntry Entry = (RJaDataModelEntry)ex.nextElement();
			// Null empties the cell rather than writing zero.
			Entry.put("AVE", null);
			Entry.put("MAX", null);
		}
		refresh();
	}

	/**
	 * 
	 * Collect the cached chart data
	 * 
	 * Function		: Collect the cached chart data
	 * Description  : Collects the data of the selected rows into the chart data.
	 *
	 * @param ChartData chart data to fill
	 */
	public void collectCacheChartData(RJHihChartData ChartData){
		String Name = "[PPCTable] collectCacheChartData";
		String LogText = "--- Function Start ---";
		supplier.putLog("[Monitor]", Name, LogText);

		ArrayList TmpArray = new ArrayList();
		for(Enumeration ex = elements(); ex.hasMoreElements();){
			RJaDataModelEntry entry = (RJaDataModelEntry)ex.nextElement();
			RJHihElement tmpElement = (RJHihElement)entry.get("ELM");
			if(((RJHihContainSel)tmpElement).getSelection().booleanValue()){
				TmpArray.add(tmpElement);
			}
		}
		
		if(TmpArray.size() > 0){
			// Unlike collectChartData this calls SetChartData directly, with no wait cursor.
			SetChartData(ChartData,TmpArray);
			ChartData.completeLabels();
			ChartData.completeChartValues();
		}
		
		LogText = "--- Function End ---";
		supplier.putLog("[Monitor]", Name, LogText);
	}

	/**
	 * 
	 * Set the chart data for the draw button
	 * 
	 * Function		: Set the chart data for the draw button
	 * Description  : Delegates to SetChartData.
	 *
	 * @param ChartData chart data
	 * @param ArrayElem selected elements
	 */
	public void SetChartDrawButton(RJHihChartData ChartData,ArrayList ArrayElem) {
		// Subclasses may override either method; the draw-button path always goes through
		// SetChartData.
		SetChartData(ChartData,ArrayElem);
		return;
	}
}
