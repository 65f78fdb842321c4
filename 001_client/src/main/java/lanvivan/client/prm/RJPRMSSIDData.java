/*
 * Wraps one SSID with a changed flag that only the two-argument constructor can set.
 */
package lanvivan.client.prm;

import java.io.Serializable;

/**
 *  PRMクラス内で利用するSSIDデータのクラスです。
 */
class RJPRMSSIDData implements Serializable {

	boolean bChange = false;
	Integer ssid;
	
	RJPRMSSIDData (Integer nSSID) {
		this.ssid = nSSID;
	}
	
	RJPRMSSIDData (Integer nSSID, boolean bChange) {
		this(nSSID);
		this.bChange= bChange;
	}
	
	Integer getSSID() {
		return ssid;
	}
	
	boolean isModified() {
		return this.bChange;
	}
}
