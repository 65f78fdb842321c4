/*
 * Defines the columns of a volume-pair table and supplies its rows from a caller-set list of
 * SJctrPairLUPathTableKeyInfo objects. initTable adds a flat run of columns, then a grouped
 * "COM_COL_PVOL" column with its own child columns, then two more flat columns. getBasicDataList
 * hands the stored list to the base class, so setTableKeyList must run before the table asks for
 * data. A static lookup maps a numeric copy type to a set of column keys to hide; the keys match
 * the names passed to the column constructors in initTable.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolClprColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrPVolHGNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrPVolLUNIDColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrPVolPortNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrProvisioningTypeFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolClprColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrT10PiColumnFromPairLUPathTableKeyInfo;

public class SJctrPrimaryVolsTableModel extends SJctrPairTableModelBase {
	
	/**
	 * These three keys are public and are also used in initTable and INVISIBLE_KEYSET_SIMF, so the
	 * hidden-key entries always equal the column names they hide.
	 */
	public static final String COM_COL_PTNAME = "COM_COL_PTNAME";
	/**
	 * The value differs from the constant name; matching against column names uses the value
	 * "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS".
	 */
	public static final String COM_COL_HGNAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	public static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";
	
	private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

	/**
	 * Keys hidden for copy type 1, filled once in the static block below.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	
	/**
	 * Stays null until setTableKeyList is called, and getBasicDataList then returns null.
	 */
	private List<? extends SJctrPairLUPathTableKeyInfo> tableKeyList = null;
	/**
	 * Stores the caller's list reference rather than a copy, so later changes to that list show up
	 * in the rows this model returns.
	 */
	public void setTableKeyList(List<SJctrPairLUPathTableKeyInfo> tableKeyList) {
		this.tableKeyList = tableKeyList;
	}

	/**
	 * Ignores cls and returns the same list whatever class is asked for.
	 */
	@Override
	public List< ? > getBasicDataList(Class< ? > cls) {
		return this.tableKeyList;
	}
	

	static {
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL");
		// Child-column entries join the group key "COM_COL_PVOL", a tab, and the child key given
		// in initTable, so each one names a column inside the primary group.
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_LDEVID");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_LDEVNAME");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_PTNAME");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_HGNAME");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_LDEVCAP");
		INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_CLPR");
		
		INVISIBLE_KEYSET_SI.add("COM_COL_MU");
		
		INVISIBLE_KEYSET_SI.add("COM_COL_QS_POOLNAME");
		
		// Runs once, when the class is initialised, so the emulation type column is hidden for
		// copy type 1 only if isHM() is true at that moment; a later change in isHM() has no
		// effect on this set.
		if (SJctrDataController.isHM()) {
			INVISIBLE_KEYSET_SI.add("COM_COL_EMUTYPE");
		}
	}

	/**
	 * Copy type 0 hides the same columns as copy type 1 (without the isHM condition), and also
	 * hides the port, host group, iSCSI target and LUN ID columns, the HG name/iSCSI alias column under the
	 * primary group, and the LDEV attribute column.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SIMF;
	static {
		INVISIBLE_KEYSET_SIMF = new HashSet<String>();
		INVISIBLE_KEYSET_SIMF.add(COM_COL_PTNAME);
		INVISIBLE_KEYSET_SIMF.add(COM_COL_HGNAME);
		// Same key as the iSCSI target column added in initTable, so that column is hidden for
		// copy type 0 as well.
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add(COM_COL_LUN_ID);
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LDEVID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LDEVNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_PTNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_HGNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LDEVCAP");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_CLPR");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_MU");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_QS_POOLNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_LDEVATTR");
	}
	/**
	 * Never filled, so copy type 2 hides no columns.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SS = new HashSet<String>();
	
	private static final Set<String> INVISIBLE_KEYSET_DS = new HashSet<String>();
	
	static {
		// Copy type 3 hides both emulation type columns, the flat one and the one inside the
		// primary group.
		INVISIBLE_KEYSET_DS.add("COM_COL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
	}
	
	/**
	 * Called in the constructor, so every instance of this model has unit-select notification
	 * switched off.
	 */
	public SJctrPrimaryVolsTableModel() {
		setNotifyUnitSelect(false);
	}
	
	@Override
	protected void initTable() {

		// The order of the addColumn calls sets the column order; the primary group goes after the
		// S-Vol count column and before the MU and pool name columns.
		addColumn(new SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo("COM_COL_LC_LDEVID"));
		addColumn(new SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo("COM_COL_LC_LDEVNAME"));
		addColumn(new SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(COM_COL_PTNAME));
		addColumn(new SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo(COM_COL_HGNAME));
		addColumn(new SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));
		addColumn(new SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo(COM_COL_LUN_ID));
		addColumn(new SJctrProvisioningTypeFromPairLUPathTableKeyInfo("COM_COL_VOLTYPE"));
		addColumn(new SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo("COM_COL_LDEVATTR"));
		
		// Held in a local only to be added; unlike the primary-group emulation type column, no
		// default-visibility setting is applied to it.
		SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo sVolEmuType = new SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo("COM_COL_EMUTYPE");
		addColumn(sVolEmuType);

		addColumn(new SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo("COM_COL_LDEVCAP"));
		addColumn(new SJctrSVolClprColumnFromPairLUPathTableKeyInfo("COM_COL_CLPR"));
		addColumn(new SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo(COM_COL_ENCRYPTION));
		
		addColumn(new SJctrT10PiColumnFromPairLUPathTableKeyInfo("COM_COL_T10PI"));
		
		addColumn(new SJctrCreatePairNumOfSVolColumnFromPairLUPathTableKeyInfo("COM_COL_NUM_OF_SVOL"));
		
		// The group column is added to the table first and filled with children afterwards; each
		// child's key, prefixed with "COM_COL_PVOL" and a tab, is how the hidden-key sets refer to
		// it.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(pVolColumn);

		pVolColumn.addColumn(new SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_PTNAME"));
		pVolColumn.addColumn(new SJctrPVolHGNameColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_HGNAME"));
		pVolColumn.addColumn(new SJctrPVolLUNIDColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LUN_ID"));
		
		SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo pVolEmuType =new SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_EMUTYPE");
		// The only column given a setShowColumnDefault call in this model.
		pVolEmuType.setShowColumnDefault(true, true);
		pVolColumn.addColumn(pVolEmuType);

		pVolColumn.addColumn(new SJctrCreatePairPVolCapacityColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrCreatePairPVolClprColumnFromPairLUPathTableKeyInfo("COM_COL_PVOL_CLPR"));
		
		addColumn(new SJctrMirrorUnitColumnFromPairLUPathTableKeyInfo("COM_COL_MU"));

		addColumn(new SJctrCreatePairPoolNameColumnFromPairLUPathTableKeyInfo("COM_COL_QS_POOLNAME"));
	}

	@Override
	protected void makeCapacityUnitInfo() {

	}

	/** Returns the column keys hidden for the given copy type. */
	public static Set<String> getinvisibleKeySet(final short copyType) {

		// For copy types 0 to 3 the caller gets the shared static set itself, not a copy, so
		// adding to or removing from it changes what every later caller of that copy type
		// receives.
		Set<String> inVisibleKeySet = null;

		switch (copyType) {
			// Example: copyType 0 returns INVISIBLE_KEYSET_SIMF, which hides port, host group, LUN
			// ID and LDEV attribute columns in addition to the primary group and MU and pool name
			// columns.
			case 0:
				inVisibleKeySet = INVISIBLE_KEYSET_SIMF;
				break;

			case 1:
				inVisibleKeySet = INVISIBLE_KEYSET_SI;
				break;

			case 2:
				inVisibleKeySet = INVISIBLE_KEYSET_SS;
				break;

			case 3:
				inVisibleKeySet = INVISIBLE_KEYSET_DS;
				break;

			// Any other value, such as 4 or -1, gets a new empty set on each call, so no column is
			// hidden and changes to that set affect only that caller.
			default:
				inVisibleKeySet = new HashSet<String>();
				break;
		}
		return inVisibleKeySet;
	}
}
