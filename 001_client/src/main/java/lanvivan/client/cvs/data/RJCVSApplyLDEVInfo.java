/*
 * Value object for one LDEV in an application: its LDKC:CU:LDEV number, emulation, LBA sizes,
 * option and capacity text, plus a unit text in sType. One constructor sets only the number, as
 * RJCVSApplyData.setStatus uses it. The other sets only the unit text and an index and leaves the
 * number at -1. getAuditMAXLBA and getbyType compare sType with localized unit texts, so it must
 * hold an RJcGuide string for those branches to match.
 */
package lanvivan.client.cvs.data;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;

public class RJCVSApplyLDEVInfo implements RJCVSMacro {
	/**
	 * -1 marks an unset number; getLDEVPr tests only iLDKC for it.
	 */
	private int iIndex=-1;
	private int iLDKC=-1;
	private int iCU=-1;
	private int iLDEV=-1;
	private int iEmulationType=0;
	private long lUserMAXLBA=0;
	private long lUserLBA=0;
	private long lTotalLBA=0;
	private int iOption=0;
	private String sCapacity="";

	private long lFreeStartLBA=0;
	private long lPositionLBA=0;
	private String sType="";

	public RJCVSApplyLDEVInfo(int LDKC,int CU,int LDEV){
		this.iLDKC=LDKC;
		this.iCU=CU;
		this.iLDEV=LDEV;

	}

	public RJCVSApplyLDEVInfo(String sType,int iIndex ){
		this.sType=sType;
		this.iIndex=iIndex;
	}

	/**
	 * @return int
	 */
	public int getICU() {
		return iCU;
	}

	/**
	 * @return int
	 */
	public int getILDEV() {
		return iLDEV;
	}

	/**
	 * @return int
	 */
	public int getILDKC() {
		return iLDKC;
	}

	/**
	 * @param i
	 */
	public void setICU(int i) {
		iCU = i;
	}

	/**
	 * @param i
	 */
	public void setILDEV(int i) {
		iLDEV = i;
	}

	/**
	 * @param ildkc
	 * @param icu
	 * @param ildev
	 */
	public void setLDEVNUmber(int ildkc,int icu,int ildev) {
		this.iLDKC=ildkc;
		this.iCU=icu;
		this.iLDEV=ildev;
	}

	/**
	 * @param i
	 */
	public void setILDKC(int i) {
		iLDKC = i;
	}

	/**
	 * @return int
	 */
	public int getIEmulationType() {
		return iEmulationType;
	}

	/**
	 * @param i
	 */
	public void setIEmulationType(int i) {
		iEmulationType = i;
	}

	/**
	 * @return int
	 */
	public int getIOption() {
		return iOption;
	}

	/**
	 * @param i
	 */
	public void setIOption(int i) {
		iOption = i;
	}

	/**
	 * @return long
	 */
	public long getLUserMAXLBA() {
		return lUserMAXLBA;
	}

	/**
	 * Scales the size by 2048 and adds the index, so equal sizes still sort by index. For example,
	 * size 10 with index 3 gives 20483, and keys stay distinct while the index lies in 0 to 2047.
	 */
	public long getLSortUserMAXLBA(int iIndex) {
		//sort用に独自の調整を行う
        return lUserMAXLBA*2048L+iIndex;
	}

	/**
	 *
	 * @return 表示用単位
	 */

	public long getAuditMAXLBA() {

		// The block unit returns the stored value and the MB unit halves it. Any other unit halves
		// it when the emulation flag is 3, and otherwise converts through getLBAtoUnit. The
		// halving is integer division, so 5 becomes 2.
		long lResult=0;

		if(this.sType.equals(RJcGuide.text("CVS/CAPUNITCMBBLK"))){
			lResult=this.lUserMAXLBA;
		}else if(this.sType.equals(RJcGuide.text("COMMON/UNIT_MB"))){
			lResult=this.lUserMAXLBA / 2L;
		}else{
			//エミュレーション種別を参照して単位変換
			if(RJCVSComUty.getEmuFlg(RJCVSComUty.getEmu(iEmulationType))== 3){
				lResult=this.lUserMAXLBA / 2L;
			}else{
				lResult=RJCVSComUty.getLBAtoUnit(this.lUserMAXLBA,this.sType
						                           ,iEmulationType);
			}
		}
		return lResult;

	}

	/**
	 * @param l
	 */
	public void setLUserMAXLBA(long l) {
		lUserMAXLBA = l;
	}

	/**
	 * @return String
	 */
	public String getSCapacity() {
		return sCapacity;
	}

	/**
	 * @param string
	 */
	public void setSCapacity(String string) {
		sCapacity = string;
	}

	public String getLDEVPr(){
		String sStr="-";
		// The three parts are each run through RJComUty.itoh with width 2 and joined by colons;
		// "-" is shown while LDKC is unset.
		if(this.iLDKC!=-1){
			sStr=RJComUty.itoh(this.iLDKC,2)+":"+
			 RJComUty.itoh(this.iCU,2) +":"+RJComUty.itoh(this.iLDEV,2);
		}
		return sStr;
	}


	public String getEmuPr() {
		return RJCVSComUty.getEmu(this.iEmulationType);
	}

	public String getCapPr() {
		return this.sCapacity;
	}

	public String getOptionPr() {
		String sStr="-";

		// Only option 6 has its own text; any other value shows "-".
		switch (this.iOption) {
			case 6:	//システムディスク
				sStr=RJcGuide.text("CVS/SYSDISK");
				break;
		}

		return sStr;
    }

	/**
	 * @return long
	 */
	public long getLFreeStartLBA() {
		return lFreeStartLBA;
	}

	/**
	 * @param l
	 */
	public void setLFreeStartLBA(long l) {
		lFreeStartLBA = l;
	}

	/**
	 * @return long
	 */
	public long getLTotalLBA() {
		return lTotalLBA;
	}

	/**
	 * @param l
	 */
	public void setLTotalLBA(long l) {
		lTotalLBA = l;
	}

	/**
	 * @return long
	 */
	public long getLUserLBA() {
		return lUserLBA;
	}

	/**
	 * @param l
	 */
	public void setLUserLBA(long l) {
		lUserLBA = l;
	}

	/**
	 * @return long
	 */
	public long getLPositionLBA() {
		return lPositionLBA;
	}

    // システムディスクかどうか
    public boolean isSystemDisk() {
       boolean bflg = false;

    	// Same test as getOptionPr's only case, so the two agree on which LDEVs count.
    	if (this.iOption ==6) {
    		bflg = true;
    	}
    	return bflg;
    }

	/**
	 * @param l
	 */
	public void setLPositionLBA(long l) {
		lPositionLBA = l;
	}

	/**
	 * @return String
	 */
	public String getSType() {
		return sType;
	}

	public int getIndex() {
		return iIndex;
	}

	/**
	 * @return byte
	 */
	public byte getbyType() {
		// Gives 1 only for the block unit text and 0 for anything else, including the empty sType
		// left by the number-only constructor.
		byte byResult=0;
		if(this.sType.equals(RJcGuide.text("CVS/CAPUNITCMBBLK"))){
			byResult=0x01;
		}else{
			byResult=0x00;
		}
		return byResult;
	}

	/**
	 * @param i
	 */
	public void setIndex(int i) {
		iIndex = i;
	}

}
