package lanvivan.serverux.dataimpl;

/**
 * Operation (disconnect, reconnect) on one physical path; the SVP returns it with the result code.
 */
public class EXDsetPhysicalPath extends EXDPhysicalPath implements EXDSetData {

	protected int mResult = -1;

	public EXDsetPhysicalPath(EXDPhysicalPath info) {
		super(info.mId, info.mInitiatorPortId, info.mTargetPortId, info.mConfigured);
	}

	public int getResult() {
		return mResult;
	}
}
