/*
 * Stand-in for the KMIP key server: not a product's server, a small TLS server on this machine
 * that the web side's KMIP client (lanvivan.sn2.kms) can reach. This file: one TTLV item
 * (tag, type, length, value padded to eight bytes) and its encoding.
 */
package standin.kmip;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds, encodes and parses KMIP TTLV items: a three-byte tag, a one-byte type, a four-byte
 * big-endian length and a value padded with zero bytes to a multiple of eight, where a structure's
 * value is its children's encodings in order. Factory methods keep values unpadded and big-endian.
 * encode() adds the header and padding, computing a structure's value from its children each time
 * it is called. read() takes one whole top-level item off a stream, and parse() splits it
 * recursively into children.
 */
public class Item {

	public static final int STRUCTURE = 1;
	public static final int INTEGER = 2;
	public static final int ENUMERATION = 5;
	public static final int TEXT = 7;
	public static final int BYTES = 8;
	public static final int DATE_TIME = 9;

	public final int tag;

	public final int type;

	/** The value of an item that is not a structure (unpadded). */
	private final byte[] m_Value;

	private final List<Item> m_Items = new ArrayList<Item>();

	private Item(int tag, int type, byte[] value) {
		this.tag = tag;
		this.type = type;
		m_Value = value;
	}

	public static Item structure(int tag, Item... items) {
		Item item = new Item(tag, STRUCTURE, null);
		for (Item child : items) {
			item.add(child);
		}
		return item;
	}

	public static Item integer(int tag, int value) {
		return new Item(tag, INTEGER, number(value, 4));
	}

	public static Item enumeration(int tag, int value) {
		return new Item(tag, ENUMERATION, number(value, 4));
	}

	public static Item text(int tag, String value) {
		return new Item(tag, TEXT, value.getBytes(StandardCharsets.UTF_8));
	}

	public static Item bytes(int tag, byte[] value) {
		return new Item(tag, BYTES, value.clone());
	}

	/** @param seconds seconds since 1970-01-01 GMT */
	public static Item dateTime(int tag, long seconds) {
		return new Item(tag, DATE_TIME, number(seconds, 8));
	}

	/** The same value under another tag. */
	public Item withTag(int newTag) {
		Item item = new Item(newTag, type, m_Value);
		item.m_Items.addAll(m_Items);
		return item;
	}

	public Item add(Item child) {
		m_Items.add(child);
		return this;
	}

	public List<Item> items() {
		return m_Items;
	}

	/** The first child with the tag, or null. */
	public Item find(int childTag) {
		for (Item child : m_Items) {
			if (child.tag == childTag) {
				return child;
			}
		}
		return null;
	}

	public List<Item> findAll(int childTag) {
		List<Item> list = new ArrayList<Item>();
		for (Item child : m_Items) {
			if (child.tag == childTag) {
				list.add(child);
			}
		}
		return list;
	}

	public String text() {
		return new String(m_Value, StandardCharsets.UTF_8);
	}

	public int intValue() {
		return (int) longValue();
	}

	public long longValue() {
		long value = 0;
		for (byte b : m_Value) {
			value = (value << 8) | (b & 0xFF);
		}
		return (m_Value.length == 4) ? (int) value : value;
	}

	public byte[] encode() {
		byte[] value = m_Value;
		if (type == STRUCTURE) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (Item child : m_Items) {
				out.writeBytes(child.encode());
			}
			value = out.toByteArray();
		}
		byte[] out = new byte[8 + (value.length + 7) / 8 * 8];
		System.arraycopy(number(tag, 4), 1, out, 0, 3);
		out[3] = (byte) type;
		System.arraycopy(number(value.length, 4), 0, out, 4, 4);
		System.arraycopy(value, 0, out, 8, value.length);
		return out;
	}

	/** Same tag, type and value. */
	public boolean sameAs(Item other) {
		return other != null && Arrays.equals(withTag(0).encode(), other.withTag(0).encode());
	}

	/** Reads one item (a whole message) from the stream; null at its end. */
	public static Item read(InputStream in) throws IOException {
		byte[] head = new byte[8];
		int n = in.readNBytes(head, 0, 8);
		if (n == 0) {
			return null;
		}
		if (n < 8) {
			throw new EOFException();
		}
		int length = (int) new Item(0, INTEGER, Arrays.copyOfRange(head, 4, 8)).longValue();
		int padded = (head[3] == STRUCTURE) ? length : (length + 7) / 8 * 8;
		if (length < 0 || padded > (1 << 24)) {
			throw new IOException("bad length");
		}
		byte[] data = new byte[8 + padded];
		System.arraycopy(head, 0, data, 0, 8);
		if (in.readNBytes(data, 8, padded) < padded) {
			throw new EOFException();
		}
		return parse(data, 0, data.length);
	}

	static Item parse(byte[] data, int offset, int end) throws IOException {
		if (offset + 8 > end) {
			throw new IOException("short item");
		}
		int tag = ((data[offset] & 0xFF) << 16) | ((data[offset + 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);
		int type = data[offset + 3];
		int length = (int) new Item(0, INTEGER, Arrays.copyOfRange(data, offset + 4, offset + 8)).longValue();
		int start = offset + 8;
		if (length < 0 || start + length > end) {
			throw new IOException("bad length");
		}
		if (type != STRUCTURE) {
			return new Item(tag, type, Arrays.copyOfRange(data, start, start + length));
		}
		Item item = new Item(tag, STRUCTURE, null);
		int pos = start;
		while (pos < start + length) {
			Item child = parse(data, pos, start + length);
			item.add(child);
			pos += child.encode().length;
		}
		return item;
	}

	private static byte[] number(long value, int size) {
		byte[] out = new byte[size];
		for (int i = size - 1; i >= 0; i--) {
			out[i] = (byte) value;
			value >>= 8;
		}
		return out;
	}
}
