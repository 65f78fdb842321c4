/*
 * Builds a Get Attributes request for a list of located unique identifiers and turns the response
 * back into OutputInfo objects. makeSendTTLV uses getMode to pick a set of attribute names from
 * the InputInfo's info string. The set is either fixed x- vendor names or the keys of the caller's
 * attribute map, and each identifier gets its own batch item. parseBatchItemList walks the
 * response batch items, records each item's identifier and passes every attribute structure to
 * parseAttribute. parseAttribute dispatches on the attribute name and stores the typed value in
 * that item's OutputInfo. All input is read from the KeyInfo, and all results are written back to
 * it.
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
import lanvivan.sn2.kms.kmip.client.info.common.CryptographicParameters;
import lanvivan.sn2.kms.kmip.client.info.common.Digest;
import lanvivan.sn2.kms.kmip.client.info.common.Name;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.info.common.Revocation;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

/** The Converter class for the Get Attributes operation */
public class ConverterGetAttributes extends Converter {

	/** Module name. */
	private static final String module = "ConverterGetAttributes";

	/**
	 * Method that generates an request TTLV
	 *
	 * @return tReq	Request TTLV
	 */
	@Override
	public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException
	{
		String method = "makeSendTTLV";
    	SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");

		// The located identifier list drives the whole request, so a null or empty list fails with
		// KeyInfoBlankException before any TTLV is built.
		InputInfo ii = ki.getInputInfo();
		ArrayList<String> uidList = ii.getLocatedUniqueIdentifierList();
		if (uidList == null || uidList.size() < 1) 
		{
			STD_LOGGER.info(module, method, " - check UUID", " - invalid");
			throw new KeyInfoBlankException();
		}

		// Mode 0 covers both a missing info string and one that matches no known mode, and either
		// case is reported as blank input.
		int mode = getMode(ii);
		if (mode == 0) 
		{
			STD_LOGGER.info(module, method, " - check Info", " - invalid");
			throw new KeyInfoBlankException();
		}

		TTLVStructure tReq = new TTLVStructure((byte) 120);

		// The header's batch count is set to the identifier count, matching the number of batch
		// items added below. The count is also passed directly, so getRequestHeader still receives
		// it when no header contents were supplied.
		RequestHeaderContents rhc = ii.getRequestHeaderContents();
		if (rhc != null) 
		{
			rhc.setBatchCount(uidList.size());
		}
		tReq.addValue(getRequestHeader(rhc, uidList.size()));

		// Each identifier gets its own batch item, numbered from 1 by i + 1, so three identifiers
		// produce items 1, 2 and 3.
		for (int i = 0; i < uidList.size(); i++) 
		{
			TTLVStructure tBI = getBatchItem(11, i + 1);
			tReq.addValue(tBI);

			TTLVStructure tPay = new TTLVStructure((byte) 121);
			tBI.addValue(tPay);

			String s = uidList.get(i);
			// A null or empty identifier anywhere in the list aborts the whole request, even if
			// earlier batch items were already built, and no partial TTLV is returned.
			if (s == null || s.length() == 0)
			{
				throw new KeyInfoBlankException();
			}

			// The identifier goes into the payload ahead of the attribute names, under the same
			// tag that parseBatchItemList later reads the identifier from.
			tPay.addValue(new TTLVTextString((byte) -108, s));

			// Each mode adds its attribute names as separate text strings under tag 10, so the
			// server is asked for exactly those attributes for this identifier. The number of
			// names ranges from one in mode 4 to five in modes 2 and 6.
			switch (mode) 
			{
			case 1: // # ReferData
				tPay.addValue(new TTLVTextString((byte) 10, "x-BackupDate"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-BackupComment"));
				break;
			case 2: // # GetDEKData
				tPay.addValue(new TTLVTextString((byte) 10, "x-KeyMaterialFormatID"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-HashAlgorithm"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-Hash"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-KEKUID"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-BackupDataSize"));
				break;
			case 3: // # GetKEKData
				tPay.addValue(new TTLVTextString((byte) 10, "x-HashAlgorithm"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-Hash"));
				break;
			case 4: // # GetKEKUID
				tPay.addValue(new TTLVTextString((byte) 10, "x-KEKUID"));
				break;
			case 5: // # GetKEKdynData
				tPay.addValue(new TTLVTextString((byte) 10, "x-KeyMaterialFormatID"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-HashAlgorithm"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-Hash"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-AddAttributeDate"));
				break;
			case 6: // # GetSplitInfo
				tPay.addValue(new TTLVTextString((byte) 10, "x-BackupDate"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-BackupComment"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-KEKUID"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-SplitNum"));
				tPay.addValue(new TTLVTextString((byte) 10, "x-SplitID"));
				break;

			case 7: //GetSpecifiedAttr
                // Mode 7 requests whatever keys are in the attribute map, in the map's own key
                // iteration order. An empty map leaves the payload holding only the identifier.
                String[] attributeNameArray = ii.getAttrNeedsMap().keySet().toArray(new String[0]);
	            for(int j = 0; j < attributeNameArray.length; j++) {
                    tPay.addValue(new TTLVTextString((byte) 10, attributeNameArray[j]));
	            }
	            break;
			}
		}

        STD_LOGGER.info(module, method, " - ", " - end");

		return tReq;

	}

	/**
	 * Method that returns the mode of Get Attributes
	 *
	 * @param ii InputInfo that has contents for the Get Attributes operation
	 * @return 	0:Error 1:ReferData 2:GetDEKData 3:GetKEKData 4:GetKEKUID 5:GetKEKdynData 6:GetSplitInfo 7:GetSpecifiedAttr
	 */
	protected int getMode(InputInfo ii)
	{
		String method = "getMode";
    	SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");

		// Array position defines the mode number as index + 1, and matching ignores case, so
		// "getkekuid" matches index 3 and yields mode 4. Reordering this array changes the meaning
		// of every case in makeSendTTLV.
		String[] compareString = {"ReferData", "GetDEKData", "GetKEKData", "GetKEKUID", "GetKEKdynData", "GetSplitInfo", "GetSpecifiedAttr"};
		String s = ii.getInfo();
		// A null info string returns 0 here rather than throwing, and makeSendTTLV then turns that
		// 0 into KeyInfoBlankException.
		if (s == null) 
		{
			STD_LOGGER.info(module, method, " - Check Info", " - invalid");
			return 0;
		}
		for (int i = 0; i < compareString.length; i++)
		{
			if (s.compareToIgnoreCase(compareString[i]) == 0) 
			{
		        STD_LOGGER.info(module, method, " - ", " - end");
				return i + 1;
			}
		}
		// An unrecognised info string also yields 0, the same result as a null one.
		STD_LOGGER.info(module, method, " - Check Info", " - mismatch");
		return 0;
	}

	/**
	 * Method that parses the response message
	 *
	 * @param resvTTLV		TTLV that has a received response
	 * @param ki			KeyInfo
	 */
	@Override
	public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException 
	{
		String method = "parseBatchItemList";
    	SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");

        // New OutputInfo objects are appended to the list already held by the KeyInfo rather than
        // to a fresh list.
        ArrayList<OutputInfo> oiList = ki.getOutputInfoList();

		// A negative size ends parsing at once, without adding outputs or calling setOutputInfo.
		if (resvTTLV.getValueSize((byte) 15) < 0) 
		{
			return;
		}

		ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);
		for (int i = 0; i < al.size(); i++) 
		{
			OutputInfo oi = new OutputInfo();

			// Every batch item must report type 1 before it is cast to TTLVStructure. A mismatch
			// throws ResponseException, and items parsed before it stay in oiList.
			if (al.get(i).getType() != 1) 
			{
				STD_LOGGER.info(module, method, " - check Type of Batch Item", " - invalid");
				throw new ResponseException();
			}

			// When checkBatchItem returns null, the OutputInfo is still appended but has no
			// identifier or attributes. This keeps list positions aligned with the response's
			// batch items.
			TTLVStructure tRP = checkBatchItem((TTLVStructure)al.get(i), oi);
			if (tRP != null)
			{
				// The identifier is taken from the first entry under tag -108, after checkValue
				// has examined that tag for type 7 and count 1.
				checkValue(tRP, (byte) -108, (byte) 7, 1);
				TTLVTextString tUI = (TTLVTextString)tRP.getValueList((byte) -108).get(0);
				// A fresh one-element identifier list is made for each item, so outputs never
				// share a list.
				ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
				uniqueIdentifierList.add(tUI.getValue());
				oi.setUniqueIdentifierList(uniqueIdentifierList);
				// A null attribute list leaves only the identifier set. Any attribute entry that
				// is not type 1 throws ResponseException, and attributes already parsed for this
				// item remain on oi.
				ArrayList<TTLV> al_attribute = tRP.getValueList((byte) 8);
				if (al_attribute != null) 
				{
					for (int j = 0; j < al_attribute.size(); j++)
					{
						if (al_attribute.get(j).getType() != 1) 
						{
							STD_LOGGER.info(module, method, " - check Type of Attribute", " - invalid");
							throw new ResponseException();
						}
						parseAttribute((TTLVStructure)al_attribute.get(j), oi);
					}
				}
			}
			oiList.add(oi);
		}

		ki.setOutputInfo(oiList);

        STD_LOGGER.info(module, method, " - ", " - end");

		return;
	}

	/**
	 * Method that parses the Attribute included in the response
	 *
	 * @param t		TTLV that has a received response
	 * @param oi	outputInfo
	 */
	protected void parseAttribute(TTLVStructure t, OutputInfo oi) throws ResponseException 
	{
		String method = "parseAttribute";
    	SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - start");

		// An attribute is read only when it has exactly one name and exactly one value. Any other
		// shape is skipped without error.
		if (t.getValueSize((byte) 10) == 1 && t.getValueSize((byte) 11) == 1)
		{
			checkValue(t, (byte) 10, (byte) 7,  1);
			TTLVTextString tAttrName = (TTLVTextString)t.getValueList((byte) 10).get(0);
			TTLV tAttrValue = t.getValueList((byte) 11).get(0);

			// Names are compared ignoring case, and a name that matches no branch is silently
			// ignored.
			String attrName = tAttrName.getValue();
			if (attrName.compareToIgnoreCase("x-BackupDate") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setBackupDate(ts.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-BackupComment") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setBackupComment(ts.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-KeyMaterialFormatID") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				// The text is parsed as hexadecimal, so "1A" becomes 26. Invalid text throws
				// NumberFormatException, which is not converted to ResponseException.
				oi.setKeyMaterialFormatID(Integer.parseInt(ts.getValue(), 16));
			}
			else if (attrName.compareToIgnoreCase("x-HashAlgorithm") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setHashAlgrithm(Integer.parseInt(ts.getValue(), 16));
			}
			else if (attrName.compareToIgnoreCase("x-Hash") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setHash(ts.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-KEKUID") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setBackupKEKUID(ts.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-BackupDataSize") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setBackupDataSize(Integer.parseInt(ts.getValue(), 16));
			}
			else if (attrName.compareToIgnoreCase("x-AddAttributeDate") == 0)
			{
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setAddAttributeDate(ts.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-SplitNum") == 0)
			{
				// x-SplitNum and x-SplitID are cast to TTLVInteger, unlike the other x-
				// attributes, which are read as text. A value of another type fails the cast.
				TTLVInteger ti = (TTLVInteger) tAttrValue;
				oi.setSplitNum(ti.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-SplitID") == 0)
			{
				TTLVInteger ti = (TTLVInteger) tAttrValue;
				oi.setSplitID(ti.getValue());
			}
			else if (attrName.compareToIgnoreCase("x-BackupTaskName") == 0)
			{
				// No fixed mode requests x-BackupTaskName, so this branch runs only when the
				// server returns it, for example for a name supplied in mode 7.
				TTLVTextString ts = (TTLVTextString) tAttrValue;
				oi.setBackupTaskName(ts.getValue());
			}
	        else if (attrName.compareToIgnoreCase("Name") == 0)
	        {
	            // A Name is built from the first text string under tag 85 and the first
	            // enumeration under tag 84 inside the value structure.
	            TTLVStructure st = (TTLVStructure)tAttrValue;
                TTLVTextString ts = (TTLVTextString) st.getValueList((byte) 85).get(0);
                TTLVEnumeration te = (TTLVEnumeration)st.getValueList((byte) 84).get(0);
	            oi.setName(new Name(ts.getValue(), te.getValue()));
	        }
            else if (attrName.compareToIgnoreCase("Object Type") == 0)
            {
                TTLVEnumeration te = (TTLVEnumeration) tAttrValue;
                oi.setObjectType(te.getValue());
            }
            else if (attrName.compareToIgnoreCase("Cryptographic Algorithm") == 0)
            {
                TTLVEnumeration te = (TTLVEnumeration) tAttrValue;
                oi.setCryptographicAlgorithm(te.getValue());
            }
            else if (attrName.compareToIgnoreCase("Cryptographic Length") == 0)
            {
                TTLVInteger ti = (TTLVInteger) tAttrValue;
                oi.setCryptographicLength(ti.getValue());
            }
            else if (attrName.compareToIgnoreCase("Cryptographic Parameters") == 0)
            {
                // The four-element flag array is freshly allocated and passed unchanged, so every
                // flag is false by Java's array defaults.
                final boolean[] AttrNeeds = new boolean[4];
                TTLVStructure st = (TTLVStructure)tAttrValue;
                // The first enumeration under each of the four tags is read, and all four are
                // passed in this order to the CryptographicParameters constructor.
                TTLVEnumeration te1 = (TTLVEnumeration) st.getValueList((byte) 17).get(0);
                TTLVEnumeration te2 = (TTLVEnumeration) st.getValueList((byte) 95).get(0);
                TTLVEnumeration te3 = (TTLVEnumeration) st.getValueList((byte) 56).get(0);
                TTLVEnumeration te4 = (TTLVEnumeration) st.getValueList((byte) -125).get(0);
                oi.setCryptographicParameters(new CryptographicParameters(te1.getValue(),
                                                    te2.getValue(),te3.getValue(), te4.getValue(),AttrNeeds));
            }
            else if (attrName.compareToIgnoreCase("Digest") == 0)
            {
                TTLVStructure st = (TTLVStructure)tAttrValue;
                // A Digest combines the enumeration under tag 56, the raw bytes under tag 53 and
                // the enumeration under tag 66, in that constructor order.
                TTLVEnumeration te1 = (TTLVEnumeration) st.getValueList((byte) 56).get(0);
                TTLVByteString te2 = (TTLVByteString) st.getValueList((byte) 53).get(0);
                TTLVEnumeration te3 = (TTLVEnumeration) st.getValueList((byte) 66).get(0);
                oi.setDigest(new Digest(te1.getValue(), te2.getValueByArray(), te3.getValue()));
            }
            else if (attrName.compareToIgnoreCase("Operation Policy Name") == 0)
            {
                TTLVTextString ts = (TTLVTextString) tAttrValue;
                oi.setOperationPolicyName(ts.getValue());
            }
            else if (attrName.compareToIgnoreCase("Cryptographic Usage Mask") == 0)
            {
                // The usage mask is stored as the integer the server sent, with no bit decoding.
                TTLVInteger ti = (TTLVInteger)tAttrValue;
                oi.setCryptographicUsageMask(ti.getValue());
            }
            else if (attrName.compareToIgnoreCase("State") == 0)
            {
                TTLVEnumeration te = (TTLVEnumeration) tAttrValue;
                oi.setState(te.getValue());
            }
            else if (attrName.compareToIgnoreCase("Initial Date") == 0)
            {
                // Every date attribute is cast to TTLVDateTime and passes its value straight to
                // the matching setter, so a differently typed value fails the cast.
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setInitialDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Activation Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setActivationDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Deactivation Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setDeactivationDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Compromise Occurrence Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setCompromiseOccurrenceDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Compromise Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setCompromiseDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Revocation Reason") == 0)
            {
                TTLVStructure st = (TTLVStructure)tAttrValue;
                // A Revocation pairs the enumeration under tag -126 with the text under tag -128,
                // taking the first entry of each.
                TTLVEnumeration te1 = (TTLVEnumeration) st.getValueList((byte) -126).get(0);
                TTLVTextString te2 = (TTLVTextString) st.getValueList((byte) -128).get(0);
                oi.setRevocationReason(new Revocation(te1.getValue(), te2.getValue()));
            }
            else if (attrName.compareToIgnoreCase("Last Change Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setLastChangeDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Process Start Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setProcessStartDate(td.getValue());
            }
            else if (attrName.compareToIgnoreCase("Protect Stop Date") == 0)
            {
                TTLVDateTime td = (TTLVDateTime)tAttrValue;
                oi.setProtectStopDate(td.getValue());
            }
		}

        STD_LOGGER.info(module, method, " - ", " - end");

		return;
	}

}
