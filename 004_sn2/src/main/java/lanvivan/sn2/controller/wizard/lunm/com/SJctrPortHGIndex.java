package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;

/**
 * A host group (port and host group number) chosen on a screen and handed to a wizard, for
 * example the host groups the LUNs are mapped to (KEY_SELECT_HG_INDEX).
 */
public class SJctrPortHGIndex extends SJmoHostGroupIndex {

	private static final long serialVersionUID = 1L;

	public SJctrPortHGIndex(short sPort, short sHostGroup) {
		super();
		setHostGroupIndex(sPort, sHostGroup);
	}
}
