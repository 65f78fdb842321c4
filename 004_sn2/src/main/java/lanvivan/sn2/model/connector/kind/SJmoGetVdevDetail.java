/*
 * Derives VDEV details without a VDEV read. It takes the LDEV details from SJmoGetLdevDetail with
 * the same direction and manager, groups them by VDEV index in a TreeMap, and builds one
 * RJiVDEVInfoDetail per VDEV, which SJmoDataUtility.makeModelObject turns into the model object.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevIndex;

/**
 * Kind of the VDEV details (SJmoVdevDetail), in VDEV order: the VDEVs that hold LDEVs, from the LDEV
 * details (SJmoGetLdevDetail); the size of a VDEV is the sum of its LDEVs' sizes.
 */
public class SJmoGetVdevDetail implements SJmoGetKind_IF {

	@SuppressWarnings("unchecked")
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		TreeMap<SJmoVdevIndex, RJiVDEVInfoDetail> vdevs = new TreeMap<SJmoVdevIndex, RJiVDEVInfoDetail>();
		// The unchecked cast relies on SJmoGetLdevDetail returning only SJmoLdevDetail elements.
		for (SJmoLdevDetail ldev : (ArrayList<SJmoLdevDetail>) new SJmoGetLdevDetail().getDataInf(direct, dataMgr)) {
			SJmoVdevIndex vdevIdx = new SJmoVdevIndex();
			vdevIdx.setVdevIndex(ldev.getIFB4(), ldev.getIPG(), ldev.getIVDEV());
			// The lookup depends on SJmoVdevIndex comparing by its fields, since a fresh key
			// object is made for every LDEV.
			RJiVDEVInfoDetail vdev = vdevs.get(vdevIdx);
			if (null == vdev) {
				vdev = new RJiVDEVInfoDetail();
				vdev.setVDEVIndex(ldev.getIFB4(), ldev.getIPG(), ldev.getIVDEV());
				vdevs.put(vdevIdx, vdev);
			}
			vdev.lVDEVLBASize += ldev.getLLDEVLBASize();
			// The maximum LBA is set to the running total, not to the size minus one. Example:
			// LDEVs of 100 and 50 blocks set both fields to 150.
			vdev.lVDEVMAXLBA = vdev.lVDEVLBASize;
		}
		ArrayList<SJmoVdevDetail> ret = new ArrayList<SJmoVdevDetail>();
		for (RJiVDEVInfoDetail vdev : vdevs.values()) {
			ret.add((SJmoVdevDetail) SJmoDataUtility.makeModelObject(vdev));
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		// Every instance equals every other and hashes alike, since this kind takes no parameters.
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
