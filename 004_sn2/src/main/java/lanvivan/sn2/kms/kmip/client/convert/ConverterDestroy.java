/*
 * Builds a Destroy request through the shared unique-identifier helper with operation code 0x14,
 * and reads the answer with the shared unique-identifier parser. Only that code sets it apart from
 * the other converters that use the helper.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;

/** Destroy (0x14): one batch item per unique identifier of the located list. */
public class ConverterDestroy extends Converter {

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		return makeUidRequest(ki, 0x14);
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		parseUidItems(resvTTLV, ki);
	}
}
