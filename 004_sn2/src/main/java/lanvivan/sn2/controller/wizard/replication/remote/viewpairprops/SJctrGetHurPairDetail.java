package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the details of journal copy (UR) pairs (getHurPairDetail of the local volumes and mirrors):
 * the list of the pair details.
 */
public class SJctrGetHurPairDetail extends SJmoGetThroughRmiData {

	public SJctrGetHurPairDetail(int iOpenMf, HURgetPairDetailParam param) {
		super("getHurPairDetail", new Class[] { int.class, HURgetPairDetailParam.class }, new Object[] { Integer.valueOf(iOpenMf), param });
	}

	@Override
	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<HURget1PairDetail> ret = new ArrayList<HURget1PairDetail>();
		HURgetPairDetail rmiData = (HURgetPairDetail) objRmi;
		if (rmiData != null && rmiData.details != null) {
			for (Object detail : rmiData.details) {
				ret.add((HURget1PairDetail) detail);
			}
		}
		return ret;
	}
}
