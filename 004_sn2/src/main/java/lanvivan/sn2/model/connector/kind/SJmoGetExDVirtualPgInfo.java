/*
 * Requests the virtual parity groups with a new EXDgetVirtualPgInfo_IN object and wraps the whole
 * reply in one SJmoExDVirtualPgInfo.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_IN;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;

/**
 * Kind of the virtual parity groups (EXDgetVirtualPgInfo): one object.
 */
public class SJmoGetExDVirtualPgInfo extends SJmoGetThroughRmiData {

	public SJmoGetExDVirtualPgInfo() {
		super(new EXDgetVirtualPgInfo_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoExDVirtualPgInfo> ret = new ArrayList<SJmoExDVirtualPgInfo>();
		// The result always has exactly one element, built from the entire reply cast to
		// EXDgetVirtualPgInfo_OUT.
		ret.add(new SJmoExDVirtualPgInfo((EXDgetVirtualPgInfo_OUT) objRmi));
		return ret;
	}
}
