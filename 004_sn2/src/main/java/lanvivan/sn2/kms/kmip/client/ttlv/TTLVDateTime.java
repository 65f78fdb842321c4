package lanvivan.sn2.kms.kmip.client.ttlv;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** A KMIP date-time: seconds since 1970-01-01 GMT (eight bytes). */
public class TTLVDateTime extends TTLV {

	private final long value;

	public TTLVDateTime(byte tag, long value) {
		super(tag);
		this.value = value;
	}

	/** @param date yyyyMMddHHmmss, as the client writes dates; blank for 0 */
	public TTLVDateTime(byte tag, String date) {
		this(tag, toSeconds(date));
	}

	private static long toSeconds(String date) {
		if (date == null || date.length() == 0) {
			return 0L;
		}
		try {
			return new SimpleDateFormat("yyyyMMddHHmmss").parse(date).getTime() / 1000L;
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid date: " + date, e);
		}
	}

	@Override
	public byte getType() {
		return TYPE_DATE_TIME;
	}

	public long getValue() {
		return value;
	}

	@Override
	protected byte[] getValueBytes() {
		return longBytes(value, 8);
	}
}
