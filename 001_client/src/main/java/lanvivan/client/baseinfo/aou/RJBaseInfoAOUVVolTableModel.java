/*
 * Defines a nine-column table of AOU V-VOL rows and fills each row from an
 * RJBaseInfoAOUVVolElement's getters. Capacity and parity group are stored raw and turned into
 * text only in getValueAt. The LDEV column holds the element itself, which getElement hands back
 * for a row. The panel adds rows between the base model's beginSetting and completeSetting calls.
 */
package lanvivan.client.baseinfo.aou;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.baseinfo.com.RJBaseInfoTableModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

public class RJBaseInfoAOUVVolTableModel  extends RJBaseInfoTableModel
{

	public RJBaseInfoAOUVVolTableModel( RJBaseInfoDataSupplier data )
	{
		super( data );
	}
	
	protected void defineTable()
	{
		// Turns off JTable auto-resize, so columns are not stretched or shrunk to fit the visible
		// width.
		setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

	    addColumnInfo( "LDEV".intern(),			RJcGuide.text( "BasicInfo/TBL_AOU_LDEV" ),		110, new String( "" ),	 false, 0 );
	    // LDEV is also the search key, and addRow looks up its row through an entry holding only
	    // this key.
	    columnNames.setSearchKey( "LDEV".intern() );

	    addColumnInfo( "EMU".intern(),			RJcGuide.text( "BasicInfo/TBL_AOU_EMU" ),			110, new String( ""	   ), false, 0 );
		
	    addColumnInfo( "CAPA".intern(),			RJcGuide.text( "BasicInfo/TBL_AOU_CAPA" ),			110, new Integer( 0	   ), false, DefaultTableCellRenderer.RIGHT );
		
	    addColumnInfo( "PG".intern(),			RJcGuide.text( "BasicInfo/TBL_AOU_PG" ), 		110, new String( ""	   ), false, 0 );

	    addColumnInfo( "USAGE".intern(),		RJcGuide.text( "BasicInfo/TBL_AOU_USAGE" ),		80, new String( "" ),	 false, DefaultTableCellRenderer.RIGHT );
	    addColumnInfo( "THRESHOLD".intern(),	RJcGuide.text( "BasicInfo/TBL_AOU_THRESHOLD" ),		80, new String( "" ),	 false, DefaultTableCellRenderer.RIGHT );
		
	    addColumnInfo( "PATHS".intern(),		RJcGuide.text( "BasicInfo/TBL_AOU_PATHS" ), 		80, new Integer( 0 ), false, 0 );
		
	    addColumnInfo( "OPERATION".intern(),	RJcGuide.text( "COMMON/Operation" ),				200, new String( ""	   ), false, 0 );
		
	    addColumnInfo( "POOL".intern(), 		RJcGuide.text( "BasicInfo/TBL_AOU_POOL" ),		110, new String( "" ),	 false, 0 );

	}

	/**
	 * vol must be an RJBaseInfoAOUVVolElement, since every column after LDEV casts it. A probe
	 * entry holding only the LDEV value is passed to availEntry, and the returned entry is then
	 * filled with every column.
	 */
	public void addRow( RJcElement vol )
	{
		RJaDataModelEntry entry = newEntry();
		entry.put( "LDEV" , vol );
		RJaDataModelEntry item = availEntry( entry );

		item.put( "LDEV"	, vol );
		item.put( "EMU"		, ( (RJBaseInfoAOUVVolElement)vol ).getEmulationType() );
		item.put( "CAPA"	, ( (RJBaseInfoAOUVVolElement)vol ).getCapacity() );
		item.put( "PG"		, ( (RJBaseInfoAOUVVolElement)vol ).getVDEVIndex() );
		item.put( "USAGE"	, ( (RJBaseInfoAOUVVolElement)vol ).getUsageRate() );
		item.put( "THRESHOLD", ( (RJBaseInfoAOUVVolElement)vol ).getThreshold() );
		item.put( "PATHS" 	, ( (RJBaseInfoAOUVVolElement)vol ).getLUPath() );
		item.put( "OPERATION" 	, ( (RJBaseInfoAOUVVolElement)vol ).getAouOperation() );
		item.put( "POOL"	, ( (RJBaseInfoAOUVVolElement)vol ).getPoolId() );
		
	}

	/**
	 * Formats two columns on read from the raw values the row holds. PG goes through toPGString.
	 * CAPA goes through toCapacityString together with the volume flag of the element in the LDEV
	 * column, so the stored CAPA value must be a Long. All other columns return the base model's
	 * value unchanged.
	 */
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
			ret = RJBaseInfoLDEVElement.toCapacityString( ( (RJBaseInfoLDEVElement)entry.get( "LDEV" ) ).getVolumeFlag(), (Long)entry.get( "CAPA" ) );	
		}
		
		return ret;
	}


	
	/*****************************************************************************
	* Predefined.
	*****************************************************************************/
	protected RJBaseInfoElement getElement( RJaDataModelEntry item )
	{
		// The element is the object that addRow stored in the LDEV column.
		return (RJBaseInfoElement)item.get( "LDEV" );
	}

}
