package lanvivan.client.spread;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataControl;

/**
 * Filter panel for the external storage (UVM) selection, with the default export file name
 * "ExternalCf.Spd".
 */
public class RJSPDUvmFilterCompo extends RJSPDFilterCompo {

	public RJSPDUvmFilterCompo(RJDataControl dc, RJSPDFTCDialog dlg) {
		super(dc, dlg);
		m_DefaultFileName = new String("ExternalCf.Spd");
	}

	protected String getDialogName() {
		return(RJcGuide.text(kSEL_EX));
	}
}
