/*
 * Holds the rows of the operation-record list. defineTable declares the visible columns plus the
 * extra SPG and TPG keys. addRow turns one record's raw numbers into formatted date and time
 * strings, an action code, and device and group elements. getValueAt turns those stored values
 * into display text, showing source and target cells as the device followed by its group in
 * brackets. Header clicks sort by the clicked column, with the matching group key added as a
 * second sort key.
 */
package lanvivan.client.monitor.hihsm.history;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDateFormat;
import lanvivan.client.monitor.com.RJHihHiLdevElement;
import lanvivan.client.monitor.com.RJHihTableModel;

/**  
 *<br>程序说明：履歴記録（操作記録）パネル内のテーブルデータモデル
 *<br>	
 */

public class RJHihHistoryTableModel extends RJHihTableModel {
	
	//----------------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------------
	
	public RJHihHistoryTableModel( RJHihDataSupplier supplier ){
		super( supplier );
	}
	
	//----------------------------------------------------------------------
	//テーブルモデルの項目定義メソッド
	//	日付,時間,操作,移行元,移行先,担当コントローラ
	//----------------------------------------------------------------------
	//　テーブルのカラム構造を定義する
	protected void defineTable(){
		setHeaderMode( 1 );
		addColumnInfo( "DATE",		  RJcGuide.text( "History/ListDateLbl" ),				// 日付
				40, new String( "" ),false,	0 );
		addColumnInfo( "TIME",		  RJcGuide.text( "History/ListTimeLbl" ),				// 時間
				0, new String( "" ), false,	0 );
		addColumnInfo( "ACTION",		  RJcGuide.text( "History/ListActionLbl" ),          	// 作業
				240, new String( "" ), false,	2 );
		addColumnInfo( "SOURCE",		  RJcGuide.text( "History/ListSourceLbl" ),				// 移行元
				80, new String( "" ), false, 0 );
		// SPG and TPG are added only as keys, right after their columns, so rows can store group
		// elements that getValueAt and thMouseClicked reach by key.
		columnNames.addKey( "SPG" );
		addColumnInfo( "TARGET",		  RJcGuide.text( "History/ListDestinationLbl" ),			// 移行先
				80, new String( "" ), false,	0 );
		columnNames.addKey( "TPG" );
		addColumnInfo( "OWNERID",	  RJcGuide.text( "History/ListOwnerLbl" ),			// 担当コントローラ
				30, new Integer( 0 ), false,	0 );
	}
	
	//　登録ルーチン（ＤＡＴＥ,ＴＩＭＥ,作業,移行元PG,移行元デバイス,移行先PG,移行先デバイス,担当コントローラ）
	public void addRow( Date date, int action,int spgLGnum
			, int spgGnum,int sdevNumm,int sdevFgp,int sdevcardnum,int tpgLGnum
			,int tpgGnum,int tdevNum,int tdevFgp,int tdevcardnum,int ccNo ){
		
		// Both cells come from the same Date: one holds year/month/day, and the other holds hour
		// and minutes on a 24-hour clock.
		RJHihDateFormat dateFormat
			= new RJHihDateFormat( "yyyy/MM/dd" );
		RJHihDateFormat timeFormat
			= new RJHihDateFormat( "HH:mm" );
		
		// A group or element number of zero or less gives the "XX-XX" placeholder name from
		// RJHihHisPGrpElement.
		RJHihHisPGrpElement spgEleh =
				new RJHihHisPGrpElement( spgLGnum, spgGnum, supplier, null );
		RJHihHisPGrpElement tpgEleh =
				new RJHihHisPGrpElement( tpgLGnum, tpgGnum, supplier, null );
		RJHihHiLdevElement sdevEleh =
				new RJHihHiLdevElement( sdevNumm, sdevFgp, sdevcardnum, 
						supplier, null );
		RJHihHiLdevElement tdevEleh =
				new RJHihHiLdevElement( tdevNum, tdevFgp, tdevcardnum, 
						supplier, null );		
		// Only the target device gets the controller number, and the OWNERID cell is read back
		// from that target device; the source device is not given one here.
		tdevEleh.setOwnerID( ccNo );
		
		RJaDataModelEntry entry = newEntry();
		entry.put( "DATE", dateFormat.format( date ) );
		entry.put( "TIME", timeFormat.format( date ) );
		// The raw code is stored, and getValueAt maps it to display text only when a cell is read.
		entry.put( "ACTION", new Integer(action) );
		entry.put( "SOURCE", sdevEleh );
		entry.put( "SPG", spgEleh );
		entry.put( "TARGET", tdevEleh );
		entry.put( "TPG", tpgEleh );
		entry.put( "OWNERID", tdevEleh.getItemOwnerID() );
		addRow( entry );
	}
	
	//重写getValueAt（）用于ACTION、SOURCE、TARGET选项
	public Object getValueAt( int row, Object col ){
		// Null results pass through unchanged, and any column other than ACTION, SOURCE or TARGET
		// keeps the superclass value.
		Object result = super.getValueAt( row, col );
		if( result != null ){
			if( col.equals("ACTION") ){
				// Codes 1 to 11 map to start, complete, cancel, failed and the give-up texts; for
				// example, code 2 shows "History/ActionMigrationComplete". Any other code keeps
				// the value the superclass returned.
				if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 1 )) )
					result = RJcGuide.text( "History/ActionMigrationStart" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 2 )) )
					result = RJcGuide.text( "History/ActionMigrationComplete" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 3 )) )
					result = RJcGuide.text( "History/ActionMigrationCancel" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 4 )) )
					result = RJcGuide.text( "History/ActionMigrationFailed" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 5 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUp" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 6 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUpSI" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 7 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUpHRC" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 8 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUpHODM" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 9 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUpUR" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 10 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUpXRC" );
				else if( ( (RJaDataModelEntry)rows.get( row ) ).get( "ACTION" ).equals(new Integer( 11 )) )
					result = RJcGuide.text( "History/ActionMigrationGiveUpCC" );
			}
			else if( result != null && col.equals( "SOURCE" ) ){
				// Device text comes first, then the group in brackets, so device "D" with group
				// "G" shows "D[G]". This needs SPG to be non-null, and addRow in this class always
				// stores one.
				Object spg = super.getValueAt( row, "SPG" );
				result = result.toString()+ "[" + spg.toString() + "]";
			}
			else if( result != null && col.equals( "TARGET" ) ){
				Object tpg = super.getValueAt( row, "TPG" );
				result = result.toString()+ "[" + tpg.toString() + "]";
			}
		}
		return result;
	}
	
	protected void thMouseClicked( MouseEvent e, Object columnKey ){
		int count = 0;
		Vector sortKeys = new Vector();
		// The clicked column is the first sort key. For SOURCE or TARGET the group key is added as
		// a second key, so rows with equal devices are then ordered by group.
		sortKeys.add( new RJaDataModel.SortKey( columnKey ) );
		if( columnKey.equals( "SOURCE" ) )
			sortKeys.add( new RJaDataModel.SortKey( "SPG" ) );
		if( columnKey.equals( "TARGET" ) )
			sortKeys.add( new RJaDataModel.SortKey( "TPG" ) );
		sort( sortKeys, count );
		refresh();
	}
}
