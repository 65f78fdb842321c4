/*
 * Holds one WWN entry in public fields. getWWN wraps the bytes and the nickname in an RJiWWN,
 * leaving the priority mode out.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * One WWN of a PPC group, with its nickname and priority mode.
 */
public class PPCGroupWWNInfo implements Serializable {

	public byte[] byWWN;
	public String strNickName;
	public int iPriorityMode;

	public byte[] getWWNBytes() {
		return byWWN;
	}

	/**
	 * Builds a new RJiWWN on every call, so two calls never return the same object.
	 */
	public Robj_interface_RJiWWN getWWN() {
		RJiWWN rj = new RJiWWN();
		rj.setByWWN(byWWN);
		rj.setStrWWNNickName(strNickName);
		return rj;
	}

	public String getNickName() {
		return strNickName;
	}

	public int getPriorityMode() {
		return iPriorityMode;
	}
}
