package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC.CREATE_PAIRS_MSG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * The mirror of the journal copy (UR) pairs the create remote pairs wizard makes: the master
 * journal (COM_MASTER_JNL), the mirror ID (COM_MIRROR_ID), the restore journal (COM_RESTORE_JNL)
 * and the labels of the number of mirrors of the master journal in use now (COM_CURRENT_NUM) and
 * with the pairs added (COM_TOTAL_NUM). Each choice is told to the wizard
 * (SELECT_MIRROR_SELECTION_MJNL, SELECT_MIRROR_SELECTION_MIRROR, SELECT_MIRROR_SELECTION_RJNL).
 */
public class SJctrMirrorSelectionDataModel extends SJctrSimpleDataModel {

	public static final String KEY_MASTER_JNL = "COM_MASTER_JNL";

	public static final String KEY_MIRROR_ID = "COM_MIRROR_ID";

	public static final String KEY_RESTORE_JNL = "COM_RESTORE_JNL";

	public static final String KEY_CURRENT_NUM = "COM_CURRENT_NUM";

	public static final String KEY_TOTAL_NUM = "COM_TOTAL_NUM";

	/** Key of the master journal item "-": the journal is that of the existing pairs used. */
	public static final String KEY_NO_JNL = "-2";

	/** Highest journal ID. */
	private static final int MAX_JNL_ID = 255;

	private static final int DIGIT_JNL = 3;

	public SJctrMirrorSelectionDataModel() {
		super();
		SJctrComboBoxDataModel masterJnl = new SJctrComboBoxDataModel();
		masterJnl.addItemSelectListener(selectListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MJNL));
		addDataModel(KEY_MASTER_JNL, masterJnl);

		SJctrComboBoxDataModel mirrorId = new SJctrComboBoxDataModel();
		for (int i = SJmoDataMacro_IF.NUM_MIN_RC_MIRROR_ID; i <= SJmoDataMacro_IF.NUM_MAX_RC_MIRROR_ID; i++) {
			mirrorId.addItem(String.valueOf(i), SJctrComUtility.toDecString(i));
		}
		mirrorId.addItemSelectListener(selectListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MIRROR));
		addDataModel(KEY_MIRROR_ID, mirrorId);

		SJctrComboBoxDataModel restoreJnl = new SJctrComboBoxDataModel();
		for (int i = 0; i <= MAX_JNL_ID; i++) {
			restoreJnl.addItem(String.valueOf(i), SJctrComUtility.toHexString(i, DIGIT_JNL, true));
		}
		restoreJnl.addItemSelectListener(selectListener(CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_RJNL));
		addDataModel(KEY_RESTORE_JNL, restoreJnl);

		addDataModel(KEY_CURRENT_NUM, new SJctrTextLabelDataModel());
		addDataModel(KEY_TOTAL_NUM, new SJctrTextLabelDataModel());
	}

	private SJctrItemSelectListener selectListener(final SJctrNotifyState state) {
		return new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(state);
				}
			}
		};
	}

	public SJctrComboBoxDataModel getMasterJnlModel() {
		return (SJctrComboBoxDataModel) getDataModel(KEY_MASTER_JNL);
	}

	public SJctrComboBoxDataModel getMirrorIdModel() {
		return (SJctrComboBoxDataModel) getDataModel(KEY_MIRROR_ID);
	}

	public SJctrComboBoxDataModel getRestoreJnlModel() {
		return (SJctrComboBoxDataModel) getDataModel(KEY_RESTORE_JNL);
	}

	public SJctrTextLabelDataModel getCurrentNumOfMJnlMirrorLabelModel() {
		return (SJctrTextLabelDataModel) getDataModel(KEY_CURRENT_NUM);
	}

	public SJctrTextLabelDataModel getTotalNumOfMJnlMirrorLabelModel() {
		return (SJctrTextLabelDataModel) getDataModel(KEY_TOTAL_NUM);
	}

	/**
	 * Fills the master journal list: when the pairs are made with existing journal copy pairs
	 * (COM_YES) the journal is theirs and the list holds "-" only; otherwise the valid journals
	 * whose journal volumes are in the user's resource groups, the first one chosen.
	 * @param copyType copy type of the wizard (2 UR, 3 URMF; the journals do not tell which they serve)
	 * @param useExistUrPairs choice of "use existing journal copy pairs" (COM_YES, COM_NO)
	 */
	public void updateMasterJournalId(int copyType, String useExistUrPairs) {
		SJctrComboBoxDataModel masterJnl = getMasterJnlModel();
		masterJnl.removeAllItems();
		if (!"COM_YES".equals(useExistUrPairs)) {
			SJmoUniversalReplicatorJnlGrpMgr jnlMgr =
				SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(getDataController());
			SJctrResourceGroupUtility rsgUty = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(getDataController());
			if (jnlMgr != null) {
				for (SJmoUniversalReplicatorJnlGrp jnl : jnlMgr.getJnlGroupList()) {
					if (jnl != null && jnl.getValidty() != 0 && SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnl, rsgUty)) {
						masterJnl.addItem(String.valueOf(jnl.getIJnlGroupId()),
							SJctrComUtility.toHexString(jnl.getIJnlGroupId(), DIGIT_JNL, true));
					}
				}
			}
		}
		boolean bJnl = !masterJnl.getItemMap().isEmpty();
		if (!bJnl) {
			masterJnl.addItem(KEY_NO_JNL, SJctrComUtility.STR_BAR);
		}
		masterJnl.setEnable(bJnl);
		masterJnl.setSelectedIndex(0);
		masterJnl.setDirtyAll();
	}
}
