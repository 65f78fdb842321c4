/*
 * Names the SVP method getCHAInfoDetail to the base class and turns its reply, an array of channel
 * adapter details, into one SJmoChaDetail per element, in array order.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.device.SJmoChaDetail;

/**
 * Kind of the channel adapters (getCHAInfoDetail).
 */
public class SJmoGetChaDetail extends SJmoGetThroughRmiData {

	public SJmoGetChaDetail() {
		super("getCHAInfoDetail", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoChaDetail> chaList = new ArrayList<SJmoChaDetail>();
		// A null reply gives an empty list instead of an error.
		if (null != objRmi) {
			for (Robj_interface_RJiCHAInfoDetail rmiCha : (Robj_interface_RJiCHAInfoDetail[]) objRmi) {
				chaList.add(new SJmoChaDetail(rmiCha));
			}
		}
		return chaList;
	}
}
