package lanvivan.client.mrcf;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;

public class RJMrcfTabPanel extends RJcTabPanel{
	RJOMrcfGetData DataCtrl;
	RJComModalDialog DlgMain;
	
	public RJMrcfTabPanel(RJOMrcfGetData DataCtrl){
		this.DataCtrl = DataCtrl;
	}
	
	/**
	 * Set to wait or standby mode for each tab window.
	 * @param onOff : wait/standby selecter.
	 * true : standby. false : wait. 
	 */
	public void setEnabledTopFrame(boolean onOff) {
 		if(onOff)
			defCursor();
		else 
			waitCursor();
	} 
 
	/* 
	 * Display each dialog box.
	 * @param oDlg : dialog to be displayed.
	 */
	public void showDialog(Component oDlg) {
		if (null != oDlg) {
        	Frame tFrm = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
        	if(null != tFrm) {
          		// The dialog is modal, so show() below blocks until it closes. The steps after it
          		// then run as cleanup: clear the open flag, re-enable the frame, and clear nowDlg.
          		DlgMain = new RJSiDialog(tFrm, DataCtrl.getDlgTitle(), true);
          		// Make a window that isn't resize possible.
          		DlgMain.setResizable(false); 
				DataCtrl.nowDlg = DlgMain;	
          		DataCtrl.nowDlg.getContentPane().add(oDlg, null);
          		DataCtrl.nowDlg.pack();
          		DataCtrl.nowDlg.setLocationRelativeTo(this);      	
				// The top frame is disabled while the dialog is open and re-enabled after it
				// closes. If show throws, it stays disabled.
				super.setEnabledTopFrame(false);
				DataCtrl.setDlgOpenFlg(true);
          		DataCtrl.nowDlg.show();
				DataCtrl.setDlgOpenFlg(false);
				// remember the active panel.
 				DataCtrl.setNowPanel(this);

          		super.setEnabledTopFrame(true);
          		tFrm.toFront();      	
          		DlgMain = null;
				DataCtrl.nowDlg = null;	
         }
      }
         this.repaint();
    }

		

	/**
	 * Control of each button operation.
	 * @param oprt : operation.
	 */
	public void setEnabledPanel(int oprt) {
		// For levels 6 and 7 the frame is not set back to standby, so the wait cursor stays.
		if(6 != oprt &&	7 != oprt){
            setEnabledTopFrame(true);
        }
	} 

	/**
	 * for produce connection error message.
	 * @param retMsg : parm[0] = type,[1]=ID of Msg
	 */
	public void conErrProc(int[] retMsg) {
		// A null message falls back to the function-message type with ID 7440.
		if(null == retMsg) {
			retMsg = new int[2];
			retMsg[0] = DataCtrl.MSG_FUNC ;
			retMsg[1] = 7440;
		}
		RJDataMsg msg = getMsg(retMsg[0], retMsg[1]);
		RJComDialog.show(this, msg ,0, DataCtrl.oOk, DataCtrl.oOk[0]);
		endRequest(msg.getErrorLevel());
		setEnabledPanel(msg.getErrorLevel());
	}
	
	

 	/**
	 	*  Check whether or not restored data is effective or invalid.
	*/
	public boolean isValidRestoreData(JTable restoreTable){
			boolean success = true;
			if(null != restoreTable){
					restoreTable.getTableHeader();
					// A table with fewer than two columns, or no table at all, counts as invalid
					// restore data.
					if(restoreTable.getColumnCount() < 2){
							success = false;
					}
			}
			else{
				success = false;
			}
			return success;
	}

	/**
	 * Checks whether the program product is installed.
	 * @param so : S/O key. 
	 */
	public boolean isPpInstalled(String so){
		boolean success = false;
		if(null != so){
		    success =  DataCtrl.data.getPPKeyData().CheckPP(so);
	    }
	    else{
			putLog("[HOMRCF]","[DispMain]","isPpInstalled:Invalid param.",0);
	    }
	    return success;
	}
}
