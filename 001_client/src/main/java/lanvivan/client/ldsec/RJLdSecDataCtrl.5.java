package lanvivan.client.ldsec;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.LdSecErrorInf;
import lanvivan.serverux.dataimpl.LdSecHostGrpInf;
import lanvivan.serverux.dataimpl.LdSecHostInfEx;
import lanvivan.serverux.dataimpl.LdSecLdevGrpInf;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecSecurityGrpInf;

public class RJLdSecDataCtrl implements RJLdSecMacro{
	
	RJDataControl data;
	RJLdSecString st;
	RJDataControlDoing dataDoing;
	RJComPanel parent;
	RJDataDSSecurityInf secInf;
	RJLdSecComCtrl comCtrl;
	int[] iChgLdev = new int[2048];
	ArrayList alChgHost         = new ArrayList();
	ArrayList alChgSecGrp       = new ArrayList();
	ArrayList alChgHostGrp      = new ArrayList();
	ArrayList alChgLdevGrp      = new ArrayList();
	int m_iLdkc = 0;
	boolean bSecChg = false;
	boolean bHstChg = false;
	boolean bLdvChg = false;
	boolean bEndMsg = false;
	ArrayList alLastErr = new ArrayList();
	LdSecErrorInf errDetail;
	boolean bRenew = false;
	boolean bApplyForce = false;
	protected boolean bReleaseLock = true;
	
	
	/**
	 * Returns true only when the group matches its default and its name is not yet in
	 * alChgLdevGrp. A null group counts as unchanged. A missing default or any difference records
	 * the name as changed.
	 */
	public boolean cmpDefaultDataForLdevGrp(RJDataDSLdevGrp ldevGrp){
		
		if(ldevGrp==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "cmpDefaultDataForHostGrp:invalid HostGrp", 0);
			return true;
		}
		RJDataDSLdevGrp defaultLdevGrp = getDefaultLdevGrpInf(ldevGrp.szGrpName);
		if(defaultLdevGrp==null){
			setChgInf(ldevGrp.szGrpName, alChgLdevGrp);
			return false;
		}
		if(!cmpLdevGrpInf(ldevGrp, defaultLdevGrp)){
			setChgInf(ldevGrp.szGrpName, alChgLdevGrp);
			return false;
		}
		if(chkChgInf(ldevGrp.szGrpName, alChgLdevGrp)){
			return false;
		}
		
		return true;
	}

	/**
	 * Adds szStr to al at most once. Null and duplicate names are ignored.
	 */
	public void setChgInf(String szStr, ArrayList al){
		
		boolean ret = true;
		if(szStr!=null){
			for(int i=0;i<al.size();i++){
				if( szStr.equals((String)al.get(i)) ){
					ret = false;
					break;
				}
			}
		}else{
			ret = false;
		}
		if(ret){
			al.add(szStr);
		}
	}
	
	/**
	 * True when szStr is already in al. Null always returns false.
	 */
	public boolean chkChgInf(String szStr, ArrayList al){
		
		boolean ret = false;
		if(szStr!=null){
			for(int i=0;i<al.size();i++){
				if( szStr.equals((String)al.get(i)) ){
					return true;
				}
			}
		}else{
			return ret;
		}

		return ret;
	}

	
	/**
	 * Empties the three lists and rebuilds the table when secInf exists. Otherwise it only fetches
	 * secInf from data.
	 */
	public void resetSecInf(){
		if(secInf!=null){
			if(secInf.m_RJDataSHostGrp!=null){
				secInf.m_RJDataSHostGrp.clear();
			}
			if(secInf.m_RJDataSLdevGrp!=null){
				secInf.m_RJDataSLdevGrp.clear();
			}
			if(secInf.m_RJDataSSecurityGrp!=null){
				secInf.m_RJDataSSecurityGrp.clear();
			}
			secInf.cpSetSecurityInfTbl();
		}else{
			secInf = data.getDSSecurityInfData();
		}
	}
	
	public void resetChgFlg(){
		bHstChg = false;
		bLdvChg = false;
		bSecChg = false;
		alChgHost.clear();
		alChgSecGrp.clear();
		alChgHostGrp.clear();
		alChgLdevGrp.clear();
		// 2048 matches the size of iChgLdev.
		for(int i=0;i<2048;i++){
			iChgLdev[i] = 0;
		}
	}
	

	/**
	 * A null list becomes an empty list, so later loops over m_RJDataSSecurityGrp never see null.
	 */
	public void setPresetSecGrp(ArrayList arrayList){
		bSecChg = true;
		if(arrayList==null){
			secInf.m_RJDataSSecurityGrp = new ArrayList();
		}else{
			secInf.m_RJDataSSecurityGrp = arrayList;
		}
	}
	public void setPresetSecGrp(RJDataDSSecurityGrp secGrp){
		if(secGrp==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setPresetSecGrp:Invalid Data", 0);
			return;
		}else if(secGrp.szGrpName==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setPresetSecGrp:Invalid GroupName", 0);
			return;
		}
		bSecChg = true;
		RJDataDSSecurityGrp rjSecInf;
		// Replacing moves the matched group to the end of the list. Only the first match is
		// replaced, and a name not found adds nothing.
		for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
			rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
			if(rjSecInf.szGrpName.equals(secGrp.szGrpName)){
				secInf.m_RJDataSSecurityGrp.remove(i);
				secInf.m_RJDataSSecurityGrp.add(secGrp);
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setPresetSecGrp:Change GrpInf" + " Grp=" + secGrp.szGrpName, 0);
				break;
			}
		}		
	}
	/**
	 * Both host setters assign m_RJDataSHostGrp and raise bHstChg.
	 */
	public void setPresetHost(ArrayList arrayList){
		bHstChg = true;
		secInf.m_RJDataSHostGrp = arrayList;
	}
	public void setPresetHostGrp(ArrayList arrayList){
		bHstChg = true;
		secInf.m_RJDataSHostGrp = arrayList;
	}
	public void setPresetLdevGrp(ArrayList arrayList){
		bLdvChg = true;
		secInf.m_RJDataSLdevGrp = arrayList;
	}
	
	
	public void setPresetLdev(RJDataDSLdevGrp arrayList){
		bLdvChg = true;
		
		chgLdevFlg(arrayList);
		
		// Every entry with the same name is replaced, unlike the array overload below, which stops
		// at the first match.
		for(int i=0; i<secInf.m_RJDataSLdevGrp.size(); i++){
			
			if((((RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(i)).szGrpName).equals(arrayList.szGrpName) ){
				secInf.m_RJDataSLdevGrp.set(i, arrayList);
			}
		}
		
		
	}
	
	public void setPresetLdev(RJDataDSLdevGrp[] allLdevGroup){
		
		for(int i=0; i<allLdevGroup.length; i++){
			if(allLdevGroup[i] != null){
				RJDataDSLdevGrp arrayList = new RJDataDSLdevGrp();
				
				// This assignment replaces the new object created on the line above.
				arrayList = allLdevGroup[i];
				bLdvChg = true;
				
				chgLdevFlg(arrayList);
				
				for(int j=0; j<secInf.m_RJDataSLdevGrp.size(); j++){
					
					if((((RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(j)).szGrpName).equals(arrayList.szGrpName) ){
						secInf.m_RJDataSLdevGrp.set(j, arrayList);
						break;
					}
				}
			}
		}
	}
	
	
	
	
	public boolean setDeleteSecGrp(String szStr){
		bSecChg = true;
		boolean ret = false;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			// Removing inside a forward loop shifts the next element into index i, which is then
			// skipped. Two adjacent matches leave the second one in place.
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szGrpName.equals(szStr)){
					secInf.m_RJDataSSecurityGrp.remove(i);
					ret = true;
				}
			}
			return ret;
		}
	}
	public boolean setDeleteHstGrpInSecGrp(String szStr){
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteHstGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szGrpName.equals(szStr)){
					rjSecInf.szHostGrp = null;
					return true;
				}
			}
			return false;
		}
	}
	public boolean setDeleteLdvGrpInSecGrp(String szStr){
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteLdvGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szGrpName.equals(szStr)){
					rjSecInf.szLdevGrp = null;
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Unlinks the host group from every security group that names it, then removes it from the
	 * host-group list. Returns true only if a host group was removed.
	 */
	public boolean setDeleteHostGrp(String szStr){
		boolean ret = false;
		bHstChg = true;
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteLdvGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szHostGrp!=null && rjSecInf.szHostGrp.equals(szStr)){
					rjSecInf.szHostGrp = null;
				}
			}
			
			RJDataDSHostGrp rjHstGrp;
			for(int i=0;i<secInf.m_RJDataSHostGrp.size();i++){
				rjHstGrp = (RJDataDSHostGrp)secInf.m_RJDataSHostGrp.get(i);
				if(rjHstGrp.szGrpName.equals(szStr)){
					secInf.m_RJDataSHostGrp.remove(i);
					ret = true;
				}
			}
			return ret;
		}
	}
	
	/**
	 * Works like setDeleteHostGrp, but for LDEV groups and szLdevGrp.
	 */
	public boolean setDeleteLdevGrp(String szStr){
		boolean ret = false;
		bLdvChg = true;
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteLdvGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szLdevGrp!=null && rjSecInf.szLdevGrp.equals(szStr)){
					rjSecInf.szLdevGrp = null;
				}
			}
			
			RJDataDSLdevGrp rjLdevGrp;
			for(int i=0;i<secInf.m_RJDataSLdevGrp.size();i++){
				rjLdevGrp = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(i);
				if(rjLdevGrp.szGrpName.equals(szStr)){
					secInf.m_RJDataSLdevGrp.remove(i);
					ret = true;
				}
			}
			return ret;
		}
	}
	

	/**
	 * Copies the edited security, host-group and LDEV-group lists from secInf into a new request
	 * and hands it to data. Returns false without building anything if chkSecInf fails.
	 */
	public boolean setApplyData(){
		
		if(!(chkSecInf())){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setApplyData:Main Invalid Data", 0);
			return false;
		}
		
		LdSecLdevSecurityInfEx2 lsli = new LdSecLdevSecurityInfEx2();
		
		lsli.secInf = new LdSecSecurityGrpInf[secInf.m_RJDataSSecurityGrp.size()];
		lsli.iSecGrpNum = secInf.m_RJDataSSecurityGrp.size();
		lsli.iSecRev = secInf.m_RJDataSSecRev;
		lsli.iLdkc = m_iLdkc;
		
		// A forced apply marks iSecRev2 with 0x20000000. The flag is cleared right away, so it
		// affects only this one request.
		if(bApplyForce){
			lsli.iSecRev2 = 0x20000000;
		}
		bApplyForce = false;
		for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
			RJDataDSSecurityGrp secGrp = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
			lsli.secInf[i] = new LdSecSecurityGrpInf();
			lsli.secInf[i].szGrpName = secGrp.szGrpName;
			lsli.secInf[i].szHostGrp = secGrp.szHostGrp;
			lsli.secInf[i].szLdevGrp = secGrp.szLdevGrp;
			lsli.secInf[i].iEnable = secGrp.iEnable;
			lsli.secInf[i].iGrpAtrb = secGrp.iGrpAtrb;
			lsli.secInf[i].iRVolFlg = secGrp.iRVolFlg;
			lsli.secInf[i].iRWAtrb = secGrp.iRWAtrb;
		}
		
		lsli.htGrpInf = new LdSecHostGrpInf[secInf.m_RJDataSHostGrp.size()];
		lsli.iHostGrpNum = secInf.m_RJDataSHostGrp.size();
		
		for(int i=0;i<secInf.m_RJDataSHostGrp.size();i++){
			RJDataDSHostGrp hostGrp = (RJDataDSHostGrp)secInf.m_RJDataSHostGrp.get(i);
			if(hostGrp==null){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setApplyData:Host Group Data[i] is null.", 0);
				// A null entry stops the loop, so this element and all later htGrpInf elements
				// stay null while iHostGrpNum still counts the whole list.
				break;
			}
			lsli.htGrpInf[i] = new LdSecHostGrpInf();
			lsli.htGrpInf[i].szGrpName = hostGrp.szGrpName;
			lsli.htGrpInf[i].hostInf = new LdSecHostInfEx[hostGrp.m_RJDataDSHostInf.size()];
			lsli.htGrpInf[i].iHostNum = hostGrp.m_RJDataDSHostInf.size();
			lsli.htGrpInf[i].iHostNum = hostGrp.m_RJDataDSHostInf.size();
			for(int j=0;j<hostGrp.m_RJDataDSHostInf.size();j++){
				RJDataDSHostInf hostInf = (RJDataDSHostInf)hostGrp.m_RJDataDSHostInf.get(j);
				
				LdSecHostInfEx lsie = new LdSecHostInfEx();
				lsie.szType = hostInf.szType;
				lsie.szModel = hostInf.szModel;
				lsie.szSeqNum = hostInf.szSeqNum;
				lsie.szTag = hostInf.szTag;
				lsie.szLPAR = hostInf.szLPAR;
				lsie.iExtend = hostInf.iExtend;
				if(hostInf.szPort!=null){
					lsie.szPort = hostInf.szPort;
				}else{
					// A null port list is sent as an empty list.
					lsie.szPort = new ArrayList();
				}
				lsli.htGrpInf[i].hostInf[j] = lsie;
			}
		}
		
		lsli.ldevInf = new LdSecLdevGrpInf[secInf.m_RJDataSLdevGrp.size()];
		lsli.iLdevGrpNum = secInf.m_RJDataSLdevGrp.size();
		for(int i=0;i<secInf.m_RJDataSLdevGrp.size();i++){
			RJDataDSLdevGrp ldevGrp = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(i);
			// Each group keeps its LDEVs as a bitmap. The request needs them as an explicit id
			// list, so a bitmap with bits for ids 3 and 7 becomes iLdev {3, 7} with iLdevNum 2.
			ArrayList ldevLis = secInf.getLdevIdFromBitMap(ldevGrp.iLdevBmp);
			lsli.ldevInf[i] = new LdSecLdevGrpInf();
			lsli.ldevInf[i].szGrpName = ldevGrp.szGrpName;
			lsli.ldevInf[i].iLdev = new int[ldevLis.size()];
			lsli.ldevInf[i].iLdevNum = ldevLis.size();
			
			for(int j=0;j<ldevLis.size();j++){
				
				Integer	iLdevId = (Integer)ldevLis.get(j);
				lsli.ldevInf[i].iLdev[j] = iLdevId.intValue();
			}
		}
		
		data.setDSSecurityInf(lsli);
		
		return true;
	};
	
	/**
	 * Runs one apply cycle: build the request, wait until the data control is idle, start the
	 * apply, wait for it to end, then read the end status. Returns 7060 when the request cannot be
	 * built or started, the error level or dialog result on failure, 0 on success, or -1 when the
	 * dialog set bApplyForce. bRenew and bApplyForce are cleared on every failure path.
	 */
	public int ApplyStart(){
		
		RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:Apply method start.", 0);
		
		// Reset per run. Only an auto-refresh message clears bReleaseLock, and bEndMsg is set only
		// by a clean end.
		bReleaseLock = true;
		bRenew = true;
		bEndMsg = false;
		if(!(setApplyData())){
			bRenew = false;
			bApplyForce = false;
			return 7060;
		}
		
		// Apply2Start is not called while dataDoing still reports work in progress, so two
		// data-control operations never overlap.
		waitCtrl();
		
		if(!data.Apply2Start()){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-Apply2Start: Apply Failed", 0);
			bRenew = false;
			bApplyForce = false;
			return 7060;
		}else{
			data.waitDC(parent);
		}
		ArrayList endStatus = data.getEndStatus();
		
		int iApplyEndFlg = 0;
		// endStatus holds a function code at index 0 and an error code at index 1. A nonzero
		// function code means the apply itself failed.
		if(((Integer)endStatus.get(0)).intValue()!=0){
			
			RJDataMsg rjMsg = RJCom.getMsg(data, (Integer)endStatus.get(0), (Integer)endStatus.get(1));			
			// Level 9 goes to level_9 and skips the message dialog and the copy into alLastErr.
			if( rjMsg.getErrorLevel() == 9 ){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:ErrLevel=9", 0);
				
				iApplyEndFlg = level_9(endStatus);
				bRenew = false;
				bApplyForce = false;
				return iApplyEndFlg;
			}else{
				iApplyEndFlg = showConnectErrMsg(endStatus, parent);
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:FuncCode=" + ((Integer)endStatus.get(0)).intValue(), 0);
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:ErrCode=" + ((Integer)endStatus.get(1)).intValue(), 0);
				// Kept so the failing function and error codes stay available after this call
				// returns.
				alLastErr = endStatus;
				bRenew = false;
				
				if(isAutoRefreshMsg(rjMsg)){
					bReleaseLock = false;
				}
				bApplyForce = false;
				return iApplyEndFlg;
			}
			
		}else{
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-getApply2Data start", 0);
			errDetail = (LdSecErrorInf)data.getApply2Data();
			
			if(errDetail==null){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-getApply2Data: No Error data", 0);
				bEndMsg = true;
			}else if((errDetail.hostErrInf==null)&&(errDetail.iLdevErr==null)){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-getApply2Data: Normal end!", 0);
				bEndMsg = true;
			}else{
				bRenew = false;
				iApplyEndFlg = 13;
				// Shows dialog 13 for partial host or LDEV errors. The dialog may set bApplyForce,
				// so it is read right after.
				comCtrl.comDialogCtrl(iApplyEndFlg, null, parent);
				
				// -1 when the dialog asked for a forced re-apply
				if(!bApplyForce){
					iApplyEndFlg = 0;
				}else{
					iApplyEndFlg = -1;
				}
			}
		}
		
		return iApplyEndFlg;
	}

	int showConnectErrMsg(ArrayList endStatus, RJComPanel panel ){
		int iLevel = 0;
		if(endStatus==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "showConnectErrMsg:No err data", 0);
			return 5;
		}
		
		RJDataMsg message = RJCom.getMsg( data, (Integer)endStatus.get(0), (Integer)endStatus.get(1) );
		RJComDialog.show(panel, message, 0, st.oOk, st.oOk[0]);
		iLevel = message.getErrorLevel();
		
		RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "showConnectErrMsg:ErrLevel=" + iLevel, 0);
		
		// Levels 0, 4 and 5 only show the message. Any other level asks the panel to close.
		if((iLevel==0)||(iLevel==4)||(iLevel==5)){
		}else{
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "showConnectErrMsg:Display Close Event", 0);
			panel.endRequest(iLevel);
			bRenew = false;
		}
		return iLevel;
	}
	
	
	// waits until the data control is no longer busy
	public void waitCtrl(){
		// Polls every 5 ms. An interrupt ends the wait early, and the loop never times out.
		while(dataDoing.getDoing()){
			try{
				Thread.sleep(5);
			}catch(Exception e){break;}
		}
	}
		
	/**
	 * Returns false and records in alChgSecGrp every server-side security group whose name is
	 * missing from secGrp. A null or empty secGrp marks all server groups as deleted. A null
	 * server list returns true.
	 */
	public boolean chkDeleteSecGrp(RJDataDSSecurityGrp[] secGrp){
		ArrayList serverSecGrp = secInf.getDSSecurityGrpData();
		RJDataDSSecurityGrp localbase;
		RJDataDSSecurityGrp serverbase;
		boolean ret = true;
		boolean judge;
		if(serverSecGrp!=null){
			if(secGrp!=null && secGrp.length!=0){
				for(int i=0; i<serverSecGrp.size(); i++){
					serverbase = (RJDataDSSecurityGrp)serverSecGrp.get(i);
					judge = false;
					for(int j=0; j<secGrp.length; j++){
						localbase = secGrp[j];
						if(localbase.szGrpName.equals(serverbase.szGrpName)){
							judge = true;
							break;
						}
					}
					if(!judge){
						ret = false;
						setChgInf( serverbase.szGrpName, alChgSecGrp );	
					}
				}
			}else{
				for(int i=0; i<serverSecGrp.size(); i++){
					serverbase = (RJDataDSSecurityGrp)serverSecGrp.get(i);
					setChgInf( serverbase.szGrpName, alChgSecGrp );	
				}
				
				ret = false;
			}
		}
		return ret;
	}
	
	
}
