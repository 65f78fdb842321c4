/*
 * Returns the macro manager held by the global model manager as a one-element list, and ignores
 * both arguments. Instances compare equal by class alone, so any two instances of this kind are
 * interchangeable as keys.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Kind of the macro manager.
 */
public class SJmoGetMacroMgr implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		ArrayList<SJmoMacroMgr> ret = new ArrayList<SJmoMacroMgr>();
		ret.add(SJmoModelMgr.getModelMgr().getMacroMgr());
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
