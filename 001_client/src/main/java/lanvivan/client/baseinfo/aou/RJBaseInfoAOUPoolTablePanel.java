/*
 * Shows the pool volumes of one pool as LDEV rows. showTable fetches the pool's volume list from
 * the supplier, looks up the LDEV details of all volumes in one call, and adds one row per detail.
 * The nested model defines the columns. It stores raw values in each row and turns the PG and
 * capacity cells into display text when they are read.
 */
package lanvivan.client.baseinfo.aou;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.baseinfo.com.RJBaseInfoTableModel;
import lanvivan.client.baseinfo.com.RJBaseInfoTablePanel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * V-VOLが属するプールのプールボリューム一覧
 */
public class RJBaseInfoAOUPoolTablePanel extends RJBaseInfoTablePanel
{

	public RJBaseInfoAOUPoolTablePanel( RJBaseInfoDataSupplier data )
	{
		super( data );
		createTable( new PoolVolTableModel( data ) );
	}

	/**
	 * 指定のプールのプールボリュームを表示します
	 */
	public void showTable( POOLIndex pool )
	{
		POOLgetPoolVolInfo volInfo = supplier.getPoolVolInfo( pool );
		Robj_interface_POOLVolLDEV[] vols = volInfo.getObjPoolVolLDEV();

		// Row additions are bracketed by beginSetting and completeSetting. An empty pool still
		// passes through both calls, so the table ends up empty.
		model.beginSetting();
		if( vols.length > 0 )
		{
			Robj_interface_RJiLDEVIndex[] keys = new Robj_interface_RJiLDEVIndex[ vols.length ];
			// The volume objects are reused as LDEV keys. Each element must also be an
			// Robj_interface_RJiLDEVIndex, or arraycopy throws ArrayStoreException.
			System.arraycopy( vols, 0, keys, 0, vols.length );
			// One row is added per returned detail, so the row count follows the details array,
			// not the vols array.
			RJiLDEVInfoDetail3[] details = supplier.getLDEVInfoDetail( keys );
			for( int x = 0 ; x < details.length ; x++ )
			{
				((PoolVolTableModel)model).addRow( new RJBaseInfoLDEVElement( details[ x ], supplier, false ) );
			}
		}
		model.completeSetting();
	}

	/*****************************************************************************
	* プールボリュームの表
	*****************************************************************************/
	static class PoolVolTableModel extends RJBaseInfoTableModel
	{
		PoolVolTableModel( RJBaseInfoDataSupplier data )
		{
			super( data );
		}

		/**
		 * Auto-resize is off, so each column keeps its 110-pixel width and the table scrolls
		 * sideways instead. LDEV is the search key, and CAPA is right-aligned.
		 */
		protected void defineTable()
		{
			setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			addColumnInfo( "LDEV",	RJcGuide.text( "BasicInfo/TBL_LDEV_2" ),	110, new String( "" ),	false, 0 );
			columnNames.setSearchKey( "LDEV" );
			addColumnInfo( "EMU",	RJcGuide.text( "BasicInfo/TBL_LDEV_3" ),	110, new String( "" ),	false, 0 );
			addColumnInfo( "CAPA",	RJcGuide.text( "BasicInfo/TBL_LDEV_4" ),	110, new Integer( 0 ),	false, DefaultTableCellRenderer.RIGHT );
			addColumnInfo( "RAID",	RJcGuide.text( "BasicInfo/TBL_LDEV_5" ),	110, new String( "" ),	false, 0 );
			addColumnInfo( "PG",	RJcGuide.text( "BasicInfo/TBL_LDEV_7" ),	110, new String( "" ),	false, 0 );
		}

		public void addRow( RJcElement vol )
		{
			// availEntry is given a key entry that holds only the element, and all column values
			// are put on the entry it returns.
			RJaDataModelEntry entry = newEntry();
			entry.put( "LDEV", vol );
			RJaDataModelEntry item = availEntry( entry );
			item.put( "LDEV", vol );
			item.put( "EMU", ( (RJBaseInfoLDEVElement)vol ).getEmulationType() );
			// A Long in KB is stored here. The PG cell likewise holds the VDEV index object, and
			// getValueAt formats both.
			item.put( "CAPA", ( (RJBaseInfoLDEVElement)vol ).getCapacity() );
			item.put( "RAID", ( (RJBaseInfoLDEVElement)vol ).getRaidString() );
			item.put( "PG", ( (RJBaseInfoLDEVElement)vol ).getVDEVIndex() );
		}

		public Object getValueAt( int r, Object columnKey )
		{
			Object ret = super.getValueAt( r, columnKey );
			if( columnKey.equals( "PG" ) )
			{
				ret = RJBaseInfoLDEVElement.toPGString( (Robj_interface_RJiVDEVIndex)getRow( r ).get( "PG" ) );
			}
			if( columnKey.equals( "CAPA" ) )
			{
				RJaDataModelEntry entry = getRow( r );
				// The unit depends on the LDEV's volume flag. For example, a mainframe volume
				// storing 10017 shows "10017" with the cylinder unit, and an open volume is
				// converted from KB to GB.
				ret = RJBaseInfoLDEVElement.toCapacityString( ( (RJBaseInfoLDEVElement)entry.get( "LDEV" ) ).getVolumeFlag(), (Long)entry.get( "CAPA" ) );
			}
			return ret;
		}

		protected RJBaseInfoElement getElement( RJaDataModelEntry item )
		{
			return (RJBaseInfoElement)item.get( "LDEV" );
		}
	}
}
