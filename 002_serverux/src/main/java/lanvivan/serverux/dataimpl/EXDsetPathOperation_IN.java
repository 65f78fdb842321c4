package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Operation on physical paths. Layout: INT count, then per path INT ID, USHORT external port and
 * INT target port ID.
 */
public class EXDsetPathOperation_IN extends SanRmiInputInterface {

	protected ArrayList<EXDsetPhysicalPath> mPathList = new ArrayList<>();

	public EXDsetPathOperation_IN() {
	}

	public void setPathOperation(EXDsetPhysicalPath path) {
		mPathList.add(path);
	}

	protected void toByte() {
		setINT(mPathList.size());
		for (int i = 0; i < mPathList.size(); i++) {
			EXDsetPhysicalPath path = mPathList.get(i);
			setINT(path.getId());
			setUSHORT(path.referInitiatorPortId());
			setINT(path.referTargetPortId());
		}
	}
}
