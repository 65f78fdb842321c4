/*
 * Loads the guidance entries of the "Identity" window into public static fields that screens read
 * directly. Each field is set by one RJCom.getWinInf call that passes WINDOW, the field's own key
 * in both the third and fourth arguments, and a colour. The first eight entries get GRAY and the
 * other 48 get BLACK. Because the fields are static, each getGuidance call, whether from the
 * constructor or a direct call, overwrites all 56 entries for every reader, and they stay null
 * until the first call.
 */
package lanvivan.client.identity;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * 識別情報画面のガイダンス(文字列と色)
 * "Identity" の項目を読み込み、項目が無い場合はその項目名と既定の色を使う。
 */
public class RJIdentityGetData {

	/** ガイダンスのウィンドウ名 */
	static final String WINDOW = "Identity";

	/**
	 * Colour passed for the 48 entries from SERIALNUM to LDEVTitleLabel.
	 */
	static final Color BLACK = Color.black;
	/**
	 * Colour passed for the eight entries from BASEPANEl to LDEVInfPanel.
	 */
	static final Color GRAY = Color.lightGray;

	/**
	 * BASEPANEl ends in a lower-case l, and its key string in getGuidance uses the same spelling,
	 * so a rename of the field must leave the key as it is.
	 */
	public static RJDataWndInf	BASEPANEl	= null;
	public static RJDataWndInf	DEVICON	= null;
	public static RJDataWndInf	DEVVIEWPANEL	= null;
	public static RJDataWndInf	DEVVIEWBASE	= null;
	public static RJDataWndInf	APPLYBTNBGCLR	= null;
	public static RJDataWndInf	CANCELBTNBGCLR	= null;
	/**
	 * CapacityInfPanel and LDEVInfPanel are the last two of the eight entries read with GRAY.
	 */
	public static RJDataWndInf	CapacityInfPanel	= null;
	public static RJDataWndInf	LDEVInfPanel	= null;
	/**
	 * From SERIALNUM onward, every entry is read with BLACK.
	 */
	public static RJDataWndInf	SERIALNUM	= null;
	public static RJDataWndInf	IPADDRESS	= null;
	public static RJDataWndInf	NICKTEXT	= null;
	public static RJDataWndInf	CONTTEXT	= null;
	public static RJDataWndInf	LOCATEXT	= null;
	public static RJDataWndInf	MAINFW	= null;
	public static RJDataWndInf	SVPFW	= null;
	public static RJDataWndInf	SVRFW	= null;
	public static RJDataWndInf	DEVNAME	= null;
	public static RJDataWndInf	APPLYBTN	= null;
	public static RJDataWndInf	CANCELBTN	= null;
	/**
	 * MFGuid, SVPGuid and ServGuid use mixed case, and their key strings match that case exactly.
	 */
	public static RJDataWndInf	MFGuid	= null;
	public static RJDataWndInf	SVPGuid	= null;
	public static RJDataWndInf	ServGuid	= null;
	public static RJDataWndInf	SERIALNUMLBL	= null;
	public static RJDataWndInf	IPADDRESSLBL	= null;
	public static RJDataWndInf	NICKTEXTLBL	= null;
	public static RJDataWndInf	CONTTEXTLBL	= null;
	public static RJDataWndInf	LOCATEXTLBL	= null;
	public static RJDataWndInf	MAINFWLBL	= null;
	public static RJDataWndInf	DEVVIEWTITLE	= null;
	public static RJDataWndInf	COPYRIGHT	= null;
	public static RJDataWndInf	DevInfGuid	= null;
	public static RJDataWndInf	OPENRadioButton	= null;
	public static RJDataWndInf	MFRadioButton	= null;
	/**
	 * The capacity entries from ASSLDEVCAP to TTLCAP are declared together and loaded in the same
	 * order in getGuidance.
	 */
	public static RJDataWndInf	ASSLDEVCAP	= null;
	public static RJDataWndInf	UNASSLDEVCAP	= null;
	public static RJDataWndInf	RSVCAP	= null;
	public static RJDataWndInf	TTLVOLCAP	= null;
	public static RJDataWndInf	FREESPACE	= null;
	public static RJDataWndInf	TTLCAP	= null;
	/**
	 * The count entries from ASSLDEVOPCNT to TTLVOLCNT follow the capacity entries in both the
	 * declarations and getGuidance.
	 */
	public static RJDataWndInf	ASSLDEVOPCNT	= null;
	public static RJDataWndInf	UNASSLDEVOPCNT	= null;
	public static RJDataWndInf	RSVOPENCNT	= null;
	public static RJDataWndInf	ONDEMANDCNT	= null;
	public static RJDataWndInf	MFCNT	= null;
	public static RJDataWndInf	RSVMFCNT	= null;
	public static RJDataWndInf	VVOLTITLECNT	= null;
	public static RJDataWndInf	TTLVOLCNT	= null;
	public static RJDataWndInf	CAPGB	= null;
	public static RJDataWndInf	CAPMB	= null;
	/**
	 * The entries from NoVolume to LDEVTitleLabel use mixed-case keys, spelled the same as the
	 * field names.
	 */
	public static RJDataWndInf	NoVolume	= null;
	public static RJDataWndInf	TotalDevice	= null;
	public static RJDataWndInf	OwnDeviceOnly	= null;
	public static RJDataWndInf	ExternalDeviceOnly	= null;
	public static RJDataWndInf	DeviceTypeGuide	= null;
	public static RJDataWndInf	CapacityTitleLabel	= null;
	public static RJDataWndInf	LDEVTitleLabel	= null;

	/** ガイダンスを読み込む */
	public RJIdentityGetData(RJDataControl dc) {
		// Creating an instance is only a way to run getGuidance; a second instance reloads the
		// shared static fields again.
		getGuidance(dc);
	}

	/** ガイダンスを読み込む */
	public static void getGuidance(RJDataControl dc) {
		// The assignments follow the declaration order. A new field needs both a declaration and a
		// line here, or it stays null.
		BASEPANEl = RJCom.getWinInf(dc, WINDOW, "BASEPANEl", "BASEPANEl", GRAY);
		DEVICON = RJCom.getWinInf(dc, WINDOW, "DEVICON", "DEVICON", GRAY);
		DEVVIEWPANEL = RJCom.getWinInf(dc, WINDOW, "DEVVIEWPANEL", "DEVVIEWPANEL", GRAY);
		DEVVIEWBASE = RJCom.getWinInf(dc, WINDOW, "DEVVIEWBASE", "DEVVIEWBASE", GRAY);
		APPLYBTNBGCLR = RJCom.getWinInf(dc, WINDOW, "APPLYBTNBGCLR", "APPLYBTNBGCLR", GRAY);
		CANCELBTNBGCLR = RJCom.getWinInf(dc, WINDOW, "CANCELBTNBGCLR", "CANCELBTNBGCLR", GRAY);
		// The two panel entries end the GRAY group; changing their colour means changing GRAY
		// here, not the field.
		CapacityInfPanel = RJCom.getWinInf(dc, WINDOW, "CapacityInfPanel", "CapacityInfPanel", GRAY);
		LDEVInfPanel = RJCom.getWinInf(dc, WINDOW, "LDEVInfPanel", "LDEVInfPanel", GRAY);
		// From here on, BLACK is passed for every entry.
		SERIALNUM = RJCom.getWinInf(dc, WINDOW, "SERIALNUM", "SERIALNUM", BLACK);
		IPADDRESS = RJCom.getWinInf(dc, WINDOW, "IPADDRESS", "IPADDRESS", BLACK);
		NICKTEXT = RJCom.getWinInf(dc, WINDOW, "NICKTEXT", "NICKTEXT", BLACK);
		CONTTEXT = RJCom.getWinInf(dc, WINDOW, "CONTTEXT", "CONTTEXT", BLACK);
		LOCATEXT = RJCom.getWinInf(dc, WINDOW, "LOCATEXT", "LOCATEXT", BLACK);
		MAINFW = RJCom.getWinInf(dc, WINDOW, "MAINFW", "MAINFW", BLACK);
		SVPFW = RJCom.getWinInf(dc, WINDOW, "SVPFW", "SVPFW", BLACK);
		SVRFW = RJCom.getWinInf(dc, WINDOW, "SVRFW", "SVRFW", BLACK);
		DEVNAME = RJCom.getWinInf(dc, WINDOW, "DEVNAME", "DEVNAME", BLACK);
		APPLYBTN = RJCom.getWinInf(dc, WINDOW, "APPLYBTN", "APPLYBTN", BLACK);
		CANCELBTN = RJCom.getWinInf(dc, WINDOW, "CANCELBTN", "CANCELBTN", BLACK);
		MFGuid = RJCom.getWinInf(dc, WINDOW, "MFGuid", "MFGuid", BLACK);
		SVPGuid = RJCom.getWinInf(dc, WINDOW, "SVPGuid", "SVPGuid", BLACK);
		ServGuid = RJCom.getWinInf(dc, WINDOW, "ServGuid", "ServGuid", BLACK);
		SERIALNUMLBL = RJCom.getWinInf(dc, WINDOW, "SERIALNUMLBL", "SERIALNUMLBL", BLACK);
		IPADDRESSLBL = RJCom.getWinInf(dc, WINDOW, "IPADDRESSLBL", "IPADDRESSLBL", BLACK);
		NICKTEXTLBL = RJCom.getWinInf(dc, WINDOW, "NICKTEXTLBL", "NICKTEXTLBL", BLACK);
		CONTTEXTLBL = RJCom.getWinInf(dc, WINDOW, "CONTTEXTLBL", "CONTTEXTLBL", BLACK);
		LOCATEXTLBL = RJCom.getWinInf(dc, WINDOW, "LOCATEXTLBL", "LOCATEXTLBL", BLACK);
		MAINFWLBL = RJCom.getWinInf(dc, WINDOW, "MAINFWLBL", "MAINFWLBL", BLACK);
		DEVVIEWTITLE = RJCom.getWinInf(dc, WINDOW, "DEVVIEWTITLE", "DEVVIEWTITLE", BLACK);
		COPYRIGHT = RJCom.getWinInf(dc, WINDOW, "COPYRIGHT", "COPYRIGHT", BLACK);
		DevInfGuid = RJCom.getWinInf(dc, WINDOW, "DevInfGuid", "DevInfGuid", BLACK);
		OPENRadioButton = RJCom.getWinInf(dc, WINDOW, "OPENRadioButton", "OPENRadioButton", BLACK);
		MFRadioButton = RJCom.getWinInf(dc, WINDOW, "MFRadioButton", "MFRadioButton", BLACK);
		ASSLDEVCAP = RJCom.getWinInf(dc, WINDOW, "ASSLDEVCAP", "ASSLDEVCAP", BLACK);
		UNASSLDEVCAP = RJCom.getWinInf(dc, WINDOW, "UNASSLDEVCAP", "UNASSLDEVCAP", BLACK);
		RSVCAP = RJCom.getWinInf(dc, WINDOW, "RSVCAP", "RSVCAP", BLACK);
		TTLVOLCAP = RJCom.getWinInf(dc, WINDOW, "TTLVOLCAP", "TTLVOLCAP", BLACK);
		FREESPACE = RJCom.getWinInf(dc, WINDOW, "FREESPACE", "FREESPACE", BLACK);
		TTLCAP = RJCom.getWinInf(dc, WINDOW, "TTLCAP", "TTLCAP", BLACK);
		ASSLDEVOPCNT = RJCom.getWinInf(dc, WINDOW, "ASSLDEVOPCNT", "ASSLDEVOPCNT", BLACK);
		UNASSLDEVOPCNT = RJCom.getWinInf(dc, WINDOW, "UNASSLDEVOPCNT", "UNASSLDEVOPCNT", BLACK);
		RSVOPENCNT = RJCom.getWinInf(dc, WINDOW, "RSVOPENCNT", "RSVOPENCNT", BLACK);
		ONDEMANDCNT = RJCom.getWinInf(dc, WINDOW, "ONDEMANDCNT", "ONDEMANDCNT", BLACK);
		MFCNT = RJCom.getWinInf(dc, WINDOW, "MFCNT", "MFCNT", BLACK);
		RSVMFCNT = RJCom.getWinInf(dc, WINDOW, "RSVMFCNT", "RSVMFCNT", BLACK);
		VVOLTITLECNT = RJCom.getWinInf(dc, WINDOW, "VVOLTITLECNT", "VVOLTITLECNT", BLACK);
		TTLVOLCNT = RJCom.getWinInf(dc, WINDOW, "TTLVOLCNT", "TTLVOLCNT", BLACK);
		// CAPGB and CAPMB are ordinary entries read like the others; no conversion takes place
		// here.
		CAPGB = RJCom.getWinInf(dc, WINDOW, "CAPGB", "CAPGB", BLACK);
		CAPMB = RJCom.getWinInf(dc, WINDOW, "CAPMB", "CAPMB", BLACK);
		NoVolume = RJCom.getWinInf(dc, WINDOW, "NoVolume", "NoVolume", BLACK);
		TotalDevice = RJCom.getWinInf(dc, WINDOW, "TotalDevice", "TotalDevice", BLACK);
		OwnDeviceOnly = RJCom.getWinInf(dc, WINDOW, "OwnDeviceOnly", "OwnDeviceOnly", BLACK);
		ExternalDeviceOnly = RJCom.getWinInf(dc, WINDOW, "ExternalDeviceOnly", "ExternalDeviceOnly", BLACK);
		DeviceTypeGuide = RJCom.getWinInf(dc, WINDOW, "DeviceTypeGuide", "DeviceTypeGuide", BLACK);
		CapacityTitleLabel = RJCom.getWinInf(dc, WINDOW, "CapacityTitleLabel", "CapacityTitleLabel", BLACK);
		// The last entry loaded; after this line all 56 fields have been replaced by the results
		// of this call.
		LDEVTitleLabel = RJCom.getWinInf(dc, WINDOW, "LDEVTitleLabel", "LDEVTitleLabel", BLACK);
	}
}
