/*
 * Holds one immutable KMIP text string under its tag. A null value is stored as empty text, so
 * getValueBytes can always encode the value as UTF-8.
 */
package lanvivan.sn2.kms.kmip.client.ttlv;

import java.nio.charset.StandardCharsets;

/** A KMIP text string (UTF-8). */
public class TTLVTextString extends TTLV {

	private final String value;

	public TTLVTextString(byte tag, String value) {
		super(tag);
		this.value = (value == null) ? "" : value;
	}

	@Override
	public byte getType() {
		return TYPE_TEXT_STRING;
	}

	public String getValue() {
		return value;
	}

	@Override
	protected byte[] getValueBytes() {
		return value.getBytes(StandardCharsets.UTF_8);
	}
}
