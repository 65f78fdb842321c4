/*
 * KMIP Activate converter. Both the request and the response parsing come from the shared
 * Converter helpers, so each located unique identifier gets its own batch item and its own
 * OutputInfo.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;

/** Activate (0x12): one batch item per unique identifier of the located list. */
public class ConverterActivate extends Converter {

	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
		// Throws KeyInfoBlankException when the located list is null or empty, or holds a blank
		// identifier.
		return makeUidRequest(ki, 0x12);
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
		parseUidItems(resvTTLV, ki);
	}
}
