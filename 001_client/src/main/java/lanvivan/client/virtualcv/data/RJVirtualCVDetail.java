/*
 * Keeps limits and lookup state used while creating virtual volumes: remaining counts for parity
 * groups, QS and AOU volumes, SSID usage flags, CU limits, the LDEV boundary and system options.
 * The increment and decrement methods adjust the counts as items are added or removed. Callers
 * assign m_LDEVID and call setSysOpt before setCULDEV and isSysOpt, because the constructor sets
 * neither.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVLDEVBoundary;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.common.Robj_interface_SvpFuncBit;
import lanvivan.serverux.dataimpl.SvpFuncBitsList;

public class RJVirtualCVDetail implements RJVirtualCVMacro {

	public	int		iMax_PGSetSize			;
	public	int		iMax_SetSize_QS			;
	public	int		iMax_SetSize_AOU		;
	public	boolean	m_ExgList[]				;
	public	boolean m_AOUList[]				;
	public	ArrayList			m_SSIDList			;
	public	boolean[]			m_bSSIDList			;
	public	RJVirtualCVLDEVBoundary m_LDEVID	;
	public	int				m_iMAX_CU			;
	public	Robj_interface_DKCgetSystemOption	m_SysOpt[];

	public RJVirtualCVDetail(SvpFuncBitsList feature) {
		// SSID flags are indexed directly by SSID value; the AOU limit starts at 255*256 = 65280.
		m_bSSIDList = new boolean[0xffff];
		iMax_SetSize_QS = this.getQSMaxCnt(feature, 2);
		iMax_SetSize_AOU = 255*256;
		m_iMAX_CU = 0;
		m_SSIDList = new ArrayList();
	}

	public int getQSMaxCnt(SvpFuncBitsList feature, int index) {
		// Uses the NValue of the feature bit at index when present; when absent it logs an error
		// and falls back to 256*64 = 16384.
		int MaxCNT = 256*64;

		Robj_interface_SvpFuncBit rObj = feature.get( index );
		if ( rObj != null ) {
			MaxCNT =  rObj.getNValue();
		} else {
			RJCom.putLog( RJDataControl.getDataControl() , "[VVOL]", "[SVBIT_OP]", "ERR", 0 );
		}
		return(MaxCNT);
	}

	public void setCULDEV(ArrayList CULDEV, int CVSType) {
		// Each entry is a String array of decimal LDKC, CU and LDEV texts, and a non-numeric entry
		// throws NumberFormatException; the emulation group comes only from CVSType, so every
		// entry gets the same one.
		for ( int i = 0 ; i < CULDEV.size() ; i++ ) {
			String LCULDEV[] = (String[])CULDEV.get(i);
			int LDKC    = Integer.parseInt( LCULDEV[0]  ) ;
			int CU      = Integer.parseInt( LCULDEV[1]    ) ;
			int LDEV    = Integer.parseInt( LCULDEV[2]  ) ;
			int EmuType = RJVirtualCVComUty.getEmuTypeGroup(RJVirtualCVComUty.getEmu(CVSType));
			m_LDEVID.setLDEVID(LDKC, CU, LDEV, EmuType);
		}
		return ;
	}


	public void setSSID(ArrayList SSIDList) {
		String LDKCStr;
		String CUStr;
		String SSIDStr;
		// For each request, walks LDKC, then CU, then the SSID ranges, and acts only where start
		// and end LDEV match exactly. It marks the SSID as used and stores it with a label built
		// from start, end and SSID.
		for( int j = 0 ; j < SSIDList.size() ; j++ ) {
			RJVirtualCVSetSSIDInf SSIDInf = (RJVirtualCVSetSSIDInf)SSIDList.get(j);
			for ( int i = 0 ; i < this.m_SSIDList.size() ; i++ ) {
				RJVirtualCVSSIDLDKC ldkc = (RJVirtualCVSSIDLDKC)m_SSIDList.get(i) ;
				if ( SSIDInf.iLDKC == ldkc.iLDKCNum ) {
					for ( int k = 0 ; k < ldkc.m_ArrayCUInf.size() ; k++ ) {
						RJVirtualCVSSIDCU cu = (RJVirtualCVSSIDCU)ldkc.m_ArrayCUInf.get(k);
						if ( SSIDInf.iCU == cu.iCUNum ) {
							for ( int m = 0; m < cu.m_ArraySSIDInf.size(); m++ ) {
								RJVirtualCVSSIDInfo ssid = (RJVirtualCVSSIDInfo)cu.m_ArraySSIDInf.get(m);
								if ( ssid.iStartLDEV == SSIDInf.iStart && ssid.iEndLDEV == SSIDInf.iEnd) {
									LDKCStr = RJComUty.itoh(SSIDInf.iStart , 2);
									CUStr   = RJComUty.itoh(SSIDInf.iEnd   , 2);
									SSIDStr = RJComUty.itoh(SSIDInf.iSSID  , 4);
									m_bSSIDList[SSIDInf.iSSID] = true;
									ssid.iSSID = SSIDInf.iSSID;
									ssid.sSSID = LDKCStr + "-" + CUStr + "(" + SSIDStr + ")";
								}
							}
						}
					}
				}
			}
		}
	}

	// PG情報チェック=>作成数の調整
	public void delPGMaxSize() {
		// No lower bound is applied.
		iMax_PGSetSize--;
	}

	public void set_iMax_PGSetSize(int maxSize) {
		iMax_PGSetSize = maxSize ;
	}

	public void setMaxSize_QS() {
		iMax_SetSize_QS++;
	}

	public void delMaxSize_QS() {
		iMax_SetSize_QS--;
	}

	public void set_iMax_SetSize_QS(int size) {
		this.iMax_SetSize_QS = size ;
	}

	public void setMaxSize_AOU() {
		iMax_SetSize_AOU++;
	}

	public void delMaxSize_AOU() {
		iMax_SetSize_AOU--;
	}

	public void set_iMax_SetSize_AOU(int size) {
		this.iMax_SetSize_AOU = size ;
	}

	public int getIMaxCU() {
		return this.m_iMAX_CU;
	}

	public int getIMaxCU( int LDKCNum ) {
		// m_iMAX_CU spans all LDKCs at 255 CUs each; with m_iMAX_CU=300, LDKC 0 gives 255 after
		// the cap and LDKC 1 gives 45.
		int MaxCU = this.m_iMAX_CU - LDKCNum*255 ;
		if ( MaxCU > 255 ) MaxCU = 255 ;
		return(MaxCU);
	}

	public void setSysOpt(Robj_interface_DKCgetSystemOption[] SysOpt) {
		m_SysOpt = SysOpt ;
	}

	public boolean  isSysOpt( int Opt ) {
		// Only the first option set is consulted, so setSysOpt must have supplied a non-empty
		// array.
		return ( m_SysOpt[0].isEnable(Opt) ) ;
	}
}	// RJVirtualCVDetail
