package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Reads the discovered target ports: INT count, then per port a subsystem record, a fibre target
 * port record and the physical path record that reaches the port.
 */
public class EXDgetDiscoveryTargetPort_OUT extends SanRmiOutputInterface {

	protected EXDDiscoveryTargetPort[] mDiscoveryTargetPort;

	protected void toObject() {
		int iCount = getINTtoInt();
		mDiscoveryTargetPort = new EXDDiscoveryTargetPort[iCount];
		for (int i = 0; i < iCount; i++) {
			EXDSubsystem subsystem = EXDSubsystemEx.read(this);
			EXDTargetPort targetPort = EXDTargetPort_Fiber.read(this);
			EXDPhysicalPath physicalPath = EXDPhysicalPath.read(this);
			mDiscoveryTargetPort[i] = new EXDDiscoveryTargetPort(subsystem, targetPort, physicalPath);
		}
	}

	/**
	 * The ports found from the given external port.
	 */
	public EXDDiscoveryTargetPort[] getDiscoveryTargetPort(short port) {
		ArrayList<EXDDiscoveryTargetPort> list = new ArrayList<>();
		for (int i = 0; i < mDiscoveryTargetPort.length; i++) {
			if (mDiscoveryTargetPort[i].getPhysicalPath().referInitiatorPortId() == port) {
				list.add(mDiscoveryTargetPort[i]);
			}
		}
		return list.toArray(new EXDDiscoveryTargetPort[list.size()]);
	}
}
