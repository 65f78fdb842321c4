package lanvivan.client.hur;

import lanvivan.client.horc.RJHorcSetRcuOption;
import lanvivan.client.horc.RJRmcpDataControl;

/**
 * Sets the RCU options entered in the journal copy DKC dialogs; the conversions are the remote
 * copy ones.
 */
public class RJHurSetRcuOption extends RJHorcSetRcuOption {

	public RJHurSetRcuOption(RJRmcpDataControl controller) {
		super(controller);
	}
}
