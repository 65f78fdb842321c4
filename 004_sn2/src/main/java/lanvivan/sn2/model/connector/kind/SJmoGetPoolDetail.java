package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Kind of the pool details (SJmoPoolDetail), in the order the SVP gives the pools: reads every pool with
 * its pages (POOLgetAllPoolInfo2).
 */
public class SJmoGetPoolDetail extends SJmoGetThroughRmiData {

	public SJmoGetPoolDetail() {
		super(new POOLgetAllPoolInfo2_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof POOLgetAllPoolInfo2_OUT)) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoGetPoolDetail", "makeModelData");
		}
		ArrayList<SJmoPoolDetail> ret = new ArrayList<SJmoPoolDetail>();
		for (POOLInfoDetail2 rmiPool : ((POOLgetAllPoolInfo2_OUT) objRmi).getDataObject().getObjPoolInfo()) {
			ret.add(new SJmoPoolDetail(rmiPool));
		}
		return ret;
	}
}
