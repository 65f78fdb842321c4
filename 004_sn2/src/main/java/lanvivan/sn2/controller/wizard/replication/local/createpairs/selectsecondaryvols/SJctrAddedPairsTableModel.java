/*
 * Lays out the added-pairs table as a column tree and shows or hides its columns by copy type.
 * initTable builds a primary-volume group and a secondary-volume group, each with nested volume
 * detail columns. The two snapshot-set columns sit between the groups, and the copy-setting
 * columns follow them. Four static key sets, built once when the class loads, list the columns to
 * hide for copy types 0 to 3. initDispColumn picks one set, and setColumnVisible applies it to the
 * columns that initTable registered.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCopyTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairMUColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSplitTypeColumnFromCreatePairInfo;

public class SJctrAddedPairsTableModel extends SJctrPairTableModelBase
{
	/**
	 * One key is shared by the encryption column under both volume groups. No hide set lists it,
	 * so encryption stays visible for every copy type.
	 */
	private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

	/**
	 * This set is created at its declaration rather than in the static block. That works because
	 * field initializers and the static block run in textual order, so the set exists before the
	 * block adds to it.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	private static final Set<String> INVISIBLE_KEYSET_SIMF;
	private static final Set<String> INVISIBLE_KEYSET_SS;
	private static final Set<String> INVISIBLE_KEYSET_DS;

	/**
	 * Entries for columns nested in a volume group are written as the group key, a tab, then the
	 * child key. Top-level columns such as the snapshot-set or pool-name columns use their bare
	 * key.
	 */
	static
	{
		INVISIBLE_KEYSET_SI.add( "COM_COL_SNAPSHOT_SET" );
		INVISIBLE_KEYSET_SI.add( "COM_COL_NEW_SS_SET" );
		INVISIBLE_KEYSET_SI.add( "COM_COL_QS_POOLNAME" );

		// isHM() is read only once, during class initialization, so the SI set keeps the answer it
		// gave then. When it returns true, the emulation type columns of both groups are hidden
		// for copy type 1.
		if( SJctrDataController.isHM() )
		{
			INVISIBLE_KEYSET_SI.add( "COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE" );
			INVISIBLE_KEYSET_SI.add( "COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE" );
		}

		INVISIBLE_KEYSET_SIMF = new HashSet<String>();

		// For copy type 0, this set hides the port, host-group/iSCSI-alias and LUN ID children of
		// both groups, along with the snapshot-set, new-snapshot-set and pool-name columns.
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_PVOL\tCOM_COL_PVOL_PTNAME" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_PVOL\tCOM_COL_PVOL_HGNAME" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_SNAPSHOT_SET" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_NEW_SS_SET" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_SVOL\tCOM_COL_SVOL_PTNAME" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_SVOL\tCOM_COL_SVOL_HGNAME" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_SVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_SVOL\tCOM_COL_SVOL_LUN_ID" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_QS_POOLNAME" );

		INVISIBLE_KEYSET_SS = new HashSet<String>();

		// Copy type 2 hides the two snapshot-set columns, split type and copy pace. It leaves pool
		// name and every volume child visible.
		INVISIBLE_KEYSET_SS.add( "COM_COL_SNAPSHOT_SET" );
		INVISIBLE_KEYSET_SS.add( "COM_COL_NEW_SS_SET" );
		INVISIBLE_KEYSET_SS.add( "COM_COL_SPLITTYPE" );
		INVISIBLE_KEYSET_SS.add( "COM_COL_COPYPACE" );

		INVISIBLE_KEYSET_DS = new HashSet<String>();

		// Copy type 3 hides both emulation type children and the MU, split type and copy pace
		// columns. It is the only set that leaves the snapshot-set columns visible.
		INVISIBLE_KEYSET_DS.add( "COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_MU" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_SPLITTYPE" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_COPYPACE" );
	}

	@Override
	protected void initTable()
	{
		// Columns are added in this order: PVol group, the two snapshot-set columns, SVol group,
		// then copy type, MU, split type, copy pace and pool name.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn( "COM_COL_PVOL" );
		addColumn( pVolColumn );

		// Several child keys are reused under the SVol group: host-group alias, LDEV attribute and
		// encryption. The hide sets tell the two uses apart only by the group key placed before
		// the tab.
		pVolColumn.addColumn( new SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo( "COM_COL_PVOL_LDEVID_L1MU" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo( "COM_COL_PVOL_LDEVNAME" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolPortNameColumnFromCreatePairInfo( "COM_COL_PVOL_PTNAME" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo( "COM_COL_PVOL_ISCSI_TARGET_ALIAS" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo( "COM_COL_PVOL_LUN_ID" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo( "COM_COL_LDEVATTR" ) );
		SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo pVolEmuType = new SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo( "COM_COL_PVOL_EMUTYPE" );
		pVolColumn.addColumn( pVolEmuType );
		pVolColumn.addColumn( new SJctrCreatePairPVolCapacityColumnFromCreatePairInfo( "COM_COL_PVOL_LDEVCAP" ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo( COM_COL_ENCRYPTION ) );
		pVolColumn.addColumn( new SJctrCreatePairPVolT10PiColumnFromCreatePairInfo( "COM_COL_PVOL_T10PI" ) );

		// Both snapshot-set columns appear in every hide set except the copy type 3 set. Among the
		// four types, they show only for type 3.
		addColumn( new SJctrCreatePairSnapshotSetColumnFromPairVolInfo( "COM_COL_SNAPSHOT_SET" ) );
		addColumn( new SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo( "COM_COL_NEW_SS_SET" ) );

		SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn( "COM_COL_SVOL" );
		addColumn( sVolColumn );

		sVolColumn.addColumn( new SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo( "COM_COL_SVOL_LDEVID" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo( "COM_COL_SVOL_LDEVNAME" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolPortNameColumnFromCreatePairInfo( "COM_COL_SVOL_PTNAME" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo( "COM_COL_SVOL_ISCSI_TARGET_ALIAS" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo( "COM_COL_SVOL_LUN_ID" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo( "COM_COL_LDEVATTR" ) );
		SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo sVolEmuType = new SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo( "COM_COL_SVOL_EMUTYPE" );
		sVolColumn.addColumn( sVolEmuType );
		sVolColumn.addColumn( new SJctrCreatePairSVolCapacityColumnFromCreatePairInfo( "COM_COL_SVOL_LDEVCAP" ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo( COM_COL_ENCRYPTION ) );
		sVolColumn.addColumn( new SJctrCreatePairSVolT10PiColumnFromCreatePairInfo( "COM_COL_SVOL_T10PI" ) );

		// Copy type is in no hide set and stays visible. MU is hidden only for type 3, split type
		// and copy pace for types 2 and 3, and pool name for types 0 and 1.
		addColumn( new SJctrCopyTypeColumnFromCreatePairInfo( "COM_COL_COPYTYPE" ) );
		addColumn( new SJctrCreatePairMUColumnFromPairVolInfo( "COM_COL_MU" ) );
		addColumn( new SJctrCreatePairSplitTypeColumnFromCreatePairInfo( "COM_COL_SPLITTYPE" ) );
		addColumn( new SJctrCopyPaceColumnFromPairVolInfo( "COM_COL_COPYPACE" ) );
		addColumn( new SJctrPoolNameColumnFromPairVolInfo( "COM_COL_QS_POOLNAME" ) );
	}

	/**
	 * Maps copy types 0, 1, 2 and 3 to the SIMF, SI, SS and DS hide sets. For example, copy type 2
	 * hides split type and copy pace but shows MU and pool name, even if an earlier call with type
	 * 3 had hidden MU.
	 */
	public void initDispColumn( short copyType )
	{
		Set<String> inVisibleKeySet = null;

		switch( copyType )
		{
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
		// Any other value returns before setColumnVisible, leaving each column's visibility as it
		// was.
		default:
			return;
		}

		setColumnVisible( inVisibleKeySet );
	}

	/**
	 * Sets every reported column to shown or hidden and never leaves one unchanged. A call
	 * therefore fully replaces the previous copy type's choice rather than adding to it.
	 */
	private void setColumnVisible( Set<String> invisibleKeySet )
	{
		for( String key : getAllColumnKeySet( false ) )
		{
			SJctrColumn colimn = getColumnInfo( key );

			// Keys with no column object are skipped.
			if( colimn != null )
			{
				if( invisibleKeySet.contains( key ) )
					colimn.setShowColumn( false );
				else
					colimn.setShowColumn( true );
			}
		}
	}
}
