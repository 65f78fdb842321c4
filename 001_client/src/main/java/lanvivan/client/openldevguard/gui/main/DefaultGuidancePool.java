/*
 * Builds a sorted table of display texts and colors, keyed by "parent/panel" strings, and answers
 * lookups on it through the GuidancePool methods. The constructor creates the TreeMap first and
 * then fills it from a fixed list in initializeMap. Each entry goes through the four-argument put.
 * That put splits the key at its slashes and stores an RJDataWndInf: one obtained from
 * RJCom.getWinInf when a data control is given, or one built directly when it is null. keySet,
 * getString and getColor only read the map that construction left behind.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * Package-private GuidancePool backed by a map that is filled once in the constructor, with every
 * default color set to black (0, 0, 0).
 */
class DefaultGuidancePool implements GuidancePool {

	/**
	 * Raw TreeMap from the full key String to an RJDataWndInf. Keys iterate in natural String
	 * order, so every "COMMON/..." key comes before every "LDEV Guard/..." key, because 'C' sorts
	 * before 'L'.
	 */
	private final Map objectMap;

	DefaultGuidancePool(RJDataControl dataControl) {
		// The map must exist before initializeMap runs, because every put writes into it; swapping
		// these two steps would throw NullPointerException on the first entry.
		this.objectMap = new TreeMap();

		// dataControl is handed unchanged to each put, where null selects direct construction of
		// the stored objects.
		initializeMap(dataControl);
	}

	/**
	 * Registers each fixed key with its default text in a single pass. Some keys occur twice, for
	 * example "COMMON/LDEV", "COMMON/Attribute", "COMMON/SVOL_Open" and "COMMON/Cancel".
	 * TreeMap.put replaces the value for a repeated key, so the object from the later call is the
	 * one kept, and the map ends with one entry per distinct key.
	 */
	private void initializeMap(RJDataControl dataControl) {
		// Split example: this key yields parent "LDEV Guard" and panel "STRING_DPT_TERMSETTING",
		// while the map key stays the whole string.
		put(dataControl, "LDEV Guard/STRING_DPT_TERMSETTING", "Term Setting", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TTL_OPPPANELTITLE", "Data Retention", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TTL_OPPTABTITLE", "Data Retention", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DPT_LDEVDETAIL", "Volume Detail", new Color(0, 0, 0));
		put(dataControl, "COMMON/ErrorDetail", "Error Detail", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DPT_EXTSETTING", "Ext. Setting", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DPT_EXTMULTISETTING", "Setting Multiple Extents", new Color(0, 0, 0));
		put(dataControl, "COMMON/OK", "OK", new Color(0, 0, 0));
		put(dataControl, "COMMON/Cancel", "Cancel", new Color(0, 0, 0));
		put(dataControl, "COMMON/Yes", "Yes", new Color(0, 0, 0));
		put(dataControl, "COMMON/No", "No", new Color(0, 0, 0));
		put(dataControl, "COMMON/Close", "Close", new Color(0, 0, 0));
		put(dataControl, "COMMON/Apply", "Apply", new Color(0, 0, 0));
		// "COMMON/Cancel2" is a separate key from "COMMON/Cancel", so both exist in the map even
		// though they carry the same text.
		put(dataControl, "COMMON/Cancel2", "Cancel", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_BTN_SPECIFIES", "Term", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_BTN_UNLIMITED", "Unlimited", new Color(0, 0, 0));
		// The text is a single dash, so getString returns "-" for this key rather than null.
		put(dataControl, "LDEV Guard/STRING_DAT_NODATA", "-", new Color(0, 0, 0));
		// The text is one space; getString returns " " for this key, not null and not an empty
		// string.
		put(dataControl, "LDEV Guard/STRING_DAT_BLANK", " ", new Color(0, 0, 0));
		put(dataControl, "COMMON/CU", "CU", new Color(0, 0, 0));
		put(dataControl, "COMMON/LDEV", "LDEV", new Color(0, 0, 0));
		// Leading and trailing spaces in these separator texts are stored exactly as written and
		// come back unchanged from getString.
		put(dataControl, "LDEV Guard/STRING_DAT_CHANGEDATA", " -> ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_LUSESEPARATOR", " *", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_MODESEPARATOR", "/", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTERNAL", " #", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_VVOL", " V", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_RAIDMANAGER", "CCI", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_DAYS", "days", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_YEARS", "years", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_UNLIMITED", "Unlimited", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TTL_AUDITLOCK", "Expiration Lock :", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_ONTOOFF", "Enable -> Disable", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_OFFTOON", "Disable -> Enable", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_STE_PROTECT", "Protect", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_STE_READONLY", "Read Only", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_STE_READWRITE", "Read/Write", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_NOOPERATION", "No operation", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_VOLUMEOPERATION", "Volume", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_VMAOPERATION", "Volume (VMA)", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTCOPYOPERATION", "Extent Copy", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTDEFOPERATION", "Extent Default", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTALLRELOPERATION", "Release All Extents", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_LOCKOPERATION", "Expiration Lock", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTSETOPERATION", "Extent Set", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTRELEASEOPERATION", "Extent Release", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTOPERATION", "Extent", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_SHREDCANCELOPERATION", "Shred cancel", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_UNKNOWNOPERATION", "Unknown Operation", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_SHREDPROCESSLABEL", "Shred Progress : ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_LBARANGELABEL", "Range of LBA : ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_TOTALEXTENTLABEL", "Total Extents : ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_OPERATIONLABEL", "Operation : ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTENTCOUNTLABEL", "Page : ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_LBA", "LBA", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_PERCENTSEPARATOR", "%", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_RANGESEPARATOR", "-", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_LABELSEPARATOR", " : ", new Color(0, 0, 0));
		// Stored verbatim: getString returns this pattern text itself, so any number formatting
		// happens outside this class.
		put(dataControl, "LDEV Guard/STRING_DAT_LDEVCAPACITYFORMAT", "#,##0.00 GB", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTENTCAPACITYFORMAT", "#,##0.00 MB", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_VMASIZEFORMAT", "#,##0.00 MB", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_STARTLBA", "Start LBA", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_BLOCKSIZE", "Block Size", new Color(0, 0, 0));
		put(dataControl, "COMMON/blocks", "blocks", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_BASEVOLUME", "Base Volume", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_TARGETVOLUMES", "Target Volumes", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_CANDIDATEVOLUMES", "Candidate Volumes", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_TARGETSETTINGS", "Target Settings : ", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_VMA", "VMA", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_EXTENT", "Extent", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_SHREDDING", "Shredding", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_SHREDFAILED", "Shredding Failed", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_UNKNOWN", "Unknown", new Color(0, 0, 0));
		put(dataControl, "COMMON/LDKC", "LDKC", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TTL_CUGROUP", "CU Group", new Color(0, 0, 0));
		// These short texts are stored under their own keys, separate from the long forms such as
		// "LDEV Guard/STRING_STE_PROTECT".
		put(dataControl, "LDEV Guard/STRING_STE_PROTECT_S", "P", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_STE_READONLY_S", "R/O", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_STE_READWRITE_S", "R/W", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_DISABLE_S", "Dis", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_ENABLE_S", "Ena", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_INVISIBLE_S", "Inv", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_DAT_ZEROREADCAP_S", "Zer", new Color(0, 0, 0));
		put(dataControl, "COMMON/Attribute", "Attribute", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_READWRITE", "Read/Write", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_READONLY", "Read Only", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_PROTECT", "Protect", new Color(0, 0, 0));
		put(dataControl, "COMMON/SVOL_Open", "S-Vol", new Color(0, 0, 0));
		put(dataControl, "COMMON/Permit", "Enable", new Color(0, 0, 0));
		put(dataControl, "COMMON/Refuse", "Disable", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_RESERVED", "Reserved", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_SET", "Set", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_RELEASE", "Release", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_MODECLEAR", "Mode Clear", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_RETENTIONTERM", "Retention Term...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_VMASETTING", "VMA", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_VMACREATE", "Set", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_VMARELEASE", "Release", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_LDEVDETAIL", "Volume Detail...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENT", "Ext. Setting", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTSET", "Set...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTRELEASE", "Release", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTREADWRITE", "Read/Write", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTREADONLY", "Read Only", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTRETENTIONTERM", "Retention Term...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_REFRESHEXTENT", "Partial Refresh", new Color(0, 0, 0));
		put(dataControl, "COMMON/Delete", "Delete", new Color(0, 0, 0));
		// Repeats an earlier key; this later call replaces the entry stored before it.
		put(dataControl, "COMMON/LDEV", "LDEV", new Color(0, 0, 0));
		put(dataControl, "COMMON/Attribute", "Attribute", new Color(0, 0, 0));
		put(dataControl, "COMMON/Emulation", "Type", new Color(0, 0, 0));
		put(dataControl, "COMMON/Capacity_Caption", "Capacity", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_VMASIZE", "VMA Size", new Color(0, 0, 0));
		put(dataControl, "COMMON/SVOL_Open", "S-Vol", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_RESERVED", "Reserved", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_RETENTIONTERM", "Retention Term", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_PATHS", "Paths", new Color(0, 0, 0));
		put(dataControl, "COMMON/Mode", "Mode", new Color(0, 0, 0));
		put(dataControl, "COMMON/LDKC_CU_LDEV", "LDKC:CU:LDEV", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_PROGRESS", "Progress", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_ERRORLOCATION", "Location", new Color(0, 0, 0));
		put(dataControl, "COMMON/ErrorMsg", "Error Message", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_EXTENTID", "Extent ID", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_TAH_LBA", "LBA", new Color(0, 0, 0));
		put(dataControl, "COMMON/CU_LDEV", "CU:LDEV", new Color(0, 0, 0));
		put(dataControl, "COMMON/Status", "Status", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTCOPY", "Extent Copy...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTDEFAULT", "Extent Default...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_EXTENTALLDELETE", "Release All Extents...", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_SHRED", "Shred", new Color(0, 0, 0));
		put(dataControl, "LDEV Guard/STRING_MNU_SHREDSET", "Set", new Color(0, 0, 0));
		// Repeats "COMMON/Cancel" with the same text, so the kept object is the one built by this
		// call.
		put(dataControl, "COMMON/Cancel", "Cancel", new Color(0, 0, 0));
		put(dataControl, "COMMON/Subsystem", "Subsystem", new Color(0, 0, 0));
	}

	/**
	 * Uses GuidancePool.DEFAULT_COLOR as the color and delegates to the four-argument put, so key
	 * splitting and storage live in one place.
	 */
	private void put(RJDataControl dataControl, String key, String guidance) {
		put(dataControl, key, guidance, GuidancePool.DEFAULT_COLOR);
	}

	/**
	 * Stores the literal text "Don't set" as the guidance together with the given color, again
	 * through the four-argument put.
	 */
	private void put(RJDataControl dataControl, String key, Color color) {
		put(dataControl, key, "Don't set", color);
	}

	/**
	 * Derives parent and panel from the key, obtains an RJDataWndInf, and stores it under the
	 * full, unsplit key, replacing any earlier entry with that key.
	 */
	private void put(RJDataControl dataControl, String key, String guidance, Color color) {
		String parent;
		String panel;
		// Built from (parent, panel, guidance, color) when dataControl is null; otherwise it is
		// whatever RJCom.getWinInf returns for the data control and those same four values.
		RJDataWndInf object;

		/*
		 * キーの親画面と画面を取得する。
		 */
		final String[] parameter = key.split("/");
		// String.split drops trailing empty strings, so the array can have fewer than two
		// elements, and the catches turn a missing part into "". Examples: "COMMON/OK" gives
		// parent "COMMON" and panel "OK". Both "COMMON" and "COMMON/" give only ["COMMON"], so
		// panel becomes "". Parts after a second slash are ignored. A null key throws
		// NullPointerException here.
		try {
			parent = parameter[0];
		} catch (ArrayIndexOutOfBoundsException error) {
			parent = "";
		}
		try {
			panel = parameter[1];
		} catch (ArrayIndexOutOfBoundsException error) {
			panel = "";
		}

		/*
		 * DataGUIのオブジェクトプールからオブジェクトを取得する。
		 */
		if (dataControl == null) {
			// データコントロールが無い場合は直接生成する
			object = new RJDataWndInf(parent, panel, guidance, color);
		} else {
			// 通常の表示処理
			object = RJCom.getWinInf(dataControl, parent, panel, guidance, color);
		}

		/*
		 * TreeMapに格納する
		 */
		objectMap.put(key, object);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * lanvivan.client.openldevguard.gui.main.GuidancePool#keySet()
	 */
	public final Set keySet() {
		// TreeMap's key view is in ascending key order and is backed by objectMap rather than
		// copied, so removing a key through it removes that entry from the pool.
		return objectMap.keySet();
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * lanvivan.client.openldevguard.gui.main.GuidancePool#getString
	 * (java.lang.String)
	 */
	public final String getString(String key) {
		// An unknown key makes get return null, which becomes a null result rather than an
		// exception. A null key makes TreeMap.get throw NullPointerException, because the map uses
		// natural ordering.
		final RJDataWndInf object = (RJDataWndInf) objectMap.get(key);
		String result;

		if (object == null) {
			result = null;

		} else {
			// The text is read from the stored RJDataWndInf, not from the literal passed to put.
			result = object.getGuidance();

		}

		return result;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * lanvivan.client.openldevguard.gui.main.GuidancePool#getColor
	 * (java.lang.String)
	 */
	public final Color getColor(String key) {
		// Same lookup as getString; callers get null for a key that was never registered and must
		// check for it before using the color.
		final RJDataWndInf object = (RJDataWndInf) objectMap.get(key);
		Color result;

		if (object == null) {
			result = null;

		} else {
			result = object.getColor();

		}

		return result;
	}

}
