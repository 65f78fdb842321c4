package lanvivan.client.data;

import java.util.ArrayList;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.FileConvert;
import lanvivan.serverux.data.FileDataConversion;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.LdSecHostInfEx;
import lanvivan.serverux.dataimpl.LdSecHostListEx;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInf;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecRsvVolInf;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.serverux.dataimpl.SetCommandDev;
import lanvivan.serverux.dataimpl.SetCommandDevSec;

/*****************************************************************
*	クライアントデータ通信制御
*****************************************************************/

public class RJDataControl extends Thread implements Runnable{

/******	変　数	******/
	RJDataRMI jDataRMI;							//クライアント<->サーバー間データ通信
	public boolean EndData;						//RMI処理終了
	int DataType;								//取得するデータの種類
	RJDataApply DataApply;						//クライアント<->サーバ間変更情報通信
	RJDataTrace ClientTrace;					//現在のトレース情報取得
	RJDataControlDoing ControlDoing;			//現在RMI処理中であること通知

	/**性能情報・性能履歴情報**/
	int m_app;
	int m_flag;
	int m_maxCount;

	RMCPgetHistoryProgress	m_RMCPgetHistoryProgress;
	RMCPgetHistoryLog		m_RMCPgetHistoryLog;

	int m_RJDataDSiLdkc;			
	int[] m_RJDataDSalCU;

	RJDataDSSecurityInf m_RJDataDSSecurityInf;
	RJDataDSHostList m_RJDataDSHostList;
	RJDataDSHostList m_RJDataDSCUHostList;
	RJDataDSRsvVolInf m_RJDataDSRsvVolInf;
	ArrayList m_RJDataDSErrInf;

	/** ＨＷセキュリティ情報 **/
	DKCgetLDEVSecurityInfo[] m_DKCgetLDEVSecurityInfo;
	RJiLDEVIndex[] m_LDEVIndex;

	int m_SpEvent;
	int m_SpMode;

	FTFileData m_FTFileData;

	ArrayList m_SetComDVList; 			//デバイスの設定情報

	int iCULSEV;								//セキュリティ設定のCU/LDEV Num
	int iPathver;

/******	アクセッサ	******/

	private void getRmcpHistoryProgressRMI(){
		RMIWait();
		jDataRMI.getRmcpHistoryProgress(m_app ,m_flag );
		if(RMIEndChk("getRmcpHistoryProgress")){
			m_RMCPgetHistoryProgress=jDataRMI.getRmcpHistoryProgressData();
		}
	}

	public lanvivan.serverux.dataimpl.RMCPgetHistoryProgress getRmcpHistoryProgressData(){
		return m_RMCPgetHistoryProgress;
	}

	/**
	 * Follows the same request pattern as the other public get methods. Arguments are stored
	 * outside the lock, then EndData is cleared and DataType is set to a request code before
	 * notify wakes the worker thread. The result is read later through the matching get...Data
	 * accessor.
	 */
	public void getRmcpHistoryLog(int app,int flag,int maxCount){
		ControlDoing.SetDoing(true);
		m_app=app;
		m_flag=flag;
		m_maxCount=maxCount;
		synchronized(this){
			EndData=false;
			DataType=305;

			this.notify();
		}
	}

	private void getRmcpHistoryLogRMI(){
		RMIWait();
		jDataRMI.getRmcpHistoryLog(m_app ,m_flag, m_maxCount );
		if(RMIEndChk("getRmcpHistoryLog")){
			m_RMCPgetHistoryLog=jDataRMI.getRmcpHistoryLogData();
		}
	}

	public lanvivan.serverux.dataimpl.RMCPgetHistoryLog getRmcpHistoryLogData(){
		return m_RMCPgetHistoryLog;
	}

	public void cpDSSecurityInf(){
		m_RJDataDSSecurityInf.cpSetSecurityInfTbl();
	}
	
	public void setDSSecurityInfDataTbl(RJDataDSSecurityInf pData ,LdSecLdevSecurityInfEx2 inf){

		pData.m_RJDataLdkc = inf.iLdkc;

		String work ;

		ArrayList<RJDataDSSecurityGrp> pRJDataGSecurityGrp=new ArrayList<RJDataDSSecurityGrp>();
		if(inf.secInf != null){
			for(int i = 0; i < inf.secInf.length ; i++){
				RJDataDSSecurityGrp ppData=new RJDataDSSecurityGrp();
				ppData.iEnable  = inf.secInf[i].iEnable;
				ppData.iGrpAtrb = inf.secInf[i].iGrpAtrb;
				ppData.iRVolFlg = inf.secInf[i].iRVolFlg;
				ppData.iRWAtrb  = inf.secInf[i].iRWAtrb;
				ppData.szHostGrp= inf.secInf[i].szHostGrp;
				ppData.szLdevGrp= inf.secInf[i].szLdevGrp;
				ppData.szGrpName= inf.secInf[i].szGrpName;
				pRJDataGSecurityGrp.add(ppData);
			}
		}
		pData.m_RJDataGSecurityGrp = pRJDataGSecurityGrp;

		ArrayList<RJDataDSHostGrp> pRJDataGHostGrp=new ArrayList<RJDataDSHostGrp>();
		if(inf.htGrpInf != null){
			for(int i = 0; i < inf.htGrpInf.length ; i++){
				RJDataDSHostGrp ppData=new RJDataDSHostGrp();
				ArrayList<RJDataDSHostInf> pRJDataHostInf=new ArrayList<RJDataDSHostInf>();
				if(inf.htGrpInf[i].hostInf != null){
					for(int j = 0; j < inf.htGrpInf[i].hostInf.length ; j++){
						RJDataDSHostInf pppData=new RJDataDSHostInf();
						// The double cast through Object lets the compiler accept the element as
						// LdSecHostInfEx. A different runtime type still throws
						// ClassCastException.
						LdSecHostInfEx work_inf_class = (LdSecHostInfEx)(Object)inf.htGrpInf[i].hostInf[j];
						pppData.szType  = work_inf_class.szType;
						pppData.szModel  = work_inf_class.szModel;
						pppData.szLPAR  = work_inf_class.szLPAR;
						pppData.szSeqNum  = work_inf_class.szSeqNum;
						pppData.szTag  = work_inf_class.szTag;
						pppData.iExtend  = work_inf_class.iExtend;
						pppData.iEnable  = work_inf_class.iEnable;
						pppData.szPort = new ArrayList<String>();
						for(int c = 0 ;c<work_inf_class.szPort.size();c++){
							work = (String)work_inf_class.szPort.get(c);
							// Null port entries are dropped, so the copied list can be shorter
							// than szPort.
							if(work != null){
								String ptr = new String(work);
								pppData.szPort.add(ptr);
							}
						}
						pRJDataHostInf.add(pppData);
					}
				}
				ppData.szGrpName=inf.htGrpInf[i].szGrpName;
				ppData.m_RJDataDSHostInf = pRJDataHostInf;
				pRJDataGHostGrp.add(ppData);
			}
		}
		pData.m_RJDataGHostGrp = pRJDataGHostGrp;

		ArrayList<RJDataDSLdevGrp> pRJDataGLdevGrp=new ArrayList<RJDataDSLdevGrp>();
		if(inf.ldevInf != null){
			for(int i = 0; i < inf.ldevInf.length ; i++){
				RJDataDSLdevGrp ppData = new RJDataDSLdevGrp();
				ppData.szGrpName= inf.ldevInf[i].szGrpName;
				ppData.iLdevBmp = pData.getLdevBitMap(inf.ldevInf[i].iLdev);
				pRJDataGLdevGrp.add(ppData);
			}
		}
		pData.m_RJDataGLdevGrp = pRJDataGLdevGrp;

		pData.m_RJDataGSecRev = inf.iSecRev;
		//保留中のセキュリティグループ情報を設定
		for(int i = 0; i < inf.szOthSecGrpName.length; i++){
			pData.m_RJDataOthSecGrpName.add(inf.szOthSecGrpName[i]);
		}
		//保留中のホストグループ情報を設定
		for(int i = 0; i < inf.szOthHstGrpName.length; i++){
			pData.m_RJDataOthHstGrpName.add(inf.szOthHstGrpName[i]);
		}
		//保留中のLDEVグループ情報を設定
		for(int i = 0; i < inf.szOthLdvGrpName.length; i++){
			pData.m_RJDataOthLdvGrpName.add(inf.szOthLdvGrpName[i]);
		}
		//保留中のセキュリティ情報が有効かを設定

		if(inf.iOthGrpDataFlg == 0){
			pData.m_RJDataOthGrpIsVarid = true;
		}
		else {
			pData.m_RJDataOthGrpIsVarid = false;
		}

		return;
	}

	public void setDSHostInfDataTbl(RJDataDSHostList pData ,LdSecHostListEx inf){

		pData.iLdkc = inf.iLdkc;

		String work ;
		// Unlike the security table, hostinf and the port lists are not checked for null.
		// pData.hostInf must already be a list, because rows are appended to it.
		for(int i = 0; i < inf.hostinf.length ; i++){
			RJDataDSHostInf pppData=new RJDataDSHostInf();
			pppData.szType  = inf.hostinf[i].szType;
			pppData.szModel  = inf.hostinf[i].szModel;
			pppData.szLPAR  = inf.hostinf[i].szLPAR;
			pppData.szSeqNum  = inf.hostinf[i].szSeqNum;
			pppData.szTag  = inf.hostinf[i].szTag;
			pppData.iExtend  = inf.hostinf[i].iExtend;
			pppData.iEnable  = inf.hostinf[i].iEnable;
			pppData.szPort = new ArrayList<String>();
			for(int c = 0 ;c<inf.hostinf[i].szPort.size();c++){
				work = (String)inf.hostinf[i].szPort.get(c);
				if(work != null){
					String ptr = new String(work);
					pppData.szPort.add(ptr);
				}
			}
			pData.hostInf.add(pppData);
		}
		return;
	}
	
	public void setRsvVolInfDataTbl(RJDataDSRsvVolInf pData ,LdSecRsvVolInf inf){
		ArrayList<RJDataDSRsvVolCU> pRJDataDSRsvVolCu=new ArrayList<RJDataDSRsvVolCU>();
		// Assumes rvolCu and each rvolLdev are non-null. Each CU keeps its LDEV rows in server
		// order.
		for(int i = 0; i < inf.rvolCu.length ; i++){
			RJDataDSRsvVolCU ppData = new RJDataDSRsvVolCU();
			ArrayList<RJDataDSRsvVolLDEV> pRJDataDSRsvVolLDEV=new ArrayList<RJDataDSRsvVolLDEV>();
			for(int j = 0; j < inf.rvolCu[i].rvolLdev.length ; j++){
				RJDataDSRsvVolLDEV pppData = new RJDataDSRsvVolLDEV();
				pppData.iLdev = inf.rvolCu[i].rvolLdev[j].iLdev;
				pppData.iRsvVolFlg = inf.rvolCu[i].rvolLdev[j].iRsvVolFlg;
				pRJDataDSRsvVolLDEV.add(pppData);
			}
			ppData.iCu = inf.rvolCu[i].iCu;
			ppData.m_RJDataDSRsvVolLDEV = pRJDataDSRsvVolLDEV;
			pRJDataDSRsvVolCu.add(ppData);
		}
		pData.m_RJDataDSRsvVolCu=pRJDataDSRsvVolCu;
		return;
	}

	/**
	 * Finds, for each security group, the host group with the same name and collects its hosts
	 * through addDSHostInf. A null group, a null szHostGrp or a null host ends the loop at that
	 * level, so any later entries are skipped.
	 */
	public ArrayList getDSSecurityHostData(){
		ArrayList pHostInfList = new ArrayList();
		ArrayList pSGrp = m_RJDataDSSecurityInf.m_RJDataSSecurityGrp;
		ArrayList pHGrp = m_RJDataDSSecurityInf.m_RJDataSHostGrp;

		RJDataDSSecurityGrp ptr1;
		RJDataDSHostGrp ptr2;

		RJDataDSHostInf pDSHostInf;

		for(int i = 0 ; i < pSGrp.size() ; i++){
			ptr1= (RJDataDSSecurityGrp)pSGrp.get(i);
			if(ptr1 == null){
				break;
			}
			if(ptr1.szHostGrp == null){
				break;
			}
			for(int c = 0 ; c < pHGrp.size() ; c++){
				ptr2= (RJDataDSHostGrp)pHGrp.get(c);
				if(ptr2 == null){
					break;
				}
				if(ptr1.szHostGrp != null &&
				   ptr2.szGrpName != null ){
					if(ptr1.szHostGrp.equals(ptr2.szGrpName)){
						for(int d = 0 ; d < ptr2.m_RJDataDSHostInf.size() ; d++){
							pDSHostInf = (RJDataDSHostInf)ptr2.m_RJDataDSHostInf.get(d);
							if(pDSHostInf == null){
								break;
							}
							m_RJDataDSSecurityInf.addDSHostInf(pHostInfList, pDSHostInf);
						}
					}
				}
			}
		}
		return pHostInfList;
	}

	public void getDSSecurityInf(int iDkcNo){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=300;
			m_RJDataDSiLdkc=iDkcNo;

			this.notify();
		}
	}

	public void getDSHostInf(int iDkcNo , int CU){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=301;
			m_RJDataDSiLdkc=iDkcNo;
			// Always holds exactly one CU. getDSHostInfRMI reads only index 0.
			m_RJDataDSalCU=new int[1];
			m_RJDataDSalCU[0]=CU;
			this.notify();
		}
	}

	public void getDSRsvVolInf(int iDkcNo,int[] alCU){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=302;
			m_RJDataDSiLdkc=iDkcNo;
			// The caller's array is kept, not copied, so changing it before the worker runs
			// changes what is sent.
			m_RJDataDSalCU = alCU;
			this.notify();
		}
	}

	public RJDataDSSecurityInf getDSSecurityInfData(){
		return m_RJDataDSSecurityInf;
	}

	public void removeDSSecurityInfData(){
		m_RJDataDSSecurityInf=null;
	}

	public ArrayList getDSHostInfData(){
		return m_RJDataDSHostList.hostInf;
	}

	public RJDataDSRsvVolInf getDSRsvVolInfData(){
		return m_RJDataDSRsvVolInf;
	}

	public ArrayList getDSCUHostInfData(){
		return m_RJDataDSCUHostList.hostInf;
	}

	private void getDSSecurityInfRMI(){
		RMIWait();
		jDataRMI.getDSSecurityInf(m_RJDataDSiLdkc);
		if(RMIEndChk("getDSSecurityInf")){
			LdSecLdevSecurityInfEx2 pInf = jDataRMI.getDSSecurityInfData();
			if(pInf != null){
				// An existing RJDataDSSecurityInf is reused, not replaced. setDSSecurityInfDataTbl
				// replaces the group lists but appends to the Oth*GrpName lists, so the names from
				// earlier calls stay in them.
				if(m_RJDataDSSecurityInf == null){
					m_RJDataDSSecurityInf = new RJDataDSSecurityInf();
				}
				setDSSecurityInfDataTbl(m_RJDataDSSecurityInf, pInf);
			}
			else{
				m_RJDataDSSecurityInf = null;
			}
		}
		// EndData is set to true even when RMIEndChk fails, so waiting callers are released either
		// way. The data field then keeps its previous value.
		EndData=true;
	}

	/**
	 * The target list is replaced before the call. A CU of -1 fills the overall list and any other
	 * CU fills the per-CU list, so a failed call leaves a new, empty holder whose hostInf was
	 * never assigned.
	 */
	private void getDSHostInfRMI(){
		int iDkcNo = m_RJDataDSiLdkc;
		int CU = m_RJDataDSalCU[0];
		//CU指定なし(-1)の場合は全体、それ以外はCU単位のリストに格納
		if(CU == -1){
			m_RJDataDSHostList = new RJDataDSHostList();
		}
		else{
			m_RJDataDSCUHostList = new RJDataDSHostList();
		}
		RMIWait();
		jDataRMI.getDSHostInf(iDkcNo, CU);
		if(RMIEndChk("getDSHostInf")){
			LdSecHostListEx pInf = jDataRMI.getDSHostInfData();
			if(pInf != null){
				if(CU == -1){
					m_RJDataDSHostList.hostInf = new ArrayList();
					setDSHostInfDataTbl(m_RJDataDSHostList, pInf);
				}
				else{
					m_RJDataDSCUHostList.hostInf = new ArrayList();
					setDSHostInfDataTbl(m_RJDataDSCUHostList, pInf);
				}
			}
			else if(CU == -1){
				m_RJDataDSHostList.hostInf = null;
			}
			else{
				m_RJDataDSCUHostList.hostInf = null;
			}
		}
		EndData=true;
	}

	private void getDSRsvVolInfRMI(){
		RMIWait();
		jDataRMI.getDSRsvVolInf(m_RJDataDSiLdkc, m_RJDataDSalCU);
		if(RMIEndChk("getDSRsvVolInf")){
			LdSecRsvVolInf pInf = jDataRMI.getDSRsvVolInfData();
			if(pInf != null){
				m_RJDataDSRsvVolInf = new RJDataDSRsvVolInf();
				setRsvVolInfDataTbl(m_RJDataDSRsvVolInf, pInf);
			}
			else{
				m_RJDataDSRsvVolInf = null;
			}
		}
		EndData=true;
	}

	public ArrayList getDSErrInf(){
		return m_RJDataDSErrInf;
	}

	public void setDSSecurityInf(LdSecLdevSecurityInf inf){
		traceDC(1, "DtCtrl:setDSSecurityInf");
		ClientTrace.LogDataOutPut();
		DataApply.setObject(inf);
	}

/** ＨＷセキュリティ情報 **/
	public void getLDEVSecurityInfo(RJiLDEVIndex[] _LDEVIndex){
		ControlDoing.SetDoing(true);
		m_LDEVIndex = _LDEVIndex;
		synchronized(this){
			EndData=false;
			DataType=306;
			this.notify();
		}
	}

	private void getLDEVSecurityInfoRMI(){
		RMIWait();
		jDataRMI.getLDEVSecurityInfo(m_LDEVIndex);
		// Checks completion under the label "getSetStatusEx", not the name of this call.
		if(RMIEndChk("getSetStatusEx")){
			m_DKCgetLDEVSecurityInfo = jDataRMI.getLDEVSecurityInfoData();
		}
	}

	public DKCgetLDEVSecurityInfo[] getLDEVSecurityInfoData(){
		return m_DKCgetLDEVSecurityInfo;
	}

	private void convertComDev(){
		//設定情報が存在する時
		if(m_SetComDVList.size() > 0){
			//リストから情報を取り出す
			for(int c = 0 ; m_SetComDVList.size()>c ; c++){
				RJDataComDvSet pData = (RJDataComDvSet)m_SetComDVList.get(c);
				//コマンドデバイス・素コマンドデバイスとも設定変更する場合
				if(pData.getComDv() != 0x0f && pData.getComSec() != 0x0f){

					//通常デバイス解除情報が設定されている場合
					if(pData.getComDv() == 0x00){
						SetCommandDev dataclass = new SetCommandDev();
						dataclass.setSLDKC(pData.getLDKC());
						dataclass.setSCU(pData.getCU());
						dataclass.setSLDEV(pData.getLDEV());
						dataclass.setByCommandDev((byte)0x00);
						DataApply.setObject(dataclass);
					}
					//通常デバイスの場合
					else if(pData.getComSec() == 0x01){
						SetCommandDev dataclass = new SetCommandDev();
						dataclass.setSLDKC(pData.getLDKC());
						dataclass.setSCU(pData.getCU());
						dataclass.setSLDEV(pData.getLDEV());
						dataclass.setByCommandDev(pData.getComDv());
						DataApply.setObject(dataclass);

						SetCommandDevSec dataclass2 = new SetCommandDevSec();
						dataclass2.setSCU(pData.getCU());
						dataclass2.setSLDEV(pData.getLDEV());
						dataclass2.setByCommandDevSec(pData.getComSec());
						DataApply.setObject(dataclass2);
					}
					//素が設定された場合でベースが０１以外
					else{
						//素デバイス -- 素
						if(pData.getComDvBase() == 0x01 &&
						   pData.getComDvSecBase() == 0x01){
							SetCommandDevSec dataclass2 = new SetCommandDevSec();
							dataclass2.setSLDKC(pData.getLDKC());
							dataclass2.setSCU(pData.getCU());
							dataclass2.setSLDEV(pData.getLDEV());
							dataclass2.setByCommandDevSec((byte)0x00);
							DataApply.setObject(dataclass2);
						}
						//素デバイス -- 通常
						else if(pData.getComDvBase() == 0x01 &&
							pData.getComDvSecBase() == 0x00){
							SetCommandDevSec dataclass2 = new SetCommandDevSec();
							dataclass2.setSLDKC(pData.getLDKC());
							dataclass2.setSCU(pData.getCU());
							dataclass2.setSLDEV(pData.getLDEV());
							dataclass2.setByCommandDevSec((byte)0x01);
							DataApply.setObject(dataclass2);
						}
						//通常デバイス -- 解除 or 通常
						else if(pData.getComDvBase() == 0x00){
							SetCommandDevSec dataclass2 = new SetCommandDevSec();
							dataclass2.setSLDKC(pData.getLDKC());
							dataclass2.setSCU(pData.getCU());
							dataclass2.setSLDEV(pData.getLDEV());
							dataclass2.setByCommandDevSec((byte)0x01);
							DataApply.setObject(dataclass2);
						}
					}
				}
				else{
					//コマンドデバイスの設定変更は行わない
					if(pData.getComDv() != 0x0f){
						//コマンドデバイス 値を設定
						SetCommandDev dataclass = new SetCommandDev();
						dataclass.setSLDKC(pData.getLDKC());
						dataclass.setSCU(pData.getCU());
						dataclass.setSLDEV(pData.getLDEV());
						dataclass.setByCommandDev(pData.getComDv());
						DataApply.setObject(dataclass);
					}

					//素コマンドデバイスの設定変更は行わない
					if(pData.getComSec() != 0x0f){
						SetCommandDevSec dataclass2 = new SetCommandDevSec();
						dataclass2.setSLDKC(pData.getLDKC());
						dataclass2.setSCU(pData.getCU());
						dataclass2.setSLDEV(pData.getLDEV());
						dataclass2.setByCommandDevSec(pData.getComSec());
						DataApply.setObject(dataclass2);
					}
				}
			}
			//情報を取り出した後のクリア処理
			iCULSEV = 0;
			iPathver = 0;
		}

		//情報をクリア
		m_SetComDVList.clear();

		//リスト内からコマンドデバイス設定情報を取り除く
		ArrayList<Object> pWorks = (ArrayList<Object>)DataApply.ApplyList.get(1);
		// Rescans from the start after each removal, because removing an element shifts the later
		// ones down; setting i to -1 makes the loop increment bring it back to 0. The loop ends
		// only after a full pass finds no RJDataComDvSet entry, so the cost grows with the number
		// of removals times the list size.
		for(int i = 0 ; pWorks.size() > i ; i++){
			Object pObj = pWorks.get(i);
			String ClassName = new String(pObj.getClass().getName());
			if(ClassName.equals("lanvivan.client.data.RJDataComDvSet")){
				pWorks.remove(i);
				i = -1;
			}
		}
		iCULSEV = 0;
		iPathver = 0;
	}

/** ＨＷステータス情報 **/

	public void getClientStatus(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=321;
			this.notify();
		}
	}

	private void getClientStatusRMI(){
		RMIWait();
		jDataRMI.getClientStatus();
		if(RMIEndChk("getClientStatus")){
		}
	}

	public void sendFTClientEvent(int SpEvent , int SpMode){
		ControlDoing.SetDoing(true);
		m_SpEvent = SpEvent;
		m_SpMode  = SpMode;
		synchronized(this){
			EndData=false;
			DataType=322;
			this.notify();
		}
	}

	private void sendFTClientEventRMI(){
		RMIWait();
		jDataRMI.sendFTClientEvent(m_SpEvent , m_SpMode);
		RMIEndChk("sendFTClientEvent");
	}

	public void getCommandDownload(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=323;
			this.notify();
		}
	}

	private void getCommandDownloadRMI(){
		RMIWait();
		jDataRMI.getCommandDownload();
		if(RMIEndChk("getCommandDownload")){
			m_FTFileData = jDataRMI.getCommandDownloadData();
		}
	}

	/**
	 * Converts the last downloaded file data on each call. If no download has succeeded,
	 * m_FTFileData is still null when it is passed to the conversion.
	 */
	public FileConvert getCommandDownloadData(int file){
		FileDataConversion conv = new FileDataConversion(0);
		return conv.Conversion(m_FTFileData,file);
	}

	/**
	 * Queues request code 324, which carries no arguments.
	 */
	public void FileDataClear(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=324;
			this.notify();
		}
	}
}
