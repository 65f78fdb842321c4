/*
 * Reads the tiering policies through the key/value request POOLreadTieringPolicies and maps each
 * entry of the Policies list into an SJmoPoolTieringPolicy, keeping the reply order. The reply is
 * checked for error info before the list is walked. A missing or ill-typed field in any entry
 * becomes an SJmoException, so the caller gets either the whole list or no list.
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
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the tiering policies (SJmoPoolTieringPolicy), in the order the SVP gives them (key/value
 * POOLreadTieringPolicies: Policies, each PolicyId, Name and the highest and lowest share of tier 1
 * and of tier 3: Tier1Max, Tier1Min, Tier3Max, Tier3Min).
 */
public class SJmoGetPoolTieringPolicy implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("POOLreadTieringPolicies"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetPoolTieringPolicy", "getDataInf");
		ArrayList<SJmoPoolTieringPolicy> ret = new ArrayList<SJmoPoolTieringPolicy>();
		try {
			for (SanObject rmiPolicy : response.getList("Policies")) {
				SJmoPoolTieringPolicy policy = new SJmoPoolTieringPolicy();
				// Integers from the reply are narrowed to short with a plain cast, so a value
				// outside -32768..32767 wraps; for example, 40000 becomes -25536.
				policy.setPolicyId((short) rmiPolicy.getInt("PolicyId"));
				policy.setStrPolicyName(rmiPolicy.getString("Name"));
				policy.setST1Max((short) rmiPolicy.getInt("Tier1Max"));
				policy.setST1Min((short) rmiPolicy.getInt("Tier1Min"));
				policy.setST3Max((short) rmiPolicy.getInt("Tier3Max"));
				policy.setST3Min((short) rmiPolicy.getInt("Tier3Min"));
				ret.add(policy);
			}
		} catch (SanDataException sdEx) {
			// Any SanDataException raised in the loop is reported as a parameter error naming this
			// class and getDataInf, and the entries already built are dropped.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolTieringPolicy", "getDataInf");
		}
		return ret;
	}

	/**
	 * Any two instances of this class are equal and share a hash code, so every instance acts as
	 * the same key in hash-based collections.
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
