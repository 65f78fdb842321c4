/*
 * Collects volumes to add to or release from virtual volume groups and splits them into a QS list
 * and an AOU list. It turns those lists into request arguments and drops entries once their result
 * comes back as 0. AddLUApplyData queues RJVirtualCVAddVvol entries and delLUApplyData queues
 * QSReleseVvol entries. Later methods cast each entry to one of these types, so a list must hold
 * the kind its builder expects. Threshold, release and discard records use three separate holders.
 * m_SetData records which build ran last, and nothing here clears any list, so repeated calls
 * accumulate entries.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;
import java.util.StringTokenizer;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.RJVirtualCVMode;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.data.QSReleseVvol;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForAOU;
import lanvivan.serverux.dataimpl.EXDAddVolumeForQS;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetAOUAddVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetQSAddVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;

/**
 * 追加解放対象のデータを持つクラス<br>
 * Class holding data to be added or released
 */
public class RJVirtualCVApplyData implements RJVirtualCVMacro {
	/**
	 * QS追加対象Volume一覧<br>
	 * List of volumes to which QS is added
	 */
	public ArrayList		m_ApplyData_QS ;
	/**
	 * AOU追加対象Volume一覧<br>
	 * AOU Additional volume list
	 */
	public ArrayList		m_ApplyData_AOU ;
	/**
	 * AOU追加IF実行引数<br>
	 * AOU addition IF execution argument
	 */
	public RJVirtualCVConnectPool m_AOUAddPoolID ;
	/**
	 * AOU解放IF実行引数<br>
	 * AOU Release IF Execution Argument
	 */
	public RJVirtualCVConnectPool m_AOUDelPoolID ;
	/**
	 * AOU0放棄IF実行引数<br>
	 * AOU0 abandoned IF execution argument
	 */
	public RJVirtualCVConnectPool m_AOU0PageID ;
	/**
	 * 設定種別<br>
	 * Setting type
	 */
	public int				m_SetData  = 0 ;
	/**
	 * コンストラクタ<br>
	 * Constructor
	 */
	public RJVirtualCVApplyData() {
		// Both lists start empty, so chkQSApply and chkAOUApply return false and the QS and AOU
		// builders produce arguments with no entries until an Add or del method runs.
		m_ApplyData_QS = new ArrayList() ;
		m_ApplyData_AOU = new ArrayList() ;
		// Threshold-add, release and discard records each go to their own holder, filled by one
		// method and read by one builder, and never mix with the QS and AOU lists.
		m_AOUAddPoolID = new RJVirtualCVConnectPool() ;
		m_AOUDelPoolID = new RJVirtualCVConnectPool() ;
		m_AOU0PageID = new RJVirtualCVConnectPool() ;
	}

	/**
	 * 仮想化ボリューム追加対象のデータ作成処理<br>
	 * Data creation process for virtual volume addition
	 * @param pginf    PG→LDEV関連性
	 * @param ssidInf  SSID情報
	 * @param LPRCon   LPRコントローラ
	 */
	public void AddLUApplyData(RJVirtualCVPGInf pginf,ArrayList ssidInf,RJDataLPRControler LPRCon ) {
		RJVirtualCVLDEVInf	ldevinf ;
		RJVirtualCVAddVvol	ApplyData = new RJVirtualCVAddVvol() ;

		// The group and PG copied here are the pair that selectApplyData later matches against a
		// result to decide which entry to remove.
		ApplyData.nExGroupID = pginf.iExgID ;
		ApplyData.nSLPAR = LPRCon.getCLPRtoSLPR(pginf.iCLPR) ;
		ApplyData.nSLPAR = 0 ;
		ApplyData.nCLPAR = pginf.iCLPR ;
		ApplyData.nExtPGroupID = pginf.iPGID ;
		// Emulation type and maximum LBA are fixed for every added volume; 0x200000000L is
		// 8,589,934,592. The argument builders pass literals rather than reading these two fields.
		ApplyData.sEmuType = "OPEN-V" ;
		ApplyData.nExtMaxLBA = 0x200000000L ;
		// nError starts at -1 here and on each mapping, and nothing in this class changes it;
		// results are reflected by removing entries instead.
		ApplyData.nError = -1 ;

		// One mapping is made per LDEV, in the order of the PG's LDEV list, and that order becomes
		// the order of the LDEV array the builders send.
		for (int i = 0; i < pginf.m_LDEVList.size(); i++) {
			ldevinf = (RJVirtualCVLDEVInf)pginf.m_LDEVList.get(i) ;

			RJVirtualCVLUMapping map = new RJVirtualCVLUMapping() ;
			map.nLDKC = ldevinf.iLDKC ;
			map.nCU = ldevinf.iCU ;
			map.nLDEV = ldevinf.iLDEV ;

			// Falls back to SSID 0 when no range in ssidInf covers this LDKC, CU and LDEV.
			map.nSSID = getSSID(ssidInf,ldevinf.iLDKC,ldevinf.iCU,ldevinf.iLDEV) ;

			// Type is compared against the MB and CYL guidance strings, so a null Type throws
			// here. Both of those units use the used capacity doubled: iUsedCap 1024 gives
			// nLbaCapacity 2048. Any other type keeps the LDEV's own iLBA.
			if ( ldevinf.Type.equals(RJVirtualCVGuidance.COMMON_MB.getGuidance() ) )
				map.nLbaCapacity = ldevinf.iUsedCap * 2L ;
			else if ( ldevinf.Type.equals(RJVirtualCVGuidance.COMMON_CYL.getGuidance() ) )
				map.nLbaCapacity = ldevinf.iUsedCap * 2L ;
			else
				map.nLbaCapacity = ldevinf.iLBA ;

			map.nError = -1 ;
			ApplyData.LUMapping.add(map) ;
		}

		// 属性1はQS、それ以外はAOU
		if ( pginf.iAttribute == 1 )
			m_ApplyData_QS.add(ApplyData) ;
		else
			m_ApplyData_AOU.add(ApplyData) ;

		// Setting type 1 marks that the lists hold add entries. delLUApplyData sets 2,
		// AddThresholdData sets 3, DelThresholdData sets 4, and setDiscardData sets the caller's
		// value.
		m_SetData = 1 ;
	}

	/**
	 * 該当LDEVのSSID取得処理<br>
	 * SSID acquisition process of applicable LDEV
	 * @param ldkc LDKC
	 * @param cu   CU
	 * @param ldev LDEV
	 * @return SSID<br>
	 *          SSID
	 * @param arrayList
	 */
	private int getSSID(ArrayList arrayList,int ldkc,int cu,int ldev) {
		// getSSID walks the LDKC entries, then the CU entries, then the SSID ranges; rc stays 0
		// and is returned when no level matches.
		int rc = 0 ;
		RJVirtualCVSSIDLDKC ssidldkcinf ;
		RJVirtualCVSSIDCU	ssidcuinf ;
		RJVirtualCVSSIDInfo	ssidinfo ;

		// Every LDKC entry with a matching number is searched, and the first range with iStartLDEV
		// <= ldev <= iEndLDEV wins. Both bounds are inclusive, so with a range of 0 to 63 an LDEV
		// of 63 matches and 64 does not.
		for ( int i = 0 ; i < arrayList.size() ; i++ ) {
			ssidldkcinf = (RJVirtualCVSSIDLDKC)arrayList.get(i) ;
			if ( ssidldkcinf.iLDKCNum == ldkc ) {
				for ( int j = 0 ; j < ssidldkcinf.m_ArrayCUInf.size() ; j++ ) {
					ssidcuinf = (RJVirtualCVSSIDCU)ssidldkcinf.m_ArrayCUInf.get(j) ;
					if ( ssidcuinf.iCUNum == cu ) {
						for ( int k = 0 ; k < ssidcuinf.m_ArraySSIDInf.size() ; k++ ) {
							ssidinfo = (RJVirtualCVSSIDInfo)ssidcuinf.m_ArraySSIDInf.get(k) ;
							if ( ssidinfo.iStartLDEV <= ldev &&
									ssidinfo.iEndLDEV >= ldev )
								return ssidinfo.iSSID ;
						}
					}
				}
			}
		}

		return rc;
	}

	/**
	 * 仮想化ボリューム解放対象のデータ作成処理<br>
	 * Data creation processing for the release of the virtual volume
	 * @param exgid GroupID(FB4)
	 * @param iPGID PGID(PG)
	 */
	public void delLUApplyData(int exgid,int iPGID) {
		// Release entries carry only the group and PG. Because these are QSReleseVvol objects,
		// only DelApplyData_QS/AOU and the release-result selectApplyData can read the lists
		// afterwards without a cast failure.
		QSReleseVvol ApplyData = new QSReleseVvol() ;

		ApplyData.nExGroupID = exgid ;
		ApplyData.nExtPGroupID = iPGID ;
		// Group 65 to 96 is queued as QS and 16485 to 16516 as AOU; any other group, such as 100,
		// is queued in neither list.
		ApplyData.nError = -1 ;

		// QSグループ範囲
		if ( exgid >= 65 &&
				exgid <= 96 )
			m_ApplyData_QS.add(ApplyData) ;
		// AOUグループ範囲
		else if ( exgid >= 16485 &&
				exgid <= 16516 )
			m_ApplyData_AOU.add(ApplyData) ;
		
		// Set to 2 even when exgid fell outside both ranges and nothing was queued.
		m_SetData = 2 ;
	}

	/**
	 * QS追加IF実行引数作成処理<br>
	 * QS addition IF execution argument creation processing
	 * @param cmDevice デバイス情報<br>
	 *                 Device information
	 * @return QS追加IF実行引数<br>
	 *          QS addition IF execution argument
	 */
	public EXDsetQSAddVvol_IN setApplyData_QS(RJDataControl cmDevice) {
		// setApplyData_QS builds one add-volume record per QS entry and hands each to
		// rc.setAddVolume; cmDevice is not read. Each entry is cast to RJVirtualCVAddVvol, so the
		// QS list must hold add entries.
		EXDsetQSAddVvol_IN rc = new EXDsetQSAddVvol_IN() ;
		EXDAddVolumeForQS exdaddvolume ;
		EXDLDEVInfoDetail exdldevdetail[] ;
		EXDLDEVInfoDetail exdldeviinf ;
		RJVirtualCVAddVvol vvoldata ;
		RJVirtualCVLUMapping lumap ;

		for ( int i = 0 ; i < m_ApplyData_QS.size() ; i++ ) {
			exdaddvolume = new EXDAddVolumeForQS() ;
			vvoldata = (RJVirtualCVAddVvol)m_ApplyData_QS.get(i) ;

			exdaddvolume.setFb4(vvoldata.nExGroupID) ;
			exdaddvolume.setPg(vvoldata.nExtPGroupID) ;
			// SLPR and CLPR are narrowed to short, so values above 32767 do not survive the cast.
			exdaddvolume.setSlpr((short)vvoldata.nSLPAR) ;
			exdaddvolume.setClpr((short)vvoldata.nCLPAR) ;
			// The size and emulation code are fixed literals rather than the entry's nExtMaxLBA
			// and sEmuType fields.
			exdaddvolume.setPgLbaSize(0x200000000L) ;
			exdaddvolume.setBaseEmulationType(625) ;	//Open-V
			
			// The array length equals the mapping count, and index j follows LUMapping order; an
			// entry with no mappings yields a zero-length array.
			exdldevdetail = new EXDLDEVInfoDetail[vvoldata.LUMapping.size()] ;
			for ( int j = 0 ; j < vvoldata.LUMapping.size() ; j++ ) { 
				lumap = (RJVirtualCVLUMapping)vvoldata.LUMapping.get(j) ;
				exdldeviinf = new EXDLDEVInfoDetail() ;

				// LDKC, CU and LDEV are narrowed to short, while SSID and LBA capacity pass
				// through as given.
				exdldeviinf.setLDEVIndex((short)lumap.nLDKC , (short)lumap.nCU , (short)lumap.nLDEV) ;
				exdldeviinf.setSSID(lumap.nSSID) ;
				exdldeviinf.lLDEVLBASize = lumap.nLbaCapacity ;
				
				exdldevdetail[j] = exdldeviinf ; 
			}
			
			exdaddvolume.setLdev(exdldevdetail) ;
			rc.setAddVolume(exdaddvolume) ;
		}
		
		return rc ;
	}

	/**
	 * AOU追加IF実行引数作成処理<br>
	 * AOU addition IF execution argument creation processing
	 * @param cmDevice デバイス情報<br>
	 *                 Device information
	 * @return AOU追加IF実行引数<br>
	 *          AOU addition IF execution argument
	 */
	public EXDsetAOUAddVvol_IN setApplyData_AOU(RJDataControl cmDevice) {
		// Mirrors setApplyData_QS for the AOU list. It produces AOU add records with the same
		// fixed size, the same emulation code and the same short-narrowed fields.
		EXDsetAOUAddVvol_IN rc = new EXDsetAOUAddVvol_IN() ;		
		EXDAddVolumeForAOU exdaddvolume ;
		EXDLDEVInfoDetail exdldevdetail[] ;
		EXDLDEVInfoDetail exdldeviinf ;
		RJVirtualCVAddVvol vvoldata ;
		RJVirtualCVLUMapping lumap ;

		for ( int i = 0 ; i < m_ApplyData_AOU.size() ; i++ ) {
			exdaddvolume = new EXDAddVolumeForAOU() ;
			vvoldata = (RJVirtualCVAddVvol)m_ApplyData_AOU.get(i) ;

			exdaddvolume.setFb4(vvoldata.nExGroupID) ;
			exdaddvolume.setPg(vvoldata.nExtPGroupID) ;
			exdaddvolume.setSlpr((short)vvoldata.nSLPAR) ;
			exdaddvolume.setClpr((short)vvoldata.nCLPAR) ;
			exdaddvolume.setPgLbaSize(0x200000000L) ;
			exdaddvolume.setBaseEmulationType(625) ;	//Open-V
			
			exdldevdetail = new EXDLDEVInfoDetail[vvoldata.LUMapping.size()] ;
			for ( int j = 0 ; j < vvoldata.LUMapping.size() ; j++ ) { 
				lumap = (RJVirtualCVLUMapping)vvoldata.LUMapping.get(j) ;
				exdldeviinf = new EXDLDEVInfoDetail() ;

				exdldeviinf.setLDEVIndex((short)lumap.nLDKC , (short)lumap.nCU , (short)lumap.nLDEV) ;
				exdldeviinf.setSSID(lumap.nSSID) ;
				exdldeviinf.lLDEVLBASize = lumap.nLbaCapacity ;
				
				exdldevdetail[j] = exdldeviinf ; 
			}

			exdaddvolume.setLdev(exdldevdetail) ;
			rc.setAddVolume(exdaddvolume) ;

		}
		
		return rc ;		
	}

	/**
	 * QS解除IF実行引数作成処理<br>
	 * QS release IF execution argument creation process
	 * @param cmDevice デバイス情報<br>
	 *                 Device information
	 * @return QS解除IF実行引数<br>
	 *          QS release IF execution argument
	 */
	public EXDsetQSReleaseVvol_IN DelApplyData_QS(RJDataControl cmDevice) {
		// DelApplyData_QS sends only the group and PG of each QS entry. Entries are cast to
		// QSReleseVvol, so the list must come from delLUApplyData.
		EXDsetQSReleaseVvol_IN rc = new EXDsetQSReleaseVvol_IN() ;
		EXDPGOperation exdpgoperation ;
		QSReleseVvol relevvol ;

		for ( int i = 0 ; i < m_ApplyData_QS.size() ; i++ ) {
			exdpgoperation = new EXDPGOperation() ;
			relevvol = (QSReleseVvol)m_ApplyData_QS.get(i) ;

			exdpgoperation.iFB4 = relevvol.nExGroupID ;
			exdpgoperation.iPG = relevvol.nExtPGroupID ;
			rc.setPG(exdpgoperation) ;
		}
		
		return rc ;
	}

	/**
	 * AOU解除IF実行引数作成処理<br>
	 * AOU release IF execution argument creation process
	 * @param cmDevice デバイス情報<br>
	 *                 Device information
	 * @return AOU解除IF実行引数<br>
	 *          AOU release IF execution argument
	 */
	public EXDsetAOUReleaseVvol_IN DelApplyData_AOU(RJDataControl cmDevice) {
		// Same as DelApplyData_QS, but over the AOU list.
		EXDsetAOUReleaseVvol_IN rc = new EXDsetAOUReleaseVvol_IN() ;
		EXDPGOperation exdpgoperation ;
		QSReleseVvol relevvol ;

		for ( int i = 0 ; i < m_ApplyData_AOU.size() ; i++ ) {
			exdpgoperation = new EXDPGOperation() ;
			relevvol = (QSReleseVvol)m_ApplyData_AOU.get(i) ;

			exdpgoperation.iFB4 = relevvol.nExGroupID ;
			exdpgoperation.iPG = relevvol.nExtPGroupID ;
			rc.setPG(exdpgoperation) ;
		}
		
		return rc ;
	}

	
	/**
	 * 仮想化ボリューム追加IF実行結果反映処理<br>
	 * Virtualized volume addition IF execution result reflection process
	 * @param qsAdd QS追加IF実行結果<br>
	 *              QS addition IF execution result
	 */
	public void selectApplyData(EXDsetAddVolume_OUT qsAdd) {
		EXDAddVolume[] addvolume = null ;
		EXDAddVolume inf ;
		RJiPGIndex pgidx ;
		int nGroupID ;
		int nPGID ;
		int nExGroupID ;
		int nExtPGroupID ;

		// Each returned volume with result 0 removes queued entries whose group and PG both match.
		// Whatever is left afterwards is unconfirmed, so chkQSApply or chkAOUApply still report
		// true.
		addvolume = qsAdd.getAllAddVolume() ;

		for ( int i = 0 ; i < addvolume.length ; i++ ) {
			inf = addvolume[i] ;
			pgidx = inf.getPGIndex() ;

			nGroupID = pgidx.getIFB4() ;
			nPGID = pgidx.getIPG() ;

			// QSグループ範囲
			if ( nGroupID >= 65 &&
					nGroupID <= 96 ) {
				// A non-zero result leaves the matching entry queued; groups outside both ranges
				// are ignored entirely.
				if ( inf.getResult() == 0 ) {
					for ( int j = 0 ; j < m_ApplyData_QS.size() ; j++ ) {
						// This cast requires the QS list to hold add entries, so calling this
						// overload after delLUApplyData fails here.
						RJVirtualCVAddVvol	vvol = (RJVirtualCVAddVvol)m_ApplyData_QS.get(j) ;

						nExGroupID = vvol.nExGroupID ;
						nExtPGroupID = vvol.nExtPGroupID ;

						if ( nGroupID == nExGroupID && nPGID == nExtPGroupID )
							m_ApplyData_QS.remove(j) ;
					}
				}
			}
			// AOUグループ範囲
			else if ( nGroupID >= 16485 &&
					nGroupID <= 16516 ) {
				if ( inf.getResult() == 0 ) {
					for ( int j = 0 ; j < m_ApplyData_AOU.size() ; j++ ) {
						RJVirtualCVAddVvol	vvol = (RJVirtualCVAddVvol)m_ApplyData_AOU.get(j) ;

						nExGroupID = vvol.nExGroupID ;
						nExtPGroupID = vvol.nExtPGroupID ;

						if ( nGroupID == nExGroupID && nPGID == nExtPGroupID )
							m_ApplyData_AOU.remove(j) ;
					}
				}
			}
		}
	}
	
	/**
	 * 仮想化ボリューム解除IF実行結果反映処理<br>
	 * Virtual volume release IF execution result reflection process
	 * @param qsDel QS解除IF実行結果<br>
	 *              QS release IF execution result
	 */
	public void selectApplyData(EXDsetPgOperation_OUT qsDel) {
		EXDPGOperation[] pgoperation ;
		int nGroupID ;
		int nPGID ;
		int nExGroupID ;
		int nExtPGroupID ;

		// Release results follow the add overload. A PG operation with result 0 removes queued
		// release entries matching its group and PG, routed by the same group ranges.
		pgoperation = qsDel.getAllPGOperation() ;

		for ( int i = 0 ; i < pgoperation.length ; i++ ) {
			nGroupID = pgoperation[i].iFB4 ;
			nPGID = pgoperation[i].iPG ;

			// QSグループ範囲
			if ( nGroupID >= 65 &&
					nGroupID <= 96 ) {
				if ( pgoperation[i].getResult() == 0 ) {
					for ( int j = 0 ; j < m_ApplyData_QS.size() ; j++ ) {
						// Entries are cast to QSReleseVvol, so this overload only fits lists
						// filled by delLUApplyData.
						QSReleseVvol	vvol = (QSReleseVvol)m_ApplyData_QS.get(j) ;

						nExGroupID = vvol.nExGroupID ;
						nExtPGroupID = vvol.nExtPGroupID ;

						if ( nGroupID == nExGroupID && nPGID == nExtPGroupID )
							m_ApplyData_QS.remove(j) ;
					}
				}
			}
			// AOUグループ範囲
			else if ( nGroupID >= 16485 &&
					nGroupID <= 16516 ) {
				if ( pgoperation[i].getResult() == 0 ) {
					for ( int j = 0 ; j < m_ApplyData_AOU.size() ; j++ ) {
						QSReleseVvol	vvol = (QSReleseVvol)m_ApplyData_AOU.get(j) ;

						nExGroupID = vvol.nExGroupID ;
						nExtPGroupID = vvol.nExtPGroupID ;

						if ( nGroupID == nExGroupID && nPGID == nExtPGroupID )
							m_ApplyData_AOU.remove(j) ;
					}
				}
			}
		}
	}

	/**
	 * AOU追加IF用データ作成処理<br>
	 * Data creation processing for AOU addition IF
	 * @param COMMAND   コマンド種別
	 * @param VIRTUALCV VIRTUALCVパラメータ制御クラス
	 * @param PoolID    PoolID毎のLDEV情報
	 * @param AddList   追加対象LDEV一覧
	 */
	public void AddThresholdData(int COMMAND,ArrayList AddList,RJVirtualCVMakePoolID PoolID,ArrayList VS,RJVirtualCVMode VIRTUALCV) {
		
		// For each volume name in AddList, looks up the LDEV through VIRTUALCV.getVolData and
		// appends a pool-connect record to m_AOUAddPoolID, counting it in Arraycnt; VS is not
		// read.
		for ( int i = 0 ; i < AddList.size() ; i++ ) {
			RJVirtualCVConnectPoolInfo info = new RJVirtualCVConnectPoolInfo() ;

			info.lComamnd = COMMAND ;
			RJVirtualCVLDEVInf data = VIRTUALCV.getVolData((String)AddList.get(i)) ;

			info.iLDKC = data.iLDKC ;
			info.iCU   = data.iCU ;
			info.iLDEV = data.iLDEV ;
			// A pool ID of "-" falls back to PoolID.iPoolID. Otherwise StringTokenizer treats each
			// of P, o, l and : as a delimiter, so "Pool:12" yields 12. Text with no token left
			// throws NoSuchElementException, and a non-numeric token throws NumberFormatException.
			if ( "-".equals(data.sPoolID) )
				info.PoolID = PoolID.iPoolID ;
			else
				info.PoolID = Integer.valueOf(new StringTokenizer(data.sPoolID,"Pool:").nextToken()) ;
			
			// Threshold text such as "70%" splits on % to give 70; malformed text throws the same
			// exceptions as the pool ID.
			info.Threshold = Integer.valueOf(new StringTokenizer(data.sThreshold,"%").nextToken()) ;

			m_AOUAddPoolID.HDEV.add(info) ;
			m_AOUAddPoolID.Arraycnt++ ;
		}

		m_SetData = 3 ;
	}

	/**
	 * AOU IF用データを設定<br>
	 * Set AOU IF data
	 * @param COMMAND コマンド種別
	 * @return          IF用
	 */
	public SetAOUVolRelation setApplyData_CONNECT(int COMMAND) {
		// setApplyData_CONNECT keeps only HDEV records whose command equals COMMAND. It returns
		// null when none match, so callers must check for null before use.
		SetAOUVolRelation rc = null ;
		SetAOUVolRelation rcSet = null ;
		POOLgetAOUVolRelation info ;
		ArrayList List = new ArrayList() ;
		RJVirtualCVConnectPoolInfo data ;
		
		for ( int i = 0 ; i < m_AOUAddPoolID.HDEV.size() ; i++ ) {
			data = (RJVirtualCVConnectPoolInfo)m_AOUAddPoolID.HDEV.get(i) ;
			
			if ( data.lComamnd != COMMAND )
				continue ;

			info = new POOLgetAOUVolRelation() ;
			info.setSLDKC((short) data.iLDKC);
			info.setSCU((short) data.iCU);
			info.setSLDEV((short) data.iLDEV);
			// Pool ID and threshold, like the address fields, are narrowed to short.
			info.setSPoolId((short) data.PoolID);
			info.setSThreshold((short) data.Threshold);
			List.add(info) ;
		}
		
		if ( List.size() > 0 ) {
			rcSet = new SetAOUVolRelation() ;
			info = null ;
			// The matching records are copied into an array in the same order, and then the
			// command is stored on the result.
			POOLgetAOUVolRelation set[] = new POOLgetAOUVolRelation[List.size()] ;
			for ( int i = 0 ; i < List.size() ; i++ ) {
				info = (POOLgetAOUVolRelation)List.get(i) ;
				set[i] = info ;
			}
			rcSet.setObjAOUVolData(set) ;
			rcSet.setLComannd(COMMAND) ;
		
			rc = rcSet ;
		}
		
		return rc ;
	}

	/**
	 * AOU解除IF用データ作成処理<br>
	 * AOU release IF data creation processing
	 * @param Data  LDEV情報
	 */
	public void DelThresholdData(RJVirtualCVConnectPool Data) {
		RJVirtualCVConnectPoolInfo data ;

		// Appends the caller's records to m_AOUDelPoolID and counts them; records already queued
		// stay, so repeated calls accumulate.
		for ( int i = 0 ; i < Data.HDEV.size() ; i++ ) {
			data = (RJVirtualCVConnectPoolInfo)Data.HDEV.get(i) ;

			m_AOUDelPoolID.HDEV.add(data) ;
			m_AOUDelPoolID.Arraycnt++ ;
		}

		m_SetData = 4 ;

	}

	/**
	 * AOU0放棄IF用データ作成処理<br>
	 * AOU0 Abandonment IF data creation processing
	 * @param Data    LDEV情報
	 * @param SetData 設定種別
	 */
	public void setDiscardData(RJVirtualCVConnectPool Data,int SetData) {
		// Appends the caller's records to m_AOU0PageID and stores SetData as the setting type
		// exactly as given.
		RJVirtualCVConnectPoolInfo data ;

		for ( int i = 0 ; i < Data.HDEV.size() ; i++ ) {
			data = (RJVirtualCVConnectPoolInfo)Data.HDEV.get(i) ;

			m_AOU0PageID.HDEV.add(data) ;
		}

		m_SetData = SetData ;
	}

	/**
	 * AOU解除IF用データ設定<br>
	 * AOU release IF data setting
	 */
	public SetAOUVolRelation setApplyData_RELEASE() {
		SetAOUVolRelation rc = null ;
		SetAOUVolRelation setData = null ;
		POOLgetAOUVolRelation	info ;
		RJVirtualCVConnectPoolInfo data ;
		ArrayList List = new ArrayList() ;

		// setApplyData_RELEASE sends only queued records whose command is 2 and marks the result
		// with command 2; it returns null when none qualify.
		for ( int i = 0 ; i < m_AOUDelPoolID.HDEV.size() ; i++ ) {
			data = (RJVirtualCVConnectPoolInfo)m_AOUDelPoolID.HDEV.get(i) ;
			
			// 解除コマンドのみ対象
			if ( data.lComamnd == 2L ) {
				info = new POOLgetAOUVolRelation() ;
				info.setSLDKC((short) data.iLDKC);
				info.setSCU((short) data.iCU);
				info.setSLDEV((short) data.iLDEV);
				info.setSPoolId((short) data.PoolID);
				info.setSThreshold((short) data.Threshold);
				List.add(info) ;
			}
		}
		
		if ( List.size() > 0 ) {
			setData = new SetAOUVolRelation() ;
			info = null ;
			POOLgetAOUVolRelation set[] = new POOLgetAOUVolRelation[List.size()] ;
			for ( int i = 0 ; i < List.size() ; i++ ) {
				info = (POOLgetAOUVolRelation)List.get(i) ;
				set[i] = info ;
			}
	
			setData.setObjAOUVolData(set) ;
			setData.setLComannd(2L) ;

			rc = setData ;
		}
		return rc ;
	}

	/**
	 * AOU0破棄IF用データを設定<br>
	 * Set AOU0 disposal IF data
	 * @param COMMAND コマンド種別
	 * @return          破棄IF用
	 */
	public SetAOUVolRelation setApplyData_Discard(int COMMAND) {
		SetAOUVolRelation rc = null ;
		SetAOUVolRelation setData = null ;
		POOLgetAOUVolRelation	info ;
		RJVirtualCVConnectPoolInfo data ;
		ArrayList List = new ArrayList() ;

		// Discard takes every record in m_AOU0PageID without filtering by command, and returns
		// null when the holder is empty.
		for ( int i = 0 ; i < m_AOU0PageID.HDEV.size() ; i++ ) {
			data = (RJVirtualCVConnectPoolInfo)m_AOU0PageID.HDEV.get(i) ;
			
				info = new POOLgetAOUVolRelation() ;
				info.setSLDKC((short) data.iLDKC);
				info.setSCU((short) data.iCU);
				info.setSLDEV((short) data.iLDEV);
				info.setSPoolId((short) data.PoolID);
				info.setSThreshold((short) data.Threshold);
				List.add(info) ;
		}
		
		if ( List.size() > 0 ) {
			setData = new SetAOUVolRelation() ;
			info = null ;
			POOLgetAOUVolRelation set[] = new POOLgetAOUVolRelation[List.size()] ;
			for ( int i = 0 ; i < List.size() ; i++ ) {
				info = (POOLgetAOUVolRelation)List.get(i) ;
				set[i] = info ;
			}
	
			// COMMAND 4 is passed through unchanged; any other value, such as 3, is sent as 5.
			setData.setObjAOUVolData(set) ;
			// 4は破棄、それ以外は全破棄
			if ( COMMAND == 4 )
				setData.setLComannd(4L) ;
			else
				setData.setLComannd(5L) ;

			rc = setData ;
		}
		return rc ;
	}

	public boolean chkQSApply() {
		// True when at least one QS entry is queued; after selectApplyData this means some entry
		// was not confirmed with result 0.
		boolean rc = false ;
		
		if ( m_ApplyData_QS.size() > 0 )
			rc = true ;
		
		return rc ;
	}
	
	public boolean chkAOUApply() {
		// The same check over the AOU list.
		boolean rc = false ;
		
		if ( m_ApplyData_AOU.size() > 0 )
			rc = true ;
		
		return rc ;
	}

}
