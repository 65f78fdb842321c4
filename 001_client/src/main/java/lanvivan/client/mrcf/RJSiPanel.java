package lanvivan.client.mrcf;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;

/**
 * Base panel of the local copy windows and dialogs: a panel on the running data control.
 */
public class RJSiPanel extends RJComPanel {

	public RJSiPanel() {
		this(RJDataControl.getDataControl());
	}

	public RJSiPanel(RJDataControl DataControl) {
		super(DataControl);
	}
}
