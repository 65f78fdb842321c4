/*
 * Adds a port's detail to the port index as public fields with plain getters. Equality, hashing
 * and ordering stay those of the port number alone, so two details of one port compare equal
 * whatever their other fields hold.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * Detail of one port: kind, names, resource group, fibre settings and WWN.
 */
public class RJiPortInfoDetail extends RJiPortIndex implements Robj_interface_RJiPortInfoDetail {

	public byte byPortKindNo;
	public String strPortKindName;
	public String strPortDisplayName;
	public short sSLPR;
	public short sPortFibreAddress;
	public byte byPortFibreTopology;
	/**
	 * The getter returns this array itself, not a copy, so a change made through it reaches this
	 * object.
	 */
	public byte[] byPortWWN;
	public byte byUserChannelSpeed;
	public byte byDKCChannelSpeed;
	public boolean bPortSecuritySwitch;

	public RJiPortInfoDetail() {
	}

	public byte getByPortKindNo() {
		return byPortKindNo;
	}

	public String getStrPortKindName() {
		return strPortKindName;
	}

	public String getStrPortDisplayName() {
		return strPortDisplayName;
	}

	public short getSSLPR() {
		return sSLPR;
	}

	public short getSPortFibreAddress() {
		return sPortFibreAddress;
	}

	public byte getByPortFibreTopology() {
		return byPortFibreTopology;
	}

	public byte[] getByPortWWN() {
		return byPortWWN;
	}

	public byte getByUserChannelSpeed() {
		return byUserChannelSpeed;
	}

	public byte getByDKCChannelSpeed() {
		return byDKCChannelSpeed;
	}

	public boolean isBPortSecuritySwitch() {
		return bPortSecuritySwitch;
	}
}
