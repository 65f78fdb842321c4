/*
 * Usage monitor tab that reuses the parent usage panel, sets AppType to 1 after the parent's data
 * setup, and opens one modal dialog per monitored item. createDialog pairs the chkData and
 * ldevData entries at the same index with the shared chart state and volume data, and getTabName
 * picks the tab label from the start mode.
 */
package lanvivan.client.horc;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;

public class RJHrcChildPanelUsage extends RJHorcChildPanelUsage	implements RJUsgTabPanel{

	public RJHrcChildPanelUsage(RJRmcpDataControl dataCtl) {
		super( dataCtl );
	}

	public RJHrcChildPanelUsage(RJDataControl dataCtl) {
		super( dataCtl );
	}
	
    public void initData(){
    	super.initData();
		AppType = 1;
    }

	public void createDialog(int idx, String title){
		// The shared chartState has its option flag cleared before it is handed to the item panel.
		chartState.setOptionFlag(false);

		Frame currentFrame = (Frame) SwingUtilities.getAncestorOfClass(
                Frame.class, this);
		RJComModalDialog dlg = new RJComModalDialog(currentFrame, title, true);
		RJUsgItemPanelLdev dlgComp;
		
		// idx must be a valid index into both chkData and ldevData.
		dlgComp = new RJUsgItemPanelLdev(
								dataCtl, dlg, 
								chkData[idx], 
								chartState, 
								ldevData[idx], 
								volData, getUsgData, this,
								idx);
		if(null!=dlgComp){
			dlg.setResizable(false);
			dlg.getContentPane().add(dlgComp);
			dlg.pack();
			dlg.setLocationRelativeTo(jPanel_USAGE);
			dlg.show();
		}
	}
	
	public RJRmcpGuide getGuidanceClass() {
		// Returns a new guide built with 1 on each call.
		return new RJRmcpGuide(1);
	}

	public String getTabName() {
		String s = null;
		// Only start mode 1 with a data control looks the label up through RJCom.getWinInf,
		// passing "TC-Monitor" among its arguments; every other case uses the fixed usage monitor
		// guidance.
		if(getStartMode() == 1) {
			if (getDataCtl() != null) {
				s = RJCom.getWinInf(getDataCtl(),
						"HRC",
						"GuidstrUsageMonitor_PM",
						"TC-Monitor",
						RJRmcpGuide.STDFGCLR).getGuidance();
			} else {
				s = RJRmcpGuide.GuidstrUsageMonitor.getGuidance();
			}
		} else {
			s = RJRmcpGuide.GuidstrUsageMonitor.getGuidance();
		}
		return s;
	}
}
