/*
 * Builds a KMIP Add Attribute request for one object and reads its response. makeSendTTLV first
 * collects the attributes into a list, then sends one batch item per attribute, and each payload
 * repeats the unique identifier. The response goes to Converter.parseUidItems, which gives one
 * OutputInfo per batch item, in response order.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;

/**
 * Add Attribute (0x0D) to the object with the unique identifier, one batch item per attribute:
 * the hash attributes of a key (x-KeyMaterialFormatID, x-HashAlgorithm, x-Hash,
 * x-AddAttributeDate) when a hash is given, and the dates asked for (Process Start Date,
 * Protect Stop Date).
 */
public class ConverterAddAttribute extends Converter {

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		InputInfo ii = ki.getInputInfo();
		String uid = ii.getUniqueIdentifier();
		// A blank identifier fails before any attribute is built, since every batch item names
		// this object.
		if (uid == null || uid.length() == 0) {
			throw new KeyInfoBlankException();
		}
		ArrayList<TTLVStructure> attrList = new ArrayList<TTLVStructure>();
		String hash = ii.getHash();
		// The hash attributes go in only with a non-empty hash. The format ID and the algorithm
		// are sent as lower-case hex text, so 16 becomes "10".
		if (hash != null && hash.length() > 0) {
			attrList.add(attribute("x-KeyMaterialFormatID", new TTLVTextString((byte) 11, Integer.toHexString(ii.getKeyMaterialFormatID()))));
			attrList.add(attribute("x-HashAlgorithm", new TTLVTextString((byte) 11, Integer.toHexString(ii.getHashAlgrithm()))));
			attrList.add(attribute("x-Hash", new TTLVTextString((byte) 11, hash)));
			// x-AddAttributeDate is optional: a null or empty date leaves it out, so a hash gives
			// three or four attributes.
			if (ii.getAddAttributeDate() != null && ii.getAddAttributeDate().length() > 0) {
				attrList.add(attribute("x-AddAttributeDate", new TTLVTextString((byte) 11, ii.getAddAttributeDate())));
			}
		}
		if (ii.getAttrNeeds("Process Start Date")) {
			attrList.add(attribute("Process Start Date", new TTLVDateTime((byte) 11, ii.getProcessStartDate())));
		}
		if (ii.getAttrNeeds("Protect Stop Date")) {
			attrList.add(attribute("Protect Stop Date", new TTLVDateTime((byte) 11, ii.getProtectStopDate())));
		}
		// With nothing to add, the method fails rather than sending a request with no batch items.
		if (attrList.isEmpty()) {
			throw new KeyInfoBlankException();
		}
		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		// The batch count is also written back into the caller's header contents, so it matches
		// the items sent.
		if (rhc != null) {
			rhc.setBatchCount(attrList.size());
		}
		tReq.addValue(getRequestHeader(rhc, attrList.size()));
		for (int i = 0; i < attrList.size(); i++) {
			// Batch item IDs count from 1 in list order. For example, a hash without an add date
			// plus Process Start Date gives items 1 to 3 for the hash attributes and item 4 for
			// the date.
			TTLVStructure tBI = getBatchItem(0x0D, i + 1);
			TTLVStructure tPay = new TTLVStructure((byte) 121);
			tPay.addValue(new TTLVTextString((byte) -108, uid));
			tPay.addValue(attrList.get(i));
			tBI.addValue(tPay);
			tReq.addValue(tBI);
		}
		return tReq;
	}

	private TTLVStructure attribute(String name, TTLV value) {
		TTLVStructure ta = new TTLVStructure((byte) 8);
		ta.addValue(new TTLVTextString((byte) 10, name));
		ta.addValue(value);
		return ta;
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		parseUidItems(resvTTLV, ki);
	}
}
