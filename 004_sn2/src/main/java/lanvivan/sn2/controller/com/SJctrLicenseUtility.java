package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * State of the licence of one program product.
 */
public class SJctrLicenseUtility {
	public static final int STATUS_INSTALL = 1;
	public static final int STATUS_CAPA_INSUFFICIENT = 3;

	private SJctrLicenseUtility() {
	}

	/** Installed: status 1, or 3 (installed, capacity insufficient). */
	public static boolean isInstall(SJmoPPKget1PPInfo ppInfo) {
		if (ppInfo == null) {
			return false;
		}
		int status = ppInfo.getIStatus();
		return status == STATUS_INSTALL || status == STATUS_CAPA_INSUFFICIENT;
	}

	/** Installed with an expiry: temporary, emergency or term key. */
	public static boolean isLimit(SJmoPPKget1PPInfo ppInfo) {
		if (!isInstall(ppInfo)) {
			return false;
		}
		int kind = ppInfo.getIKeyKind();
		return kind == SJctrLicenseContainer.KEY_TEMPORARY || kind == SJctrLicenseContainer.KEY_EMERGENCY
				|| kind == SJctrLicenseContainer.KEY_TERM;
	}

	/** Installed with a permitted capacity: permanent, term or meter key. */
	public static boolean isCapacity(SJmoPPKget1PPInfo ppInfo) {
		if (!isInstall(ppInfo)) {
			return false;
		}
		int kind = ppInfo.getIKeyKind();
		return kind == SJctrLicenseContainer.KEY_PERMANENT || kind == SJctrLicenseContainer.KEY_TERM
				|| kind == SJctrLicenseContainer.KEY_METER;
	}
}
