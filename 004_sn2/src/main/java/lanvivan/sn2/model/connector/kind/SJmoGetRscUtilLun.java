/*
 * Returns a one-element list holding a new SJmoRscUtil constructed with the Lun argument. Neither
 * parameter is used, and nothing is read from the storage system.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * Kind of the LUN resource utility: a new utility on every request.
 */
public class SJmoGetRscUtilLun implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		ArrayList<SJmoRscUtil> ret = new ArrayList<SJmoRscUtil>();
		ret.add(new SJmoRscUtil("Lun"));
		return ret;
	}

	/**
	 * Equality and hash depend only on the class, so any two instances are treated as the same
	 * kind.
	 */
	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
