/*
 * Keeps the latest monitor update time and four RJUsgItemData buffers, each built with capacity
 * USG_MAX_DATA. The time stamp is compared to detect new data and is shown in a label.
 */
package lanvivan.client.horc;

import javax.swing.JLabel;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;

public class RJUsgMonData implements RJUsgMacro{
	String lastUpdate;
	RJUsgItemData itemData[] = null;

	RJDataControl dc;
	String logApp = "[RC]";

	public RJUsgMonData(RJRmcpDataControl rmcpData){
		dc = rmcpData.getDataControl();
		RJUsgItemData item[] = new RJUsgItemData[4];
		for(int i=0;i<item.length;i++)
			item[i] = new RJUsgItemData(rmcpData, USG_MAX_DATA);
		setItemData(item);
	}
	
	public void setItemData(RJUsgItemData item[]){
		if(item != null)
			itemData = item;
	}
	
	/**
	 * p must be 0 to 3; any other value makes the array access throw.
	 */
	public RJUsgItemData getItemData(int p){
		return(itemData[p]);
	}
	
	public void setUpdate(String date){
		if(null == date)
		{
			date = "";
			RJCom.putLog(dc, logApp, "setUpdate", "date is null", 0);	
		}
		lastUpdate = date;
	}
	
	public String getUpdate(){
		return(lastUpdate);
	}
	
	public boolean isDifferenceUpdate(String newDate){
		boolean res = false;
		try
		{
			// Before setUpdate has run, lastUpdate is null and compareTo throws. The catch logs
			// the exception, and the method then reports no change.
			int ret = newDate.compareTo(lastUpdate);
			if(0 != ret)
				res = true;
		}
		catch(Exception e)
		{
			RJCom.putLog(dc, logApp, "isDiffUpdate",  "Exception", 0);	
		}
		return res;
	}
	
	public void addUpdateValue(JLabel panel){
		try
		{
			panel.setText(getUpdate());
		}
		catch(Exception e)
		{
			RJCom.putLog(dc, logApp, "addUpdateValue",  "Exception", 0);	
		}
	}
}
