/*
 * Holds one logical device's attributes, copied from an RJiLDEVInfoDetail3 record, and decides
 * whether it may be shown for the given CLPR. The constructor copies the fields, builds the RAID
 * label and volume flag, then calls setVisible, which applies ordered exclusion checks. A LUSE
 * group is kept as a tree: m_LUSEList and m_newLUSEList hold member RJDCRDataLDEV objects. The
 * getLUSEList family flattens that tree depth-first and then drops the root, so only the members
 * are returned.
 */
package lanvivan.client.dcr;

import java.util.ArrayList;

import lanvivan.client.data.RJDataBaceClass;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * LDEVおよびVIRTUAL CVSの情報を格納するクラス
 */
public class RJDCRDataLDEV extends RJDataBaceClass {
	/**
	 * 論理デバイス製造工番番号を格納する。
	 */
	short m_LDKC;
	/**
	 * CU番号を格納する。
	 */
	short m_CU;
	/**
	 * LDEV番号を格納する。
	 */
	short m_nLUDeviceLDEV;
	/**
	 * エミュレーションを格納する。
	 */
	int m_iLUEmuID;
	/**
	 * ＬＤＥＶサイズを格納する。
	 */
	long m_nLUSize_long;
	/**
	 * RAIDLEVELを格納する。
	 */
	private int m_intLogicalDeviceRAIDLevel;
	/**
	 * Display label built as "RAID" followed by the text RJDCRgdata.getRaidLv returns for the
	 * numeric level.
	 */
	String m_strLogicalDeviceRAIDLevel;
	/**
	 * VOLUMEのフラグ（MF、Middle、open）を格納する。
	 */
	int m_VolumeFlg;
	/**
	 * ボリューム情報を置いておく。
	 */
	int m_nVolumeInfo;
	/**
	 * Virtual CVSサイズを置いておく。
	 */
	long m_nVMASize;
	/**
	 * CLPR番号を持っておく。
	 */
	int m_CLPRNo = 0;
	/**
	 * SLPR番号を持っておく。
	 */
	int m_SLPRNo = 0;
	/**
	 * LBA数を置いておく。
	 */
	long m_nLBA;
	/**
	 * シリンダ数を置いておく。
	 */
	long m_nCylinder;
	/**
	 * キャッシュかキャッシュじゃないかのフラグを置いておく。
	 */
	boolean m_Cache;
	/**
	 * エクスターナルかのフラグを置いておく。
	 */
	boolean bExternal = false;
	/**
	 * LDEV用　／／　VIRTUAL CVS用のフラグ。
	 */
	boolean bVisible = true;
	/**
	 * LDEVが表示可能かを保存する
	 */
	boolean bVOL_Visible;
	
	/**
	 * LUSE用の情報を置いておく。
	 */
	short LUSEElmCount;
	/**
	 * LUSE先頭のLDEVのLDEV番号
	 */
	int m_StartLUSE;
	/**
	 * LUSEで使用するLDEVの数
	 */
	long m_LUSESize_long;
	/**
	 * LUSEで使用するLDEVの情報を入れておく配列。
	 */
	public ArrayList m_LUSEList = new ArrayList();

	/**
	 * Starts as null and is not assigned in this class. ExpandLUSEList skips it when null, but
	 * getLUSEListNew and getLUSEListNewOnly need it to be set.
	 */
	ArrayList m_newLUSEList;	
	
	/**
	 * 残り何個LDEVがこのLDEVにくっつくかを格納する。
	 */
	int		m_nLogicalDeviceLUExpand;
	/**
	 * Set from isExternalMFVolume, the same test setVisible uses to hide external FICON volumes.
	 */
	boolean m_FICON = false;
	/**
	 * Set in setVisible before any exclusion check, so hidden volumes can also report true.
	 */
	boolean isHdp   = false;

	/**
	 * コンストラクタ
	 * @param LDEV		LDEVのインフォ
	 * @param clpr		入力しているＣＬＰＲ
	 */
	public RJDCRDataLDEV(RJiLDEVInfoDetail3 LDEV, short clpr) {
		m_nLUDeviceLDEV = LDEV.getSLDEV();
		m_LDKC             = LDEV.getSLDKC();
		m_CU             = LDEV.getSCU();
		m_iLUEmuID = LDEV.getIEmulationType();
		m_intLogicalDeviceRAIDLevel     = LDEV.getIRaidLevel();
		m_strLogicalDeviceRAIDLevel = new StringBuffer().append("RAID")
									   .append(RJDCRgdata.getRaidLv(LDEV.getIRaidLevel()))
									   .toString();
		m_Cache         = LDEV.isBCacheMode();

		// The three checks run in order, so when several are true the last wins (open 3 over
		// middle 2 over MF 1). When none is true the flag stays 0.
		if( LDEV.isMFVolume() ) { m_VolumeFlg = 1; }
		if( LDEV.isMiddleVolume() ) { m_VolumeFlg = 2; }
		if( LDEV.isOpenVolume() ) { m_VolumeFlg = 3; }

		bExternal = LDEV.isExternalVolume();
    
		// Cylinder count and size both take getLLDEVSize; the LBA count comes from a separate
		// getter.
		m_nCylinder     = LDEV.getLLDEVSize();
		m_nLUSize_long  = LDEV.getLLDEVSize();
		m_nLBA          = LDEV.getLLDEVLBASize();
		m_nVMASize      = LDEV.getLVMASize();
		m_nVolumeInfo   = LDEV.getByVolumeInfo();
		m_CLPRNo        = LDEV.getSCLPR();
		m_SLPRNo        = LDEV.getSSLPR();
		LUSEElmCount    = LDEV.getSLUSEElmCount();
		m_FICON         = LDEV.isExternalMFVolume();

		// Must run after m_iLUEmuID is set, because the 3390-V check reads the emulation name.
		setVisible(LDEV, clpr);
	}

	/**
	 * Each matching check clears both flags and returns, except the CLPR mismatch, which clears
	 * only bVisible. The checks after the CLPR test are reached only for the input CLPR. So a
	 * locked volume in another CLPR keeps bVOL_Visible true while bVisible is false.
	 */
	private void setVisible(RJiLDEVInfoDetail3 ldev, short clpr) {
		bVisible     =true;
		bVOL_Visible =true;

		if(ldev.isAOUVvol()) {
			isHdp = true;
		}

		//VVOL（仮想ボリューム）の場合には表示させない
		if(ldev.isVvol()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//TSEボリューム
		if(ldev.isBTseVolume()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//Quick Shadow系仮想ボリューム
		if(ldev.isQSVvol()) {
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//HIHSM用予約ボリューム
		if(ldev.isBHIHSMReserve()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//Journalボリューム フラグ
		if(ldev.isBJNLVolume()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//コマンドデバイスの場合には表示させない
		if(ldev.isBRmtCmdDev()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//Pool用ボリュームの場合には表示させない
		if(ldev.isBPoolVol()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}
		//Journalボリュームの場合には表示させない
		if(ldev.isBJNLVolume()){
			bVisible      =false;
			bVOL_Visible  =false;
			return;
		}

		//input CLPR以外のものの場合
		if(ldev.getSCLPR() != clpr){
			bVisible =false;
			return;
		}

		// FICON外部LUN
		if(ldev. isExternalMFVolume() ){
			bVisible     =false;
			bVOL_Visible =false;
			return;
		}
		//LOCKされたボリューム
		if(ldev.isBLockVolume()){
			bVisible     =false;
			bVOL_Visible =false;
			return;
		}
		//3390-Vエミュレーションのボリューム
		if(getEmulationPr().equals("3390-V")){
			bVisible     =false;
			bVOL_Visible =false;
			return;
		}
		//ODMボリューム
		if(ldev.isBOdmVolume()){
			bVisible     =false;
			bVOL_Visible =false;
			return;
		}

	}
	public boolean getvolchk() {
		return bVOL_Visible;
	}

	public boolean isVisible() {
		return bVisible;
	}

	public short getLDKC() {
		return m_LDKC;
	}

	public short getCU() {
		return m_CU;
	}

	public short getLDEV() {
		return m_nLUDeviceLDEV;
	}

	public int getEmulation() {
		return m_iLUEmuID;
	}
	public String getEmulationPr() {
		return RJDCRgdata.getEmu(m_iLUEmuID);
	}

	public long getSize_long() {
		return m_nLUSize_long;
	}

	public int getLUSEInf() {
		return m_nLogicalDeviceLUExpand;
	}

	public void setLUSEInf(int i) {
		m_nLogicalDeviceLUExpand = i;
	}

	public String getRAIDLevel() {
		return m_strLogicalDeviceRAIDLevel;
	}

	public long getLUSESize_long() {
		return m_LUSESize_long;
	}

	/**
	 * Flattens depth-first, following both member lists at every level, then removes index 0, the
	 * device itself. If A has [B, C] and B has [D], the walk gives A, B, D, C and the result is B,
	 * D, C.
	 */
	public ArrayList getLUSEList() {
		ArrayList LUSEList = new ArrayList();
		ExpandLUSEList(this, LUSEList);
		LUSEList.remove(0);
		return LUSEList;
	}

	public void setLUSESize_long(long l) {
		m_LUSESize_long = l;
	}

	public int getLUSECnt() {
		// Counts the device itself plus only the direct entries of m_LUSEList: two members give 3.
		// Nested members and m_newLUSEList are not counted.
		int LUSECnt = 1;
		//ＬＵＳＥボリュームが設定されていた場合には、それも追加する
		if (m_LUSEList.size() != 0) {
			LUSECnt = m_LUSEList.size() + 1;
		}
		return LUSECnt;
	}

	public long getVMASize() {
		return m_nVMASize;
	}

	public int getVolumeFlg() {
		return m_VolumeFlg;
	}

	public void setStartLUSE(int i) {
		m_StartLUSE = i;
	}

	public int getStartLUSE() {
		return m_StartLUSE;
	}
	
	/**
	 * Only the top level is limited to m_LUSEList; below it ExpandLUSEList follows both lists.
	 */
	public ArrayList getLUSEListOld() {
		ArrayList LUSEList = new ArrayList();
		ExpandLUSEListOld(this, LUSEList);
		LUSEList.remove(0);
		return LUSEList;
	}
	/**
	 * The top level starts from m_newLUSEList only; deeper levels follow both lists through
	 * ExpandLUSEList.
	 */
	public ArrayList getLUSEListNew() {
		ArrayList LUSEList = new ArrayList();
		ExpandLUSEListNew(this, LUSEList);
		LUSEList.remove(0);
		return LUSEList;
	}
	/**
	 * Follows m_newLUSEList alone at every depth, so each member reached also needs a non-null
	 * m_newLUSEList.
	 */
	public ArrayList getLUSEListNewOnly() {
		ArrayList LUSEList = new ArrayList();
		ExpandLUSEListNewOnly(this, LUSEList);
		LUSEList.remove(0);
		return LUSEList;
	}

	/**
	 * LDEVとそのLUSE構成LDEVを再帰的にリストへ追加する
	 */
	private void ExpandLUSEList(RJDCRDataLDEV Server, ArrayList LUSEList){
		LUSEList.add(Server);
		RJDCRDataLDEV LUSE_LDEV;

		for(int i = 0; i <  Server.m_LUSEList.size(); i ++){
			LUSE_LDEV = (RJDCRDataLDEV)Server.m_LUSEList.get(i);
			ExpandLUSEList(LUSE_LDEV, LUSEList);
		}
		for(int i = 0; Server.m_newLUSEList != null && i <  Server.m_newLUSEList.size(); i ++){
			LUSE_LDEV = (RJDCRDataLDEV)Server.m_newLUSEList.get(i);
			ExpandLUSEList(LUSE_LDEV, LUSEList);
		}
	}

  

	// m_LUSEListに登録されたLDEVを起点に展開する
	private void ExpandLUSEListOld(RJDCRDataLDEV Server, ArrayList LUSEList){
		LUSEList.add(Server);
		RJDCRDataLDEV LUSE_LDEV;

		for(int i = 0; i <  Server.m_LUSEList.size(); i ++){
			LUSE_LDEV = (RJDCRDataLDEV)Server.m_LUSEList.get(i);
			ExpandLUSEList(LUSE_LDEV, LUSEList);
		}
	}
  
  
	// m_newLUSEListに登録されたLDEVを起点に展開する
	private void ExpandLUSEListNew(RJDCRDataLDEV Server, ArrayList LUSEList){
		LUSEList.add(Server);
		RJDCRDataLDEV LUSE_LDEV;

		for(int i = 0; i <  Server.m_newLUSEList.size(); i ++){
			LUSE_LDEV = (RJDCRDataLDEV)Server.m_newLUSEList.get(i);
			ExpandLUSEList(LUSE_LDEV, LUSEList); 
		}
	} 

	// m_newLUSEListだけを辿って展開する
	private void ExpandLUSEListNewOnly(RJDCRDataLDEV Server, ArrayList LUSEList){
		LUSEList.add(Server);
		RJDCRDataLDEV LUSE_LDEV;
  
		for(int i = 0; i <  Server.m_newLUSEList.size(); i ++){
			LUSE_LDEV = (RJDCRDataLDEV)Server.m_newLUSEList.get(i);
			ExpandLUSEListNewOnly(LUSE_LDEV, LUSEList);
		}
	}



	public int getSLPRNo() {
		return m_SLPRNo;
	}

	public int getCLPRNo() {
		return m_CLPRNo;
	}

	public boolean isExternal() {
		return bExternal;
	}

	public long getLBA() {
		return m_nLBA;
	}

	public long getCylinder() {
		return m_nCylinder;
	}

	public boolean isCache() {
		return m_Cache;
	}

	public int getSLPR() {
		return m_SLPRNo;
	}

	public int getCLPR() {
		return m_CLPRNo;
	}

	public int getVolumeInfo() {
		return m_nVolumeInfo;
	}

	public void setLUSEInfo(RJDCRDataLDEV LDEV) {
		// Appends without a duplicate check; the same device added twice is counted twice by
		// getLUSECnt.
		m_LUSEList.add(LDEV);
	}

	public ArrayList getLUSEInfo() {
		// Returns the live list, so changes by the caller alter this device's LUSE group.
		return m_LUSEList;
	}

	public int getRaidLevelInfo() {
		return m_intLogicalDeviceRAIDLevel;
	}
	
	public boolean isHdp() {
		return isHdp;
	}
	
}
