package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * External LU as the SVP finds it behind a target port: its identity, inquiry data, size and
 * whether it can be, or already is, mapped as an external volume.
 */
public class EXDExternalDevice implements Serializable {

	public static final int MAX_IDENTITY = 65;
	public static final int MAX_DEVICENAME = 33;

	protected int mSubsystemId;
	protected String mIdentity;
	protected String mIdentity2;
	protected String mDeviceNameInInquiry;
	protected short mDriveType;
	protected long mVolumeSize;
	protected boolean mSupport;
	protected boolean mCommandDevice;
	protected boolean mInheritDrive;
	protected boolean mConfigured;

	public EXDExternalDevice() {
	}

	public EXDExternalDevice(int subsystemId, String identity, String identity2, String deviceName,
			short driveType, long volumeSize, boolean support, boolean commandDevice,
			boolean inheritDrive, boolean configured) {
		mSubsystemId = subsystemId;
		mIdentity = identity;
		mIdentity2 = identity2;
		mDeviceNameInInquiry = deviceName;
		mDriveType = driveType;
		mVolumeSize = volumeSize;
		mSupport = support;
		mCommandDevice = commandDevice;
		mInheritDrive = inheritDrive;
		mConfigured = configured;
	}

	/**
	 * Reads one device record: INT subsystem ID, identity and second identity (MAX_IDENTITY each),
	 * device name (MAX_DEVICENAME), USHORT drive type, INT64 size in LBAs, then UCHAR flags for
	 * supported, command device, inherited drive and configured (1 = yes).
	 */
	static EXDExternalDevice read(SanRmiOutputInterface in) {
		int subsystemId = in.getINTtoInt();
		String identity = in.getByteArraytoString(MAX_IDENTITY);
		String identity2 = in.getByteArraytoString(MAX_IDENTITY);
		String deviceName = in.getByteArraytoString(MAX_DEVICENAME);
		short driveType = (short) in.getUSHORTtoInt();
		long volumeSize = in.getINT64toLong();
		boolean support = in.getUCHARtoShort() != 0;
		boolean commandDevice = in.getUCHARtoShort() != 0;
		boolean inheritDrive = in.getUCHARtoShort() != 0;
		boolean configured = in.getUCHARtoShort() != 0;
		return new EXDExternalDevice(subsystemId, identity, identity2, deviceName, driveType, volumeSize,
				support, commandDevice, inheritDrive, configured);
	}

	public int referSubsystemID() {
		return mSubsystemId;
	}

	public void setSubsystemId(int subsystemId) {
		mSubsystemId = subsystemId;
	}

	public String getIdentity() {
		return mIdentity;
	}

	public String getIdentity2() {
		return mIdentity2;
	}

	public String getDeviceNameInInquiry() {
		return mDeviceNameInInquiry;
	}

	public short getDriveType() {
		return mDriveType;
	}

	public long getVolumeSize() {
		return mVolumeSize;
	}

	public boolean isSupport() {
		return mSupport;
	}

	public boolean isCommandDevice() {
		return mCommandDevice;
	}

	public boolean isInheritDrive() {
		return mInheritDrive;
	}

	public boolean isConfigured() {
		return mConfigured;
	}
}
