package lanvivan.client.ldsec;
import java.awt.Component;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSRsvVolInf;
import lanvivan.client.data.RJDataDSRsvVolLDEV;
import lanvivan.client.data.RJDataDSSecurityInf;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;

public class RJLdSecDataCtrl implements RJLdSecMacro	{
	
	RJDataControl data;
	RJLdSecString st;
	RJComPanel parent;
	RJDataDSSecurityInf secInf;
	RJLdSecComCtrl comCtrl;
	
	int m_iLdkc = 0;
	ArrayList aiLdkcList;
	RJDataDSRsvVolInf m_EqpCUList;
	RJDataDSRsvVolCU m_EqpLDEVList;
	
	protected boolean bReleaseLock = true;
	
	// デフォルトHGのHST検索
	// 	1.引数nullのとき
	//		セキュリティ情報を持つHGの配下から、セキュリティ情報を持つHSTを探す
	//		見つからなければ、HST情報を持つ最初のHGの最初のHSTを返す
	//	2.引数つきのとき
	//		指定されたHGがセキュリティ情報を持つ場合、
	//		その配下でセキュリティ情報を持つHSTを探す
	//	3.戻り値
	//		見つかったHST（見つからなければnull）
	// ============================================================
	public RJDataDSHostInf regHgToHst(String name)
	{
		RJDataDSHostInf  dfHost = null;
		RJDataDSHostGrp  dfHg[];
		ArrayList        hostList;

		// いままで取得したHG情報からセキュリティを持つHG、HSTを設定する
		if (name == null)
		{
			// 指定がない - 設定済みのHGに対してHSTの検索
			// HG情報を取得
			dfHg = getHostGrpInf();

			// セキュリティが存在するHGからHGにあるHSTの検索
			for (int i = 0 ; i < dfHg.length; i++)
			{
				if (dfHg[i] == null)
					continue;
				if (getSecurityGrpFromHostGrp(dfHg[i].szGrpName).size() == 0)
				{
					continue;
				}
				hostList = dfHg[i].m_RJDataDSHostInf;	// HG配下のHSTを取得
				if (hostList.size() == 0)
				{
					continue;
				}
				for (int j = 0 ; j < hostList.size(); j++)
				{
					if (getSecurityGrpFromHost(
						(RJDataDSHostInf)hostList.get(j)).size() != 0)
					{
						// セキュリティ情報のあるHST内容で設定
						dfHost = (RJDataDSHostInf)hostList.get(j);
						break;
					}
				}
				// セキュリティ情報のあるHSTは見つかったか?
				if (dfHost != null)
				{
					break;
				}
			}

			// Fallback when no secured host was found: the first host of the first non-null group
			// that has hosts, regardless of security information.
			if (dfHost == null)
			{
				// HSTを１つ検索して設定する
				for (int i = 0 ; i < dfHg.length; i++)
				{
					if (dfHg[i] == null)
					{
						continue;
					}
					if (dfHg[i].m_RJDataDSHostInf.size() != 0)
					{
						// HSTがあるので内容で設定
						dfHost = (RJDataDSHostInf)dfHg[i].m_RJDataDSHostInf.get(0);
						break;
					}
				}
			}
		}
		else
		{
			// セキュリティを持つHGに対してHSTの検索
			if (getSecurityGrpFromHostGrp(name).size() != 0)
			{
				hostList = getHostInfFromHostGrp(name);
				for (int i = 0 ; i < hostList.size(); i++)
				{
					if (getSecurityGrpFromHost(
						(RJDataDSHostInf)hostList.get(i)).size() != 0)
					{
						// セキュリティ情報のあるHST内容で設定
						dfHost = (RJDataDSHostInf)hostList.get(i);
						break;
					}
				}
			}
		}
		return dfHost;
	}

	public int regLgToLdev(String name)
	{
		int dfLdevId = -1;
		int[] ldevBmp;
		ArrayList  ldev;
		RJDataDSLdevGrp  dfLg[];
		boolean  bCuLdevId = true;

		// いままで取得したLG情報から、セキュリティを持つLG、LDEVIDを設定する
		if (name == null)
		{
			// LG情報を取得
			dfLg = getLdevGrpInf();

			// セキュリティが存在するLGからLDEVIDの検索
			for (int i = 0 ; i < dfLg.length; i++)
			{
				if (dfLg[i] == null)
					continue;

				if (getSecurityGrpFromLdevGrp(dfLg[i].szGrpName).size() == 0)
					continue;

				// LDEVIDがあるか
				dfLdevId = chkCuLdevID(dfLg[i], bCuLdevId);
				if (dfLdevId != -1)
					break;
			}

			// Fallback when no secured group yields an LDEV: take the first LDEV of the first
			// non-null group with a non-empty bitmap. -1 remains only if every group is empty.
			if (dfLdevId == -1)
			{
				// LDEVIDを１つ検索して設定
				for (int i = 0 ; i < dfLg.length; i++)
				{
					if (dfLg[i] == null)
					{
						continue;
					}
					ldev = secInf.getLdevIdFromBitMap(dfLg[i].iLdevBmp);
					if (ldev.size() != 0)
					{
						dfLdevId = ((Integer)ldev.get(0)).intValue();
						break;
					}
				}
			}
		}
		else
		{
			// 指定あり 指定LGの先頭LDEVIDを選択
			if (getSecurityGrpFromLdevGrp(name).size() != 0)
			{
				// Only groups with security information reach here; the first ID from the bitmap
				// is taken without a size check, so an empty bitmap for such a group throws rather
				// than returning -1.
				ldevBmp = getLdevGrpInf(name).iLdevBmp;
				ldev = secInf.getLdevIdFromBitMap(ldevBmp);
				dfLdevId = ((Integer)ldev.get(0)).intValue();
				return dfLdevId;
			}
		}
		return dfLdevId;
	}

	public int chkCuLdevID(RJDataDSLdevGrp lg, boolean bChk)
	{
		int dfLdevId = -1;
		int[] ldevBmp = lg.iLdevBmp;       // ビットマップ
		ArrayList ldevW = secInf.getLdevIdFromBitMap(ldevBmp);
		if (ldevW.size() != 0)
		{
			// 上位16ビットがCU、下位16ビットがLDEV ID
			for (int i = 0; i < ldevW.size(); i++)
			{
				int iCuLdevId = ((Integer)ldevW.get(i)).intValue();
				// The bitmap value packs the CU in the upper 16 bits and the LDEV ID in the lower
				// 16, e.g. 0x00030012 gives CU 3 and LDEV 0x12. The int is returned unchanged, so
				// callers get the packed form, not a bare LDEV ID.
				int iCu = (iCuLdevId & 0xffff0000) >> 16;
				int iId = iCuLdevId & 0x0000ffff;
				// With bChk true, the first LDEV in the bitmap is returned without checking host
				// connection. regLgToLdev always passes true, so the host check below runs only
				// for callers passing false.
				if (bChk)
				{
					return iCuLdevId;
				}
				if (getHostFromLdev(iCu, iId).size() != 0)
				{
					// ホストにつながっているLDEV
					return iCuLdevId;
				}
			}
		}
		return dfLdevId;
	}

	public int level_9(ArrayList secNo)
	{
		int rc = parent.modifyrecovery(
		((Integer)secNo.get(0)).intValue(),
		((Integer)secNo.get(1)).intValue());
		
		// A zero result from endRequest means the restore failed. The pending data is cancelled,
		// cached security info and change flags are cleared, and bReleaseLock is set false so
		// later code keeps the lock.
		if (parent.endRequest(rc, 0) == 0)
		{
			RJCom.putLog(
			   data,
			   "[DSEC]",
			   "[DataCtrl]",
			   "level_9:restore modify failed.",
			   0);
			data.Cancel();
			secInf = null;
			resetChgFlg();
			bReleaseLock = false;
		}
		else
		{
			RJCom.putLog(
			   data,
			   "[DSEC]",
			   "[DataCtrl]",
			   "level_9:restore modify success.",
			   0);
		}
		return rc;
	}

	// 指定HSTを配下に持つHGがリスト内にあるか
	public boolean getHostGrpInf(RJDataDSHostInf hostInf, ArrayList hgList)
	{
		boolean bFind = false;
		for (int i = 0; i < hgList.size(); i++)
		{
			RJDataDSHostGrp hg = (RJDataDSHostGrp)hgList.get(i);
			if (hg.m_RJDataDSHostInf.size() == 0)
			{
				continue;
			}
			ArrayList hostList = hg.m_RJDataDSHostInf;
			for (int j = 0; j < hostList.size(); j++)
			{
				if (cmpHostInf((RJDataDSHostInf)hostList.get(j), hostInf))
				{
					return true;
				}
			}
		}
		return bFind;
	}

	public boolean isAutoRefreshMsg(RJDataMsg ucmsg)
	{
		boolean bRefresh = false;
		
		if(ucmsg != null)
		{
			// Error levels 6 and 7 are the only ones treated as needing an automatic refresh; a
			// null message never does.
			if (ucmsg.getErrorLevel() == 6 || ucmsg.getErrorLevel() == 7)
			{
				bRefresh = true;
			}
		}
		
		return  bRefresh;
	}

	// information from eqp
	// getting LDKC
	public boolean getLdkcIndex()
	{
		boolean bReturn = true;
		// The list is rebuilt on every call, so a failed or empty fetch leaves it empty, and
		// getEqpLdkcSize then returns 0.
		aiLdkcList = new ArrayList();
		RJDataLDEVPart ldevPart;
		Robj_interface_RJiLDKCIndex[] LdkcList;
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
	      // LDEV data
			 ldevPart = data.getLDEVPart();
			 ldevPart.setWaitingDialogComponent(getWaitDlgParent());
			 LdkcList = ldevPart.getLDKCIndex();
			 
			 if (LdkcList == null)
			 {
				  //1:LDKC null
				  setLdkc(-1);
			 }
			 else
			 {
				  // An empty array or a null first entry is handled the same as a null result: the
				  // current LDKC becomes -1, which getCUIndex and getLdevDetail treat as "no LDKC"
				  // and skip the server query.
				  if ((LdkcList.length <= 0) || (LdkcList[0] == null))
				  {
				  		//2:LdkcList null
				  		setLdkc(-1);
				  }
				  else
				  {
				  		for(int i = 0; i < LdkcList.length; i++){
					  			aiLdkcList.add(new Integer((LdkcList[i]).getSLDKC()));
					  		}
				  }
			 }
		}
		catch(RJDataException de)
		{
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getLdkcIndex:FuncCode="+de.getErrPart(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getLdkcIndex:ErrCode="+de.getErrCode(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getLdkcIndex:LDKC data Null.",
			  0);
			  
		 // Errors are shown and swallowed here, unlike getEqpPort and getCUIndex, which pass
		 // RJDataException on to the caller.
		 showConnectErrMsg(de,parent);
		 setLdkc(-1);
		 return false;
			  
		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		return bReturn;
	}
	// check acquisition LDKC data
	public int getLdkc()
	{
		return m_iLdkc;
	}
	// get LDKC at the given index
	public int getLdkc(int size)
	{
		// The argument is an index into the fetched LDKC list; out-of-range indexes give -1
		// instead of throwing.
		if ( aiLdkcList.size() > size)
		{
			return ((Integer)aiLdkcList.get(size)).intValue();
		}

		return -1;
	}	
	// check retrieve LDKC count
	public int getEqpLdkcSize()
	{
		return aiLdkcList.size();
	}
	// setting LDKC information
	public void setLdkc(int iLdkcNo)
	{
		m_iLdkc = iLdkcNo;
	}

	// get port data
	public void getEqpPort() throws RJDataException
	{
		RJDataPortPart portPart;
		Robj_interface_RJiPortInfoDetail[] portDetail = null;
		ArrayList portList = new ArrayList();
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
	      // Port data
			 portPart = data.getPortPart();
			 portPart.setWaitingDialogComponent(getWaitDlgParent());
			 portDetail = portPart.getPortInfoDetail();
			 
			 for(int i = 0; i < portDetail.length; i ++)
			 {
                 portList.add(portDetail[i].getStrPortDisplayName());
			 }
			 secInf.setEqpPort(portList);
		}
		catch(RJDataException de)
		{
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getEqpPort:FuncCode="+de.getErrPart(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getEqpPort:ErrCode="+de.getErrCode(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getEqpPort:getPortInfoDetail failed.",
			  0);
			  
		  throw de;

		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		
		// Sets the same list a second time; reached only on success because the catch rethrows.
		secInf.setEqpPort(portList);
	}

	public boolean getCUIndex() throws RJDataException
	{
		boolean bReturn = false;
		
		RJDataLDEVPart ldevPart;
		Robj_interface_RJiCUIndex[] CUIndex;
		RJiLDKCIndex[] ldkcIndex =  new RJiLDKCIndex[1];
		
		RJSetGettingParamVol gettingParam = new RJSetGettingParamVol();
		// The CU list is replaced and the LDEV list cleared on each call, so cpCULDEVRsvVol and
		// getLDEVDetail must not run until m_EqpLDEVList is filled again.
		m_EqpCUList = new RJDataDSRsvVolInf();
		m_EqpCUList.m_RJDataDSRsvVolCu = new ArrayList();
		m_EqpLDEVList = null;
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
	      // LDEV data
	      if (-1 != m_iLdkc)	// get LDKC Index
	      {
				ldkcIndex[0] = new RJiLDKCIndex();
				ldkcIndex[0].setSLDKC( (short)m_iLdkc );
				
				gettingParam.setBAllVolume(false);
				gettingParam.setBMFVolume(true);
				gettingParam.setBMiddleVolume(true);
			
				ldevPart = data.getLDEVPart();
				ldevPart.setWaitingDialogComponent(getWaitDlgParent());
				CUIndex = ldevPart.getCUIndex(ldkcIndex, gettingParam);
			 
				if (CUIndex == null)
				{
					RJCom.putLog(
						data,
						"[DSEC]",
						"[DataCtrl]",
						"getCUIndex:getCUIndex Null.",
						0);
				}
				else
				{
					for(int i = 0; i < CUIndex.length; i++)
					{
						RJDataDSRsvVolCU cu = new RJDataDSRsvVolCU();
						cu.iCu = CUIndex[i].getSCU();
						m_EqpCUList.m_RJDataDSRsvVolCu.add(cu);
					}
				  
					bReturn = true;
				}
	      }
		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		
		return bReturn;
	}

	boolean chkLDEVDetail(Robj_interface_RJiLDEVInfoDetail lDetail)
	{
		boolean bReturn = false;
		
		// Open, journal and system-disk volumes are excluded before the MF/middle test, so a
		// volume with any of those flags is never selected even if it is also MF or middle.
		if (lDetail.isOpenVolume())
		{
			// Open-Volume is not condition of check.
			return false;
		}
		
		if (lDetail.isBJNLVolume())
			// journal volume is not condition of check.
			return false;

		if (lDetail.isBSystemDisk())
			// system disk is not condition of check.
			return false;

		if (lDetail.isMFVolume() || lDetail.isMiddleVolume())
		{
		   bReturn = true;
		}
		
		return bReturn;
	}

	public boolean isNoPath(Robj_interface_RJiLDEVInfoDetail detail)
	{
		int iPath = 0;
		boolean bRetPath;
			// Middle Volume の場合
		if (detail.isMiddleVolume())
		{
			iPath = detail.getSLUPathNumber();
			if ( iPath != 0 )
			{
				// 論理パスがある
				bRetPath = false;
			}
			else
			{
				// 論理パスは無い。
				bRetPath = true;
			}
		}
		else
			// MF の場合はパス無し。
		{
			bRetPath = true;
		}
		
		return bRetPath;
	}	
	
	RJDataDSRsvVolLDEV getLDEVDetail(int ldev)
	{
		// Linear search by LDEV number; returns null and logs when the number is not in the
		// currently loaded CU.
		for(int j = 0; j < m_EqpLDEVList.m_RJDataDSRsvVolLDEV.size(); j++){
			if(((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(j)).iLdev == ldev){
				return ((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(j));
			}
		}

		RJCom.putLog(
		   data,
		   "[DSEC]",
		   "[DataCtrl]",
		   "getLDEVDetail:getLDEV failed.",
		   0);
		   
		return null;
	}
	void cpCULDEVRsvVol(RJDataDSRsvVolInf rsvVol)
	{
		int i, j, k;RJDataDSRsvVolCU cuList;
		for(i = 0; i < rsvVol.m_RJDataDSRsvVolCu.size(); i++){
			cuList = (RJDataDSRsvVolCU)rsvVol.m_RJDataDSRsvVolCu.get(i);
			// Only the reserved-volume entries for the CU currently held in m_EqpLDEVList are
			// copied; LDEVs absent from that list keep their existing flag.
			if( cuList.iCu == m_EqpLDEVList.iCu){
				for( j = 0; j < cuList.m_RJDataDSRsvVolLDEV.size(); j++){
					for( k = 0; k < m_EqpLDEVList.m_RJDataDSRsvVolLDEV.size(); k++ ){
						if(((RJDataDSRsvVolLDEV)cuList.m_RJDataDSRsvVolLDEV.get(j)).iLdev == ((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(k)).iLdev )
						{
							// set RsvVolFlg
							((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(k)).iRsvVolFlg = ((RJDataDSRsvVolLDEV)cuList.m_RJDataDSRsvVolLDEV.get(j)).iRsvVolFlg;
							break;
						}
					}
				}
			}
		}
		return;
	}
	
	public String[] getMainMsgColumn()
	{
		String[] column;
		column = new String[1];
		column[0] = st.DSEC_MN_TBL_MSG_COL.getGuidance();
		return column;
	}

	// get open system
	public int getOpenKind()
	{
		return data.getStartParamClass().getVenderID();
	}
	
	public boolean getCUHostData(int iCuNum)
	{
		 boolean bReturn = true;
		 ArrayList end_s = new ArrayList();

		 // acquisition Lock control
		 waitCtrl();

		 // acquisition Host information
		 data.getDSHostInf(m_iLdkc, iCuNum);
	
		// WAIT
		data.waitDC(parent);
		// check to return value
		end_s = data.getEndStatus();
	
		// The first end-status entry is the function code and the second the error code; any
		// non-zero function code counts as failure.
		if (((Integer)end_s.get(0)).intValue() != 0)
		{
		 RJCom.putLog(
		   data,
		   "[DSEC]",
		   "[DataCtrl]",
		   "getDSECData:FuncCode="+((Integer)end_s.get(0)).intValue(),
		   0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getDSECData:ErrCode="+((Integer)end_s.get(1)).intValue(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getDSECData:No Host data.",
			  0);
			  
		 // Show message about Security acquisition failure
		 showConnectErrMsg(end_s,parent);
		 
		 return false;
		}

		return bReturn;
		
	}
	
	public String[] getCUHostTblColumn()
	{
		String[] column;
		column = new String[5];

		column[0] = st.DSEC_DFHT_TBL_NO.getGuidance();               // No
		column[1] = st.DSEC_DFHT_TBL_TYPE.getGuidance();         // TYPE
		column[2] = st.DSEC_DFHT_TBL_SEQ.getGuidance();              // SEQ
		column[3] = st.DSEC_DFHT_TBL_LPAR.getGuidance();                // LPAR
		column[4] = st.DSEC_DFHT_TBL_VND.getGuidance();    // VENDOR
		
		return column;
	}

	int showConnectErrMsg(RJDataException de,RJComPanel parent1)
	{
		ArrayList list = new ArrayList();
		list.add(new Integer(de.getErrPart()));
		list.add(new Integer(de.getErrCode()));
		return showConnectErrMsg(list,parent1);
	}

	Robj_interface_RJiLDEVInfoDetail[] getLdevDetail(int cu) throws RJDataException
	{
		// The result is indexed by LDEV number within the CU, 0 to 255. Slots with no detail stay
		// null, and every early return yields the all-null array.
		Robj_interface_RJiLDEVInfoDetail[] ldevDetail = new Robj_interface_RJiLDEVInfoDetail[256];
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
			Robj_interface_RJiLDEVInfoDetailSUx[] ldevInfoDetailSUx;
			RJDataLDEVPart ldevPart;

		  // CU numbers outside 0 to 255 and an unset LDKC return the empty array without
		  // contacting the server.
		  if (cu < 0 || cu>= 256)
		  {
			  return ldevDetail;
		  }
		  if (-1 == m_iLdkc)
		  {
				return ldevDetail;
			}
		  // get LDEVIndex with CUIndex

			RJiCUIndex cuIndex = new RJiCUIndex();
			cuIndex.setCUIndex((short)m_iLdkc, (short)cu );
	
			 // LDEV data
			 ldevPart = data.getLDEVPart();
			 ldevPart.setWaitingDialogComponent(getWaitDlgParent());
			 Robj_interface_RJiLDEVIndex[] ldevIndex = ldevPart.getLDEVIndex(cuIndex);

		    
		  if (ldevIndex == null || ldevIndex.length == 0)
		  {
			  return ldevDetail;
		  }
		  // get LDEVInfoDetail with LDEVIndex
		  RJSetGettingParamLDEV gettingParamLDEV = new RJSetGettingParamLDEV();

		  gettingParamLDEV.setBAll(false);
		  gettingParamLDEV.setBBasic(true);
		  gettingParamLDEV.setBLUPath(true);
		  
			 ldevInfoDetailSUx = ldevPart.getLDEVInfoDetail(ldevIndex,gettingParamLDEV);

		  if (ldevInfoDetailSUx == null)
		  {
			  return ldevDetail;
		  }
		  for(int i=0; i<ldevInfoDetailSUx.length; i++)
		  {
			  // Each detail is stored at its own LDEV number, so an LDEV number of 256 or more
			  // would overflow the array.
			  ldevDetail[ldevInfoDetailSUx[i].getSLDEV()] = ldevInfoDetailSUx[i];
		  }
		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		return ldevDetail;
	}

	String getLdkcName(int iLdkc)
	{
		// The LDKC is shown as two hex digits, e.g. 5 gives "05".
		String strTempWork = (new StringBuffer()).append(st.DSEC_DTCL_LBL_LDKC.getGuidance()).append(" : ").append(RJComUty.itoh(iLdkc, 2)).toString();
		return strTempWork;
	}
	
	Component getWaitDlgParent()
	{
		Component base = null;
		
		// The open sub-dialog is preferred as the wait-dialog parent so the wait dialog appears
		// over it; otherwise the main panel is used.
		if( null != comCtrl.dialog && comCtrl.dialog.isShowing())
			// display sub dialog
		{
			base = (Component)comCtrl.dialog;
		}
		
		if( null == base )
		{
			base = (Component)parent;
		}
		
		return base;
	}
	
	void removeAllSecInf()
	{
		secInf = null;
		data.removeDSSecurityInfData();
	}
}
