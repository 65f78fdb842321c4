package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Reads the discovered devices: INT count, then per device the USHORT external port and target
 * port address (EXDTargetPort.MAX_ADDRESS) of the path it was found on, a device record and its
 * logical path slot.
 */
public class EXDgetDiscoveryDevice_OUT extends SanRmiOutputInterface {

	protected int[] mPort;
	protected String[] mTargetAddress;
	protected EXDDiscoveryDevice[] mDiscoveryDevice;

	protected void toObject() {
		int iCount = getINTtoInt();
		mPort = new int[iCount];
		mTargetAddress = new String[iCount];
		mDiscoveryDevice = new EXDDiscoveryDevice[iCount];
		for (int i = 0; i < iCount; i++) {
			mPort[i] = getUSHORTtoInt();
			mTargetAddress[i] = getByteArraytoString(EXDTargetPort.MAX_ADDRESS);
			EXDExternalDevice device = EXDExternalDevice.read(this);
			EXDLogicalPath path = EXDLogicalPath.read(this);
			mDiscoveryDevice[i] = new EXDDiscoveryDevice(device, path);
		}
	}

	/**
	 * The devices found through the path from the given external port to the given target port.
	 */
	public EXDDiscoveryDevice[] getDiscoveryDevice(short port, String targetAddress) {
		ArrayList<EXDDiscoveryDevice> list = new ArrayList<>();
		for (int i = 0; i < mDiscoveryDevice.length; i++) {
			if (mPort[i] == port && mTargetAddress[i].equals(targetAddress)) {
				list.add(mDiscoveryDevice[i]);
			}
		}
		return list.toArray(new EXDDiscoveryDevice[list.size()]);
	}
}
