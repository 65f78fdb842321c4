/*
 * Builds a Revoke request from the revocation list in a KeyInfo's input, and reads the server's
 * reply back into OutputInfo objects. makeSendTTLV first writes the list size into the request
 * header contents. It then turns each Revocation into one batch item under a single request
 * message. parseBatchItemList walks the response batch items in order and appends one OutputInfo
 * per item to the KeyInfo's output list. Both methods override Converter and use its
 * getRequestHeader, checkBatchItem and checkValue.
 */
package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.InputInfo;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.info.common.Revocation;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterRevoke extends Converter {
	/**
	 * Passed as the first argument of every log call so that each entry names this converter.
	 */
	private final static String module = "ConverterRevoke";

	@Override
	public TTLV makeSendTTLV(KeyInfo clientReq)
			throws RequestCommandException, KeyInfoBlankException {
		String method = "makeSendTTLV";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		InputInfo ii = clientReq.getInputInfo();
		ArrayList<Revocation> rvList = ii.getRevocationList();
		// A null or empty list is rejected before anything is built, so a request never carries
		// zero batch items.
		if(rvList == null || rvList.size() == 0) {
			STD_LOGGER.info(module, method, " - Revocation List"
					, " - invalid");
			throw new KeyInfoBlankException();
		}
		// Request Message
		TTLVStructure tReq = new TTLVStructure((byte) 120);
		// Request Header
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		if(rhc != null) {
			// The batch count is set before getRequestHeader runs, which keeps the header in step
			// with the items. For three revocations, both the stored contents and the count
			// argument carry 3. The caller's RequestHeaderContents object is changed by this call.
			rhc.setBatchCount(rvList.size());
		}
		tReq.addValue(getRequestHeader(rhc, rvList.size()));
		// Batch Item
		for(int i = 0; i < rvList.size(); i ++) {
			// Each pass appends one batch item, so the order of the items matches the order of the
			// list.
			TTLVStructure tBI = new TTLVStructure((byte) 15);
			tReq.addValue(tBI);
			// Operation: Revoke
			tBI.addValue(new TTLVEnumeration((byte) 92, 19));
			// Request Payload
			TTLVStructure tRP = new TTLVStructure((byte) 121);
			tBI.addValue(tRP);
			// Unique Identifier
			tRP.addValue(new TTLVTextString((byte) -108
					, rvList.get(i).uid));
			// Revocation Reason
			TTLVStructure tRR = new TTLVStructure((byte) -127);
			tRP.addValue(tRR);
			// Revocation Reason Code
			tRR.addValue(new TTLVEnumeration((byte) -126
					, rvList.get(i).reasonCode));
			String msg = rvList.get(i).message;
			// The message child is optional: a null or empty message leaves the reason structure
			// holding the code alone.
			if(msg != null && msg.length() > 0) {
				// Revocation Message
				tRR.addValue(new TTLVTextString((byte) -128, msg));
			}
			// Compromise Occurrence Date
			tRP.addValue(new TTLVDateTime((byte) 33
					, rvList.get(i).date));
		}
		STD_LOGGER.info(module, method, " - ", " - end");
		return tReq;
	}

	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV
			, KeyInfo ki) throws ResponseException {
		String method = "parseBatchItemList";
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		STD_LOGGER.info(module, method, " - ", " - start");
		ArrayList<OutputInfo> oiList = ki.getOutputInfoList();

		// A negative size for the batch item tag ends parsing early and leaves the KeyInfo's
		// output list as it was.
		if(resvTTLV.getValueSize((byte) 15) < 0) {
			return;
		}

		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);
		for(int i = 0; i < al.size(); i ++) {
			OutputInfo oi = new OutputInfo();
			// Batch Item must be a Structure
			if(al.get(i).getType() != 1) {
				STD_LOGGER.info(module, method
						, " - check Type of Batch Item"
						, " - invalid");
				throw new ResponseException();
			}
			// Batch Item
			TTLVStructure tRP = checkBatchItem((TTLVStructure)al.get(i), oi);
			// checkBatchItem also receives oi. When it returns null, the OutputInfo is still
			// appended, with its identifier list left null.
			if(tRP != null) {
				// Unique Identifier (Text String)
				checkValue(tRP, (byte) -108
						, (byte) 7, 1);
				// Only the first Unique Identifier element is read, and it is wrapped in a
				// one-element list.
				TTLVTextString tUI = (TTLVTextString)tRP.getValueList(
						(byte) -108).get(0);
				ArrayList<String> uniqueIdentifierList
					= new ArrayList<String>();
				uniqueIdentifierList.add(tUI.getValue());
				oi.setUniqueIdentifierList(uniqueIdentifierList);
			}
			// The list taken from ki must already be non-null. Results are appended to it one per
			// batch item, in response order, and the same list is stored back below.
			oiList.add(oi); 
		}
		ki.setOutputInfo(oiList);
		STD_LOGGER.info(module, method, " - ", " - end");
	}
}
