package lanvivan.sn2.kms.kmip.client.ttlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** A KMIP structure: the items it holds, in order. */
public class TTLVStructure extends TTLV {

	private final ArrayList<TTLV> valueList = new ArrayList<TTLV>();

	public TTLVStructure(byte tag) {
		super(tag);
	}

	@Override
	public byte getType() {
		return TYPE_STRUCTURE;
	}

	public void addValue(TTLV value) {
		valueList.add(value);
	}

	/** The number of items held. */
	public int getValueSize() {
		return valueList.size();
	}

	/** The number of items with the tag, -1 when there is none. */
	public int getValueSize(byte tag) {
		ArrayList<TTLV> list = getValueList(tag);
		return (list == null) ? -1 : list.size();
	}

	/** The items with the tag, in order; null when there is none. */
	public ArrayList<TTLV> getValueList(byte tag) {
		ArrayList<TTLV> list = new ArrayList<TTLV>();
		for (TTLV value : valueList) {
			if (value.getTag() == tag) {
				list.add(value);
			}
		}
		return list.isEmpty() ? null : list;
	}

	public ArrayList<TTLV> getValueList() {
		return valueList;
	}

	@Override
	protected byte[] getValueBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (TTLV value : valueList) {
			byte[] item = value.toByteArray();
			out.write(item, 0, item.length);
		}
		return out.toByteArray();
	}
}
