/*
 * Reads the encryption keys with one key/value request and returns a single-element list holding
 * an SJmoEncryptionKeyInfoMgr. The manager is built from the generation info value and then filled
 * from the three key lists (CEK, DEK and KEK), each in reply order. The reply is checked for error
 * information before parsing. A SanDataException raised while reading becomes a parameter error
 * built by SJmoUtility.getException.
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
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the encryption keys: one SJmoEncryptionKeyInfoMgr (key/value ENCreadEncryptionKeys:
 * EncKeyGenerationInfo, and the keys Ceks, Deks and Keks).
 */
public class SJmoGetEncryptionKeyInfoMgr implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		// ENCreadEncryptionKeys is the request name; the false argument is the same one the other
		// reads shown here pass.
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("ENCreadEncryptionKeys"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetEncryptionKeyInfoMgr", "getDataInf");
		ArrayList<SJmoEncryptionKeyInfoMgr> ret = new ArrayList<SJmoEncryptionKeyInfoMgr>();
		try {
			// The generation info is read first and passed to the constructor, so a reply without
			// it fails before any key list is read.
			SJmoEncryptionKeyInfoMgr keyInfoMgr = new SJmoEncryptionKeyInfoMgr(
					new SJmoEncryptionKeyGenerationInfo(response.getInt("EncKeyGenerationInfo")));
			// CEKs are built as SJmoEncryptionKeyInfo, while DEKs and KEKs use their own types
			// below. Each goes into the manager's list of its own kind.
			for (SanObject rmiKey : response.getList("Ceks")) {
				keyInfoMgr.getAlEncryptionKeyInfoCEK().add(new SJmoEncryptionKeyInfo(rmiKey));
			}
			for (SanObject rmiKey : response.getList("Deks")) {
				keyInfoMgr.getAlEncryptionKeyInfoDEK().add(new SJmoEncryptionKeyInfoDEK(rmiKey));
			}
			for (SanObject rmiKey : response.getList("Keks")) {
				keyInfoMgr.getAlEncryptionKeyInfoKEK().add(new SJmoEncryptionKeyInfoKEK(rmiKey));
			}
			// Added only after all three lists have parsed, so a failure returns no partial
			// manager.
			ret.add(keyInfoMgr);
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetEncryptionKeyInfoMgr", "getDataInf");
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		// Stateless, so any two instances of exactly this class are equal; hashCode below gives
		// every instance of the class the same value to match.
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
