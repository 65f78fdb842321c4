package lanvivan.client.spread;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataControl;

/**
 * Filter panel for the VR selection, with the default export file name "VrCf.Spd".
 */
public class RJSPDVrFilterCompo extends RJSPDFilterCompo {

	public RJSPDVrFilterCompo(RJDataControl dc, RJSPDFTCDialog dlg) {
		super(dc, dlg);
		m_DefaultFileName = new String("VrCf.Spd");
	}

	protected String getDialogName() {
		return(RJcGuide.text(kSEL_VR));
	}
}
