package lanvivan.sn2.kms.kmip.client.ttlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lanvivan.sn2.kms.kmip.client.exception.ResponseException;

/**
 * One KMIP Tag-Type-Length-Value item. The tag is the last byte of a KMIP tag (0x42 00 xx); the
 * type is the KMIP item type (1 structure, 2 integer, 5 enumeration, 7 text string, 8 byte
 * string, 9 date-time). Values are padded to a multiple of eight bytes on the wire.
 */
public abstract class TTLV {

	public static final byte TYPE_STRUCTURE = 1;
	public static final byte TYPE_INTEGER = 2;
	public static final byte TYPE_LONG_INTEGER = 3;
	public static final byte TYPE_ENUMERATION = 5;
	public static final byte TYPE_BOOLEAN = 6;
	public static final byte TYPE_TEXT_STRING = 7;
	public static final byte TYPE_BYTE_STRING = 8;
	public static final byte TYPE_DATE_TIME = 9;

	private static final int TAG_PREFIX = 0x4200;

	private final byte tag;

	protected TTLV(byte tag) {
		this.tag = tag;
	}

	public byte getTag() {
		return tag;
	}

	public abstract byte getType();

	/** The value without padding. */
	protected abstract byte[] getValueBytes();

	/** The encoded item: tag, type, length and the value padded to eight bytes. */
	public byte[] toByteArray() {
		byte[] value = getValueBytes();
		int padded = (value.length + 7) / 8 * 8;
		byte[] out = new byte[8 + padded];
		out[0] = (byte) (TAG_PREFIX >> 8);
		out[1] = (byte) TAG_PREFIX;
		out[2] = tag;
		out[3] = getType();
		out[4] = (byte) (value.length >> 24);
		out[5] = (byte) (value.length >> 16);
		out[6] = (byte) (value.length >> 8);
		out[7] = (byte) value.length;
		System.arraycopy(value, 0, out, 8, value.length);
		return out;
	}

	/** Reads one item (a whole message when it is a structure) from the stream. */
	public static TTLV read(InputStream in) throws IOException, ResponseException {
		byte[] head = readFully(in, 8);
		int length = ((head[4] & 0xFF) << 24) | ((head[5] & 0xFF) << 16) | ((head[6] & 0xFF) << 8) | (head[7] & 0xFF);
		if (length < 0) {
			throw new ResponseException();
		}
		byte type = head[3];
		int padded = (type == TYPE_STRUCTURE) ? length : (length + 7) / 8 * 8;
		byte[] body = readFully(in, padded);
		byte[] item = new byte[8 + padded];
		System.arraycopy(head, 0, item, 0, 8);
		System.arraycopy(body, 0, item, 8, padded);
		return parse(item, 0, item.length);
	}

	/** Decodes the item that starts at offset. */
	public static TTLV parse(byte[] data, int offset, int end) throws ResponseException {
		if (offset + 8 > end || (data[offset] & 0xFF) != 0x42 || data[offset + 1] != 0) {
			throw new ResponseException();
		}
		byte tag = data[offset + 2];
		byte type = data[offset + 3];
		int length = getLength(data, offset);
		int start = offset + 8;
		if (length < 0 || start + length > end) {
			throw new ResponseException();
		}
		switch (type) {
		case TYPE_STRUCTURE:
			TTLVStructure st = new TTLVStructure(tag);
			int pos = start;
			while (pos < start + length) {
				TTLV child = parse(data, pos, start + length);
				st.addValue(child);
				pos += 8 + paddedLength(child.getType(), getLength(data, pos));
			}
			return st;
		case TYPE_INTEGER:
			return new TTLVInteger(tag, (int) readLong(data, start, 4));
		case TYPE_ENUMERATION:
			return new TTLVEnumeration(tag, (int) readLong(data, start, 4));
		case TYPE_TEXT_STRING:
			return new TTLVTextString(tag, new String(data, start, length, java.nio.charset.StandardCharsets.UTF_8));
		case TYPE_BYTE_STRING:
			byte[] bytes = new byte[length];
			System.arraycopy(data, start, bytes, 0, length);
			TTLVByteString bs = new TTLVByteString(tag);
			bs.setValue(bytes);
			return bs;
		case TYPE_DATE_TIME:
			return new TTLVDateTime(tag, readLong(data, start, 8));
		default:
			byte[] other = new byte[length];
			System.arraycopy(data, start, other, 0, length);
			return new TTLVOther(tag, type, other);
		}
	}

	private static int getLength(byte[] data, int offset) {
		return ((data[offset + 4] & 0xFF) << 24) | ((data[offset + 5] & 0xFF) << 16) | ((data[offset + 6] & 0xFF) << 8)
				| (data[offset + 7] & 0xFF);
	}

	private static int paddedLength(byte type, int length) {
		return (type == TYPE_STRUCTURE) ? length : (length + 7) / 8 * 8;
	}

	private static long readLong(byte[] data, int start, int size) {
		long value = 0;
		for (int i = 0; i < size; i++) {
			value = (value << 8) | (data[start + i] & 0xFF);
		}
		// four-byte values are signed
		return (size == 4) ? (int) value : value;
	}

	protected static byte[] longBytes(long value, int size) {
		byte[] out = new byte[size];
		for (int i = size - 1; i >= 0; i--) {
			out[i] = (byte) value;
			value >>= 8;
		}
		return out;
	}

	private static byte[] readFully(InputStream in, int size) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream(size);
		byte[] chunk = new byte[Math.min(Math.max(size, 1), 8192)];
		int rest = size;
		while (rest > 0) {
			int n = in.read(chunk, 0, Math.min(chunk.length, rest));
			if (n < 0) {
				throw new IOException("connection closed");
			}
			buf.write(chunk, 0, n);
			rest -= n;
		}
		return buf.toByteArray();
	}

	/** An item of a type the client does not read (boolean, long or big integer, interval). */
	static class TTLVOther extends TTLV {
		private final byte type;
		private final byte[] value;

		TTLVOther(byte tag, byte type, byte[] value) {
			super(tag);
			this.type = type;
			this.value = value;
		}

		@Override
		public byte getType() {
			return type;
		}

		@Override
		protected byte[] getValueBytes() {
			return value;
		}
	}
}
