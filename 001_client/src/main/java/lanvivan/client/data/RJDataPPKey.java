/*
 * Answers license questions about program products from an array of key records supplied by the
 * caller: whether a product is usable, its name, its remaining and overdue days, and its install
 * status. Products are identified by the string IDs in the FUNC_NAME_* fields, which callers pass
 * to the query methods. These fields are static and not final. Constructing an instance while
 * RJDataControl reports HM mode overwrites each of them with its HM_FUNC_NAME_* counterpart, so
 * the switch is shared process-wide and takes effect only once an instance has been built. Every
 * query scans the whole array.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_PPKgetPPKey;

public class RJDataPPKey {

	//--------------------------------------------------------------------------
	public static String FUNC_NAME_HRC ="8022";
	public static String FUNC_NAME_HRCA="8026";
	public static String FUNC_NAME_HXRC="8033";
	public static String FUNC_NAME_HORC="8021";
	public static String FUNC_NAME_HORCA="8025";
	public static String FUNC_NAME_HMRCF = "8014";
	public static String FUNC_NAME_HOMRCF = "8013";
	public static String FUNC_NAME_CVS = "8028";
	public static String FUNC_NAME_OCVSLUSE = "8008";
	public static String FUNC_NAME_LUNMLUNSecurity = "8009";
	public static String FUNC_NAME_DCR = "8002";
	public static String FUNC_NAME_ODCR = "8001";
	public static String FUNC_NAME_Monitor = "8010";
	public static String FUNC_NAME_HIHSM = "8012";
	public static String FUNC_NAME_PPC = "8011";
	public static String FUNC_NAME_LDEVSecurity = "8031";
	public static String FUNC_NAME_LDEVGuard = "8005";
	public static String FUNC_NAME_HPAV = "8003";
	public static String FUNC_NAME_JavaUtility = "8018";
	public static String FUNC_NAME_SNMP = "8019";
	public static String FUNC_NAME_RMI = "8020";
	public static String FUNC_NAME_OPENLDEVGuard = "8004";
	public static String FUNC_NAME_HCAFE = "8016";
	public static String FUNC_NAME_HUR = "8023";
	public static String FUNC_NAME_HURMF = "8024";
	public static String FUNC_NAME_EXTERNALDEVICE = "8027";
	public static String FUNC_NAME_SHUREDDING = "8030";
	public static String FUNC_NAME_HCAFE2 = "8017";
	public static String FUNC_NAME_PRM = "8029";
	public static String FUNC_NAME_QUICKSHADOW = "8015";
	public static String FUNC_NAME_DP = "8007";
	public static String FUNC_NAME_DS_EXTENDED = "8035";
	public static String FUNC_NAME_HYPERPAV = "8037";
	public static String FUNC_NAME_FDM = "8038";
	public static String FUNC_NAME_ENCRYPTION = "8039";
	public static String FUNC_NAME_HAM = "8040";
	public static String FUNC_NAME_FCSE = "8047";

	/**
	 * Each HM ID is its base ID plus 500, for example 8022 becomes 8522; these are final and only
	 * get copied into the FUNC_NAME_* fields by the constructor.
	 */
	public static final String HM_FUNC_NAME_HRC = "8522";
	public static final String HM_FUNC_NAME_HRCA = "8526";
	public static final String HM_FUNC_NAME_HXRC = "8533";
	public static final String HM_FUNC_NAME_HORC = "8521";
	public static final String HM_FUNC_NAME_HORCA = "8525";
	public static final String HM_FUNC_NAME_HMRCF = "8514";
	public static final String HM_FUNC_NAME_HOMRCF = "8513";
	public static final String HM_FUNC_NAME_CVS = "8528";
	public static final String HM_FUNC_NAME_OCVSLUSE = "8508";
	public static final String HM_FUNC_NAME_LUNMLUNSecurity = "8509";
	public static final String HM_FUNC_NAME_DCR = "8502";
	public static final String HM_FUNC_NAME_ODCR = "8501";
	public static final String HM_FUNC_NAME_Monitor = "8510";
	public static final String HM_FUNC_NAME_HIHSM = "8512";
	public static final String HM_FUNC_NAME_PPC = "8511";
	public static final String HM_FUNC_NAME_LDEVSecurity = "8531";
	public static final String HM_FUNC_NAME_LDEVGuard = "8505";
	public static final String HM_FUNC_NAME_HPAV = "8503";
	public static final String HM_FUNC_NAME_JavaUtility = "8518";
	public static final String HM_FUNC_NAME_SNMP = "8519";
	public static final String HM_FUNC_NAME_RMI = "8520";
	public static final String HM_FUNC_NAME_OPENLDEVGuard = "8504";
	public static final String HM_FUNC_NAME_HCAFE = "8516";
	public static final String HM_FUNC_NAME_HUR = "8523";
	public static final String HM_FUNC_NAME_HURMF = "8524";
	public static final String HM_FUNC_NAME_EXTERNALDEVICE = "8527";
	public static final String HM_FUNC_NAME_SHUREDDING = "8530";
	public static final String HM_FUNC_NAME_HCAFE2 = "8517";
	public static final String HM_FUNC_NAME_PRM = "8529";
	public static final String HM_FUNC_NAME_QUICKSHADOW = "8515";
	public static final String HM_FUNC_NAME_DP = "8507";
	public static final String HM_FUNC_NAME_DS_EXTENDED = "8535";
	public static final String HM_FUNC_NAME_HYPERPAV = "8537";
	public static final String HM_FUNC_NAME_FDM = "8538";
	public static final String HM_FUNC_NAME_ENCRYPTION = "8539";
	public static final String HM_FUNC_NAME_HAM = "8540";
	public static final String HM_FUNC_NAME_FCSE = "8547";

	//--------------------------------------------------------------------------
	Robj_interface_PPKgetPPKey[] m_PPKgetPPKeys;

	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * public	RJDataPPKey	(Robj_interface_PPKgetPPKey[])
	 * [説明]
	 *   コンストラクタ
	 *********************************************************************************** */
	public RJDataPPKey( Robj_interface_PPKgetPPKey[] aX )	{
		// The array is kept by reference and not checked; an empty array makes every query return
		// its default, and a null array makes every query throw NullPointerException.
		m_PPKgetPPKeys	= aX;

		// The mode is read on every construction, but nothing here sets the fields back to the
		// base IDs, so after one construction in HM mode they stay switched even if a later
		// construction sees non-HM mode.
		RJDataControl rjdc = RJDataControl.getDataControl();
		if(rjdc.isHM()){
			//HM用のキー名称に切り替える
			FUNC_NAME_HRC 			= HM_FUNC_NAME_HRC 			;
			FUNC_NAME_HRCA 			= HM_FUNC_NAME_HRCA 		;
			FUNC_NAME_HXRC 			= HM_FUNC_NAME_HXRC 		;
			FUNC_NAME_HORC 			= HM_FUNC_NAME_HORC 		;
			FUNC_NAME_HORCA 		= HM_FUNC_NAME_HORCA 		;
			FUNC_NAME_HMRCF 		= HM_FUNC_NAME_HMRCF 		;
			FUNC_NAME_HOMRCF 		= HM_FUNC_NAME_HOMRCF 		;
			FUNC_NAME_CVS 			= HM_FUNC_NAME_CVS 			;
			FUNC_NAME_OCVSLUSE 		= HM_FUNC_NAME_OCVSLUSE 	;
			FUNC_NAME_LUNMLUNSecurity = HM_FUNC_NAME_LUNMLUNSecurity ;
			FUNC_NAME_DCR 			= HM_FUNC_NAME_DCR 			;
			FUNC_NAME_ODCR 			= HM_FUNC_NAME_ODCR 		;
			FUNC_NAME_Monitor 		= HM_FUNC_NAME_Monitor 		;
			FUNC_NAME_HIHSM 		= HM_FUNC_NAME_HIHSM 		;
			FUNC_NAME_PPC 			= HM_FUNC_NAME_PPC 			;
			FUNC_NAME_LDEVSecurity 	= HM_FUNC_NAME_LDEVSecurity ;
			FUNC_NAME_LDEVGuard 	= HM_FUNC_NAME_LDEVGuard 	;
			FUNC_NAME_HPAV 			= HM_FUNC_NAME_HPAV 		;
			FUNC_NAME_JavaUtility 	= HM_FUNC_NAME_JavaUtility 	;
			FUNC_NAME_SNMP 			= HM_FUNC_NAME_SNMP 		;
			FUNC_NAME_RMI 			= HM_FUNC_NAME_RMI 			;
			FUNC_NAME_OPENLDEVGuard = HM_FUNC_NAME_OPENLDEVGuard ;
			FUNC_NAME_HCAFE 		= HM_FUNC_NAME_HCAFE 		;
			FUNC_NAME_HUR 			= HM_FUNC_NAME_HUR 			;
			FUNC_NAME_HURMF 		= HM_FUNC_NAME_HURMF 		;
			FUNC_NAME_EXTERNALDEVICE= HM_FUNC_NAME_EXTERNALDEVICE;
			FUNC_NAME_SHUREDDING 	= HM_FUNC_NAME_SHUREDDING 	;
			FUNC_NAME_HCAFE2 		= HM_FUNC_NAME_HCAFE2 		;
			FUNC_NAME_PRM 			= HM_FUNC_NAME_PRM 			;
			FUNC_NAME_QUICKSHADOW 	= HM_FUNC_NAME_QUICKSHADOW 	;
			FUNC_NAME_DP 			= HM_FUNC_NAME_DP 			;
			FUNC_NAME_DS_EXTENDED 	= HM_FUNC_NAME_DS_EXTENDED 	;
			FUNC_NAME_HYPERPAV 		= HM_FUNC_NAME_HYPERPAV 	;
			FUNC_NAME_FDM 		    = HM_FUNC_NAME_FDM		 	;
			FUNC_NAME_ENCRYPTION 	= HM_FUNC_NAME_ENCRYPTION 	;
			FUNC_NAME_HAM 		    = HM_FUNC_NAME_HAM			;
			FUNC_NAME_FCSE 		    = HM_FUNC_NAME_FCSE 		;
		}
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * boolean CheckPP()
	 * [説明]
	 *   キーチェック
	 * [詳細説明]
	 *   有効、無効チェック
	 * @param String型
	 *********************************************************************************** */
	public boolean CheckPP(String xK)	{
		// The default differs by product: shredding starts true and is cleared by any matching
		// record that is not installed, while every other product starts false and is set by any
		// matching record whose status is 1.
		boolean Ret = false;		//有無

		// For the shredding ID, a missing record counts as usable: with no matching entry the loop
		// changes nothing and true is returned. A null xK throws NullPointerException here.
		if(xK.equals(FUNC_NAME_SHUREDDING)){
			Ret = true;
			for(int i=0;m_PPKgetPPKeys.length > i;i++){
				if(	m_PPKgetPPKeys[i].getStrPPID().equals( xK ) ){
					if(m_PPKgetPPKeys[i].getNInstallStatus()!= 1){		//1:インストール済み
						Ret = false;
					}
				}
			}
		}
		else{
			// Every matching record is examined, so with two records for one ID, one at status 2
			// and one at status 1, the result is true.
			for(int i=0;m_PPKgetPPKeys.length > i;i++){
				if(	m_PPKgetPPKeys[i].getStrPPID().equals( xK ) ){
					if(m_PPKgetPPKeys[i].getNInstallStatus()== 1){		//1:インストール済み
						Ret = true;
					}
				}
			}
		}

		return( Ret );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 *  String getPPName()
	 * [説明]
	 *   PP名称取得
	 * @param String型
	 *********************************************************************************** */
	public String getPPName(String xK)	{
		// The loop does not stop at a match, so with duplicate IDs the last matching record's name
		// is returned; with no match the result is an empty string.
		String	s = "";
		for(int i=0;m_PPKgetPPKeys.length > i;i++){
			if(	m_PPKgetPPKeys[i].getStrPPID().equals( xK ) ){
				s = m_PPKgetPPKeys[i].getStrPPName();
			}
		}
		return( s );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * Int型	getRestDays()
	 * [説明]
	 *   残日数取得
	 * @param String型
	 *********************************************************************************** */
	public int getRestDays(String xK)	{
		// As in getPPName, the last match wins and 0 is returned when no record has this ID, which
		// callers cannot tell apart from a real count of zero.
		int	t = 0;
		for(int i=0;m_PPKgetPPKeys.length > i;i++){
			if(	m_PPKgetPPKeys[i].getStrPPID().equals( xK ) ){
				t = m_PPKgetPPKeys[i].getNRemainingTerm();
			}
		}
		return( t );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * Int型	getOverDays()
	 * [説明]
	 *   超日数取得
	 * @param String型
	 *********************************************************************************** */
	public int getOverDays(String xK)	{
		// Same lookup rule: the last match wins, and 0 is returned when the ID is absent.
		int	t = 0;
		for(int i=0;m_PPKgetPPKeys.length > i;i++){
			if(	m_PPKgetPPKeys[i].getStrPPID().equals( xK ) ){
				t = m_PPKgetPPKeys[i].getNOverTerm();
			}
		}
		return( t );
	}
	//--------------------------------------------------------------------------
	/** ***********************************************************************************
	 * Int型	getInstallStat()
	 * [説明]
	 *   インストールステータス取得
	 * [詳細説明]
	 *   0:非インストール　1:インストール済み　2:インストール中
	 * @param String型
	 *********************************************************************************** */
	public int getInstallStat(String xK)	{
		// An absent ID yields 0, the same value the status uses for not installed, so an unknown
		// product reads as not installed.
		int	t = 0;
		for(int i=0;m_PPKgetPPKeys.length > i;i++){
			if(	m_PPKgetPPKeys[i].getStrPPID().equals( xK ) ){
				t = m_PPKgetPPKeys[i].getNInstallStatus();
			}
		}
		return( t );
	}
	//--------------------------------------------------------------------------
}
