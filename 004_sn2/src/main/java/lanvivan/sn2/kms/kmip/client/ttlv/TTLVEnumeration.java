/*
 * Holds one immutable KMIP enumeration value under its tag and gives it to the TTLV base as four
 * bytes through longBytes.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

/** A KMIP enumeration (four bytes). */
public class TTLVEnumeration extends TTLV {

	private final int value;

	public TTLVEnumeration(byte tag, int value) {
		super(tag);
		this.value = value;
	}

	@Override
	public byte getType() {
		return TYPE_ENUMERATION;
	}

	public int getValue() {
		return value;
	}

	@Override
	protected byte[] getValueBytes() {
		return longBytes(value, 4);
	}
}
