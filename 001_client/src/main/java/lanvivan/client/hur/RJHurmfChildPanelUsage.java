/*
 * A usage child panel variant that supplies its own tab name, title and message codes from the
 * guides. It opens a modal item dialog for a chosen row. initHurBase fills the base class's
 * message fields. createDialog builds an RJHurmfUsgItemPanel from the panel's chart state and the
 * row data at the given index, then shows it over the enclosing Frame.
 */
package lanvivan.client.hur;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;

public class    RJHurmfChildPanelUsage    extends RJHurChildPanelUsage
{
	/**
	 * Holds the java.awt.Frame class, resolved lazily on the first createDialog call and reused
	 * after that.
	 */
	static private Class frameClass ;
	
public RJHurmfChildPanelUsage(RJHurDataControl hurcont, RJHurRmcpGuide horcguide){
	super( hurcont, horcguide );
}

public RJHurmfChildPanelUsage(RJDataControl dataCtrl)
{
	super(dataCtrl);
}

/***********************************************************
	Override Method
***********************************************************/

int getApiMode()
{
	return 0;
}

public String getTabName() 
{
	String tabName = null;

	// Start mode 1 selects the PM variant of the tab text.
	if( super.getStartMode() == 1 ) {
		tabName = dataCtrl.getUsgGuide().text("USGMF_TAB_PM");
	} else {
		tabName = dataCtrl.getUsgGuide().text("USGMF_TAB");
	}
	
	return tabName;
}


public void initHurBase()
{
	logApp 	= dataCtrl.getHurGuide().text( "HURMF" );
	msgApp	= 6610;
	msg_cmdOk = dataCtrl.getHurGuide().text( "OK" );
	msg_cmdCancel = dataCtrl.getHurGuide().text( "Cancel" );
	
	setTopTitle( dataCtrl.getUsgGuide().text("USGMF_TITLE") );
	AppType = 0;
	setBackGroundPanelBorder(getBackGroundPanelBorder());
}

/***********************************************************
	Set Createing Dialog Method
***********************************************************/

public void createDialog(int index, String title)
{
	// The option flag is cleared before the item panel is built with this chart state.
	getChartState().setOptionFlag( false );

	Frame parentFrame = (Frame) SwingUtilities.getAncestorOfClass( frameClass == null ? (frameClass = classForName("java.awt.Frame")) : frameClass, this );

	RJComModalDialog dialog = new RJComModalDialog(parentFrame, title, true);
	RJHurmfUsgItemPanel itemPanel = new RJHurmfUsgItemPanel( dataCtrl, getRmcpDataCtl(), 
						(RJHurUsgDataKind)getLuLdevData(index),
						getChkData(index), getChartState(), index, dialog, getUsgData(), this );

	if( null != itemPanel ) {
		dialog.setResizable( false );
		dialog.getContentPane().add(itemPanel);
		dialog.pack();
		dialog.setLocationRelativeTo( this );
		// The dialog is modal, so this call blocks until the dialog is closed.
		dialog.show();
		itemPanel = null;
	}
}
/**
 * Turns a failed class lookup into a NoClassDefFoundError.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className) ;
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
