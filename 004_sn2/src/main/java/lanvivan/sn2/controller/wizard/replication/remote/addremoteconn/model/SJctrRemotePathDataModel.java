/*
 * Holds the models of the remote paths panel. Each widget, when an item is selected, sets the
 * finish change check flag on its data controller. The port type radio and the minimum paths
 * pull-down also fire a REMOTE_PATH_MSG message, and the add path button carries PUSH_ADD_PATH as
 * its message. Eight port lines are registered under COM_PORT_ID_0 to COM_PORT_ID_7 and fetched by
 * index through getPortIDModel. The path counts in the managed data start at zero.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;

/**
 * Remote paths panel of the remote connection wizards: the port type (fibre / iSCSI), the path
 * group ID and minimum number of paths pull-downs, eight port lines (SJctrPulldownPortIDDataModel)
 * and the add path button. Managed data: COM_DISP_PATH_COUNT (lines shown), COM_ADDED_PATH_COUNT
 * (lines of paths that exist already, read only), COM_TOTAL_PATH_COUNT (paths of the connection
 * with the new ones) and the texts of the add paths wizard (COM_PATH_GRP_ID_STR,
 * COM_MIN_NUM_OF_PATHS_STR).
 */
public class SJctrRemotePathDataModel extends SJctrSimpleDataModel {

	/**
	 * Messages this panel raises through fireMessageEvent, or through the button's own message for
	 * PUSH_ADD_PATH.
	 */
	public enum REMOTE_PATH_MSG implements SJctrNotifyState {
		/** The add path button was pressed. */
		PUSH_ADD_PATH,
		/** Another minimum number of paths was chosen. */
		CAHNGE_MIN_NUM_PATH,
		/** Another port type was chosen. */
		CHANGED_RADIO_SELECT_TYPE
	}

	/**
	 * Number of port lines; getPortIDModel takes indexes 0 to MAX_PATH - 1.
	 */
	public static final int MAX_PATH = 8;

	public static final String KEY_SELECT_TYPE = "COM_SELECT_TYPE";
	public static final String SELECT_TYPE_FIBRE = "COM_SELECT_TYPE_FIBRE";
	public static final String SELECT_TYPE_ISCSI = "COM_SELECT_TYPE_ISCSI";
	public static final String KEY_PATH_GRP_ID = "COM_PATH_GRP_ID";
	public static final String KEY_MIN_NUM_OF_PATHS = "COM_MIN_NUM_OF_PATHS";
	public static final String KEY_ADD_PATH = "COM_ADD_PATH";
	/**
	 * Prefix of the port line keys; line i is the prefix plus i, so index 3 gives COM_PORT_ID_3.
	 */
	public static final String KEY_PORT_ID = "COM_PORT_ID_";

	public SJctrRemotePathDataModel() {
		super();
		SJctrRadioButtonGroupDataModel selectType = new SJctrRadioButtonGroupDataModel();
		selectType.add(SELECT_TYPE_FIBRE);
		selectType.add(SELECT_TYPE_ISCSI);
		// Fibre is selected at start, so getSelectType returns the fibre constant before any
		// choice is made.
		selectType.setSelect(SELECT_TYPE_FIBRE);
		selectType.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only select events act, so deselecting the old radio does nothing; the flag is
				// set before the message fires.
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
					fireMessageEvent(REMOTE_PATH_MSG.CHANGED_RADIO_SELECT_TYPE);
				}
			}
		});
		addDataModel(KEY_SELECT_TYPE, selectType);

		SJctrComboBoxDataModel pathGroup = new SJctrComboBoxDataModel();
		pathGroup.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The path group only sets the flag and sends no message.
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_PATH_GRP_ID, pathGroup);

		SJctrComboBoxDataModel minPath = new SJctrComboBoxDataModel();
		minPath.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
					fireMessageEvent(REMOTE_PATH_MSG.CAHNGE_MIN_NUM_PATH);
				}
			}
		});
		addDataModel(KEY_MIN_NUM_OF_PATHS, minPath);

		SJctrButtonDataModel addPath = new SJctrButtonDataModel();
		// Pressing the button sends PUSH_ADD_PATH through the button model; the listener below
		// only marks the change.
		addPath.setMessage(REMOTE_PATH_MSG.PUSH_ADD_PATH);
		addPath.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// No isSelect check here: every event from the button sets the flag.
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_ADD_PATH, addPath);

		// Each line gets its own pull-down model, MAX_PATH of them in all.
		for (int i = 0; i < MAX_PATH; i++) {
			addDataModel(KEY_PORT_ID + i, new SJctrPulldownPortIDDataModel());
		}
		// The counts are stored as Integer objects starting at 0; the minimum paths help text
		// starts empty.
		getManageData().setData("COM_DISP_PATH_COUNT", Integer.valueOf(0));
		getManageData().setData("COM_ADDED_PATH_COUNT", Integer.valueOf(0));
		getManageData().setData("COM_TOTAL_PATH_COUNT", Integer.valueOf(0));
		getManageData().setData("COM_MIN_NUM_OF_PATHS_HELP", "");
	}

	public SJctrRadioButtonGroupDataModel getSelectTypeRadio() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(KEY_SELECT_TYPE);
	}

	/** @return 0 fibre ports, 1 iSCSI ports */
	public int getSelectType() {
		// Any selection other than iSCSI, null included, maps to fibre.
		return SELECT_TYPE_ISCSI.equals(getSelectTypeRadio().getSelect()) ? SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_ISCSI : SJctrRemoteReplicationTargetPathInfo.SELECT_TYPE_FIBRE;
	}

	public SJctrPulldownPortIDDataModel getPortIDModel(int index) {
		// Only indexes 0 to MAX_PATH - 1 have a model registered under their key.
		return (SJctrPulldownPortIDDataModel) getDataModel(KEY_PORT_ID + index);
	}
}
