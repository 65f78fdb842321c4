/*
 * Tree node that adds a port name, empty by default, and an integer enable value, 0 by default, to
 * its superclass while implementing RJUAMacro. Each of the three constructors passes its arguments
 * unchanged to the matching superclass constructor.
 */
package lanvivan.client.ua.com;

import lanvivan.client.com.RJComDMTreeNode;

public class RJUATreeNode extends RJComDMTreeNode implements RJUAMacro {
	private String sPortName	= "";
	private int iEnable = 0;

	public RJUATreeNode(Object aObj, boolean canHaveChildren, int x0, int y0, int z0) {
		super(aObj, canHaveChildren, x0, y0, z0);
	}
	public RJUATreeNode(Object aObj, boolean canHaveChildren, int DmchangeFlg, int SdmChangeFlg, int serverId, int deviceMemId) {
		super(aObj, canHaveChildren, DmchangeFlg, SdmChangeFlg, serverId, deviceMemId);
	}
	public RJUATreeNode(Object aObj, boolean canHaveChildren, int serverId, int deviceMemId) {
		super(aObj, canHaveChildren, serverId, deviceMemId);
	}

	/**
	 * @param sPortName The sPortName to set.
	 */
	public void setPortName(String sPortName) {
		this.sPortName = sPortName;
	}

	/**
	 * @return Returns the sPortName.
	 */
	public String getPortName() {
		return sPortName;
	}

	/**
	 * Stores any integer as given; no range is checked.
	 */
	public void setEnableFlg(int iEnable) {
		this.iEnable = iEnable;
	}
	
	public int getEnable() {
		return iEnable;
	}
}
