/*
 * Fills one POOLsetTieringPolicy per entry from five USHORTs and an INT64 error, in the order
 * POOLsetTieringPolicy_IN writes them, so the two layouts must change together.
 */
package lanvivan.serverux.dataimpl;

/**
 * Reply to setting tiering policies: the request records, each followed by its error (INT64).
 */
public class POOLsetTieringPolicy_OUT extends SanRmiOutputInterface {

	public POOLsetTieringPolicy[] DataObject;

	public POOLsetTieringPolicy_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLsetTieringPolicy[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLsetTieringPolicy policy = new POOLsetTieringPolicy();
			// These records carry no LDEV bytes; the policy ID alone identifies each one.
			policy.sPolicyId = (short) getUSHORTtoInt();
			policy.sT1Max = (short) getUSHORTtoInt();
			policy.sT1Min = (short) getUSHORTtoInt();
			policy.sT3Max = (short) getUSHORTtoInt();
			policy.sT3Min = (short) getUSHORTtoInt();
			policy.lErrorCode = getINT64toLong();
			DataObject[i] = policy;
		}
	}

	public POOLsetTieringPolicy[] getDataObject() {
		return DataObject;
	}
}
