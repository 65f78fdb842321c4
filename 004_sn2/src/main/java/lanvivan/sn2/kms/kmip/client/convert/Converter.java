package lanvivan.sn2.kms.kmip.client.convert;

import java.util.ArrayList;

import lanvivan.sn2.kms.kmip.client.exception.KeyInfoBlankException;
import lanvivan.sn2.kms.kmip.client.exception.RequestCommandException;
import lanvivan.sn2.kms.kmip.client.exception.ResponseException;
import lanvivan.sn2.kms.kmip.client.info.KeyInfo;
import lanvivan.sn2.kms.kmip.client.info.OutputInfo;
import lanvivan.sn2.kms.kmip.client.info.common.ProtocolVersion;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;

/**
 * Turns one KMIP operation into a request message and its response message into OutputInfo
 * entries. The parts every operation shares are here: the request header, the batch item
 * header and the result of a response batch item.
 */
public abstract class Converter {

	/** Status names of the KMIP Result Status values 0 to 3, as "value:name". */
	private static final String[] RESULT_STATUS = {
		"0:Success",
		"1:Operation Failed",
		"2:Operation Pending",
		"3:Operation Undone" };

	/** The protocol version sent when the request gives none. */
	private static final ProtocolVersion DEFAULT_VERSION = new ProtocolVersion(1, 0);

	public abstract TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException;

	public abstract void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException;

	/** Request Header: protocol version and batch count. */
	protected TTLVStructure getRequestHeader(RequestHeaderContents rhc, int batchCount) {
		ProtocolVersion version = (rhc == null || rhc.getProtocolVersion() == null)
				? DEFAULT_VERSION : rhc.getProtocolVersion();
		TTLVStructure tHead = new TTLVStructure((byte) 119);
		TTLVStructure tVer = new TTLVStructure((byte) 105);
		tVer.addValue(new TTLVInteger((byte) 106, version.getMajor()));
		tVer.addValue(new TTLVInteger((byte) 107, version.getMinor()));
		tHead.addValue(tVer);
		tHead.addValue(new TTLVInteger((byte) 13, batchCount));
		return tHead;
	}

	/** Batch Item holding only its operation. */
	protected TTLVStructure getBatchItem(int operation) {
		TTLVStructure tBI = new TTLVStructure((byte) 15);
		tBI.addValue(new TTLVEnumeration((byte) 92, operation));
		return tBI;
	}

	/** Batch Item with its operation and a unique batch item ID. */
	protected TTLVStructure getBatchItem(int operation, int id) {
		TTLVStructure tBI = getBatchItem(operation);
		TTLVByteString tID = new TTLVByteString((byte) -109);
		tID.setValue(new byte[] { (byte) (id >> 24), (byte) (id >> 16), (byte) (id >> 8), (byte) id });
		tBI.addValue(tID);
		return tBI;
	}

	/**
	 * Puts the result of a response batch item into oi (status as "value:name", reason as eight
	 * hexadecimal digits, message).
	 *
	 * @return the response payload of a successful item, null otherwise
	 */
	protected TTLVStructure checkBatchItem(TTLVStructure tBI, OutputInfo oi) throws ResponseException {
		checkValue(tBI, (byte) 127, TTLV.TYPE_ENUMERATION, 1);
		int status = ((TTLVEnumeration) tBI.getValueList((byte) 127).get(0)).getValue();
		oi.setResultStatus((status >= 0 && status < RESULT_STATUS.length) ? RESULT_STATUS[status] : status + ":Unknown");
		ArrayList<TTLV> reason = tBI.getValueList((byte) 126);
		if (reason != null && reason.get(0) instanceof TTLVEnumeration) {
			oi.setResultReason(String.format("%08X", ((TTLVEnumeration) reason.get(0)).getValue()));
		}
		ArrayList<TTLV> message = tBI.getValueList((byte) 125);
		if (message != null && message.get(0) instanceof TTLVTextString) {
			oi.setResultMessage(((TTLVTextString) message.get(0)).getValue());
		}
		if (status != 0) {
			return null;
		}
		ArrayList<TTLV> payload = tBI.getValueList((byte) 124);
		if (payload == null) {
			return null;
		}
		if (payload.get(0).getType() != TTLV.TYPE_STRUCTURE) {
			throw new ResponseException();
		}
		return (TTLVStructure) payload.get(0);
	}

	/** Checks that t holds exactly count items with the tag, all of the type. */
	protected void checkValue(TTLVStructure t, byte tag, byte type, int count) throws ResponseException {
		ArrayList<TTLV> list = t.getValueList(tag);
		if (list == null || list.size() != count) {
			throw new ResponseException();
		}
		for (TTLV value : list) {
			if (value.getType() != type) {
				throw new ResponseException();
			}
		}
	}

	/** A Batch Item per unique identifier of the located list, each payload holding the identifier. */
	protected TTLVStructure makeUidRequest(KeyInfo ki, int operation) throws KeyInfoBlankException {
		ArrayList<String> uidList = ki.getInputInfo().getLocatedUniqueIdentifierList();
		if (uidList == null || uidList.isEmpty()) {
			throw new KeyInfoBlankException();
		}
		TTLVStructure tReq = new TTLVStructure((byte) 120);
		RequestHeaderContents rhc = ki.getInputInfo().getRequestHeaderContents();
		if (rhc != null) {
			rhc.setBatchCount(uidList.size());
		}
		tReq.addValue(getRequestHeader(rhc, uidList.size()));
		for (int i = 0; i < uidList.size(); i++) {
			String uid = uidList.get(i);
			if (uid == null || uid.length() == 0) {
				throw new KeyInfoBlankException();
			}
			TTLVStructure tBI = getBatchItem(operation, i + 1);
			TTLVStructure tPay = new TTLVStructure((byte) 121);
			tPay.addValue(new TTLVTextString((byte) -108, uid));
			tBI.addValue(tPay);
			tReq.addValue(tBI);
		}
		return tReq;
	}

	/** One OutputInfo a response batch item, with the unique identifier its payload names. */
	protected void parseUidItems(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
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
				uidList.add(((TTLVTextString) tRP.getValueList((byte) -108).get(0)).getValue());
				oi.setUniqueIdentifierList(uidList);
			}
			oiList.add(oi);
		}
		ki.setOutputInfo(oiList);
	}
}
