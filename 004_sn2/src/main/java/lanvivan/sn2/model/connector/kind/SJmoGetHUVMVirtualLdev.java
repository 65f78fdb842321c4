/*
 * Reads the virtual LDEVs through the supplier agent's key/value interface. Each entry becomes an
 * SJmoHUVMVirtualLdev: its packed IDs are split into three index parts and its attribute values
 * are narrowed to short. An error reply or a bad field in any entry ends the read, and the list is
 * returned in the model class's natural order.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the virtual LDEVs (key/value HUVMreadVirtualLdevs: Ldevs, each LdevId, VirtualStorageMachineId,
 * VirtualLdevId (-1 for none), Attribute and InformationFlag), ordered by LDEV.
 */
public class SJmoGetHUVMVirtualLdev implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("HUVMreadVirtualLdevs"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetHUVMVirtualLdev", "getDataInf");
		ArrayList<SJmoHUVMVirtualLdev> ldevList = new ArrayList<SJmoHUVMVirtualLdev>();
		try {
			for (SanObject rmiLdev : response.getList("Ldevs")) {
				SJmoHUVMVirtualLdev ldev = new SJmoHUVMVirtualLdev();
				int iLdevId = rmiLdev.getInt("LdevId");
				// The packed ID is split into its three low bytes, highest first: for example
				// 0x010203 (66051) gives (1, 2, 3), and any bits above bit 23 are ignored.
				ldev.setLdevIndex((short) (iLdevId >> 16 & 0xff), (short) (iLdevId >> 8 & 0xff), (short) (iLdevId & 0xff));
				ldev.getVBoxIndex().setIVboxId(rmiLdev.getInt("VirtualStorageMachineId"));
				int iVLdevId = rmiLdev.getInt("VirtualLdevId");
				// A negative ID skips the virtual index, leaving it as the new object made it.
				if (0 <= iVLdevId) {
					ldev.getVirtualLdevIndex().setLdevIndex((short) (iVLdevId >> 16 & 0xff), (short) (iVLdevId >> 8 & 0xff),
							(short) (iVLdevId & 0xff));
				}
				// Narrowing to short keeps only the low 16 bits of each value.
				ldev.setSVAttrHuvm((short) rmiLdev.getInt("Attribute"));
				ldev.setSVInfflag((short) rmiLdev.getInt("InformationFlag"));
				ldevList.add(ldev);
			}
		} catch (SanDataException sdEx) {
			// A bad field in any entry fails the whole read; no partial list is returned and the
			// cause is not chained.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetHUVMVirtualLdev", "getDataInf");
		}
		// Sorted by SJmoHUVMVirtualLdev's own comparison, whatever order the reply used.
		Collections.sort(ldevList);
		return ldevList;
	}

	/**
	 * All instances are equal, so the kind acts as a single key per class.
	 */
	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	/**
	 * Matches equals: every instance has the class's hash.
	 */
	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
