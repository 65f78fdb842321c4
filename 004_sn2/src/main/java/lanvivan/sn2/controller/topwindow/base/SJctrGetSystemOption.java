/*
 * Reads the storage system options through a single RMI call with a new DKCgetSystemOption_IN
 * request, and wraps the data object of the reply in one SJmoThroughRmiData.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DKCgetSystemOption_IN;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * Kind that reads the system options from the SVP: one SJmoThroughRmiData holding the array of
 * options (Robj_interface_DKCgetSystemOption[]).
 */
public class SJctrGetSystemOption extends SJmoGetThroughRmiData {
	public SJctrGetSystemOption() {
		super(new DKCgetSystemOption_IN());
	}

	@Override
	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoThroughRmiData> ret = new ArrayList<SJmoThroughRmiData>();
		// A reply that is not a DKCgetSystemOption_OUT, null included, yields an empty list and
		// not an error.
		if (objRmi instanceof DKCgetSystemOption_OUT) {
			ret.add(new SJmoThroughRmiData(((DKCgetSystemOption_OUT) objRmi).getDataObject()));
		}
		return ret;
	}
}
