/*
 * Sends a single-item KMIP Get for one unique identifier and turns each returned batch item into
 * an OutputInfo holding the identifier, the object type and the raw key material. The request side
 * checks only the identifier. The response side walks each payload down through key block, key
 * value and key material, and fails the whole call when an item with a payload lacks them.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;

/**
 * Get (0x0A) of the object with the unique identifier; its key material comes back as the
 * backup data (hexadecimal text).
 */
public class ConverterGet extends Converter {

	/**
	 * A null or empty identifier throws before the header is touched. The header's batch count is
	 * set to 1 to match the single batch item.
	 */
	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		InputInfo ii = ki.getInputInfo();
		String uid = ii.getUniqueIdentifier();
		if (uid == null || uid.length() == 0) {
			throw new KeyInfoBlankException();
		}
		TTLVStructure tReq = new TTLVStructure((byte) 120);
		if (ii.getRequestHeaderContents() != null) {
			ii.getRequestHeaderContents().setBatchCount(1);
		}
		tReq.addValue(getRequestHeader(ii.getRequestHeaderContents(), 1));
		TTLVStructure tBI = getBatchItem(0x0A);
		TTLVStructure tPay = new TTLVStructure((byte) 121);
		tPay.addValue(new TTLVTextString((byte) -108, uid));
		tBI.addValue(tPay);
		tReq.addValue(tBI);
		return tReq;
	}

	/**
	 * With no batch items the method returns and leaves the caller's list in the KeyInfo as it
	 * was. Any batch item that is not a structure aborts with ResponseException. An item for which
	 * checkBatchItem returns no payload still adds an OutputInfo holding only what that call set,
	 * so the list keeps one entry per item, in order.
	 */
	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		ArrayList<OutputInfo> oiList = ki.getOutputInfoList();
		if (resvTTLV.getValueSize((byte) 15) < 0) {
			return;
		}
		for (TTLV item : resvTTLV.getValueList((byte) 15)) {
			if (item.getType() != TTLV.TYPE_STRUCTURE) {
				throw new ResponseException();
			}
			OutputInfo oi = new OutputInfo();
			TTLVStructure tRP = checkBatchItem((TTLVStructure) item, oi);
			if (tRP != null) {
				checkValue(tRP, (byte) -108, TTLV.TYPE_TEXT_STRING, 1);
				ArrayList<String> uidList = new ArrayList<String>();
				// The single identifier is wrapped in a one-element list because OutputInfo stores
				// identifiers as a list.
				uidList.add(((TTLVTextString) tRP.getValueList((byte) -108).get(0)).getValue());
				oi.setUniqueIdentifierList(uidList);
				checkValue(tRP, (byte) 87, TTLV.TYPE_ENUMERATION, 1);
				oi.setObjectType(((TTLVEnumeration) tRP.getValueList((byte) 87).get(0)).getValue());
				TTLVByteString material = findKeyMaterial(tRP);
				if (material == null) {
					throw new ResponseException();
				}
				oi.setBackupData(material.getValue());
			}
			oiList.add(oi);
		}
		ki.setOutputInfo(oiList);
	}

	/** The Key Material of the Key Block of the object (any object structure of the payload). */
	private TTLVByteString findKeyMaterial(TTLVStructure tRP) {
		// Children that are not structures, such as the identifier and the object type, are
		// skipped. Only the first key block, key value and key material of each object are
		// examined, and null comes back when no object has all three.
		for (TTLV object : tRP.getValueList()) {
			if (object.getType() != TTLV.TYPE_STRUCTURE) {
				continue;
			}
			ArrayList<TTLV> blocks = ((TTLVStructure) object).getValueList((byte) 64);
			if (blocks == null || blocks.get(0).getType() != TTLV.TYPE_STRUCTURE) {
				continue;
			}
			ArrayList<TTLV> values = ((TTLVStructure) blocks.get(0)).getValueList((byte) 69);
			if (values == null || values.get(0).getType() != TTLV.TYPE_STRUCTURE) {
				continue;
			}
			ArrayList<TTLV> materials = ((TTLVStructure) values.get(0)).getValueList((byte) 67);
			if (materials != null && materials.get(0) instanceof TTLVByteString) {
				return (TTLVByteString) materials.get(0);
			}
		}
		return null;
	}
}
