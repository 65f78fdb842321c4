package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.HashMap;

import lanvivan.common.Robj_interface_SvpFuncBit;
import lanvivan.common.Robj_interface_SvpFuncBitsList;

/**
 * The function bits of the service processor, by bit ID. A bit that the storage system does not
 * report is absent.
 */
public class SvpFuncBitsList implements Serializable, Robj_interface_SvpFuncBitsList {

	/**
	 * One function bit and its value.
	 */
	public static class SvpFuncBit implements Serializable, Robj_interface_SvpFuncBit {
		public int iBitId;
		public int nValue;

		public int getNValue() {
			return nValue;
		}
	}

	private HashMap hmBits = new HashMap();

	public void add(SvpFuncBit objBit) {
		hmBits.put(Integer.valueOf(objBit.iBitId), objBit);
	}

	public boolean containsKey(int iBitId) {
		return hmBits.containsKey(Integer.valueOf(iBitId));
	}

	public Robj_interface_SvpFuncBit get(int iBitId) {
		return (Robj_interface_SvpFuncBit) hmBits.get(Integer.valueOf(iBitId));
	}
}
