package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Switches the system options listed on or off.
 */
public class SetSystemOption implements Serializable {
	public DKCSystemOptionData objSystemOptionData[];

	public void setObjSystemOptionData(DKCSystemOptionData[] objSystemOptionData) {
		this.objSystemOptionData = objSystemOptionData;
	}
}
