/*
 * Converts port values for display. getPortString turns a 1-based port number into a label from a
 * fixed table, and getPortID turns a port name back into a number from two of its characters.
 * getLDEVToEmulation is static and needs no instance, and the stored RJDataMng is not read by any
 * method here.
 */
package lanvivan.client.data;

import java.io.UnsupportedEncodingException;

public class RJDataWndChange {

	RJDataMng m_DataMng;

	public RJDataWndChange( RJDataMng wkDataMng ){
		m_DataMng = wkDataMng;
	}

	static public String getLDEVToEmulation( int arrayID, int ldev ) {

		//引数は使用せず、常に空文字列を返す
		return( new String() );
	}

	/**
	 * Only type and number affect the result; wwn and pst are not read.
	 */
	public String getPortString( String type, int number, byte[] wwn, int pst ) {
		String[] wPortName = {
				"EF", "E8", "E4", "E2", "E1", "E0", "DC", "DA",
				"D9", "D6", "D5", "D4", "D3", "D2", "D1", "CE",
				"CD", "CC", "CB", "CA", "C9", "C7", "C6", "C5",
				"C3", "BC", "BA", "B9", "B6", "B5", "B4", "B3",
				"B2", "B1", "AE", "AD", "AC", "AB", "AA", "A9",
				"A7", "A6", "A5", "A3", "9F", "9E", "9D", "9B",
				"98", "97", "90", "8F", "88", "84", "82", "81",
				"80", "7C", "7A", "79", "76", "75", "74", "73",
				"72", "71", "6E", "6D", "6C", "6B", "6A", "69",
				"67", "66", "65", "63", "5C", "5A", "59", "56",
				"55", "54", "53", "52", "51", "4E", "4D", "4C",
				"4B", "4A", "49", "47", "46", "45", "43", "3C",
				"3A", "39", "36", "35", "34", "33", "32", "31",
				"2E", "2D", "2C", "2B", "2A", "29", "27", "26",
				"25", "23", "1F", "1E", "1D", "1B", "18", "17",
				"10", "0F", "08", "04", "02", "01"
		};
		String retStr = new String();
		String num = new String();

		if( number != 0 ) {
			// Numbers from 1 through the table length pick entry number-1; zero or a larger number
			// gives type + "(--)", e.g. type "A" with 0 gives "A(--)". A negative number passes
			// this test and indexes below zero, throwing ArrayIndexOutOfBoundsException.
			if( wPortName.length >= number ) {
				num = wPortName[ number-1 ];
				retStr = new String( type + "(" + num + ")" );
			} else {
				retStr = new String( type + "(" + "--" + ")" );
			}

		} else {
			retStr = new String( type + "(" + "--" + ")" );
		}

		return( retStr );
	}

	public int getPortID( String wkPortName, int wkControlCU, int wwn ) {
		int iResult = 0;
		try {
			byte[] tmpByte = wkPortName.getBytes( "US-ASCII" );
			// Reads characters 3 and 5 of the name as ASCII; names shorter than five bytes throw.
			// The result is (third char code - 49) * 16 + (fifth char code - 65), so "CL1-A" gives 0,
			// and the other two arguments are unused.
			int para1 = tmpByte[ 2 ] - 49;
			int para2 = tmpByte[ 4 ] - 65;
			iResult = ( para1 * 16 ) + para2;
		} catch( UnsupportedEncodingException e ) {
			// US-ASCII is supported on every Java platform, and if this path ran, iResult would
			// stay 0.
			e.printStackTrace();
		}
		return( iResult );
	}
}
