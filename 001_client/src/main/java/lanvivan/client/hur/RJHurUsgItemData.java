/*
 * Holds one machine's series of usage plot records and turns them into chart series and legend
 * text. createLogData allocates the usgInf array, and it must run before setHurLogData or
 * getLogData, which index into that array. setHurLogData copies the newest plots from an
 * RJHurUsgData snapshot into usgInf, one calcHurLogData record per slot, and puts a blank record
 * at slot 0 when fewer than getMaxData() plots exist. getLogData pulls one of 22 counters across
 * the series by key, and getLabel and getValueAddedLabel map the same keys to guide text.
 */
package lanvivan.client.hur;

import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJUsgChartState;
import lanvivan.client.horc.RJUsgItemData;
import lanvivan.serverux.data.HURgetUsage1plotInf;

public class    RJHurUsgItemData    extends RJUsgItemData
						implements RJHurUsgMacro, RJHurMacro
{
	/**
	 * One record per plot position, filled by setHurLogData; it stays null until createLogData
	 * allocates it.
	 */
	HURgetUsage1plotInf		usgInf[] = null;
	RJHurDataControl		dataCtrl;

public RJHurUsgItemData( 
				RJHurDataControl			dataCtrl,
				RJRmcpDataControl			rmcpCtrl,
				int							machineID )
{
	super( rmcpCtrl, machineID );
	this.dataCtrl = dataCtrl;
}

/**
 * Returns an array of length getSize(). A slot stays 0 when its record is null or when valKey is
 * outside 0..21. The key order matches getLabel, so a key selects a series and its legend text
 * together.
 */
public long[] getLogData(int valKey)
{
	long[] retdata = new long[getSize()];
	
	for (int i = 0; i < getSize(); i++) {
		if( usgInf[i] != null ) {
		  switch (valKey) {
			case 0:
				retdata[i] = usgInf[i].readRecord;
				break;
			case 1:
				retdata[i] = usgInf[i].readHit;
				break;
			case 2:
				retdata[i] = usgInf[i].writeRecord;
				break;
			case 3:
				retdata[i] = usgInf[i].writeHit;
				break;
			case 4:
				retdata[i] = usgInf[i].readTransfer;
				break;
			case 5:
				retdata[i] = usgInf[i].writeTransfer;
				break;
			case 6:
				retdata[i] = usgInf[i].initHit;
				break;
			case 7:
				retdata[i] = usgInf[i].initTransfer;
				break;
				
			case 8:
				retdata[i] = usgInf[i].mcuAsyncRio;
				break;
			case 9:
				retdata[i] = usgInf[i].mcuAsyncJnl;
				break;
			case 10:
				retdata[i] = usgInf[i].mcuAsyncTransfer;
				break;
			case 11:
				retdata[i] = usgInf[i].mcuAsyncResponse;
				break;
				
			case 12:
				retdata[i] = usgInf[i].rcuAsyncRio;
				break;
			case 13:
				retdata[i] = usgInf[i].rcuAsyncJnl;
				break;
			case 14:
				retdata[i] = usgInf[i].rcuAsyncTransfer;
				break;
			case 15:
				retdata[i] = usgInf[i].rcuAsyncResponce;
				break;
				
			case 16:
				retdata[i] = usgInf[i].mjnlSideFile;
				break;
			case 17:
				retdata[i] = usgInf[i].mjnlFilling;
				break;
			case 18:
				retdata[i] = usgInf[i].mjnlJncbFilling;
				break;
			case 19:
				retdata[i] = usgInf[i].rjnlSideFile;
				break;
			case 20:
				retdata[i] = usgInf[i].rjnlFilling;
				break;
			case 21:
				retdata[i] = usgInf[i].rjnlJncbFilling;
				break;
		  }		  	
		}
	}
	return retdata;
}

/**
 * An unknown key skips the guide lookup and yields an empty string.
 */
public String getLabel(int valKey)
{
	String 		key = null;
	
	switch (valKey) {
		case 0:
			key = "USG_S_RD_REC";
			break;
		case 1:
			key = "USG_S_RD_HIT";
			break;
		case 2:
			key = "USG_S_WR_REC";
			break;
		case 3:
			key = "USG_S_WR_HIT";
			break;
		case 4:
			key = "USG_S_RD_TRF";
			break;
		case 5:
			key = "USG_S_WR_TRF";
			break;
		case 6:
			key = "USG_S_INI_HIT";
			break;
		case 7:
			key = "USG_S_INI_TRF";
			break;
			
		case 8:
			key = "USG_S_MCU_RIO";
			break;
		case 9:
			key = "USG_S_MCU_JNL";
			break;
		case 10:
			key = "USG_S_MCU_TRF";
			break;
		case 11:
			key = "USG_S_MCU_RSP";
			break;
			
		case 12:
			key = "USG_S_RCU_RIO";
			break;
		case 13:
			key = "USG_S_RCU_JNL";
			break;
		case 14:
			key = "USG_S_RCU_TRF";
			break;
		case 15:
			key = "USG_S_RCU_RSP";
			break;
			
		case 16:
			key = "USG_S_MJNL_SF";
			break;
		case 17:
			key = "USG_S_MJNL_FL";
			break;
		case 18:
			key = "USG_S_MJNL_JNCB";
			break;
		case 19:
			key = "USG_S_RJNL_SF";
			break;
		case 20:
			key = "USG_S_RJNL_FL";
			break;
		case 21:
			key = "USG_S_RJNL_JNCB";
			break;
	}
	
	String greet;
	if( key != null ) {
		greet = dataCtrl.getUsgGuide().text(key);
	} else {
		greet = new String();
	}
	return greet;
}

/**
 * In expanded state with more than one point, the newest value is appended. For example, with size
 * 3 the label becomes the guide text, three spaces and usagData[2]. In every other case the bare
 * label is returned.
 */
public String getValueAddedLabel(int valKey, RJUsgChartState state)
{
	long[] usagData = null;
	String greet = null;
	
	usagData = getLogData( valKey );
	if( state.isExpandActive() ) {
		if( getSize() > 1 ) {
			String data = Long.toString( usagData[getSize()-1] );
			greet = getLabel( valKey ) + "   " + data;
		} else {
			greet = getLabel( valKey );
		}
	} else {
		greet = getLabel( valKey );
	}
	
	usagData = null;
	
	return greet;
}

/**
 * For example, with getMaxData() 60 and a plot length of 40, the size becomes 41: slot 0 is blank
 * and source plots 0..39 go into slots 1..40. With a plot length of 100, the size is 60, there is
 * no blank slot, and plots 40..99 go into slots 0..59. A plot length exactly equal to the maximum
 * also takes the no-blank branch, starting at source 0.
 */
public void setHurLogData( RJHurUsgData hurUsg, int startDate, int interval ) {
	int 		newPlotLength = 0;
	// currSize is the first slot the copy loop fills: 1 after the blank record, 0 when the series
	// is full.
	int			currSize= 1;		// 0 will be empty usage data.
	int			srcPos	= 0;
	
	setRate( interval );
	// A null snapshot or missing plot data leaves the length at 0, so only the blank record at
	// slot 0 remains and the size is 1.
	if( hurUsg != null && hurUsg.usgInf != null ) {
		newPlotLength = hurUsg.usgInf.getPlotLength();
	}
	
	if( newPlotLength > getMaxData() ) {
		setNewSize( getMaxData() );
	} else {
		setNewSize( newPlotLength );
	}
	
	if( newPlotLength < getMaxData() ) {
		usgInf[ 0 ] = null;
		usgInf[ 0 ] = new HURgetUsage1plotInf();
		
		setNewSize( getSize() + 1 );
	} else {
		currSize= 0;
		// Skips the oldest plots so that only the newest getMaxData() are kept.
		srcPos	= newPlotLength - getMaxData();
	}
	
	for( int i = 0; i < getSize() - currSize; i++, srcPos++ ) {
		usgInf[ i + currSize] = null;
		usgInf[ i + currSize] = calcHurLogData( hurUsg, srcPos );
	}
	setPrevDate( startDate );
}

/**
 * Always returns a new record. When the snapshot or its plot data is missing, or argPos is at or
 * past the plot length, every field keeps the record's default value.
 */
public HURgetUsage1plotInf calcHurLogData( RJHurUsgData hurUsg, int argPos ) {
	HURgetUsage1plotInf	usageData = null;
	HURgetUsage1plotInf newUsage = new HURgetUsage1plotInf();

	if( null != hurUsg && null != hurUsg.usgInf && argPos < hurUsg.usgInf.getPlotLength() ) {
		newUsage.readRecord			= hurUsg.usgInf.readRecord[ argPos ];
		newUsage.readHit			= hurUsg.usgInf.readHit[ argPos ];
		newUsage.writeRecord		= hurUsg.usgInf.writeRecord[ argPos ];
		newUsage.writeHit			= hurUsg.usgInf.writeHit[ argPos ];
		newUsage.readTransfer		= hurUsg.usgInf.readTransfer[ argPos ];
		newUsage.writeTransfer		= hurUsg.usgInf.writeTransfer[ argPos ];
		newUsage.initHit			= hurUsg.usgInf.initHit[ argPos ];
		newUsage.initTransfer		= hurUsg.usgInf.initTransfer[ argPos ];
		
		newUsage.mcuAsyncRio		= hurUsg.usgInf.mcuAsyncRio[ argPos ];
		newUsage.mcuAsyncJnl		= hurUsg.usgInf.mcuAsyncJnl[ argPos ];
		newUsage.mcuAsyncTransfer	= hurUsg.usgInf.mcuAsyncTransfer[ argPos ];
		newUsage.mcuAsyncResponse	= hurUsg.usgInf.mcuAsyncResponse[ argPos ];
		
		newUsage.rcuAsyncRio		= hurUsg.usgInf.rcuAsyncRio[ argPos ];
		newUsage.rcuAsyncJnl		= hurUsg.usgInf.rcuAsyncJnl[ argPos ];
		newUsage.rcuAsyncTransfer	= hurUsg.usgInf.rcuAsyncTransfer[ argPos ];
		newUsage.rcuAsyncResponce	= hurUsg.usgInf.rcuAsyncResponce[ argPos ];
		
		newUsage.mjnlSideFile		= hurUsg.usgInf.mjnlSideFile[ argPos ];
		newUsage.mjnlFilling		= hurUsg.usgInf.mjnlFilling[ argPos ];
		newUsage.mjnlJncbFilling	= hurUsg.usgInf.mjnlJncbFilling[ argPos ];
		
		newUsage.rjnlSideFile		= hurUsg.usgInf.rjnlSideFile[ argPos ];
		newUsage.rjnlFilling		= hurUsg.usgInf.rjnlFilling[ argPos ];
		newUsage.rjnlJncbFilling	= hurUsg.usgInf.rjnlJncbFilling[ argPos ];
	}
	usageData = newUsage;
	newUsage = null;
	
	return usageData;
}

/***********************************************************
	Set Usage Item Data
***********************************************************/

public void createLogData(int size)
{
	// Resets the size counters and both dates before allocating. The new array replaces any
	// earlier one, and every slot gets an empty record instead of null.
	setNewSize(0);
	setPrevDate( 0 );
	setStartDate( 0 );
	setSize(size);

	usgInf = new HURgetUsage1plotInf[size];
	for (int i = 0; i < size; i++) {
		usgInf[i] = new HURgetUsage1plotInf();
	}
}

}
