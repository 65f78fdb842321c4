/*
 * Holds one row of the LDEV detail table: address, capacity in several forms, emulation, status,
 * CLPR, guard attribute, paths, pool figures, process code iCON and color. The row is filled in
 * stages. setVDEVDetail sets type, address, emulation and capacity from VDEV data. setLDEVDetail
 * adds QS/AOU use, paths, CLPR and guard state. setLDEVSts sets the status text, which depends on
 * iType from setVDEVDetail. setCapacity converts units and records Type, which getLSortCapacity
 * needs. Text fields default to "-".
 */
package lanvivan.client.virtualcv.data;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;

/**
 *LDEV詳細情報（HDEV）
 */
public class RJVirtualCVLDEVInf implements RJVirtualCVMacro {

//>> Start 共通情報
	// 番号
	public	int				iIndex				;

	// 全LDEV情報
	public	int				iLDKC				;
	public	int				iCU					;
	public	int				iLDEV				;

	// 項目
	public	int				iType				;	//< 0:未設定, 1:HDEV, 2:VDEV-HDEV, 3:空きLDEV

	// LDEV番号
	public	String			sLDKCCULDEVName		;	//< LDKC:CU:LDEV
	public	long			iCapacity			;	//< Cap(KB)
	public	long			iUsedCap			;	//< UsedCap(KB)
	public	long			iTotalCap			;	//< TotalCap(KB)
	public	String			sCapacity			;	//< Cap
	public	long			iLBA				;	//< LBA数
	public	String			sEMU				;	//< Emu
	public	String			sStatus				;	//< LDEVステータス
	public	String			sCLPR				;	//< CLPR
	public	String			sOLD				;	//< OLD
	public	String			sPath				;	//< Paths
	public	String			sThreshold			;	//< 閾値
	public	String			sPoolID				;	//< PoolID
	public	String			sUsageRate			;	//< 使用率
	public	String			sPageStatus			;	//< Status

	// 画面表示用
	public	int				iCON		;

	public	int				Color		;	//< 表示色

	public	String 			Type;
//<< End 共通情報


	// VDEV-HDEV要素情報
	public RJVirtualCVPGInf	PGInf				;


	/**
	 * コンストラクタ
	 */
	public RJVirtualCVLDEVInf() {
		// Addresses of -1 mark no LDEV assigned; iIndex and iType stay 0, and Type stays null
		// until setCapacity runs.
		this.iLDKC				= -1;
		this.iCU				= -1;
		this.iLDEV				= -1;
		this.sLDKCCULDEVName	= "-";
		this.iCapacity			= 0L;
		this.sCapacity			= "-";
		this.sEMU				= "-";
		this.sStatus			= "-";
		this.sCLPR				= "-";
		this.sOLD				= "-";
		this.sPath				= "-";
		this.sThreshold			= "-";
		this.sPoolID			= "-";
		this.sUsageRate			= "-";
		this.sPageStatus		= "-";
		this.iCON				= 0;
		this.Color				= 0;
	}	// RJVirtualCVLDEVInf


	/**
	 * コンストラクタ（番号指定）
	 */
	public RJVirtualCVLDEVInf( int moveUpIndex ) {
		// Same defaults as the no-argument constructor, except that the row index is set.
		this.iIndex			= moveUpIndex;
		this.iLDKC				= -1;
		this.iCU				= -1;
		this.iLDEV				= -1;
		this.sLDKCCULDEVName	= "-";
		this.iCapacity			= 0L;
		this.sCapacity			= "-";
		this.sEMU				= "-";
		this.sStatus			= "-";
		this.sCLPR				= "-";
		this.sOLD				= "-";
		this.sPath				= "-";
		this.sThreshold			= "-";
		this.sPoolID			= "-";
		this.sUsageRate			= "-";
		this.sPageStatus		= "-";
		this.iCON				= 0;
		this.Color				= 0;
	}	// RJVirtualCVLDEVInf


	/**
	 * 
	 * @param detail
	 * @param hdevName : LDEV番号の末尾に付加する文字列
	 */
	public	void	setVDEVDetail( Robj_interface_RJiVDEVLDEVInfoDetail detail, String hdevName ) {

		// HDEV情報
		this.iType			= detail.getByLDEVStatus();
				
		// Type 1 is HDEV, type 2 is VDEV-HDEV with " CVS" added to the emulation, and type 3 is
		// free space named "Free"; other types keep the defaults and get iCON 21. Capacity in KB
		// is LBA count / 2, so 2097152 LBAs give 1048576 KB before chgiKB_sMB formats it.
		switch ( this.iType ){
			case 1:	// HDEV
					// HDEV情報
					this.iLDKC	= detail.getSLDKC();
					this.iCU	= detail.getSCU();
					this.iLDEV	= detail.getSLDEV();

					// LDEV番号
					this.sLDKCCULDEVName	= RJComUty.itoh( iLDKC, 2 ) + ":" + RJComUty.itoh( iCU, 2 ) + ":" + RJComUty.itoh( iLDEV, 2 ) + hdevName;

					// Em
					this.sEMU			= RJVirtualCVComUty.getEmu( detail.getIEmulationType());
					this.iCON = 21;
					this.iCapacity	= detail.getLMAXLBASize()/2;
					break;

			case 2:	// VDEV-HDEV
					// HDEV情報
					this.iLDKC	= detail.getSLDKC();
					this.iCU	= detail.getSCU();
					this.iLDEV	= detail.getSLDEV();

					// LDEV番号
					this.sLDKCCULDEVName	= RJComUty.itoh( iLDKC, 2 ) + ":" + RJComUty.itoh( iCU, 2 ) + ":" + RJComUty.itoh( iLDEV, 2 ) + hdevName;

					// Em
					this.sEMU					= RJVirtualCVComUty.getEmu( detail.getIEmulationType()) + " CVS";
					this.iCON					= 34;
					this.iCapacity	=	detail.getLMAXLBASize()/2;
					break;

			case 3:	// 空きLDEV
					// LDEV番号
					this.sLDKCCULDEVName		= "Free";

					// Em
					this.sEMU					= "-";
					this.iCON					= 33;
					// Free space is sized from the total LBA size rather than the maximum LBA
					// size.
					this.iCapacity	=	detail.getLTotalLBASize()/2;
					break;

			default:
					this.iCON					= 21;
					break;
		}

		// Capacity
		sCapacity = RJVirtualCVComUty.chgiKB_sMB( iCapacity );

		// LDEVオブジェクトの背景色更新
		this.Color = 0;
	}	// setVDEVDetail


	/**
	 * 引数HDEV番号と自クラの保持するLDEV番号が一致しているか確認 
	 * @param ldkc
	 * @param cu
	 * @param ldev
	 * @return 一致 = true
	 */
	public	boolean	chkHDEV( int ldkc, int cu, int ldev ) {
		boolean	result = false;

		// Matches only when all three address parts are equal.
		if( iLDKC == ldkc && iCU == cu && iLDEV == ldev ) {
			result = true;
		}

		return result;
	}	// chkHDEV


	/**
	 * QS/AOUの設定情報をセット 
	 */
	public	int	setLDEVDetail( Robj_interface_RJiLDEVInfoDetail detail, RJDataLPRControler data ) {
		// 戻り値
		int		iRetDetail = 0;

		// QS/AOUの設定されたLDEV数
		if( detail.getSLUSEElmCount() != 1 ) {
			// The result becomes 1 when the element count is not 1, paths exist, guard is not
			// read/write, or HSM is reserved; HSM is checked last, so iCON 31 overrides 22.
			iRetDetail = 1;
			iCON = 22;
		}

		// Path情報
		if( detail.getSLUPathNumber() > 0) {
			iRetDetail = 1;
			sPath = Integer.toString( detail.getSLUPathNumber());
		}

		// CLPR
		this.sCLPR = RJComUty.itoa( detail.getSCLPR(), 2 ) + ":" + data.getCLPRNoToName( detail.getSCLPR());

		// OLD
		this.sOLD = RJVirtualCVComUty.GuardAttr_Str( (byte)(detail.getByLDEVGuardStatus() & 0xc3 ));
		// The mask 0xc3 keeps bits 7, 6, 1 and 0 of the guard byte before conversion; any
		// resulting text other than the read/write guidance flags the LDEV.
		if( !this.sOLD.equals( RJVirtualCVGuidance.READ_WRITE.getGuidance()) ) {
			iRetDetail = 1;
		}

		// HSM
		if ( detail.isBHIHSMReserve() ) {
			this.iCON = 31;
			iRetDetail = 1;
		}

		return iRetDetail;
	}	// setLDEVDetail


	/**
	 * LDEVステータスをセット 
	 * @param sts : LDEVステータス
	 */
	public	void	setLDEVSts( Robj_interface_LUNMgetLDEVStatus sts ) { 
		// LDEVステータス

		if ( this.iType == 3 ) {
			// Free rows always show "-" whatever sts holds.
			this.sStatus = "-";
		} else {
			// Codes 4 and 8 share the correction text, and unlisted codes show "-".
			switch ( sts.getByLDEVStatus() ) {
				case 1		: this.sStatus = RJVirtualCVGuidance.COM_NORMAL.getGuidance();
									  break;

				case 2		: this.sStatus = RJVirtualCVGuidance.COM_FAILED.getGuidance();
									  break;

				case 3		: this.sStatus = RJVirtualCVGuidance.COM_FORMAT.getGuidance();
									  break;

				case 4		: 
				case 8		: this.sStatus = RJVirtualCVGuidance.COM_CORRECT.getGuidance();
									  break;

				case 5		: this.sStatus = RJVirtualCVGuidance.COM_COPYING.getGuidance();
									  break;

				case 6		: this.sStatus = RJVirtualCVGuidance.COM_UNKNOWN.getGuidance();
									  break;

				case 7		: this.sStatus = RJVirtualCVGuidance.COM_READ_ONLY.getGuidance();
									  break;

				case 101	: this.sStatus = RJVirtualCVGuidance.COM_SHURED.getGuidance();
									  break;

				default				: this.sStatus = "-";
			}
		}
	}	// setLDEVSts


	/**
	 * CapacityのKB→GB等の単位変換
	 * @param lba
	 * @param unit
	 */
	public	void	setCapacity( long lba, String unit ) {
		// LBA
		long[]	capacity = RJVirtualCVComUty.getCapacity( lba, unit );

		// 容量
		this.iCapacity = capacity[0];
		// getCapacity returns capacity, used and total in the requested unit; for 10 and "GB",
		// sCapacity becomes "10 GB " with a trailing space.
		this.sCapacity = "" + iCapacity + " " + unit + " ";

		// 使用領域
		this.iUsedCap = capacity[1];

		// 全体領域
		this.iTotalCap = capacity[2];

		// LBA数
		iLBA = lba;

		// 単位
		Type = unit;
	}	// setCapacity


	public int getIIndex() {
		return iIndex;
	}	// getIIndex


	public void setIIndex(int index) {
		this.iIndex = index;
	}	// setIIndex

	// ソート用キー：容量を上位、番号を下位に置く
	public	long	getLSortCapacity( int currentIndex ) {
		long	iCap	;
		// With the blocks unit the raw LBA count is used, otherwise used capacity times 2; Type
		// must already be set by setCapacity.
		if( this.Type.equals( RJVirtualCVGuidance.COMMON_BLOCKS.getGuidance()) ) {
			iCap = iLBA;
		} else {
			iCap = (iUsedCap * 2);
		}
 
		// Multiplying by 65535 makes capacity dominate and the index break ties: iCap 10 with
		// index 3 gives 655353, provided the index stays below 65535.
		return	( 65535L * iCap ) + currentIndex;
	}	// getLSortCapacity

}	// RJVirtualCVLDEVInf
