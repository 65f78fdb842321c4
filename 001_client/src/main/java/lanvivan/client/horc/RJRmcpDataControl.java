/*
 * Caches arrays of storage configuration data that callers push in through setResourceObject, and
 * answers lookups over them: volume detail by LDKC, CU and LDEV, LU paths, ports, port attributes,
 * host groups, iSCSI targets and CU indexes. Each array is null until an array of the matching
 * type arrives, and until then its lookups return null, false or an empty string. Display helpers
 * build volume marks, port names, host group names, LUN text and padded strings. CLPR lists and
 * names come from the LPR and PRM data held by RJDataControl. Port methods take their range (64
 * when data.isHM() is true, else 256) and their index translation (changePortID, only when
 * guide.RackModel is 1) from the two objects passed to the constructor.
 */
package lanvivan.client.horc;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;

/**
 * Each cached array is replaced whole by setResourceObject and handed out by reference from the
 * getters. A caller still holding an array from an earlier getter call keeps the old contents
 * after a refresh.
 */
public class RJRmcpDataControl implements RJRmcpMacro {

	/**
	 * Source of the HM model flag, the LPR controller, the PRM name data, the emulation change
	 * table and the lock ID list that the methods below read.
	 */
	RJDataControl data;               // DataControlクラスへの参照を保持する
	/**
	 * Source of the rack model flag, the port name list, the API kind, the trace key used for
	 * logging and the DKC model guidance texts.
	 */
	RJRmcpGuide guide;                // 画面ガイドクラスへの参照を保持する
    

    /**
     * Every cached array below starts null and is set only by setResourceObject when it receives
     * an array of exactly this element type. Its getter returns the stored reference unchanged,
     * including null.
     */
    private Robj_interface_RJiLDKCIndex[] ldkcIndex = null;                   // LDKCIndexデータ
    private Robj_interface_RJiLDEVIndex[] ldevIndex = null;                   // LDEVIndexデータ
    /**
     * Searched linearly by getLDEVInfoDetailData(int, int, int), which isExternalVol, isHDPVol and
     * getLDEVDisplayName(int, int, int) all rely on. A volume missing from this array is treated
     * as neither external nor HDP.
     */
    private RJiLDEVInfoDetail3[] ldevDetail = null;                             // LDEVInfoDetailデータ
    private Robj_interface_RJiLUSEInfoDetail[] luseDetail = null;                   // LUSEInfoDetailデータ
    private Robj_interface_RJiLUPathIndex[] lupathIndex = null;                 // LUPathIndexデータ
    private Robj_interface_RJiPortInfoDetail[] portDetail = null;             // PortInfoDetailデータ
    private Robj_interface_RJiPortAttributeInfoDetail[] portAtrDetail = null;   // PortAttributeInfoDetailデータ
    private Robj_interface_RJiCHAInfoDetail[] chaDetail = null;                 // CHAInfoDetailデータ
    private Robj_interface_RJiHostGroupInfoDetail[] hostGrpDetail = null;     // HostGroupInfoDetailデータ
    private Robj_interface_RJiiSCSITargetInfoDetail[] iscsiDetail = null;     // iSCSITargetInfoDetailデータ
    private Robj_interface_RJiCUIndex[] cuIndex = null;                       // CUIndexデータ
    private Robj_interface_RJiPGIndex[] pgIndex = null;					        // PGIndexデータ
    /**
     * Built once in the constructor and returned as the same object by
     * getTrueCopySetGettingParamLDEV on every call.
     */
    RJSetGettingParamLDEV ldevPrm;                      // LDEV取得パラメータ
    
	
	/**
	 * RJRmcpDataControlクラスの新しいインスタンスを作成します。
	 * @param	data		RJDataControlクラスのインスタンスへの参照を保持する
	 * @param	guide		RJRmcpGuideクラスのインスタンスへの参照を保持する
	 */
	public RJRmcpDataControl(RJDataControl data, RJRmcpGuide guide) {
		
		super();
		
		this.data = data;
		this.guide = guide;
		
        // Turns on the basic, LU path and pool request flags. The getter hands out this one
        // instance, so any flag a caller changes stays changed for every later caller.
        ldevPrm = new RJSetGettingParamLDEV();
        ldevPrm.setBBasic(true);           // 基本情報を取得する
        ldevPrm.setBLUPath(true);          // LUパス情報を取得する
        ldevPrm.setBPool(true);            // プール情報を取得する

        return;
	}


	//********************************************************************
	//
	//	Functions of general.
	//
	//********************************************************************

    //------------------------------------------------------------
    // DataContorlオブジェクトの取得
    //------------------------------------------------------------
	public RJDataControl getDataControl() {
		return data;
	}

    //------------------------------------------------------------
    // GuidControlオブジェクトの取得
    //------------------------------------------------------------
	public RJRmcpGuide getRmcpGuide() {
		return guide;
	}

    //------------------------------------------------------------
    // ダイアログのタイトルを取得
    //------------------------------------------------------------
    public String getDlgTitle() {
    	return RJComDef.DlgTitle;
    }


	//------------------------------------------------------------
    // 指定したボリュームがExternalボリュームかどうかを取得する
    //------------------------------------------------------------
    public boolean isExternalVol(int ldkc, int cu, int ldev) {
        
        // Starts false, so a volume with no cached detail, or a call made before any detail array
        // was set, reports as not external.
        boolean isExtVol = false;
        
        RJiLDEVInfoDetail3 dataLDEV = getLDEVInfoDetailData(ldkc, cu, ldev);
        if (dataLDEV != null) {
            isExtVol = dataLDEV.isExternalVolume();
        }
        
        return isExtVol;
    }


	//------------------------------------------------------------
    // 指定したボリュームがHDPボリュームかどうかを取得する
    //------------------------------------------------------------
    public boolean isHDPVol(int ldkc, int cu, int ldev) {
        
        boolean isHdpVol = false;
        
        RJiLDEVInfoDetail3 dataLDEV = getLDEVInfoDetailData(ldkc, cu, ldev);
        if (dataLDEV != null) {
        	// The HDP test is the detail object's isAOUVvol flag; getLDEVDisplayName uses the same
        	// flag to append its U mark.
        	isHdpVol = dataLDEV.isAOUVvol();
        }
        
        return isHdpVol;
    }


	//------------------------------------------------------------
    // 指定したボリュームの属性表示サインを取得する
    //------------------------------------------------------------
    public String getVolAttrbSign(int ldkc, int cu, int ldev) {
        
    	// Both marks can apply, and they are appended external first. An external HDP volume gives
    	// " # X", an HDP-only volume gives " X", and a volume with no cached detail gives "". Each
    	// check does its own detail lookup.
    	String VolAtrrbSign = "";
    	
        // Externalの場合
        if (isExternalVol(ldkc, cu, ldev)) {
            VolAtrrbSign += " #";
        }
        // HDPの場合
        if (isHDPVol(ldkc, cu, ldev)) {
            VolAtrrbSign += " X";
        }
        
        return VolAtrrbSign;
    }


	//------------------------------------------------------------
    // ExternalのサインをFlagから取得する
    //------------------------------------------------------------
    public String getExternalSign(boolean isExternal) {
        
    	String VolAtrrbSign = "";
    	
        // Externalの場合
        if (isExternal) {
        	// Gives the same " #" text as getVolAttrbSign, but from a flag the caller already
        	// holds instead of a volume lookup.
        	VolAtrrbSign = " #";
        }
        
        return VolAtrrbSign;
    }

	//------------------------------------------------------------
    // CLPRを取得
    //------------------------------------------------------------
    public int getMaxClpr() {
    	
    	// The count is the length of the list getAllCLPR builds. It is 0 when there is no LPR
    	// controller data. When the list comes from getAllCLPRNum, duplicate CLPR numbers are
    	// counted more than once.
    	short[] clpr = getAllCLPR();
		return clpr.length;
	}
    
	//------------------------------------------------------------
    // CLPRと名称を取得
    //------------------------------------------------------------
    public String getClprAndClprName(int iClpr) {
    	
    	PRMName dataPRM = null;
    	String sClprAndClprName = "";
    	
    	// Without PRM name data the result stays an empty string, so callers cannot tell a missing
    	// name from missing data.
    	dataPRM = data.getPRMNameData();
    	if (dataPRM != null) {
    		// For iClpr 3 the text is RJComUty.itoa(3, 2), then a colon, then the name that
    		// PRMName holds for CLPR 3.
    		sClprAndClprName = RJComUty.itoa(iClpr,2) + ":" + dataPRM.getCLPRName(iClpr);
    	}
    	
		return sClprAndClprName;
    }

	//------------------------------------------------------------
    // CLPRから名称を取得
    //------------------------------------------------------------
    public String getClprNameOfCLPR(int iClpr) {
    	
    	PRMName dataPRM = null;
    	String sClprName = "";
    	
    	dataPRM = data.getPRMNameData();
    	if (dataPRM != null) {
    		sClprName = dataPRM.getCLPRName(iClpr);
    	}
    	
		return sClprName;
    }

	//------------------------------------------------------------
    // 選択可能なClprリスト取得
    //------------------------------------------------------------
    public short[] getAllCLPR() {
    	
		// 戻り値
		short[] allCLPR = new short[0];
		
		int slpr;
    	// The return value starts as a zero-length array, so callers receive an empty array rather
    	// than null when the LPR controller data is absent.
    	RJDataLPRControler dataLpr = data.getLPRControlerData();
    	
    	if (dataLpr != null) {
    		
    		// 自分のSLPRを取得
    		slpr = dataLpr.getSLPR();
			
			// The 0xFFFF sentinel chooses between two sources. With API kind 2 the result is the
			// sorted union over all SLPRs from getAllCLPRNum. Any other API kind takes the list
			// for SLPR 0.
			if(slpr == 0xFFFF) {							// 自分が非表示の場合
				if(guide.getApiKind() == 2){				// APIKindが2の場合は全SLPRのCLPRを集める
					allCLPR = getAllCLPRNum();
				}else{
					allCLPR = dataLpr.getAllCLPR(0);		// Pairの表示が許可されたCLPR(グループ未使用時)
				}
			} else {
				// Any other SLPR value is passed straight through, so the result is whatever the
				// controller lists for that SLPR.
				allCLPR = dataLpr.getAllCLPR(slpr);			// Pairの表示が許可されたSLPR配下のCLPR
			}
			
		}

		return allCLPR;
    }

	/**
	 * Concatenates the CLPR lists of every SLPR and returns them sorted in ascending order.
	 * Duplicates are kept: SLPR 0 with {0, 2} and SLPR 1 with {1, 2} give {0, 1, 2, 2}. A null
	 * list for one SLPR is skipped, and a null SLPR list leaves the empty array.
	 */
	public short[] getAllCLPRNum() {
    	
		// 戻り値
		short[] allCLPR = new short[0];

		ArrayList tmpCLPR = new ArrayList();
		
    	RJDataLPRControler dataLpr = data.getLPRControlerData();
    	
    	if (dataLpr != null) {
			short[] allSLPR = dataLpr.getAllSLPR();
			
			// Sorting happens only inside this branch. Without an SLPR list, the zero-length array
			// made above is returned.
			if(allSLPR != null){
				
				for(int i=0;i<allSLPR.length;i++){
					
					short[] ArrCLPR = dataLpr.getAllCLPR(allSLPR[i]);
					
					if(ArrCLPR != null){
						for(int j=0;j<ArrCLPR.length;j++){
							Short CLPR = new Short(ArrCLPR[j]);
							tmpCLPR.add(CLPR);
						}
					}
				}
				allCLPR = sortArray(tmpCLPR);
			}
  		}
		
		return allCLPR;
    }
	
	/**
	 * Copies the list into a primitive array by unboxing each element, then sorts it ascending.
	 * Every element must be a Short, because any other type fails the cast. An empty list gives a
	 * zero-length array.
	 */
	public short[] sortArray(ArrayList tmpCLPR) {
		
		short[] allCLPR = new short[tmpCLPR.size()];
		
		for (int i = 0; i < tmpCLPR.size(); i++) {
			allCLPR[i] = (Short)tmpCLPR.get(i);
		}

		// 配列をソート
		Arrays.sort(allCLPR);
		
		return allCLPR;
	}

    //------------------------------------------------------------
    // ポート番号(コンボボックスのインデックス番号)を変換する。
    //------------------------------------------------------------
    public int changePortID(int port, int cMode) {
    	
    	// Stays -1 when the port lies outside 0 to index-1 or when cMode is not 1 to 4. It also
    	// stays -1 in modes 3 and 4 if the two tables differ in length.
    	int portID = -1;
    	
    	
    	
    	// 再組替パターンのテーブル
    	
    	// 1:上 ⇔ 2:下
    	int[] portTbl1 = new int[] {
    			16, 17, 18, 19, 20, 21, 22, 23,  8,  9, 10, 11, 12, 13, 14, 15,
    			128, 129, 130, 131, 132, 133, 134, 135,
    			144, 145, 146, 147, 148, 149, 150, 151,
    			136, 137, 138, 139, 140, 141, 142, 143,
    	};
    	
    	
    	// 3F-6F⇔3J-6J パターン
    	int index = 0;
    	// Paired with portTbl1 by position, and both tables hold 40 entries. Mode 3 maps
    	// portTbl2[i] to portTbl1[i], mode 4 maps portTbl1[i] to portTbl2[i], and a port found in
    	// neither table is returned unchanged.
    	int portTbl2[] = new int[] {
        		 8,  9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
        		32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47,
        		48, 49, 50, 51, 52, 53, 54, 55,
        };
    	
    	
    	// ポートナンバーの数
    	if (data.isHM()) {
    		// The port must be below 64 on HM models and below 256 otherwise. The same bounds
    		// appear in getHostGroupName and isISCSIPort.
    		index = 64;
    	} else {
    		index = 256;
    	}
    	
    	
    	if (0 <= port && port < index) {
	    	
	    	// Case 1 has no break and falls into case 2, so modes 1 and 2 apply the same toggle.
	    	// The toggle is its own inverse, so one mode undoes the other.
	    	switch (cMode) {
	    	case 1: // 1.表示ポート名称→内部インデックス
	    		// default処理なのでこのまま通過
	    	case 2: // 2.内部インデックス→表示ポート名称
	    		portID = port;
	    		// Only the low seven bits decide the direction, so bit 7 is kept. Port 10 becomes
	    		// 74 and 74 returns to 10. Port 70 becomes 6. Port 130 (130 & 0x7F = 2) becomes
	    		// 194, and 194 (low bits 66) returns to 130.
	    		if ((portID & 0x7F) < 64) {
	    			portID = portID + 64;
	    		} else {
	    			portID = portID - 64;
	    		}
	    		break;
	    	
	    	case 3: // 3.表示ポート名称→内部インデックス(パターン２)
	    		// 配列の要素数をチェックする
	    		if (portTbl1.length != portTbl2.length) {
	    			// If the lengths differ, the method leaves before portID is assigned and
	    			// returns -1.
	    			break;
	    		}
	    		
	    		// 配列の中のポートIDと一致した場合、変換する
	    		portID = port;
	    		// Only the first matching position is used, and the break stops the search there.
	    		for (int i = 0; i < portTbl2.length; i++) {
	    			if (portID == portTbl2[i]) {
	    				// 2→1の順で変換
	    				portID = portTbl1[i];
	    				break;
	    			}
	    		}
	    		break;
	    		
	    	case 4: // 4.内部インデックス→表示ポート名称(パターン２)
	    		// 配列の要素数をチェックする
	    		if (portTbl1.length != portTbl2.length) {
	    			break;
	    		}
	    		
	    		// 配列の中のポートIDと一致した場合、変換する
	    		portID = port;
	    		// The reverse lookup also uses the first match, so a port listed twice in portTbl1
	    		// would always map through its earlier position.
	    		for (int i = 0; i < portTbl1.length; i++) {
	    			if (portID == portTbl1[i]) {
	    				// 1→2の順で変換
	    				portID = portTbl2[i];
	    				break;
	    			}
	    		}
	    		break;

	    	} // end of switch case		
    	} // end of 引数のポートIDのチェック
    		

    	return portID;
    }

	
    //------------------------------------------------------------
    // ラック本体機種かどうかを取得する
    //------------------------------------------------------------
    public boolean isRackModel() {
    	
    	boolean isRack = false;
    	
        // ラック本体の機種の場合
        if(guide.RackModel == 1){
        	// Only the value 1 in the guide's RackModel field counts as a rack model. Every other
        	// value leaves port IDs untranslated.
        	isRack = true;
        }

    	return isRack;
    }


	//------------------------------------------------------------
    // コンボボックスのインデックス番号から内部ポートID(サーバ側定義)を取得する
    //------------------------------------------------------------
    public int getInternalPortIDfromComboIndex(int index) {
        
        // On non-rack models the combo index is the internal port ID unchanged. This method does
        // no range check of its own.
        int iPort = index;
        
        // ラック本体の機種の場合
        if (isRackModel()) {

        	// Mode 1 applies the same low-seven-bit toggle as mode 2. An out-of-range index comes
        	// back as -1.
        	iPort = changePortID(iPort, 1);
        	
        }
        
        return iPort;
    }

	
    //------------------------------------------------------------
    // ポート番号(コンボボックスのインデックス番号)からポート名を取得する
    //------------------------------------------------------------
    public String getPortNamefromInternalPortID(int iPortID) {

    	// The blank guidance text is returned for any port outside 0 to 255, including the -1 that
    	// changePortID gives for bad input.
    	String sPortName = RJRmcpGuide.PortList_Blank.getGuidance();
        
        // This range check is fixed at 256 even on HM models. On a rack model the translated ID is
        // what indexes PortList, so PortList must cover the toggled range.
        if (0 <= iPortID && iPortID < 256) {
        	
            int iTmpPort = iPortID;
            
            // ラック本体の機種の場合
            if (isRackModel()) {
                
                // ポートID変換
                iTmpPort = changePortID(iTmpPort, 2);
            }
            
            // PortList is read one slot past the port ID, so internal port 0 reads element 1 and
            // port 255 reads element 256.
            sPortName = guide.PortList[iTmpPort+1];
        }
       

        return sPortName;
    }

	
	//------------------------------------------------------------
    // ペアグループのExternalのサインを取得する
    //------------------------------------------------------------
    public String getPairExternalSign(int iSstatus) {
        
    	String PairExSign = "";
    	
        // Externalの場合
        if (iSstatus == 1) {
        	// Only a status of exactly 1 gets the " #" sign. Every other value gives an empty
        	// string.
        	PairExSign = " #";
        }
        
        return PairExSign;
    }

	
	//---------------------------------------------------------------
	//  ポート番号からホストグループ名を取得する
	//---------------------------------------------------------------
	public String getHostGroupName(int iPort, int iGid) {
		
		// 戻り値
		String sHostGroupName = "";
        // The port must be below 64 on HM models and below 256 otherwise. The same bounds are used
        // in isISCSIPort.
        int index = 256;

        // HM機種の場合
        if (data.isHM()) {
            
            index = 64;
        }        
        
        // An invalid port is logged and an empty name is returned without touching the cached
        // arrays.
        if (iPort < 0 || index <= iPort) {
			RJCom.putLog(data, guide.getTRCKey(), "getHostGroupName()",
				"Illegal Port = " + iPort, 0);
			return sHostGroupName;
		}

		// Group IDs 0 to 254 are accepted, so 255 is logged and rejected here just like a negative
		// ID.
		if (iGid < 0 || 255 <= iGid) {
			RJCom.putLog(data, guide.getTRCKey(), "getHostGroupName()",
				"Illegal GID = " + iGid, 0);
			return sHostGroupName;
		}
			
		// ポートの種別を判定する
		if (isISCSIPort(iPort)) {
			
			// iSCSI Targetリスト取得
			Robj_interface_RJiiSCSITargetInfoDetail[] dataiSCSITarget = getiSCSITargetInfoDetailData();
			
			// The iSCSI branch matches the port and then the target ID, and returns the target's
			// name string rather than a nickname.
			if (dataiSCSITarget != null) {
				for (int i = 0; i < dataiSCSITarget.length; i++) {
					Robj_interface_RJiiSCSITargetInfoDetail iSCSITarget = dataiSCSITarget[i];
					
					// ポートの一致確認
					if (iSCSITarget.getSPort() == iPort) {
						
						// iSCSI Targetリスト取得
						Robj_interface_RJiiSCSITarget[] ObjiSCSITarget = iSCSITarget.getObjiSCSITarget();
						
						if (ObjiSCSITarget != null) {
							
							// Only the first target with a matching ID inside one port entry is
							// used.
							for (int j = 0; j < ObjiSCSITarget.length; j++) {
							
								// ID一致確認
								if (ObjiSCSITarget[j].getSiSCSITargetID() == iGid) {
									
									// iSCSI Target名設定
									sHostGroupName = ObjiSCSITarget[j].getStriSCSITarget();
									// This break leaves only the inner loop. The outer loop keeps
									// scanning, so if two entries carry the same port, a match in
									// the later entry replaces the earlier name.
									break;
								}
							}
						}
					}
				}
			}
		} else {

			// ホストグループ情報リスト取得
			Robj_interface_RJiHostGroupInfoDetail[] dataHostGroup = getHostGroupInfoDetailData();
			
			// The host group branch follows the same port and then ID matching as the iSCSI
			// branch, but returns the group's nickname.
			if (dataHostGroup != null) {
				for (int i = 0; i < dataHostGroup.length; i++) {
					Robj_interface_RJiHostGroupInfoDetail HostGroup = dataHostGroup[i];
					
					// ポートの一致確認
					if (HostGroup.getSPort() == iPort) {
						
						// ホストグループリスト取得
						Robj_interface_RJiHostGroup[] ObjHostgroup = HostGroup.getObjHostGroup();
						
						if (ObjHostgroup != null) {
							
							// ID一致確認
							for (int j = 0; j < ObjHostgroup.length; j++) {
								if (ObjHostgroup[j].getSHostgroupID() == iGid) {
									
									// ホストグループ名設定
									sHostGroupName = ObjHostgroup[j].getStrHostgroupNickName();
									break;
								}
							}
						}
					}
				}
			}
		}
		
		// A matched entry can supply a null name, and it is turned into "" so that callers such as
		// the truncating overload can call length() on the result.
		if (sHostGroupName == null) {
			sHostGroupName = "";
		}
		
		return sHostGroupName;
	}
	
	//---------------------------------------------------------------
	//  ポート番号からホストグループ名を指定した桁数で切り詰めて取得する
	//---------------------------------------------------------------
	public String getHostGroupName(int iPort, int iGid, int iCharacterSize, boolean bSuspensionPoints) {
		
		// Example: a name of "HOSTGROUP01" with size 4 and the flag set becomes "HOST...". The
		// result can therefore be three characters longer than iCharacterSize.
		String sHostGroupName = getHostGroupName(iPort, iGid);
		
		// A size of zero or less disables truncation, and a name at or below the size is returned
		// as is.
		if (iCharacterSize > 0 && sHostGroupName.length() > iCharacterSize) {
			sHostGroupName = sHostGroupName.substring(0, iCharacterSize);
			if (bSuspensionPoints) {
				sHostGroupName += "...";
			}
		}

		return sHostGroupName;
	}

	//------------------------------------------------------------
    // iSCSIのPORTかどうかを判定する
    //------------------------------------------------------------
    public boolean isISCSIPort(int port) {
        boolean bIscsiPort = false;
        
        // The port must be below 64 on HM models and below 256 otherwise. An invalid port is
        // logged and reported as not iSCSI.
        int index = 256;

        // HM機種の場合
        if (data.isHM()) {
            
            index = 64;
        }
        
        // チェック
		if (port < 0 || index <= port) {
			RJCom.putLog(data, guide.getTRCKey(), "isISCSIPort()",
				"Illegal Port = " + port, 0);
			return false;
		}
        
        // Uses the first cached port entry with this port number. Before any port array has been
        // set, this is null, and the method logs and returns false.
        Robj_interface_RJiPortInfoDetail dataPortInf = getPortInfoDetailData(port);   // PortInfoDetail
        
        if (dataPortInf == null) {
        	RJCom.putLog(data, guide.getTRCKey(), "isISCSIPort()", "dataPortInf = null",0);
        	return false;
        }
        
        //ポート種別を取得
        String strPort = dataPortInf.getStrPortKindName();
        // A missing kind name is logged and reported as not iSCSI, so null never reaches equals.
        if (strPort == null) {
	        RJCom.putLog(data, guide.getTRCKey(), "isISCSIPort()", "strPort = null",0);
	        return false;
        }
        else {

        	// ISCSIの場合
        	if (strPort.equals("ISCSI")) {
        		// The match is exact and case-sensitive against the kind name text "ISCSI".
        		bIscsiPort = true;
        	}
        }
        
        return bIscsiPort;
    }
	
	
	//------------------------------------------------------------
    // ファイバチャネルのPORTかどうかを判定する
    //------------------------------------------------------------
    public boolean isFibrePort(Robj_interface_RJiPortInfoDetail dataPortInf) {
    	
    	// Unlike isISCSIPort, this method takes an entry already looked up and decides by kind
    	// number instead of kind name.
    	if (dataPortInf == null) {
        	RJCom.putLog(data, guide.getTRCKey(), "isFibrePort()", "dataPortInf = null",0);
        	return false;
    	}
    	else {
            
            //ポート種別を取得
            switch(dataPortInf.getByPortKindNo()){
            // Only kind numbers 2 and 6 count as Fibre.
            case 2:
            case 6:
            	// Fibreの場合
            	return true;
            }
        	// Every port that is not Fibre is logged, so loops over many ports produce one log
        	// line per port.
        	RJCom.putLog(data, guide.getTRCKey(), "isFibrePort()", "Not Fibre",0);
            return false;
    	}
    }
    
   
    //------------------------------------------------------------
    // 最大LDKCを取得する（現時点は1を返す）
    //------------------------------------------------------------
    public int getMAXLDKC() {

        // The caller's loops over LDKC numbers therefore see exactly one LDKC.
        return 1;
    }


	//------------------------------------------------------------
    // ＤＫＣモデル名称を取得する
    //------------------------------------------------------------
    public String getDKCModelName(int dkcModel , boolean flag) {
    	String dkcModelName = "";  
        
    	// Codes without a case leave the name empty.
    	switch (dkcModel) {
         	case 4 :
         		dkcModelName = guide.DKCModel_500.getGuidance();
         		break;
         	     
        	case 5 :
         		dkcModelName = guide.DKCModel_600.getGuidance();
         		break;
         	     
        	case 6 :
        		dkcModelName = guide.DKCModel_700.getGuidance();
        		break;
        		
        	case 7 :
        		dkcModelName = guide.DKCModel_800.getGuidance();
        		break;
        		
        	case 8 :
        		dkcModelName = guide.DKCModel_900.getGuidance();
        		break;
        		
        	case 19 :
        		dkcModelName = guide.DKCModel_HM700.getGuidance();
        		break;
		}
		// モデル番号を先頭に付加
    	dkcModelName = dkcModel + dkcModelName;
        // The model number is always put in front. Code 4 gives "4" followed by the DKC model 500
        // guidance text, and an unlisted code such as 3 gives just "3". The flag argument does not
        // change the result.
        return dkcModelName;
    }


    //------------------------------------------------------------
    // TC用ボリュームチェックを実施する
    //------------------------------------------------------------
    public boolean isAvailableVolForTC(RJiLDEVInfoDetail3 dataLDEV) {
        
        // MFボリュームではない事
        if (dataLDEV.isMFVolume()) {
            // dataLDEV must not be null, because its methods are called with no check. The checks
            // run in order, the first one that applies returns false, and the volume passes only
            // when none of the ten apply.
            return false;
        }

        // ミドルクラスのボリュームでない事
        if (dataLDEV.isMiddleVolume()) {
            return false;
        }
        
        // LUパスコマンドデバイスではない事
        if (dataLDEV.isBLUPathCmdDev()) {
            return false;
        }
        
        // システムボリュームではない事
        if (dataLDEV.isBSystemLU()) {
            return false;
        }
        
        // ジャーナルボリュームではない事
        if (dataLDEV.isBJNLVolume()) {
            return false;
        }

        // プールに含まれていないボリュームである事
        if (dataLDEV.isBPoolVol()) {
            return false;
        }
        
        // VVOL(QSV)ボリュームではない事
        if (dataLDEV.isQSVvol()) {
            return false;
        }
        
        // システムディスクボリュームではない事
        if (dataLDEV.isBSystemDisk()) {
            return false;
        }
        
        // ExternalのMFボリュームではない事
        if (dataLDEV.isExternalMFVolume()) {
            return false;
        }
        
        // ODMボリュームではない事
        if (dataLDEV.isBOdmVolume()) {
            return false;
        }
        
        // TC用のボリュームチェックに対応
        return true;
    }


    //------------------------------------------------------------
    // TCMF用ボリュームチェックを実施する
    //------------------------------------------------------------
    public boolean isAvailableVolForTCMF(RJiLDEVInfoDetail3 dataLDEV) {
        
        // ミドルクラスのボリュームでない事
        if (dataLDEV.isMiddleVolume())
    	{
            // Unlike the TC check, this one rejects Open volumes instead of MF volumes, skips the
            // system LU and ODM tests, and adds the emulation type test below. dataLDEV must not
            // be null.
            return false;
        }
        
        // Openボリュームの場合は作成できない
        if (dataLDEV.isOpenVolume()) {
        	return false;
        }
        
        // LUパスコマンドデバイスではない事
        if (dataLDEV.isBLUPathCmdDev()) {
            return false;
        }
        
        // ジャーナルボリュームではない事
        if (dataLDEV.isBJNLVolume()) {
            return false;
        }

        // VVOL(QSV)ボリュームではない事
        if (dataLDEV.isQSVvol()) {
            return false;
        }
        
        // システムディスクボリュームではない事
        if (dataLDEV.isBSystemDisk()) {
            return false;
        }
        
        // ExternalのMFボリュームではない事
        if (dataLDEV.isExternalMFVolume()) {
            return false;
        }
        
        // Poolに含まれるボリュームでないこと
        if (dataLDEV.isBPoolVol()) {
            return false;
        }
        
        // エミュレーションタイプが「3390-Vxxx」のボリュームは作成できない
        if (data.getChangeTbl().getEmulationTypeName(dataLDEV.getIEmulationType()).substring(0, 6).equals("3390-V")) {
            // The change table and the emulation type name it returns must be present, and the
            // name must be at least six characters long, because substring(0, 6) throws otherwise.
            return false;
        }
        
        return true;
    }


    //------------------------------------------------------------
    // 本クラスで使用するResource情報をセットする
    //------------------------------------------------------------
    public void setResourceObject(RJRmcpRenewRequest req) {

        // A null request or null payload is ignored, and all cached arrays keep their previous
        // values.
        if (req == null || req.getObject() == null) {
            return;
        }

        // Exactly one cached field is replaced per call, chosen by the payload's runtime array
        // type. The first matching instanceof branch wins, and a payload of any other type is
        // ignored without logging. The array reference is stored as is.
        Object obj = req.getObject();

        // LDEVInfoDetailデータが渡された場合
        if (obj instanceof RJiLDEVInfoDetail3[]) {
        	
            ldevDetail = (RJiLDEVInfoDetail3[])obj;
        }
        
        // LUSEInfoDetailデータが渡された場合
        else if (obj instanceof Robj_interface_RJiLUSEInfoDetail[]) {
            
            luseDetail = (Robj_interface_RJiLUSEInfoDetail[])obj;
        }
        
        // LUPathIndexデータが渡された場合
        else if (obj instanceof Robj_interface_RJiLUPathIndex[]) {
            
            lupathIndex = (Robj_interface_RJiLUPathIndex[])obj;
        }

        // LDEVIndexデータが渡された場合
        else if (obj instanceof Robj_interface_RJiLDEVIndex[]) {
            
            ldevIndex = (Robj_interface_RJiLDEVIndex[])obj;
        }

        // CUIndexデータが渡された場合
        else if (obj instanceof Robj_interface_RJiCUIndex[]) {
            
            cuIndex = (Robj_interface_RJiCUIndex[])obj;
        }

        // LDKCIndexデータが渡された場合
        else if (obj instanceof Robj_interface_RJiLDKCIndex[]) {
            
            ldkcIndex = (Robj_interface_RJiLDKCIndex[])obj;
        }

        // PortInfoDetailデータが渡された場合
        else if (obj instanceof Robj_interface_RJiPortInfoDetail[]) {
            
            portDetail = (Robj_interface_RJiPortInfoDetail[])obj;
        }

        // PortAttributeInfoDetailデータが渡された場合
        else if (obj instanceof Robj_interface_RJiPortAttributeInfoDetail[]) {
            
            portAtrDetail = (Robj_interface_RJiPortAttributeInfoDetail[])obj;
        }

        // CHAInfoDetailデータが渡された場合
        else if (obj instanceof Robj_interface_RJiCHAInfoDetail[]) {
            
            chaDetail = (Robj_interface_RJiCHAInfoDetail[])obj;
        }
        // HostGroupInfoDetailデータが渡された場合
        else if (obj instanceof Robj_interface_RJiHostGroupInfoDetail[]) {
            
            hostGrpDetail = (Robj_interface_RJiHostGroupInfoDetail[])obj;
        }

        // iSCSITargetInfoDetailデータが渡された場合
        else if (obj instanceof Robj_interface_RJiiSCSITargetInfoDetail[]) {
            
            iscsiDetail = (Robj_interface_RJiiSCSITargetInfoDetail[])obj;
        }
        // PGIndexデータが渡された場合
        else if (obj instanceof Robj_interface_RJiPGIndex[]) {
            
        	pgIndex = (Robj_interface_RJiPGIndex[])obj;
        }
        
        
        return;
    }

    
    //------------------------------------------------------------
    // LDKCIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLDKCIndex[] getLDKCIndexData() {
        
        return ldkcIndex;
    }


    //------------------------------------------------------------
    // LDEVIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLDEVIndex[] getLDEVIndexData() {
        
        return ldevIndex;
    }

    //------------------------------------------------------------
    // SCU/0x10が指定値と一致するLDEVIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLDEVIndex[] getLDEVIndexData(int iSCU) {

        // This is the int overload. It keeps entries whose SCU divided by 0x10 equals the
        // argument, whereas the short overload compares the SCU exactly. Java picks the overload
        // from the argument's static type, so an int variable always lands here.
        Robj_interface_RJiLDEVIndex[] dataLDEV = getLDEVIndexData();

        int cnt = 0;
        Robj_interface_RJiLDEVIndex[] dataLDEVIPG;

        if (dataLDEV != null) {
            for (int i = 0; i < dataLDEV.length; i++) {
                // Integer division drops the low four bits: SCUs 0x20 to 0x2F all match an
                // argument of 2, and an SCU of 0x23 does not match 3.
                if (dataLDEV[i].getSCU() / 0x10 == iSCU) {
                    cnt++;
                }
            }
        }

        // With no cached index, or no match, the result is null rather than an empty array.
        dataLDEVIPG = null;
        if (cnt > 0) {
            int cnt2 = 0;

            // A second pass fills the result in the cached order. It uses the same test as the
            // counting pass, so cnt2 never goes past cnt.
            dataLDEVIPG = new Robj_interface_RJiLDEVIndex[cnt];

            for (int i = 0; i < dataLDEV.length; i++) {
                if (dataLDEV[i].getSCU() / 0x10 == iSCU) {
                    dataLDEVIPG[cnt2] = new RJiLDEVIndex();
                    // The element kept is the cached object itself, so the result shares its
                    // entries with the cache.
                    dataLDEVIPG[cnt2] = dataLDEV[i];
                    cnt2++;
                }
            }
        }

        return dataLDEVIPG;
    }

    //------------------------------------------------------------
    // 指定したSCUのLDEVIndexを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLDEVIndex[] getLDEVIndexData(short iSCU) {

        // This is the short overload, which needs an exact SCU match and is chosen only when the
        // caller passes a short.
        Robj_interface_RJiLDEVIndex[] dataLDEV = getLDEVIndexData();

        int cnt = 0;
        Robj_interface_RJiLDEVIndex[] dataLDEVIPG;

        if (dataLDEV != null) {
            for (int i = 0; i < dataLDEV.length; i++) {
                // Matching entries keep their cached order. With no match, or no cached array, the
                // result is null.
                if (dataLDEV[i].getSCU() == iSCU) {
                    cnt++;
                }
            }
        }

        dataLDEVIPG = null;
        if (cnt > 0) {
            int cnt2 = 0;

            dataLDEVIPG = new Robj_interface_RJiLDEVIndex[cnt];

            for (int i = 0; i < dataLDEV.length; i++) {
                if (dataLDEV[i].getSCU() == iSCU) {
                    dataLDEVIPG[cnt2] = new RJiLDEVIndex();
                    dataLDEVIPG[cnt2] = dataLDEV[i];
                    cnt2++;
                }
            }
        }

        return dataLDEVIPG;
    }



    //------------------------------------------------------------
    // LDEVInfoDetailデータを取得する
    //------------------------------------------------------------
    public RJiLDEVInfoDetail3[] getLDEVInfoDetailData() {
        
        return ldevDetail;
    }


    //------------------------------------------------------------
    // 指定したボリュームのLDEVInfoDetailデータを取得する
    //------------------------------------------------------------
    public RJiLDEVInfoDetail3 getLDEVInfoDetailData(int ldkc, int iSCU, int iSLDEV) {
        
        RJiLDEVInfoDetail3 dataLDEV = null;

        // This local variable has the same name as the field but holds the same array, so the
        // search runs over the cached details.
        RJiLDEVInfoDetail3[] ldevDetail = getLDEVInfoDetailData();
        if (ldevDetail != null) {
            for (int i = 0; i < ldevDetail.length; i++) {
                // The three identifiers must all match, and the first entry that matches is
                // returned. With no cached array, or no match, the result is null.
                if (ldevDetail[i].getSLDKC() == ldkc) {
                    if (ldevDetail[i].getSCU() == iSCU) {
                        if (ldevDetail[i].getSLDEV() == iSLDEV) {
                            dataLDEV = ldevDetail[i];
                            break;
                        }
                    }
                }
            }
        }

        return dataLDEV;
    }


    //------------------------------------------------------------
    // LUSEInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLUSEInfoDetail[] getLUSEInfoDetailData() {
        
        return luseDetail;
    }


    //------------------------------------------------------------
    // LUPathIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLUPathIndex[] getLUPathIndexData() {
 
        return lupathIndex;
    }


    //------------------------------------------------------------
    // LUPathIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLUPathIndex getLUPathIndexData(int port, int gid, int lun) {
        
        Robj_interface_RJiLUPathIndex dataLUPath = null;
        
        // Returns the first path with this port, host group and LUN, or null when there is none or
        // no path array has been cached.
        Robj_interface_RJiLUPathIndex[] lupathIndex = getLUPathIndexData();
        if (lupathIndex != null) {
            for (int i = 0; i < lupathIndex.length; i++) {
                if (lupathIndex[i].getSPort() == port) {
                    if (lupathIndex[i].getSHostGroup() == gid) {
                        if (lupathIndex[i].getSLUN() == lun) {
                            dataLUPath = lupathIndex[i];
                            break;
                        }
                    }
                }
            }
        }

        return dataLUPath;
    }


    //------------------------------------------------------------
    // LUパスに設定されているLDEVの数を取得する
    //------------------------------------------------------------
    public int getLDEVNumFromPath() {
        
        // Counts distinct volumes across all LU paths, since several paths can lead to one LDEV.
        // For example, paths to volumes A, B, A give 2. It returns 0 when the path array is null
        // or empty.
        int iNumLDEV = 0;
        
        Robj_interface_RJiLUPathIndex[] lupathIndex = getLUPathIndexData();
        
        if (lupathIndex == null) {
            return iNumLDEV;
        }
        
        for (int i = 0; i < lupathIndex.length; i++) {
            
            // 見つかった場所
            int index = -1;
            
            // The entry counts only if no earlier entry has the same LDKC, CU and LDEV, so each
            // volume is counted at its first path. The work grows with the square of the number of
            // paths.
            for (int j = i-1; j >= 0; j--) {
                // 同じボリュームが存在する場合
                if ((lupathIndex[i].getSLDKC() == lupathIndex[j].getSLDKC())
                && (lupathIndex[i].getSCU() == lupathIndex[j].getSCU())
                && (lupathIndex[i].getSLDEV() == lupathIndex[j].getSLDEV())) {
                    index = j;
                    break;
                }
            }

            if (index < 0) {
                iNumLDEV++;
            }
        }
        
        return iNumLDEV;
    }


    //------------------------------------------------------------
    // LUPathIndexデータからLDEVIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLDEVIndex[] getLDEVIndexDataFromPath() {
       
        Robj_interface_RJiLDEVIndex[] dataLDEV = null;
        
        Robj_interface_RJiLUPathIndex[] lupathIndex = getLUPathIndexData();
        
        if (lupathIndex == null) {
            return dataLDEV;
        }
        
        // The loop below uses the same earlier-entry test as getLDEVNumFromPath, so exactly
        // iNumLDEV slots get filled, in order of first appearance. With no paths the result stays
        // null.
        int iNumLDEV = getLDEVNumFromPath();
        if (iNumLDEV > 0) {
            dataLDEV = new Robj_interface_RJiLDEVIndex[iNumLDEV];
            int cnt = 0;
            for (int i = 0; i < lupathIndex.length; i++) {
                
                // 見つかった場所
                int index = -1;
                
                for (int j = i-1; j >= 0; j--) {
                    // 同じボリュームが存在する場合
                    if ((lupathIndex[i].getSLDKC() == lupathIndex[j].getSLDKC())
                    && (lupathIndex[i].getSCU() == lupathIndex[j].getSCU())
                    && (lupathIndex[i].getSLDEV() == lupathIndex[j].getSLDEV())) {
                        index = j;
                        break;
                    }
                }
                
                if (index < 0) {
                    // Each element is a new index object carrying only the LDKC, CU and LDEV of
                    // the volume's first path.
                    dataLDEV[cnt] = new RJiLDEVIndex();
                    dataLDEV[cnt].setLDEVIndex(lupathIndex[i].getSLDKC(),
                                               lupathIndex[i].getSCU(),
                                               lupathIndex[i].getSLDEV());
                    cnt++;
                }
            }
        }
        
        return dataLDEV;
    }


    //------------------------------------------------------------
    // 指定したボリュームのLUPathIndexデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiLUPathIndex getLUPathIndexDataFromLDEV(int ldkc, int iSCU, int iSLDEV) {
        
        Robj_interface_RJiLUPathIndex dataLDEV = null;
        
        // A volume with several paths yields only its first path in cached order.
        Robj_interface_RJiLUPathIndex[] lupathIndex = getLUPathIndexData();
        if (lupathIndex != null) {
            for (int i = 0; i < lupathIndex.length; i++) {
                if (lupathIndex[i].getSLDKC() == ldkc) {
                    if (lupathIndex[i].getSCU() == iSCU) {
                        if (lupathIndex[i].getSLDEV() == iSLDEV) {
                            dataLDEV = lupathIndex[i];
                            break;
                        }
                    }
                }
            }
        }

        return dataLDEV;
    }
    


    //------------------------------------------------------------
    // PortInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiPortInfoDetail[] getPortInfoDetailData() {
        
        return portDetail;
    }

    //------------------------------------------------------------
    // 指定したPort1つのPortInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiPortInfoDetail getPortInfoDetailData(int port) {
        
        Robj_interface_RJiPortInfoDetail portInf = null;

        Robj_interface_RJiPortInfoDetail[] portDetail = getPortInfoDetailData();
        if (portDetail != null) {
            for (int i = 0; i < portDetail.length; i++) {
                // Returns the first entry with this port number, or null when there is none or no
                // port array has been cached.
                if (portDetail[i].getSPort() == port) {
                    portInf = portDetail[i];
                    break;
                }
            }
        }

        return portInf;
    }

    //------------------------------------------------------------
    // PortAttributeInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetailData() {
        
        return portAtrDetail;
    }

    //------------------------------------------------------------
    // 指定したPort1つのPortAttributeInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiPortAttributeInfoDetail getPortAttributeInfoDetailData(int port) {
        
        Robj_interface_RJiPortAttributeInfoDetail portAtr = null;

        Robj_interface_RJiPortAttributeInfoDetail[] portAtrDetail = getPortAttributeInfoDetailData();
        if (portAtrDetail != null) {
            for (int i = 0; i < portAtrDetail.length; i++) {
                // Returns the first attribute entry with this port number, or null when there is
                // none or no attribute array has been cached.
                if (portAtrDetail[i].getSPort() == port) {
                    portAtr = portAtrDetail[i];
                    break;
                }
            }
        }

        return portAtr;
    }

    //------------------------------------------------------------
    // CHAInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetailData() {
        
        return chaDetail;
    }


    //------------------------------------------------------------
    // HostGroupInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetailData() {
        
        return hostGrpDetail;
    }

    //------------------------------------------------------------
    // iSCSITargetInfoDetailデータを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiiSCSITargetInfoDetail[] getiSCSITargetInfoDetailData() {
    	
    	return iscsiDetail;
    }

    //------------------------------------------------------------
    // LDEVInfoDetail取得パラメータを取得する
    //------------------------------------------------------------
    public RJSetGettingParamLDEV getTrueCopySetGettingParamLDEV() {

        // Returns the one instance built in the constructor, with basic, LU path and pool flags on
        // unless a caller has changed them.
        return ldevPrm;   
    }


    //------------------------------------------------------------
    // ＣＵインデックスを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiCUIndex[] getCUIndexData() {
        
        return cuIndex;
    }
    
    //------------------------------------------------------------
    // ＰＧインデックスを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiPGIndex[] getPGIndexData() {
       
        return pgIndex;
    }


    //------------------------------------------------------------
    // 指定したLDKCのＣＵインデックスを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiCUIndex[] getCUIndexData(int ldkc) {
        
        Robj_interface_RJiCUIndex[] dataCU = null;
        Robj_interface_RJiCUIndex[] cuIndex = getCUIndexData();
        if (cuIndex != null) {

        	// 指定LDKCのCUが1つでもあれば全CU情報を返す
        	for (int i = 0; i < cuIndex.length; i++) {
        		// The result is not filtered. Callers get every cached CU, including CUs of other
        		// LDKCs, or null when no CU belongs to the given LDKC.
        		if (cuIndex[i].getSLDKC() == ldkc){
        			dataCU = cuIndex;
        			break;
        		}
        	}
        }

        return dataCU;
    }

    //------------------------------------------------------------
    // 指定したLDKC・CUのＣＵインデックスを取得する
    //------------------------------------------------------------
    public Robj_interface_RJiCUIndex getCUIndexData(int ldkc, int cu) {
        
        Robj_interface_RJiCUIndex dataCU = null;
        Robj_interface_RJiCUIndex[] cuIndex = getCUIndexData();

        if (cuIndex != null) {
            
            // CU情報クラス取得
            for (int i = 0; i < cuIndex.length; i++) {
                // LDKC and CU must both match, and the first entry that matches wins.
                if (cuIndex[i].getSLDKC() == ldkc
                && (cuIndex[i].getSCU()) == cu){
                    dataCU = cuIndex[i];
                    break;
                }
            }
        }

        return dataCU;
    }

    
    //------------------------------------------------------------
    // 表示用のLDEV名を取得する
    //------------------------------------------------------------
    public String getLDEVDisplayName(int dkc, int iSCU, int iSLDEV) {

        // A volume missing from the cached details gives an empty string instead of a name.
        RJiLDEVInfoDetail3 dataLDEV = getLDEVInfoDetailData(dkc, iSCU, iSLDEV);
        
        String str = "";
        if (dataLDEV != null) {
            str = getLDEVDisplayName(dataLDEV);
        }
        
        return str;
    }

    
    //------------------------------------------------------------
    // HAM用の登録済みLockIDリストを取得する
    //------------------------------------------------------------
    public ArrayList getUseableLockIDListForHAMPair() {

    	ArrayList allLockList = new ArrayList();

    	// At most the first 128 lock ID entries are scanned.
    	int idx = 128;

    	// LockID全リストを取得
        RMCPgetAllLockID all = data.getRmcpAllLockIDData();
        // The all-lock-ID data and its list must not be null here. A list shorter than 128 caps
        // the scan: with 50 entries, all 50 are checked, and with 200 entries only the first 128
        // are.
        if(idx > all.lockIDInfoArray.size()){
        	idx = all.lockIDInfoArray.size();
        }
		for(int i=0;i<idx;i++){
			RMCPget1LockID lock = (RMCPget1LockID)all.lockIDInfoArray.get(i);
			// Only entries whose iRegist is nonzero are returned, in list order. Every element
			// must be an RMCPget1LockID for the cast above to succeed.
			if(lock.iRegist != 0){
				allLockList.add(lock);
			}
		}
    	
    	return allLockList;
    }
    
    //------------------------------------------------------------
    // 表示用のLDEV名を取得する
    //------------------------------------------------------------
    public String getLDEVDisplayName(RJiLDEVInfoDetail3 dataLDEV) {

        // The marks always follow the base name in the same order: E, then M, then V, then U. A
        // volume can carry several of them. dataLDEV must not be null.
        StringBuffer sb = new StringBuffer(RJComUty.getLDEVDisplayName(
                                                dataLDEV.getSLDKC(),
                                                dataLDEV.getSCU(),
                                                dataLDEV.getSLDEV()));
        
        // Externalボリュームの場合
        if (dataLDEV.isExternalVolume()) {
            // ボリューム名の後にマークを付加
            sb.append(RJComDef.LDEV_MARK_E); 
        }
        
        // ExternalのMFボリュームの場合
		if (dataLDEV instanceof RJiLDEVInfoDetail3 &&
				dataLDEV.isExternalMFVolume()) {
            // ボリューム名の後にマークを付加
            sb.append(RJComDef.LDEV_MARK_M);
		}
        
        // V-VOLの場合
        if (dataLDEV.isQSVvol()) {
            // ボリューム名の後にマークを付加
            sb.append(RJComDef.LDEV_MARK_V); 
        }
        
        // AOUボリュームの場合
        if (dataLDEV.isAOUVvol()) {
            // ボリューム名の後にマークを付加
            sb.append(RJComDef.LDEV_MARK_U); 
         }
        
        return sb.toString();
    }

    //------------------------------------------------------------
    // LUN表示文字列取得
    //------------------------------------------------------------
    // 非引数バージョン
    public String getLUNDisplayString(int iLUN) {
    	return getLUNDisplayString(iLUN, false);
    }
    
    // 引数バージョン(アルファベットを大文字にするかを指定可(true = 大文字))
    public String getLUNDisplayString(int iLUN, boolean alfUpper) {
    	
    	String str = "";

    	// On HM models the LUN is formatted with RJComUty.itoa and argument 1. On other models it
    	// goes through RJComUty.itoh with argument 3 and the case flag, so alfUpper affects only
    	// non-HM models.
    	if (data.isHM()) {
			str = RJComUty.itoa(iLUN, 1);
		} else {
			str = RJComUty.itoh(iLUN, 3, alfUpper);
		}

        return str;
    }

	//------------------------------------------------------------
    // ペア状態文字列作成
    //------------------------------------------------------------
	public static String makePairStatusString(int iSStatus, String exSign, String statusStr) {
		// Example: status 1, sign " #" and status "PAIR" give "PAIR/ #". The sign is added only
		// when the status is 1, the sign is non-empty, the sign differs from the text and the text
		// does not already start with it. Otherwise statusStr is returned unchanged.
		String pairStatusStr = statusStr;

		// statusStr may be null only when this test fails, because once it passes, startsWith is
		// called on it.
		if (iSStatus == 1 && exSign != null && !exSign.isEmpty()) {
			if (!exSign.equals(statusStr)) {
				if (!pairStatusStr.startsWith(exSign)) {
					pairStatusStr += "/" + exSign;
				}
			}
		}
		return pairStatusStr;
	}

	//------------------------------------------------------------
    // 文字列に指定個数のスペースを付加する
    //------------------------------------------------------------
	public static String padString(String src, int len, int padPos) {
		String pad = "";
		String dst = null;

		// src must not be null. Lengths are counted in Java chars, one per character, whatever its
		// display width.
		int srcLen = src.length();

		// 半角の文字数で考える
		if (srcLen < len) {
			// Example: src "AB" with len 5 gives three spaces. A padPos of 1 gives "   AB", and
			// any other padPos gives "AB   ".
			for (int i = 0; i < len - srcLen; i++) {
				pad += " ";
			}

			if (padPos == 1) {
				// 先頭に付加
				dst = pad + src;
			} else {
				// 末尾に付加
				dst = src + pad;
			}

		} else if (srcLen > len) {
			// A longer source is cut to len characters, so "ABCDEF" with len 4 gives "ABCD"
			// whatever padPos is. A string of exactly len characters is returned unchanged.
			dst = src.substring(0, len);
		} else {
			dst = src;
		}
		return dst;
	}

}
