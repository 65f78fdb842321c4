/*
 * Prepares constructor arguments for the seven HORC child panels (pair, RCU, asynchronous, usage,
 * history, others and lock volume). createArgInfo builds one RJRmcpDataControl from m_DataControl
 * and a freshly loaded RJRmcpGuide, then registers it for every panel class, so all child panels
 * receive that same control object. getArgInfo returns the registered entry for a class name.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJcFuncPanel;

/**
 *  HORC Function PopupMenu
 */
public class RJHorcFuncPanel extends RJcFuncPanel implements RJRmcpMacro {
	    private ArrayList argInfoList = new ArrayList(6) ;

		public RJHorcFuncPanel(){
				// Fills the list before initInstance runs.
				createArgInfo() ;
				initInstance() ;
		}

		private void createArgInfo() {
				try {
						// Parameter type for each child constructor; if it cannot be loaded,
						// nothing is added and only a log line is written.
						Class class1 = Class.forName("lanvivan.client.horc.RJRmcpDataControl") ;
						RJRmcpGuide localRmcpGuide = new RJRmcpGuide(2) ;
						// Loads the guide strings through m_DataControl before the shared control
						// object is built around the guide.
						localRmcpGuide.getGUIStr(m_DataControl) ;
						Object objOrgDataCtl = new RJRmcpDataControl(m_DataControl, localRmcpGuide) ;

						// build-up ChildPanelPair
						ArgInfo argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelPair") ;
						argInfo.setInfo(new Class[]{class1},
										new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

						// build-up ChildPanelRCU
						argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelRCU") ;
						argInfo.setInfo(new Class[]{class1},
										new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

						// build-up ChildPanelASYNC
						argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelASYNC") ;
						argInfo.setInfo(new Class[]{class1},
										new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

						// build-up ChildPanelUsage
						argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelUsage") ;
						argInfo.setInfo(new Class[]{class1},
								        new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

						// build-up ChildPanelHISTORY
						argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelHist") ;
						argInfo.setInfo(new Class[]{class1},
										new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

						// build-up ChildPanelOTHER
						argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelOthers") ;
						argInfo.setInfo(new Class[]{class1},
										new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

						// build-up ChildPanelLock-Volume
						argInfo = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelLockVolume") ;
						argInfo.setInfo(new Class[]{class1},
										new Object[]{(RJRmcpDataControl)objOrgDataCtl}) ;
						argInfoList.add(argInfo) ;

				} catch(ClassNotFoundException ex) {
						putLog(	"[RJHorcFuncPanel]", "[ChildInfo]", ex.toString());
				}
		}

		protected ArgInfo getArgInfo(String subject) {
				ArgInfo curInfo = new ArgInfo(subject) ;
				// indexOf compares the probe made from subject using ArgInfo.equals; with no
				// match, the bare probe is returned rather than null.
				int index = argInfoList.indexOf(curInfo) ;

				if ( index >=0 )
					curInfo = (ArgInfo)argInfoList.get(index) ;
				return curInfo ;
		}
}
