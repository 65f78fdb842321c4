/*
 * Builds itself through the inherited initInstance, right after the base constructor.
 */
package lanvivan.client.snmpinformation;

import lanvivan.client.com.RJcFuncPanel;

/**
 * インストール機能のパネル (プログラムプロダクト・SNMP・メール通知などのタブを持つ)
 */
public class RJInstallFuncPanel extends RJcFuncPanel {

	public RJInstallFuncPanel() {
		super();
		initInstance();
	}
}
