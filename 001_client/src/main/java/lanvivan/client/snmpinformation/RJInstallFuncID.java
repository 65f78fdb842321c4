/*
 * Registers the install function under "Install", with RJInstallFuncPanel as its panel. It lists
 * seven child tab IDs by class name: program product, SLPR license, on-demand, PRM, SNMP, e-mail
 * and encryption.
 */
package lanvivan.client.snmpinformation;

import lanvivan.client.com.RJcFuncID;

/**
 * インストール機能のID<br>
 * 利用するパネルクラスと子IDを定義
 */
public class RJInstallFuncID extends RJcFuncID {

	public RJInstallFuncID() {
		super("Install");
		panelName = RJInstallFuncPanel.class.getName();
		childIDNames = new String[] { "lanvivan.client.ppkey.RJPPKeyTabID", "lanvivan.client.ppkeylpr.RJPPKeyLPRTabID",
				"lanvivan.client.ondemand.RJOnDemandTabID", "lanvivan.client.prm.RJPRMTabID",
				"lanvivan.client.snmpinformation.RJSnmpTabID", "lanvivan.client.email.RJEmailTabID",
				"lanvivan.client.Encryption.RJEncTabID" };
	}
}
