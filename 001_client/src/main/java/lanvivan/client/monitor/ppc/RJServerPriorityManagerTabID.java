package lanvivan.client.monitor.ppc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.monitor.com.RJHihDef;

/**
 * Server Priority Manager TabID
 *
 * Function		: Server Priority Manager TabID
 * Description  : The tab of the Performance function that opens the Server Priority Manager.
 */
public class RJServerPriorityManagerTabID
	extends RJcTabID
		implements RJHihDef{

	public RJServerPriorityManagerTabID() {
		super("ServerPriorityManager/TabTitle");
		panelName = RJServerPriorityManagerPanel.class.getName();
		setTabOptionParams(4, 1);
		ppNumbers = new String[] { RJDataPPKey.FUNC_NAME_PPC };
	}
}
