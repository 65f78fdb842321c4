/*
 * Holds one LDEV row of a tree panel: its identifiers, type, LBA sizes, status and attribute.
 * initData fills these from VDEV-level data and initData_Detail adds detail data. setApplyData
 * fills them instead from a pending request. Display getters turn the fields into a name, an icon
 * and table strings, while the is... predicates, dispatched by chkApplySet, decide which
 * operations a row allows. Most branches test iType, where 3 marks a free area, together with the
 * iSts and iAttr codes. The name depends on the parent RJCVSPGElement, so it must be set before
 * naming a type 1 or 2 row.
 */
package lanvivan.client.cvs.data;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSIconTable;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTreePanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serverux.dataimpl.PRMUsableID;

public class RJCVSLDEVElement extends RJCVSElement 
	implements RJCVSMacro
{
	private int 	iLDKC 	= 0; 	//LDKC
	private int 	iCU 	= 0; 	//CU
	private int 	iLDEV 	= 0; 	//LDEV
	private int 	iType	= 0;	//タイプ
	private int 	iEmu	= 0; 	//エミュレーション
	private long 	lStartLBA = 0;
	private long 	lMAXLBASize = 0;
	private long 	lUserLBASize = 0;
	private long 	lTotalLBASize = 0;
	private long	lTotalLBAMAX = 0;	//最終LDev
	private int 	iPath = 0;		//パス定義数
	/**
	 * Starts at 0x80, so a row never given detail data passes the guard tests below, since 0x80 &
	 * 0xc3 is 0x80, which is -128 as a signed byte.
	 */
	private byte 	byOLD = (byte)0x80;	//オプションステータス
	private boolean bVMA = false;		//Vol内記憶域ステータス
	private boolean bExtent = false;	// カラムエクステント
	private int 	iSts = 1;		//状態
	private int 	iAttr = 0;	//属性
	private short 	sPoolID = 0;	// プールID
	private short	sSLPR = 0;	//SLPR
	private short	sCLPR = 0;	// CLPR
	/**
	 * Starts at 1; any other count switches the type icon to icon 4 and fails isVolToSp and
	 * isVolInit_MakeVol.
	 */
	private int 	iLUSEinf = 1; // LUSE構成数
	/**
	 * Becomes true only through setApplyData or setBModify.
	 */
	private boolean bModify = false;
	private RJCVSPGElement PGElement;
	
	/**
	 * Set only by setLLastVDEVMAXSize, which also fills lTotalLBAMAX.
	 */
	private boolean bLastFlg = false;
//コンストラクタ
public RJCVSLDEVElement(String name,RJCVSTreePanel Win,RJCVSPGElement PE) {
	super(name,Win);
	// PE is dereferenced by setReName and getCapacityPr, so a null here throws when either one
	// runs.
	PGElement = PE;
}
//データ初期設定
public void initData(Robj_interface_RJiVDEVLDEVInfoDetail VI){
	this.iLDKC = VI.getSLDKC();
	this.iCU = VI.getSCU();
	this.iLDEV = VI.getSLDEV();
	this.lStartLBA = VI.getLStartLBA();
	this.lMAXLBASize = VI.getLMAXLBASize();
	this.lUserLBASize = VI.getLUserLBASize();
	this.lTotalLBASize = VI.getLTotalLBASize();
	this.iType = RJCVSComUty.getLocationType(VI.getByLDEVStatus());	
	this.iEmu = VI.getIEmulationType();
	// setReName runs last because the name is built from the type and ID fields just assigned.
	setReName();
}
//データ詳細設定
public void initData_Detail(Robj_interface_RJiLDEVInfoDetail LI){
	this.iPath = LI.getSLUPathNumber();
	this.byOLD = LI.getByLDEVGuardStatus();
	// Overwrites any attribute already held; initData_LDEVSeq, if called afterwards, forces it to
	// 4.
	this.iAttr = RJCVSComUty.getAttributeStatus(LI);
	this.sPoolID =LI.getSPoolID();
	this.iLUSEinf = LI.getSLUSEElmCount();
	this.bVMA = LI.isBVMA();
	this.bExtent = LI.isBExtent();
	this.sSLPR = LI.getSSLPR();
	this.sCLPR = LI.getSCLPR();
}
//LDEVシーケンス属性設定
public void initData_LDEVSeq(){
	this.iAttr = 4;
}
//データ初期設定
public void initData_Status(byte iSts){
	this.iSts = iSts;
}
//申込股のLDEV情報
public void setApplyData(RJCVSApplyLDEVInfo applyLDEV){
	this.iLDKC = applyLDEV.getILDKC();
	this.iCU = applyLDEV.getICU();
	this.iLDEV = applyLDEV.getILDEV();
	// Request rows are always typed as volumes, so they get a hex name and the " CVS " emulation
	// suffix.
	this.iType = 2;
	this.iEmu= applyLDEV.getIEmulationType();
	this.lMAXLBASize = applyLDEV.getLUserMAXLBA();
	this.lUserLBASize = applyLDEV.getLUserLBA();
	this.lTotalLBASize = applyLDEV.getLTotalLBA();
	this.iAttr = applyLDEV.getIOption();
	// lStartLBA is not taken from the request and keeps its previous value, 0 for a new element.
	this.bModify = true;
	setReName();
}
//アイコン
public Icon getIcon(boolean bExpanded) {
	Icon icon1 = null;
	//LDEV属性変更
	switch (iType) {
		case 1:						//内部LU
			icon1 = RJCVSIconTable.getIcon(3);
			if(iLUSEinf != 1) {
				icon1 = RJCVSIconTable.getIcon(4);
			}
			break;
		case 2:						//ボリューム
			icon1 = RJCVSIconTable.getIcon(11);
			if(iLUSEinf != 1) {
				icon1 = RJCVSIconTable.getIcon(4);
			}
			break;
		case 3:								//未設定
			icon1 = RJCVSIconTable.getIcon(10);
			break;
		default:
			break;
	}
	// Attribute 1, 4 or 5 overrides even a LUSE icon; for example, type 2 with iLUSEinf 3 and
	// iAttr 4 ends with icon 16.
	switch (iType) {
		case 1 :			//内部LU
		case 2 :			//ボリューム
			//LDEV属性でIconを変更する
			switch (iAttr) {
				case 1:		// 予備デバイス
					icon1 = RJCVSIconTable.getIcon(8);
					break;
				case 4:		// LDEVシーケンス
					icon1 = RJCVSIconTable.getIcon(16);
					break;
				case 5:		// MCU-RCU間コマンドデバイス
					icon1 = RJCVSIconTable.getIcon(5);
					break;
			}
			break;
	}
	return icon1;
}
public boolean isModify() {
	return bModify;
}
//再生メソッド
public void setReName(){
	String sTmp = "";
	switch (iType) {
		case 1 	:	//内部LU
		case 2 		:	//ボリューム
			// Each ID part goes through RJComUty.itoh with width 2, and the parts are joined by
			// colons.
			sTmp 	= RJComUty.itoh(iLDKC,2) + ":" 
					+ RJComUty.itoh(iCU,2) + ":"
					+ RJComUty.itoh(iLDEV,2);
			// UPADTEボリューム
			switch(RJCVSComUty.getBoxStatus(PGElement.getIFB4())) {
				case 1: 		// 待機待機状態
					sTmp = sTmp+" #";
					setName(sTmp);
					return;
				case 2: 				// UPADTE
					sTmp = sTmp+" V";
					setName(sTmp);
					return;
				case 3:		// RETURN待機
					sTmp = sTmp+" X";
					setName(sTmp);
					return;
			}
			break;
		case 3 			:	//フリー
			sTmp 	= 			"Free";
			break;
	}
	// Types outside 1 to 3 arrive here with the empty string as their name.
	setName(sTmp);
}
//エミュレーション
public String getEmulationTypePr() {
	String sTmp = "";	
	if(iType == 3 ) {
		sTmp = "-";
	} else {
		// Volume rows (type 2) get " CVS " appended, while internal LUs show the emulation name
		// alone.
		sTmp = RJCVSComUty.getEmu(iEmu);
		// UPADTEボリューム
		if(iType == 2) {
			sTmp = sTmp+" CVS ";
		}
	}
	return sTmp;
}
//容量表示
public String getCapacityPr(String sUnit) {
	String sTmp = "";	
	if(iType == 3 ) {
		// Free areas ignore their own iEmu and use the total LBA size with the parent's base
		// emulation type.
		sTmp = RJCVSComUty.getCapacityPr_Free(lTotalLBASize,sUnit,PGElement.getIBaseEmuType());
	} else {
		// OPEN-V always uses the maximum LBA size. Other emulations use the user LBA size for MB
		// or cylinder units, and the maximum LBA size for any other unit.
		if(RJCVSComUty.getEmu(iEmu).equals("OPEN-V"))
			sTmp = RJCVSComUty.getCapacityPr_OPENV(lMAXLBASize,sUnit,iEmu);
		else if(sUnit.equals(RJcGuide.text("COMMON/UNIT_MB")) || sUnit.equals(RJcGuide.text("COMMON/UNIT_CYL")))
			//サイズ
			sTmp = RJCVSComUty.getCapacityPr(lUserLBASize,sUnit,iEmu);
		else
			//Lba単位
			sTmp = RJCVSComUty.getCapacityPr(lMAXLBASize,sUnit,iEmu);
	}
	return sTmp;
}
//容量
public Long getCapacity(int iAddShift)
{
	long lCap = 0;
	if (iType == 3) {
		lCap = lTotalLBASize;
	} else {
		lCap = lMAXLBASize;
	}
	// For example, a maximum LBA size of 10 with iAddShift 3 gives 41003; free areas scale
	// lTotalLBASize instead.
	lCap = lCap * 4100L + iAddShift;
	return new Long(lCap);
}
//パス表示
public String getPathPr(boolean bPath) {
	String sTmp = "";
	if(bPath) {
		// With paths shown, a non-free row with zero paths yields the empty string rather than
		// "-".
		if(iType == 3 ) {
			//フリー
			sTmp = "-";
		} else if(iPath >0 ) {
			//パス数
			sTmp = iPath+"";
		}
	} else {
		//未サポート
		sTmp = "-";
	}
	return sTmp;
}
//CV_Style表示
public String getOLGPr(boolean bOLG) {
	String sTmp = "";
	if(bOLG) {
		if(iType == 3 ) {
			//フリー
			sTmp = "-";
		} else {
			// Only the 0xc3 bits of the guard status are passed on, along with the VMA and extent
			// flags.
			sTmp = RJCVSComUty.GuardAttr_Str((byte)(byOLD&0xc3), bVMA,bExtent);
		}
	} else {
		//未サポート
		sTmp = "-";
	}
	return sTmp;
}
//LDEVストータス表示
public String getLDEVStatusPr(boolean bShow) {
	String sTmp = "";
	if(bShow) {
		if(iType == 3 ) {
			//フリー
			sTmp = "-";
		} else { 
			// Codes 4 and 8 both show the correcting text, and any unlisted code shows "-".
			switch(iSts) {
				case 1 :	//Normal
					sTmp = RJcGuide.text("CVS/COM_NORMAL");
					break;
				case 2 :	//Failed
					sTmp = RJcGuide.text("CVS/COM_FAILED");
					break;
				case 3 :	//Formating
					sTmp = RJcGuide.text("CVS/COM_FORMAT");
					break;
				case 4 :	//Correting
					sTmp = RJcGuide.text("CVS/COM_CORRECT");
					break;
				case 5:		//Copying	
					sTmp = RJcGuide.text("CVS/COM_COPYING");
					break;
				case 6:		//Other
					sTmp = RJcGuide.text("CVS/COM_UNKNOWN");
					break;
				case 7:		//Read Only
					sTmp = RJcGuide.text("CVS/COM_READ_ONLY");
					break;
				case 8:		//Correting
					sTmp = RJcGuide.text("CVS/COM_CORRECT");
					break;
				case 9 :		//NQF
					sTmp = RJcGuide.text("CVS/COM_NQF");
					break;
				case 10 :		//PQF
					sTmp = RJcGuide.text("CVS/COM_PQF");
					break;
				case 101:	//共有でロック
					sTmp = RJcGuide.text("CVS/COM_SHURED");
					break;
				default :	//不明
					sTmp = "-";
			}
		}
	} else {
		//未サポート
		sTmp = "-";
	}
	return sTmp;
}
//属性
public String getAttriPr(boolean bShow) {
	String sTmp = "";
	if(bShow) {
		if(iType == 3 ) {
			//フリー
			sTmp = "-";
		} else { 
			switch(iAttr) {
				case 1 :		//予備デバイス(CVS)
					sTmp = RJcGuide.text("CVS/ReservedVOL");
					break;
				case 2 :			//コラムプール	
					// For example, sPoolID 5 appends "(5)" to the pool text.
					sTmp = RJcGuide.text("COMMON/Pool")+"("+sPoolID+")";
					break;
				case 3 :			//ジャーナルボリューム
					sTmp = RJcGuide.text("COMMON/JNLVOL");
					break;
				case 4 :		//LDEVシーケンス
					sTmp = RJcGuide.text("CVS/LDEVSeq");
					break;
				case 5 : 		//MCU-RCU間コマンドデバイス
					sTmp = RJcGuide.text("CVS/RemoteComDev");
					break;
				case 6 :		//システムデスク
					sTmp = RJcGuide.text("CVS/SYSDISK");
					break;
				default :
					sTmp = "-";
			}
		}
	} else {
		//未サポート
		sTmp = "-";
	}
	return sTmp;
}
//Re_Store
public boolean isRestore() {
	// Restore is allowed only for a non-free row with status 2 that does not have attribute 2.
	if(iType == 3 ) {
		return false;
	}
	if(iSts != 2 ) {
		return false;
	}
	if(iAttr == 2) {
		return false;
	}
	return true;
}
//Block
public boolean isBlocked() {
	if(iType == 3 ) {
		return false;
	}
	// Blocking needs status 1 or 9 and excludes attributes 2 and 3.
	if(iSts != 1 && iSts != 9) {
		return false;
	}
	if(iAttr == 2) {
		return false;
	}
	if(iAttr == 3) {
		return false;
	}	
	return true;
}

//QuickFormat
public boolean isQF() {
	if(iType == 3 ) {
		return false;
	}
	if(iSts != 2 ) {
		return false;
	}
	// The guard byte masked with 0xc3 must be exactly 0x80; quick format also rejects attribute 6,
	// unlike isFormat.
	if((byte)(byOLD & 0xc3) != -128) {
		return false;
	}
	if(iAttr == 2) {
		return false;
	}
	if(iAttr == 3) {
		return false;
	}	
	if(bExtent) {
		return false;
	}
	if(iAttr == 6) {
		return false;
	}	
	return true;
}

//Internal_Format
public boolean isFormat() {
	if(iType == 3 ) {
		return false;
	}
	if(iSts != 2 ) {
		return false;
	}
	if((byte)(byOLD & 0xc3) != -128) {
		return false;
	}
	if(iAttr == 2) {
		return false;
	}
	if(iAttr == 3) {
		return false;
	}
	if(bExtent) {
		return false;
	}
	// isFormat and isShredding apply identical checks, so they are always enabled or disabled
	// together.
	return true;
}
//Shredding
public boolean isShredding() {
	if(iType == 3 ) {
		return false;
	}
	if(iSts != 2 ) {
		return false;
	}
	if((byte)(byOLD & 0xc3) != -128) {
		return false;
	}
	if(iAttr == 2) {
		return false;
	}
	if(iAttr == 3) {
		return false;
	}
	if(bExtent) {
		return false;
	}
	return true;
}

// VolToSp
public boolean isVolToSp() {
	if(iType == 3 ) {
		return false;
	}
	// VolToSp needs no paths, one LUSE element, the 0x80 guard value, no attribute from 1 to 5, no
	// extent, and an emulation other than OPEN-L or OPEN-M.
	if(iPath != 0 ) {
		return false;
	}
	if(iLUSEinf != 1 ) {
		return false;
	}
	if((byte)(byOLD & 0xc3) != -128) {
		return false;
	}
	if(iAttr == 2) {
		return false;
	}
	if(iAttr == 3) {
		return false;
	}
	if(iAttr == 1) {
		return false;
	}
	if(iAttr == 4) {
		return false;
	}
	if(iAttr == 5) {
		return false;
	}
	
	if(bExtent) {
		return false;
	}
	String sEmu = RJCVSComUty.getEmu(iEmu);
	if(sEmu.equals("OPEN-L") || sEmu.equals("OPEN-M")) {
		return false;
	}
	return true;
}
// VolToSp でLDEV情報を表示する
public boolean isVolToSP_Enable() {
	if(iType == 3 ) {
		// Only free areas are excluded here.
		return false;
	}	
	return true;
}

public boolean isInstallCV() {
	// Unlike the other checks, install requires a free area, though OPEN-L and OPEN-M are still
	// rejected.
	if(iType != 3 ) {
		return false;
	}
	String sEmu = RJCVSComUty.getEmu(iEmu);
	if(sEmu.equals("OPEN-L") || sEmu.equals("OPEN-M")) {
		return false;
	}
	return true;
}

//CBW
public boolean isCBW() {
	if(iType == 3 ) {
		return false;
	}
	if(iSts != 2 ) {
		return false;
	}
	// Any emulation whose RJCVSComUty.getEmuFlg value is 3 is rejected.
	if(RJCVSComUty.getEmuFlg(RJCVSComUty.getEmu(iEmu)) == 3 ) {
		return false;
	}
	return true;
}
public boolean isSYSTEM_SET() {
	return true;
}
//============================ 
// ＬＤＥＶボリューム初期化：Ｉｓ？
//============================ 
private boolean isVolInit_MakeVol() {
	// ＬＤＥＶステータス（フリーはチェックしない）
	if (iType == 3) {
		// Free areas skip every later test and always qualify.
		return true;
	}
	// パス情報
	if(iPath != 0 ) {
		return false;
	}
	// Ｖｏｌステータス
	if((byte)(byOLD & 0xc3) != -128 ) {
		return false;
	}
	// ＬＤＥＶ表示保護ステータス
	if(iLUSEinf != 1) {
		return false;
	}
	// 属性
	if(iAttr != 0 && iAttr != 6) {
		// Only attributes 0 and 6 pass.
		return false;
	}
	// SLPR
	PRMUsableID[] UID = supplier.getM_PRMUsableID();
	// For non-administrators, each usable-ID entry whose SLPR equals this row's must list this
	// row's LDKC/CU pair, or the method returns false. If no entry has a matching SLPR, this test
	// passes.
	if(!isAdministrator()) {
		for (int L = 0; L < UID.length; L++) {
			if(sSLPR == UID[L].getSSLPR()) {
				Robj_interface_RJiCUIndex[] RJICU = UID[L].getObjCUAddress();
				int iFind = 0;
				for (int C = 0; C < RJICU.length; C++) {
					if (RJICU[C].getSLDKC() == iLDKC
							&& RJICU[C].getSCU() == iCU) {
						iFind = 1;
					}
				}
				if (iFind == 0)
					return false;
			}
		}
	}
	// (ナーバスは除く)
	String sEmu = RJCVSComUty.getEmu(iEmu);
	if(sEmu.equals("OPEN-L") || sEmu.equals("OPEN-M")) {
		return false;
	}
	return true;
}
//ボタンイネーブル設定
public boolean chkApplySet(int iFunc){
	boolean bRet = true;
	// Codes 2 and 3 share one check, and any unlisted code such as 10 leaves the result true.
	switch(iFunc){
		case 1 :
			bRet = isInstallCV();
			break;
		case 2 :			//Volume Initialize
			bRet = isVolInit_MakeVol();
			break;
		case 3:
			bRet = isVolInit_MakeVol();
			break;
		case 4:
			bRet = isVolToSp();
			break;
		case 5 :
			bRet = isFormat();
			break;
		case 6 :
			bRet = isShredding();
			break;
		case 7 :
			bRet = isCBW();
			break;
		case 8 :
			bRet = isRestore();
			break;
		case 9 :
			bRet = isBlocked();
			break;
		case 13 :
			bRet = isQF();
			break;
		case 15:
			bRet = isVolToSP_Enable();
			break;			
	}
	return bRet;
}
public boolean chkCULDEV(int iLDKC,int iCU,int iLDEV) {
	boolean bRet = false;
	// Only non-free rows whose LDKC, CU and LDEV all match return true.
	if (isVolume() &&
		this.iLDKC == iLDKC 
		&& this.iCU == iCU
		&& this.iLDEV == iLDEV ){
		
		bRet = true;
	}
	return bRet;
}
public void setLLastVDEVMAXSize(long lSize,long lMAXSize) {
	bLastFlg = true;
	// Both sizes are stored relative to this element's start LBA; for example, lSize 1000 with
	// lStartLBA 200 gives 800.
	lTotalLBASize = lSize - lStartLBA ;
	lTotalLBAMAX = lMAXSize - lStartLBA ;
}
public boolean isVolume()
{
	boolean bV = true;
	if (iType == 3) {
		bV = false;		
	}
	return bV;
}
//*******以下getter/ setter**********
/**
 * get bExtent
 * @return the bExtent.
 */
public boolean isBExtent() {
	return bExtent;
}
/**
 * get bVMA
 * @return the bVMA.
 */
public boolean isBVMA() {
	return bVMA;
}
/**
 * get iAttr
 * @return the iAttr.
 */
public int getIAttr() {
	return iAttr;
}
/**
 * get iCU
 * @return the iCU.
 */
public int getICU() {
	return iCU;
}
/**
 * get iEmu
 * @return the iEmu.
 */
public int getIEmu() {
	return iEmu;
}
/**
 * get iLDEV
 * @return the iLDEV.
 */
public int getILDEV() {
	return iLDEV;
}
/**
 * get iLDKC
 * @return the iLDKC.
 */
public int getILDKC() {
	return iLDKC;
}
/**
 * get iLUSEinf
 * @return the iLUSEinf.
 */
public int getILUSEinf() {
	return iLUSEinf;
}
/**
 * get iOLD(byOLD)
 * @return the iOLD.
 */
public byte getIOLD() {
	return byOLD;
}
/**
 * get iPath
 * @return the iPath.
 */
public Integer getIPath() {
	return new Integer(iPath);
}
/**
 * get iSts
 * @return the iSts.
 */
public int getISts() {
	return iSts;
}
/**
 * get iType
 * @return the iType.
 */
public int getIType() {
	return iType;
}
/**
 * get lMAXLBASize
 * @return the lMAXLBASize.
 */
public long getLMAXLBASize() {
	return lMAXLBASize;
}
/**
 * get lStartLBA
 * @return the lStartLBA.
 */
public long getLStartLBA() {
	return lStartLBA;
}
/**
 * get lTotalLBASize
 * @return the lTotalLBASize.
 */
public long getLTotalLBASize() {
	return lTotalLBASize;
}
/**
 * get lUserLBASize
 * @return the lUserLBASize.
 */
public long getLUserLBASize() {
	return lUserLBASize;
}
/**
 * get PGElement
 * @return the PGElement.
 */
public RJCVSPGElement getPGElement() {
	return PGElement;
}
/**
 * get sCLPR
 * @return the sCLPR.
 */
public short getSCLPR() {
	return sCLPR;
}
/**
 * get sPoolID
 * @return the sPoolID.
 */
public short getSPoolID() {
	return sPoolID;
}
/**
 * get sSLPR
 * @return the sSLPR.
 */
public short getSSLPR() {
	return sSLPR;
}
/**
 * set iType
 * @param iType the iType to set.
 */
public void setIType(int iType) {
	this.iType = iType;
}
/**
 * set bModify
 * @param bModify the bModify to set.
 */
public void setBModify(boolean bModify) {
	this.bModify = bModify;
}

/**
 * set iSts
 * @param iSts the iSts to set.
 */
public void setISts(int iSts) {
	this.iSts = iSts;
}
/**
 * set lTotalLBASize
 * @param lTotalLBASize the lTotalLBASize to set.
 */
public void setLTotalLBASize(long lTotalLBASize) {
	this.lTotalLBASize = lTotalLBASize;
}

/**
 * get bLastFlg
 * @return the bLastFlg.
 */
public boolean isBLastFlg() {
	return bLastFlg;
}
public long getLTotalLBAMAX()
{
	return lTotalLBAMAX;
}
}
