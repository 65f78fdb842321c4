package lanvivan.client.prm;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMIDClass;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMResult;
import lanvivan.serverux.dataimpl.SetPRMSendClass;

public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {
	boolean m_loop_ProgressExist	= false;
	String sTRCKey;
	boolean bShowFlag	= true;
	Runnable prmShowpanel	= null;
	private RJDataMsg msgInf	= null;
	private boolean applyErrFlg	= true;
	public PRMClass prmClass			= null;
	public RJPRMCutInfo prmCutInfo		= null;
	public SetPRMResult prmErrorResult	= null;
	public RJPRMSLPRElement prmSLPRElement;
	public RJPRMSLPRElement prmSLPRElementC0;
	public ArrayList prmSLPRElementArray	= new ArrayList();
	RJComDnDTree prmTree			= new RJComDnDTree();
	JTable prmTable				= new JTable();
	JPopupMenu prmPopupMenuSUBSYS	= new JPopupMenu();
	JPopupMenu prmPopupMenuSLPR	= new JPopupMenu();
	JPopupMenu prmPopupMenuCLPR	= new JPopupMenu();
	JMenuItem MenuItemCSLPR;
	JMenuItem MenuItemDSLPR;
	JMenuItem MenuItemPCLPR;
	JMenuItem MenuItemCut;
	JMenuItem MenuItemCCLPR;
	JMenuItem MenuItemError;
	JMenuItem MenuItemErrorSubsys;
	JMenuItem MenuItemDCLPR;
	JMenuItem MenuItemPaste;
	JPopupMenu prmPopupMenuTable	= new JPopupMenu();
	int nodeIntValue				= -1;
	public int slprNo					= 0;
	public int clprNo					= 0;
	JPanel prmDetailPanel			= new JPanel();
	JPanel prmDetailPanelCache	= new JPanel();
	JPanel prmDetailPanel2					= new JPanel();
	JPanel prmDetailPanelCache2				= new JPanel();
	JComboBox CacheSizeCombo	= new JComboBox();
	JComboBox FlashSCombo		= new JComboBox();
	private RJComTextFieldEX FlashText	= new RJComTextFieldEX( (short) 2, true );
	JLabel DetailFlashReLabel	= new JLabel();
	JLabel DetailFlashAReLabel	= new JLabel();
	JPanel slprDetailCUSSID		= new JPanel();
	private RJComTextFieldEX clprTextField		= new RJComTextFieldEX( true, true );
	private RJComTextFieldEX TextLprName		= new RJComTextFieldEX( true, true );
	JPanel SlprDetailPanel		= new JPanel();
	JProgressBar m_Progress		= new JProgressBar();
	private ArrayList oDeleteCLPRNo_DelSLPR	= new ArrayList();
	private ArrayList oDeleteSLPRNo			= new ArrayList();

	private boolean prmDetailDisplay(){
		boolean ans = true;
		try {
			switch( nodeIntValue ){
			case 4096:
				prmDetailPanel.setVisible( false );
				prmDetailPanel2.setVisible( false );
				// Shows the stored SLPR name; when the SLPR counts as newly added and the name
				// equals its input value, it also resets the caret, font and colour to the plain
				// item style.
				if( checkAddSLPRNo_ForOnly( slprNo ) && prmSLPRElement.getSlprName( slprNo ).equals( prmSLPRElement.getInputSlprName( slprNo ) )){
					TextLprName.setText( prmSLPRElement.getSlprName( slprNo ) );
					TextLprName.setCaretPosition( 0 );
					TextLprName.setFont( RJComFont.itemFont );
					TextLprName.setForeground( java.awt.Color.black );
				} else {
					TextLprName.setText( prmSLPRElement.getSlprName( slprNo ) );
				}
				slprDetailCUSSID.setVisible( true );
				prmDetailPanel.setVisible( false );
				prmDetailPanel2.setVisible( false );
				// If the SLPR detail cannot be shown, the method stops here with false, so the
				// enable and repaint steps below are skipped.
				if ((ans = prmSLPRDetailShow()) == false) {
					break;
				}
				// Edit controls start disabled; they are enabled again only for an SLPR other than
				// 0 when the write-permission check returns 1.
				setEnabled_false();
				if( slprNo != 0 && hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) == 1 ){
					setEnabled_true();
				}
				prmDetailPanel.repaint();
				prmDetailPanel2.repaint();
				break;
			case 8192:
				// Same rule as for the SLPR name: the plain item style is reapplied only when the
				// CLPR counts as newly added and its name equals the input name.
				if( prmSLPRElement.checkAddCLPRNo_ForOnly( slprNo, clprNo ) && prmSLPRElement.getCLPRNameForClpr( slprNo, clprNo ).equals( prmSLPRElement.getCLPRNameForInputClpr( clprNo ) )){
					clprTextField.setText( prmSLPRElement.getCLPRNameForClpr( slprNo, clprNo ));
					clprTextField.setCaretPosition( 0 );
					clprTextField.setFont( RJComFont.itemFont );
					clprTextField.setForeground( java.awt.Color.black );
				} else {
					clprTextField.setText( prmSLPRElement.getCLPRNameForClpr( slprNo, clprNo ));
				}
				prmDetailPanel.setVisible( true );
				prmDetailPanel2.setVisible( true );
				SlprDetailPanel.setVisible( false );
				slprDetailCUSSID.setVisible( false );
				prmDetailPanelCache.setVisible( true );
				prmDetailPanelCache2.setVisible( true );
				if( hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) == 1 ){
					clprTextField.setEnabled( true );
				} else {
					clprTextField.setEnabled( false );
				}
				// For CLPR 0 the cache and flash controls are always disabled; for any other CLPR
				// they are enabled only on write permission and are otherwise left in their
				// previous state.
				if( clprNo == 0 ){
					CacheSizeCombo.setEnabled( false );
					FlashSCombo.setEnabled( false );
					FlashText.setEnabled( false );
				} else {
					if( hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) == 1 ){
						CacheSizeCombo.setEnabled( true );
						FlashSCombo.setEnabled( true );
						FlashText.setEnabled( true );
					}
				}
				prmDetailPanel.repaint();
				prmDetailPanel2.repaint();
				// The flash labels are filled only after the table is shown; a failed table
				// display makes the method return false.
				if( prmTableDisplay() ){
					prmDetail_Label();
				} else {
					ans = false;
				}
				break;
			default:
				if( prmTableDisplay() ){
					prmDetailPanel.setVisible( false );
					prmDetailPanel2.setVisible( false );
					SlprDetailPanel.setVisible( false );
					slprDetailCUSSID.setVisible( false );
				} else {
					ans = false;
				}
				break;
			}
		} catch(Exception e) {
			e.printStackTrace();
			ExceptionProcess(e);
			ans = false;
		}
		return ans;
	}
	
	/**
	 * Fills the flash size range label, the flash size choices and the extent limit for the
	 * selected CLPR.
	 */
	private void prmDetail_Label(){

		int nCLPR_Cache;
		int nCLPR_DCR;
		int nCLPR_DCR_UpperLimit;

		nCLPR_DCR = prmSLPRElement.getCLPR( slprNo,clprNo ).getDCRCapacity();
		nCLPR_Cache = prmSLPRElement.getCLPR( slprNo, clprNo ).getCacheCapacity();

		int i = 0;
		prmDetail_CS_All();
		// Flashのサイズの上限値のチェック
		nCLPR_DCR_UpperLimit = prmSLPRElementC0.getCLPR( 0, 0 ).getDCRCapacity();
		if( clprNo != 0 ){
			nCLPR_DCR_UpperLimit = prmDetail_DCR_Upper( nCLPR_DCR, nCLPR_Cache );
		}
		// Sizes are shown in units of 1024 with one decimal digit truncated; for example 2560
		// gives 2560/1024 = 2 and (25600/1024)%10 = 5, so "2.5".
		DetailFlashReLabel.setText(RJPRMGuide.GuidstrGB.getGuidance() 
			+ " (0.0 - "
			+ nCLPR_DCR_UpperLimit/1024 
			+ "."
			+ (nCLPR_DCR_UpperLimit*10/1024)%10 
			+ RJPRMGuide.GuidstrGB.getGuidance() 
			+ ")");

		// The current size is added first, so it stays the selected item; smaller steps are
		// inserted in front of it and larger steps appended after it.
		FlashSCombo.removeAllItems();
		FlashSCombo.addItem("" + nCLPR_DCR/1024 + "." + (nCLPR_DCR*10/1024)%10 );
		// Steps run from 0 up to the upper limit in multiples of nDCRAllocationUnit; a step equal
		// to the current size is skipped so the list has no duplicate.
		for( i = 0; i <= (nCLPR_DCR_UpperLimit/prmClass.nDCRAllocationUnit); i++ ){
			int nDCR = i * prmClass.nDCRAllocationUnit;
			if( nDCR < nCLPR_DCR ) {
				FlashSCombo.insertItemAt( "" + nDCR/1024 + "." + (nDCR*10/1024)%10 , i );
			} else if( nDCR > nCLPR_DCR ){
				FlashSCombo.addItem( "" + nDCR/1024 + "." + (nDCR*10/1024)%10 );
			}
		}

		FlashSCombo.setLightWeightPopupEnabled( false );;

		// The allowed extent is CLPR 0's limit, plus the selected CLPR's own limit when it is not
		// CLPR 0.
		int nExtentLimit = prmSLPRElementC0.getCLPR( 0, 0 ).getDCRExtentLimit();
		if( clprNo != 0 ){
			nExtentLimit += prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit();
		}
		DetailFlashAReLabel.setText( "(0 - "+ nExtentLimit + ")" );

		if( prmSLPRElement.checkAddCLPRNo_ForOnly( slprNo, clprNo ) && (prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit() == prmSLPRElement.getInputCLPR( slprNo, clprNo ).getDCRExtentLimit())){
			FlashText.setText( "" + prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit());
			FlashText.setCaretPosition( 0 );
			FlashText.setFont( RJComFont.itemFont );
			FlashText.setForeground( java.awt.Color.black );
		} else {
			FlashText.setText( "" + prmSLPRElement.getCLPR( slprNo, clprNo ).getDCRExtentLimit());
		}

	}
	private void prmTable_mouseClicked( MouseEvent e ){
		// Only a modifier value of exactly 4, the right button with no other modifier, opens the
		// table menu.
		if ( e.getModifiers() != 4 ){
			return;
		}
		Point p = new Point( e.getX(), e.getY() );
		RJPRMMakeTable.listRClickCtrl(prmTable, p);
		this.prmMenuDisplayForTable( e, hasWritePermission( RJPRMGuide.getPPFunc(), RJPRMGuide.getPPTabBase() ) );
		Object objParent = null;
	}
	
	private void prmMenuDisplay( java.awt.event.MouseEvent e, int authority ){
		// flg is a bit set read by prmMenuControl: 1 create CLPR, 2 error detail, 4 delete CLPR, 8
		// paste, 16 cut.
		int flg = 0;
		switch( nodeIntValue ) {
		case -1:
			if( authority == 1 ){
				if( prmErrorResult != null ) flg += 2;
				prmMenuControl( flg );
				prmTree.add( prmPopupMenuSUBSYS );
				prmPopupMenuSUBSYS.show( prmTree, e.getX(), e.getY() );
				prmTree.remove( prmPopupMenuSUBSYS );
			}
			break;
		case 4096:
			if( authority == 1 ){
				// Creating a CLPR needs a free CLPR count, CLPR 0 cache of at least twice the
				// cache lower limit plus its flash capacity, and either the PRM program product
				// installed or no need for it.
				if( (totalCountCLPR()) 
				  &&(prmSLPRElementC0.getCLPR( 0, 0 ).getCacheCapacity() >= 
					 2 * prmClass.nCacheLowerLimit + prmSLPRElementC0.getCLPR( 0, 0 ).getDCRCapacity() )  
				  &&((isPPInstalled( RJDataPPKey.FUNC_NAME_PRM ))
				    ||(! isPPNeededToCreateCLPR()))){
					flg += 1;
				}
				if( prmErrorResult != null ) flg += 2;
				prmMenuControl( flg );
				prmTree.add( prmPopupMenuSLPR );
				prmPopupMenuSLPR.show( prmTree, e.getX(), e.getY() );
				prmTree.remove( prmPopupMenuSLPR );
			}
			break;
		case 8192:
			if( authority == 1 ){
				// CLPR 0 cannot be deleted, so the delete bit is set only for other CLPRs.
				if( clprNo != 0 ) flg += 4;
				// Paste is offered only while a cut is pending and its source is not the CLPR now
				// selected.
				if( ( prmCutInfo != null ) && ( prmCutInfo.getFlg() == 1) && ( prmCutInfo.getCLPRNo() != clprNo) ) flg += 8;
				prmMenuControl( flg );
				prmTree.add( prmPopupMenuCLPR );
				prmPopupMenuCLPR.show( prmTree, e.getX(), e.getY() );
				prmTree.remove( prmPopupMenuCLPR );
			}
			break;
		default:
			break;
		}

	}
	private void prmMenuDisplayForTable( java.awt.event.MouseEvent e, int authority ){
		int flg = 0;
		int[] tmp = prmTable.getSelectedRows();
		switch( nodeIntValue ) {
		case 8192:
			// The cut menu appears only with write permission and at least one selected row.
			if( authority == 1  && tmp.length > 0){
				flg += 16;
				prmMenuControl( flg );
				prmTable.add( prmPopupMenuTable );
				prmPopupMenuTable.show( prmTable, e.getX(), e.getY() );
				prmTable.remove( prmPopupMenuTable );
			}
			break;
		default:
			break;
		}
	}

	private void prmMenuControl( int flg ){
		// The 0x20, 0x40 and 0x80 bits are never set by the callers in this class, so those three
		// items are always disabled from here.
		if( (flg & 0x20)!= 0 ) {
			MenuItemCSLPR.setEnabled( true );
		} else {
			MenuItemCSLPR.setEnabled( false );
		}
		if( (flg & 0x40)!= 0 ) {
			MenuItemDSLPR.setEnabled( true );
		} else {
			MenuItemDSLPR.setEnabled( false );
		}
		if( (flg & 0x80)!= 0 ) {
			MenuItemPCLPR.setEnabled( true );
		} else {
			MenuItemPCLPR.setEnabled( false );
		}
		if( (flg & 0x01)!= 0){			
			MenuItemCCLPR.setEnabled( true );
		} else {
			MenuItemCCLPR.setEnabled( false );
		}
		if( (flg & 0x02)!= 0){			
			MenuItemError.setEnabled( true );
			MenuItemErrorSubsys.setEnabled( true );
		} else {
			MenuItemError.setEnabled( false );
			MenuItemErrorSubsys.setEnabled( false );
		}
		if( (flg & 0x04)!= 0){			
			MenuItemDCLPR.setEnabled( true );
		} else {
			MenuItemDCLPR.setEnabled( false );
		}
		if( (flg & 0x08)!= 0){
			MenuItemPaste.setEnabled( true );
		} else {
			MenuItemPaste.setEnabled( false );
		}
		if( (flg & 0x10)!= 0){
			MenuItemCut.setEnabled( true );
		} else {
			MenuItemCut.setEnabled( false );
		}

	}
	private void subMenuItemCclpr_actionPerformed(ActionEvent e) {
		createCLPR( slprNo );
	}
	private void subMenuItemError_actionPerformed(ActionEvent e) {
		errorDetail( slprNo );
	}
	
	private void subMenuItemDclpr_actionPerformed(ActionEvent e) {
		// Deletion only runs for CLPR numbers 1 to 31; CLPR 0 and out-of-range numbers are
		// ignored.
		if (( clprNo >= 1 ) 
		  &&( clprNo <= 31)){
			deleteCLPR( slprNo, clprNo );
		}
	}
	
	private void subMenuItemPaste_actionPerformed(ActionEvent e) {
		// Cut items are always pasted into SLPR 0 under the selected CLPR.
		pasteAG( 0, clprNo );
	}
	
	private void subMenuItemCut_actionPerformed(ActionEvent e) {
ArrayList tmpList = new ArrayList();			
ArrayList tmpSLPRnoList = new ArrayList();			
ArrayList tmpCLPRnoList = new ArrayList();			
ArrayList tmpNumList = new ArrayList();
int[] tmp = prmTable.getSelectedRows();

	if( tmp.length > 0){
		switch( nodeIntValue ) {
		case 8192:
			for( int i=0; i < tmp.length; i++ ){
				// Column 0 of each selected row holds the cell wrapper whose object is collected
				// for the cut.
				tmpList.add(((RJRCCellDatExt)(prmTable.getValueAt( tmp[i], 0 ))).getObject());
			}
			cutAG( tmpList );
			break;
		default:
			break;
		}
	}
}
public class ThreadApply extends Thread{
	private RJPRMBasePanel m_parent;
	public ThreadApply(RJPRMBasePanel parent){
		this.m_parent = parent;
		// The panel refresh runnable is created here and run later on the event thread after a
		// successful apply.
		prmShowpanel = new Runnable(){
			public void run() {
				m_parent.showPanel( true );
			}
		};
	}

	public void run(){
		boolean bRet = false;
		applyErrFlg	= true;
		try{
			this.m_parent.waitCursor();
			System.out.println("thread_run_PRM");
			bRet=m_parent.applyExe();
		}catch(Exception e){
			this.m_parent.ExceptionProcess(e);
			// On an exception the apply and cancel buttons are re-enabled and the thread ends; the
			// cursor is restored in finally in every case.
			prmApplyCancelBtnEnabled();
			return;
		}finally{
			this.m_parent.defCursor();
		}
	}
}
/*******************************************************************************
 * メソッド  :endRecoverEnd()
 * 機能  の概要 : apply処理異常時終了処理
 ******************************************************************************/
	public boolean endRecoverEnd(){
		prmApplyCancelBtnEnabled();
		if(msgInf!=null){
			int errorLevel = msgInf.getErrorLevel();
			// A non-zero end status from the base class means an abnormal end.
			if(0!=super.getEndMngSts(errorLevel)){
				//Fault
				System.out.println("PRM_endRecoverEnd() AbEnd!!errLevel="+errorLevel);
				// At error level 9 the user is asked to confirm; any answer other than the first
				// option lowers the level to 7.
				if(9 == errorLevel){
					//dialog出力
					Object objOption[] ={RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
					if(0 != RJComDialog.show(this, msgInf, 0, objOption,objOption[0])){
						errorLevel = 7;
					}
				}
				// Returns false when endRequest returns 0, which tells applyExe to release the
				// send parameters and stop.
				if(0 == super.endRequest(errorLevel,0)){
					System.out.println("Prm_endRecoverEnd() false End(9)!!errLevel="+errorLevel);
					return false;
				}else{
					System.out.println("Prm_endRecoverEnd() true End(9)!!errLevel="+errorLevel);
					return true;
				}
			}else{
				//Normal
				System.out.println("Prm_endRecoverEnd() End!!errLevel="+errorLevel);
				super.endRequest(errorLevel);
			}
		}
		return true;
	}
	
/*******************************************************************************
 * メソッド  :endRecoverEnd(RJDataMsg)
 * 機能  の概要 : apply処理異常時終了処理
 ******************************************************************************/
	public void endRecoverEnd(RJDataMsg msgInf){
		prmApplyCancelBtnEnabled();
		super.endRequest(msgInf.getErrorLevel());
	}
	// 設定内容を適用する
	public boolean applyExe(){
		boolean ansres = true;
		ArrayList oDeleteSLPRIdList;										// 削除されるSLPRNo
		oDeleteSLPRIdList = new ArrayList();
		ArrayList oDeleteCLPRNo;										// 削除されるCLPRNo
		oDeleteCLPRNo = new ArrayList();
		ArrayList oAddDeleteSLPRElement;								// SLPR要素情報
		oAddDeleteSLPRElement = new ArrayList();

		super.waitCtl();
		//打ち切り確認ダイアログ		
		Object objOption[] ={RJPRMGuide.cmdYes.getGuidance(),RJPRMGuide.cmdNo.getGuidance()};
		SetPRMClass setPRMClass = new SetPRMClass();
		// Deleted SLPR numbers are narrowed to short IDs for the send request.
		for ( int i = 0 ; i < oDeleteSLPRNo.size(); i++ ) {
			PRMIDClass prmIDClass = new PRMIDClass();
			//削除されたパーティションの番号を登録する
			prmIDClass.nID = ((Integer)oDeleteSLPRNo.get( i )).shortValue();
			oDeleteSLPRIdList.add( prmIDClass );
		}// check SLPR
		for ( int i = 0; i < prmSLPRElementArray.size(); i++ ) {
			RJPRMSLPRElement tmpSLPRElement = (RJPRMSLPRElement) prmSLPRElementArray.get( i );
			// SLPRs that do not count as already present are sent with command 1; existing ones
			// send their deleted CLPRs and, only if modified, command 2.
			if (!checkAddSLPRNo_ForOnly( tmpSLPRElement.getSLPRNo() )) {
				PRMSLPRClass prmSLPRClass = tmpSLPRElement.getApplyData();
				setPRMClass = new SetPRMClass();
				setPRMClass.nCommand = 1;
				setPRMClass.objClass = prmSLPRClass;
				oAddDeleteSLPRElement.add( setPRMClass );
			} else {
				for( int k=0; k < tmpSLPRElement.getDeleteCLPR().size(); k++ ){
					PRMIDClass prmIDClass = new PRMIDClass();	
					prmIDClass.nID = ((Integer)tmpSLPRElement.getDeleteCLPR().get( k )).shortValue();
					oDeleteCLPRNo.add( prmIDClass );
				}
				// change SLPR
				if( tmpSLPRElement.isModified() ){
					PRMSLPRClass prmSLPRClass = tmpSLPRElement.getApplyData();
					setPRMClass = new SetPRMClass();
					setPRMClass.nCommand = 2;
					setPRMClass.objClass = prmSLPRClass;
					oAddDeleteSLPRElement.add( setPRMClass );
				}
			}
		}
		// 削除されたCLPR 番号を登録する
		for ( int i = 0 ; i < oDeleteCLPRNo_DelSLPR.size(); i++ ) {
			PRMIDClass prmIDClass = new PRMIDClass();
			prmIDClass.nID = ((Integer)oDeleteCLPRNo_DelSLPR.get( i )).shortValue();
			oDeleteCLPRNo.add( prmIDClass );
		}

		// 先頭のSLPRのCLPRで、キャッシュサイズが変更されたもの、または新規のものがあれば警告する
		boolean bCheckCashe			= false;
		boolean bCheckCLPRNew		= false;

		//Get SLPR0 and CLPR0
		PRMSLPRClass obj = (PRMSLPRClass)((SetPRMClass)oAddDeleteSLPRElement.get(0)).objClass;
		PRMCLPRClass[] objCLPR = obj.prmCLPRClass;
		// IDs are matched rather than positions, because CLPR order in the buffer may differ from
		// the stored one.
		for(int i=0; i<objCLPR.length; i++){
			//BufferのCLPRの数は押さえてきてもCLPRのIDが前後しているかも知れないのでよくチェックする。
			bCheckCLPRNew = false;
			for(int j=0; j<prmClass.prmSLPRClass[0].prmCLPRClass.length; j++){
				if(objCLPR[i].nID == prmClass.prmSLPRClass[0].prmCLPRClass[j].nID){
					//キャッシュサイズが異なっている場合は「bCheckCashe」フラグをON。
					bCheckCLPRNew = true;
					if(objCLPR[i].nCacheCapacity != prmClass.prmSLPRClass[0].prmCLPRClass[j].nCacheCapacity){
						// A changed or new CLPR in SLPR 0 with cache capacity below 32768 triggers
						// the warning; the first hit ends the scan.
						if(objCLPR[i].nCacheCapacity < 32768){
							bCheckCashe = true;
						}
					}
					break;
				}
			}
			if(!bCheckCLPRNew){
				//古いCLPR0のバッファの中に存在しない場合
				if(objCLPR[i].nCacheCapacity < 32768){
					bCheckCashe = true;
				}
			}
			if(bCheckCashe){
				break;
			}
		}

		if(bCheckCashe){
			msgInf = super.getMsg(8510, 79004);
			
			// Choosing the second option, No, cancels the apply before anything is sent.
			if(1 == RJComDialog.show(this, msgInf, 0, objOption, objOption[1])){
				prmApplyCancelBtnEnabled( );
				return false;
			}
		}

		// Create SetParam
		SetPRMSendClass oSetParam		= new SetPRMSendClass( oDeleteSLPRIdList, oDeleteCLPRNo, oAddDeleteSLPRElement );
		PRMsetSendClass_IN setSendIn	= new PRMsetSendClass_IN();
		setSendIn.setParam( oSetParam );
		super.getDataCtl().setObject( setSendIn );

		// apply Start
		boolean nRet = apply();
		
		if(!nRet){
			// After a failed apply, true from endRecoverEnd clears the editing data, while false
			// releases the send parameters and returns.
			if(!endRecoverEnd()){
				//送信パラメータ開放
				freePRMSetParam( );
				return false;
			}
			//異常終了
			clearInternalEdittingInfo();
		} else {
		
			// send param free
			freePRMSetParam();
			// 内部編集データ破棄
			prmDestroyData();
			// Refresh
			renewData();
			// Follow-up steps such as the end message and the panel refresh run only when the data
			// renewal succeeds.
			bShowFlag = startAndWaitRenewData();
			if( bShowFlag ){
				refreshBasicInfo();

				m_Progress.setValue(0);
				// A progress loop is tracked only when prmGetInfFlg returns 1.
				if (prmGetInfFlg() == 1) {
					m_loop_ProgressExist = true;
				} else {
					m_loop_ProgressExist = false;
				}

				System.out.println(sTRCKey + ", applyExe:" + "m_loop_ProgressExist=" + m_loop_ProgressExist);

			putLog( sTRCKey, "applyExe()", "End Message", 0 );
				showEndMessage();
			putLog( sTRCKey, "applyExe()", "End Message OK", 0 );
				prmApplyCancelBtnEnabled( );

				bInitReq = false;
				if( prmShowpanel != null )
					SwingUtilities.invokeLater( prmShowpanel );
			}
			showDialogProg();
		}

		return nRet;

	}


}
