package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_EXDSubsystemEx;

/**
 * Subsystem that also carries the vendor name from its inquiry data, for products that only the
 * generic profile describes.
 */
public class EXDSubsystemEx extends EXDSubsystem implements Robj_interface_EXDSubsystemEx {

	public static final int MAX_SERIAL = 33;
	public static final int MAX_VENDOR = 17;

	protected String mVendor;

	public EXDSubsystemEx() {
	}

	public EXDSubsystemEx(int id, String serialId, int profileId, String vendor) {
		super(id, serialId, profileId);
		mVendor = vendor;
	}

	/**
	 * Reads one subsystem record: INT ID, serial number (MAX_SERIAL), INT profile ID, vendor
	 * (MAX_VENDOR).
	 */
	static EXDSubsystemEx read(SanRmiOutputInterface in) {
		int id = in.getINTtoInt();
		String serialId = in.getByteArraytoString(MAX_SERIAL);
		int profileId = in.getINTtoInt();
		String vendor = in.getByteArraytoString(MAX_VENDOR);
		return new EXDSubsystemEx(id, serialId, profileId, vendor);
	}

	public String getVendor() {
		return mVendor;
	}

	public int getProfileID() {
		return mProfileId;
	}

	public String getSerialNumber() {
		return mSerialId;
	}
}
