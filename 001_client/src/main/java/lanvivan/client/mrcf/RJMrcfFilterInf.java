/*
 * Holds the pair-volume filter settings as public flags and turns them into bit masks and short
 * codes for a data request. The constructor turns every status on. getPairStatBit collects the SI
 * status bits and the QS status bits, choosing the group by the start kind reported by the data
 * object and by the bSiChk and bQsChk selectors. getPpBit, getRsvBit and getCscdBit each return a
 * small short code built from the constants.
 */
package lanvivan.client.mrcf;

import lanvivan.client.data.RJDataControl;

public class RJMrcfFilterInf {

	//SHIFT
	final int	SFT_BASE = 0x80000000;
	/**
	 * Each shift is 31 minus a position, so 1 shifted left by FLT_SFT_SMPL equals SFT_BASE, the
	 * top bit of an int.
	 */
	final int FLT_SFT_SMPL		= 31 - 0;
	final int FLT_SFT_CPPD		= 31 - 1;
	final int FLT_SFT_PAIR		= 31 - 2;
	final int FLT_SFT_PSUS		= 31 - 3;
	final int FLT_SFT_CPRS		= 31 - 4;
	final int FLT_SFT_CRSR		= 31 - 5;
	final int FLT_SFT_PSUE		= 31 - 6;
	final int FLT_SFT_PSSP		= 31 - 7;
	final int FLT_SFT_CPSP		= 31 - 8;
	final int FLT_SFT_FCPY		= 31 - 9;
	final int FLT_SFT_DELT		= 31 - 10;
	final int FLT_SFT_SPDMIG	= 31 - 11;
	
	final int FLT_SFT_QS_CPPD	= 31 - 16;
	final int FLT_SFT_QS_PAIR	= 31 - 17;
	final int FLT_SFT_QS_PSUS	= 31 - 18;
	final int FLT_SFT_QS_CPRS	= 31 - 19;
	final int FLT_SFT_QS_CRSR	= 31 - 20;
	final int FLT_SFT_QS_RSRP	= 31 - 21;
	final int FLT_SFT_QS_PSUE	= 31 - 22;
	final int FLT_SFT_QS_DELT	= 31 - 23;
	final int FLT_SFT_QS_PFUS	= 31 - 24;
	
	//SIへのBit指定
	public static final short FLT_PP_SI		= (short)-32760;//0x8008
	public static final short FLT_PP_SIMF	= (short)-32764;//0x8004
	public static final short FLT_PP_QS	= (short)-32766;//0x8002
	

	
	public static final short FLT_RSV = (short)0x08;
	
	public static final short FLT_CSCD_L1 = (short)0x08;
	public static final short FLT_CSCD_L2 = (short)0x04;
	public static final short FLT_CSCD_L2_EX = (short)0x02;

//------------------------------------------------------------------
	public	boolean		iRsv;
	public	boolean		iPair;
	public 	boolean		iNonPair;
	public 	boolean		iSmpl;
	public 	boolean		iPend;
	public 	boolean		iDplx;
	public 	boolean		iSplt;
	public 	boolean		iRsyc;
	public 	boolean		iRvRsyc;
	public 	boolean		iSpnd;
	public 	boolean		iVSplt;
	public 	boolean		iSpPend;
	public 	boolean		iFlsh;
	public 	boolean		iSpdMig;
	public 	boolean		iWait;
	public	boolean		iCscd;
	public	boolean		iL1;
	public	boolean		iL1L2;
	public	boolean		bExVol;
	public	int			iClpr;
	public	boolean		bIntVol;
	public  boolean		bDlpd = true;
	
	/**
	 * Selectors for including SI and QS statuses in getPairStatBit; the status flags below only
	 * count while bQsChk is set and the start kind is 1.
	 */
	public boolean		bSiChk 			= true;
	public boolean		bQsChk 			= true;

	public boolean		bQsSt_Pair 		= true;
	public boolean		bQsSt_Copy 		= true;
	public boolean		bQsSt_Psus 		= true;
	public boolean		bQsSt_Cprs 		= true;
	public boolean		bQsSt_Crsr 		= true;
	public boolean		bQsSt_Rsrp 		= true;
	public boolean		bQsSt_Dlpd 		= true;
	public boolean		bQsSt_Psue 		= true;
	public boolean		bQsSt_Pfus 		= true;
	
	/**
	 * Every status flag starts on, reserve and cascade start off, and iClpr starts at -1.
	 */
	public  RJMrcfFilterInf(){
		iRsv 		= false;
		iPair 		= true;
		iNonPair 	= true;
		iSmpl 		= true;
		iPend 		= true;
		iDplx 		= true;
		iSplt 		= true;
		iRsyc 		= true;
		iRvRsyc		= true;
		iSpnd 		= true;
		iVSplt 		= true;
		iSpPend		= true;
		iFlsh 		= true;
		iSpdMig 	= true;
		iWait 		= true;
		iCscd 		= false;
		iL1 		= true;
		iL1L2 		= false;
		bExVol 		= true;
		iClpr 		= -1;
		bIntVol 	= true;
		

		// When isHM reports true, the QS selector starts off, so getPairStatBit and getPpBit leave
		// out the QS bits unless it is set again.
		if (RJDataControl.getDataControl().isHM()){
			bQsChk = false;
		}
	}
	
	/**
	 * Returns 0 whenever isPairStatEnable is false. With default flags and start kind 0, the
	 * twelve SI flags give 0xFFF. With start kind 1, bSiChk false and all nine QS flags on, the
	 * result is 0x1FF0000.
	 */
	public  int getPairStatBit(RJOMrcfGetData DataCtrl){
		int		result = 0;

		if (!isPairStatEnable())
			return result;
		
		// P-VOL/S-VOLペアステータス指定時の処理
		if (0 == DataCtrl.getStartKind() || this.bSiChk){
			if (iNonPair)
				result |= 0x01;
			if (iPend)
				result |= 0x02;
			if (iDplx)
				result |= 0x04;
			if (iSplt)
				result |= 0x08;
			if (iRsyc)
				result |= 0x10;	
			if (iRvRsyc)
				result |= 0x20;	
			if (iSpnd)
				result |= 0x40;	
			if (iVSplt)
				result |= 0x80;
			if (iSpPend)
				result |= 0x100;
			if (iFlsh)
				result |= 0x200;
			if (bDlpd)
				result |= 0x400;
			if (iSpdMig)
				result |= 0x800;
		}
		
		// QS用
		if (1 == DataCtrl.getStartKind() && this.bQsChk){
			if (bQsSt_Copy)
				result |= 0x10000;
			if (bQsSt_Pair)
				result |= 0x20000;
			if (bQsSt_Psus)
				result |= 0x40000;
			if (bQsSt_Cprs)
				result |= 0x80000;
			if (bQsSt_Crsr)
				result |= 0x100000;
			if (bQsSt_Rsrp)
				result |= 0x200000;
			if (bQsSt_Psue)
				result |= 0x400000;
			if (bQsSt_Dlpd)
				result |= 0x800000;
			if (bQsSt_Pfus)
				result |= 0x1000000;
		}
		
		return result;
	}

	/**
	 * Status bits apply only when reserve and cascade are both off and pair status is chosen; any
	 * one failing gives false.
	 */
	boolean isPairStatEnable(){
		boolean   result = true;

		// RSV,CSCD 時は有効でない
		if (this.iRsv)   result = false;
		if (this.iCscd)  result = false;

		// ペアステータスが選択されていない
		if (!this.iPair)  result = false;

		return result;
	}
	
	/**
	 * Start kind 1 gives FLT_PP_SI, plus FLT_PP_QS when bQsChk is set, so 0x8008 | 0x8002 =
	 * 0x800A. Every other start kind gives FLT_PP_SIMF alone.
	 */
	public short getPpBit(RJOMrcfGetData DataCtrl){
		short		result = 0x00;
		
		if (1 == DataCtrl.getStartKind() ){
			result |= FLT_PP_SI;
			if (bQsChk){
				result |= FLT_PP_QS;
			}
		}else{
			result |= FLT_PP_SIMF;
		}
		
		return result;
	}

	public short getRsvBit(){
		short		result = 0x00;
		
		if (this.iRsv) result |= FLT_RSV;
		return result;
	}

	/**
	 * Gives 0 unless cascade is on; then L1 adds 0x08 and L1L2 adds 0x04, so both together give
	 * 0x0C.
	 */
	public short getCscdBit(){
		short		result = 0x00;

		if (this.iCscd){
			if (this.iL1)   result |= FLT_CSCD_L1;
			if (this.iL1L2) result |= FLT_CSCD_L2;
		}
		return result;
	}
	
	

}
