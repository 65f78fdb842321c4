/*
 * Holds one set of LPR data and answers lookups on it: a name list of SLPR entries, each holding
 * CLPR entries, plus a list of usable-ID entries, the current SLPR number and a manager flag.
 * Public lookups scan the arrays linearly through the private helpers getSLPRNameClass and
 * getCLPRNameClass. They fall back to fixed defaults (0, an empty array, "-" or false) when data
 * is null or nothing matches. The shown methods only read the fields after construction.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.PRMCLPRName;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMSLPRName;
import lanvivan.serverux.dataimpl.PRMUsableID;

/**
 * <b>Title: LPRÑïÔ«èÛ</b><br>
 * <br>
 * ALDEVèÄãüõÑLDEVéáôÕÚ¼Ú¸½Ú¹°Á³üÌ»ðÄÛ»<br>
 * <br>
 * ÑÊïä
 * <ul>
 * <li>getSLPR()			: ÐÂSLPRöçÅÐ×ê</li>
 * <li>getAllCLPR()			: SLPRÕèÄóôÐÂööç¨×ê</li>
 * <li>getAllSLPR()			: ÐÂöç¨×ê</li>
 * <li>getSLPRNoToName()	: ÉSLPRîñöç ¨ SLPRÞ×ÙÜ</li>
 * <li>getCLPRNoToName()	: ÉCLPRîñöç ¨ CLPRÞ×ÙÜ</li>
 * <li>getUsableCUAddress()	: ÉSLPRîñöçÕØüËßâICUàŒÊÐöç´×æ</li>
 * </ul>
 */
public class RJDataLPRControler {
// å(ädÇ{ä :)
	PRMName						m_nameList = null;		// LPR-Þ×Ùã®²§À®ð
	/**
	 * Each entry pairs an nID with CU addresses and SSID addresses; when this is null every
	 * usable-ID lookup returns an empty array.
	 */
	PRMUsableID[]				m_usableID = null;		// ËâÖ¾ääððã®²§À®ð
	int							m_nSLPR;
	/**
	 * isAdministrator treats only the value 1 as manager; 0, 2 or any other value gives false.
	 */
	int							m_nManager;

/**
 * â(Ã¨ :)
 */
	public RJDataLPRControler() {}
	/**
	 * Stores the given references without copying, so later changes to the caller's arrays show
	 * through here. The no-argument constructor leaves both references null and both ints 0.
	 */
	public RJDataLPRControler( PRMName nameList,	PRMUsableID[]	usableID,	int	nSLPR,	int	nManager ) {
		m_nameList	= nameList;
		m_usableID	= usableID;
		m_nSLPR		= nSLPR;
		m_nManager	= nManager;
	}

/*******************************************************************************************************************
 *	ÑI(ôÓÑIé :)
 ********************************************************************************************************************/
/**
 * ÐÂSLPRöçÅÐ×ê(êðÑÇº, êðØÇ½Ëý, 0)
 */
	public int getSLPR() {
		return m_nSLPR;
	}

/**
 * SLPRÕèÄóôÐÂööç¨×ê(êðÑÇº, êðØÇ½Ëý, null)
 * @param slprNo
 */
	public short[] getAllCLPR(int slprNo) {
		short[]	clprList = new short[ 0 ]; 
		// An unknown slprNo, or a null name list, leaves the zero-length array as the result.
		if (getSLPRNameClass(slprNo) != null) {
			clprList = new short[ getSLPRNameClass( slprNo ).prmCLPRName.length ]; 
			for ( int i=0 ; i<getSLPRNameClass(slprNo).prmCLPRName.length ; i++ ) {
				// For an SLPR holding CLPRs with IDs 4 and 7 the result is {4, 7}, in stored
				// order.
				clprList[ i ] = getSLPRNameClass( slprNo ).prmCLPRName[ i ].nID; 
			}
		}
		return clprList;
	}

/**
 * ÐÂöç¨×ê(êðÑÇº, êðØÇ½Ëý, null)
 */
	public short[] getAllSLPR() {
		short[]	slprList = new short[0];
		if (m_nameList != null) {
			slprList = new short[ m_nameList.prmSLPRName.length ];
			for( int i=0 ; i<m_nameList.prmSLPRName.length ; i++ ) {
				slprList[i] = m_nameList.prmSLPRName[i].nID;
			}
		}
		return slprList;
	}
	
/**
 * ÉSLPRîñöç ¨ SLPRÞ×ÙÜ(êðÑÇº, êðØÇ½Ëý, "-")
 * @param slprNo
 */
	public String getSLPRNoToName( int slprNo ) {
		String name = "-";
		
		PRMSLPRName slprName = getSLPRNameClass( slprNo );
		if (slprName != null) name = slprName.strName;

		return name;
	}
	
/**
 * ÉCLPRîñöç ¨ CLPRÞ×ÙÜ(êðÑÇº, êðØÇ½Ëý, "-")
 * @param clprNo
 */
	public String getCLPRNoToName( int clprNo ) {
		String name = "-";
		
		if ( m_nameList == null ) return name;
		for ( int i=0 ; i<m_nameList.prmSLPRName.length ; i++ )  {
			// SLPRs are searched in stored order, and the first one holding a matching CLPR
			// supplies the name. For example, if CLPR 3 is listed under both SLPR 0 and SLPR 1,
			// SLPR 0's name wins.
			PRMCLPRName clprName = getCLPRNameClass( m_nameList.prmSLPRName[ i ].nID, clprNo  );
			if ( clprName != null ) {
				return  clprName.strName;
			}
		}
		return name;
	}
	
/**
 * ÉSLPRîñöçÕØüËßâICUàŒÊÐöç´×æ(êðÑÇº, êðØÇ½Ëý, null)
 * (ÐÂöç¨ÐÕØüËßâI ðã½ý»Ç½çÅÉÕÚ½ð“Ñö”)
 * @param usableNo
 */
	public Robj_interface_RJiCUIndex[] getUsableCUAddress( int usableNo ) {
		Robj_interface_RJiCUIndex[] cuAddress = new Robj_interface_RJiCUIndex[0];

		if (m_usableID == null) return cuAddress;
		for ( int i=0 ; i<m_usableID.length ; i++ ) {
			if ( m_usableID[i].nID == usableNo ) {
				// The first entry whose nID equals usableNo is used, and its own array is returned
				// rather than a copy.
				return (Robj_interface_RJiCUIndex[]) m_usableID[i].prmCUAddress;
				
			}		
		}
		return cuAddress;
	}
	
	public int[] getUsableSSIDAddress(int usableNo) {
		int[] ssidAddress = new int[0];
		
		if( m_usableID == null ) return ssidAddress;
		
		for( int i=0 ; i<m_usableID.length ; i++ ) {
			if( m_usableID[i].nID == usableNo )
				return m_usableID[i].nSSIDAddress;
		}
		return ssidAddress;
	}

/**
 * ÉCLPRîñÝ ¨ ÐÂSLPRöçÅÐ×ê(êðÑÇº, êðØÇ½Ëý, 0)
 * @param clprNo
 */
	public short getCLPRtoSLPR( int clprNo ) {
		short slpr = 0;
		
		if (m_nameList == null) return slpr;
		for ( int i=0 ; i<m_nameList.prmSLPRName.length ; i++ )  {
			PRMCLPRName clprName = getCLPRNameClass( m_nameList.prmSLPRName[ i ].nID, clprNo  );
			// 0 is the result both when no SLPR holds the CLPR and when the owning SLPR's ID is 0.
			if (clprName != null) return m_nameList.prmSLPRName[i].nID;
		}
		return slpr;
	}

/**
 * ÐÇÓîÏß’oÇÅÐÂå(êðÑÇº, êðØÇ½Ëý, false)
 */
	public boolean isAdministrator() {
		boolean	flg = false;

		if (m_nManager == 1) flg = true;
		return flg;
	}

/******************************************************************************************************************
 *	ÑII(ôÓÑIé :)
 ********************************************************************************************************************/
/**
 * SLPRöçÅÐ×ê ¨ SLPRÝÕ…(êðÑÇº, êðØÇ½Ëý, null)
 * @param slprNo
 */
	private PRMSLPRName getSLPRNameClass( int slprNo ) {
		PRMSLPRName slprck = null;
		
		if (m_nameList == null) return slprck;
		for ( int i=0 ; i<m_nameList.prmSLPRName.length ; i++ )  {
			if ( m_nameList.prmSLPRName[ i ].nID == slprNo ) {
				return m_nameList.prmSLPRName[ i ]; 
			}
		}
		return slprck;
	}

/**
 * CLPRöçÅÐ×ê ¨ SLPRöç ¨ CLPRÝÕ…(êðÑÇº, êðØÇ½Ëý, null)
 * @param slprNo
 * @param clprNo
 */
	private PRMCLPRName getCLPRNameClass( int slprNo, int clprNo ) {
		PRMCLPRName cprck  = null;

		PRMSLPRName slprck = getSLPRNameClass( slprNo );
		if (slprck == null) return cprck;
			
		for ( int i=0 ; i<slprck.prmCLPRName.length ; i++ ) {
			// Scanning continues after a match, so if two CLPRs under one SLPR share an ID the
			// later one is returned.
			if ( slprck.prmCLPRName[ i ].nID == clprNo )
				cprck = slprck.prmCLPRName[ i ]; 
		}
		return cprck;
	}
}
