package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDSubsystemEx;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;

/**
 * Kind of the profiles of external storage: the protocol has no read of profiles, so the profiles are those
 * of the external storage systems (EXDgetSummaryOfExternalVolume), each with the vendor its storage system
 * reports and no product name. One manager.
 */
public class SJmoGetExdProfileInfoMgr extends SJmoGetThroughRmiData {

	public SJmoGetExdProfileInfoMgr() {
		super(new EXDgetSummaryOfExternalVolume_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		TreeMap<Integer, SJmoExdProfileInfo> profileMap = new TreeMap<Integer, SJmoExdProfileInfo>();
		for (EXDSubsystem rmiData : ((EXDgetSummaryOfExternalVolume_OUT) objRmi).getAllMappedSubsystem()) {
			if (!profileMap.containsKey(Integer.valueOf(rmiData.referProfileId()))) {
				SJmoExdProfileInfo profile = new SJmoExdProfileInfo();
				profile.setIProfileId(rmiData.referProfileId());
				if (rmiData instanceof EXDSubsystemEx && null != ((EXDSubsystemEx) rmiData).getVendor()) {
					profile.setVender(((EXDSubsystemEx) rmiData).getVendor());
				}
				profileMap.put(Integer.valueOf(rmiData.referProfileId()), profile);
			}
		}
		ArrayList<SJmoExdProfileInfoMgr> ret = new ArrayList<SJmoExdProfileInfoMgr>();
		ret.add(new SJmoExdProfileInfoMgr(new ArrayList<SJmoExdProfileInfo>(profileMap.values())));
		return ret;
	}
}
