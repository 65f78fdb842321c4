package lanvivan.sn2.kms.kmip.client.ttlv;

import lanvivan.sn2.com.utility.SJcStringUty;

/** A KMIP byte string; the client hands its value on as hexadecimal text. */
public class TTLVByteString extends TTLV {

	private byte[] value = new byte[0];

	public TTLVByteString(byte tag) {
		super(tag);
	}

	@Override
	public byte getType() {
		return TYPE_BYTE_STRING;
	}

	/** @param hex the bytes as hexadecimal text */
	public void setValue(String hex) {
		value = SJcStringUty.hexStringToByte(hex);
	}

	public void setValue(byte[] bytes) {
		value = (bytes == null) ? new byte[0] : bytes;
	}

	/** @return the bytes as hexadecimal text */
	public String getValue() {
		return SJcStringUty.byteToHexString(value);
	}

	public byte[] getValueByArray() {
		return value;
	}

	@Override
	protected byte[] getValueBytes() {
		return value;
	}
}
