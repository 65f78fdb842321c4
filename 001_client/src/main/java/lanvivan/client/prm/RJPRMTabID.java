/*
 * Identifies the partition tab by a guidance key built from RJPRMGuide.APKey.
 */
package lanvivan.client.prm;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * パーティション定義(PRM)タブのID<br>
 * パネルはRJPRMBasePanel、インストール機能(15)のPRMタブ。
 */
public class RJPRMTabID extends RJcTabID {

	public RJPRMTabID() {
		super(RJPRMGuide.APKey + "/GuidstrPrmOperation");

		panelName = RJPRMBasePanel.class.getName();
		setTabOptionParams(RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase());

		// The PRM function name is the only entry in ppNumbers.
		ppNumbers = new String[] { RJDataPPKey.FUNC_NAME_PRM };
	}
}
