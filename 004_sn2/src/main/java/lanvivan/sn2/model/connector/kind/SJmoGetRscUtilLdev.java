/*
 * Returns a one-element list holding a newly built SJmoRscUtilLdev. Neither the direction nor the
 * data manager is used, and nothing is requested from the storage system.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;

/**
 * Kind of the LDEV resource utility: a new utility on every request.
 */
public class SJmoGetRscUtilLdev implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		ArrayList<SJmoRscUtilLdev> ret = new ArrayList<SJmoRscUtilLdev>();
		ret.add(new SJmoRscUtilLdev());
		return ret;
	}

	/**
	 * Equality and hash depend only on the class, so any two instances count as the same kind.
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
