/*
 * Holds the state of one virtual-volume creation session. The constructor takes the detail data,
 * SSID lists, usable LDEV boundary, LPR controller data and SLPR list from the given mode object.
 * It also starts empty working lists and a parity group record whose remaining set count is the
 * sum of the detail's quick and AOU maxima, at most 1024. The getters return these held objects
 * themselves, so callers that change a returned list change this session's state. Attribute
 * decides which expansion list getEXG returns, and through setAttribute and getPGSize it can
 * shrink the settable counts.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.virtualcv.RJVirtualCVMode;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVLDEVBoundary;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

public class RJVirtualCVMakeData implements RJVirtualCVMacro {
	//各種詳細データ
	RJVirtualCVDetail		Detail;

	//システムオプションで使用できるSSID
	ArrayList				SSID;

	//利用可能なLDEV
	public RJVirtualCVLDEVBoundary		LDEVID;

	//LPRコントローラーのデータ
	RJDataLPRControler			LPRCtl;

	//パリティーグループ
	RJVirtualCVPGInf	SetData;

	//選択されたPGの空き物理ID
	ArrayList			SetCULDEV;

	//選択されたPGの使用している物理SSID
	ArrayList			SetSSID;

	//物理SSIDリスト
	boolean[]			bSSIDlist;

	//エミュレーション
	int					Emu;

	//選択されたPGの収録されているVVOL
	ArrayList			SetVVOLCOPY;

	//LDEV情報
	ArrayList			SetLDEVData;

	//複数物理SSIDを許す場合VVOLが収容された物理SSID
	ArrayList			SetSSIDMulti;

	//選択されたPGに存在するSLPRリスト
	ArrayList	SetSLPRList;

	//パリティーグループセット数
	int			SetPGSetSize;

	//１つのLDEVから作成するかのフラグ
	int			OneLDEV;

	//セットされたPGの種類
	int			Attribute;

	//コンストラクタ
	public RJVirtualCVMakeData( RJVirtualCVMode Mode ){
		//各種詳細データ
		Detail = Mode.getDetail();

		//システムオプションで使用できるSSID
		SSID = Detail.m_SSIDList;

		//利用可能なLDEV
		LDEVID = Detail.m_LDEVID;

		//LPRコントローラーのデータ
		LPRCtl = Mode.LPRCtl();

		//パリティーグループ
		SetData = new RJVirtualCVPGInf();

		//最大セット数設定
		SetData.setRemaingSize( Detail.iMax_SetSize_QS , Detail.iMax_SetSize_AOU);

		//選択されたPGの空き物理ID
		SetCULDEV = new ArrayList();

		//選択されたPGの使用している物理SSID
		SetSSID = new ArrayList();

		//物理SSIDリスト
		bSSIDlist = Detail.m_bSSIDList;

		//エミュレーション
		Emu = 0;

		//選択されたPGの収録されているVVOL
		SetVVOLCOPY = new ArrayList();

		//複数物理SSIDを許す場合VVOLが収容された物理SSID
		SetSSIDMulti = new ArrayList();

		//選択されたPGに存在するSLPRリスト
		SetSLPRList = Mode.getSLPRList();

		//セットされたPGの種類
		Attribute = 0;
	}

	//パラメータ取得
	public RJVirtualCVDetail getDetail(){
		return Detail;
	}

	public ArrayList getSSID(){
		return SSID;
	}
	/**
	 * Attribute 1 selects the quick list; every other value, including the initial 0, falls
	 * through to the AOU list.
	 */
	public boolean[] getEXG() {
		boolean[] bData = null;
		if( Attribute == 1 ) {
			//クイックシン
			bData = Detail.m_ExgList;
		}else{
			//AOUの場合
			bData = Detail.m_AOUList;
		}
		return bData;
	}
	public RJVirtualCVLDEVBoundary getCULDEV(){
		return LDEVID;
	}
	public RJDataLPRControler getLPRCtl(){
		return LPRCtl;
	}

	public RJVirtualCVPGInf getSetData(){
		return SetData;
	}

	public ArrayList getSetCULDEV(){
		return SetCULDEV;
	}

	public ArrayList getSetSSID(){
		return SetSSID;
	}

	public int getEmu(){
		return Emu;
	}

	public boolean[] getSSIDList(){
		return bSSIDlist;
	}

	public ArrayList getSetVVOLCOPY(){
		return SetVVOLCOPY;
	}

	public ArrayList getSetLDEVData(){
		return SetLDEVData;
	}

	public ArrayList getSetSSIDMulti(){
		return SetSSIDMulti;
	}
	public ArrayList getSetSLPRList(){
		return SetSLPRList;
	}
	public int getOneLDEV(){
		return OneLDEV;
	}
	public int getAttribute() {
		return Attribute;
	}
	/**
	 * Besides storing the attribute, this passes it and the state of system option 726 to the
	 * parity group record, which lowers the remaining set count to at most 1 when the option is on
	 * and the attribute is 2.
	 */
	public void setAttribute( int _attribute ) {
		Attribute = _attribute;
		//セットサイズを再計算
		SetData.setRemSize( _attribute ,Detail.isSysOpt( 726 ) );
	}

	/**
	 * Normally this is the detail's maximum parity group set size. With attribute 2 and option 726
	 * on, it becomes the count of LDEV IDs still free for OPEN-V emulation, capped at that
	 * maximum: with a maximum of 64, 10 free gives 10 and 100 free gives 64.
	 */
	public int getPGSize(){
		int iSize = Detail.iMax_PGSetSize;

		if( ( Attribute == 2 )&&
			( Detail.isSysOpt( 726 ) ) ) {
			iSize = getCULDEV().
					getLDEVIDRemainNum( RJVirtualCVComUty.getEmu( "OPEN-V" ) );
			if( iSize > Detail.iMax_PGSetSize )
				iSize = Detail.iMax_PGSetSize;
		}
		return iSize;
	}
}
