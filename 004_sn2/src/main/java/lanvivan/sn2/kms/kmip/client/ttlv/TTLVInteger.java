/*
 * Holds one immutable signed KMIP integer under its tag; getValueBytes turns it into four bytes
 * with the base class's longBytes.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

/** A KMIP integer (four bytes, signed). */
public class TTLVInteger extends TTLV {

	private final int value;

	public TTLVInteger(byte tag, int value) {
		super(tag);
		this.value = value;
	}

	@Override
	public byte getType() {
		return TYPE_INTEGER;
	}

	public int getValue() {
		return value;
	}

	@Override
	protected byte[] getValueBytes() {
		return longBytes(value, 4);
	}
}
