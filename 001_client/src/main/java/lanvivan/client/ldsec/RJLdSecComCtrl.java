/*
 * Opens the modal dialogs of the LDEV security screens, builds and sorts their tables, and
 * provides shared checks, message boxes and vendor-name lookups. The three dialog methods pick a
 * panel by numeric ID, hold the dialog in the shared dialog field while it is shown, and clear the
 * field once show returns; endDialog and the cursor methods act only on a dialog held there. Most
 * static helpers take the data controller so they can log through dataCtrl.data and read message
 * text and labels from dataCtrl.st. makeLdevTable, makeLdevTableEx and makeHostTable produce cell
 * arrays that makeTable or makeTableNoColumn load into a JTable. The header click handlers and
 * hostTbl_InitialSort then reorder those tables through RJComTableSorter.
 */
package lanvivan.client.ldsec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSRsvVolLDEV;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSx;

public class RJLdSecComCtrl implements RJLdSecMacro
{ 
	/**
	 * Controller handed to every panel built by the dialog methods; its data and st members also
	 * serve the logging and message lookups there.
	 */
	RJLdSecDataCtrl DataCtrl;
	/**
	 * Dialog currently being shown by comDialogCtrl, showLdevDetailDlg or showHostDetailDlg; null
	 * at any other time, which turns endDialog, setDisableDialog and setEnableDialog into no-ops.
	 */
	RJComModalDialog dialog;


	/**
	 * DataCtrl stays null with this constructor, and the dialog methods pass DataCtrl to every
	 * panel and use it on their error path, so use the other constructor when dialogs are needed.
	 */
	public RJLdSecComCtrl()
	{
		
	}
	
	
	public RJLdSecComCtrl(RJLdSecDataCtrl DataCtrl)
	{
		this.DataCtrl = DataCtrl;
	}

	/**
	 * Maps dlgID to a panel and shows it in a new dialog. IDs 2 and 3 share RJLdSecSetComponent
	 * with modes 1 and 2, and IDs 18, 6, 7 and 19 share RJLdSecSpecifyGrp with modes 0, 1, 2 and
	 * 3. Any ID without a case, including 8, shows internal error 7060, logs the bad parameter and
	 * returns without showing a dialog.
	 */
	public void comDialogCtrl(int dlgID, String szGrpName, RJComPanel parentWin)
	{
		String szTitle			= RJComDef.DlgTitle;
		// The owner is the nearest Frame that contains parentWin, found by walking up its
		// ancestors.
		Frame Frameparent 			= (Frame)SwingUtilities.getAncestorOfClass(java.awt.Frame.class, parentWin);
		
		// The field is assigned before the switch so that the default branch can clear it again
		// and leave no dialog behind.
		dialog = new RJComModalDialog( Frameparent,szTitle,true);
		dialog.setResizable(false);

		RJComPanel newPanel = null;

		switch (dlgID) {
			case 1:
							newPanel = new RJLdSecSetSecGrp(DataCtrl, szGrpName); 
							break;

			case 2:
							newPanel = new RJLdSecSetComponent(DataCtrl,szGrpName,1); 
							break;

			case 3:
							newPanel = new RJLdSecSetComponent(DataCtrl,szGrpName,2); 
							break;

			case 4:
							newPanel = new RJLdSecSetHost(DataCtrl,szGrpName);
							break;

			case 5:
							newPanel = new RJLdSecSetLdev(DataCtrl,szGrpName);
							break;

			case 6:
							newPanel = new RJLdSecSpecifyGrp(DataCtrl,szGrpName,1); 
							break;

			case 7:
							newPanel = new RJLdSecSpecifyGrp(DataCtrl,szGrpName,2); 
							break;

			case 9:
							newPanel = new RJLdSecDtlHTOS(DataCtrl,szGrpName); 
							break;

			case 10:
							newPanel = new RJLdSecDtlHTOL(DataCtrl,szGrpName); 
							break;

			case 11:
							newPanel = new RJLdSecDtlLTOS(DataCtrl,szGrpName); 
							break;

			case 12:
							newPanel = new RJLdSecDtlLTOH(DataCtrl,szGrpName); 
							break;

			case 13:
							newPanel = new RJLdSecErrInfPnl(DataCtrl); 
							break;

			case 14:
							newPanel = new RJLdSecDtlHgToS(DataCtrl,szGrpName); 
							break;

			case 15:
							newPanel = new RJLdSecDtlLgToS(DataCtrl,szGrpName); 
							break;

			case 16:
							newPanel = new RJLdSecSetPort(DataCtrl,szGrpName); 
							break;

			case 17:
							newPanel = new RJLdSecDtlHgToP(DataCtrl,szGrpName); 
							break;

			case 18:
							newPanel = new RJLdSecSpecifyGrp(DataCtrl,szGrpName,0); 
							break;

			case 19:
							newPanel = new RJLdSecSpecifyGrp(DataCtrl,szGrpName,3); 
							break;

			default:
						showInternalErrMsg(parentWin, 7060,DataCtrl);
						RJCom.putLog(DataCtrl.data,"[DSEC]","[ComCtrl]","comDialogCtrl:Invalid Param",0);
						dialog = null;
						return;
		}
		if (null != newPanel && dialog != null) {
			dialog.getContentPane().add(newPanel, null);
			// pack sizes the dialog to the panel before setLocationRelativeTo centres it on
			// parentWin, so the size is known when it is placed.
			dialog.pack();
			dialog.setLocationRelativeTo(parentWin);
			dialog.show();

			// Clearing the field once show returns means later endDialog or cursor calls find no
			// dialog and do nothing.
			dialog = null;
		}
	}

	/**
	 * Same flow as comDialogCtrl, but the panel is built from a CU and LDEV number with a true
	 * flag instead of a group name. Only IDs 11 and 12 are accepted; every other ID reports error
	 * 7060.
	 */
	public void showLdevDetailDlg(int dlgID, int Cu, int Ldev, RJComPanel parentWin)
	{
		String szTitle			= RJComDef.DlgTitle;
		Frame Frameparent 			= (Frame)SwingUtilities.getAncestorOfClass(java.awt.Frame.class, parentWin);
		dialog = new RJComModalDialog( Frameparent,szTitle,true);
		dialog.setResizable(false);

		RJComPanel newPanel = null;

		switch (dlgID) {

			case 11:
							newPanel = new RJLdSecDtlLTOS(DataCtrl,Cu,Ldev,true); 
							break;

			case 12:
							newPanel = new RJLdSecDtlLTOH(DataCtrl,Cu,Ldev,true); 
							break;

			default:
						showInternalErrMsg(parentWin, 7060,DataCtrl);
						RJCom.putLog(DataCtrl.data,"[DSEC]","[ComCtrl]","showLdevDetailDlg:Invalid Param",0);
						dialog = null;
						return;
		}
		if (null != newPanel && dialog != null) {
			dialog.getContentPane().add(newPanel, null);
			dialog.pack();
			dialog.setLocationRelativeTo(parentWin);
			dialog.show();

			dialog = null;
		}
	}

	/**
	 * Same flow as comDialogCtrl for host details: ID 9 or 10 builds the panel from the host
	 * record, and every other ID reports error 7060.
	 */
	public void showHostDetailDlg(int dlgID, RJDataDSHostInf dsHostInf, RJComPanel parentWin)
	{
		String szTitle			= RJComDef.DlgTitle;
		Frame Frameparent 			= (Frame)SwingUtilities.getAncestorOfClass(java.awt.Frame.class, parentWin);
		dialog = new RJComModalDialog( Frameparent, szTitle,true);
		dialog.setResizable(false);

		RJComPanel newPanel = null;

		switch (dlgID) {

			case 9:
							newPanel = new RJLdSecDtlHTOS(DataCtrl,dsHostInf); 
							break;

			case 10:
							newPanel = new RJLdSecDtlHTOL(DataCtrl,dsHostInf); 
							break;

			default:
						showInternalErrMsg(parentWin, 7060,DataCtrl);
						RJCom.putLog(DataCtrl.data,"[DSEC]","[ComCtrl]","showHostDetailDlg:Invalid Param",0);
						dialog = null;
						return;
		}
		if (null != newPanel && dialog != null) {
			dialog.getContentPane().add(newPanel, null);
			dialog.pack();
			dialog.setLocationRelativeTo(parentWin);
			dialog.show();

			dialog = null;
		}
	}

	/**
	 * Disposes the open dialog and forgets it, and does nothing when no dialog is held.
	 */
	public void endDialog()
	{
		if ( dialog != null) {
			dialog.dispose();
			dialog = null;
		}
	}

	/**
	 * Shows the wait cursor over the open dialog; setEnableDialog restores the default cursor, and
	 * each does nothing when no dialog is held.
	 */
	public void setDisableDialog()
	{
		if (null != dialog) {
			RJCom.waitCursor(this.dialog);
		}
	}

	public void setEnableDialog()
	{
		if (null != dialog) {
			RJCom.defCursor(this.dialog);
		}
	}

	/**
	 * Stretches the header's preferred width to the table's current width so that the header spans
	 * the whole table. A width of 0, as before the table is laid out, leaves the header size
	 * unchanged, and both components are repainted in either case.
	 */
	public static void tblHead_ValueChanged(JTable tbl)
	{
		JTableHeader wkHead = tbl.getTableHeader();
		Dimension	curTableDim = tbl.getSize();
		Dimension preferredSize = wkHead.getPreferredSize();

		if (curTableDim.width > 0) {
			preferredSize.width = curTableDim.width;
			wkHead.setPreferredSize(preferredSize);
		}
		wkHead.repaint(1L);
		tbl.repaint();
	}

	public void setTblTopColSize(JTable tbl)
	{
		// The table needs at least one column; otherwise getColumn throws.
		TableColumnModel tableColumnModel = tbl.getColumnModel();
		tableColumnModel.getColumn(0).setPreferredWidth(15);
	}

	public void setHostTblColSize(JTable tbl)
	{
		// Fixed preferred widths of 35, 150 and 190 pixels; the table must have at least three
		// columns or getColumn throws.
		TableColumnModel tableColumnModel = tbl.getColumnModel();
		tableColumnModel.getColumn(0).setPreferredWidth(35);
		tableColumnModel.getColumn(1).setPreferredWidth(150);
		tableColumnModel.getColumn(2).setPreferredWidth(190);
	}

	/**
	 * Loads data and title into a table model and attaches it to tbl, creating a new model or
	 * renderer when null is passed. A null dataCtrl returns silently because logging needs it, and
	 * a null tbl, data or title is logged and returns. Rows are 16 pixels high, the header is 18
	 * pixels high and cannot be reordered, every column uses the renderer, and the last column
	 * cannot be resized.
	 */
	public static void makeTable(JTable tbl, RJRCCellDatExt[][] data,
	String[] title, RJComEETableModel m, RJComTblCRenderer r, RJLdSecDataCtrl dataCtrl)
	{
		if( dataCtrl==null ) return;
		if( tbl==null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeTable:Invalid Param1",0);
			return;
		}
		if( data==null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeTable:Invalid Param2",0);
			return;
		}
		if( title==null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeTable:Invalid Param3",0);
			return;
		}

		if( m==null) m = new RJComEETableModel();
		if( r==null) r = new RJComTblCRenderer();
		m.setRowCount(data.length);
		m.setColumnCount(title.length);
		m.setDataVector( data, title );
		tbl.setModel(m);

		tbl.setRowHeight(16);
		JTableHeader th = tbl.getTableHeader();
		// With reordering off, view column i stays model column i, which the renderer loop below
		// relies on.
		th.setReorderingAllowed(false);

		// Only the height is overridden; the header keeps its own preferred width.
		Dimension tableDimension = th.getPreferredSize();
		tableDimension.height = 18;
		th.setPreferredSize(tableDimension);

		// The cast requires the table's default DefaultTableColumnModel. The loop expects one
		// column per title, which JTable creates from the new model when it auto-creates columns.
		DefaultTableColumnModel dtcm = (DefaultTableColumnModel)tbl.getColumnModel();
		for( int i=0; i<title.length; i++ ) {
			TableColumn tc = dtcm.getColumn(i);
			tc.setCellRenderer( r );
			if( i==title.length-1 ) tc.setResizable(false);
		}
	}

	/**
	 * Does the same as makeTable but leaves the header alone: no reordering lock and no 18-pixel
	 * height. It also skips the explicit row and column counts before setDataVector. Its log
	 * entries carry the makeTable tags.
	 */
	public static void makeTableNoColumn(JTable tbl, RJRCCellDatExt[][] data,
	String[] title, RJComEETableModel m, RJComTblCRenderer r, RJLdSecDataCtrl dataCtrl)
	{
		if( dataCtrl==null )return;
		if( tbl==null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeTable:Invalid Param1",0);
			return;
		}
		if( data==null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeTable:Invalid Param2",0);
			return;
		}
		if( title==null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeTable:Invalid Param3",0);
			return;
		}

		if( m==null) m = new RJComEETableModel();
		if( r==null) r = new RJComTblCRenderer();

		m.setDataVector( data, title );
		tbl.setModel(m);
		tbl.setRowHeight(16);

		DefaultTableColumnModel dtcm = (DefaultTableColumnModel)tbl.getColumnModel();
		for( int i=0; i<title.length; i++ ) {
			TableColumn tc = dtcm.getColumn(i);
			tc.setCellRenderer( r );
			if( i==title.length-1 ) tc.setResizable(false);
		}
	}

	/**
	 * On a right-click at (x, y), selects the tree node under the pointer unless it is already
	 * selected, so an existing multi-selection that includes it survives. A click on empty space
	 * only logs, and dataCtrl is used only then.
	 */
	public static void tree_ListRClickCtrl(JTree tbList, int x, int y, RJLdSecDataCtrl dataCtrl)
	{
		TreePath path = tbList.getPathForLocation(x,y);
		if( path!=null ) {
			if( !tbList.isPathSelected(path) ) {
				tbList.setSelectionPath(path);
			}
		} else {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","tree_ListRClickCtrl:No selected path",0);
		}
	}

	public static void tbl_ListRClickCtrl(JTable tbList, Point p, RJLdSecDataCtrl dataCtrl)
	{
		// rowAtPoint and columnAtPoint return -1 outside the table's rows or columns, which leads
		// to the logging branch.
		int rowIndex = tbList.rowAtPoint(p);
		int colIndex = tbList.columnAtPoint(p);
		if( rowIndex!=-1 && colIndex!=-1 ) {
			if( !tbList.isRowSelected(rowIndex) ) {
				// toggle and extend are both false, so the clicked cell replaces the whole
				// selection.
				tbList.changeSelection(rowIndex,colIndex,false,false);
			}
		} else {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","tbl_ListRClickCtrl:Can't get index."+"Row="+rowIndex+"Col="+colIndex ,0);
		}
	}

	/**
	 * Returns false for null, for an empty string, or when any character is one of the forbidden
	 * set: backslash, comma, slash, colon, semicolon, asterisk, question mark, double quote,
	 * less-than, greater-than or pipe. The first offending character is logged. For example,
	 * "grp:1" returns false at ':' and "grp_1" returns true.
	 */
	public static boolean chkDisableString(String szPara,RJLdSecDataCtrl dataCtrl)
	{
		String invalidString = "\\,/:;*?\"<>|";
		boolean isValid = true;

		if(szPara==null){
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString: Parameter error",0);
			return false;
		}
		if( szPara.length() == 0 ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString: Parameter error2",0);
			return false;
		}

		char[] szPara2 = szPara.toCharArray();
		char[] szInvalidString = invalidString.toCharArray();

		for(int char_cnt=0; char_cnt < szPara2.length; char_cnt++) {
			for (int invalid_cnt = 0; invalid_cnt < szInvalidString.length; invalid_cnt++) {
				if(szPara2[char_cnt] == szInvalidString[invalid_cnt]) {
					RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString:Invalid string" + String.valueOf(szInvalidString[invalid_cnt]),0);
					isValid = false;
					break;
				}
			}
			// The inner break ends only the scan of the forbidden set, so this second break stops
			// the outer loop at the first bad character.
			if ( isValid == false ) {
				break;
			}
		}
		return isValid;
	}

	/**
	 * Same rule as chkDisableString, except that a space is also rejected, so "host 1" returns
	 * false while "host_1" returns true. Its log entries carry the chkDisableString tags.
	 */
	public static boolean chkHostDisableString(String szPara,RJLdSecDataCtrl dataCtrl)
	{
		String invalidString = "\\,/:;*?\"<>|";
		String invalidChar = " ";
		boolean isValid = true;

		if(szPara==null){
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString: Parameter error",0);
			return false;
		}
		if( szPara.length() == 0 ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString: Parameter error2",0);
			return false;
		}
			
		char szDefStr0 = invalidChar.charAt(0);	
		char[] szPara2 = szPara.toCharArray();

		char[] szInvalidString = invalidString.toCharArray();

		for(int char_cnt=0; char_cnt < szPara2.length; char_cnt++) {
			for (int invalid_cnt = 0; invalid_cnt < szInvalidString.length; invalid_cnt++) {
				if(szPara2[char_cnt] == szInvalidString[invalid_cnt]) {
					RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString:Invalid string" + String.valueOf(szInvalidString[invalid_cnt]),0);
					isValid = false;
					break;
				}
				// The space test sits inside the forbidden-set loop, so a space is caught on the
				// first pass through that loop; the result is the same as a separate check.
				if(szPara2[char_cnt] == szDefStr0) {
					RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","chkDisableString:Invalid string" + String.valueOf(szInvalidString[invalid_cnt]),0);
					isValid = false;
					break;
				}	
			}
			if ( isValid == false ) {
				break;
			}
		}
		return isValid;			
	}

	/**
	 * Logs the code, fetches the message for it from group 9110, and shows it as an error with a
	 * single OK option. The box is anchored to parentDlg while it is on screen, and otherwise to
	 * dataCtrl.parent, so a hidden panel never owns the message.
	 */
	public static void showInternalErrMsg(RJComPanel parentDlg, int ErrCode,RJLdSecDataCtrl dataCtrl)
	{
		RJDataMsg dsMsg;
		RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","showInternalErrMsg:Error has occured\u3000CODE="+ErrCode,0);

		dsMsg = RJCom.getMsg( dataCtrl.data ,9110,ErrCode);

		RJComPanel rjcomPnl;
		if (parentDlg.isShowing()) {
			rjcomPnl = parentDlg;
		} else {
			rjcomPnl = dataCtrl.parent;
		}
			
		RJComDialog.show(rjcomPnl, dsMsg, JOptionPane.ERROR_MESSAGE, dataCtrl.st.oOk, dataCtrl.st.oOk[0]);
	}

	/**
	 * Error codes 5623, 9101 and 9102 get OK and Cancel buttons, and any other code gets Yes and
	 * No. In both cases the second option is the default. The return value is whatever
	 * RJComDialog.show reports for the button pressed.
	 */
	public static int showCheckMsg(RJComPanel parcnt, int nErrCode,RJLdSecDataCtrl dataCtrl)
	{

		int nSts = 0;
		RJDataMsg dsMsg;

		RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","showCheckMsg:CODE=" + nErrCode,0);


		dsMsg = RJCom.getMsg( dataCtrl.data ,9110,nErrCode);
	
		switch(nErrCode){
			case 5623:
			case 9101:
			case 9102:
					nSts = RJComDialog.show( parcnt, dsMsg, JOptionPane.ERROR_MESSAGE,
									dataCtrl.st.oOkCancel, dataCtrl.st.oOkCancel[1]);
					break;
			default:
				nSts = RJComDialog.show( parcnt, dsMsg, JOptionPane.ERROR_MESSAGE,
							dataCtrl.st.oYesNo, dataCtrl.st.oYesNo[1]);
		}
		return nSts;
	}

	/**
	 * Looks up the same message as the dialogs do but only returns its error level, without
	 * showing anything.
	 */
	public static int getErrLevel(int nErrCode,RJLdSecDataCtrl dataCtrl)
	{
		RJDataMsg dsMsg;
		dsMsg = RJCom.getMsg( dataCtrl.data ,9110,nErrCode);
		return dsMsg.getErrorLevel();
	}

	/**
	 * Vendor IDs 1 to 4 map to the four extension labels in dataCtrl.st; any other ID, including
	 * 0, yields the DSEC_DTCL_NULL_STR text. getVenderID performs the reverse lookup.
	 */
	public static String getVenderName(int iVenderID,RJLdSecDataCtrl dataCtrl)
	{
		String szName = null;

		switch ( iVenderID )
		{
			case 1:
				szName = dataCtrl.st.DSEC_DTCL_COM_EXT_CNT.getGuidance();
					break;
			case 2:
				szName = dataCtrl.st.DSEC_DTCL_COM_EXT_HTC.getGuidance();
					break;
			case 3:
				szName = dataCtrl.st.DSEC_DTCL_COM_EXT_IBM.getGuidance();
					break;
			case 4:
				szName = dataCtrl.st.DSEC_DTCL_COM_EXT_FJL.getGuidance();
					break;
			default:
				szName = dataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
					break;
		}
		return szName;
	}

	/**
	 * Compares the name against the same four labels getVenderName uses, so
	 * getVenderID(getVenderName(3)) gives 3 when the labels differ. A null or unmatched name
	 * yields 0, and only null is logged.
	 */
	public static int getVenderID(String szVenderName,RJLdSecDataCtrl dataCtrl)
	{
		int iVenderId = 0;
		if ( szVenderName == null ) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","getVenderID: Parameter error",0);
			return iVenderId;
		}

		if ( szVenderName.equals(dataCtrl.st.DSEC_DTCL_COM_EXT_CNT.getGuidance()) ) {
			iVenderId = 1;
		}
		else if ( szVenderName.equals(dataCtrl.st.DSEC_DTCL_COM_EXT_HTC.getGuidance()) ) {
			
			iVenderId = 2;
		}
		else if ( szVenderName.equals(dataCtrl.st.DSEC_DTCL_COM_EXT_IBM.getGuidance()) ) {
			
			iVenderId = 3;
		}
		else if ( szVenderName.equals(dataCtrl.st.DSEC_DTCL_COM_EXT_FJL.getGuidance()) ){
			
			iVenderId = 4;
		}
		return iVenderId;
	}

	// Checks the input length for the given kind; returns 0 when valid, otherwise an error code.
	public static int chkStrNum(int iDev,String szCheck)
	{
		int		iGrpNoLen	=	0;
		int		iRsCode		=	0;	

		if(szCheck != null)
		{
			iGrpNoLen = szCheck.length();
			// Kind 1 needs exactly 6 characters, kind 2 needs 1 to 3, kind 3 needs exactly 14,
			// kind 4 needs exactly 4, and kinds 5 to 7 allow at most 8, with empty allowed. A
			// mismatch gives 5615, and an unknown kind or a null string gives 7060. For example,
			// kind 2 with "ABCD" has length 4 and returns 5615.
			switch (iDev) {

				case 1:
								if(iGrpNoLen == 6) iRsCode = 0;
								else if(iGrpNoLen < 6) iRsCode = 5615;
								else iRsCode = 5615;
								break;
				case 2:
								if(iGrpNoLen == 0) iRsCode = 5615;
								else if(iGrpNoLen <=3) iRsCode = 0;
								else  iRsCode = 5615;
								break;
				case 3:
								if(iGrpNoLen == 14) iRsCode = 0;
								else if(iGrpNoLen < 14) iRsCode = 5615;
								else iRsCode = 5615;
								break;
				case 4:
								if(iGrpNoLen == 4) iRsCode = 0;
								else if(iGrpNoLen < 4 ) iRsCode = 5615;
								else iRsCode = 5615;
								break;
				case 5:	
				case 6:
				case 7:
								if(iGrpNoLen > 8) iRsCode = 5615;
								else iRsCode = 0;
								break;
				default:
							iRsCode = 7060;
			}
		}
		else iRsCode = 7060;
		return iRsCode;
	}

	/**
	 * Builds one row of three cells per LDEV of the CU: the LDEV label, the emulation name and the
	 * content label. A null CU or a null LDEV list returns a 0x0 array and is logged. A null entry
	 * in the LDEV list leaves its row's cells null, and an RJDataException from the detail lookup
	 * propagates to the caller.
	 */
	public static RJRCCellDatExt[][] makeLdevTable(RJDataDSRsvVolCU cu_data,RJLdSecDataCtrl dataCtrl) throws RJDataException
	{
		Robj_interface_RJiLDEVInfoDetail	ldevDetail[];
		RJRCCellDatExt[][] dsrsvInf = new RJRCCellDatExt[0][0];
		if (cu_data != null) {
			if(cu_data.m_RJDataDSRsvVolLDEV == null)
			{
				RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeLdevTable:No LDEV data.",0);
				return new RJRCCellDatExt[0][0];
			}
			// The array is sized before the detail lookup, so a null detail array returns rows
			// whose cells are all null rather than an empty array.
			dsrsvInf = new RJRCCellDatExt[cu_data.m_RJDataDSRsvVolLDEV.size()][3];

			ldevDetail = dataCtrl.getLdevDetail(cu_data.iCu);

			if (null == ldevDetail) {
				return dsrsvInf;
			}

			for(int i =0; i<cu_data.m_RJDataDSRsvVolLDEV.size(); i++) {
				RJDataDSRsvVolLDEV ldev_data = (RJDataDSRsvVolLDEV)cu_data.m_RJDataDSRsvVolLDEV.get(i);
				if(ldev_data == null) {
					RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeLdevTable:No LDEV detail data.",0);
				} else {
					// The LDEV number is used directly as an index into the detail array for this
					// CU, so it must lie within that array. A null entry is shown as the plain
					// number, and the checks further down show "N/A" for it.
					if(ldevDetail[ldev_data.iLdev] == null || ldevDetail[ldev_data.iLdev].isNormalVolume()){
						// The label is RJComUty.itoh(iLdev, 2), followed by "M" or "#" from
						// getstrExtVolKind for a volume that is not normal. setData keeps the raw
						// LDEV number in the cell beside the text.
						dsrsvInf[i][0] = new RJRCCellDatExt(RJComUty.itoh(ldev_data.iLdev,2),Font.PLAIN,16);
					}else{
						String strExtVolKind = getstrExtVolKind(ldevDetail[ldev_data.iLdev]);
						dsrsvInf[i][0] = new RJRCCellDatExt(RJComUty.itoh(ldev_data.iLdev,2) + strExtVolKind,Font.PLAIN,16);
					}
					dsrsvInf[i][0].setData(ldev_data.iLdev);


					String szEmulation = "N/A";
					String szContain = "N/A";

					if (null != ldevDetail[ldev_data.iLdev]) {
						szEmulation = getEmulationName(ldevDetail[ldev_data.iLdev].getIEmulationType(),dataCtrl);
					}

					dsrsvInf[i][1] = new RJRCCellDatExt(szEmulation,Font.PLAIN,16);
					
					// Content label rules: with flag 1, the COM_RC label is used, with the
					// COM_PATH label appended when the detail's SLU path number is non-zero. A
					// journal volume gets COM_RC without consulting the detail. Any other LDEV
					// gets the null-string label for 0 paths and COM_PATH otherwise. For example,
					// flag 1 with 2 paths gives the RC text followed by the PATH text.
					if(ldev_data.iRsvVolFlg == 1 ) {
						if (null != ldevDetail[ldev_data.iLdev]) {
						if (0 == ldevDetail[ldev_data.iLdev].getSLUPathNumber()) {

							szContain = dataCtrl.st.DSEC_DTCL_COM_RC.getGuidance();
						} else {						
							szContain = dataCtrl.st.DSEC_DTCL_COM_RC.getGuidance() + dataCtrl.st.DSEC_DTCL_COM_PATH.getGuidance();
						}
						} else {
							szContain = "N/A";
						}
					} else if (ldev_data.isJNLVol) {
						szContain = dataCtrl.st.DSEC_DTCL_COM_RC.getGuidance();
					} else {
						if (null != ldevDetail[ldev_data.iLdev]) {

						if (0 == ldevDetail[ldev_data.iLdev].getSLUPathNumber()) {
							szContain = dataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
						} else {
							szContain = dataCtrl.st.DSEC_DTCL_COM_PATH.getGuidance();
						}
					} else {
							szContain = "N/A";
					}
					}

					dsrsvInf[i][2] = new RJRCCellDatExt(szContain,Font.PLAIN,16);

					// The reserve flag is kept in the content cell beside its text.
					dsrsvInf[i][2].setData(ldev_data.iRsvVolFlg);
				}
			}
		} else  {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeLdevTable:No CU data.",0);
				return new RJRCCellDatExt[0][0];
		}
		return dsrsvInf;
	}

	/**
	 * Builds the same three columns as makeLdevTable with three differences. A null detail array
	 * returns an empty 0x0 array because the rows are allocated only after that check. The content
	 * label comes from ldev_data.isNoPath instead of the detail's SLU path number, so it never
	 * becomes "N/A". Each row's attributes also mark whether the LDEV is changed.
	 */
	public static RJRCCellDatExt[][] makeLdevTableEx(RJDataDSRsvVolCU cu_data,RJLdSecDataCtrl dataCtrl) throws RJDataException
	{
		Robj_interface_RJiLDEVInfoDetail	ldevDetail[];
		RJRCCellDatExt[][] dsrsvInf = new RJRCCellDatExt[0][0];
		if (cu_data == null) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeLdevTableEx:No CU data.",0);
			return dsrsvInf;
		}
		if(cu_data.m_RJDataDSRsvVolLDEV == null) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeLdevTableEx:No LDEV data.",0);
			return dsrsvInf;
		}
		
		ldevDetail = dataCtrl.getLdevDetail(cu_data.iCu);

		if (null == ldevDetail) {
			return dsrsvInf;
		}
		
		dsrsvInf = new RJRCCellDatExt[cu_data.m_RJDataDSRsvVolLDEV.size()][3];

		for(int i =0; i<cu_data.m_RJDataDSRsvVolLDEV.size(); i++) {
			boolean isChgLdev;
			RJDataDSRsvVolLDEV ldev_data = (RJDataDSRsvVolLDEV)cu_data.m_RJDataDSRsvVolLDEV.get(i);
			if(ldev_data == null) {
				RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","makeLdevTableEx:No LDEV detail data.",0);
			} else {
				// dataCtrl.isChgLdev decides the row marking applied after the cells are built.
				isChgLdev = dataCtrl.isChgLdev(cu_data.iCu, ldev_data.iLdev);
				if(ldevDetail[ldev_data.iLdev] == null || ldevDetail[ldev_data.iLdev].isNormalVolume()){
					dsrsvInf[i][0] = new RJRCCellDatExt(RJComUty.itoh(ldev_data.iLdev,2),Font.PLAIN,16);
				}else{
					String strExtVolKind = getstrExtVolKind(ldevDetail[ldev_data.iLdev]);
					dsrsvInf[i][0] = new RJRCCellDatExt(RJComUty.itoh(ldev_data.iLdev,2) + strExtVolKind,Font.PLAIN,16);
				}
				dsrsvInf[i][0].setData(ldev_data.iLdev);

				String szEmulation = "N/A";
				if (null != ldevDetail[ldev_data.iLdev]) {
					szEmulation = getEmulationName(ldevDetail[ldev_data.iLdev].getIEmulationType(),dataCtrl);
				}
				dsrsvInf[i][1] = new RJRCCellDatExt(szEmulation,Font.PLAIN,16);
					
				String szContain = "N/A";
				if(ldev_data.iRsvVolFlg == 1 ) {
					if (ldev_data.isNoPath) {
						szContain = dataCtrl.st.DSEC_DTCL_COM_RC.getGuidance();
					} else {						
						szContain = dataCtrl.st.DSEC_DTCL_COM_RC.getGuidance() + dataCtrl.st.DSEC_DTCL_COM_PATH.getGuidance();
					}
				} else if (ldev_data.isJNLVol) {
					szContain = dataCtrl.st.DSEC_DTCL_COM_RC.getGuidance();
				} else {
					if (ldev_data.isNoPath) {
						szContain = dataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
					} else {
						szContain = dataCtrl.st.DSEC_DTCL_COM_PATH.getGuidance();
					}
				}
				dsrsvInf[i][2] = new RJRCCellDatExt(szContain,Font.PLAIN,16);
				dsrsvInf[i][2].setData(ldev_data.iRsvVolFlg);

				// Changed LDEVs are marked in the low attribute bits of every cell in the row
				if (isChgLdev) {
					// All three cells take the attribute read from the first cell, so any earlier
					// attributes of the other two are replaced. Setting bit 0 turns 0x12 into
					// 0x13, and the unchanged case clears the low four bits, turning 0x13 into
					// 0x10 while keeping the higher bits.
					int attr = dsrsvInf[i][0].getAttr();
					attr = attr | 0x00000001;
					
					dsrsvInf[i][0].setAttr(attr);
					dsrsvInf[i][1].setAttr(attr);
					dsrsvInf[i][2].setAttr(attr);
				} else {
					int attr = dsrsvInf[i][0].getAttr();
					attr = attr & 0xfffffff0;
					
					dsrsvInf[i][0].setAttr(attr);
					dsrsvInf[i][1].setAttr(attr);
					dsrsvInf[i][2].setAttr(attr);
				}
			}
		}
		
		return dsrsvInf;
	}

	/**
	 * Makes one row per host entry with as many columns as getMainHostTblColumn returns, but fills
	 * only columns 0 to 4, so that list needs at least five titles. A null list returns a 0x0
	 * array.
	 */
	public static RJRCCellDatExt[][] makeHostTable(ArrayList dsHstdata, RJLdSecDataCtrl dataCtrl)
	{
		String[] strCol = dataCtrl.getMainHostTblColumn();

		if (dsHstdata == null) {
			RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","showAllData:No all host data.",0);
			return	new RJRCCellDatExt[0][0];

		}
		RJRCCellDatExt[][] dataELbl = new RJRCCellDatExt[dsHstdata.size()][strCol.length];

		int iRow = 0;
		for(int i=0; i<dsHstdata.size(); i++) {
			RJDataDSHostInf cu_data = (RJDataDSHostInf)dsHstdata.get(i);

			if (cu_data == null) {
				RJCom.putLog(dataCtrl.data,"[DSEC]","[ComCtrl]","showAllData:No host detail data.",0);
			} else {
				// iRow counts only non-null entries, while i keeps the list position. For [A,
				// null, B], row 0 is numbered "1", row 1 stays all null, and row 2 is numbered
				// "2".
				iRow++;
				StringBuffer szBuf = new StringBuffer();
				// The machine column joins the host type, the DSEC_DFHT_LBL_SL label and the
				// model.
				String szMachine = szBuf.append(cu_data.szType).append(dataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance()).append(cu_data.szModel).toString(); 
				dataELbl[i][0] = new RJRCCellDatExt( Integer.toString(iRow, 10),Font.PLAIN,16 );
				
				// The number cell also carries the whole host record, so the record can be reached
				// from the row.
				dataELbl[i][0].setObject( cu_data );

				dataELbl[i][1] = new RJRCCellDatExt( szMachine, Font.PLAIN, 16 );
				dataELbl[i][2] = new RJRCCellDatExt( cu_data.szSeqNum, Font.PLAIN, 16 );
				dataELbl[i][3] = new RJRCCellDatExt( cu_data.szLPAR, Font.PLAIN, 16 );
				dataELbl[i][4] = new RJRCCellDatExt( getVenderName(cu_data.iExtend,dataCtrl), Font.PLAIN, 16 );

				// The vendor column shows the name and keeps the numeric vendor ID as its data.
				dataELbl[i][4].setData( cu_data.iExtend);
			}
		}
		return dataELbl;
	}

	/**
	 * Header click handler for the host table. The click's x position picks the view column, which
	 * is converted to a model index. A single click on any column except model column 0 sorts by
	 * that column and then renumbers column 0 from 1 in the new order. A click past the last
	 * column yields -1 and is ignored; the y value is read but not used.
	 */
	void hostTbl_mouseClicked(MouseEvent e)
	{
		int colIndex = e.getX();
		int rowIndex = e.getY();
		JTableHeader jth = (JTableHeader)e.getSource();
		JTable tbl = jth.getTable();

		TableColumnModel colModel = tbl.getColumnModel();
		int modelIndex = colModel.getColumnIndexAtX(colIndex);
		modelIndex = tbl.convertColumnIndexToModel(modelIndex);
		if(modelIndex != 0 && e.getClickCount() == 1 && modelIndex != -1) {
			RJComTableSorter ts = new RJComTableSorter(tbl);
			ts.MergeSort(modelIndex);
			// Renumber the first column after sorting
			int RowCnt = tbl.getRowCount();
			RJComEETableModel tblModel = (RJComEETableModel)tbl.getModel();
			for(int i=0 ; i<RowCnt ; i++) {
				// The cell object is kept and only its displayed text changes, so its stored data
				// stays with the row.
				RJRCCellDatExt tempValue = (RJRCCellDatExt)tblModel.getValueAt(i,0);
				tempValue.setUserObject(String.valueOf(i+1));
				tblModel.setValueAt(tempValue,i,0);
			}
			
		}
	}
	/**
	 * Sorts by whichever column is single-clicked, including column 0, and does no renumbering;
	 * RowCnt is read but not used.
	 */
	void SecGrpTbl_mouseClicked(MouseEvent e)
	{
		int colIndex = e.getX();
		int rowIndex = e.getY();
		JTableHeader jth = (JTableHeader)e.getSource();
		JTable tbl = jth.getTable();

		TableColumnModel colModel = tbl.getColumnModel();
		int modelIndex = colModel.getColumnIndexAtX(colIndex);
		modelIndex = tbl.convertColumnIndexToModel(modelIndex);

		if(e.getClickCount() == 1 && modelIndex != -1) {
			RJComTableSorter ts = new RJComTableSorter(tbl);
			ts.MergeSort(modelIndex);
			int RowCnt = tbl.getRowCount();
		}
	}
	/**
	 * Behaves exactly as SecGrpTbl_mouseClicked.
	 */
	void ldevTbl_mouseClicked(MouseEvent e)
	{
		int colIndex = e.getX();
		int rowIndex = e.getY();
		JTableHeader jth = (JTableHeader)e.getSource();
		JTable tbl = jth.getTable();

		TableColumnModel colModel = tbl.getColumnModel();
		int modelIndex = colModel.getColumnIndexAtX(colIndex);
		modelIndex = tbl.convertColumnIndexToModel(modelIndex);

		if(e.getClickCount() == 1 && modelIndex != -1) {
			RJComTableSorter ts = new RJComTableSorter(tbl);
			ts.MergeSort(modelIndex);
			int RowCnt = tbl.getRowCount();
		}
	}
	/**
	 * Behaves exactly as SecGrpTbl_mouseClicked.
	 */
	void tbl_mouseClicked(MouseEvent e)
	{
		int colIndex = e.getX();
		int rowIndex = e.getY();
		JTableHeader jth = (JTableHeader)e.getSource();
		JTable tbl = jth.getTable();

		TableColumnModel colModel = tbl.getColumnModel();
		int modelIndex = colModel.getColumnIndexAtX(colIndex);
		modelIndex = tbl.convertColumnIndexToModel(modelIndex);

		if(e.getClickCount() == 1 && modelIndex != -1) {
			RJComTableSorter ts = new RJComTableSorter(tbl);
			ts.MergeSort(modelIndex);
			int RowCnt = tbl.getRowCount();
		}
	}


	/**
	 * True when Integer.parseInt accepts the text in base 16. A leading minus sign therefore
	 * passes ("-1F" is true), while null, an empty string, and values above the int range such as
	 * "80000000" throw and give false.
	 */
	boolean chkHexString(String szValue)
	{
		try {
			Integer.parseInt(szValue,16);
		} catch (NumberFormatException e) {
			// the value is not hexadecimal
			return false;
		}
		return true;
	}

	// Inserts each group into the result ordered by group name; entries with an equal name are dropped.
	ArrayList sortSecGrp(ArrayList ArrayDat)
	{
		// Each group is compared with the entry at index size/2 of the growing result. If its name
		// is greater, it scans forward for the first greater name and is inserted before it, or
		// appended if there is none. If its name is smaller, it scans backward for the first
		// smaller name and is inserted after it, or put at the front. A name equal to that middle
		// entry is skipped, but one equal to any other entry is kept beside it. Example: with [b,
		// d, f], "e" goes between d and f, and "d" is skipped.
		int i;
		int iMaddle = 0;
		boolean isSort = true;

		ArrayList ArrayTmp = new ArrayList();

		// A null list returns null. Group names must be non-null because compareTo is called on
		// them.
		if(ArrayDat == null) return null;	

		for (i=0; i < ArrayDat.size(); i++) {
			RJDataDSSecurityGrp data = (RJDataDSSecurityGrp)ArrayDat.get(i);
			if(ArrayTmp.size() != 0){
				iMaddle = ArrayTmp.size()/2;
				RJDataDSSecurityGrp data2 = (RJDataDSSecurityGrp)ArrayTmp.get(iMaddle);
				if(data.szGrpName.compareTo(data2.szGrpName) > 0) {
					if(iMaddle + 1 != ArrayTmp.size()){
						for(int j=iMaddle+1 ; j < ArrayTmp.size() ; j++) { 
							data2 = (RJDataDSSecurityGrp)ArrayTmp.get(j);
							if(data.szGrpName.compareTo(data2.szGrpName) < 0){
								ArrayTmp.add(j,data);
								isSort = false;
								break;
							}
							else if(j + 1 == ArrayTmp.size()) break;
						}
						if(isSort){
							ArrayTmp.add(data);
						}
						// Resetting the flag lets the next group start with "not yet inserted".
						isSort = true;
					}
					else ArrayTmp.add(data);
				}
				else if(data.szGrpName.compareTo(data2.szGrpName) < 0) {
					if(iMaddle - 1 >= 0){
						for(int j= iMaddle -1 ; j >= 0 ; j--) { 
							data2 = (RJDataDSSecurityGrp)ArrayTmp.get(j);
							if(data.szGrpName.compareTo(data2.szGrpName) > 0){
								ArrayTmp.add(j+1,data);
								isSort = false;
								break;
							}
							else if(j - 1  < 0) break;
						}
						if(isSort){
							ArrayTmp.add(0,data);
						}
						isSort = true;
					}
					else ArrayTmp.add(0,data);
				}
			}
			else ArrayTmp.add(data);
		}
		return ArrayTmp;
	}

	/**
	 * Same ordered insertion as sortSecGrp, applied to host groups.
	 */
	ArrayList sortHostGrp(ArrayList ArrayDat)
	{
		int i;
		int iMaddle = 0;
		boolean isSort = true;

		ArrayList ArrayTmp = new ArrayList();

		if(ArrayDat == null) return null;	

		for (i=0; i < ArrayDat.size(); i++) {
			RJDataDSHostGrp data = (RJDataDSHostGrp)ArrayDat.get(i);
			if(ArrayTmp.size() != 0){
				iMaddle = ArrayTmp.size()/2;
				RJDataDSHostGrp data2 = (RJDataDSHostGrp)ArrayTmp.get(iMaddle);
				if(data.szGrpName.compareTo(data2.szGrpName) > 0) {
					if(iMaddle + 1 != ArrayTmp.size()){
						for(int j=iMaddle+1 ; j < ArrayTmp.size() ; j++) { 
							data2 = (RJDataDSHostGrp)ArrayTmp.get(j);
							if(data.szGrpName.compareTo(data2.szGrpName) < 0){
								ArrayTmp.add(j,data);
								isSort = false;
								break;
							}
							else if(j + 1 == ArrayTmp.size()) break;
						}
						if(isSort){
							ArrayTmp.add(data);
						}
						isSort = true;
					}
					else ArrayTmp.add(data);
				}
				else if(data.szGrpName.compareTo(data2.szGrpName) < 0) {
					if(iMaddle - 1 >= 0){
						for(int j= iMaddle -1 ; j >= 0 ; j--) { 
							data2 = (RJDataDSHostGrp)ArrayTmp.get(j);
							if(data.szGrpName.compareTo(data2.szGrpName) > 0){
								ArrayTmp.add(j+1,data);
								isSort = false;
								break;
							}
							else if(j - 1  < 0) break;
						}
						if(isSort){
							ArrayTmp.add(0,data);
						}
						isSort = true;
					}
					else ArrayTmp.add(0,data);
				}
			}
			else ArrayTmp.add(data);
		}
		return ArrayTmp;
	}

	/**
	 * Same ordered insertion as sortSecGrp, applied to LDEV groups.
	 */
	ArrayList sortLdevGrp(ArrayList ArrayDat)
	{
		int i;
		int iMaddle = 0;
		boolean isSort = true;

		ArrayList ArrayTmp = new ArrayList();

		if(ArrayDat == null) return null;	

		for (i=0; i < ArrayDat.size(); i++) {
			RJDataDSLdevGrp data = (RJDataDSLdevGrp)ArrayDat.get(i);
			if(ArrayTmp.size() != 0){
				iMaddle = ArrayTmp.size()/2;
				RJDataDSLdevGrp data2 = (RJDataDSLdevGrp)ArrayTmp.get(iMaddle);
				if(data.szGrpName.compareTo(data2.szGrpName) > 0) {
					if(iMaddle + 1 != ArrayTmp.size()){
						for(int j=iMaddle+1 ; j < ArrayTmp.size() ; j++) { 
							data2 = (RJDataDSLdevGrp)ArrayTmp.get(j);
							if(data.szGrpName.compareTo(data2.szGrpName) < 0){
								ArrayTmp.add(j,data);
								isSort = false;
								break;
							}
							else if(j + 1 == ArrayTmp.size()) break;
						}
						if(isSort){
							ArrayTmp.add(data);
						}
						isSort = true;
					}
					else ArrayTmp.add(data);
				}
				else if(data.szGrpName.compareTo(data2.szGrpName) < 0) {
					if(iMaddle - 1 >= 0){
						for(int j= iMaddle -1 ; j >= 0 ; j--) { 
							data2 = (RJDataDSLdevGrp)ArrayTmp.get(j);
							if(data.szGrpName.compareTo(data2.szGrpName) > 0){
								ArrayTmp.add(j+1,data);
								isSort = false;
								break;
							}
							else if(j - 1  < 0) break;
						}
						if(isSort){
							ArrayTmp.add(0,data);
						}
						isSort = true;
					}
					else ArrayTmp.add(0,data);
				}
			}
			else ArrayTmp.add(data);
		}
		return ArrayTmp;
	}

	/**
	 * Sorts the host table once by iColumn, treated as a view index and converted to a model
	 * index, then renumbers column 0 from 1 as the click handler does. Column 0 itself is never
	 * used as the sort key.
	 */
	void hostTbl_InitialSort(JTable tbl,int iColumn)
	{
		int modelIndex = iColumn;
		modelIndex = tbl.convertColumnIndexToModel(modelIndex);
		if(modelIndex != 0) {
			
			RJComTableSorter ts = new RJComTableSorter(tbl);
			ts.MergeSort(modelIndex,0);
			int RowCnt = tbl.getRowCount();
			RJComEETableModel tblModel = (RJComEETableModel)tbl.getModel();
			for(int i=0 ; i<RowCnt ; i++) {
				RJRCCellDatExt tempValue = (RJRCCellDatExt)tblModel.getValueAt(i,0);
				tempValue.setUserObject(String.valueOf(i+1));
				tblModel.setValueAt(tempValue,i,0);
			}

		}
	}


	public static String getEmulationName(int iEmuType,RJLdSecDataCtrl dataCtrl){
		String szEmuName = null;
		// The change table maps the emulation type to its display name; a missing name becomes an
		// empty string so that the table cell always gets text.
		szEmuName = dataCtrl.data.getChangeTbl().getEmulationTypeName(iEmuType);

		if (null == szEmuName)
		{
			szEmuName = "";
		}
		return szEmuName;
	}

	/**
	 * Returns "M" for an external MF volume, "#" for any other external volume, and "" otherwise.
	 * ldevDetail must be non-null, because isExternalVolume is called on it when isExtMFVol
	 * returns false.
	 */
	public static String getstrExtVolKind(Robj_interface_RJiLDEVInfoDetail ldevDetail){

		String strExtVolKind = null;
		
		if (isExtMFVol(ldevDetail)) {
			strExtVolKind = "M";
		} else {
			if (ldevDetail.isExternalVolume()) {
				strExtVolKind = "#";
			} else {
				strExtVolKind = "";
			}
		}

		return strExtVolKind;

	}

	/**
	 * Only details that implement the Sx interface can report an external MF volume; null and
	 * every other detail give false.
	 */
	public static boolean isExtMFVol(Robj_interface_RJiLDEVInfoDetail ldevDetail) {
		
		boolean flag = false;
		if (ldevDetail instanceof Robj_interface_RJiLDEVInfoDetailSx) {
			if (((Robj_interface_RJiLDEVInfoDetailSx)ldevDetail).isExternalMFVolume()) {
				flag = true;
			}
		}

		return flag;
	}

}
