package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Sets external volume policies. Layout: INT count, then per policy INT ID, nickname
 * (EXDPolicy.MAX_NICKNAME), UCHAR one-to-one mode, USHORT CLPR, USHORT SLPR, UCHAR cache mode,
 * UCHAR inflow control, UCHAR except OPEN-V, INT emulation ID, INT LDEVs per PG, INT LDEV mapping
 * interval, UCHAR auto discovery, the mapping start LDEV (UCHAR LDKC, CU, LDEV; 0xFF each when
 * none), UCHAR SLPR limited (flags 1 = on) and INT64 LDEV size.
 */
public class EXDsetPolicy_IN extends SanRmiInputInterface {

	protected ArrayList<EXDsetPolicy> mPolicyList = new ArrayList<>();

	public EXDsetPolicy_IN() {
	}

	public void setPolicy(EXDsetPolicy policy) {
		mPolicyList.add(policy);
	}

	protected void toByte() {
		setINT(mPolicyList.size());
		for (int i = 0; i < mPolicyList.size(); i++) {
			EXDsetPolicy policy = mPolicyList.get(i);
			setINT(policy.getPolicyID());
			setByteArray(policy.getNickname(), EXDPolicy.MAX_NICKNAME);
			setUCHAR(policy.getOneToOneMode() ? 1 : 0);
			setUSHORT(policy.getCLPR());
			setUSHORT(policy.getSLPR());
			setUCHAR(policy.getCacheMode() ? 1 : 0);
			setUCHAR(policy.getInflowControl() ? 1 : 0);
			setUCHAR(policy.getExceptOpenV() ? 1 : 0);
			setINT(policy.getEmulationID());
			setINT(policy.getNumOfLdevInPG());
			setINT(policy.getLdevMappingInterval());
			setUCHAR(policy.getAutoDiscovery() ? 1 : 0);
			Robj_interface_RJiLDEVIndex ldev = policy.getMappingStartLdev();
			if (ldev == null) {
				setUCHAR(0xFF);
				setUCHAR(0xFF);
				setUCHAR(0xFF);
			} else {
				setUCHAR(ldev.getSLDKC());
				setUCHAR(ldev.getSCU());
				setUCHAR(ldev.getSLDEV());
			}
			setUCHAR(policy.getSlprLimited() ? 1 : 0);
			setINT64(policy.getLdevSize());
		}
	}
}
