package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * External subsystem (a storage product found behind the external ports): its ID, serial number
 * and the profile that describes its product.
 */
public class EXDSubsystem implements Serializable {

	protected int mId;
	protected String mSerialId;
	protected int mProfileId;

	public EXDSubsystem() {
	}

	public EXDSubsystem(int id, String serialId, int profileId) {
		mId = id;
		mSerialId = serialId;
		mProfileId = profileId;
	}

	public int getId() {
		return mId;
	}

	public String getSerialId() {
		return mSerialId;
	}

	public int referProfileId() {
		return mProfileId;
	}
}
