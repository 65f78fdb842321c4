/*
 * Shows usage messages as modal dialogs over a target component. Each message is looked up by the
 * application code given at construction together with an info code.
 */
package lanvivan.client.hur;

import java.awt.Component;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpGuide;
import lanvivan.client.horc.RJUsgMsgOut;

public class RJHurUsgMsgOut extends RJUsgMsgOut 
{
	Component		targetItem;
	RJRmcpGuide		horcGuide;
	int				msgApp;
/*
 * コンストラクタ
 */
public RJHurUsgMsgOut( RJRmcpDataControl cont, int app, Component target){
	super( cont, app );
	
	horcGuide = cont.getRmcpGuide();
	msgApp = app;
	
	targetItem = target;
}
/***********************************************************
	Message Output Method
***********************************************************/

public int msgOut( int kind, int infoCode ) 
{
	int					result;
	
	String cmdOK = RJRmcpGuide.cmdOK.getGuidance();
	String cmdCancel = RJRmcpGuide.cmdCancel.getGuidance();
	Object[] btnNameScs = { cmdOK };
	Object[] btnNameErr = { cmdOK, cmdCancel };

	result = 0;
	RJDataMsg msg = super.getMsg( msgApp, infoCode );
	if( 0 == kind ) {
		result = RJComDialog.show( targetItem, msg, 0, btnNameScs, btnNameScs[0] );
	} else if ( 1 == kind ) {
		result = RJComDialog.show( targetItem, msg, 0, btnNameErr, btnNameErr[1] );
	}
	
	return result;
}

}
