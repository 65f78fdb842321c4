/*
 * Builds a fixed table of GUI texts and colors keyed by "prefix/name" strings, filled once in the
 * constructor. Each entry comes from the given data control via RJCom.getWinInf, or is built
 * directly from the default text and color when no data control is given. Callers then read a
 * key's text or color, or walk the keys, which come back in sorted String order.
 */
package lanvivan.client.ldevguard.gui.main;

import java.awt.Color;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * An implementation on the {@link GuidancePool}.
 *
 */
class DefaultGuidancePool implements GuidancePool
{
	/** The {@link Map} to store the data wrapper of guidance data. */
	private final Map mmapObjectMap;

	/**
	 * Creates a new instance.
	 */
	DefaultGuidancePool(RJDataControl dctlDataControl)
	{
		// The TreeMap must exist before initializeMap writes into it, and it keeps keys in natural
		// String order, so "COMMON/Apply" is listed before "LDEV Guard/STRING_DAT_BLANK".
		this.mmapObjectMap = new TreeMap();
		this.initializeMap(dctlDataControl);
	}

	/**
	 * Initialize the guidance {@link Map}.
	 */
	private void initializeMap(RJDataControl dctlDataControl)
	{
		//main panel
		this.put(dctlDataControl, "LDEV Guard/STRING_TTL_PPPANELTITLE", "Volume Retention", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_TTL_PPTABTITLE", "Volume Retention", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/ErrorDetail", "Error Detail", new Color(0x000000));

		this.put(dctlDataControl, "LDEV Guard/STRING_DPT_INPUTVTOC", "VTOC Area", new Color(0x000000));

		//common
		this.put(dctlDataControl, "COMMON/OK", "OK", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Cancel", "Cancel", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Yes", "Yes", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/No", "No", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Close", "Close", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Apply", "Apply", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Cancel2", "Cancel", new Color(0x000000));

		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_NODATA", "-", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_BLANK", " ", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/CU", "CU", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/LDEV", "LDEV", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_CHANGEDATA", " -> ", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_EXTERNAL", " #", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_STE_PROTECT", "Protect", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_STE_READONLY", "Read Only", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_STE_READWRITE", "Read/Write", new Color(0x000000));

		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_NOOPERATION", "No operation", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_VOLUMEOPERATION", "Volume", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_OPERATIONLABEL", "Operation : ", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_DAT_LABELSEPARATOR", " : ", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_TTL_VTOCBEGIN", "Start (CC:HH)", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_TTL_VTOCEND", "End (CC:HH)", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/LDKC", "LDKC", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_TTL_CUGROUP", "CU Group", new Color(0x000000));

		// These are short forms of the three attribute names, kept under their own keys next to
		// the long forms above.
		this.put(dctlDataControl, "LDEV Guard/STRING_STE_PROTECT_S", "P", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_STE_READONLY_S", "R/O", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_STE_READWRITE_S", "R/W", new Color(0x000000));

		//table header
		this.put(dctlDataControl, "COMMON/Attribute", "Attribute", new Color(0x000000));

		this.put(dctlDataControl, "LDEV Guard/STRING_MNU_READWRITE", "Read/Write", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_MNU_READONLY", "Read Only", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_MNU_PROTECT", "Protect", new Color(0x000000));
		this.put(dctlDataControl, "LDEV Guard/STRING_MNU_OPENEDITVTOC", "VTOC...", new Color(0x000000));

		// "COMMON/LDEV" and "COMMON/Attribute" were already put above. TreeMap.put replaces the
		// earlier entry, so this later call decides the stored value and each key still appears
		// once in keySet.
		this.put(dctlDataControl, "COMMON/LDEV", "LDEV", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Attribute", "Attribute", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Emulation", "Type", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/Capacity_Caption", "Capacity", new Color(0x000000));

		this.put(dctlDataControl, "LDEV Guard/STRING_TAH_VTOCAREA", "VTOC (CC:HH)", new Color(0x000000));

		this.put(dctlDataControl, "LDEV Guard/STRING_TAH_ERRORLOCATION", "Location", new Color(0x000000));
		this.put(dctlDataControl, "COMMON/ErrorMsg", "Error Message", new Color(0x000000));

		this.put(dctlDataControl, "COMMON/Subsystem", "Subsystem", new Color(0x000000));
	}

	/**
	 * Stores a {@link RJDataWndInf} instance into this instance.
	 */
	private void put(RJDataControl dctlDataControl, String sKey, String sGuidance)
	{
		// With only a text given, the entry gets GuidancePool.DEFAULT_COLOR.
		this.put(dctlDataControl, sKey, sGuidance, GuidancePool.DEFAULT_COLOR);
	}

	private void put(RJDataControl dctlDataControl, String sKey, Color clrColor)
	{
		// With only a color given, a fixed text is used as the default.
		this.put(dctlDataControl, sKey, "Don't set", clrColor);
	}

	private void put(RJDataControl dctlDataControl, String sKey, String sGuidance, Color clrColor)
	{
		// For example, "LDEV Guard/STRING_TTL_CUGROUP" splits into prefix "LDEV Guard" and name
		// "STRING_TTL_CUGROUP". Any parts after a second slash are ignored.
		String[] sovKey = sKey.split("/");

		String sPrefix = "";
		// A key without a slash gives one element, so the name stays empty. A lone "/" splits to
		// an empty array, so both parts stay empty.
		try {
			sPrefix = sovKey[0];
		}catch(ArrayIndexOutOfBoundsException e){}
		
		String sPostfix = "";
		try {
			sPostfix = sovKey[1];
		}catch(ArrayIndexOutOfBoundsException e){}
		
		RJDataWndInf dwwWrap;
		// Without a data control, the entry holds exactly the default text and color. With one,
		// RJCom.getWinInf produces the entry from the split key and those defaults.
		if(dctlDataControl == null)
			dwwWrap = new RJDataWndInf(sPrefix, sPostfix, sGuidance, clrColor);
		else
			dwwWrap = RJCom.getWinInf(dctlDataControl, sPrefix, sPostfix, sGuidance, clrColor);
		
		// The entry is stored under the full, unsplit key, which is the form getString and
		// getColor look up.
		this.mmapObjectMap.put(sKey, dwwWrap);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final Set keySet()
	{
		// TreeMap.keySet is a view backed by the map, in sorted order.
		return this.mmapObjectMap.keySet();
	}

	/**
	 * {@inheritDoc}
	 */
	public final String getString(String sKey)
	{
		RJDataWndInf wwrWrapper = (RJDataWndInf) this.mmapObjectMap.get(sKey);

		// An unknown key gives null, not an exception.
		return (wwrWrapper == null) ? null : wwrWrapper.getGuidance();
	}

	/**
	 * {@inheritDoc}
	 */
	public final Color getColor(String sKey)
	{
		RJDataWndInf wwrWrapper = (RJDataWndInf) this.mmapObjectMap.get(sKey);

		// As with getString, an unknown key gives null.
		return (wwrWrapper == null) ? null : wwrWrapper.getColor();
	}
}
