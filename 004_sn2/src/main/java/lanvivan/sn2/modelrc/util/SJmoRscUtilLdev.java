package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Resource utility of LDEV IDs; reservation data holds LDEVs (SJmoLdevIndex).
 */
public class SJmoRscUtilLdev extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilLdev() {
		super("Ldev");
	}

	/**
	 * The emulation group is checked by the caller against the LDEV ID information of the model.
	 */
	public int chkLdevID(short sLdkc, short sCu, short sLdev, int iEmuGroup) {
		return chkRsv(Integer.toString(SJmoLdevUtility.getLdevIndex(sLdkc, sCu, sLdev)));
	}

	public int chkLdevID(SJmoLdevIndex ldev, int iEmuGroup) {
		return chkLdevID(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev(), iEmuGroup);
	}

	public int chkEquipLdevID(SJmoLdevIndex ldev) {
		return chkRsv(makeRsvKey(ldev));
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof SJmoLdevIndex) {
			SJmoLdevIndex ldev = (SJmoLdevIndex) obj;
			return Integer.toString(SJmoLdevUtility.getLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()));
		}
		return super.makeRsvKey(obj);
	}
}
