package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.vpm.vitualvolumes.SJctrVPMVirtualVolumesTableModel;

/**
 * Window of one cache logical partition (CLPR) of the Virtual Partition Manager: the CLPR chosen
 * (the first parameter of the display) and the table of its virtual volumes.
 */
public class SJctrClprSelectDC extends SJctrDataController {

	/** Display ID */
	public static final int DISP_ID = 0x00003101;

	public static final String KEY_TABLE = "COM_TABLE";

	/** CLPR chosen; CLPR 0 until a parameter chooses another */
	private int selectClpr = 0;

	public SJctrClprSelectDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrVPMVirtualVolumesTableModel());
	}

	/**
	 * @param params [0] = CLPR number
	 */
	@Override
	public void setParameter(Object... params) {
		if (params != null && params.length > 0 && params[0] instanceof Number) {
			selectClpr = ((Number) params[0]).intValue();
		}
		super.setParameter(params);
	}

	public int getSelectClpr() {
		return selectClpr;
	}
}
