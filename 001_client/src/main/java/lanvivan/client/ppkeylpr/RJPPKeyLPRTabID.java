package lanvivan.client.ppkeylpr;

import lanvivan.client.com.RJcTabID;

/**
 * SLPR毎のライセンス容量タブのID
 */
public class RJPPKeyLPRTabID extends RJcTabID {

	public RJPPKeyLPRTabID() {
		super("Install/PPKeyLPRTab");

		// panel struct name
		panelName = RJPPKeyLPRPanel.class.getName();

		// tab options
		setTabOptionParams(15, 32);

		glprMode = 1; // privilege check mode
	}
}
