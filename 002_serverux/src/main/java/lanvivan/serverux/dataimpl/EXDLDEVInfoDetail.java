package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDLDEVInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One LDEV carved out of an external or virtual volume: index, SSID, size in LBAs and processor
 * ownership.
 */
public class EXDLDEVInfoDetail extends RJiLDEVIndex implements Serializable, Robj_interface_EXDLDEVInfoDetail {

	public int iSSID;
	public long lLDEVLBASize;
	public short sOwnership;

	public EXDLDEVInfoDetail() {
		super();
	}

	public int getSSID() {
		return iSSID;
	}

	public void setSSID(int ssid) {
		iSSID = ssid;
	}

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public void setLLDEVLBASize(long lbaSize) {
		lLDEVLBASize = lbaSize;
	}

	public short getOwnership() {
		return sOwnership;
	}

	public void setOwnership(short ownership) {
		sOwnership = ownership;
	}
}
