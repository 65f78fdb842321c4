/*
 * Calls the getPortAttributeInfoDetail server method and wraps each returned detail in an
 * SJmoPortAttributeInfo, sorted by that class's natural order.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;

/**
 * Kind of the port attributes (getPortAttributeInfoDetail), ordered by port.
 */
public class SJmoGetPortAttributeInfo extends SJmoGetThroughRmiData {

	public SJmoGetPortAttributeInfo() {
		super("getPortAttributeInfoDetail", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoPortAttributeInfo> attrList = new ArrayList<SJmoPortAttributeInfo>();
		// A null reply yields an empty list rather than an error.
		if (null != objRmi) {
			for (Robj_interface_RJiPortAttributeInfoDetail rmiAttr : (Robj_interface_RJiPortAttributeInfoDetail[]) objRmi) {
				attrList.add(new SJmoPortAttributeInfo(rmiAttr));
			}
		}
		// The order comes from SJmoPortAttributeInfo's compareTo, not from the reply order.
		Collections.sort(attrList);
		return attrList;
	}
}
