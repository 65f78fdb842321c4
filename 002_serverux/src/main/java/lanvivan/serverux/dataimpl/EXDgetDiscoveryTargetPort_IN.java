package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Asks which target ports each given external port reaches. Layout: INT count, then USHORT port
 * numbers.
 */
public class EXDgetDiscoveryTargetPort_IN extends SanRmiInputInterface {

	protected ArrayList<Short> mInitiatorPort = new ArrayList<>();

	public EXDgetDiscoveryTargetPort_IN() {
	}

	public void setInitiatorPort(short port) {
		mInitiatorPort.add(port);
	}

	protected void toByte() {
		setINT(mInitiatorPort.size());
		for (int i = 0; i < mInitiatorPort.size(); i++) {
			setUSHORT(mInitiatorPort.get(i).shortValue());
		}
	}
}
