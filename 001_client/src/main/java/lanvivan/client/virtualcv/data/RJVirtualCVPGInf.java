/*
 * Tracks one parity group's capacity as volumes are assigned to it or removed. The constructor
 * sets fixed defaults: 1024 sets, the same remaining capacity for the regular and AOU sides, and
 * empty LDEV lists. Each SetPGData or SetPGDataAOU call subtracts one volume's total capacity from
 * the matching remaining capacity, adds it to the shared used capacity and takes one set. The Del
 * variants give them back. After each change, setMakeSize or setMakeSizeAOU rebuilds the
 * remaining-capacity text from the number, while setRemaingSize and setRemSize set the set count
 * from outside.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

//パリティーグループ情報
public class RJVirtualCVPGInf implements RJVirtualCVMacro{
	//共通項目
	public int iExgID;						//エキスパンジョンID
	public int iPGID;						//パリティーグループID
	public String sPGName;					//パリティーグループ名
	public String sEMUName;					//エミュレーション名
	public int iAttribute;					//属性
	public int iCLPR;						//コントローラーＩＤ
	public String sCLPR;					//コントローラーＩＤ
	public int iRemainSize;					//残りセット数
	public long iRemainCapacity;			//残り容量
	public long iRemainCapacity_AOU;		//残り容量
	public long iRemainLBA;					//残りＬＢＡ数
	public long iUsedCapacity;				//使用容量
	public String sRemainCapacity;			//残り容量
	public String sRemainCapacity_AOU;		//残り容量
	public String sUsedCapacity;			//使用容量
	public boolean setChk;					//セット状態フラグ

	public int	iCON;
	public int	Color;
	public int	iDelFlg;

	//個別項目
	public ArrayList	m_VDEVList;			//V-VOL用ＬＤＥＶ(LDEVInf)
	public ArrayList	m_LDEVList;			//LDEV(LDEVInf)可能
	public Robj_interface_RJiLDEVIndex	LDEVIndex;
	public int			iLDEVCnt;			//LDEVの数を数える

	//PG Data作成用
	public RJVirtualCVPGInf(){
		iExgID = 0;
		iPGID = 0;
		sPGName = "-";
		sEMUName = "-";
		iAttribute = 0;
		iCLPR = 0;
		sCLPR = "-";
		iRemainSize = 1024;
		iRemainCapacity = 4294967296L;
		iRemainCapacity_AOU = 4294967296L;
		iRemainLBA = 0L;
		iUsedCapacity = 0L;
		sRemainCapacity = "2097152 " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		sRemainCapacity_AOU = "4194304 " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		sUsedCapacity = "0 " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		setChk = false;
		iCON = 0;
		Color= 0;
		iDelFlg = 0x00;

		m_LDEVList = new ArrayList();
		m_VDEVList = new ArrayList();
		LDEVIndex = null;
		iLDEVCnt = 0;
		setMakeSize();
	}

	//PG残り容量設定
	public void SetPGData( RJVirtualCVLDEVInf Inf ){
		iRemainCapacity -= Inf.iTotalCap;
		// The used-capacity text divides by 1024 before adding the MB label, so a used value of
		// 2048000 shows as 2000 MB.
		iUsedCapacity += Inf.iTotalCap;
		sRemainCapacity = Long.toString((iRemainCapacity)/1024l) + " " +  RJVirtualCVGuidance.COMMON_MB.getGuidance();
		sUsedCapacity = Long.toString((iUsedCapacity) /1024l)+ " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		iRemainSize --;
		setMakeSize();
	}

	//PG残り容量設定 AOU
	public void SetPGDataAOU( RJVirtualCVLDEVInf Inf ){
		// This does the same bookkeeping as SetPGData but against the AOU remaining capacity; the
		// used capacity and the set count are shared with the regular path.
		iRemainCapacity_AOU -= Inf.iTotalCap;
		iUsedCapacity += Inf.iTotalCap;
		sRemainCapacity_AOU = Long.toString((iRemainCapacity_AOU)/1024l) + " " +  RJVirtualCVGuidance.COMMON_MB.getGuidance();
		sUsedCapacity = Long.toString((iUsedCapacity) /1024l)+ " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		iRemainSize --;
		setMakeSizeAOU();
	}

	//PG残り容量設定
	public void DelPGData( RJVirtualCVLDEVInf Inf ){
		iRemainCapacity += Inf.iTotalCap;
		iUsedCapacity -= Inf.iTotalCap;
		sRemainCapacity = Long.toString((iRemainCapacity)/1024l)+ " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		sUsedCapacity = Long.toString((iUsedCapacity) /1024l)+ " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		iRemainSize ++;
		setMakeSize();
	}

	//PG残り容量設定　AOU
	public void DelPGDataAOU( RJVirtualCVLDEVInf Inf ){
		iRemainCapacity_AOU += Inf.iTotalCap;
		iUsedCapacity -= Inf.iTotalCap;
		sRemainCapacity_AOU = Long.toString((iRemainCapacity)/1024l)+ " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		sUsedCapacity = Long.toString((iUsedCapacity) /1024l)+ " " + RJVirtualCVGuidance.COMMON_MB.getGuidance();
		iRemainSize ++;
		setMakeSizeAOU();
	}

	//実コントローラー作成容量
	private void setMakeSize(){
		sRemainCapacity = Long.toString(((iRemainCapacity) / 0x40l ) / 0xf * 0xf * 0x40l / 1024l);

		// The text that remains is twice the remaining capacity, rounded down to a multiple of
		// 256, with no unit label: 1000 doubles to 2000, 2000/256 is 7, and the result is 1792.
		long l = iRemainCapacity * 2;

		l = l / 256l;
		sRemainCapacity = Long.toString( l * 256l );
	}

	//実コントローラー作成容量
	private void setMakeSizeAOU(){
		sRemainCapacity_AOU = Long.toString(((iRemainCapacity_AOU) / 0x40l ) / 0xf * 0xf * 0x40l / 1024l);

		// The AOU capacity gets the same rounding: the default 4294967296 doubles to 8589934592,
		// which is already a multiple of 256, so it is kept whole.
		long l = iRemainCapacity_AOU * 2;

		l = l / 256l;
		sRemainCapacity_AOU = Long.toString( l * 256l );
	}

	//-------------------------------------------------------------------
	public void setDelFlg( int _iFlg ) { iDelFlg = _iFlg; }
	public int getDelFlg() { return iDelFlg; }

	public int getAttribute() {
		return iAttribute;
	}
	public void setAttribute ( int _attribute ) {
		iAttribute =_attribute;
	}
	public void setRemaingSize( int iSize_QS , int iSize_AOU ) {
		// The combined quick and AOU maximum is capped at 1024: 600 and 500 give 1024, while 300
		// and 200 give 500.
		if( 1024 > (iSize_QS+iSize_AOU) ) {
			iRemainSize = iSize_QS+iSize_AOU;
		} else {
			iRemainSize = 1024;
		}
	}
	//オプション有効時、属性2ではセット可能数を１にする
	public void setRemSize( int _attribute ,boolean bOPT ) {
		// With the option off, nothing changes. With it on, attribute 2 lowers a count above 1 to
		// 1, and a count of 0 or 1 is left as it is.
		if( !bOPT ) return;
		if( ( _attribute == 2 ) ) {
			if( iRemainSize > 1 )
				iRemainSize=1;
		}		
		return;
	}
}
