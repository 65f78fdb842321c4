package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/** The status of the LDEVs of one parity group (0 normal, 2 blocked, others in between). */
public class DKCgetLDEVStatusByPG extends RJiPGIndex implements Serializable {

	public byte byLDEVStatus;

	public DKCgetLDEVStatusByPG() {
	}

	public byte getByLDEVStatus() {
		return byLDEVStatus;
	}
}
