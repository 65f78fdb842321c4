package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;

/**
 * The SSIDs of the storage system: how many LDEVs one SSID covers, how many CUs there are at most,
 * and each SSID.
 */
public class RJiSSIDInfoDetail implements Serializable, Robj_interface_RJiSSIDInfoDetail {

	public short sSSIDBoundary;
	public short sMaxCUCount;
	public Robj_interface_RJiSSIDInfo[] objSSID = new Robj_interface_RJiSSIDInfo[0];

	public RJiSSIDInfoDetail() {
	}

	public short getSSSIDBoundary() {
		return sSSIDBoundary;
	}

	public short getSMaxCUCount() {
		return sMaxCUCount;
	}

	public Robj_interface_RJiSSIDInfo[] getObjSSID() {
		return objSSID;
	}
}
