/*
 * Turns storage volume data (LDKC, CU and LDEV numbers, attribute bytes, emulation types, terms,
 * capacities, operation and extent codes) into the text and icons the main screens show. On class
 * load it copies any key from the package's viewdefine resource bundle into
 * OpenLDEVGuardProperties, but only where that key has no value yet, so that the isSupport*
 * switches read defaults. Most converters take the data-control wrapper as setup and look up each
 * label through getGuidanceString, so wording comes from guidance keys and not from this class.
 * Several converters reuse one another, for example the tree-node strings built on the CU:LDEV and
 * short attribute strings.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Image;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;

import lanvivan.client.openldevguard.dctl.com.Utility;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.icon.IconManager;
import lanvivan.client.openldevguard.utility.StringUtilities;
import lanvivan.client.openldevguard.utility.VolumeSizeConverter;

/**
 * View入出力定義フォーム
 */
public final class ViewDefine {

    // 未設定のプロパティをviewdefineリソースの値で補う
    static {
        // The bundle name is this package's name plus ".viewdefine", so the properties file must
        // sit in the same package as this class.
        String className = ViewDefine.class.getPackage().getName();
        ResourceBundle resourceBundle =
                ResourceBundle.getBundle(new StringBuffer().append(className).append(".viewdefine").toString());
        // Walks every key in the bundle; the do/while ends through the break as soon as no key is
        // left, so an empty bundle changes nothing.
        Enumeration enumeration = resourceBundle.getKeys();
        do {
            if (!enumeration.hasMoreElements())
                break;
            String s = (String) enumeration.nextElement();
            // Only absent properties are filled, so a value already set in OpenLDEVGuardProperties
            // wins over the bundle default.
            if (OpenLDEVGuardProperties.getProperty(s) == null) {
                String s1 = resourceBundle.getString(s);
                OpenLDEVGuardProperties.setProperty(s, s1);
            }
        } while (true);
    }

    // アイコン
    private static final Icon PROTECT_ATTRIBUTE = IconManager.getInstance().getIcon("protect.gif");
    /**
     * Static fields are set in the order written, so the property defaults above are in place
     * before these icons and images are loaded.
     */
    private static final Icon READONLY_ATTRIBUTE = IconManager.getInstance().getIcon("readonly.gif");
    private static final Icon READWRITE_ATTRIBUTE = IconManager.getInstance().getIcon("readwrite.gif");
    private static final Icon DISABLED_ATTRIBUTE = IconManager.getInstance().getIcon("disabled.gif");
    private static final Image EXTENT_IMAGE = IconManager.getInstance().getImage("extent.gif");
    private static final Image VMA_IMAGE = IconManager.getInstance().getImage("vma.gif");
    private static final Icon EXT_READONLY_ATTRIBUTE = IconManager.getInstance().getIcon("ext_readonly.gif");
    private static final Icon EXT_READWRITE_ATTRIBUTE = IconManager.getInstance().getIcon("ext_readwrite.gif");
    private static final Icon EXT_DISABLED_ATTRIBUTE = IconManager.getInstance().getIcon("ext_disabled.gif");

    /**
     * コンストラクタ
     */
    private ViewDefine() {
    }

    /**
     * ソート種別ヘッダのサポートの有無を判定する。
     *
     * @return true/false
     */
    public static boolean isSupportSortKindHeader() {
        // new Boolean(String) is true only for "true" in any case; a missing property (null) or
        // any other text gives false.
        return new Boolean(OpenLDEVGuardProperties.getProperty("support_kindsort_header")).booleanValue();
    }

    /**
     * ビュー情報ロード機能の有無を判定する。
     *
     * @return true/false
     */
    public static boolean isSupportLoadViewProperties() {
        return new Boolean(OpenLDEVGuardProperties.getProperty("support_load_viewproperties")).booleanValue();
    }

    /**
     * 非フォーカス時の色線サポートの有無を判定する。
     *
     * @return true/false
     */
    public static boolean isSupportUnforcusedLinePaint() {
        return new Boolean(OpenLDEVGuardProperties.getProperty("support_unfocusedcolor_paint")).booleanValue();
    }

    /**
     * 3ウェイソートサポートの有無を判定する。
     *
     * @return true/false
     */
    public static boolean isSupportThreeWaySort() {
        return new Boolean(OpenLDEVGuardProperties.getProperty("support_threeway_sort")).booleanValue();
    }

    /**
     * LDKC番号を文字列に変換する。
     */
    public static String convertToLDKCNumberString(int ldkcNumber) {
        // Formats the number as hexadecimal through StringUtilities with a width argument of 2;
        // the same call is used for CU and LDEV numbers.
        return StringUtilities.toHexString(ldkcNumber, 2, true);
    }

    /**
     * CUグループ範囲を表す文字列に変換する。
     */
    public static String convertToCUGroupString(int cuGroup) {
        int start = Utility.convertCuGroupToIndexStart(cuGroup);
        int end = Utility.convertCuGroupToIndexEnd(cuGroup);
        // The end value from Utility is lowered by one before display, so the text shows start
        // through end minus one rather than the value as returned.
        --end;
        StringBuffer buffer = new StringBuffer();
        buffer.append(convertToCUNumberString(start));
        buffer.append(" - ");
        buffer.append(convertToCUNumberString(end));
        return buffer.toString();
    }

    /**
     * LDKC:CU:LDEV番号を文字列に変換する。
     */
    public static String convertToLDKCCULDEVString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        // Ignores setup and relies entirely on the wrapper's toString, which the two
        // colon-splitting converters below also parse.
        return wrapper.toString();
    }

    /**
     * CU番号を文字列に変換する。
     */
    public static String convertToCUNumberString(int cuNumber) {
        return StringUtilities.toHexString(cuNumber, 2, true);
    }

    /**
     * CU番号を文字列に変換する。(ツリーノード)
     */
    public static String convertToCUTreeNodeString(OpenLDEVGuardDataControlWrapper setup, CUWrapper wrapper) {
        // The label comes from the COMMON/CU guidance key and is joined to the CU number with one
        // space.
        String cu = setup.getGuidanceString("COMMON/CU");
        String cuNumber = convertToCUNumberString(wrapper.getCUNumber());
        return new StringBuffer().append(cu).append(" ").append(cuNumber).toString();
    }

    /**
     * LDEV番号を文字列に変換する。
     */
    public static String convertToLDEVNumberString(int ldevNumber) {
        return StringUtilities.toHexString(ldevNumber, 2, true);
    }

    /**
     * LDEV番号を文字列に変換する。
     */
    public static String convertToLDEVString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        String cuNumberSep = ":";
        int ldevNumberSepNum = 1;

        // Takes the part after the last ":" of the wrapper's text; for a string such as "00:01:2A"
        // the result is "2A".
        String source = wrapper.toString();

        int index = source.length();
        for (int i = 0; i < ldevNumberSepNum; i++) {
            // The search starts at index - 1 so each pass moves left of the colon found before; if
            // no colon is found lastIndexOf gives -1 and substring(0) returns the whole string.
            index = source.lastIndexOf(cuNumberSep, index - 1);
        }
        return source.substring(index + 1);
    }

    /**
     * LDEV番号を文字列に変換する。(ツリーノード)
     */
    public static String convertToLDEVTreeNodeString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        String ldev = setup.getGuidanceString("COMMON/LDEV");
        String attribute = convertToAttributeShortString(setup, wrapper.getAttribute());
        // The CU:LDEV text (last two colon-separated fields) is the base into which the attribute
        // and the label are inserted.
        String source = convertToCULDEVString(setup, wrapper);

        StringBuffer buffer = new StringBuffer(source);

        // The short attribute in parentheses goes before the last space, or at the end when there
        // is no space; for "01:2A" with short attribute P the result becomes "01:2A (P)".
        int index = buffer.lastIndexOf(" ");
        if (index < 0) {
            index = buffer.length();
        }
        buffer.insert(index, new StringBuffer().append(" (").append(attribute).append(")").toString());
        // The LDEV label and a space are put in front last, giving for the example above the
        // label, a space, then "01:2A (P)".
        buffer.insert(0, new StringBuffer().append(ldev).append(" ").toString());

        return buffer.toString();
    }

    /**
     * CU番号:LDEV番号を文字列に変換する。
     */
    public static String convertToCULDEVString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        String cuNumberSep = ":";
        int ldevNumberSepNum = 2;

        String source = wrapper.toString();
        int index = source.length();
        for (int i = 0; i < ldevNumberSepNum; i++) {
            // Two passes step back over two colons, so "00:01:2A" gives "01:2A"; with only one
            // colon the second pass gives -1 and the whole string is returned, and with none the
            // result is also the whole string.
            index = source.lastIndexOf(cuNumberSep, index - 1);
        }
        return source.substring(index + 1);
    }

    /**
     * 属性の文字列を返す。
     */
    public static String convertToAttributeString(OpenLDEVGuardDataControlWrapper setup, byte attribute) {
        String code = null;
        // Only the bytes 0x81, 0x82 and 0x80 have a guidance key; any other value leaves code null
        // and the method returns an empty string without calling setup.
        if (attribute == (byte) 0x81) {
            code = "LDEV Guard/STRING_STE_PROTECT";
        } else if (attribute == (byte) 0x82) {
            code = "LDEV Guard/STRING_STE_READONLY";
        } else if (attribute == (byte) 0x80) {
            code = "LDEV Guard/STRING_STE_READWRITE";
        }

        String value = "";
        if (code != null) {
            value = setup.getGuidanceString(code);
        }

        return value;
    }

    /**
     * 属性の短い文字列を返す。
     */
    public static String convertToAttributeShortString(OpenLDEVGuardDataControlWrapper setup, byte attribute) {
        String code = null;
        // Same byte-to-key mapping as convertToAttributeString but with the _S keys; unmatched
        // bytes again give an empty string.
        if (attribute == (byte) 0x81) {
            code = "LDEV Guard/STRING_STE_PROTECT_S";
        } else if (attribute == (byte) 0x82) {
            code = "LDEV Guard/STRING_STE_READONLY_S";
        } else if (attribute == (byte) 0x80) {
            code = "LDEV Guard/STRING_STE_READWRITE_S";
        }

        String value = "";
        if (code != null) {
            value = setup.getGuidanceString(code);
        }

        return value;
    }

    /**
     * アトリビュートアイコンを返す。
     */
    public static Icon convertToAttributeIcon(byte attribute) {
        Icon icon = null;
        if (attribute == (byte) 0x81) {
            icon = PROTECT_ATTRIBUTE;
        } else if (attribute == (byte) 0x82) {
            icon = READONLY_ATTRIBUTE;
        } else if (attribute == (byte) 0x80) {
            icon = READWRITE_ATTRIBUTE;
        } else {
            // Any byte other than the three handled values, including zero, falls back to the
            // disabled icon, so the result is never null.
            icon = DISABLED_ATTRIBUTE;
        }

        return icon;
    }

    /**
     * エクステントアトリビュートアイコンを返す。
     */
    public static Icon convertToExtAttributeIcon(byte attribute) {
        Icon icon = null;
        // Unlike convertToAttributeIcon, 0x81 has no case here and gets the extension disabled
        // icon along with every other unmatched byte.
        if (attribute == (byte) 0x82) {
            icon = EXT_READONLY_ATTRIBUTE;
        } else if (attribute == (byte) 0x80) {
            icon = EXT_READWRITE_ATTRIBUTE;
        } else {
            icon = EXT_DISABLED_ATTRIBUTE;
        }

        return icon;
    }

    /**
     * オプションアイコンを含むアトリビュートアイコンを返す。
     */
    public static Icon convertToAttributeWithOptionIcon(byte attribute, boolean vma, boolean extent) {
        IconManager manager = IconManager.getInstance();
        Icon icon;
        // The plain attribute icon is the base; each enabled option is laid over the icon built so
        // far.
        icon = convertToAttributeIcon(attribute);
        if (vma) {
            // The VMA overlay is applied first, so when both flags are set the extent image is
            // combined with the already combined VMA icon.
            icon = manager.createDoubleImageIcon(icon, VMA_IMAGE);
        }
        if (extent) {
            icon = manager.createDoubleImageIcon(icon, EXTENT_IMAGE);
        }
        return icon;
    }

    /**
     * オプションアイコンを含むアトリビュートアイコンを返す。
     */
    public static Icon convertToAttributeWithOptionIcon(LDEVWrapper wrapper) {
        // Pulls the attribute byte and both option flags from the wrapper and passes them to the
        // overload above.
        return convertToAttributeWithOptionIcon(wrapper.getAttribute(), wrapper.hasVMAArea(), wrapper.hasExtentArea());
    }

    /**
     * タイプ値から文字列に変換する。
     */
    public static String convertToEmulationTypeString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        String specifiedType = wrapper.getEmulationType();

        StringBuffer buffer = new StringBuffer();
        buffer.append(specifiedType);

        // The separator and count are added only for more than one LUSE volume; with three volumes
        // the result is the type, the separator text, then "3".
        int numberOfLUSE = wrapper.getLUSEVolumes().length;
        if (numberOfLUSE > 1) {
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_LUSESEPARATOR"));
            buffer.append(String.valueOf(numberOfLUSE));
        }
        return buffer.toString();
    }

    /**
     * 変化されたアトリビュートの文字列を返す。
     */
    public static String convertToChangedAttributeString(OpenLDEVGuardDataControlWrapper setup, byte oldAttribute, byte newAttribute) {
        String attributeString = null;
        // When the attribute changed, the short forms are joined by the change marker (old,
        // marker, new); when it did not, the long form of the new value is shown alone.
        if (oldAttribute != newAttribute) {
            String changedata =
                    setup.getGuidanceString("LDEV Guard/STRING_DAT_CHANGEDATA");
            String oldAttributeString =
                    convertToAttributeShortString(setup, oldAttribute);
            String newAttributeString =
                    convertToAttributeShortString(setup, newAttribute);

            StringBuffer buffer = new StringBuffer();
            buffer.append(oldAttributeString);
            buffer.append(changedata);
            buffer.append(newAttributeString);
            attributeString = buffer.toString();
        } else {
            attributeString = convertToAttributeString(setup, newAttribute);
        }

        return attributeString;
    }

    /**
     * S-VOL適応の文字列を返す。
     */
    public static String convertToSVolAdaptString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        String text = null;
        boolean oldSVolAdapt = wrapper.getOriginalSVolAdapt();
        boolean newSVolAdapt = wrapper.isSVolAdapt();

        // An unchanged setting uses the COMMON/Permit or COMMON/Refuse wording, while a changed
        // one is shown as old and new short enable/disable texts joined by the change marker.
        if (oldSVolAdapt == newSVolAdapt) {
            if (oldSVolAdapt) {
                text = setup.getGuidanceString(
                        "COMMON/Permit");
            } else {
                text = setup.getGuidanceString(
                        "COMMON/Refuse");
            }
        } else {
            StringBuffer buffer = new StringBuffer();
            if (oldSVolAdapt) {
                buffer.append(setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_ENABLE_S"));
            } else {
                buffer.append(setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_DISABLE_S"));
            }
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_CHANGEDATA"));
            if (newSVolAdapt) {
                buffer.append(setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_ENABLE_S"));
            } else {
                buffer.append(setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_DISABLE_S"));
            }
            text = buffer.toString();

        }
        return text;
    }

    /**
     * 予約状態の文字列を返す。
     */
    public static String convertToReservedStateString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        String text = null;
        // Reserved wrappers show the RAIDMANAGER guidance text; all others show the no-data text.
        if (wrapper.isReserved()) {
            text = setup.getGuidanceString("LDEV Guard/STRING_DAT_RAIDMANAGER");
        } else {
            text = setup.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        }
        return text;
    }

    /**
     * ライフタイムの文字列を返す。
     */
    public static String convertToTermString(OpenLDEVGuardDataControlWrapper setup, int oldTerm, int newTerm) {
        String days = setup.getGuidanceString("LDEV Guard/STRING_DAT_DAYS");
        String unlimited = setup.getGuidanceString("LDEV Guard/STRING_DAT_UNLIMITED");

        StringBuffer buffer = new StringBuffer();
        if (oldTerm == newTerm) {
            // A term of -1 is shown with the unlimited text; any other value is printed as a
            // number followed by the days text.
            if (oldTerm != -1) {
                buffer.append(oldTerm);
                buffer.append(days);
            } else {
                buffer.append(unlimited);
            }
        } else {
            if (oldTerm != -1) {
                // In the changed case the old term is printed without the days text, so 30
                // changing to 60 gives "30", the change marker, "60" and the days text.
                buffer.append(oldTerm);
            } else {
                buffer.append(unlimited);
            }
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_CHANGEDATA"));

            if (newTerm != -1) {
                buffer.append(newTerm);
                buffer.append(days);
            } else {
                buffer.append(unlimited);
            }
        }

        return buffer.toString();
    }

    /**
     * ライフタイムの詳細文字列を返す。
     */
    public static String convertToTermTipString(OpenLDEVGuardDataControlWrapper setup, int oldTerm, int newTerm) {
        String years = setup.getGuidanceString("LDEV Guard/STRING_DAT_YEARS");
        String days = setup.getGuidanceString("LDEV Guard/STRING_DAT_DAYS");
        String unlimited = setup.getGuidanceString("LDEV Guard/STRING_DAT_UNLIMITED");
        String blank = setup.getGuidanceString("LDEV Guard/STRING_DAT_BLANK");

        StringBuffer buffer = new StringBuffer();
        if (oldTerm == newTerm) {
            if (oldTerm != -1) {
                // Splits the term into whole 365-day years and leftover days; 400 gives y = 1 and
                // d = 35.
                int y = oldTerm / 365;
                int d = oldTerm - (y * 365);

                // When unchanged, days are shown only if non-zero, so 365 gives just one year and
                // a term of 0 leaves the string empty.
                if (y > 0) {
                    buffer.append(y);
                    buffer.append(years);
                    if (d > 0) {
                        buffer.append(blank);
                        buffer.append(d);
                        buffer.append(days);
                    }
                } else {
                    if (d > 0) {
                        buffer.append(d);
                        buffer.append(days);
                    }
                }
            } else {
                buffer.append(unlimited);
            }
        } else {
            if (oldTerm != -1) {
                int y = oldTerm / 365;
                int d = oldTerm - (y * 365);

                if (y > 0) {
                    buffer.append(y);
                    buffer.append(years);
                    // The old side of a change always ends with a day count, even zero, so 365
                    // changing gives "1", years, blank, "0", days before the marker.
                    buffer.append(blank);
                }
                buffer.append(d);
                buffer.append(days);
            } else {
                buffer.append(unlimited);
            }

            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_CHANGEDATA"));

            // The new side follows the unchanged rules: zero leftover days are left out, and a new
            // term of 0 adds nothing after the marker.
            if (newTerm != -1) {
                int y = newTerm / 365;
                int d = newTerm - (y * 365);

                if (y > 0) {
                    buffer.append(y);
                    buffer.append(years);
                    if (d > 0) {
                        buffer.append(blank);
                        buffer.append(d);
                        buffer.append(days);
                    }
                } else {
                    if (d > 0) {
                        buffer.append(d);
                        buffer.append(days);
                    }
                }
            } else {
                buffer.append(unlimited);
            }
        }
        return buffer.toString();
    }

    /**
     * モードの文字列を返す。
     */
    public static String convertToModeString(OpenLDEVGuardDataControlWrapper setup, LDEVWrapper wrapper) {
        StringBuffer buffer = new StringBuffer();

        if (wrapper.isZeroReadCap()) {
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_ZEROREADCAP_S"));
        }
        // The separator is added only when both modes are set, giving zero-read text, separator,
        // invisible text; with neither set the no-data text is the whole result.
        if (wrapper.isZeroReadCap() && wrapper.isInvisible()) {
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_MODESEPARATOR"));
        }
        if (wrapper.isInvisible()) {
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_INVISIBLE_S"));
        }
        if (!wrapper.isZeroReadCap() && !wrapper.isInvisible()) {
            buffer.append(setup.getGuidanceString(
                    "LDEV Guard/STRING_DAT_NODATA"));
        }
        return buffer.toString();
    }

    /**
     * デバイスサイズ(KB)を文字列に変換する。
     */
    public static String convertToLDEVCapacityString(OpenLDEVGuardDataControlWrapper setup, long kb) {
        // Converts kilobytes with the "K to Gi" mode, then cuts to two decimals downward; for
        // example 1.2389 becomes 1.23 before formatting.
        double gb = VolumeSizeConverter.convertVolumeSize(kb, "K to Gi");
        gb = getArrangedValue(gb, -2);
        String format = setup.getGuidanceString(
                "LDEV Guard/STRING_DAT_LDEVCAPACITYFORMAT");
        // The number pattern comes from a guidance key, so the digits and grouping shown depend on
        // that text.
        DecimalFormat decimal = new DecimalFormat(format);
        return decimal.format(gb);
    }

    /**
     * デバイスサイズ(KB)を文字列に変換する。(エクステント)
     */
    public static String convertToExtentCapacityString(OpenLDEVGuardDataControlWrapper setup, long kb) {
        double mb = VolumeSizeConverter.convertVolumeSize(kb, "K to Mi");
        // The extent size uses ROUND_UP at two decimals, so 1.2311 becomes 1.24 here where the
        // LDEV capacity would cut it to 1.23.
        mb = getArrangedValue(mb, -2, BigDecimal.ROUND_UP);
        String format = setup.getGuidanceString(
                "LDEV Guard/STRING_DAT_EXTENTCAPACITYFORMAT");
        DecimalFormat decimal = new DecimalFormat(format);
        return decimal.format(mb);
    }

    /**
     * LBA範囲の文字列を返す。
     */
    public static String convertToLBARangeString(OpenLDEVGuardDataControlWrapper setup, long startLba, long endLba) {
        String text = null;
        // Equal start and end give a single number; otherwise the two are joined with a hyphen,
        // such as "0-2047".
        if (startLba == endLba) {
            text = String.valueOf(startLba);
        } else {
            text = new StringBuffer().append(String.valueOf(startLba)).append("-").append(String.valueOf(endLba)).toString();
        }

        return text;
    }

    /**
     * VMAサイズをMB単位の文字列で返す。
     */
    public static String convertToLDEVVMASizeString(OpenLDEVGuardDataControlWrapper setup, int mb) {
        String text = null;
        // Only positive sizes are formatted with the VMA pattern; zero or a negative size shows
        // the no-data text.
        if (mb > 0) {
            String format = setup.getGuidanceString("LDEV Guard/STRING_DAT_VMASIZEFORMAT");
            DecimalFormat decimal = new DecimalFormat(format);
            text = decimal.format(mb);
        } else {
            text = setup.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
        }
        return text;
    }

    /**
     * 各種動作の文字列表現を返す。
     */
    public static String convertToOperationString(OpenLDEVGuardDataControlWrapper setup, int state) {
        String text = null;

        // Codes 0 through 8, 10 and 11 each have their own guidance key; 9 and any other value get
        // the unknown-operation text.
        switch (state) {
            case 1:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_VOLUMEOPERATION");
                break;
            case 2:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_VMAOPERATION");
                break;
            case 3:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_LOCKOPERATION");
                break;
            case 4:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_EXTSETOPERATION");
                break;
            case 5:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_EXTRELEASEOPERATION");
                break;
            case 6:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_EXTOPERATION");
                break;
            case 7:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_SHREDCANCELOPERATION");
                break;
            case 8:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_EXTCOPYOPERATION");
                break;
            case 10:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_EXTDEFOPERATION");
                break;
            case 11:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_EXTALLRELOPERATION");
                break;
            case 0:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_NOOPERATION");
                break;
            default:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_UNKNOWNOPERATION");
                break;
        }

        return text;
    }

    /**
     * エクステント状態の文字列を返す。
     */
    public static String convertToExtentStatusString(OpenLDEVGuardDataControlWrapper setup, byte state) {
        String text = null;

        // Codes 0 and 3 both map to the no-data text, 1 and 2 to shredding and shred-failed, and
        // every other byte to the unknown text.
        switch (state) {
            case 0:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_NODATA");
                break;
            case 1:
                text = setup.getGuidanceString("LDEV Guard/STRING_DAT_SHREDDING");
                break;
            case 2:
                text = setup.getGuidanceString("LDEV Guard/STRING_DAT_SHREDFAILED");
                break;
            case 3:
                text = setup.getGuidanceString(
                        "LDEV Guard/STRING_DAT_NODATA");
                break;
            default:
                text = setup.getGuidanceString("LDEV Guard/STRING_DAT_UNKNOWN");
                break;
        }

        return text;
    }

    /**
     * エクステント進捗の文字列を返す。
     */
    public static String convertToExtentProgressString(OpenLDEVGuardDataControlWrapper setup, int progress) {
        String percentsep = setup.getGuidanceString("LDEV Guard/STRING_DAT_PERCENTSEPARATOR");

        StringBuffer buffer = new StringBuffer();
        // The progress value is printed as given, with no check of its range, followed by the
        // guidance separator text.
        buffer.append(String.valueOf(progress));
        buffer.append(percentsep);

        return buffer.toString();
    }

    /**
     * 桁山丸めを行う。
     */
    public static double getArrangedValue(double value, int digit) {
        // Rounds toward zero by default; convertToExtentCapacityString calls the three-argument
        // form to round up instead.
        return getArrangedValue(value, digit, BigDecimal.ROUND_DOWN);
    }

    /**
     * 桁山丸めを行う。
     */
    public static double getArrangedValue(double value, int digit, int roundingMode) {
        int move = digit;
        // A negative digit keeps decimals: -2 moves the point right by two, for example 1.2389 to
        // 123.89. A positive digit counts from the ones place, so 3 moves left by two and 12345
        // becomes 12300 when rounding down; 0 and 1 both round to a whole number.
        if (digit > 0) {
            move = digit - 1;
        }
        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.movePointLeft(move);
        // Drops the fraction with the chosen mode before the point is moved back, so 123.89
        // becomes 123 rounding down or 124 rounding up, then 1.23 or 1.24.
        decimal = decimal.setScale(0, roundingMode);
        decimal = decimal.movePointRight(move);
        return decimal.doubleValue();
    }

}
