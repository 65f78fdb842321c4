package lanvivan.client.data;

import lanvivan.serverux.data.PPCGroupWWNInfo;

public class RJDataPPCWWN extends RJDataBaceClass {

	//PPCWWN
	public byte[]			m_bWWN;

	//PPCWWNニックネーム
	public String			m_bWWNName;

	//優先フラグ
	public int				m_nPrioFlag;

	//"command device"属性
	public int				m_nTargetFlag;

	//親クラス
	public RJDataPPCGrp		m_RJDataPPCGrp;

	/**
	 *
	 * 新規追加用コンストラクタ
	 *
	 */
	public RJDataPPCWWN( ) {

	}

	/**
	 *
	 * 情報取得用コンストラクタ
	 *
	 * @param PPCWWN_Info	PPCWWN関連情報
	 * @param parentClass	親クラス
	 *
	 */
	public RJDataPPCWWN( PPCGroupWWNInfo PPCWWN_Info, RJDataPPCGrp parentClass ) {

		// The WWN array is kept as it is given, not copied, so later changes to it show up here.
		m_bWWN			= PPCWWN_Info.getWWNBytes();

		m_bWWNName = new String( PPCWWN_Info.getNickName() );

		// The parent is set but the changed flag is left alone, because this constructor builds an
		// object from data already held by the server.
		m_RJDataPPCGrp	= parentClass;

		m_nPrioFlag		= PPCWWN_Info.getPriorityMode();

	}



	/**
	 *
	 * 変更（新規追加）用コンストラクタ
	 *
	 * @param byWWN			PPCWWN
	 * @param nickname		PPCWWNニックネーム
	 * @param parentClass	親クラス
	 * @param prioflag		優先フラグ
	 * @param commandflag	"command device"属性
	 *
	 */
	public
	RJDataPPCWWN( byte[] byWWN, String nickname, RJDataPPCGrp parentClass, int prioflag, int commandflag ) {

		m_bWWN			= byWWN;

		m_bWWNName = new String( nickname );

		m_RJDataPPCGrp	= parentClass;

		m_nPrioFlag		= prioflag;

		m_nTargetFlag = commandflag;

		// Objects made by this constructor start out marked as changed, unlike those loaded from
		// server data.
		m_bTc = true;

	}

	/**
	 *
	 * PPCWWNを返します
	 *
	 * @return PPCWWN
	 *
	 */
	public byte[] getPPCWWN(){

		return( m_bWWN );

	}


	/**
	 *
	 * PPCWWNをセットします
	 *
	 * @param 	PPCWWN		PPCWWN
	 *
	 *
	 */
	public void setPPCWWN(byte[] PPCWWN) {

		m_bWWN		   = PPCWWN;
		m_bTc = true;

	}

	/**
	 *
	 * PPCWWNニックネームを返します
	 *
	 * @return PPCWWNName
	 *
	 */
	public String getPPCWWNNickName(){

		return( m_bWWNName );

	}

	/**
	 *
	 * PPCWWNニックネームをセットします
	 *
	 * @param String	PPCWWNName	PPCWWNニックネーム
	 *
	 */
	public void setPPCWWNNickName(String PPCWWNName) {

		m_bWWNName = PPCWWNName;
		m_bTc = true;

	}

	/**
	 *
	 * 優先フラグを返します
	 *
	 * @return nPrioFlag	優先フラグ
	 *
	 */
	public int getPPCWWNPriorityFlag() {

		return(m_nPrioFlag);

	}

	/**
	 *
	 * 優先フラグをセットします
	 *
	 * @param PriorityFlag 優先フラグ
	 *
	 */
	public void setPPCWWNPriorityFlag(int PriorityFlag) {

		m_nPrioFlag  = PriorityFlag;
		m_bTc = true;

	}

	/**
	 *
	 * 親クラスを返します
	 *
	 * @return 親クラス
	 *
	 */
	public RJDataPPCGrp getParentClass(){

		return(m_RJDataPPCGrp);

	}

	/**
	 *
	 * 親クラスをセットします
	 *
	 * @param parentClass 親クラス
	 *
	 */
	public void setParentClass(RJDataPPCGrp parentClass) {

		m_RJDataPPCGrp	= parentClass;
		m_bTc = true;

	}
}
