/*
 * Serializer for a key-policy request. getByte() runs toByte(), which writes a four-byte policy
 * value, a four-byte key length, the key bytes and then a 37-byte UUID field.
 */
package lanvivan.serverux.dataimpl;

/**
 * Writes a key-policy request: the policy, the key-encryption key (length and bytes) and its UUID.
 */
public class SetEncryptionKeyPolicy_IN extends SanRmiInputInterface {
	/**
	 * SetEncryptionKeyPolicy_OUT reads its UUID field with this width too, so a change here
	 * changes both layouts.
	 */
	public static final int MAX_UUID = 37;

	public int iEncKeyGenerationInfo;
	public byte byKEKdynamic[];
	public String strUUID;

	public void setIEncKeyGenerationInfo(int iEncKeyGenerationInfo) {
		this.iEncKeyGenerationInfo = iEncKeyGenerationInfo;
	}

	public void setByKEKdynamic(byte[] byKEKdynamic) {
		this.byKEKdynamic = byKEKdynamic;
	}

	public void setStrUUID(String strUUID) {
		this.strUUID = strUUID;
	}

	protected void toByte() {
		setINT(iEncKeyGenerationInfo);
		// A null key goes out as length 0 with no key bytes, and the UUID field still follows.
		int iLen = byKEKdynamic == null ? 0 : byKEKdynamic.length;
		setINT(iLen);
		for (int i = 0; i < iLen; i++) {
			setUCHAR(byKEKdynamic[i]);
		}
		// A 36-character ASCII UUID takes 36 bytes in MS932, so one NUL byte pads the field.
		setByteArray(strUUID, MAX_UUID);
	}
}
