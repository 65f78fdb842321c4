/*
 * Fills the tab fields in the constructor. The panel name comes from RJDCR's class object, and
 * both the DCR and ODCR product keys go into ppNumbers.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * キャッシュ常駐(DCR)タブのID<br>
 * パネルはRJDCR、キャッシュ管理機能(3)のDCRタブ。
 */
public class RJDCRTabID extends RJcTabID {

	public RJDCRTabID() {
		super("DCR/DCRTab");

		panelName = RJDCR.class.getName();
		setTabOptionParams(3, 1);

		ppNumbers = new String[] { RJDataPPKey.FUNC_NAME_DCR, RJDataPPKey.FUNC_NAME_ODCR };
	}
}
