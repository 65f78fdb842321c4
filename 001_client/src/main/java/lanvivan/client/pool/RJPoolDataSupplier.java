/*
 * Supplies the pool screens with storage data read through the shared controller, and decides
 * which LDEVs may become pool volumes. initialize loads DCR entries, the LPR controller and all
 * pool info; the other getters load LDKC, CU and LDEV indexes, LDEV details, status, security and
 * pool-volume lists when asked. Each remote read follows the same order: waitControl, a request on
 * the controller, confirm with a label, then reading the result object. Most results are cloned,
 * sorted and cached in fields, and isFree later searches the cached status, security and DCR
 * arrays. setObject logs the parameters of apply commands before passing them on.
 */
package lanvivan.client.pool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import javax.swing.JOptionPane;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelationByPool;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_IN;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_OUT;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_OUT;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLInfoDetail;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_OUT;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfoEx_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfoEx_OUT;
import lanvivan.serverux.dataimpl.QSAddPoolData;
import lanvivan.serverux.dataimpl.QSPoolVolData;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.QSUpdatePoolData;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.SetAOUSIMComplete;
import lanvivan.serverux.dataimpl.SetQSAddPool;
import lanvivan.serverux.dataimpl.SetQSRecoveryPool;
import lanvivan.serverux.dataimpl.SetQSSIMComplete;
import lanvivan.serverux.dataimpl.SetQSUpdatePool;
import lanvivan.serverux.dataimpl.SetQSVFSInitialize;

public class RJPoolDataSupplier extends RJcAbsDataSupplier implements RJPoolDef{

	/**
	 * Set by initialize and returned unchanged by getLPRCtr.
	 */
	RJDataLPRControler LPRControler = null;

/**
 * Fetched only once; the other index and detail arrays below are replaced on every call that loads
 * them.
 */
private Robj_interface_RJiLDKCIndex[] allLDKCIndex = null;
private Robj_interface_RJiCUIndex[] allCUIndex = null;
private Robj_interface_RJiLDEVIndex[] allLDEVIndex = null;
private Robj_interface_RJiLDEVInfoDetail[] allPoolLDEV = null;
/**
 * Candidate LDEV details for the CU last passed to getFreeLDEV, reused while its first element
 * still equals that CU.
 */
private Robj_interface_RJiLDEVInfoDetail[] allFreeLDEV = null;
/**
 * Status, security and DCR tables searched by isFree; a null table makes the lookup fall back to
 * status 0, not secured or not DCR.
 */
private LUNMgetLDEVStatus[] allLDEVStatus = null;
private DKCgetLDEVSecurityInfo[] allLDEVSecurity = null;
private DCRgetAllDCRInfo[] allDCR = null;
private POOLgetAllPoolInfo allPoolInfo = null;
private POOLgetPoolVolInfo[] PoolVolInfo = null;
/**
 * Volume list of the pool last loaded by getPoolLDEV; isTopPoolVOL searches it, so getPoolLDEV
 * must run first.
 */
private Robj_interface_POOLVolLDEV[] poolVolList = null;
private RJPoolApplyData applyData = null;
/**
 * Pool id (Integer) to AOU relation, filled by getPoolList for AOU pools and read by getRelation.
 */
protected HashMap aouInfoMap = null;

private boolean modify = false;




	/**
	 * Compared with getByPoolKind in getPoolList and with the kind passed to isPPCheck.
	 */
	public static final int POOL_KIND_NONE = 0;
	public static final int POOL_KIND_QS = 1;
	public static final int POOL_KIND_AOU = 2;


	/**
	 * Compared with half of an LDEV's LBA count: 16,777,216 LBAs gives 8,388,608, which equals
	 * this value and passes; 16,777,215 gives 8,388,607 and is rejected.
	 */
	public static final int LDEV_MIN_CAPA = 0x00800000;

	/**
	 * Raised while an error dialog is open and lowered after it closes.
	 */
	private int messageShow = 0;

	/**
	 * Top bit of the 32-bit status; held as long so the AND test keeps it positive. Status
	 * 0x80000005 masked gives 0x80000000, so that volume is the head.
	 */
	public static final long HEADPOOLVOL_MASK = 0x80000000L;



	public RJPoolDataSupplier() {
		this(null);
	}
	/**
	 * Also passes the controller to RJPoolIconTable.setDataControl.
	 */
	public RJPoolDataSupplier( RJDataControl controller ) {
		super( controller );
		RJPoolIconTable.setDataControl( controller );
	}
	public boolean isModify() {
		return modify;
	}
	public void setMode(boolean mode){
		// Edit mode is granted only when requested and isPermission(2,4) also holds.
		modify = mode && isPermission(2,4);
	}
	public void initialize() throws RJcException {
		// Order matters: applyData first, then DCR, LPR controller and pool info; an RJcException
		// from any fetch propagates and leaves the later fields unset.
		try {
			waitCursor( this.getParentPanel() );

			applyData = new RJPoolApplyData( this );

			allDCR = getDCR();
			LPRControler = getLPRControler();
			allPoolInfo = getAllPoolInfo();

		} finally {

			// In finally so the cursor is restored even when a fetch throws.
			defaultCursor( this.getParentPanel() );

		}
	}

	protected RJDataLPRControler getLPRControler() throws RJcException {

		RJDataLPRControler dataLPRControler = null;

		waitControl();

			controller.getLPRControler();
		confirm("getLPRControler");

			dataLPRControler = controller.getLPRControlerData();

		return dataLPRControler;


	}
protected	Robj_interface_RJiLDKCIndex[] getLDKCIndex()
{
	// On RJDataException the field stays null, so the next call tries again.
	if(allLDKCIndex == null){
		RJDataLDEVPart dataLDEVPart = controller.getLDEVPart();
		try{
			waitControl();
			allLDKCIndex = dataLDEVPart.getLDKCIndex();
			// Sorted on a copy so the array handed back by the data part keeps its order.
			allLDKCIndex = allLDKCIndex.clone() ;
			Arrays.sort(allLDKCIndex);
		} catch ( RJDataException e){
			showErrorMessage( e.getErrPart(), e.getErrCode() );
		}
	}

	return allLDKCIndex;
}

	protected Robj_interface_RJiCUIndex[] getCUIndex( Robj_interface_RJiLDKCIndex iLDKC )
	{
		// Needs a non-null iLDKC; the print dereferences it.
		System.out.println("getCUIndex LDKC = " + iLDKC.getSLDKC());
		RJDataLDEVPart dataLDEVPart = controller.getLDEVPart();
		try{
			waitControl();
			allCUIndex = dataLDEVPart.getCUIndex( iLDKC );
			allCUIndex = allCUIndex.clone() ;
			Arrays.sort(allCUIndex);
		} catch ( RJDataException e){
			showErrorMessage( e.getErrPart(), e.getErrCode() );
			// Reset so callers see null after a failed fetch, unlike getLDEVIndex which keeps the
			// previous result.
			allCUIndex = null;
		}
		return allCUIndex;
	}
	protected Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiCUIndex key ){
		RJDataLDEVPart dataLDEVPart = controller.getLDEVPart();
		try{
			waitControl();
			allLDEVIndex = dataLDEVPart.getLDEVIndex( key );
			allLDEVIndex = allLDEVIndex.clone() ;
			Arrays.sort(allLDEVIndex);
		} catch ( RJDataException e){
			showErrorMessage( e.getErrPart(), e.getErrCode() );
		}
		return allLDEVIndex;
	}
	protected Robj_interface_RJiLDEVInfoDetail[] getLDEVDetail(Robj_interface_RJiLDEVIndex[] iLDEV,Robj_interface_RJSetGettingParamLDEV iPa)
	{
		Robj_interface_RJiLDEVInfoDetailSUx[] allLDEV = null;
		RJDataLDEVPart dataLDEVPart = controller.getLDEVPart();
		try{
			waitControl();
			allLDEV = dataLDEVPart.getLDEVInfoDetail(iLDEV,iPa);

		} catch ( RJDataException e){
			showErrorMessage( e.getErrPart(), e.getErrCode() );
		}
		// Runs even when the detail fetch failed, so allLDEVStatus always matches the LDEVs just
		// asked for; the method returns null on failure.
		getLDEVStatusInfo( iLDEV );

		return allLDEV;
	}
	public ArrayList getFreeLDEV(int kind,Robj_interface_RJiCUIndex iCU)
	{
		ArrayList v = new ArrayList();

		// Reloads when nothing is cached, the cache is empty, or its first element does not equal
		// the requested CU.
		if(	allFreeLDEV == null || allFreeLDEV.length == 0 || !allFreeLDEV[0].equals(iCU)){
			Robj_interface_RJiLDEVIndex[] iLDEV = getLDEVIndex( iCU );
			Robj_interface_RJSetGettingParamLDEV  RJSetGetPa = new RJSetGettingParamLDEV();
			// All detail fields are requested because isFree reads many of them.
			RJSetGetPa.setBAll( true );
			allFreeLDEV = getLDEVDetail( iLDEV , RJSetGetPa);
			// Loaded after getLDEVDetail so status and security tables both describe these LDEVs
			// when isFree runs.
			getLDEVSecurityInfo( iLDEV );
			if ( allFreeLDEV == null ) {
				// An empty array keeps the filter loop below free of null checks.
				allFreeLDEV = new Robj_interface_RJiLDEVInfoDetail[0];
			}


			allFreeLDEV = allFreeLDEV.clone();
			Arrays.sort(allFreeLDEV);
		}

		// The filter runs on every call, cached or not, and keeps only LDEVs that pass isFree.
		for(int i=0;i<allFreeLDEV.length;i++){
			if(isFree(kind,allFreeLDEV[i] )){
				v.add(allFreeLDEV[i]);
			}
		}
		return v;
	}

	/**
	 *	指定プールのLDEV情報を返す。
	 */
	public ArrayList getPoolLDEV( POOLIndex iPool ) {
		// Returns an empty list when the pool's volume info cannot be read.
		ArrayList v = new ArrayList();


		POOLgetPoolVolInfo poolVolInfo = getPoolVolInfo( iPool );
		if ( poolVolInfo == null ) {
			return v;
		}

		// Kept in a field so isTopPoolVOL can later test head-volume status.
		poolVolList = poolVolInfo.getObjPoolVolLDEV();

		if ( poolVolList != null ){
			Robj_interface_RJSetGettingParamLDEV RJSetGetPa = new RJSetGettingParamLDEV();
			RJSetGetPa.setBBasic( true );
			RJSetGetPa.setBSize( true );
			RJSetGetPa.setBVDEVindex( true );
			RJSetGetPa.setBExternal( true );
			// The pool volume list is passed directly as the LDEV index array; only basic, size,
			// VDEV index and external fields are requested.
			allPoolLDEV = getLDEVDetail( (Robj_interface_RJiLDEVIndex[])poolVolList , RJSetGetPa);
if ( allPoolLDEV != null ) {
allPoolLDEV = allPoolLDEV.clone();
Arrays.sort(allPoolLDEV);

for(int i=0;i<allPoolLDEV.length;i++){
	v.add(allPoolLDEV[i]);
}
}

		}

		return v;
	}


	public boolean isTopPoolVOL( Robj_interface_RJiLDEVIndex aPoolVol ) {
		boolean topPool = false;
		// Stops at the first equal entry and returns false when none matches.
		for(int i=0;i<poolVolList.length;i++ ) {
			if( poolVolList[i].equals( aPoolVol ) ) {
				topPool = isHeadPoolVol( poolVolList[i] );
				break;
			}
		}
		return topPool;
	}


	/**
	 *	指定LDEVが先頭プールかどうかを返す。
	 */
	public boolean isHeadPoolVol( Robj_interface_POOLVolLDEV aldev ) {
		boolean ret = false;

		long status = aldev.getLLDEVStatus();
		if ( (status &HEADPOOLVOL_MASK) == HEADPOOLVOL_MASK ) {
			ret = true;
		}

		return ret;
	}

//LDEV状態の取得
	protected LUNMgetLDEVStatus[] getLDEVStatusInfo(Robj_interface_RJiLDEVIndex[] iLDEV)
	{
		// On RJcException the cache is cleared and null returned, so getLDEVStatus yields 0 and
		// isFree rejects every LDEV.
		LUNMgetLDEVStatus_OUT allLDEVStatus_OUT = null;
		try{
			LUNMgetLDEVStatus_IN LUNLDEVStatus_IN = new LUNMgetLDEVStatus_IN(iLDEV);

				waitControl();
				controller.getDataInfEx(LUNLDEVStatus_IN);
			confirm("getLDEVStatusInfo");

				allLDEVStatus_OUT = ( LUNMgetLDEVStatus_OUT )controller.getDataInfExData();
		}catch( RJcException e) {
			allLDEVStatus = null;
			return allLDEVStatus;
		}
		allLDEVStatus = allLDEVStatus_OUT. getDataObject();
		// A sorted copy is cached for getLDEVStatus lookups.
		allLDEVStatus = allLDEVStatus.clone() ;
		Arrays.sort(allLDEVStatus);
		return allLDEVStatus;

	}


	protected DKCgetLDEVSecurityInfo[] getLDEVSecurityInfo(Robj_interface_RJiLDEVIndex[] iLdev){
		DKCgetLDEVSecurityInfo_OUT	allLDEVSecurity_OUT = null;
		// Same read pattern; on failure the cache becomes null and isLDEVSecurity reports false
		// for every LDEV.
		DKCgetLDEVSecurityInfo_IN    LDEVSecurity_IN = new DKCgetLDEVSecurityInfo_IN(iLdev);
		try{
			waitControl();
			controller.getDataInfEx(LDEVSecurity_IN);
			confirm("getLDEVSecurityInfo");
			allLDEVSecurity_OUT = ( DKCgetLDEVSecurityInfo_OUT )controller.getDataInfExData();
		}catch( RJcException e ) {
			allLDEVSecurity = null;
			return allLDEVSecurity;
		}
		allLDEVSecurity = allLDEVSecurity_OUT.getDataObject();
		allLDEVSecurity = allLDEVSecurity.clone() ;
		Arrays.sort(allLDEVSecurity);
return allLDEVSecurity;
	}

	protected DCRgetAllDCRInfo[] getDCR() throws RJcException {
		DCRgetAllDCRInfo_OUT alldcr_OUT = null;
		DCRgetAllDCRInfo_IN dcr_IN = new DCRgetAllDCRInfo_IN();
		try{
			waitControl();
			controller.getDataInfEx(dcr_IN);
		confirm("getDCR");

			alldcr_OUT = ( DCRgetAllDCRInfo_OUT )controller.getDataInfExData();
		}catch( RJcException e ) {
			// Rethrown so initialize fails when DCR data cannot be read.
			throw e;
		}
		allDCR = alldcr_OUT.getDataObject();
		allDCR = allDCR.clone() ;

		Arrays.sort(allDCR);
		return allDCR;

	}
	/**
	 *	プール情報の取得
	 */
	protected POOLgetAllPoolInfo getAllPoolInfo() throws RJcException {

		// No catch here; any RJcException reaches initialize.
		POOLgetAllPoolInfo_OUT allpoolinfo_OUT = null;
		POOLgetAllPoolInfo_IN poolinfo_IN = new POOLgetAllPoolInfo_IN();

			waitControl();
			controller.getDataInfEx(poolinfo_IN);
		confirm("getAllPoolInfo");

			allpoolinfo_OUT = ( POOLgetAllPoolInfo_OUT )controller.getDataInfExData();

		return allpoolinfo_OUT.getDataObject();


	}

	/**
	 *	プールの使用状況の取得
	 */
	public Robj_interface_POOLgetAOUVolRelationByPool[] getAOURelation(Robj_interface_POOLIndex[] iPoolIndex){
		// Returns null when the request fails, without showing a message; callers check for null.
		Robj_interface_POOLgetAOUVolRelationByPool[] r = null;
		POOLgetAOUVolRelationByPool_OUT fuusenOUT = null;
		try{

				POOLgetAOUVolRelationByPool_IN poolAOUInf_IN = new  POOLgetAOUVolRelationByPool_IN( iPoolIndex );

				waitControl();
				controller.getDataInfEx(poolAOUInf_IN);
			confirm("getAOUVolRelationByPool");

				fuusenOUT = ( POOLgetAOUVolRelationByPool_OUT )controller.getDataInfExData();
				r =  (Robj_interface_POOLgetAOUVolRelationByPool[])fuusenOUT.getDataObject().clone();
		}catch( RJcException e) {
		}

		return r;
	}

	/**
	 * プールLDEVリストの取得
	 * @param index	プールID
	 */
	protected POOLgetPoolVolInfo getPoolVolInfo( POOLIndex index ) {
		POOLgetPoolVolInfoEx_OUT  poolVolOUT = null;	//プール情報
		// A single pool is sent as a one-element array, and only the first result is returned.
		POOLIndex[] poolIndex = { index } ;
		try{
			POOLgetPoolVolInfoEx_IN poolVolIN = new	POOLgetPoolVolInfoEx_IN(	poolIndex);	//プール情報

			waitControl();
			controller.getDataInfEx(poolVolIN);
			confirm("getPoolVolInfo");

			poolVolOUT = (POOLgetPoolVolInfoEx_OUT)controller.getDataInfExData();
		}catch( RJcException e) {
			// Null here makes getPoolLDEV return an empty list.
			return null;
		}
		// Cached so the parameterless getPoolVolInfo returns the same entry later.
		PoolVolInfo =  poolVolOUT.getDataObject().clone();

		return PoolVolInfo[0];

	}
	public Robj_interface_POOLgetAOUVolRelationByPool getRelation( POOLIndex iPoolIndex ) {
		// Uses the map built by the last AOU getPoolList call when present; a pool missing from it
		// yields null. Without a map, only this pool is requested.
		Robj_interface_POOLgetAOUVolRelationByPool rel = null;

		if ( aouInfoMap != null ) {
			Integer nPoolId = new Integer( iPoolIndex.getSPoolId() );
			rel = (Robj_interface_POOLgetAOUVolRelationByPool)aouInfoMap.get( nPoolId );
		} else {
			POOLIndex[] poolIndex = { iPoolIndex } ;
			Robj_interface_POOLgetAOUVolRelationByPool[] relList = getAOURelation( poolIndex );
			if ( relList != null ) {
				rel = relList[0];
			}
		}
		return rel;
	}

	public ArrayList getPoolList( int iPoolKind ) {
		// Builds a list of pools of the given kind, sorted by ascending pool id.
		ArrayList pl = new ArrayList();					//プールリスト
Object[] p = null;

		if ( allPoolInfo != null ) {

// Sorted on a copy so the pool info held by allPoolInfo keeps its order.
p = (Robj_interface_POOLInfoDetail[])allPoolInfo.getObjPoolInfo().clone();
Arrays.sort(p, new PoolComparetor());

		} else {
			p = new POOLInfoDetail[0];
		}

		for ( int i=0 ; i < p.length ; i++ ) {

		if ( ((Robj_interface_POOLInfoDetail)p[i]).getByPoolKind() == iPoolKind ) {
				pl.add(p[i]);
			}
		}

		// For AOU pools, relations are fetched in one request and cached in aouInfoMap.
		if ( iPoolKind == POOL_KIND_AOU && !pl.isEmpty() ) {
			//AOUプールだったら、関連情報をセットする
			POOLIndex[] indexList = (POOLIndex[])pl.toArray( new POOLIndex[0] );
			Robj_interface_POOLgetAOUVolRelationByPool[] relationList = getAOURelation( indexList );
			// Initial capacity 16 with load factor 4, so the table is resized only after 64
			// entries.
			aouInfoMap = new HashMap( 16, 4 );
			// Pairs relationList[i] with indexList[i] by position, so the response must follow the
			// request order.
			for ( int i = 0; relationList != null && i < relationList.length; i++ ) {
				Integer key = new Integer( indexList[i].getSPoolId() );
				aouInfoMap.put( key, relationList[i] );
			}
		}

		return pl;//プールリスト

	}


	/**
	 * True only when a relation exists and lists at least one AOU volume.
	 */
	public boolean isRelation( POOLIndex iPoolIndex ) {
		boolean isRel = false;

		Robj_interface_POOLgetAOUVolRelationByPool rel = getRelation( iPoolIndex );
		if ( ( rel != null )
			&& ( rel.getAouVol().length != 0 ) ) {
			isRel = true;
		}



		return isRel;
	}


	/**
	 * Tests rules in order and returns false at the first that fails: emulation 625, not a pool
	 * volume, no LU path, not a V-VOL, status 1 or 9, not secured, not a command device, guard
	 * status 0x80, no HIHSM reserve, exactly one LUSE element, not DCR, not a journal or system
	 * disk, and at least the minimum size.
	 */
	private	boolean	isFree(int kind,Robj_interface_RJiLDEVInfoDetail ldev	) {
		boolean free = false;


		if	(	ldev.getIEmulationType()            !=    625	)	return	free;
		if	(	ldev.isBPoolVol()                   )	return	free;
		if	(	ldev.getSLUPathNumber()             !=    0		)	return	free;
		if	(	ldev.isVvol()                       )	return	free;
		if ( ( getLDEVStatus( ldev ) != 1 ) &&
		     ( getLDEVStatus( ldev ) != 9 ) ) return free;
		if	(	isLDEVSecurity( ldev )  			)	return	free;
		if	(	ldev.isBLUPathCmdDev()              )	return	free;
		//LDEVガードステータスが0x80のものだけを対象とする
		byte LDEVGuardStatus = (byte)( ldev.getByLDEVGuardStatus() &0xff);
		if	(	LDEVGuardStatus                     !=	(byte)0x80	)	return	free;
		if	(	ldev.isBHIHSMReserve()              )	return	free;
		if	(	ldev.getSLUSEElmCount()             !=	1		)	return	free;
		if	(	isDCR( ldev ) 	                )	return	free;
		if	(	ldev.isBJNLVolume()                 )	return	free;
		if	(	ldev.isBSystemDisk() 		)	return	free;

		//最小ＬＤＥＶサイズをチェック
		if	(	ldev.getLLDEVLBASize()/2		< LDEV_MIN_CAPA 		)	return	free;

		free = true;

		return free;
	}


	/**
	 * Linear search of the cached status table; returns 0 when the table is null or holds no
	 * matching entry.
	 */
	private int getLDEVStatus(Robj_interface_RJiLDEVInfoDetail ldev){
		int status = 0;
		if ( allLDEVStatus != null ) {
			for( int i=0; i < allLDEVStatus.length; i++ ){
				LUNMgetLDEVStatus stat = allLDEVStatus[i];
				if ( stat.equals( ldev )){

					status = stat.getByLDEVStatus();
					break;

				}
			}
		}
		return status;

	}
	/**
	 * Secured only when the matching entry has byLDEVSecurity equal to 1.
	 */
	private boolean isLDEVSecurity( Robj_interface_RJiLDEVInfoDetail ldev ) {
		boolean security = false;
		if(	allLDEVSecurity != null	){
			for ( int j=0 ; j<allLDEVSecurity.length ; j++ ) {
				if ( allLDEVSecurity[j].equals( ldev ) ) {
					security = ( allLDEVSecurity[j].byLDEVSecurity == 1 );
					break;
				}
			}
		}

		return security;

	}

	/**
	 * Any matching DCR entry marks the LDEV.
	 */
	private boolean isDCR( Robj_interface_RJiLDEVInfoDetail ldev ) {
		boolean dcr = false;
		if( allDCR != null ) {
			for ( int j=0 ; j<allDCR.length ; j++ ) {
				if ( allDCR[j].equals( ldev ) ) {
					dcr = true;
					break;
				}
			}
		}
		return dcr;
	}



	public RJDataLPRControler getLPRCtr() {
		return LPRControler;
	}
	/**
	 * Reorders the list in place using LdevComparetor.
	 */
	private void sortLdev( ArrayList ldev ) {
		Object[] list = ldev.toArray();
		Arrays.sort(list,new LdevComparetor());

		ldev.clear();
		for(int i=0;i<list.length;i++) ldev.add(list[i]);
	}
	/**
	 * Replaces the list's contents with the same elements in natural order; each element must be
	 * Comparable.
	 */
	public void sort( ArrayList array ) {

		Object[] list = array.toArray();
		Arrays.sort(list);

		array.clear();
		for(int i=0;i<list.length;i++) array.add(list[i]);

	}
	/**
	 * Returns the entry from the last getPoolVolInfo(POOLIndex) call and needs one to have
	 * succeeded first.
	 */
	public POOLgetPoolVolInfo getPoolVolInfo() {
		return PoolVolInfo[0];
	}

	public void setObject( Object  obj ) {
		// Logged before the object is handed on.
		putLogApplyObject( obj );
		super.setObject( obj );
	}

	/**
	 * Each instanceof test is independent; types that match none are not logged.
	 */
	private void putLogApplyObject( Object  obj ) {

		if ( obj instanceof SetQSAddPool ) {
			SetQSAddPool qsapply = (SetQSAddPool)obj;
			putLog( "[Pool]", "[ApplyArg]","SetQSAddPool cmd=" +qsapply.lComannd + "(0x" + toHexString( (int)qsapply.lComannd, 4 ) + ")" );
			QSAddPoolData[] poolList = qsapply.getObjPoolData();
			for ( int i = 0; i < poolList.length;i++ ) {
				putLog( "[Pool]", "[ApplyArg]","    nPoolId=" +poolList[i].sPoolId + ", nPoolFixThreshold=" + poolList[i].sPoolFixThreshold + ", nPoolThreshold=" + poolList[i].sPoolThreshold + ", nPoolGrainSize=" + poolList[i].sPoolGrainSize + ", nPoolKind=" + poolList[i].byPoolKind);
				String str = "";
				QSPoolVolData[] pvList = (QSPoolVolData[])poolList[i].getObjPoolVolData();
				for ( int j = 0 ; j < pvList.length; j++ ) {
					// Flushes eight volumes per log line: with ten volumes, j=8 writes the first
					// eight and the line after the loop writes the last two; with none, an empty
					// line is logged.
					boolean change = ( j%8 ==  0) & ( j != 0 );
					if ( change ) {
						putLog( "[Pool]", "[ApplyArg]","        " + str );
						str = "";
					}

					RJPoolLdevElement ldev = new RJPoolLdevElement( pvList[j].sLDKC,pvList[j].sCU,pvList[j].sLDEV );
					str = str + "[" + ldev.toString() + "]";
				}
				putLog( "[Pool]", "[ApplyArg]","        " + str );
			}
		}

		if ( obj instanceof SetQSUpdatePool ) {
			SetQSUpdatePool qsapply = (SetQSUpdatePool)obj;
			putLog( "[Pool]", "[ApplyArg]","SetQSUpdatePool cmd=" +qsapply.lComannd + "(0x" + toHexString( (int)qsapply.lComannd, 4 ) + ")" );
			QSUpdatePoolData[] poolList = qsapply.getObjPoolData();
			for ( int i = 0; i < poolList.length;i++ ) {
				putLog( "[Pool]", "[ApplyArg]","    nPoolId=" +poolList[i].sPoolId + ", nPoolThreshold=" + poolList[i].sPoolThreshold + ", nPoolGrainSize=" + poolList[i].sPoolGrainSize + ", nPoolKind=" + poolList[i].byPoolKind);
			}
		}

		if ( obj instanceof SetQSRecoveryPool ) {
			SetQSRecoveryPool qsapply = (SetQSRecoveryPool)obj;
			putLog( "[Pool]", "[ApplyArg]","SetQSRecoveryPool ");
			QSRecoveryPoolData[] poolList = qsapply.getObjPoolData();
			for ( int i = 0; i < poolList.length;i++ ) {
				putLog( "[Pool]", "[ApplyArg]","    nPoolId=" +poolList[i].sPoolId );
			}
		}

		if ( obj instanceof SetQSVFSInitialize ) {
			putLog( "[Pool]", "[ApplyArg]","SetQSVFSInitialize ");
		}

		if ( obj instanceof SetQSSIMComplete ) {
			putLog( "[Pool]", "[ApplyArg]","SetQSSIMComplete ");
		}

		if ( obj instanceof SetAOUSIMComplete ) {
			putLog( "[Pool]", "[ApplyArg]","SetAOUSIMComplete ");
		}

	}

	public RJPoolApplyData getApplyData() {
		return applyData;
	}


	/**
	 * Pads with seven zeros and keeps the last len characters: 0x1A with len 4 gives "001A", while
	 * 0x12345 with len 4 gives "2345".
	 */
	public String toHexString2( long val, int len ) {
		String hex = null;
		StringBuffer str = new StringBuffer( "0000000" );
		str.append( Long.toHexString( val ).toUpperCase() );

		hex = str.substring( str.length() - len );
		return( hex );
	}

	public String  chgEmulation( int emulation ) {
		return( controller.getChangeTbl().getEmulationTypeName( emulation ) );
	}

	public String  chgRAIDLevel( int raid ) {
		return( controller.getChangeTbl().getRAIDLevelName( raid ) );
	}

	/**
	 * QS pools check PP_QUICKSHADOW and AOU pools PP_AOU; vendor id 0x63 passes either, and any
	 * other kind returns false.
	 */
	public boolean isPPCheck( int kind ) {
		boolean ppsoft = false;

		if ( kind == POOL_KIND_QS ) {
			ppsoft = isPP( PP_QUICKSHADOW ) || ( getVenderID() == 0x63 );
		} else if ( kind == POOL_KIND_AOU ) {
			ppsoft = isPP( PP_AOU ) || ( getVenderID() == 0x63 );
		}
		return ( ppsoft );
	}


	public RJDataMsg getMessage(int errPart, int errCode ) {
		return RJCom.getMsg( controller, errPart, errCode );
	}
	/**
	 * Shows a modal error dialog with one OK button, then ends the request on the parent panel at
	 * the message's error level; the parent panel must be an RJComFuncPanel.
	 */
	protected void showErrorMessage(int errPart, int errCode ){

		RJDataMsg msg = getMessage( errPart, errCode );
		Object[] message = {RJComUty.CAPTION_MSG_OK};

		messageShow++;
		RJComDialog.show( getParentPanel(), msg, JOptionPane.ERROR_MESSAGE, message, message[0] );

		messageShow--;

		int level = getErrorLevel( msg );

		((RJComFuncPanel)getParentPanel()).endRequest(level);

	}

	/**
	 * Orders LDEV indexes by the difference of their hash codes.
	 */
	class LdevComparetor implements Comparator {
	      public  int  compare(Object ldev1, Object ldev2) {
			return	( (Robj_interface_RJiLDEVIndex)ldev1).hashCode() -  ( (Robj_interface_RJiLDEVIndex)ldev2).hashCode();
	      }
	      public  boolean  equals(Object ldev1) {
			return	true;
	      }
	}

	/**
	 * Orders pools by ascending pool id; both arguments must be POOLIndex instances.
	 */
	class PoolComparetor implements Comparator {
	      public  int  compare(Object p1, Object p2) {
			return	( (POOLIndex)p1).getSPoolId() -  ( (POOLIndex)p2).getSPoolId();
	      }
	      public  boolean  equals(Object p1) {
			return	true;
	      }
	}




}
