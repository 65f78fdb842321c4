/*
 * Shows the AOU V-VOLs under a selected CU or pool node, and drives a companion pool table panel
 * from the row the user selects. showTable fetches the node's LDEV details, keeps only the AOU
 * V-VOLs, prepares the supplier's maps and adds one element per detail to the model. A selection
 * change reads the chosen row's POOL value and either shows that pool in the pool panel or resets
 * it. The first flag keeps selection handling from re-entering while a pool table is being built.
 */
package lanvivan.client.baseinfo.aou;

import java.util.ArrayList;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoException;
import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.baseinfo.com.RJBaseInfoTablePanel;
import lanvivan.client.baseinfo.ldev.RJBaseInfoItemCU;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJBaseInfoAOUVVolTablePanel extends RJBaseInfoTablePanel
{

	/**
	 * Pool table panel that selection changes update; it is set once in the constructor.
	 */
	RJBaseInfoAOUPoolTablePanel poolPanel = null;

	/**
	 * True when no selection event is being handled; valueChanged clears it while it works.
	 */
	protected boolean first = true;

	
public RJBaseInfoAOUVVolTablePanel( RJBaseInfoAOUPoolTablePanel pool , RJBaseInfoDataSupplier data )
{
	super( data );

	poolPanel = pool;

	createTable( new RJBaseInfoAOUVVolTableModel( data ) );

}

public void showTable( RJBaseInfoItem node )
{
	if ( node.isValidity() )
	{
		Robj_interface_RJiLDEVIndex[] ldevIdxs = getLDEVIndex( node );

		RJiLDEVInfoDetail3[] details = supplier.getLDEVInfoDetail( ldevIdxs );

		// Only AOU V-VOLs remain, so the maps and rows below cover just those details.
		details = aouFilter( details );

		// Both maps are built from the filtered details before the loop asks the supplier for each
		// detail's relation.
		supplier.creatVDEVLDEVInfoMap( details );
		supplier.createRelationInfoMap( details );

		model.beginSetting();
		// Single selection, so the pool panel follows exactly one row.
		getTable().setSelectionMode( ListSelectionModel.SINGLE_SELECTION );


		for( int x = 0 ; x < details.length ; x++ )
		{
			POOLgetAOUVolRelation aouVol = supplier.getRelation( details[ x ] );
			RJBaseInfoAOUVVolElement aou = new RJBaseInfoAOUVVolElement( aouVol, details[ x ], supplier );
			((RJBaseInfoAOUVVolTableModel)model).addRow( aou );
		}

		model.completeSetting();
	}
	else
	{
		reset();
	}
}

/**
 * Chooses the supplier lookup by node type. A CU node passes its value as a CU index, and a pool
 * node passes its pool index. Any other node type gives null.
 */
private Robj_interface_RJiLDEVIndex[] getLDEVIndex( RJBaseInfoItem node )
{
	Robj_interface_RJiLDEVIndex[] keys = null;
	if( node instanceof RJBaseInfoItemCU )
		keys = supplier.getLDEVIndex( (Robj_interface_RJiCUIndex)node.getValue() );
	else if( node instanceof RJBaseInfoItemPool )
		keys = supplier.getLDEVIndex( ( (RJBaseInfoItemPool)node ).getPool() );

	return keys;
}

public void valueChanged( ListSelectionEvent event )
{
	supplier.putLog( "[BaseInfo]" , "[valueChanged]" , "Start");

	// 同一テーブルから何回もこのイベントが飛び込む
	boolean entered = first;
	// Nested events that arrive while first is false are skipped. Only the call that set it to
	// false restores it, so an inner call cannot reopen the guard early.
	try
	{
		if( first )
		{
			first = false;
			try
			{
				supplier.waitCursor();
				showPoolVolTable( event );

			}
			finally
			{
				// The cursor is restored even if building the pool table throws.
				supplier.defaultCursor();
			}

		}
	}
	catch( RJBaseInfoException rbiex )
	{
		supplier.putLog("[BasicInfo]", "[valueChanged]", "catch RJBaseInfoException " + rbiex.getMessage() );
	}
	finally
	{
		if( entered )
			first = true;
	}
	supplier.putLog( "[BaseInfo]" , "[valueChanged]" , "end" );

}

private void showPoolVolTable( ListSelectionEvent event )
{
	supplier.putLog( "[BaseInfo]" , "[showPoolVolTable]" , "Start" );
	int ind = -1;
	Object rows = null;

	// The selected row index is -1 when nothing is selected, which leads to the reset branch
	// below.
	int indx = getTable().getSelectedRow();

	supplier.putLog( "[BaseInfo]" , "[valueChanged]" , "indx = ["+indx+"]" );

	if ( indx >= 0 )
	{
		RJaDataModelEntry row = getDataModel().getRow( indx );
		rows = row.get( "POOL" );
	}

	if( rows != null )
	{

		ind = ((Integer)rows).intValue();

		POOLIndex pot = new POOLIndex();
		// The pool id is narrowed to short to fit the index object.
		pot.setSPoolId( (short)ind );

		poolPanel.showTable( pot );
	}
	else
	{
		// No selection, or a row whose pool id was negative and so stored as null, clears the pool
		// panel.
		poolPanel.reset();
	}

	supplier.putLog( "[BaseInfo]" , "[showPoolVolTable]" , "end = ["+ind+"]" );

}

	/*****************************************************************************
	* AOU の V-VOL だけを残します
	*****************************************************************************/
	private RJiLDEVInfoDetail3[] aouFilter( RJiLDEVInfoDetail3 details[] )
	{
		supplier.putLog( "[BaseInfo]", "[aouFilter]", "Before LDEV Count = " + details.length );

		RJiLDEVInfoDetail3 fdDetails[] = null;
		ArrayList temp = new ArrayList();
		// Keeps matching details in their original order; an empty input gives an empty array.
		for( int x=0; x<details.length; x++ )
		{
			if( details[x].isAOUVvol() )        temp.add( details[x] );
		}

		fdDetails = (RJiLDEVInfoDetail3[])temp.toArray( new RJiLDEVInfoDetail3[0] );
		supplier.putLog( "[BaseInfo]", "[aouFilter]", "After  LDEV Count = " + fdDetails.length );

		return fdDetails;
	}

}
