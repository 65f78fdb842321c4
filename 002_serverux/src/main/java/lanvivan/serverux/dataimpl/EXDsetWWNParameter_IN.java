package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Changes the path parameters of fibre target ports. Layout: INT count, then per port INT ID, WWN
 * (EXDTargetPort.MAX_ADDRESS), USHORT queue depth, USHORT I/O TOV and USHORT path watch.
 */
public class EXDsetWWNParameter_IN extends SanRmiInputInterface {

	protected ArrayList<EXDsetTargetPort> mTargetPortList = new ArrayList<>();

	public EXDsetWWNParameter_IN() {
	}

	public void setWWNParameter(EXDsetTargetPort port) {
		mTargetPortList.add(port);
	}

	protected void toByte() {
		setINT(mTargetPortList.size());
		for (int i = 0; i < mTargetPortList.size(); i++) {
			EXDsetTargetPort port = mTargetPortList.get(i);
			setINT(port.getId());
			setByteArray(port.getDispTargetPortAddress(), EXDTargetPort.MAX_ADDRESS);
			setUSHORT(port.getQdepth());
			setUSHORT(port.getIoTov());
			setUSHORT(port.getPathWatch());
		}
	}
}
