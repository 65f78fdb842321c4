/*
 * Builds one capacity object from two reads: the inherited getDataInf fetches getLDEVCapacity,
 * then makeModelData merges in the pool summary. The overriding getDataInf must store the data
 * manager first, because makeModelData receives only the reply and needs the manager for the
 * second read.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the capacity of the storage system: one SJmoSubsystemCapacity from the LDEV capacities
 * (getLDEVCapacity) and the pool totals (SJmoGetPoolSummary).
 */
public class SJmoGetSubsystemCapacity extends SJmoGetThroughRmiData {

	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetSubsystemCapacity() {
		super("getLDEVCapacity", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		// Set before super.getDataInf, because that call reaches makeModelData, which reads this
		// field.
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof DISKgetLDEVCapacity2)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetSubsystemCapacity", "makeModelData");
		}
		SJmoSubsystemCapacity capacity = new SJmoSubsystemCapacity(objRmi);
		// Only the first element of the pool summary list is merged, so an empty list makes
		// ArrayList.get(0) throw IndexOutOfBoundsException.
		capacity.setAllData(new SJmoGetPoolSummary().getDataInf(null, m_DataMgr).get(0));
		ArrayList<SJmoSubsystemCapacity> ret = new ArrayList<SJmoSubsystemCapacity>();
		ret.add(capacity);
		return ret;
	}
}
