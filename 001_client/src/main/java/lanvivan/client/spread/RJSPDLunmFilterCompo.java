/*
 * Filter component whose export default name is ArrayCf.Spd and whose dialog name is the kSEL_LU
 * guide text.
 */
package lanvivan.client.spread;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataControl;

public class RJSPDLunmFilterCompo extends RJSPDFilterCompo {

	public RJSPDLunmFilterCompo(RJDataControl dc, RJSPDFTCDialog dlg) {
		super(dc, dlg);
		m_DefaultFileName = new String("ArrayCf.Spd");

	}


	protected String getDialogName() {
		return(RJcGuide.text(kSEL_LU));
	}
}
