package lanvivan.serverux.dataimpl;

/**
 * External device of a unified-provisioning volume: device ID, WWN and name as the add-volume
 * reply gives them (the port of the last path is not kept). Vendor, SSID, identification bytes and
 * ALUA are not in the reply and keep their defaults.
 */
public class EXDExternalDeviceUP extends EXDExternalDevice {

	protected String mDeviceId;
	protected byte[] mDeviceId2;
	protected String mVendor;
	protected byte[] mIdent2Info;
	protected int mSSID;
	protected boolean mSettableALUA;

	public EXDExternalDeviceUP(int portId, String deviceId, byte[] deviceId2, String deviceName,
			short driveType, long volumeSize, boolean support, boolean configured) {
		mDeviceId = deviceId;
		mDeviceId2 = deviceId2;
		mDeviceNameInInquiry = deviceName;
		mDriveType = driveType;
		mVolumeSize = volumeSize;
		mSupport = support;
		mConfigured = configured;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public byte[] getDeviceId2() {
		return mDeviceId2;
	}

	public String getDeviceName() {
		return mDeviceNameInInquiry;
	}

	public String getVendor() {
		return mVendor;
	}

	public byte[] getIdent2Info() {
		return mIdent2Info;
	}

	public int getSSID() {
		return mSSID;
	}

	public boolean isSettableALUA() {
		return mSettableALUA;
	}
}
