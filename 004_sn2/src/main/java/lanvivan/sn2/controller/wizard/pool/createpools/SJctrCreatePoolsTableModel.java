/*
 * Shows the pools added on the page as a table, with a button group under COM_BUTTON_GROUP. Each
 * button sends its message to the page, which then acts on the selected rows. getBasicDataList
 * returns the rows the table already holds, after setting its capacity and DP volume flags.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Pools added on the create pools page, newest first (added by the page, not read from the SVP),
 * with their names (basic data KEY_CLASS_POOLNAME_INFO). Detail shows the one selected
 * (CRPOOL_DETAIL), Remove takes the selected out again (DELETE).
 */
public class SJctrCreatePoolsTableModel extends SJctrTableDataModel {

	public SJctrCreatePoolsTableModel() {
		super();
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		addDataModel("COM_BUTTON_GROUP", buttonGroup);
		// The two buttons are nested in the group model under their own names, not added to the
		// table directly.
		buttonGroup.addDataModel("COM_DETAIL", createButton(SJctrCreatePoolsDC.SELECT_CP_MSG.CRPOOL_DETAIL));
		buttonGroup.addDataModel("COM_DELETE", createButton(SJctrCreatePoolsDC.SELECT_CP_MSG.DELETE));
	}

	/**
	 * The listener fires the given message only when the event reports a selection; a deselection
	 * sends nothing.
	 */
	private SJctrButtonDataModel createButton(final SJctrCreatePoolsDC.SELECT_CP_MSG msg) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(msg);
				}
			}
		});
		return button;
	}

	@Override
	protected void initTable() {
		// Every column reads its value from the pool detail of its row.
		addColumn(new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
		addColumn(new SJctrPoolCapacityColumnFromPoolDetail("COM_COL_POOLCAP"));
		addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR"));
		addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE", true));
		addColumn(new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION"));
		addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
		addColumn(new SJctrPoolSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT"));
		addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));
	}

	/** The rows are those added by the page. */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Both flags are set again on every call, before the rows are returned.
		setCapacityFlg(true);
		setDpVolumeFlg(true);
		return getAllRowData();
	}

	/** Makes the rows again (for the page, which adds and removes them). */
	@Override
	protected void makeDataObject() {
		// Delegates to the base class and adds nothing.
		super.makeDataObject();
	}
}
