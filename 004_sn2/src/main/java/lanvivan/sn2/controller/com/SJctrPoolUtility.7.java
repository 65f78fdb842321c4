package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPoolUtility
	extends SJctrStringUtility
	implements
		SJctrGuidIdDefinition
{

	public
	static
	int							POOL_RAID_LEVEL_TIERMASK							= 36040;

	public
	static
	int							POOL_RAID_LEVEL_ALLMASK								= 36040;

	private	static	WeakHashMap<String,WeakReference<String>>	POOL_ATTR;
	private	static	WeakHashMap<String,WeakReference<String>>	POOL_RAIDLVE;
	private	static	WeakHashMap<String,WeakReference<String>>	POOL_DRIVETYPE;
	private	static	WeakHashMap<String,WeakReference<String>>	POOL_STATUS;
	private	static	WeakHashMap<String,WeakReference<String>>	POOL_NAME;

	// TIER Pool
	public int getTierControlInfo( String strTierInfo ,String strTierType ,boolean hrtFlg )
	{
		int iTierControlInfo = 0;
		int iRetTierControlInfo = 0;

		// Order matters: the tier-management and HRT bits are only applied once 0x80 has been set
		// by the multi-tier step, because both later steps do nothing without it.
		iRetTierControlInfo = getIMultiTierPool(strTierInfo,iTierControlInfo);
		if ( strTierInfo.equals("COM_ENABLE") ) {
			iRetTierControlInfo = getITierManagement(strTierType,iRetTierControlInfo);
			iRetTierControlInfo = getIHrt(hrtFlg,iRetTierControlInfo);
		}

		return iRetTierControlInfo;
	}

	public int getIMultiTierPool(String strMultiTierPool,int iTierControl)
	{
		int iRetTierControl = iTierControl;
		if (strMultiTierPool.equals("COM_ENABLE")){
			iRetTierControl |= 0x80 | 0x20;
		} else {
			// When multi-tier is off the incoming bits are discarded and only 0x20 is returned, so
			// 0x80 is cleared and the later tier steps leave the value untouched.
			iRetTierControl = 0x20;
		}
		return iRetTierControl;
	}

	public int getITierManagement(String strTierManagement,int iTierControl)
	{
		int iRetTierControl = iTierControl;
		// Bit 0x40 is only touched while multi-tier bit 0x80 is set; otherwise the value passes
		// through unchanged.
		if ( 0 != ( iRetTierControl & 0x80 ) ){
			if( strTierManagement.equals("COM_AUTO") ){
				iRetTierControl |= 0x40;
			}else{
				iRetTierControl &= ~0x40;
			}
		}
		return iRetTierControl;
	}

	public int getIHrt(boolean bHrt,int iTierControl)
	{
		int iRetTierControl = iTierControl;
		// Bit 0x10 is only touched while 0x80 is set, so an HRT flag has no effect on a non-tier
		// pool.
		if ( 0 != ( iRetTierControl & 0x80 ) ){
			if( bHrt ){
				iRetTierControl |= 0x10;
			}else{
				iRetTierControl &= ~0x10;
			}
		}
		return iRetTierControl;
	}

	/**
	 * Maps an interval string to its control value: "24" gives 0x81, "0.5" gives 0, any other
	 * string is parsed as a decimal integer, so non-numeric input throws NumberFormatException.
	 */
	public int getExecutInterval(String strExecutInterval)
	{
		int iExecutInterval = 0;
		if ( strExecutInterval.equals("24") ){
			iExecutInterval = 0x81;
		}else if( strExecutInterval.equals("0.5") ){
			// 0.5 Hour
			iExecutInterval = 0x00;
		}else {
			iExecutInterval = Integer.valueOf(strExecutInterval).intValue();
		}
		return iExecutInterval;
	}

	/**
	 * Reads a two-digit field from a string laid out like "08-17": start (0) takes characters 0-1,
	 * any other value takes characters 3-4. Shorter strings throw StringIndexOutOfBoundsException
	 * and values outside -128..127 throw NumberFormatException.
	 */
	public byte getMonPeriod(String strMonPeriod, int iStartEnd)
	{
		byte byMonPeriod = 0;

		if( iStartEnd == 0 ){
			byMonPeriod = Byte.valueOf(strMonPeriod.substring(0,2)).byteValue();
		}else{
			byMonPeriod = Byte.valueOf(strMonPeriod.substring(3,5)).byteValue();
		}

		return byMonPeriod;
	}

	/**
	 * Groups candidate LDEVs into driveKeyMap as drive type -> RAID level -> list of LDEVs;
	 * entries whose drive type or RAID level text contains "?" are logged and left out.
	 */
	public void createBasicData(List<HashMap> poolVolCandDataList ,List<SJmoLdevDetail> poolVolCandList ,List<SJmoPdevDetail> pdevDetailList ,SJctrComUtility comUtil)
	{
		int					iCnt				=	0;
		String				strDriveTypekey		=	"";
		String				strRaidLevelkey		=	"";


		// Sorts the caller's drive list in place by array group index before drive types are
		// looked up from it.
		Collections.sort( pdevDetailList, new SJctrArrayGroupIndexComparator() );

		HashMap driveKeyMap = getMapFromList(poolVolCandDataList);

		for (iCnt=0; iCnt<poolVolCandList.size(); iCnt++) {

			SJmoLdevDetail poolVolCand = poolVolCandList.get(iCnt);

			// Drive Type
			strDriveTypekey = toDriveTypeRpmDisplay(poolVolCand ,pdevDetailList);

			// RAID Level
			strRaidLevelkey = comUtil.getLdevUtility().toRaidLevelDisplay(poolVolCand);

			// Any "?" in either key means the value could not be resolved, so such candidates are
			// never grouped.
			if ( strDriveTypekey.indexOf("?") == -1 && strRaidLevelkey.indexOf("?") == -1 ) {
				// RaidLevel Map
				if (!driveKeyMap.containsKey(strDriveTypekey)) {
					HashMap rLMap = new HashMap();
					driveKeyMap.put(strDriveTypekey, rLMap);
				}
				HashMap raidKeyMap = (HashMap)(driveKeyMap.get(strDriveTypekey));
	
				// LDEV List
				if (!raidKeyMap.containsKey(strRaidLevelkey)) {
					ArrayList arList = new ArrayList();
					raidKeyMap.put(strRaidLevelkey, arList);
				}
				ArrayList poolVolList = (ArrayList)raidKeyMap.get(strRaidLevelkey);
				poolVolList.add(poolVolCand);
			} else {
				SJctrLogUty.warn( getClass().getSimpleName() ,"createBasicData" ,"Drive:" + strDriveTypekey + ", RaidLev:" + strRaidLevelkey );
			}

		}

	}

	public String toCapaRatioSumaryDisplay(long lCapa1, long lCapa2, SJctrCapacityUtility.UNIT capaUnit, SJctrComUtility comUtil,boolean percentFlg)
	{
		long lBlock1 = 0;
		long lBlock2 = 0;
		String strDispRatio = "";
		int iRatio = 0;
		double dRatio = 0;
		String strRatio = "";
		String strSuitCapa1 = "";
		String strSuitCapa2 = "";
		SJctrCapacityUtility capaUtil = null;

		// Negative capacities are treated as unknown, and every part of the text becomes "?", for
		// example "? / ? [? %]".
		if (lCapa1 < 0 || lCapa2 < 0) {
			SJctrLogUty.warn( "SJctrPoolUtility" ,"toCapaRatioSumaryDisplay" ,"lCapa1=" + String.valueOf(lCapa1) + " lCapa2=" + String.valueOf(lCapa2) );
			if (percentFlg == false) {
				strDispRatio = toCompSummaryDisplay("?", "?");
			} else {
				strDispRatio = toRatioSummaryDisplay("?", "?", "?");
			}
			return strDispRatio;
		}

		// The ratio is computed from the raw values before unit conversion, so rounding of the
		// displayed capacities does not affect it.
		strRatio = capaRatioCalculation( lCapa1, lCapa2 );

		capaUtil	= comUtil.getCapacityUtility();
		lBlock1		= capaUtil.valueOf(lCapa1, capaUnit);
		lBlock2		= capaUtil.valueOf(lCapa2, capaUnit);
		
		strSuitCapa1	= capaUtil.toUnitString(lBlock1);
		strSuitCapa2	= capaUtil.toUnitString(lBlock2);

		if (percentFlg == false) {
			strDispRatio = toCompSummaryDisplay(strSuitCapa1, strSuitCapa2);
		} else {
			strDispRatio = toRatioSummaryDisplay(strSuitCapa1, strSuitCapa2, strRatio);
		}

		return strDispRatio;
	}

	public String toCapaRatioSumaryDisplay(long lCapa1, long lCapa2, SJctrCapacityUtility.UNIT capaUnit, SJctrComUtility comUtil)
	{
		return toCapaRatioSumaryDisplay(lCapa1, lCapa2, capaUnit, comUtil ,true);
	}

	public String toRatioSummaryDisplay(String strFirst, String strSecond, String strRatio)
	{
		String strDispRatio = "";

		strDispRatio = toCompSummaryDisplay(strFirst, strSecond);
		strDispRatio += (" [" + strRatio + " %" + "]");

		return strDispRatio;
	}

	public String toCompSummaryDisplay(String strFirst, String strSecond)
	{
		String strDispRatio = "";

		strDispRatio = strFirst + " / " + strSecond;

		return strDispRatio;
	}

	/**
	 * Percentage of used against total, truncated toward zero: 250 of 1000 gives "25". Any value
	 * above 0 and below 1 shows as "1", so a small nonzero use never reads as "0". A zero total
	 * gives "-", and a negative input gives "?".
	 */
	public String capaRatioCalculation(long lCapaUsed, long lCapaTotal)
	{
		int iRatio = 0;
		double dRatio = 0;
		String strRatio = "";

		if (lCapaUsed < 0 || lCapaTotal < 0) {
			strRatio = "?";
		} else if (lCapaTotal == 0) {
			strRatio = "-";
		} else {
			dRatio = (double)lCapaUsed / lCapaTotal;
			dRatio *= 100;
			if ( ( dRatio > 0 ) &&
				 ( dRatio < 1 ) ) {
				// Input percent display 1%
				iRatio = 1;
			} else {
				iRatio = (int)dRatio;
			}

			strRatio = SJctrComUtility.toDecString(iRatio);
		}

		return strRatio;
	}

	public String toPoolStatusDisplay( SJmoPoolDetail poolDtl )
	{
		int iPoolStatusBit = 0;
		String strPoolStatus = guidanceHandle.getGuidance("UNKNOWN");

		if ( null != poolDtl ) {
			iPoolStatusBit = toPoolStatusIconBit( poolDtl, 0 );
			strPoolStatus = toStatusDisplay( iPoolStatusBit );
		}

		// An "N/A" guidance text is normalised to "?" before it is interned through the status
		// cache.
		if (strPoolStatus.equals("N/A")) {
			strPoolStatus = "?";
		}

		// Returns the cached instance of an equal string so that repeated display strings share
		// one object.
		return getCache( strPoolStatus, POOL_STATUS );
	}

	public int toPoolStatusIconDisplay( SJmoPoolDetail poolDtl )
	{
		int iPoolStatusIconBit = 0;
		int iPoolStatusIcon = 12292;

		if ( null != poolDtl ) {
			iPoolStatusIconBit = toPoolStatusIconBit( poolDtl, 1 );
			iPoolStatusIcon = toStatusIconDisplay( iPoolStatusIconBit );
		}

		return iPoolStatusIcon;
	}

	/**
	* Pool Status Information
	*  <UL>
	*    <LI>DATA BASE</LI>
	*    <LI>POOL DETAIL INFORMATION</LI>
	*  </UL>
	* Status bits: 0x01 warning, 0x02 blocked, 0x04 shrinking, 0x08 exceed threshold.
	* Icon bits: 0x01 warning, 0x02 blocked.
	* @param	poolDetail	SJmoPoolDetail Object
	* @param	igetFlg	0: get Status, 1: get Icon
	* @return	<code>int</code>	Status
	*/
	public int toPoolStatusIconBit( SJmoPoolDetail poolDetail, int igetFlg )
	{
		long lPoolStatus = 0;
		long lPoolStatusValue = 0;
		int iStatusIconBit = 0;
		int iStatusBit = 0;
		int iRtnBit = 0;

		lPoolStatus = poolDetail.getPoolStatus();
		// The three top bits of the status word each mark a threshold crossing; any one of them
		// sets both the warning icon and the exceed-threshold status.
		if ( ( lPoolStatus & 0xE0000000L ) != 0 ) {
			// Threshold over

			// Icon
			iStatusIconBit |= 0x01;

			// Status
			iStatusBit |= 0x08;
		}

		if ( ( lPoolStatus & 0x10000 ) != 0 ) {
			// Warning

			// Icon
			iStatusIconBit |= 0x01;

			// Status
			iStatusBit |= 0x01;
		}

		if ( ( lPoolStatus & 0x800000 ) != 0 ) {
			// Free capacity shrinking

			// Icon
			iStatusIconBit |= 0x01;

			// Status
			iStatusBit |= 0x04;
		}

		// The low 16 bits hold a single state code, unlike the flag bits above. An unlisted code
		// replaces all flags collected so far with -1.
		lPoolStatusValue = lPoolStatus & 0xFFFF;

		if ( 0x1000 == lPoolStatusValue ) {
			// Blocked

			// Icon
			iStatusIconBit |= 0x02;

			// Status
			iStatusBit |= 0x02;

		} else if ( 0x1001 == lPoolStatusValue ) {
			// Blocked

			// Icon
			iStatusIconBit |= 0x02;

			// Status
			iStatusBit |= 0x02;

		} else if ( 0x1002 == lPoolStatusValue ) {
			// Blocked

			// Icon
			iStatusIconBit |= 0x02;

			// Status
			iStatusBit |= 0x02;

		} else if ( 0x1005 == lPoolStatusValue ) {
			// Normal: no bits added

		} else if ( 0x1006 == lPoolStatusValue ) {
			// Exceed threshold
			
			// Icon
			iStatusIconBit |= 0x01;
			// Status
			iStatusBit |= 0x08;

		} else {
			// Unknown
			iStatusIconBit = -1;
			iStatusBit = -1;
		}

		if( igetFlg == 0 ) {
			// Status
			iRtnBit = iStatusBit;
		} else if( igetFlg == 1 ) {
			// Icon
			iRtnBit = iStatusIconBit;
		} else {
			// A flag other than 0 or 1 yields -1, which both display methods read as unknown.
			iRtnBit = -1;
		}

		return iRtnBit;
	}

	public String toStatusDisplay( int iStatusBit )
	{
		String strStatus = guidanceHandle.getGuidance("UNKNOWN");

		// Checks run in priority order: blocked, then warning, exceed threshold and shrinking, so
		// only the most severe status is shown when several bits are set.
		if ( -1 == iStatusBit ) {
			// unknown
			strStatus = guidanceHandle.getGuidance("UNKNOWN");

		} else if ( (iStatusBit & 0x02) != 0 ) {
			// Blocked
			strStatus = guidanceHandle.getGuidance("BLOCKED");

		} else if ( (iStatusBit & 0x01) != 0 ) {
			// Warning
			strStatus = guidanceHandle.getGuidance("STS_WARNING");

		}else if ( (iStatusBit & 0x08) != 0 ) {
			// Exceed Threshold
			strStatus = guidanceHandle.getGuidance("EXCEED_THRESHOLD");

		} else if ( (iStatusBit & 0x04) != 0 ) {
			// Free Capacity Shrinking
			strStatus = guidanceHandle.getGuidance("SHRINKING");

		} else if ( 0 == iStatusBit ) {
			// normal
			strStatus = guidanceHandle.getGuidance("NORMAL");
		}

		if (strStatus.equals("N/A")) {
			strStatus = "?";
		}

		return strStatus;
	}

	public int toStatusIconDisplay( int iStatusIconBit )
	{
		int iStatusIcon = 12292;

		// Blocked and unknown share the same icon. A bit pattern with none of the handled bits,
		// such as status-only bits, keeps that default.
		if ( -1 == iStatusIconBit ) {
			// unknown
			iStatusIcon = 12292;

		} else if ( (iStatusIconBit & 0x02) != 0 ) {
			// Blocked
			iStatusIcon = 12292;

		} else if ( (iStatusIconBit & 0x01) != 0 ) {
			// Warning
			iStatusIcon = 12291;

		} else if ( 0 == iStatusIconBit ) {
			// normal
			iStatusIcon = 12289;
		}

		return iStatusIcon;
	}

	public String toPoolNameDisplay( SJmoPoolDetail poolDtl )
	{
		String strPoolNameID = "?";

		strPoolNameID = getPoolDisplayName( poolDtl );

		return getCache( strPoolNameID, POOL_NAME );
	}

	public String toPoolNameDisplay( SJmoPoolNameInfo poolNameInf )
	{
		String strPoolNameID = getPoolDisplayName( poolNameInf );

		return getCache( strPoolNameID, POOL_NAME );
	}

	/**
	* PoolName + (PoolID)  Pool List
	*  <UL>
	*    <LI>SJctrPoolUtility</LI>
	*    <LI>POOL DATA BASE</LI>
	*  </UL>
	* @param	<code>SJmoPoolDetail</code>	SJmoPoolDetail Object
	* @return	<code>String</code>	Pool Name & ID
	*/
	public static String getPoolDisplayName( SJmoPoolDetail poolDtl )
	{
		// A null pool still yields "?(?)", so callers always get the name(ID) form.
		String strPoolName = "?";
		String strPoolID = "?";
		String strPoolNameID = "?";

		if( null != poolDtl ){

			int iPoolID = poolDtl.getPoolId();
			strPoolID = SJctrComUtility.toDecString( iPoolID );
			strPoolName = poolDtl.getPoolName();

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}else{

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}

		return strPoolNameID;
	}

	/**
	* PoolName + (PoolID)
	*  <UL>
	*    <LI>SJctrPoolUtility</LI>
	*    <LI>POOL NAME INFO</LI>
	*  </UL>
	* @param	<code>SJmoPoolNameInfo</code>	SJmoPoolNameInfo Object
	* @return	<code>String</code>	Pool Name & ID
	*/
	public static String getPoolDisplayName( SJmoPoolNameInfo poolNameInf )
	{
		String strPoolName = "?";
		String strPoolID = "?";
		String strPoolNameID = "";

		if( null != poolNameInf ){

			int iPoolID = poolNameInf.getPoolId();
			strPoolID = SJctrComUtility.toDecString( iPoolID );
			strPoolName = poolNameInf.getStrName();

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}else{

			strPoolNameID = strPoolName + "(" + strPoolID + ")";
		}

		return strPoolNameID;
	}

	/**
	* Pool Attribute Disp(HDP/MFDP/HRT/HDT/MFDT)
	*  <UL>
	*    <LI>SJctrPoolUtility</LI>
	*    <LI>POOL DTL DATA BASE</LI>
	*  </UL>
	* @param	<code>SJmoPoolDetail</code>	SJmoPoolDetail Object
	* @return	<code>String</code>	Pool Attribute
	*/
	public String toPoolAttributeDisplay( SJmoPoolDetail poolDtl )
	{
		StringBuffer buf = new StringBuffer();
		String strGetGuid = "?";

		if( null != poolDtl ) {

			boolean directMappingFlg;
			byte byPoolKind = poolDtl.getPoolKind();
			if ( byPoolKind == 8 ) {
				strGetGuid = guidanceHandle.getGuidance("DSS_COPY");
			} else if ( 2 == byPoolKind ) {
				// Tier Flag
				boolean tierFlg = (0 !=	( poolDtl.getITierControlInfo() & 0x80 ));

				// HRT Flag
				boolean hrtFlg = ( 0x90 ==
									( poolDtl.getITierControlInfo() & 0x90 ) );

				// Emulation Type
				int iEmu = poolDtl.getEmulationType();

				// HRT
				if( hrtFlg ) {
					// Emulation 0 is open and 1 is MF. An HRT pool with any other emulation type
					// keeps the "?" text.
					if( iEmu == 0 ){
						strGetGuid = guidanceHandle.getGuidance("HRT");
					}
				// HDT / MFDT
				} else if( tierFlg ) {
					if( iEmu == 0 ){
						strGetGuid = guidanceHandle.getGuidance("HDT");
					}else if( iEmu == 1 ){
						strGetGuid = guidanceHandle.getGuidance("MFDT");
					}
				// HDP / MFDP
				} else {
					// CM Emulation Type
					if( iEmu == 0 ) {	// Open
						// In an open HDP pool, bit 0x20000000 of the option flag selects the
						// direct-mapping label.
						directMappingFlg = (0L != (poolDtl.getLPoolOptionFlag() & 0x20000000L));
						if( directMappingFlg ) {
							strGetGuid = guidanceHandle.getGuidance("DIRECT_MAPPING_HDP");
						}else{
							strGetGuid = guidanceHandle.getGuidance("HDP");
						}
					}else if( iEmu == 1 ) {	// MF
						strGetGuid = guidanceHandle.getGuidance("MFDP");
					}
				}
			}
		}

		buf.append( strGetGuid );
		return getCache( buf.toString(), POOL_ATTR );
	}

	/**
	* Pool RAID Level attribute of Pool is acquired
	* @param	iPoolDatailRaidLevel	Pool RAID Level Attribute
	* @param	iRaidLevelMask			RAID Level mask
	* @return	<code>int</code>		Pool RAID LEVEL, -2 when more than one level is set
	*/
	public int  getPoolRaidLevel( int iPoolDatailRaidLevel, int iRaidLevelMask )
	{
		// Keeps only the bits allowed by the mask. More than one remaining bit means mixed levels
		// and gives -2, and no remaining bit gives 0.
		int	iPoolRaidLevel		= iPoolDatailRaidLevel & iRaidLevelMask;
		if( 1 < Integer.bitCount(iPoolRaidLevel) ){
			// INVALID
			iPoolRaidLevel = -2;
		}

		return iPoolRaidLevel;
	}

	static	Map<Integer,Integer>
	RAIDLV_POOL2LDEVDETAIL;

	private
	int
	getLdevRaidLvFromPoolRaidLv( int iPoolRaidLevel )
	{
		int			iLdevRaidLevel	= -1;
		// A pool level with no entry in the map gives -1, and callers then keep their "?(?)"
		// default.
		Integer		mapGetLdevRaidLevel = RAIDLV_POOL2LDEVDETAIL.get( iPoolRaidLevel );
		if( mapGetLdevRaidLevel != null ){
			iLdevRaidLevel = mapGetLdevRaidLevel.intValue();
		}
		return iLdevRaidLevel;
	}

	private String toPoolRaidLevelDisplayQSDP( int iPoolRaidLv ,byte byPoolKind )
	{
		String strRaidLv = "?(?)";
		String strRaidLvTmp = "N/A";
		int iLdevRaidLv;
		int iPoolRaidLvMaskRslt = getPoolRaidLevel( iPoolRaidLv ,POOL_RAID_LEVEL_ALLMASK );

		// Only kinds 2 and 8 with at least one masked RAID bit are resolved; everything else
		// displays "?(?)".
		if(
			( ( 2 == byPoolKind )
			  || ( 8 == byPoolKind ) )
			&&  ( 0 != iPoolRaidLvMaskRslt )
			){

				if ( -2 == iPoolRaidLvMaskRslt )
				{
					strRaidLvTmp = guidanceHandle.getGuidance( "MIXED" );
					strRaidLv = ( strRaidLvTmp.equals("N/A") ) ?
						strRaidLv :
						strRaidLvTmp;
				}
				else {
					iLdevRaidLv = getLdevRaidLvFromPoolRaidLv( iPoolRaidLvMaskRslt );
					if ( - 1 != iLdevRaidLv){
						strRaidLvTmp	= dataChange.getRAIDLevelName( iLdevRaidLv );
						strRaidLv = ( strRaidLvTmp.equals("N/A") ) ?
										strRaidLv :
										strRaidLvTmp;
					}
				}
		}

		return strRaidLv;
	}

	private String toPoolRaidLevelDisplayTier( int iPoolRaidLv )
	{
		String strRaidLv = "?(?)";
		String strRaidLvTmp = "N/A";
		int iLdevRaidLv;
		int iPoolRaidLvMaskRslt = getPoolRaidLevel( iPoolRaidLv ,POOL_RAID_LEVEL_TIERMASK );
		if( 0 != iPoolRaidLvMaskRslt ){
			if ( -2 == iPoolRaidLvMaskRslt ){
				strRaidLvTmp = guidanceHandle.getGuidance( "MIXED" );
			}
			else {
				iLdevRaidLv = getLdevRaidLvFromPoolRaidLv( iPoolRaidLvMaskRslt );
				if ( - 1 != iLdevRaidLv){
					strRaidLvTmp = dataChange.getRAIDLevelName( iLdevRaidLv );
				}
			}
		}
		strRaidLv = ( strRaidLvTmp.equals("N/A") ) ?
								strRaidLv :
								strRaidLvTmp;
		return strRaidLv;
	}

	public String toPoolRaidLevelDisplay( SJmoPoolDetail poolDtl )
	{
		StringBuffer buf = new StringBuffer();
		String strRaidLv = "?(?)";
		int iPoolRaidLv;
		byte byPoolKind;

		if( null != poolDtl ){

			iPoolRaidLv			= poolDtl.getRaidLevel();
			byPoolKind			= poolDtl.getPoolKind();

			// Kind 8 always uses the non-tier path. Kind 2 uses the tier path only when tier bit
			// 0x80 is set, and any other kind displays "?(?)".
			if ( byPoolKind == 8 ) {
				strRaidLv = toPoolRaidLevelDisplayQSDP( iPoolRaidLv, byPoolKind);
			}
			// TIER Pool
			// HRT Pool
			else if( 2 == byPoolKind ){
				int iTierControlInfo		= poolDtl.getITierControlInfo();
				if( 0 != (iTierControlInfo & 0x80) ){
					strRaidLv = toPoolRaidLevelDisplayTier( iPoolRaidLv );
				} else { // QSDP
					strRaidLv = toPoolRaidLevelDisplayQSDP( iPoolRaidLv, byPoolKind );
				}
			}
		}
		buf.append(strRaidLv);
		return getCache( buf.toString(), POOL_RAIDLVE );
	}

	public String toPoolDriveTypeDisplay( SJmoPoolDetail poolDetail )
	{
		return toPoolDriveTypeDisplay( poolDetail, true );
	}

	public String toPoolDriveTypeDisplay( SJmoPoolDetail poolDetail ,boolean externalTierLankFlg )
	{
		String strDisp = "";
		int iVolumeType = 0;
		int iVolumeTypeBit = 0;
		int iExtVolumeTypeBit = 0;
		int iDriveType = 0;
		int iNormalDrive = 0;
		int iExtDrive = 0;
		int iHddRpm = 0;
		int iDriveTypeRpm = 0;
		int iTierFlg = 0;

		if( null != poolDetail ){
			iDriveTypeRpm		= poolDetail.getDriveAttribute();

			iVolumeTypeBit		= iDriveTypeRpm & 0xE000;		// 0xE000 = 1110 0000 0000 0000
			iExtVolumeTypeBit	= iDriveTypeRpm & 0xE00;		// 0xE00 = 0000 1110 0000 0000
			iNormalDrive		= getDriveType(iDriveTypeRpm, 0xE000);

			// Exactly one of the internal (0xE000) or external (0xE00) type fields must be set.
			// Both set shows as mixed, and neither set gives volume type -1.
			if( (iVolumeTypeBit != 0) && (iExtVolumeTypeBit == 0) ){
				iVolumeType = 0;
				iDriveType = iNormalDrive;
			}else if( (iExtVolumeTypeBit != 0) && (iVolumeTypeBit == 0) ){
				iVolumeType = 1;
				// DriveType is used at external tier rank only
				if( externalTierLankFlg ){
					// For external volumes the raw masked bits are passed as the drive type, and
					// only when the external tier rank flag is set; otherwise it stays 0.
					iDriveType = iExtVolumeTypeBit;
				}
			}else if( (iVolumeTypeBit != 0) && (iExtVolumeTypeBit != 0) ){
				// DriveType is Mixed
				iDriveType = -2;
				iHddRpm = -2;
			}else{
				// DriveType is invalid
				iVolumeType = -1;
				iDriveType = -1;
				iNormalDrive = -1;
				iExtDrive = -1;
			}

			// Rotation speed comes from bits 0xE0 and is read only for internal volumes; external
			// volumes keep rpm 0.
			if( iVolumeType == 0 ){
				iHddRpm = getDriveRpm(iDriveTypeRpm, 0xE0);
			}

			// A value of -2 in either the drive type or the rpm selects the MIXED text instead of
			// the formatted drive type.
			if( ( iDriveType != -2 )
			  && ( iHddRpm != -2 ) ) {
				strDisp = toDriveTypeRpmDisplay( iVolumeType, iDriveType, iHddRpm );

			}else{
				strDisp = guidanceHandle.getGuidance("MIXED");
			}

		}else{
			strDisp = "?";
		}
		return getCache( strDisp, POOL_DRIVETYPE );

	}
}
