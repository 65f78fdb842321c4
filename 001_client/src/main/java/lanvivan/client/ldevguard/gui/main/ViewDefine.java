/*
 * Turns storage-device values such as CU and LDEV numbers, attribute bytes, capacities, operation
 * codes and VTOC areas into display text and icons for the GUI. The class is static-only, and its
 * static initializer must run before any of its methods. That initializer copies the package's
 * viewdefine bundle into OpenLDEVGuardProperties, which the isSupport flags read later, and loads
 * the four attribute icons. Most labels come from the data-control wrapper's guidance strings. The
 * attribute methods share one mapping: 0x81 is protect, 0x82 is read-only and 0x80 is read/write.
 */
package lanvivan.client.ldevguard.gui.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;

import lanvivan.client.ldevguard.dctl.RJDGDVtocArea;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.icon.IconManager;
import lanvivan.client.openldevguard.utility.StringUtilities;

/**
 * 表示定義クラスです．
 */
public final class ViewDefine {
    /*
     * 保護属性を表すアイコンです．
     */
    private static final Icon PROTECT_ATTRIBUTE;

    /*
     * 読み取り専用属性を表すアイコンです．
     */
    private static final Icon READONLY_ATTRIBUTE;

    /*
     * 読み書き可能属性を表すアイコンです．
     */
    private static final Icon READWRITE_ATTRIBUTE;

    /*
     * 変更不可の時を表すアイコンです．
     */
    private static final Icon DISABLED_ATTRIBUTE;

    static {
    	// Bundle定義から各種値を読み取る．
    	String name = ViewDefine.class.getPackage().getName();
    	// The bundle base name is built from this class's package, so the viewdefine resource must
    	// sit in the same package path; if it is missing, getBundle throws and class
    	// initialization fails.
    	ResourceBundle bundle = ResourceBundle.getBundle(name + ".viewdefine");
    	// Each bundle key becomes a default only. A property already set before this class first
    	// loads keeps its value, so earlier settings override the bundle.
    	Enumeration keys= bundle.getKeys();
    	while(keys.hasMoreElements()){
    		String key = (String)keys.nextElement();
    		// 既に設定されていたら上書きしない．
    		if (OpenLDEVGuardProperties.getProperty(key) == null) {
    			OpenLDEVGuardProperties.setProperty(key, bundle.getString(key));
    		}
    	}

		// The icons are fetched once here and shared by every later convertToAttributeIcon call.
		IconManager manager = IconManager.getInstance();
		PROTECT_ATTRIBUTE = manager.getIcon("protect.gif");
		READONLY_ATTRIBUTE = manager.getIcon("readonly.gif");
		READWRITE_ATTRIBUTE = manager.getIcon("readwrite.gif");
		DISABLED_ATTRIBUTE = manager.getIcon("disabled.gif");
	}

    /**
     * デフォルトコンストラクタです．
     */
    private ViewDefine() {
    }

    /**
     * ソート種別ヘッダーをサポートするかどうかを返します．
     * @return ソート種別ヘッダーをサポートする場合には true，そして
     *         サポートしない場合には false
     */
    public static boolean isSupportSortKindHeader() {
    	String value = OpenLDEVGuardProperties.getProperty("support_kindsort_header");
    	// new Boolean(String) is true only for "true" in any letter case. A missing property
    	// (null) or any other text gives false, so an absent key turns the feature off.
    	return new Boolean(value).booleanValue();
    }

    /**
     * ビュー設定の読み込みをサポートするかどうかを返します．
     * @return ビュー設定の読み込みをサポートする場合には true，
     *         そしてサポートしない場合には false
     */
    public static boolean isSupportLoadViewProperties() {
    	String value = OpenLDEVGuardProperties.getProperty("support_load_viewproperties");
    	return new Boolean(value).booleanValue();
    }

    /**
     * ビューが非選択時でも行選択を維持してペイントするかどうかを返します．
     * @return 非選択時でも行選択を維持してペイントする場合には true，そして
     *         維持しない場合には false
     */
    public static boolean isSupportUnforcusedLinePaint() {
    	String value = OpenLDEVGuardProperties.getProperty("support_unfocusedcolor_paint");
    	return new Boolean(value).booleanValue();
    }


    /**
     * テーブルのソートを3パターンで切り替えるのをサポートするかどうかを
     * 返します．
     * @return テーブルのソートを3パターンで切り替えるのをサポートする場合には true，
     *         しない場合には false
     */
    public static boolean isSupportThreeWaySort() {
    	String value = OpenLDEVGuardProperties.getProperty("support_threeway_sort");
    	return new Boolean(value).booleanValue();
    }

    /**
     * CU番号を文字表記に変換します．
     * @param cuNumber CU番号
     * @return 文字表記した CU番号
     */
    public static String convertToCUNumberString(int cuNumber) {
        // CU and LDEV numbers are both formatted by the same StringUtilities.toHexString call,
        // with 2 and true as arguments.
        return StringUtilities.toHexString(cuNumber, 2, true);
    }

    /**
     * CUの文字表記を表記します．
     * @param dctlWrapper データコントロールクラス
     * @param cuWrapper CU情報
     * @return 文字表記した CU情報
     */
    public static String convertToCUTreeNodeString(LDEVGuardDataControlWrapper dctlWrapper, CUWrapper cuWrapper) {
    	// Builds the guidance label, one space, then the formatted CU number.
    	StringBuffer buffer = new StringBuffer();
    	String cuMessage = dctlWrapper.getGuidanceString("COMMON/CU");
    	String cuNumber = convertToCUNumberString(cuWrapper.getCUNumber());
    	buffer.append(cuMessage);
    	buffer.append(" ");
    	buffer.append(cuNumber);
    	return buffer.toString();
    }

    /**
     * LDEV番号を文字表記に変換します．
     * @param ldevNumber LDEV番号
     * @return 文字表記した LDEV番号
     */
    public static String convertToLDEVNumberString(int ldevNumber) {
        return StringUtilities.toHexString(ldevNumber, 2, true);
    }

    /**
     * LDEVの文字表記をします．
     * @param dctlWrapper データコントロールクラス
     * @param ldevWrapper LDEV情報
     * @return 文字表記した LDEV情報
     */
    public static String convertToLDEVString(LDEVGuardDataControlWrapper dctlWrapper, LDEVWrapper ldevWrapper) {
    	int sepnum = 1;
    	String sep = ":";

    	// This uses the wrapper's toString text rather than its number fields, and keeps only what
    	// follows the last ":".
    	String str = ldevWrapper.toString();
    	int revindex = str.length();

    	// With sepnum set to 1, the loop runs once and finds the last colon. For "X:12:3F",
    	// revindex becomes 4, and substring(5) returns "3F".
    	for (int i = 0; i < sepnum; i++) {
    		revindex = str.lastIndexOf(sep, revindex-1);
    	}
        // If there is no colon, lastIndexOf returns -1 and substring(0) returns the whole text. An
        // empty string also works, because lastIndexOf from -1 gives -1.
        return str.substring(revindex+1);
    }

    /**
     * LDEVのツリーノード用の文字表記をします．
     * @param dctlWrapper データコントロールクラス
     * @param ldevWrapper LDEV情報
     * @return 文字表記した LDEV情報
     */
    public static String convertToLDEVTreeNodeString(LDEVGuardDataControlWrapper dctlWrapper, LDEVWrapper ldevWrapper) {
    	String ldevMessage = dctlWrapper.getGuidanceString("COMMON/LDEV");
    	int    cuNumber    = ldevWrapper.getCUNumber();
    	int    ldevNumber  = ldevWrapper.getLDEVNumber();
    	byte   attr        = ldevWrapper.getAttribute();

    	String cuNumberStr   = convertToCUNumberString( cuNumber );
    	String ldevNumberStr = convertToLDEVNumberString( ldevNumber );
    	String ldevAttrStr = convertToAttributeShortString( dctlWrapper, attr );

    	// The external suffix starts empty, so internal LDEVs get no extra text.
    	String emuName = "";
		if (ldevWrapper.isExternal()) {
			emuName = dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_EXTERNAL");
		}

    	  StringBuffer buffer = new StringBuffer();
    	  buffer.append( ldevMessage );
    	  // The result has the form label, space, CU:LDEV, space, then the short attribute in
    	  // parentheses. An unknown attribute byte leaves empty parentheses "()". The external
    	  // suffix is appended directly with no separator.
    	  buffer.append( " " + cuNumberStr + ":" + ldevNumberStr + " " );
    	  buffer.append( "(" + ldevAttrStr + ")" );
          buffer.append( emuName );
          return buffer.toString();
    }

    /**
     * CU/LDEVの文字表記をします．
     * @param dctlWrapper データコントロールクラス
     * @param ldevWrapper LDEV情報
     * @return 文字表記した CU/LDEV情報
     */
    public static String convertToCULDEVString(LDEVGuardDataControlWrapper dctlWrapper, LDEVWrapper ldevWrapper) {
    	int    cuNumber = ldevWrapper.getCUNumber();
    	int    ldevNum  = ldevWrapper.getLDEVNumber();
    	String cuNum    = convertToCUNumberString( cuNumber );
    	String ldevNum2 = convertToLDEVNumberString( ldevNum );
    	String coron    = ":";
    	  StringBuffer buffer = new StringBuffer();
    	  buffer.append( cuNum );
    	  buffer.append( coron );
    	  buffer.append( ldevNum2 );
    	  // Same CU:LDEV pair as the tree node text, but without the label or attribute. Only the
    	  // external suffix is added.
    	  if (ldevWrapper.isExternal()) {
    	    buffer.append(dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_EXTERNAL"));
    	  }
    	  return buffer.toString();
    }

    /**
     * 属性の文字表記を取得します．
     * @param dctlWrapper データコントロールクラス
     * @param attr 属性
     * @return 文字表記に変換した属性
     */
    public static String convertToAttributeString(LDEVGuardDataControlWrapper dctlWrapper, byte attr) {

        String msg = null;
        // The (byte) casts are needed because byte is signed. Without them, 0x81 would be the int
        // 129, while the byte value is -127, and no comparison would ever match.
        if (attr == (byte)0x81) {
            msg = "LDEV Guard/STRING_STE_PROTECT";
        }
        else if (attr == (byte)0x82) {
            msg = "LDEV Guard/STRING_STE_READONLY";
        }
        else if (attr == (byte)0x80) {
            msg = "LDEV Guard/STRING_STE_READWRITE";
        }
        // Attribute bytes other than the three known codes fall through with msg still null. They
        // return an empty string without looking up any guidance text.
        String attrStr = "";
        if (msg != null) {
        	attrStr = dctlWrapper.getGuidanceString(msg);
        }
        return attrStr;
    }

    /**
     * 属性の短い文字表記を取得します．
     * @param dctlWrapper データコントロールクラス
     * @param attr 属性
     * @return 文字表記に変換した属性
     */
    public static String convertToAttributeShortString(LDEVGuardDataControlWrapper dctlWrapper, byte attr) {

        // Same three-way mapping as convertToAttributeString, but it uses the keys ending in _S
        // for the short forms shown in tree nodes and change text.
        String msg = null;
        if (attr == (byte)0x81) {
            msg = "LDEV Guard/STRING_STE_PROTECT_S";
        }
        else if (attr == (byte)0x82) {
            msg = "LDEV Guard/STRING_STE_READONLY_S";
        }
        else if (attr == (byte)0x80) {
            msg = "LDEV Guard/STRING_STE_READWRITE_S";
        }
        String attrStr = "";
        if (msg != null) {
        	attrStr = dctlWrapper.getGuidanceString(msg);
        }
        return attrStr;
    }

    /**
     * 属性をアイコンに変換して取得します．
     * @param attr 属性
     * @return アイコンに変換した属性
     */
    public static Icon convertToAttributeIcon(byte attr) {

    	Icon icon = null;
        // Unlike the string converters, this one never returns an empty result. Every unrecognised
        // byte gets the disabled icon.
        if (attr == (byte)0x81) {
        	icon = PROTECT_ATTRIBUTE;
        }
        else if (attr == (byte)0x82) {
        	icon = READONLY_ATTRIBUTE;
        }
        else if (attr == (byte)0x80) {
        	icon = READWRITE_ATTRIBUTE;
        }
        else {
        	icon = DISABLED_ATTRIBUTE;
        }

        return icon;
    }

    /**
     * エミュレーションタイプを文字表記に変換して取得します．
     * @param dctlWrapper データコントロールクラス
     * @param ldev LDEV情報
     * @return 文字表記に変換したエミュレーションタイプ
     */
    public static String convertToEmulationTypeString(LDEVGuardDataControlWrapper dctlWrapper, LDEVWrapper ldev) {

        String type = ldev.getEmulationType();
        StringBuffer buffer = new StringBuffer();
        // StringBuffer.append(String) writes "null" for a null reference, so a missing emulation
        // type shows as the text null.
        buffer.append(type);
        return buffer.toString();
    }

    /**
     * 変更された属性の文字表記を取得します．
     * @param dctlWrapper データコントロールクラス
     * @param oldAttr 古い属性
     * @param newAttr 新しい属性
     * @return 文字表記に変換した属性
     */
    public static String convertToChangedAttributeString(LDEVGuardDataControlWrapper dctlWrapper, byte oldAttr, byte newAttr) {
        // When the attribute changed, the result is the old short form, the change marker and the
        // new short form, for example PROTECT_S text + marker + READONLY_S text. When it is
        // unchanged, only the new attribute is shown, in its long form.
        if (oldAttr != newAttr) {
        	String changed = dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_CHANGEDATA");
        	String oldStr  = convertToAttributeShortString(dctlWrapper, oldAttr);
            String newStr  = convertToAttributeShortString(dctlWrapper, newAttr);
            StringBuffer buffer = new StringBuffer();
            buffer.append(oldStr);
            buffer.append(changed);
            buffer.append(newStr);
            return buffer.toString();
        }
        return convertToAttributeString(dctlWrapper, newAttr);
    }

    /**
     * LDEVの容量を文字表記に変換して取得します．
     * @param dctlWrapper データコントロールクラス
     * @param capacity LDEVの容量
     * @return 文字表記に変換した容量
     */
    public static String convertToLDEVCapacityString(LDEVGuardDataControlWrapper dctlWrapper, long capacity) {
    	// The pattern adds grouping separators and a literal " Cyl" suffix. For example, 1234567
    	// gives "1,234,567 Cyl" and 0 gives "0 Cyl"; the separator follows the default locale.
    	DecimalFormat decimal = new DecimalFormat("#,##0 Cyl");
    	return decimal.format(capacity);
    }

    /**
     * 操作対象の文字表記を取得します．
     * @param dctlWrapper データコントロールクラス
     * @param operation 操作種別
     * @return 文字表記したの操作種別
     */
    public static String convertToOperationString(LDEVGuardDataControlWrapper dctlWrapper, int operation) {
    	String operationText;
		// Only 0 (no operation) and 1 (volume operation) have their own text. Any other code,
		// including negatives, maps to the unknown-operation text.
		switch (operation) {
		// 操作なし
		case 0:
			operationText = dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NOOPERATION");
			break;

		// ボリューム操作
		case 1:
			operationText = dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_VOLUMEOPERATION");
			break;

		default:
			operationText = dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_UNKNOWNOPERATION");
			break;
		}
		return operationText;
    }

    /**
     * VTOC領域の文字表記を取得します．
     * @param dctlWrapper データコントロールクラス
     * @param ldev LDEV情報
     * @return 文字表記したのVTOC領域一覧
     */
    public static String convertToVTOCAreaString(LDEVGuardDataControlWrapper dctlWrapper, LDEVWrapper ldev) {
    	RJDGDVtocArea area = ldev.getVTOCArea();

    	int startCc = area.getStartCC();
    	int startHh = area.getStartHH();
    	int endCc = area.getEndCC();
    	int endHh = area.getEndHH();
    	int trackSize = area.getTrackSize();

    	String translated;
    	// An end position of 0:0 is treated as no VTOC data, whatever the start values are.
    	if (endCc == 0 && endHh == 0) {
    		translated = dctlWrapper.getGuidanceString("LDEV Guard/STRING_DAT_NODATA");
    	}
    	else {
    		StringBuffer buffer = new StringBuffer();
    		// Produces "startCC:startHH - endCC:endHH (sizeTrk)". For example, start 0:1, end 0:14
    		// and track size 14 give "0:1 - 0:14 (14Trk)".
    		buffer.append(startCc).append(":").append(startHh);
    		buffer.append(" - ");
    		buffer.append(endCc).append(":").append(endHh);
    		buffer.append(" (").append(trackSize).append("Trk)");
    		translated = buffer.toString();
    	}

    	return translated;
    }

    /**
     * 引数の double 形の値を decimal 以下の桁数で丸めて返します．
     * 値の丸め方は BigDecimal.ROUND_DOWN を適用します．
     * @param value 丸める double 形の値
     * @param decimal 小数の丸め桁数
     */
    public static double getArrangedValue(double value, int decimal) {
        // ROUND_DOWN truncates toward zero, so negative values move up toward zero as well.
        return getArrangedValue(value, decimal, BigDecimal.ROUND_DOWN);
    }

    /**
     * 引数の double 形の値を decimal 以下の桁数で丸めて返します．
     * @param value 丸める double 形の値
     * @param decimal 小数の丸め桁数
     * @param roundingMode 丸めモード
     */
    public static double getArrangedValue(double value, int decimal, int roundingMode) {
        // new BigDecimal(double) keeps the exact binary value of the double. A decimal such as
        // 1.2345 may therefore be held as a value slightly above or below it before rounding.
        BigDecimal target = new BigDecimal(value);

        int offsetDecimal;
        // A positive decimal is reduced by one before use, while zero and negative values are used
        // unchanged. Both 0 and 1 give an offset of 0, which cuts the value to a whole number.
        if (decimal > 0) { offsetDecimal = decimal - 1; }
        else             { offsetDecimal = decimal;     }

        int scale = 0;
        // The value is shifted left by the offset, cut to scale 0 with the rounding mode, then
        // shifted back. For example, value 1.2345 with decimal -2 gives offset -2; it shifts to
        // 123.45, rounds down to 123, and shifts back to 1.23.
        BigDecimal modified = target.movePointLeft( offsetDecimal );
        modified = modified.setScale( scale, roundingMode );
        modified = modified.movePointRight( offsetDecimal );
        return modified.doubleValue();
    }
}
