package lanvivan.serverux.dataimpl;

/**
 * Policy change sent to the SVP; it comes back with the result code.
 */
public class EXDsetPolicy extends EXDPolicy implements EXDSetData {

	protected int mResult = -1;

	public EXDsetPolicy(EXDPolicy policy) {
		super(policy);
	}

	public int getResult() {
		return mResult;
	}
}
