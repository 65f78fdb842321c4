package lanvivan.client.ppkey;

import lanvivan.client.com.RJcTabID;

/**
 * プログラムプロダクトライセンスキータブのID
 */
public class RJPPKeyTabID extends RJcTabID {

	public RJPPKeyTabID() {
		super("Install/PPKeyTab");

		// panel struct name
		panelName = RJPPKeyPanel.class.getName();

		// tab options
		setTabOptionParams(15, 1);

		glprMode = 1; // privilege check mode
	}

	// The tab where the keys are installed is usable without a key, as its Install sibling
	// RJOnDemandTabID.
	public boolean isEnabled() {
		return true;
	}
}
