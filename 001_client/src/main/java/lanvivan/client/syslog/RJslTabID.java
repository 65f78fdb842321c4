/*
 * Tab ID of the syslog settings tab, which RJslTabPanel builds.
 */
package lanvivan.client.syslog;

import lanvivan.client.com.RJcTabID;

/**
 * syslog設定タブのタブID
 */
public class RJslTabID extends RJcTabID {

	public RJslTabID() {
		super("Security/SyslogTab");
		panelName = RJslTabPanel.class.getName();
		setTabOptionParams(0, -128);
	}
}
