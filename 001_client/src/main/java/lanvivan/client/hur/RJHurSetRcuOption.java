package lanvivan.client.hur;

import lanvivan.client.horc.RJHorcSetRcuOption;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;

/**
 * Sets the RCU options entered in the journal copy DKC dialogs; the conversions are the remote
 * copy ones but for the RIO MIH time, which those set only for their own API kinds.
 */
public class RJHurSetRcuOption extends RJHorcSetRcuOption {

	public RJHurSetRcuOption(RJRmcpDataControl controller) {
		super(controller);
	}

	public void SetTimeFromPopUp(RMCPAddRCU RACu, String DataString) {
		RACu.RCUOption.RIOMIHTime = Integer.parseInt(DataString);
	}

	public void SetTimeFromPanel(RMCPChangeRCUOption RACu, String DataString) {
		RACu.RCUOption.RIOMIHTime = Integer.parseInt(DataString);
	}
}
