/*
 * Script child panel that runs the parent's data setup and then sets AppType to 1.
 */
package lanvivan.client.horc;

public class RJHrcChildPanelScript 
	extends RJHorcChildPanelScript {

	public RJHrcChildPanelScript(RJRmcpDataControl dataCtl) {
		super(dataCtl);
	}
	
	void initData() {
		super.initData();
		AppType = 1;
	}
}
