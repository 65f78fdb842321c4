package lanvivan.client.ldsec;

import lanvivan.client.com.RJComCellDat;

/**
 * Item of the group and CU combo boxes of the LDEV security dialogs: the shown name with its status
 * and attribute.
 */
public class RJLdSecCmbDat extends RJComCellDat {

	public RJLdSecCmbDat(Object data, int status, int attr) {
		super(data, status, attr);
	}
}
