package lanvivan.sn2.controller.wizard.replication.local.ctgproperties;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Summary of the consistency group properties dialog: the CTG ID, its status and its number of
 * pairs.
 */
public class SJctrCTGPropertiesSummaryModel extends SJctrSimpleDataModel {

	/** KEY：コンシステンシーグループID */
	private static final String KEY_CTG_ID = "COM_CTG_ID";
	/** KEY：ステータス */
	private static final String KEY_STATUS = "COM_STATUS";
	/** KEY：ペア数 */
	private static final String KEY_NUM_OF_PAIRS = "COM_NUM_OF_PAIRS";

	public void setCTGID(int ctgId, SJctrDataController dc) {
		getManageData().setData(KEY_CTG_ID, dc.getOwner().getComUtility().getReplicationUtility().getCtgIdString(ctgId));
	}

	public void setStatus(String status) {
		getManageData().setData(KEY_STATUS, status);
	}

	public void setNumberOfPairs(int numOfPairs) {
		getManageData().setData(KEY_NUM_OF_PAIRS, Integer.toString(numOfPairs));
	}
}
