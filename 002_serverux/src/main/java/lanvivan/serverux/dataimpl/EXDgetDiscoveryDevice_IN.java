package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Asks which external devices are reachable through the given physical paths. Layout: INT count,
 * then per path USHORT external port and the target port address (EXDTargetPort.MAX_ADDRESS).
 */
public class EXDgetDiscoveryDevice_IN extends SanRmiInputInterface {

	protected ArrayList<Short> mPort = new ArrayList<>();
	protected ArrayList<String> mTargetAddress = new ArrayList<>();

	public EXDgetDiscoveryDevice_IN() {
	}

	public void setPhysicalPath(short port, String targetAddress) {
		mPort.add(port);
		mTargetAddress.add(targetAddress);
	}

	protected void toByte() {
		setINT(mPort.size());
		for (int i = 0; i < mPort.size(); i++) {
			setUSHORT(mPort.get(i).shortValue());
			setByteArray(mTargetAddress.get(i), EXDTargetPort.MAX_ADDRESS);
		}
	}
}
