/*
 * Wraps one policy record received from the server and exposes its fields through read accessors,
 * turning the size into a BigInteger and looking up the emulation type on demand. Package code can
 * swap the record with setEXDPolicy. getEmulationTypeInfo then fetches its cached
 * EmulationTypeInfo again once the record's emulation ID no longer matches, but the cached
 * toString text stays as first built. Equality, hashing and ordering all rest on the policy ID
 * alone.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDPolicy;

public class PolicyInfo extends ModifyTaker implements Comparable {
	private EXDPolicy mRmiObj = null;

	PolicyInfo(EXDPolicy policy) {
		mRmiObj = policy;
	}

	EXDPolicy getEXDPolicy() {
		return mRmiObj;
	}

	void setEXDPolicy(EXDPolicy policy) {
		mRmiObj = policy;
	}

	public int getId() {
		return mRmiObj.getPolicyID();
	}

	public String getName() {
		return mRmiObj.getNickname();
	}

	public boolean isEnableOneToOneMode() {
		return mRmiObj.getOneToOneMode();
	}

	public int getClpr() {
		return mRmiObj.getCLPR();
	}

	public int getSlpr() {
		return mRmiObj.getSLPR();
	}

	public boolean isEnableCacheMode() {
		return mRmiObj.getCacheMode();
	}

	public boolean isEnableInflowControl() {
		return mRmiObj.getInflowControl();
	}

	public boolean isEnableExceptOpenV() {
		return mRmiObj.getExceptOpenV();
	}

	public int getEmulationId() {
		return mRmiObj.getEmulationID();
	}

	private EmulationTypeInfo mEmuInfo = null;

	/**
	 * The cached info is reused only while its ID equals the record's current emulation ID. For
	 * example, after the record changes from ID 5 to 7, the next call fetches the info for 7 from
	 * EmulationTypeManager.
	 */
	public EmulationTypeInfo getEmulationTypeInfo() {
		int id = getEmulationId();
		if (mEmuInfo == null || mEmuInfo.getEmulationId() != id) {
			mEmuInfo = EmulationTypeManager.getInstance().getEmulationTypeInfo(id);
		}
		return mEmuInfo;
	}

	/**
	 * Keeps the cache and the wrapped record in step by writing the info's emulation ID back into
	 * the record, so the next getEmulationTypeInfo call reuses this info instead of fetching it
	 * again.
	 */
	void setEmulationTypeInfo(EmulationTypeInfo info) {
		mEmuInfo = info;
		int id = info.getEmulationId();
		mRmiObj.setEmulationId(id);
	}

	public int getLdevMaxDivide() {
		return mRmiObj.getNumOfLdevInPG();
	}

	public int getLdevMappingInterval() {
		return mRmiObj.getLdevMappingInterval();
	}

	public boolean isEnableAutoDiscovery() {
		return mRmiObj.getAutoDiscovery();
	}

	public Robj_interface_RJiLDEVIndex getMappingStartLdev() {
		return mRmiObj.getMappingStartLdev();
	}

	public boolean isEnableSlprLimited() {
		return mRmiObj.getSlprLimited();
	}

	public BigInteger getLdevSize() {
		return BigInteger.valueOf(mRmiObj.getLdevSize());
	}

	public boolean equals(Object o) {
		if (o instanceof PolicyInfo) {
			PolicyInfo info = (PolicyInfo) o;
			return getId() == info.getId();
		}
		return false;
	}

	public int hashCode() {
		return getId();
	}

	String mToString = null;

	/**
	 * Built once from the record held at the first call; a later setEXDPolicy does not rebuild
	 * this text.
	 */
	public String toString() {
		if (mToString == null) mToString = toString(mRmiObj);
		return mToString;
	}

	public static String toString(EXDPolicy policy) {
		return (new StringBuffer()).append("Policy").append(policy.getPolicyID()).toString();
	}

	/**
	 * Orders by ascending policy ID. The argument may be a PolicyInfo, an EXDPolicy or an Integer,
	 * so a bare ID can be compared directly; any other type throws ClassCastException in
	 * getCompValue.
	 */
	public int compareTo(Object o) {
		return getCompValue(this) - getCompValue(o);
	}

	private int getCompValue(Object o) {
		int tmp = 0;
		if (o instanceof PolicyInfo) {
			PolicyInfo info = (PolicyInfo) o;
			tmp = info.getEXDPolicy().getPolicyID();
		} else if (o instanceof EXDPolicy) {
			EXDPolicy policy = (EXDPolicy) o;
			tmp = policy.getPolicyID();
		} else {
			tmp = ((Integer) o).intValue();
		}
		return tmp;
	}
}
