package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Resource utility of the MU numbers of primary volumes; reservation data holds the pairs to create
 * (SJmoLocalReplicationPairVolInfo, only those with a primary volume are reserved).
 */
public class SJmoRscUtilLocalReplication extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilLocalReplication() {
		super("LocalReplication");
	}

	public int chkMuId(short sLdkc, short sCu, short sLdev, int iCpType, int iLevel, int iMu) {
		return chkRsv(SJmoLdevUtility.getLdevIndex(sLdkc, sCu, sLdev) + "-" + iMu);
	}

	@Override
	protected String makeRsvKey(Object obj) {
		if (obj instanceof SJmoLocalReplicationPairVolInfo) {
			SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) obj;
			SJmoLdevIndex pVol = pair.getPVolIndex();
			if (null == pVol) {
				return null;
			}
			return SJmoLdevUtility.getLdevIndex(pVol.getSLdkc(), pVol.getSCu(), pVol.getSLdev()) + "-" + pair.getSMuNum();
		}
		return super.makeRsvKey(obj);
	}
}
