/*
 * Reserves and checks pool IDs. A pool's key is its ID in decimal, so pool 12 is held as Pool/12
 * in SJmoRscMgr.
 */
package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Resource utility of pool IDs; reservation data holds pools (SJmoPoolIndex).
 */
public class SJmoRscUtilPool extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilPool() {
		super("Pool");
	}

	/**
	 * Builds the same key as setRsvData, so the result is 1 only when another utility holds the
	 * pool.
	 */
	public int chkPoolID(SJmoPoolIndex pool) {
		return chkRsv(makeRsvKey(pool));
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof SJmoPoolIndex) {
			return Integer.toString(((SJmoPoolIndex) obj).getPoolId());
		}
		return super.makeRsvKey(obj);
	}
}
