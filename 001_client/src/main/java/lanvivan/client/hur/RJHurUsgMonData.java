/*
 * Sets up a usage monitor whose item data is four RJHurUsgItemData objects. Each uses machine ID
 * 65 and shares the given data control, and setItemData hands them to the superclass.
 */
package lanvivan.client.hur;

import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJUsgMonData;

public class    RJHurUsgMonData  extends RJUsgMonData
{
	RJHurDataControl	dataCtrl;
	
public RJHurUsgMonData( RJHurDataControl dataCtrl, RJRmcpDataControl rmcpCtrl )
{
	super( rmcpCtrl );
	RJHurUsgItemData[]
				monData = null;
	this.dataCtrl = dataCtrl;
	
	monData = new RJHurUsgItemData[ 4 ];
	for( int i = 0; i < monData.length; i++ ) {
		monData[ i ] = new RJHurUsgItemData( this.dataCtrl, rmcpCtrl, 65 );
	}
	
	setItemData( monData );
	monData = null;
}
	
}
