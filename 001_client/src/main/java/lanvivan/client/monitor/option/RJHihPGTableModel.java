/*
 * Table model listing parity groups, one "ELM" column per row. create wraps each group in an
 * element and connects it to the CU elements its LDEVs map onto.
 */
package lanvivan.client.monitor.option;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;

public class RJHihPGTableModel extends RJHihTableModel 
{
	public RJHihPGTableModel( RJHihDataSupplier supplierA ) 
	{
		super( supplierA);
	}

	protected void defineTable()
	{
		addColumnInfo( "ELM", "PG", 40, new String( "" ), false, 2 );
	    setVisibleIcon( "ELM", true );
	}
	
	public void create( RJHihMoCUElement[][] elements )
	{
		// A null result returns before beginSetting, so the table keeps its earlier contents.
		Robj_interface_DKCgetAllPGNumber[] allPGs = supplier.getPGIndex( 71 );
		if ( null == allPGs )
		{
			return;
		}
		DKCgetPGLDEVNumber[] dkcGetPG = supplier.getPGLDEVNumber( allPGs );
		beginSetting();
		for ( int intI=0; intI<allPGs.length; intI++ )
		{
			RJHihMoPGElement elm = new RJHihMoPGElement( allPGs[ intI ], supplier );
			// Arrays.binarySearch needs dkcGetPG sorted in the natural order of its elements and
			// comparable with the key. A group with no match gets no CU detail.
			int dX = Arrays.binarySearch( dkcGetPG, allPGs[ intI ] );
			if ( dX >= 0 )
			{
				elm.initDetail( getCUList( dkcGetPG[ dX ].getObjLDEVIndex(), elements ) );
			}
			RJaDataModelEntry e = newEntry();
			e.put( "ELM", elm );
			availEntry( e );
		}
		completeSetting();
	}

	/**
	 * Collects, in first-seen order and without duplicates, the CU cells of the grid addressed by
	 * each LDEV. LDEVs with an SLDKC above 0 are skipped.
	 */
	private ArrayList getCUList( Robj_interface_RJiLDEVIndex[] ldevs, RJHihMoCUElement[][] elements )
	{
		ArrayList cus = new ArrayList();
		for ( int intI=0; intI<ldevs.length; intI++ )
		{
			Robj_interface_RJiLDEVIndex iLDEV = ldevs[ intI ];
			short sldkc = iLDEV.getSLDKC();
			if ( sldkc > 0 )
			{
				continue;
			}
			short scu = iLDEV.getSCU();
			// 16 CUs per row, 16 rows per LDKC
			int dY = sldkc*16
			   + scu / 16;
			// Example: SCU 37 with SLDKC 0 maps to row 2, column 5.
			int dX = scu % 16;
			RJHihMoCUElement cu = elements[ dY ][ dX ];
			if ( !cus.contains( cu ) )
			{
				cus.add( cu );
			}
		}

		return cus;
	}
}
