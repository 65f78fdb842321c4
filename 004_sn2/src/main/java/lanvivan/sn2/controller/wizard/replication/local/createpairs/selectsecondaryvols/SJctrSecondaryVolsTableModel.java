/*
 * Shows secondary volumes as a flat table whose rows are LU-path key objects supplied by the
 * caller. initTable adds the volume detail columns, setTableKeyList sorts and stores the row list,
 * and getBasicDataList hands that list to the base class as the table data. initDispColumn hides
 * columns per copy type from four static key sets. makeCapacityUnitInfo passes the pair info
 * behind each row to the shared capacity-unit helper.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo;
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
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSecondaryVolsTableModel extends SJctrPairTableModelBase
{
	/**
	 * These keys are shared between initTable and the SIMF hide set, so renaming one here changes
	 * both uses.
	 */
	private static final String COM_COL_PTNAME = "COM_COL_PTNAME";
	private static final String COM_COL_HGNAME = "COM_COL_HGNAME";
	private static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";
	private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

	/**
	 * All columns here are top-level, so the hide sets use bare keys with no group prefix. The SI
	 * set gets its only entry when isHM() returns true at class load; otherwise copy type 1 shows
	 * every column.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	private static final Set<String> INVISIBLE_KEYSET_SIMF;
	private static final Set<String> INVISIBLE_KEYSET_SS;
	private static final Set<String> INVISIBLE_KEYSET_DS;

	static
	{
		if( SJctrDataController.isHM() )
		{
			INVISIBLE_KEYSET_SI.add( "COM_COL_EMUTYPE" );
		}

		// For copy type 0, hides the port, host group, iSCSI target, LUN, LDEV attribute and SVol count columns.
		INVISIBLE_KEYSET_SIMF = new HashSet<String>();

		INVISIBLE_KEYSET_SIMF.add( COM_COL_PTNAME );
		INVISIBLE_KEYSET_SIMF.add( COM_COL_HGNAME );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_PVOL_ISCSI_TARGET_ALIAS" );
		INVISIBLE_KEYSET_SIMF.add( COM_COL_LUN_ID );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_LDEVATTR" );
		INVISIBLE_KEYSET_SIMF.add( "COM_COL_NUM_OF_SVOL" );

		INVISIBLE_KEYSET_SS = new HashSet<String>();

		// The SVol-count column is hidden for copy types 0, 2 and 3, so among the four only type 1
		// shows it.
		INVISIBLE_KEYSET_SS.add( "COM_COL_NUM_OF_SVOL" );
		INVISIBLE_KEYSET_SS.add( "COM_COL_RSVVOL" );

		INVISIBLE_KEYSET_DS = new HashSet<String>();

		// Copy type 3 also hides the emulation type and provisioning type columns.
		INVISIBLE_KEYSET_DS.add( "COM_COL_EMUTYPE" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_VOLTYPE" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_NUM_OF_SVOL" );
		INVISIBLE_KEYSET_DS.add( "COM_COL_RSVVOL" );
	}

	/**
	 * Holds the caller's own list after it has been sorted in place. It stays null until
	 * setTableKeyList runs, and until then getBasicDataList returns null.
	 */
	private List<? extends SJctrPairLUPathTableKeyInfo> tableKeyList = null;

	@Override
	protected void initTable()
	{
		addColumn( new SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo( "COM_COL_LC_LDEVID" ) );
		addColumn( new SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo( "COM_COL_LC_LDEVNAME" ) );
		addColumn( new SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo( COM_COL_PTNAME ) );
		addColumn( new SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ) );
		addColumn( new SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo( "COM_COL_PVOL_ISCSI_TARGET_ALIAS" ) );
		addColumn( new SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo( COM_COL_LUN_ID ) );
		SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo emuType = new SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo( "COM_COL_EMUTYPE" );
		addColumn( emuType );
		addColumn( new SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo( "COM_COL_LDEVCAP" ) );
		addColumn( new SJctrProvisioningTypeFromPairLUPathTableKeyInfo( "COM_COL_VOLTYPE" ) );
		addColumn( new SJctrLdevAttributeColumnFromPairLUPathTableKeyInfo( "COM_COL_LDEVATTR" ) );
		addColumn( new SJctrSVolClprColumnFromPairLUPathTableKeyInfo( "COM_COL_CLPR" ) );
		addColumn( new SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo( COM_COL_ENCRYPTION ) );
		addColumn( new SJctrT10PiColumnFromPairLUPathTableKeyInfo( "COM_COL_T10PI" ) );
		addColumn( new SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo( "COM_COL_NUM_OF_SVOL" ) );
	}

	public void setTableKeyList( List<SJctrPairLUPathTableKeyInfo> tableKeyList )
	{
		// Collections.sort reorders the caller's list by the elements' natural ordering, so the
		// caller sees the new order too, and the model keeps that same list rather than a copy. A
		// null argument throws NullPointerException here.
		Collections.sort( tableKeyList );
		this.tableKeyList = tableKeyList;
	}

	@Override
	public List<?> getBasicDataList( Class<?> cls )
	{
		return tableKeyList;
	}

	public void initDispColumn( short copyType )
	{
		Set<String> inVisibleKeySet = null;

		// Copy types 0 to 3 choose the SIMF, SI, SS or DS set. Any other value returns with
		// visibility unchanged.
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
		default:
			return;
		}

		setColumnVisible( inVisibleKeySet );
	}

	/**
	 * Each reported column is set to shown or hidden, so a later call fully replaces an earlier
	 * copy type's choice.
	 */
	private void setColumnVisible( Set<String> invisibleKeySet )
	{
		for( String key : getAllColumnKeySet( false ) )
		{
			SJctrColumn colimn = getColumnInfo( key );

			if( colimn != null )
			{
				if( invisibleKeySet.contains( key ) )
					colimn.setShowColumn( false );
				else
					colimn.setShowColumn( true );
			}
		}
	}

	@Override
	protected void makeCapacityUnitInfo()
	{
		// Builds one pair-info entry per row, in sorted row order, and hands the list with this
		// model to the shared helper. It reads tableKeyList.size(), so setTableKeyList must have
		// run first. If several rows return the same pair info, it is added once per row.
		List<SJmoLocalReplicationPairVolInfo> pairList = new ArrayList<>( tableKeyList.size() );

		for( SJctrPairLUPathTableKeyInfo tableKey : tableKeyList )
		{
			SJmoLocalReplicationPairVolInfo pairInfo = tableKey.getPairInfo();
			pairList.add( pairInfo );
		}

		SJctrReplicationUtility.makeLocalPairCapacityUnit( this, pairList );
	}
}
