/*
 * Reads the disk controllers and their MP blades with one key/value request and returns a
 * single-element list holding one SJmoAllDKCInfo. Each entry of Dkcs becomes an SJmoDKCInfo,
 * filled with one SJmoMPBladeInfo per entry of its MpBlades list, both in reply order.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the disk controllers and their MP blades: one SJmoAllDKCInfo (key/value DKCreadMpBlades:
 * Dkcs, each with MpBlades, each Id and Name).
 */
public class SJmoGetAllDKCInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("DKCreadMpBlades"), false);
		// Runs before any key is read, so the reply is checked for error information before
		// parsing starts.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetAllDKCInfo", "getDataInf");
		ArrayList<SJmoAllDKCInfo> ret = new ArrayList<SJmoAllDKCInfo>();
		try {
			// The result is added to ret only after every controller has parsed, so a failure
			// partway through returns no partial data.
			SJmoAllDKCInfo allDkc = new SJmoAllDKCInfo();
			for (SanObject rmiDkc : response.getList("Dkcs")) {
				SJmoDKCInfo dkc = new SJmoDKCInfo();
				for (SanObject rmiMpBlade : rmiDkc.getList("MpBlades")) {
					dkc.getMPBladeInfo().add(new SJmoMPBladeInfo(rmiMpBlade));
				}
				allDkc.getDKCInfo().add(dkc);
			}
			ret.add(allDkc);
		} catch (SanDataException sdEx) {
			// A missing or wrongly typed key anywhere in the reply ends here; getException logs
			// the IDs under this class and method and then builds a parameter error.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetAllDKCInfo", "getDataInf");
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		// The kind has no state, so any two instances of exactly this class are equal; comparing
		// getClass instead of using instanceof keeps subclasses from being equal to it.
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		// Matches equals: every instance of one class gives the same hash.
		return getClass().hashCode();
	}
}
