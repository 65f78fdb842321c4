package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One LDEV carved from a VDEV: its status, emulation, and where it lies in the VDEV (LBA).
 */
public class RJiVDEVLDEVInfoDetail extends RJiLDEVIndex implements Robj_interface_RJiVDEVLDEVInfoDetail {

	public byte byLDEVStatus;
	public int iEmulationType;
	public long lStartLBA;
	public long lMAXLBASize;
	public long lUserLBASize;
	public long lTotalLBASize;

	public RJiVDEVLDEVInfoDetail() {
	}

	public byte getByLDEVStatus() {
		return byLDEVStatus;
	}

	public int getIEmulationType() {
		return iEmulationType;
	}

	public long getLStartLBA() {
		return lStartLBA;
	}

	public long getLMAXLBASize() {
		return lMAXLBASize;
	}

	public long getLUserLBASize() {
		return lUserLBASize;
	}

	public long getLTotalLBASize() {
		return lTotalLBASize;
	}
}
