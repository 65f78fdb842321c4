/*
 * A modal dialog that hosts the Hihsm tabbed panel and sends every close request through that
 * panel's check before hiding. The constructor registers the dialog with the data supplier and
 * then builds the panel from that supplier. show() pushes the panel onto the supplier, and the
 * component-shown listener then asks the panel to fill its selected tab. Closing from the window
 * frame or from an action event goes through windowClosing(), guarded against re-entry by the
 * action flag. windowForcedClosing() records the error level, pops the parent panel and hides the
 * dialog.
 */
package lanvivan.client.monitor.hihsm;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihFuncDialog;

//
// Hihsm Manager main Dialog.
//
public class RJHihHihsmDialog extends RJComModalDialog implements ActionListener, RJHihDef, RJHihFuncDialog {
	private BorderLayout		thisLayout;
	private RJHihHihsmPanel		hihsmPanel;
	private RJHihDataSupplier	supplier;
	private Frame				parent;
	private int					errorLevel;	
	/**
	 * True while a close request is being handled, so a second WINDOW_CLOSING or action event that
	 * arrives during it is only logged and dropped.
	 */
	private boolean				action = false;
	

	///
	/// Constructor.
	/// @param frame Parent frame.
	/// @param supplier Data supplier.
	///
	public RJHihHihsmDialog( Frame frame, RJHihDataSupplier supplier ) {
		super(frame,RJcGuide.text("HIHSM/Title"),true);
		
		thisLayout = new BorderLayout();

		this.parent   = frame;
		this.supplier = supplier;

		// The supplier gets this dialog before the panel and its child tabs are constructed from
		// it.
		supplier.setDialog( this );
		hihsmPanel = new RJHihHihsmPanel( supplier, this );
		
		// window events are handled in processWindowEvent
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		try {
			jbInit();
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	// Initialization
	private void jbInit() throws Exception {
		JPanel panel = (JPanel)getContentPane();
		panel.setLayout( thisLayout );
		
		setResizable( false );

		setSize(new Dimension(860,697));

		Dimension dimScr = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimDlg = getSize();
		
		// getSize() returns a copy, so this clamping only affects the centering, not the dialog
		// size; on an 800x600 screen dimDlg becomes 800x600 and the dialog is placed at (0,0).
		if( dimDlg.height > dimScr.height ) {
			dimDlg.height = dimScr.height;
		}
		if( dimDlg.width > dimScr.width ) {
			dimDlg.width = dimScr.width;
		}

		setLocation( (dimScr.width-dimDlg.width)/2, (dimScr.height-dimDlg.height)/2 );
		
		// The panel is filled each time the dialog becomes visible, not during construction.
		addComponentListener( new ComponentAdapter(){
			public void componentShown( ComponentEvent e ){
				showHihsmPanel( e );
			}
		});
		
		panel.add( hihsmPanel, BorderLayout.CENTER );
	}

	///
	/// Overrild method.
	/// Shows RJHihHihsmPanel.
	///
	public void show(){
		
		this.setEnabled( true );
		// The push happens before super.show() because show() on a modal dialog blocks until it is
		// hidden; the matching pop is in windowForcedClosing().
		supplier.pushParentPanel( this.hihsmPanel );

		super.show();

		return;
	}

	///
	/// Overrid method.
	/// 
	protected void processWindowEvent( WindowEvent we ) {

		if( we.getID() == WindowEvent.WINDOW_CLOSING ) {

			if( ! action ){
				try {
					action = true;
					windowClosing();
				}finally {
					action = false;
					supplier.putLog("[HIHSM]","[Dialog]","processWindowEvent" + we.paramString());
				}
			}else{
				supplier.putLog("[HIHSM]","[Dialog]","processWindowEvent:cancel end" + we.paramString());
			}

		}else{
			// Every window event except closing keeps its default handling.
			super.processWindowEvent( we );
		}
	}

	///
	/// ActionListener overrid method for CloseButton pushed.
	/// @param e event.
	///
	public void actionPerformed( ActionEvent e ){

		if( ! action ){
			try {
				action = true;
				windowClosing();
			}finally {
				action = false;
				supplier.putLog("[HIHSM]","[Dialog]","actionPerformed" + e.paramString());
			}
		}else{
			supplier.putLog("[HIHSM]","[Dialog]","actionPerformed:cancel end" + e.paramString());
		}

		return;
	}


	///
	/// Process Window-Closeing event.
	///	Called when CloseButton pushed by operator.
	///
	public void windowClosing() {

		// rmvChk() runs the selected tab's chgTab() check; false leaves the dialog open and the
		// supplier keeps this dialog.
		if( hihsmPanel.rmvChk() ) {
			windowForcedClosing( 0 );
			supplier.setDialog( null );
		}
	}


	///
	/// Process Forced-Window-Closeing event.
	///
	public void windowForcedClosing( int errorLevel) {
		
		this.errorLevel = errorLevel;
		supplier.putLog( "[HIHSM]", "Dialog", "windowClosing ErrorLevel = " + errorLevel );
		
		supplier.popParentPanel();
		

		// The owner is enabled only while the dialog hides and then gets its earlier enabled state
		// back.
		Window    owner  = getOwner();
		boolean   parentVisible = owner.isEnabled();
		
		owner.setEnabled( true );
		setVisible( false );
		owner.setEnabled( parentVisible );

	}
	
	///
	/// Returns error level information.
	///
	/// @return Error level information
	///
	public int getErrorLevel( ){
		return errorLevel;
	}


	//
	//	Show first panel.
	//
	final void showHihsmPanel( ComponentEvent e ){

		// Passes true as refreshOnly to the panel's showPanel().
		hihsmPanel.showPanel( true );
	}
}
//end of class.
