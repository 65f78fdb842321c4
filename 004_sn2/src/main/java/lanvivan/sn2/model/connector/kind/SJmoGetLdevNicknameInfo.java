/*
 * Reads LDEV nicknames through the supplier agent's key/value interface and repacks each entry as
 * a resource-name object typed as an LDEV. The resulting array goes to
 * SJmoLdevUtility.makeLdevNicknameInfoList, which builds the model entries, and null slots in its
 * result are dropped. An error reply, or a bad field in any entry, ends the read before the
 * utility runs.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the names of the LDEVs (SJmoLdevNicknameInfo), in LDEV ID order (key/value
 * MNTreadLdevNicknames: Ldevs, each LdevId and Nickname); an LDEV without a name has no entry.
 */
public class SJmoGetLdevNicknameInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	/** resource type of an LDEV (RJiResourceName) */
	private static final int RESOURCE_TYPE_LDEV = 1;

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("MNTreadLdevNicknames"), false);
		// The response's error info is checked before the list is read.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetLdevNicknameInfo", "getDataInf");
		Robj_interface_RJiResourceName[] rmiNames;
		try {
			SanList ldevs = response.getList("Ldevs");
			// The array is sized from the list so each entry fills one slot, and i tracks the next
			// free slot.
			rmiNames = new Robj_interface_RJiResourceName[ldevs.size()];
			int i = 0;
			for (SanObject ldev : ldevs) {
				RJiResourceName name = new RJiResourceName();
				// Every name is tagged with the LDEV resource type.
				name.setType(RESOURCE_TYPE_LDEV);
				// The LdevId is stored unchanged as the resource number.
				name.setNumber(ldev.getInt("LdevId"));
				name.setName(ldev.getString("Nickname"));
				rmiNames[i++] = name;
			}
		} catch (SanDataException sdEx) {
			// Any SanDataException fails the whole read without a partial array; the cause is not
			// chained.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLdevNicknameInfo", "getDataInf");
		}
		ArrayList<SJmoLdevNicknameInfo> ret = new ArrayList<SJmoLdevNicknameInfo>();
		// Null entries returned by the utility are skipped.
		for (SJmoDataIndex_IF ldev : SJmoLdevUtility.makeLdevNicknameInfoList(rmiNames)) {
			if (null != ldev) {
				ret.add((SJmoLdevNicknameInfo) ldev);
			}
		}
		return ret;
	}

	/**
	 * Every instance equals every other of the same class, so the kind serves as one key.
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
