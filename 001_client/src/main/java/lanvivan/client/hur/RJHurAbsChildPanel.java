/*
 * Abstract Swing tab panel that fetches data from a data controller by numeric request codes,
 * sends preset changes in batches and reports errors in dialogs. setRefreshData stores a list of
 * request codes and an output list, and refreshEndChk later replays those codes through getData.
 * getData handles each code by waiting on the controller, issuing a request, waiting for it to
 * finish and appending the result. After each code it checks the controller's end status.
 * applyPerform takes request objects from presetClassObj and sends them one at a time, marking
 * per-item results at a running offset into the preset data.
 */
package lanvivan.client.hur;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.HURsetInterface;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

/**
 * Subclasses supply clearPresetDisplay, which runs when modify mode ends, when the tab changes or
 * when Cancel is confirmed while a preset exists. They also supply dialogClose.
 */
public abstract class RJHurAbsChildPanel extends RJcTabPanel implements RJHurMacro{
	
	/**
	 * Request codes from setRefreshData, stored as boxed Integers and replayed in order by
	 * refreshEndChk.
	 */
	private ArrayList	getDataArray;
	/**
	 * The caller's own list, not a copy; getData clears it and then appends one result per code.
	 */
	private ArrayList	outputArray;

	
	/**
	 * Once setGetParam sets this, the pair-detail request (code 6) waits on this dialog instead of
	 * waiting without one.
	 */
	private RJComModalDialog pairDtlDialog = null;
	private RJDataMsg msgInf;
	private String	strOK;
	private String	strCANCEL;
	private String	strYES;
	private String	strNO;
	
	/**
	 * Labels are filled in by init. Callers treat a dialog return of 0 as the first label (OK or
	 * Yes) and 1 as the second (Cancel or No).
	 */
	public Object[]		optionOK	= new Object[1];
	public Object[]		optionOKCANCEL	= new Object[2];
	public Object[]		optionYESNO	= new Object[2];
	
	public RJHurDataControl hurDC;
	public boolean	showPanelEnable;
	
	public int nodeValue;
	public int opeType;				//operation type
	public RJHurAbsPreset presetClassObj;
	
	/**
	 * LDKC number passed to the MRCU request (code 10); stays 0 until setLDKCofGetRCU changes it.
	 */
	private short ldkcNumber = (short)0;
	
	/**
	 * hurDC must be non-null because init dereferences it immediately.
	 */
	public RJHurAbsChildPanel(RJHurDataControl _dc){
		hurDC = _dc;
		init();
	}

	private void init() {
		
		showPanelEnable = true;
		nodeValue = -1;
		opeType = 0;
		getDataArray = new ArrayList();
		hurDC.getHurGuide();
		// The button labels come from the static RJHurGuide.text lookup.
		strOK = RJHurGuide.text("OK");
		hurDC.getHurGuide();
		strCANCEL = RJHurGuide.text("Cancel");
		hurDC.getHurGuide();
		strYES = RJHurGuide.text("Yes");
		hurDC.getHurGuide();
		strNO = RJHurGuide.text("No");

		optionOK[0] = strOK;
		optionOKCANCEL[0] = strOK;		optionOKCANCEL[1] = strCANCEL;
		optionYESNO[0] = strYES;		optionYESNO[1] = strNO;		
	}
	
	/** RJHurAbsChildPanel
	 * 	Extends setModify(); when leaving modify mode, resets the panel state
	 * 	and clears any preset display.
	 */
	public boolean setModify(boolean isModify){
		// The panel state is reset only when the base class accepted the mode change.
		boolean rc = super.setModify(isModify);
		if (rc) {
			if (!isModify) {
				showPanelEnable = false;
				opeType = 0;
				
				if(chkSts())
					clearPresetDisplay();
			}
		}

		return rc;
	}

	/** RJHurAbsChildPanel
	 * 	Extends refreshEndChk(); fetches the registered refresh data
	 * 	before handing over to the base class.
	 */
	public void refreshEndChk(int ppPart, int errorNo, boolean setMsg){
		// A non-zero part means the refresh has already failed, so no data is fetched and the
		// status goes straight to the base class.
		if(ppPart != 0){
			super.refreshEndChk(ppPart,errorNo, setMsg);
			return;
		}
		
		// With no registered codes, the base class gets the status unchanged.
		if(getDataArray.size() <= 0){
			putLog(hurDC.getPPString(),"refreshEndChk()","getDataArray.size()=0!!",0);
			System.out.println(hurDC.getPPString() + ", refreshEndChk(), getDataArray.size()=0!!");
			super.refreshEndChk(ppPart,errorNo, setMsg);
			return;
		}
		
		try{
			int[] dataInf = new int[getDataArray.size()];
			for(int ii = 0; ii < getDataArray.size(); ii++){
				dataInf[ii] = ((Integer) getDataArray.get(ii)).intValue(); 
			}

			// On failure, the controller's current end status replaces the arguments and setMsg
			// becomes false, so the base class shows no message of its own.
			if(getData(dataInf, outputArray) )
				showPanelEnable = false;
			else{
				//pass the current end status on to the base class
				ArrayList epData = hurDC.getCommonDC().getEndStatus();
				ppPart = ((Integer) epData.get(0)).intValue(); 
				errorNo = ((Integer) epData.get(1)).intValue();
				setMsg = false;
			}
		}catch(Exception ex){
			putLog(hurDC.getPPString(),"refreshEndChk()","Exception!!",0);
			ex.printStackTrace();
			// Only RJDataException carries a part and code; for any other exception the incoming
			// status is kept, but the message is still suppressed.
			if (ex instanceof RJDataException) {
				ppPart = ((RJDataException)ex).getErrPart();
				errorNo = ((RJDataException)ex).getErrCode();
			}
			setMsg = false;
		}
		
		super.refreshEndChk(ppPart,errorNo, setMsg);
	}
	
	
	/** RJHurAbsChildPanel
	 * 	Returns whether this panel holds preset data.
	 */
	public boolean chkSts(){
		boolean rc = false;
		if(presetClassObj != null && presetClassObj.hasPreset()){
			rc = true;
		}
		
		return rc;
	}
	
	
	/** RJHurAbsChildPanel
	 * 	Extends chgTab(); resets the panel state and clears any preset display.
	 */
	public boolean chgTab() {
		boolean rc  = super.chgTab();
		if (rc) {
			opeType = 0;
			showPanelEnable = true;
			
			if (chkSts())
				clearPresetDisplay();
		}

		return rc;
	}
	
	
	public boolean getData(int[] info,ArrayList _out) throws Exception{
		return getData(info,_out, this);
	}
	
	
	/** RJHurAbsChildPanel
	 * 	Fetches the requested kinds of data into the output list.
	 */
	public boolean getData(int[] info,ArrayList _out, Component panel) throws Exception {
		// The loop stops at the first code that sets rc to false, so later codes are never
		// requested.
		boolean rc = true;
		
		// A null output list returns false before the wait cursor is set.
		if(_out == null){
			putLog(hurDC.getPPString(),"getData()","output is null!!",0);
			System.out.println(hurDC.getPPString() + ", getData(), output is null!!");
			return false;
		}
		// Results line up with the codes, but code 4 adds nothing when there is no LDKC index,
		// which shifts every later result one place forward.
		_out.clear();
		
		RJDataControl dc = hurDC.getCommonDC();
		int ppKind = hurDC.getPPKind();
		
		try{
			// The finally block restores the cursor even when an exception is rethrown.
			if (panel == null)	panel = this;
			RJCom.waitCursor(panel);

			int dataLen = info.length;
			for(int i = 0; i < dataLen && rc; i++){
				switch(info[i]){
				case 1:{	//active journal groups
					RJiHURgetJNLGrps[] jg;
					int jgLen = 1;
					// Bit 0x8000 of the system option support mask (512 journal groups) reads the
					// groups in two parts of 256; isSupport512JNLG tests the same bit.
					if( (hurDC.getHurSystemOption((RJComPanel)panel,false).support & 0x8000) == 
						0x8000){
						jgLen = 2;
					}
					
					jg = new RJiHURgetJNLGrps[jgLen];
					
					// Each pass fetches groups starting at ii * 256, so with the bit set the two
					// reads start at 0 and 256. Each read waits for the controller, issues the
					// request, blocks until it finishes and then reads the result.
					for(int ii = 0; ii < jgLen; ii++){
						waitCtl();
						dc.getHurJNLGrps(ppKind, ii * 256, -1);
						dc.waitDC();
						jg[ii] = dc.getHurJNLGrpsData();
					}
					
					_out.add(jg);
					break;
				}
				case 2:{	//system option
					_out.add(hurDC.getHurSystemOption((RJComPanel)panel, true));
					break;
				}
				case 3:{	//LDKC info
					_out.add(hurDC.getCommonDC().getLDEVPart().getLDKCIndex());
					break;
				}
				case 4:{	//CU info
					RJDataLDEVPart ldev = hurDC.getCommonDC().getLDEVPart();
					Robj_interface_RJiLDKCIndex[] ldkc =
						ldev.getLDKCIndex(); 
					// Without an LDKC index no CU result is added.
					if (ldkc != null) {
						RJSetGettingParamVol vol = new RJSetGettingParamVol(); 
						vol.setBMFVolume(true);
						vol.setBMiddleVolume(true);
						_out.add(ldev.getCUIndex(ldkc, vol));
					}
					break;
				}
				case 14:{	//port info
					_out.add(hurDC.getCommonDC().getPortPart().getPortInfoDetail());
					break;
				}
				case 6:{	//pair details
					waitCtl();
					dc.getHurPairDetail(ppKind,getParam_PAIRDTL);
					if (pairDtlDialog == null) {
						dc.waitDC();
					} else {
						dc.waitDC(pairDtlDialog);
					}
					_out.add(dc.getHurPairDetailData());
					break;
				}
				case 10:{	//all MRCU info
					waitCtl();
                    dc.getRmcpMRCU(ldkcNumber,1);
					dc.waitDC();
					_out.add(dc.getRmcpAllMRCUData());
					break;
				}
				case 12:	//PRM names
				{
					waitCtl();
					dc.getPRMName();
					dc.waitDC();
					_out.add(dc.getPRMNameData());
					
					//kept for formatting CLPR names
					clprName = dc.getPRMNameData();
					break;
				}
				case 15:{	//ECT groups
					waitCtl();
					dc.getHurECTGrps(ppKind);
					dc.waitDC();
					_out.add(dc.getHurECTGrpsData());
					break;
				}
				case 16:{	//subsystem info
					waitCtl();
					dc.getSubsystemInfo();
					dc.waitDC();
					_out.add(dc.getSubsystemClass());
					break;
				}
				// An unknown code sets rc to false, and the loop ends after the status check
				// below.
				default:{
					rc = false;
					break;
				}
				}	//switch
				
				// The end status is checked after every code, including unknown ones. A non-zero
				// result means an error dialog has been shown and the loop stops.
				if (doErrorProocessWhenGet() != 0)
					rc = false;
			}
		}catch(Exception e) {
			// Data exceptions go to the handler that reads their part and code, and any other
			// exception goes to the end-status check. The exception is then rethrown, so
			// refreshEndChk or the caller still sees it.
			if (e instanceof RJDataException) {
				doErrorProcessWhenGet(e);
			} else {
				doErrorProocessWhenGet();
			}
			e.printStackTrace();
			putLog(hurDC.getPPString(),"getData()","Exception!!",0);
			throw e;
		}finally{
			RJCom.defCursor(panel);				
		}
		
		return rc;
	}
	
	
	/**
	 * Only code 6 is accepted. param[0] must be a HURgetPairDetailParam, and it is used by the
	 * next getData call for code 6.
	 */
	public boolean setGetParam(int setInf, Object[] param, RJComModalDialog _pairDtlDialog){
		boolean rc = true;
		switch(setInf){
		case 6: {	//pair details
			this.getParam_PAIRDTL = (HURgetPairDetailParam)param[0];
			this.pairDtlDialog = _pairDtlDialog;
			break;
		}
		default: {
			rc = false;
			break;
		}
		}
		return rc;
	}
	
	
	private HURgetPairDetailParam getParam_PAIRDTL;
	private PRMName clprName;
	
	/**
	 * Replaces any earlier codes. The list reference itself is kept, so results from the next
	 * refresh appear in the caller's list.
	 */
	public boolean setRefreshData(int[] cmdArray, ArrayList _input ){
		getDataArray.clear();
		for(int i = 0; i < cmdArray.length; i++){
			getDataArray.add(new Integer(cmdArray[i]));
		}
		
		outputArray = _input;
		
		return true;
	}
	
	/** RJHurAbsChildPanel
	 * 	Handles Cancel on this panel.
	 */
	public boolean cancelPerform(){
		
		boolean rc = false;
		
		hurDC.getHurGuide();
		if(chkSts()){
			msgInf = super.getMsg(hurDC.getClientPart(),9101);
			// Yes returns 0 and clears the preset. No is the default button and leaves the preset
			// in place, returning false.
			if (0 == RJComDialog.show(this, msgInf, 0, optionYESNO, optionYESNO[1])) {
				clearPresetDisplay();
				
				opeType = 0;
				
				rc = true;
				
			}
		}else{
			// With no preset, only an informational message is shown and false is returned.
			msgInf = super.getMsg(hurDC.getClientPart(),5030);
			RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);
		}
		
		
		return rc;
	}
	
	
	/** RJHurAbsChildPanel
	 * 	Handles Apply on this panel.
	 */
	public boolean applyPerform(){
		boolean rc = true;
		
		try{
			//offset of the current request within the preset data
			int accPos = 0;
		// Counts the requests whose items came back with at least one error.
		int totalCount = 0;
		
		RJDataControl dc = hurDC.getCommonDC();
		Object rmi = null;
		
		boolean errFlg = false;
		int rmiCount = 0;
		
		waitCursor();
		//build the RMI request objects
		ArrayList rmiary = presetClassObj.createRMI();
		for(int i = 0; i < rmiary.size(); i++){
			rmi = rmiary.get(i);
			
			// Number of preset items this request covers; together with accPos it gives the item
			// range to mark.
			rmiCount = ((HURsetInterface)rmi).getDataCount();
			
			dc.setObject(rmi);
			
			waitCtl();
			// If the request cannot start, the client-side message 7301 applies to this request's
			// items and the remaining requests are never sent.
			rc = dc.Apply2Start();
			if(!rc){
				System.out.println(hurDC.getPPString() + ", applyPerform(), Apply2Start() false!!");
				putLog(hurDC.getPPString(),", applyPerform(), ","Apply2Start() false!!",0);
				rc = errorProcess(hurDC.getClientPart(), 7301, accPos,rmiCount);
				return rc;
			}
			
			dc.waitDC();
			
			ArrayList epData = dc.getEndStatus();
			int errorPP = ((Integer) epData.get(0)).intValue(); 
			int errorNo = ((Integer) epData.get(1)).intValue(); 
			// A non-zero error part means the whole request failed, so its items are marked
			// through errorProcess and the loop ends.
			if(errorPP != 0){
				putLog(hurDC.getPPString(),"applyPerform()","Error@getEndStatus()",0);
				System.out.println(hurDC.getPPString() + ", applyPerform(), Error@getEndStatus()");
				rc = errorProcess(errorPP, errorNo, accPos,rmiCount);
				return rc;
			}
			
			//mark the per-item results
			HURerrorSummary err = (HURerrorSummary)dc.getApply2Data();

			// The summary must hold exactly one detail per item, otherwise the per-item marking
			// would be misaligned.
			if (rmiCount != err.errorDetail.size()){
				System.out.println(hurDC.getPPString() + ", applyPerform(), Invald ErrorSummary!!");
				putLog(hurDC.getPPString(),", applyPerform(), ","Invald ErrorSummary!!",0);
				rc = errorProcess(hurDC.getClientPart(), 7301, accPos,rmiCount);
				return rc;
			}
			
			presetClassObj.markingError(accPos, err);
			
			errFlg = presetClassObj.hasError(accPos, rmiCount);
			if(errFlg)
				totalCount++;

			// Between requests, an error shows the first failing item and asks whether to
			// continue. Answering No (1) stops with rc still true.
			if(i < (rmiary.size() - 1)){
				// more requests follow
				if(errFlg){
					showRepresentError(err);
					msgInf = getMsg(hurDC.getClientPart(),9112);
					
					if (1 == RJComDialog.show(this, msgInf, 0, optionYESNO, optionYESNO[1])) {
						System.out.println(hurDC.getPPString() + ", applyPerform(), Stop by user.");
						putLog(hurDC.getPPString(),", applyPerform()",", Stop by user.",0);
						return rc;
					}
				}
			}else{
				// After the last request, the end message appears only if no request had errors;
				// otherwise only the last summary's first error is shown.
				if(totalCount == 0){
					showApplyEndMsg();
				}else{
					showRepresentError(err);
				}
			}
			
			//advance to the next request's offset
			accPos += rmiCount;
		}
		
		}catch(Exception ex){
			ex.printStackTrace();
			putLog(hurDC.getPPString(),"applyPerform()","Exception!!",0);
			rc = false;
		}finally{
			defCursor();
		}
		
		return rc;
	}
	
	
	/**
	 * At error level 9 the modify state is recovered, the request is ended and the controller is
	 * cancelled. This returns false only when recovery reports 0, and it neither marks the items
	 * nor shows the message.
	 */
	private boolean errorProcess(int epPart, int epCode, int accPos, int Count){
		boolean rc = true;
		int presetStat = 0;
		
		msgInf = getMsg(epPart,epCode);

		int rmc = msgInf.getErrorLevel();
		if (rmc == 9) {
			presetStat = modifyrecovery(epPart, epCode);
			
			int recoverySts = endRequest(presetStat, 0);
			hurDC.getCommonDC().Cancel();
			
			if (recoverySts == 0) {
				putLog(hurDC.getPPString(), "errorProcess(),", "restore modify failed!!", 0);
				rc = false;
			}
			
			return rc;
		}
		
		// Code 58593 marks the items with part and code 0 instead of the reported values.
		if(epCode ==  58593){
			presetClassObj.setError(0, 0, accPos, Count);
		}else{
			presetClassObj.setError(epPart, epCode, accPos, Count);
		}			
				
		RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);
		
		//make message and end
		endRequest(msgInf.getErrorLevel());
		// Returns false when the end-management status for this error level is non-zero.
		if(getEndMngSts(msgInf.getErrorLevel()) != 0)
			rc = false;
		
		return rc;
	}
	
	/**
	 * Shows only the first detail with a non-zero code; if every code is 0 it just logs.
	 */
	void showRepresentError(HURerrorSummary err){
		HURerrorDetail md;
		boolean errFlg = false;
		int ppPart;
		int errNo;

		for(int i = 0; i < err.errorDetail.size(); i++){
			md = (HURerrorDetail)err.errorDetail.get(i);
			ppPart = md.ErrPart;
			errNo = md.ErrCode;
			if(errNo != 0){
				msgInf = getMsg(ppPart,errNo);
				RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);
				errFlg = true;
				break;
			}
		}
		if(!errFlg){
			putLog(hurDC.getPPString(),"getFirstError()","Can't find error!!",0);
			System.out.println(hurDC.getPPString() + ", getFirstError(), Can't find error!!");
		}
	}

	void jTableHeader_mouseClicked(MouseEvent e){
		int x = e.getX();
		JTable table = ((JTableHeader)e.getSource()).getTable();
		int col = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(x));
		// Sorts on a single click only; a column of -1 means the click was outside every column.
		if(e.getClickCount() == 1 && col != -1){
			new RJComTableSorter(table).MergeSort(col);
		}
	}

	void sortPerform(MouseEvent e){
		int x = e.getX();
		JTable table = ((JTableHeader)e.getSource()).getTable();
		int col = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(x));
		if(e.getClickCount() == 1 && col != -1){
			//the first row's cell decides which sorter to use
			if(table.getModel().getRowCount() > 0 && ((RJRCCellDatExt)table.getModel().getValueAt(0, col)).getSortAttr() == 2){
				new RJComTableSorterEx(table, true).Sort(col);
			}else{
				new RJComTableSorter(table).MergeSort(col);
			}
		}
	}
		
	abstract public void dialogClose(boolean flg,ArrayList _data, boolean _reload);
	abstract public void clearPresetDisplay();
	
	public void HURputlog(boolean isSetGet,String place,String mes){
		putLog(hurDC.getPPString(),place,mes,0);
	}

    public String getFormattedCLPRName(int idx){
        return hurDC.getFormattedCLPRName(clprName,idx);
    }
    
    /**
     * Returns 0 when the end status has no error part. Otherwise it shows the message, ends the
     * request and returns the end-management status for that error level.
     */
    public int doErrorProocessWhenGet(){
    	int rc = 0;
    	ArrayList epData = hurDC.getCommonDC().getEndStatus();
    	int errorPP = ((Integer) epData.get(0)).intValue(); 
    	int errorNo = ((Integer) epData.get(1)).intValue();

    	if(errorPP != 0){
    		putLog(hurDC.getPPString(),"doErrorProocessWhenGet()","ABEND!!",0);
    		System.out.println(hurDC.getPPString() + ", doErrorProocessWhenGet() ABEND!!");
    		msgInf = getMsg(errorPP, errorNo);
 			RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);

 			//make message and end
 			int rmc = msgInf.getErrorLevel();
			endRequest(rmc, 0);
			rc = getEndMngSts(rmc);
    	}
    	return rc;
    }

    public boolean doErrorProcessWhenGet(Exception e){
		boolean rc = true;
		
		if (e instanceof RJDataException) {
			RJDataException de = (RJDataException)e;
			int ppId = de.getErrPart();
			int EPCode = de.getErrCode();
			// A data exception with part 0 returns true and shows no dialog.
			if (ppId != 0) {
				putLog(hurDC.getPPString(),"doError()",de.getErrPart()+ "-" + de.getErrCode(), 0);
				System.out.println(hurDC.getPPString() + ", doError()"+ de.getErrPart()+ "-" + de.getErrCode());
			msgInf = getMsg(ppId, EPCode);
			RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);

			//make message and end
			int rmc = msgInf.getErrorLevel();
			endRequest(rmc, 0);
			rc = (getEndMngSts(rmc) == 0);
			}
		} else if(doErrorProocessWhenGet() != 0){
			rc = false;
		}
		return rc;
    }
    
    public void setLDKCofGetRCU(short ldkcNumber) 
    {
    		this.ldkcNumber = ldkcNumber; 
    }

	public static boolean isDKCMAINSupport(HURgetSystemOption result, int option){
		boolean rc = false;
		// Every bit of option must be set. For example, support 0xA000 passes for 0x8000 and for
		// 0x2000, but fails for 0x4000.
		if( (result.support & option) == option)
			rc = true;
		
		return rc;
	}

    public boolean isSupport512JNLG() {
    	return isDKCMAINSupport(hurDC.getHurSystemOption(this, false),0x8000);
    }
    	
	public boolean isSupportUR3DC(){
		return isDKCMAINSupport(hurDC.getHurSystemOption(this, false), 0x2000);
	}

	public final boolean isPPInstalled(String appName) {
		boolean ret = false;
		if (appName != null) {
            RJDataControl ctr = super.getDataCtl();
            int rc = ctr.getPPKeyData().getInstallStat(appName);
            // Any non-zero install status counts as installed; a null name gives false. Either way
            // the result is printed.
            if (rc != 0) {
            	ret = true; 
            }
    	}
    	System.out.println(hurDC.getPPString() + ", isPPInstalled() : " + appName + " = " + ret);
    	return ret; 
	}

	/**
	 * Checks if the File will be overwritten or not.
	 * @param f File to be written.
	 * @return false if the file exists and the user declined to overwrite it
	 */
	protected boolean checkOverwriteFile(File f){
		boolean ret = true;

		// A file that does not exist returns true without a dialog. For an existing file the
		// default button is No, and answering No (1) returns false.
		if(f.exists()) {		
	    	msgInf = getMsg(hurDC.getClientPart(), 59013);
		   	if (1 == RJComDialog.show(this, msgInf, 0,
		    		optionYESNO, optionYESNO[1])){
	    		ret = false;
	    	}
	   	}
	   	
	   	return ret;
	}
}
