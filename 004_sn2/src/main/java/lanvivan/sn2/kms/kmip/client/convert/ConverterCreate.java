/*
 * Builds a KMIP Create request that asks for several AES-256 keys in one message, with one batch
 * item per key, and reads the answer with the shared unique-identifier parser. The count, the
 * object group and the product ID come from the InputInfo, while the header and batch item frames
 * come from the Converter base class.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;

/**
 * Create (0x01) of the required number of AES-256 symmetric keys, one batch item each, in the
 * object group of the sort of data and with the product ID; each answer names the new key.
 */
public class ConverterCreate extends Converter {

	/**
	 * Throws before building anything if num is zero or less, or if the sort of data or the
	 * product ID is null or empty. The header's batch count is overwritten with num so that it
	 * matches the items added; with num 3, getBatchItem receives 1, 2 and 3 as item numbers.
	 */
	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		InputInfo ii = ki.getInputInfo();
		int num = ii.getRequiredKeyNum();
		String sortOfData = ii.getSortOfData();
		String productID = ii.getProductID();
		if (num <= 0 || sortOfData == null || sortOfData.length() == 0 || productID == null || productID.length() == 0) {
			throw new KeyInfoBlankException();
		}
		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		if (rhc != null) {
			rhc.setBatchCount(num);
		}
		tReq.addValue(getRequestHeader(rhc, num));
		for (int i = 0; i < num; i++) {
			TTLVStructure tBI = getBatchItem(0x01, i + 1);
			TTLVStructure tPay = new TTLVStructure((byte) 121);
			// Object Type: Symmetric Key
			tPay.addValue(new TTLVEnumeration((byte) 87, 2));
			// One template-attribute structure per item carries all five attributes of that key.
			// The usage mask 0x0C is the bits 0x04 and 0x08 together.
			TTLVStructure tTempAttr = new TTLVStructure((byte) -111);
			// Cryptographic Algorithm AES, length 256, usage mask Encrypt|Decrypt
			tTempAttr.addValue(attribute("Cryptographic Algorithm", new TTLVEnumeration((byte) 11, 3)));
			tTempAttr.addValue(attribute("Cryptographic Length", new TTLVInteger((byte) 11, 256)));
			tTempAttr.addValue(attribute("Cryptographic Usage Mask", new TTLVInteger((byte) 11, 0x0C)));
			tTempAttr.addValue(attribute("Object Group", new TTLVTextString((byte) 11, sortOfData)));
			tTempAttr.addValue(attribute("x-ProductID", new TTLVTextString((byte) 11, productID)));
			tPay.addValue(tTempAttr);
			tBI.addValue(tPay);
			tReq.addValue(tBI);
		}
		return tReq;
	}

	/**
	 * Wraps one attribute as a structure holding its name as text, followed by the value. The
	 * value keeps the tag it was built with.
	 */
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
