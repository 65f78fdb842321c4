/*
 * Builds a request tree with one batch item whose payload lists attribute criteria, and turns each
 * batch item of the response into an OutputInfo that carries the identifiers it returns.
 * makeSendTTLV reads the InputInfo held by the KeyInfo and asks getMode to classify its
 * sort-of-data string. That mode decides which extra name/value pairs go into the payload. A
 * missing required value aborts with KeyInfoBlankException before any tree is returned, and
 * optional criteria are added only where InputInfo.getAttrNeeds reports them. parseBatchItemList
 * walks the response's batch items in order and appends one OutputInfo per item to the KeyInfo's
 * output list.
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
import lanvivan.sn2.kms.kmip.client.info.common.Name;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLV;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterLocate extends Converter {
    private static final String module = "ConverterLocate";

    @Override
    public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
        String method = "makeSendTTLV";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - " + "start");

        InputInfo ii = ki.getInputInfo();

        TTLVStructure tReq = new TTLVStructure((byte) 120);

        RequestHeaderContents rhc = ii.getRequestHeaderContents();
        // The header is told it carries exactly one batch item; a null header object is still
        // passed to getRequestHeader, which also receives the count 1 directly.
        if (rhc != null) {
            rhc.setBatchCount(1);
        }
        tReq.addValue(getRequestHeader(rhc, 1));

        // Every entry built below is nested in the payload, and the payload is nested in this
        // single batch item created with code 8.
        TTLVStructure tBI = getBatchItem(8);
        tReq.addValue(tBI);

        TTLVStructure tPay = new TTLVStructure((byte) 121);
        tBI.addValue(tPay);

        tPay.addValue(new TTLVInteger((byte) 79, 256));

        // Each criterion is an attribute structure under tag 8 that holds a text name under tag 10
        // and its value under tag 11; every attribute that follows repeats this shape.
        TTLVStructure ta = new TTLVStructure((byte) 8);
        ta.addValue(new TTLVTextString((byte) 10, "Object Type"));
        // The mode is checked after the name was added but before any value, so an unrecognized
        // sort-of-data drops this partial structure together with the whole call; a nonzero mode
        // also guarantees sortOfData is not null below.
        int mode = getMode(ii);
        if (mode == 0) {
            STD_LOGGER.info(module, method, " - check mode", " - " + "invalid");
            throw new KeyInfoBlankException();
        }
        String sortOfData = ii.getSortOfData();
        // Takes the text after the first colon, so "HUS_VM:KEKdynamic" gives "KEKdynamic"; with no
        // colon indexOf returns -1, the start becomes 0 and the whole string is kept.
        String keyType = sortOfData.substring(sortOfData.indexOf(":") +1);
        // Case-insensitive prefix test: "R800:KEKDYNAMIC" selects enumeration 2, while "KEK" or
        // "DEK" is shorter than the pattern, fails the match and selects 7.
        if (keyType.regionMatches(true, 0, "KEKdynamic", 0, "KEKdynamic".length())) {
            ta.addValue(new TTLVEnumeration((byte) 11, 2));
        } else {
            ta.addValue(new TTLVEnumeration((byte) 11, 7));
        }
        tPay.addValue(ta);

        ta = new TTLVStructure((byte) 8);
        ta.addValue(new TTLVTextString((byte) 10, "Object Group"));
        // The group value is the full sort-of-data, prefix included, for example "VSP:KEK".
        ta.addValue(new TTLVTextString((byte) 11, ii.getSortOfData()));
        tPay.addValue(ta);

        // The product ID is required in every mode; null or empty aborts the request.
        String s = ii.getProductID();
        if ((s == null) || (s.length() == 0)) {
            throw new KeyInfoBlankException();
        }

        ta = new TTLVStructure((byte) 8);
        ta.addValue(new TTLVTextString((byte) 10, "x-ProductID"));
        ta.addValue(new TTLVTextString((byte) 11, s));
        tPay.addValue(ta);

        // Modes 2 and 3 come only from the HUS_VM and R800 DEK values and add one extra criterion
        // each; mode 1 adds none.
        if (mode == 2) {// mode = 2 : HUS VM(DK)/R800(DK):DKm
            ta = new TTLVStructure((byte) 8);
            ta.addValue(new TTLVTextString((byte) 10, "x-SplitID"));
            ta.addValue(new TTLVInteger((byte) 11, ii.getSplitID()));
            tPay.addValue(ta);
        }
        if (mode == 3) {// mode = 3 : HUS VM(DK)/R800(DK):KEKm
            ta = new TTLVStructure((byte) 8);
            ta.addValue(new TTLVTextString((byte) 10, "x-KEKUID"));
            // The identifier is required only in mode 3; s is reused here after the product ID was
            // already written.
            s = ii.getUniqueIdentifier();
            if ((s == null) || (s.length() == 0)) {
                throw new KeyInfoBlankException();
            }
            ta.addValue(new TTLVTextString((byte) 11, s));
            tPay.addValue(ta);
        }

        // Only the first entry of the name list is sent, and it must have a non-empty value and a
        // nonzero type.
        if (ii.getAttrNeeds("Name")) {
            Name name = ii.getNameList().get(0);
            if ((name.getNameValue() == null) || (name.getNameValue().length() == 0)) {
                throw new KeyInfoBlankException();
            }
            if ((name.getNameType() == 0)) {
                throw new KeyInfoBlankException();
            }
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);
            tAttr.addValue(new TTLVTextString((byte) 10, "Name"));
            TTLVStructure tAttrName = new TTLVStructure((byte) 83);
            tAttr.addValue(tAttrName);
            tAttrName.addValue(new TTLVTextString((byte) 85, name.getNameValue()));
            tAttrName.addValue(new TTLVEnumeration((byte) 84, name.getNameType()));
        }

        // The parameters structure is added as soon as this flag is set, even when none of the
        // four sub-flags 0 to 3 is set, in which case it stays empty.
        if (ii.getAttrNeeds("Cryptographic Parameters")) {
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);
            tAttr.addValue(new TTLVTextString((byte) 10, "Cryptographic Parameters"));

            TTLVStructure tAttrValue = new TTLVStructure((byte) 11);
            tAttr.addValue(tAttrValue);
            CryptographicParameters cp = ii.getCryptographicParameters();
            if (ii.getCryptographicParameters().getAttrNeeds(0)) {// ブロック暗号モード
                tAttrValue.addValue(new TTLVEnumeration((byte) 17, cp.getBlockCipherMode()));
            }
            if (ii.getCryptographicParameters().getAttrNeeds(1)) {// パディング指定
                tAttrValue.addValue(new TTLVEnumeration((byte) 95, cp.getPaddingMethod()));
            }
            if (ii.getCryptographicParameters().getAttrNeeds(2)) {// ハッシュアルゴリズム
                tAttrValue.addValue(new TTLVEnumeration((byte) 56, cp.getHashingAlgorithm()));
            }
            if (ii.getCryptographicParameters().getAttrNeeds(3)) {// キーロール種別
                tAttrValue.addValue(new TTLVEnumeration((byte) -125, cp.getKeyRoleType()));
            }
        }

        // The remaining optional criteria follow in this fixed order, each added only when its
        // name is flagged; their values are not checked before they are written.
        if (ii.getAttrNeeds("State")) {// 状態
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "State"));
            tAttr.addValue(new TTLVEnumeration((byte) 11, ii.getState()));
        }

        if (ii.getAttrNeeds("Activation Date")) {// 有効日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Activation Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getActivationDate()));
        }

        if (ii.getAttrNeeds("Deactivation Date")) {// 無効日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Deactivation Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getDeactivationDate()));
        }

        if (ii.getAttrNeeds("Compromise Occurrence Date")) {// 危機発生日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Compromise Occurrence Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getCompromiseOccurrenceDate()));
        }

        if (ii.getAttrNeeds("Compromise Date")) {// 危機通知日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Compromise Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getCompromiseDate()));
        }

        if (ii.getAttrNeeds("Revocation Reason")) {// 無効理由
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tPay.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Revocation Reason"));
            tAttr.addValue(new TTLVEnumeration((byte) 11, ii.getRevocationReason()));
        }

        STD_LOGGER.info(module, method, " - ", " - " + "end");
        return tReq;
    }

    /**
     * Returns 0 for a null or unrecognized sort-of-data, 1 for the six listed values, and 2 or 3
     * for the HUS_VM and R800 DEK values depending on the split flag.
     */
    protected int getMode(InputInfo ii) {
        String method = "getMode";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - " + "start");
        String[] compareString = {
            "VSP:DEK",
            "VSP:KEK",
            "HUS_VM:KEK",
            "HUS_VM:KEKdynamic",
            "R800:KEK",
            "R800:KEKdynamic" };

        String s = ii.getSortOfData();
        if (s == null) {
            STD_LOGGER.info(module, method, " - check SortOfData", " - " + "invalid");
            return 0;
        }

        // The match covers the whole string and ignores case, so "vsp:dek" gives mode 1 but
        // "VSP:DEK2" does not match.
        for (int i = 0; i < compareString.length; i++) {
            if (s.compareToIgnoreCase(compareString[i]) == 0) {
                STD_LOGGER.info(module, method, " - ", " - " + "end");
                return 1;// mode = 1 : VSP / HUS VM(KEK) / R800(KEK)
            }
        }

        String husvm_dek = "HUS_VM:DEK";
        String r800_dek = "R800:DEK";
        // The empty branch lets the two DEK values fall through to the split-flag choice, and
        // everything else returns 0.
        if ((s.compareToIgnoreCase(r800_dek) == 0) || (s.compareToIgnoreCase(husvm_dek) == 0)) {
        } else {
            STD_LOGGER.info(module, method, " - check SortOfData", " - " + "mismatch");
            return 0;
        }
        STD_LOGGER.info(module, method, " - ", " - " + "end");
        // Example: "r800:dek" with the split flag set gives 2, so the request carries x-SplitID;
        // with the flag clear it gives 3 and x-KEKUID becomes required.
        return (ii.getSplitFlag()) ? 2 : 3;// mode = 2 : "HUS VM(DK)/R800(DK):DKm"
                                            // mode = 3 : "HUS VM(DK)/R800(DK):KEKm"
    }

    /**
     * Reads every batch item under tag 15 of the response and adds one OutputInfo per item,
     * holding the text values found under tag -108 of that item's payload.
     */
    @Override
    public void parseBatchItemList(TTLVStructure resvTTLV, KeyInfo ki) throws ResponseException {
        String method = "parseBatchItemList";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - " + "start");

        ArrayList<OutputInfo> oiList = ki.getOutputInfoList();
        // When the reported size is negative, the method returns at once, without touching the
        // output list or calling setOutputInfo.
        if (resvTTLV.getValueSize((byte) 15) < 0) {// バッチアイテムがない場合
            return;
        }
        ArrayList<TTLV> al = resvTTLV.getValueList((byte) 15);

        for (int i = 0; i < al.size(); i++) {
            OutputInfo oi = new OutputInfo();

            // Each batch item must report type 1, and a single item of another type aborts the
            // parse with ResponseException.
            if (al.get(i).getType() != 1) {
                STD_LOGGER.info(module, method, " - check Type of Batch Item", " - " + "invalid");
                throw new ResponseException();
            }
            // checkBatchItem fills oi from the item and returns its payload, or null; for a null
            // payload oi is still added, but with no identifier list.
            TTLVStructure tRP = checkBatchItem((TTLVStructure) al.get(i), oi);

            if (tRP != null) {
                // tRP有りの時は正常
                // Unique Identifier
                ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
                // The loop bound is the count of tag -108 entries, so other children of the
                // payload are skipped.
                for (int j = 0; j < tRP.getValueSize((byte) -108); j++) {
                    TTLVTextString tUI = (TTLVTextString) tRP.getValueList((byte) -108).get(j);
                    uniqueIdentifierList.add(tUI.getValue());
                }
                oi.setUniqueIdentifierList(uniqueIdentifierList);
            }
            oiList.add(oi);
        }
        // The list taken from ki, now with one entry per batch item, is handed back to it.
        ki.setOutputInfo(oiList);
        STD_LOGGER.info(module, method, " - ", " - " + "end");
    }

}
