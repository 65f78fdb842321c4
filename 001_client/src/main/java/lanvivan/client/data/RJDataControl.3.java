package lanvivan.client.data;
import java.util.ArrayList;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;

/**
 * Runs each remote step as a blocking sequence on its own thread: issue one jDataRMI request, poll
 * getEndStatus, then read getErrorInf. Requests are never overlapped; every step calls RMIWait
 * before starting the next one.
 */
public class RJDataControl extends Thread implements Runnable{
 
    RJDataRMI jDataRMI;
    public boolean EndData;

    RJDataApply DataApply;

    int ChgTbl;
    Integer iCode,iErr;

    RJDataTrace ClientTrace;

    RJDataErrorInf DataErrorInf;
    boolean   bStop   = false;
    RJDataControlDoing ControlDoing;
    boolean   bDataGetFlg;
    ArrayList EndInfList;
    private int       iProg;
    boolean   StopRun;
    Object    m_Apply2Obj;
    DISKgetVersionInfoEx VersionInfo;  
    DISKgetSubsystemInfo SubsystemInfoData;
    DISKgetDKCStatusInfo DKCStatusInfo;
    DISKgetDKUStatusInfo DKUStatusInfo;
    DISKgetErrorLogInfoEx[] ErrorLogInfos;  
    int       CVSEndFlg;
    ArrayList DevHelthList;
    ArrayList m_SetComDVList;

    private RJDataCache cache;
    private boolean     m_bManualRefresh = false;
    boolean   viewApplymode_CVS = false;
    boolean   bLockexecFlg_CVS  = false;
    boolean   bUnLockErrFlg_CVS = false;

    private void SubsystemInfo(){

    	bDataGetFlg = false;

        ErrorInfInit();

        traceDC("Data SubsystemInfo RMIWait Start");
        traceDC("Data SubsystemInfo RMIWait End");

        // Version Call
    	RMIWait();
    	jDataRMI.getVersionInfo();

    	// Polls every 100 ms with no timeout, so a request that never reports an end status blocks
    	// this thread for good.
    	while (jDataRMI.getEndStatus() != true) {
    		try{
	    		sleep(100);
    		}catch(Exception e){
    	        EndInfList.clear();
            	// The Integer objects built here are discarded, so EndInfList receives the current
            	// iCode and iErr fields, not 10 and 7060.
            	new Integer(10);
            	new Integer(7060);
            	EndInfList.add(iCode);
            	EndInfList.add(iErr);
	        	traceDC(1, "getVersionInfo Error EndCode =" + "4" + "Error" + "0" );
	            ClientTrace.LogDataOutPut();
    		}
    	}

		DataErrorInf = jDataRMI.getErrorInf();

		// The subsystem request is sent only after the version request ends with iCode 0; any
		// other code skips it and leaves SubsystemInfoData unchanged.
		if( DataErrorInf.iCode == 0 ) {

			traceDC(1, "getVersionInfo Normal End");

			VersionInfo = jDataRMI.getVersionClass();

	    	traceDC(1, "getSubsystemInfo Start");

	        traceDC("Data SubsystemInfo RMIWait2 Start");
        	traceDC("Data SubsystemInfo RMIWait2 Start");

            // Set only on the path that goes on to the subsystem request, so it stays false
            // whenever the version step fails.
            bDataGetFlg = true;
            traceDC("Data jDataRMI.getSubsystemInfo Start");
            RMIWait();
            jDataRMI.getSubsystemInfo();

    		while (jDataRMI.getEndStatus() != true) {
        		try{
	   	    		sleep(100);
        		}catch(Exception e){
        	        EndInfList.clear();
                	new Integer(10);
                	new Integer(7060);
                	EndInfList.add(iCode);
                	EndInfList.add(iErr);
    		    	traceDC(1, "getSubsystemInfo Error EndCode =" + "4" + "Error" + "0" );
    	            ClientTrace.LogDataOutPut();
        		}
       	    }

        	traceDC("Data jDataRMI.getSubsystemInfo End");

    		DataErrorInf = jDataRMI.getErrorInf();

    		if( DataErrorInf.iCode == 0 ) {

    			traceDC(1, "getSubsystemInfo Normal End");

    			SubsystemInfoData = jDataRMI.getSubsystemClass();

    		} else {
    			MakeErrorInf();
    	    	traceDC(1, "getSubsystemInfo Error EndCode ="
    	                      + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
    	        ClientTrace.LogDataOutPut();
        	}

		} else {
			MakeErrorInf();
	    	traceDC(1, "getVersionInfo Error EndCode ="
	                      + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
	        ClientTrace.LogDataOutPut();
		}

    	// Set on every path, success or failure, so a waiter on EndData is released even when the
    	// request failed.
    	EndData = true;
	}

	/**
	 * Fills DevHelthList in a fixed order: DKC status, DKU status, then the error log array. The
	 * first failing step returns early, so the list holds only the entries gathered before it.
	 */
	private void DeviceHealthInf(){

    	EndData = false;
    	// Cleared first so a partial failure never leaves entries from an earlier call mixed with
    	// new ones.
    	DevHelthList.clear();

        ErrorInfInit();

    	//DKCStatus Call
    	traceDC(1, "getDKCStatusInfo Start");
        RMIWait();
    	jDataRMI.getDKCStatusInfo();

	    while (jDataRMI.getEndStatus() != true) {
			try{
		   		sleep(100);
			}catch(Exception e){
		        EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "Exception" );
	            ClientTrace.LogDataOutPut();
			}
	    }

	    DataErrorInf = jDataRMI.getErrorInf();

	    if( DataErrorInf.iCode == 0 ) {
	    	DKCStatusInfo = jDataRMI.getDKCStatusData();
			DevHelthList.add(DKCStatusInfo);
			traceDC(1, "getDKCStatusInfo End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getDKCStatusInfo Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
		    ClientTrace.LogDataOutPut();
	    	EndData = true;
	        return;
		}

	    //DKUStatus Call
	    traceDC(1, "getDKUStatusInfo Start");
        RMIWait();
	    jDataRMI.getDKUStatusInfo();

	    // Resets the error state after the DKU request has been issued and before its result is
	    // read; the result is taken from getErrorInf afterwards.
	    ErrorInfInit();

	    while (jDataRMI.getEndStatus() != true) {
			try{
			    sleep(100);
			}catch(Exception e){
		        EndInfList.clear();
			    new Integer(10);
			    new Integer(7060);
			    EndInfList.add(iCode);
			    EndInfList.add(iErr);
			    traceDC(1, "Exception" );
			    ClientTrace.LogDataOutPut();
			}
		}
	    DataErrorInf = jDataRMI.getErrorInf();


	    if( DataErrorInf.iCode == 0 ) {
			DKUStatusInfo = jDataRMI.getDKUStatusData();
			DevHelthList.add(DKUStatusInfo);
			traceDC(1, "getDKUStatusInfo End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getDKUStatusInfo Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
		    ClientTrace.LogDataOutPut();
	    	EndData = true;
	        return;
		}

		//ErrorLogInfo
	    traceDC(1, "getErrorLogInfo Start");
        RMIWait();
	    jDataRMI.getErrorLogInfo();

	    while (jDataRMI.getEndStatus() != true) {
	        try{
	    	    sleep(100);
	        }catch(Exception e){
		        EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "Exception" );
	            ClientTrace.LogDataOutPut();
	        }
	    }

	    DataErrorInf = jDataRMI.getErrorInf();

	    if( DataErrorInf.iCode == 0 ) {
			ErrorLogInfos = jDataRMI.getErrorLogInfoData();
			DevHelthList.add(ErrorLogInfos);
			traceDC(1, "getErrorLogInfo End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getErrorLogInfo Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
	    	// Unlike the other failure branches, this one writes no ClientTrace log output before
	    	// returning.
	    	EndData = true;
	        return;
		}

	    //ServerTime
	    traceDC(1, "getServerTime Start");
        RMIWait();
	    // Only the end status and error code of this request are checked; no server time value is
	    // read here.
	    jDataRMI.getServerTime();

        ErrorInfInit();

        while (jDataRMI.getEndStatus() != true) {
	        try{
	    	    sleep(100);
	        }catch(Exception e){
		        EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "Exception" );
	            ClientTrace.LogDataOutPut();
	        }
	    }

	    DataErrorInf = jDataRMI.getErrorInf();

	    // A failed server-time request still reaches EndData = true below, so the health data
	    // already gathered is kept.
	    if( DataErrorInf.iCode == 0 ) {
			traceDC(1, "getServerTime End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getServerTime Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
	    }

	    EndData = true;

	    return;
	}

	/**
	 * Apply runs in modify mode. When checkViewApplyMode or preApplyLockChk is true, the lock is
	 * taken with ChangeViewModify2(1, true). Otherwise the first three ApplyList entries are
	 * cleared and the full set is sent through AllDataChange. Every path, including the early
	 * returns, passes through the finally block back to view mode.
	 */
	private void Apply(){

        boolean viewModifyChangedFlg = false;
        boolean bUnLockErrFlg = false;
        int slRetryCnt = 0;
        int fdRetryCnt = 0;
		try {
	        ErrorInfInit();

	        DataApply.convertPAVApplyData();

	        convertComDev();

	        // When the check fails, the method returns before any lock is taken, but the finally
	        // block still calls ChangeViewModify2(0, true).
	        if(!ApplyDataCheck()){
	            return;
	        }

        	APCustom_backupSetList();

        	if(checkViewApplyMode() || preApplyLockChk()){
        		traceDC(1, "Apply viewApplymode");
	        	if(ChangeViewModify2(1,true)){
	                viewModifyChangedFlg = true;
	        	} else {
	        		// Reads the first two EndInfList entries as Integer, so ChangeViewModify2 must
	        		// have left at least two Integer values there on failure.
	        		if(chkViewModeApplyLockErr(((Integer)EndInfList.get(0)).intValue(), ((Integer)EndInfList.get(1)).intValue() )){
	        			// The special error code is raised only when chkViewModeApplyLockErr
	        			// accepts the code pair; otherwise the error already recorded stands.
	        			MakeErrorInf(110, 69007);
	        		}
	        		bUnLockErrFlg = true;
	                return;
	        	}
        	}else{
        		// Expects ApplyList to hold at least three ArrayList entries in this order; a
        		// shorter list or another element type throws here.
        		ArrayList m_apply = (ArrayList)DataApply.ApplyList.get(0);
        		ArrayList m_bElem = (ArrayList)DataApply.ApplyList.get(1);
        		ArrayList m_beforeSet = (ArrayList)DataApply.ApplyList.get(2);
        		m_apply.clear();
        		m_bElem.clear();
        		m_beforeSet.clear();
        		//Send Allset Data
        		AllDataChange();
        		return;
        	}

        	RMIWait();
        	jDataRMI.ApplyStart(DataApply.ApplyList);
        	traceDC(1, "Apply Start");
	        while (jDataRMI.getEndStatus() != true) {
	            try {
	                // Polls every 2 s here instead of the 100 ms used by the other requests.
	                sleep(2000);
	            }catch (Exception e){
	                EndInfList.clear();
                	new Integer(10);
                	new Integer(7060);
                	EndInfList.add(iCode);
                	EndInfList.add(iErr);
 	            	traceDC(1, "Apply Error EndCode =" + "4" + "Error" + "0" );
	    	        traceDC(1, "Exception" );
	    	        ClientTrace.LogDataOutPut();
	            }
	        }

	        if(jDataRMI.getEndStatus()){
	            DataErrorInf = jDataRMI.getErrorInf();
	    	    if( DataErrorInf.iCode == 0 ) {
                    traceDC(1, "Apply Normal End");
		            return;
	    	    }
        	    MakeErrorInf();
		        traceDC(1, "Apply Error EndCode ="
                    	    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
    	        ClientTrace.LogDataOutPut();

    	        //Send Allset Data and Entire Internal Data
    	        AllDataChange();
    	        bUnLockErrFlg = true;
            }
		} finally {
			// Back to view mode; a failed apply or lock is reported with false
            if (bUnLockErrFlg) {
                // false tells ChangeViewModify2 that the apply or the lock failed; true is passed
                // only on normal completion or on the early returns.
                ChangeViewModify2(0, false);
            } else {
                ChangeViewModify2(0, true);
            }
		}
	}

	/**
	 * Same flow as Apply, with two differences. When ApplyDataCheck fails, Apply2Start is still
	 * sent without taking the lock. Only the first two ApplyList entries are cleared. On success
	 * the server's result is kept in m_Apply2Obj.
	 */
	private void Apply2RMI(){

		boolean viewModifyChangedFlg = false;
        boolean bUnLockErrFlg = false;
        int     slRetryCnt = 0;
        int     fdRetryCnt = 0;

    	try {
            ErrorInfInit();
	        //-----Apply_all方式[Start]-----------------------------------------------------
	        if(ApplyDataCheck()){

	        	APCustom_backupSetList();
	        	// 需要判断当前状态
	            if(checkViewApplyMode() || preApplyLockChk()){
		        	if(!ChangeViewModify2(1,true)){
		        		if(chkViewModeApplyLockErr(((Integer)EndInfList.get(0)).intValue(), ((Integer)EndInfList.get(1)).intValue() )){
		        			MakeErrorInf(110, 69007);
		        		}
		        		bUnLockErrFlg = true;
		                return;
		        	} else {
		        		viewModifyChangedFlg = true;
		        	}
	            }else{
	        		ArrayList m_apply = (ArrayList)DataApply.ApplyList.get(0);
	        		ArrayList m_bElem = (ArrayList)DataApply.ApplyList.get(1);
	        		m_apply.clear();
	        		m_bElem.clear();
	        		//Send Allset Data
	        		AllDataChange();
	        		return;
	            }
	        }
	        //-----Apply_all方式[End]-----------------------------------------------------
        	RMIWait();
	        jDataRMI.Apply2Start(DataApply.ApplyList);
	        traceDC(1, "Apply2 Start");
	        while (jDataRMI.getEndStatus() != true) {
				try{
			    	sleep(100);
				}catch(Exception e){
					EndInfList.clear();
					new Integer(10);
					new Integer(7060);
					EndInfList.add(iCode);
					EndInfList.add(iErr);
			     	traceDC(1, "Apply Error EndCode =" + "4" + "Error" + "0" );
			    	traceDC(1, "Exception" );
			    	ClientTrace.LogDataOutPut();
				}
			}
	        if(jDataRMI.getEndStatus()){
	            DataErrorInf = jDataRMI.getErrorInf();
				if( DataErrorInf.iCode == 0 ) {
					m_Apply2Obj = jDataRMI.getApply2Data();
		        	traceDC(1, "Apply Normal End");
				} else {
					MakeErrorInf();
					traceDC(1, "Apply Error EndCode ="
							+ DataErrorInf.iCode + "Error" + DataErrorInf.iError );
					ClientTrace.LogDataOutPut();
					//Send Allset Data and Entire Internal Data
					AllDataChange();
					bUnLockErrFlg = true;
				}
	        }
		} finally {
			// Back to view mode; a failed apply or lock is reported with false
	        if (bUnLockErrFlg) {
				ChangeViewModify2(0, false);
	      	} else {
				ChangeViewModify2(0, true);
	      	}
		}
	}

	private void Refresh(){
		ErrorInfInit();
		ChgTbl = 0;
		DataApply.DeleteData();
		m_SetComDVList.clear();

		// Read before the refresh starts, so the cache is cleared only when a manual refresh was
		// flagged at that moment.
		m_bManualRefresh = jDataRMI.getManualRefresh();
		traceDC(1, "Refresh Start");
		traceDC(1, "Refresh RMI Wait Start");
		traceDC(1, "Refresh RMI Wait End");
        RMIWait();
        jDataRMI.RefreshStart(getViewModifyStatus());
        while (jDataRMI.getEndStatus() != true) {
            try{
	            sleep(100);
            }catch(Exception e1){
            	// Unlike the other wait loops, this one does not clear EndInfList first, so an
            	// interrupted sleep appends to any existing entries.
            	new Integer(10);
            	new Integer(7060);
            	EndInfList.add(iCode);
            	EndInfList.add(iErr);
            	traceDC(1, "Refresh Error EndCode =" + "4" + "Error" + "0" );
            	ClientTrace.LogDataOutPut();
            }
        }
		if(jDataRMI.getEndStatus()){
			traceDC(1, "Refresh Normal End");
            DataErrorInf = jDataRMI.getErrorInf();
    	    if( DataErrorInf.iCode != 0 ){
        	    MakeErrorInf();
        	    traceDC(1, "Refresh Error EndCode ="
                	       + iCode + "Error" + iErr );
    	        ClientTrace.LogDataOutPut();
    	    }else{
        	    traceDC(1, "Refresh Normal End");
                if (m_bManualRefresh) {
                    cache.cacheClear();
                }
    	    }
        }
	}

	private void ThreadStop(){
		// Stops ClientTrace first and jDataRMI last. No index is 1, so the middle pass does
		// nothing.
		for( int i = 0 ; i < 3 ; i++ ){
			switch(i){
			case 0:
	            if(ClientTrace != null) {
                    traceDC("ClientTrace Thread End Start");
					ClientTrace.SetStopping();
					// Spins in 5 ms steps with no limit until the trace thread reports it has
					// stopped.
					while(ClientTrace.GetStopping() != true){
						try {
							Thread.sleep(5);
						}catch(Exception e) {}
					}
	            }
                traceDC("ClientTrace Thread End End");
	            break;
			case 2:
                if(jDataRMI != null) {
                    traceDC("jDataRMI Thread End Start");
	            	RMIWait();
					jDataRMI.setStopping();
					// waits a single interval, retrying only when the sleep is interrupted
					while(jDataRMI.getStopping() != true){
						try {
							Thread.sleep(5);
						}catch(Exception e) {
							continue;
						}
						break;
					}
                    traceDC("jDataRMI Thread End End");
	            }
				break;
			}
		}

		// write the cache file
		if (cache.isFilemode()) {
			cache.cacheFileWrite();
		}

		// delete the cache
		cache.cacheDeletion();

		// Any later call that uses DataApply after the stop will throw NullPointerException.
		DataApply = null;

		System.out.println("Clear Datacontrol's data.");

		StopRun = true;
		bStop = true;
	}

	private void ProgInfo(){

        ErrorInfInit();

    	traceDC(1, "getProgInfo Start");
        RMIWait();
    	jDataRMI.getProgInfo();

    	while (jDataRMI.getEndStatus() != true) {
	        try{
	    	    sleep(100);
	        }catch(Exception e){
	            EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "getProgInfo Error EndCode =" + "4" + "Error" + "0" );
	            ClientTrace.LogDataOutPut();
	        }
	    }

		DataErrorInf = jDataRMI.getErrorInf();

		if( DataErrorInf.iCode == 0 ) {
			traceDC(1, "getProgData Normal End");
			iProg = jDataRMI.getProgData();
		} else {
			MakeErrorInf();
			// SetDoingEx(false) is skipped for error code 1; every other error code clears the
			// doing state.
			if( DataErrorInf.iCode != 1){
				ControlDoing.SetDoingEx(false);
			}
			traceDC(1, "getProgData Error EndCode ="
			              + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
			ClientTrace.LogDataOutPut();
		}

		EndData = true;
    }

	/**
	 * CVS apply only starts the operation; CVSApplyEndCheckRMI completes it. The three _CVS flags
	 * carry state between the two calls, so they are reset here at the start.
	 */
	private void CVSApplyStartRMI(){

		viewApplymode_CVS = false;
		bLockexecFlg_CVS  = false;
		bUnLockErrFlg_CVS = false;

        ErrorInfInit();

        if(ApplyDataCheck()){

        	APCustom_backupSetList();
        	viewApplymode_CVS = checkViewApplyMode();
        	if(viewApplymode_CVS){
        		traceDC(1, "Apply viewApplymode_CVS");
        		// Takes the lock only when jDataRMI reports none is held. bLockexecFlg_CVS records
        		// that this call took it, so chkCVSUnLock releases only a lock it owns.
        		if(!jDataRMI.isLock()){
    	        	if(ChangeViewModify2(1,true)){
    	        		bLockexecFlg_CVS = true;
    	        	} else {
        	            if(chkViewModeApplyLockErr(((Integer)EndInfList.get(0)).intValue(), ((Integer)EndInfList.get(1)).intValue()  )){
        	                MakeErrorInf(110, 69007);
        	            }
        	            bUnLockErrFlg_CVS = true;
        	            return;
    	        	}
        		} else {
        			traceDC(1, "Apply isMylock => true");
        		}
        	} else {
        		// Outside view-apply mode, the apply goes ahead only when preApplyLockChk passes;
        		// otherwise the pending entries are dropped and the doing state is cleared.
        		if(!preApplyLockChk()){
            		ArrayList m_apply = (ArrayList)DataApply.ApplyList.get(0);
            		ArrayList m_bElem = (ArrayList)DataApply.ApplyList.get(1);
            		m_apply.clear();
            		m_bElem.clear();
                    ControlDoing.SetDoingEx(false);
            		return;
        		}
        	}

	    	RMIWait();
	    	// Doing is set true before the request is sent; the error branches below and
	    	// CVSApplyEndCheckRMI clear it.
	    	ControlDoing.SetDoingEx(true);
	        jDataRMI.CVSApplyStart(DataApply.ApplyList);
	        traceDC(1, "Apply Start");
	        while (jDataRMI.getEndStatus() != true) {
				try{
			    	sleep(100);
				}catch(Exception e){
					EndInfList.clear();
					new Integer(10);
					new Integer(7060);
					EndInfList.add(iCode);
					EndInfList.add(iErr);
			     	traceDC(1, "Apply Error EndCode =" + "4" + "Error" + "0" );
			    	traceDC(1, "Exception" );
			    	ClientTrace.LogDataOutPut();
				}
			}
	        if(jDataRMI.getEndStatus()){
	            DataErrorInf = jDataRMI.getErrorInf();
				if( DataErrorInf.iCode == 0 ) {
		        	traceDC(1, "Apply Normal End");
				} else {
                    ControlDoing.SetDoingEx(false);
					MakeErrorInf();
					traceDC(1, "Apply Error EndCode ="
							+ DataErrorInf.iCode + "Error" + DataErrorInf.iError );
					ClientTrace.LogDataOutPut();
					bUnLockErrFlg_CVS = true;
					chkCVSUnLock();
		    	}
	        }
        }
	}

	private void CVSApplyEndCheckRMI(){

		bUnLockErrFlg_CVS = false;
        RMIWait();
        jDataRMI.CVSApplyEndCheck();
        traceDC(1, "CVS End Start");
        while (jDataRMI.getEndStatus() != true) {
			try{
		    	sleep(100);
			}catch(Exception e){
				EndInfList.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList.add(iCode);
				EndInfList.add(iErr);
				traceDC(1, "CVS End Error EndCode =" + "4" + "Error" + "0" );
				traceDC(1, "Exception" );
				ClientTrace.LogDataOutPut();
			}
		}
        if(jDataRMI.getEndStatus()){
            DataErrorInf = jDataRMI.getErrorInf();
			if( DataErrorInf.iCode == 0 ) {
				CVSEndFlg = jDataRMI.getCVSEnd();

                // A nonzero end flag means the CVS operation has finished, so the doing state is
                // cleared and the lock, if this apply took it, is released.
                if(CVSEndFlg != 0){
                	ControlDoing.SetDoingEx(false);
                	chkCVSUnLock();
			   	}
				traceDC(1, "CVS End Normal End");
			} else {
				ControlDoing.SetDoingEx(false);
				MakeErrorInf();
				traceDC(1, "CVS End Error EndCode ="
						+ DataErrorInf.iCode + "Error" + DataErrorInf.iError );
				ClientTrace.LogDataOutPut();

				bUnLockErrFlg_CVS = true;
				chkCVSUnLock();
        	}
        }
        EndData = true;
	}

	// Returns to view mode when this CVS apply took the modify lock itself
	private void chkCVSUnLock(){
		if(viewApplymode_CVS && bLockexecFlg_CVS){
			if(bUnLockErrFlg_CVS){
		        ChangeViewModify2(0, false);
			} else {
	            ChangeViewModify2(0, true);
			}
		}
	}
}
