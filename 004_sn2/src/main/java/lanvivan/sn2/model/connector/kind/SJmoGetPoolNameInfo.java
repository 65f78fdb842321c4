/*
 * Sends the key/value request POOLreadPoolNames, checks the reply for errors, and builds one
 * SJmoPoolNameInfo per entry of its Pools list, holding that entry's PoolId and Name, in list
 * order. Any SanDataException while reading becomes the model's parameter-error SJmoException, so
 * no partial list comes back. Equality and hash code depend on the class alone.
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
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the names of the pools (SJmoPoolNameInfo), in the order the SVP gives them (key/value
 * POOLreadPoolNames: Pools, each PoolId and Name).
 */
public class SJmoGetPoolNameInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("POOLreadPoolNames"), false);
		// The reply is checked before its Pools list is touched.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetPoolNameInfo", "getDataInf");
		ArrayList<SJmoPoolNameInfo> ret = new ArrayList<SJmoPoolNameInfo>();
		try {
			for (SanObject rmiPool : response.getList("Pools")) {
				// Only the ID and name are set; any other field of SJmoPoolNameInfo keeps its
				// default.
				SJmoPoolNameInfo pool = new SJmoPoolNameInfo();
				pool.setPoolId(rmiPool.getInt("PoolId"));
				pool.setStrName(rmiPool.getString("Name"));
				ret.add(pool);
			}
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolNameInfo", "getDataInf");
		}
		return ret;
	}

	/**
	 * Every instance of this kind equals every other, and the class-based hash code agrees with
	 * that.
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
