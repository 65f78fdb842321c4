package lanvivan.serverux.dataimpl;

/**
 * Path parameter change of one fibre target port; the SVP returns it with the result code.
 */
public class EXDsetTargetPort extends EXDTargetPort_Fiber implements EXDSetData {

	protected int mResult = -1;

	public EXDsetTargetPort(EXDTargetPort info) {
		super((EXDTargetPort_Fiber) info);
	}

	public int getResult() {
		return mResult;
	}
}
