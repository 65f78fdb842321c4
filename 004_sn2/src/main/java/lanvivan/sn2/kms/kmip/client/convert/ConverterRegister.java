/*
 * Builds a request tree with one batch item that registers backup data together with a template of
 * descriptive attributes, and reads one identifier from each batch item of the response.
 * makeSendTTLV takes the InputInfo from the KeyInfo and uses getMode to classify its sort-of-data.
 * Three index-aligned arrays then drive which fixed attributes are written and which of them must
 * be present. After the optional attributes comes a nested data structure that wraps the backup
 * data string. Any required value that is null or empty ends the call with KeyInfoBlankException.
 * parseBatchItemList appends one OutputInfo per response batch item to the KeyInfo's output list.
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
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVByteString;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVDateTime;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVEnumeration;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVInteger;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVTextString;
import lanvivan.sn2.kms.util.SJkmsLogUtil;

public class ConverterRegister extends Converter {
    private static final String module = "ConverterRegister";

    @Override
    public TTLV makeSendTTLV(KeyInfo ki) throws RequestCommandException, KeyInfoBlankException {
        String method = "makeSendTTLV";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - " + "start");

        InputInfo ii = ki.getInputInfo();

        TTLVStructure tReq = new TTLVStructure((byte) 120);

        // The header is told it carries exactly one batch item; a null header object is still
        // passed to getRequestHeader, which also receives the count 1 directly.
        RequestHeaderContents rhc = ii.getRequestHeaderContents();
        if (rhc != null) {
            rhc.setBatchCount(1);
        }
        tReq.addValue(getRequestHeader(rhc, 1));

        // The payload is nested in this single batch item, created with code 3; a fixed
        // enumeration opens the payload.
        TTLVStructure tBI = getBatchItem(3);
        tReq.addValue(tBI);

        TTLVStructure tPay = new TTLVStructure((byte) 121);
        tBI.addValue(tPay);
        tPay.addValue(new TTLVEnumeration((byte) 87, 7));

        // Every attribute below, fixed or optional, goes into this template structure, which sits
        // in the payload ahead of the data structure.
        TTLVStructure tTempAttr = new TTLVStructure((byte) -111);
        tPay.addValue(tTempAttr);

        // attrName, attrValue and attrNeed are read by the same index, so an attribute is added or
        // moved by changing all three arrays at the same position.
        String[] attrName = {
            "Object Group",
            "x-ProductID",
            "x-BackupDate",
            "x-BackupTaskName",
            "x-HashAlgorithm",
            "x-Hash",
            "x-BackupDataSize",
            "x-KeyMaterialFormatID",
            "x-BackupComment",
            "x-KEKUID" };
        // The numeric fields become lowercase hex text, for example a backup data size of 4096
        // becomes "1000" and -1 becomes "ffffffff"; Integer.toHexString never returns an empty
        // string, so these three are always written.
        String[] attrValue = {
            ii.getSortOfData(),
            ii.getProductID(),
            ii.getBackupDate(),
            ii.getBackupTaskName(),
            Integer.toHexString(ii.getHashAlgrithm()),
            ii.getHash(),
            Integer.toHexString(ii.getBackupDataSize()),
            Integer.toHexString(ii.getKeyMaterialFormatID()),
            ii.getBackupComment(),
            ii.getUniqueIdentifier() };
        boolean[] attrNeed = { true, true, true, false, true, true, true, true, false, true };// true
                                                                                                            // :
                                                                                                            // 必須,
                                                                                                            // false
                                                                                                            // :
                                                                                                            // 任意

        int mode = getMode(ii);
        if (mode == 0) {
            STD_LOGGER.info(module, method, " - check mode", " - " + "invalid");
            throw new KeyInfoBlankException();
        }

        // Mode 1 writes only the first seven names, up to x-BackupDataSize; modes 2 and 3 write
        // all ten, which makes x-KeyMaterialFormatID and x-KEKUID required there.
        int cnt = (mode == 1) ? 7 : attrName.length;
        for (int i = 0; i < cnt; i++) {
            // A required value that is null or empty aborts the request, while an optional one
            // (x-BackupTaskName, x-BackupComment) is left out, and the other attributes are still
            // written.
            if ((attrValue[i] == null) || (attrValue[i].length() == 0)) {
                if (attrNeed[i]) {
                    STD_LOGGER.info(module, method, " - check " + attrName[i], " - " + "invalid");
                    throw new KeyInfoBlankException();
                }
            } else {
                // Each written attribute is a structure under tag 8 that holds its name under tag
                // 10 and its text value under tag 11.
                TTLVStructure ta = new TTLVStructure((byte) 8);
                ta.addValue(new TTLVTextString((byte) 10, attrName[i]));
                ta.addValue(new TTLVTextString((byte) 11, attrValue[i]));
                tTempAttr.addValue(ta);
            }
        }
        // Only mode 3, a HUS_VM or R800 DEK with the split flag clear, adds the split number and
        // split ID as integer values; mode 2 adds neither.
        if (mode == 3) {
            TTLVStructure ta = null;

            ta = new TTLVStructure((byte) 8);
            ta.addValue(new TTLVTextString((byte) 10, "x-SplitNum"));
            ta.addValue(new TTLVInteger((byte) 11, ii.getSplitNum()));
            tTempAttr.addValue(ta);

            ta = new TTLVStructure((byte) 8);
            ta.addValue(new TTLVTextString((byte) 10, "x-SplitID"));
            ta.addValue(new TTLVInteger((byte) 11, ii.getSplitID()));
            tTempAttr.addValue(ta);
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
            tTempAttr.addValue(tAttr);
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
            tTempAttr.addValue(tAttr);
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

        // The optional dates follow in this fixed order, each added only when its name is flagged;
        // their values are not checked before they are written.
        if (ii.getAttrNeeds("Activation Date")) {// 有効日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tTempAttr.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Activation Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getActivationDate()));
        }

        if (ii.getAttrNeeds("Deactivation Date")) {// 無効日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tTempAttr.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Deactivation Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getDeactivationDate()));
        }

        if (ii.getAttrNeeds("Process Start Date")) {// 処理開始日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tTempAttr.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Process Start Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getProcessStartDate()));
        }

        if (ii.getAttrNeeds("Protect Stop Date")) {// プロテクト停止日時
            TTLVStructure tAttr = new TTLVStructure((byte) 8);
            tTempAttr.addValue(tAttr);

            tAttr.addValue(new TTLVTextString((byte) 10, "Protect Stop Date"));
            tAttr.addValue(new TTLVDateTime((byte) 11, ii.getProtectStopDate()));
        }

        // The data structure follows the template in the payload; it holds a fixed enumeration and
        // a nested block, and that block wraps a value structure holding the backup data under tag
        // 67.
        TTLVStructure tSD = new TTLVStructure((byte) -123);
        tPay.addValue(tSD);

        tSD.addValue(new TTLVEnumeration((byte) -122, 0x01));

        TTLVStructure tKB = new TTLVStructure((byte) 64);
        tSD.addValue(tKB);
        tKB.addValue(new TTLVEnumeration((byte) 66, 0x02));
        TTLVStructure tKV = new TTLVStructure((byte) 69);
        tKB.addValue(tKV);
        TTLVByteString tKM = new TTLVByteString((byte) 67);
        // The backup data is checked last, after the rest of the tree is built, so an empty value
        // still discards all of that work with KeyInfoBlankException.
        String s = ii.getBackupData();
        if ((s == null) || (s.length() == 0)) {
            STD_LOGGER.info(module, method, " - check BackupData", " - " + "invalid");
            throw new KeyInfoBlankException();
        }
        tKM.setValue(s);
        tKV.addValue(tKM);

        STD_LOGGER.info(module, method, " - ", " - " + "end");
        return tReq;
    }

    /**
     * Its table differs from the one used for criteria lists: "VSP:DEK" gives mode 2 here, and the
     * KEKdynamic values are not listed, so they return 0 and make makeSendTTLV throw.
     */
    protected int getMode(InputInfo ii) {
        String method = "getMode";
        SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
        STD_LOGGER.info(module, method, " - ", " - " + "start");
        String[] compareString = {
            "VSP:KEK",
            "HUS_VM:KEK",
            "R800:KEK",
            "VSP:DEK" };
        // The two mode arrays are paired by index.
        int[] mode = { 1, 1, 1, 2 };// mode = 1 : "VSP/HUS VM/R800(KEK)",
                                    // mode = 2 : "VSP(DEK)"
        String s = ii.getSortOfData();
        if (s == null) {
            STD_LOGGER.info(module, method, " - check SortOfData", " - " + "invalid");
            return 0;
        }

        // Matches the whole string and ignores case, returning the mode paired with the first
        // match, so "r800:kek" gives 1.
        for (int i = 0; i < compareString.length; i++) {
            if (s.compareToIgnoreCase(compareString[i]) == 0) {
                STD_LOGGER.info(module, method, " - ", " - " + "end");
                return mode[i];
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
        // Example: "HUS_VM:DEK" with the split flag set gives 2, the same mode as "VSP:DEK", so
        // both write all ten attributes and no split entries.
        return (ii.getSplitFlag()) ? 2 : 3;// mode = 2 : "HUS VM(DK)/R800(DK):DKm"
                                            // mode = 3 : "HUS VM(DK)/R800(DK):KEKm"
    }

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
                checkValue(
                    tRP,
                    (byte) -108,
                    (byte) 7,
                    1);
                // Unique Identifier
                TTLVTextString tUI = (TTLVTextString) tRP.getValueList((byte) -108).get(0);
                // Only the first entry under tag -108 is read, so each OutputInfo here holds at
                // most one identifier.
                ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
                uniqueIdentifierList.add(tUI.getValue());
                oi.setUniqueIdentifierList(uniqueIdentifierList);
            }
            oiList.add(oi);
        }
        // The list taken from ki, now with one entry per batch item, is handed back to it.
        ki.setOutputInfo(oiList);
        STD_LOGGER.info(module, method, " - ", " - " + "end");
    }
}
