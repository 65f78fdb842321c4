package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Physical path from an external (initiator) port of this storage system to a target port of an
 * external subsystem. A path found by discovery but not yet registered is not configured.
 */
public class EXDPhysicalPath implements Serializable {

	protected int mId;
	protected int mInitiatorPortId;
	protected int mTargetPortId;
	protected boolean mConfigured;

	public EXDPhysicalPath(int id, int initiatorPortId, int targetPortId, boolean configured) {
		mId = id;
		mInitiatorPortId = initiatorPortId;
		mTargetPortId = targetPortId;
		mConfigured = configured;
	}

	/**
	 * Reads one physical path record: INT ID, USHORT initiator port, INT target port ID, UCHAR
	 * configured.
	 */
	static EXDPhysicalPath read(SanRmiOutputInterface in) {
		int id = in.getINTtoInt();
		int initiatorPortId = in.getUSHORTtoInt();
		int targetPortId = in.getINTtoInt();
		boolean configured = in.getUCHARtoShort() != 0;
		return new EXDPhysicalPath(id, initiatorPortId, targetPortId, configured);
	}

	/**
	 * Writes one path slot: INT ID (-1 for an empty slot), USHORT initiator port, INT target port
	 * ID and the target port address (EXDTargetPort.MAX_ADDRESS), which lets the SVP register a
	 * discovered path that has only a temporary ID.
	 */
	static void write(SanRmiInputInterface out, EXDPhysicalPath path, EXDTargetPort port) {
		if (path == null) {
			out.setINT(-1);
			out.setUSHORT(0);
			out.setINT(-1);
			out.setByteArray(null, EXDTargetPort.MAX_ADDRESS);
		} else {
			out.setINT(path.mId);
			out.setUSHORT(path.mInitiatorPortId);
			out.setINT(path.mTargetPortId);
			out.setByteArray(port == null ? null : port.getDispTargetPortAddress(), EXDTargetPort.MAX_ADDRESS);
		}
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public int referInitiatorPortId() {
		return mInitiatorPortId;
	}

	public int referTargetPortId() {
		return mTargetPortId;
	}

	public void setTargetPortId(int targetPortId) {
		mTargetPortId = targetPortId;
	}

	public boolean isConfigured() {
		return mConfigured;
	}
}
