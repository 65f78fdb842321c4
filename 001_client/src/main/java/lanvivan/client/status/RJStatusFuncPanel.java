package lanvivan.client.status;

import lanvivan.client.com.RJcFuncPanel;

/**
 * The panel of the Status function: the tabs of its FuncID.
 */
public class RJStatusFuncPanel extends RJcFuncPanel {

	public RJStatusFuncPanel() {
		super();
		initInstance();
	}
}
