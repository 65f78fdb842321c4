package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One partition request: the storage partitions and cache partitions to delete (PRMIDClass) and
 * the storage partitions to add or change (SetPRMClass).
 */
public class SetPRMSendClass implements Serializable {
	public ArrayList oDeleteSLPRIdList;
	public ArrayList oDeleteCLPRNo;
	public ArrayList oAddDeleteSLPRElement;

	public SetPRMSendClass(ArrayList oDeleteSLPRIdList, ArrayList oDeleteCLPRNo, ArrayList oAddDeleteSLPRElement) {
		this.oDeleteSLPRIdList = oDeleteSLPRIdList;
		this.oDeleteCLPRNo = oDeleteCLPRNo;
		this.oAddDeleteSLPRElement = oAddDeleteSLPRElement;
	}
}
