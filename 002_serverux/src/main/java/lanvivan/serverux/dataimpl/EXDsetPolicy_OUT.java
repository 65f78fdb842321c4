package lanvivan.serverux.dataimpl;

/**
 * Reads the policy setting results: INT count, then per policy INT ID and INT result code.
 */
public class EXDsetPolicy_OUT extends SanRmiOutputInterface {

	protected EXDsetPolicy[] mPolicy;

	protected void toObject() {
		int iCount = getINTtoInt();
		mPolicy = new EXDsetPolicy[iCount];
		for (int i = 0; i < iCount; i++) {
			EXDsetPolicy policy = new EXDsetPolicy(new EXDPolicy());
			policy.setPolicyID(getINTtoInt());
			policy.mResult = getINTtoInt();
			mPolicy[i] = policy;
		}
	}

	public EXDsetPolicy[] getAllPolicy() {
		return mPolicy;
	}
}
