package lanvivan.serverux.data;

import java.util.Arrays;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Rates of one WWN over all its ports. Records are equal when their WWN bytes are; the nickname
 * does not count.
 */
public class PPCWWNAbility extends PPCAbilityBase {

	public Robj_interface_RJiWWN objWWN;

	public void setWWN(Robj_interface_RJiWWN wwn) {
		objWWN = wwn;
	}

	public Robj_interface_RJiWWN getWWN() {
		return objWWN;
	}

	public void setWWNBytes(byte[] wwn) {
		RJiWWN rj = new RJiWWN();
		rj.setByWWN(wwn);
		objWWN = rj;
	}

	public byte[] getWWNBytes() {
		return objWWN == null ? null : objWWN.getByWWN();
	}

	public boolean equals(Object obj) {
		return obj instanceof PPCWWNAbility && Arrays.equals(getWWNBytes(), ((PPCWWNAbility) obj).getWWNBytes());
	}

	public int hashCode() {
		return Arrays.hashCode(getWWNBytes());
	}
}
