/*
 * Keys rates by port and WWN: both equals and hashCode use the port ID and the WWN bytes, read
 * through wwnBytes, so records with equal keys also hash alike.
 */
package lanvivan.serverux.data;

import java.util.Arrays;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Rates of one WWN on one port. Records are equal when port ID and WWN bytes are.
 */
public class PPCWWNperPortAbility extends PPCAbilityBase {

	public int iPortID;
	public Robj_interface_RJiWWN objWWN;

	public void setPortID(int portID) {
		iPortID = portID;
	}

	public int getPortID() {
		return iPortID;
	}

	/**
	 * Sets only the bytes on the new RJiWWN. Equality ignores everything else.
	 */
	public void setWWNBytes(byte[] wwn) {
		RJiWWN rj = new RJiWWN();
		rj.setByWWN(wwn);
		objWWN = rj;
	}

	public Robj_interface_RJiWWN getWWN() {
		return objWWN;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof PPCWWNperPortAbility)) {
			return false;
		}
		PPCWWNperPortAbility other = (PPCWWNperPortAbility) obj;
		return other.iPortID == iPortID && Arrays.equals(wwnBytes(), other.wwnBytes());
	}

	public int hashCode() {
		// Example: port 2 with no WWN gives 2*31 + 0 = 62, because Arrays.hashCode(null) is 0.
		return iPortID * 31 + Arrays.hashCode(wwnBytes());
	}

	private byte[] wwnBytes() {
		// A record with no WWN yields null, which Arrays.equals and Arrays.hashCode both accept.
		// Two such records with the same port are therefore equal.
		return objWWN == null ? null : objWWN.getByWWN();
	}
}
