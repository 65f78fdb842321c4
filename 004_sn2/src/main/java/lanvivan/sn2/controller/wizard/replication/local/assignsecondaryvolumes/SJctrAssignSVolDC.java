/*
 * Drives a wizard page that assigns secondary volumes to pairs prepared from earlier selections,
 * and builds the confirmation data from the result. checkStartData picks a pair-gathering executer
 * from whichever selection cache is filled, and checkModelData loads the cached snapshot pair
 * list, PVol status and virtual LDEV list. makeDataModel then combines these with the inherited
 * LDEV, port and pool lists to build the pair list, the capacity map, the sorted SVol capacities
 * and the candidate LU paths before the superclass builds its tables. The footer's FINISH button
 * and checkEndData both require at least one pair to have an SVol path. createConfirmData gathers
 * only the records those pairs and the unmapped SVols refer to, and caches the result.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrAvailableSVOLTableModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrCapacityFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrPortHGCapacityFilterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelObjCmbDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectSVolDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrAssignSVolDC extends SJctrSelectSVolDC {
	/**
	 * Screen identifier passed to the superclass constructor.
	 */
	private static final int DISP_ID = 17832081;
	/**
	 * Guidance key that getDispName resolves to the page title.
	 */
	private static final String TITLE = "ASSIGN_SVOLS";
	
	/**
	 * Chosen by checkStartData and used by makeDataModel, so checkStartData must run first or
	 * makeDataModel dereferences null.
	 */
	private SJctrTIPairGetExecuter	tiPairGetExcuter = null;
	
	private SJmoTiPvolStatus		tiPVolStatus = null;
	private SJmoTiSnapshotPairList	tiSSPairList = null;
	/**
	 * Starts as an empty list and is replaced with the cached list in checkModelData; that method
	 * only rejects null, so an empty list is accepted.
	 */
	private List<SJmoHUVMVirtualLdev>	vLdevList = Collections.emptyList();
	
	/**
	 * The superclass constructor runs first, then the inherited optCreatePair flag is cleared for
	 * this page.
	 */
	public SJctrAssignSVolDC() throws SJcException {
		super( DISP_ID );
		optCreatePair = false;
	}
	public String getDispName() {
		return getComUtility().getGuidance( TITLE );
	}
	/**
	 * Registers each model under a string key; updateFooter fetches the footer back by the same
	 * "COM_FOOTER" key, so the keys must stay in step. The selected table uses an assign-specific
	 * model, while the other models come from the selectsvol package.
	 */
	protected void initDataModel() {
		capFilterDataModel = new SJctrCapacityFilterDataModel();
		addDataObjectModel( "COM_LDEVCAPINF", capFilterDataModel );
		excludeSVolDataModel = new SJctrCheckBoxDataModel();
		addDataObjectModel( "COM_EXCPAIRVOL_VCHK", excludeSVolDataModel );
		// Toggling the exclude checkbox reruns changeExcludeVolume so the available list follows
		// the checkbox.
		excludeSVolDataModel.addItemSelectListener( new SJctrItemSelectListener(){
			public void selectChanged( SJctrItemSelectEvent<?> event ) {
				changeExcludeVolume();
			}
		} );
		selObjCmpDataModel = new SJctrSelObjCmbDataModel();
		addDataObjectModel( "COM_SELOBJ_CMB", selObjCmpDataModel );
		ptHGFilterDataModel = new SJctrPortHGCapacityFilterDataModel();
		addDataObjectModel( "COM_PT_HG_FILTER", ptHGFilterDataModel );
		availableTable = new SJctrAvailableSVOLTableModel();
		addDataObjectModel( "COM_TABLE_AVAILABLE", availableTable );
		selectedTable = new SJctrrAssignSVolPairsTableModel();
		addDataObjectModel( "COM_TABLE_SELECTED", selectedTable );
		
		SJctrButtonDataModel setBtn = new SJctrButtonDataModel();
		addDataObjectModel( "COM_SET", setBtn );
		// Set and Clear both turn on the rollback check, and their listeners route to setAction
		// and clearAction.
		setBtn.setRollBackCheck( true );
		setBtn.addItemSelectListener( new SJctrItemSelectListener() {
			public void selectChanged( SJctrItemSelectEvent<?> event ) {
				setAction();
			}
		} );
		SJctrButtonDataModel clearBtn = new SJctrButtonDataModel();
		addDataObjectModel( "COM_CLEAR", clearBtn );
		clearBtn.setRollBackCheck( true );
		clearBtn.addItemSelectListener( new SJctrItemSelectListener() {
			public void selectChanged( SJctrItemSelectEvent<?> event ) {
				clearAction();
			}
		} );
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		addDataObjectModel( "COM_FOOTER", footer );
	}
	/**
	 * Calls the superclass first so the assignment is in place before updateFooter recomputes
	 * whether FINISH is enabled.
	 */
	protected void setSVol() {
		super.setSVol();
		updateFooter();
	}
	/**
	 * Same order as setSVol: clear first, then refresh FINISH, which turns off once no pair keeps
	 * an SVol path.
	 */
	protected void clearAction() {
		super.clearAction();
		updateFooter();
	}
	/**
	 * Rebuilds every derived collection on each call: ldevLUPathMap is made first because the
	 * executer needs it to produce createTiPairList. Code 206165 is passed to createError when the
	 * executer yields no pairs.
	 */
	public void makeDataModel() {
		ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap( portLunList, ldevDtlList );
		tiPairGetExcuter.setModelData( poolNameList, ssGrpMgr, tiSSPairList, tiPVolStatus, ldevLUPathMap );
		createTiPairList = tiPairGetExcuter.getAvailablePairInfo( this );
		if ( createTiPairList.isEmpty() ) {
			SJctrCreateTIPairUtility.createError( 206165 );
		}
		// For each pair, looks up the PVol's LDEV detail by binary search, so ldevDtlList must be
		// sorted compatibly with SJmoLdevIndex. It records the PVol capacity in ldevCapMap and in
		// pVolCapSet. Two PVols of 2097152 blocks each give one set entry.
		ldevCapMap = new HashMap<Integer, Long>( ldevDtlList.size() );
		Set<Long> pVolCapSet = new HashSet<Long>( createTiPairList.size() ); 
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		for ( SJctrCreateTIPairInfo pairInfo : createTiPairList ) {
			SJmoPortLunDetail pVolLuPath = pairInfo.getPVolLuPathInfo();
			searchLdev.setLdevIndex( pVolLuPath.getSLDKC(), pVolLuPath.getSCU(), pVolLuPath.getSLDEV() );
			int index = Collections.binarySearch( ldevDtlList, searchLdev );
			// A missing PVol detail is logged under the name checkConstructData and passed to
			// createError with code 107002.
			if ( index < 0 ) {
				SJctrLogUty.warn( getClass().getSimpleName(), "checkConstructData", "LdevDetail not Found." );
				SJctrCreateTIPairUtility.createError( 107002 );
			}
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey( pVolLuPath );
			
			SJmoLdevDetail ldevDtl = ldevDtlList.get( index );
			long capacity = ldevDtl.getLLDEVLBASize();
			ldevCapMap.put( ldevIndexKey, capacity );
			
			pVolCapSet.add( capacity );
		}
		// An empty set is passed as haRsvSet, and the distinct PVol capacities are passed with the
		// LDEV list to pick the SVol candidates; code 206168 is reported when none remain.
		Set<Integer> haRsvSet = Collections.emptySet();
		List<SJmoLdevDetail> availableSVolLdevList = SJctrCreateTIPairUtility.getAvailableSVOLLdev( ldevDtlList, pVolCapSet, rsgUtil, ldevStatusInfoList, haRsvSet, pairVolMgr );
		if ( availableSVolLdevList.isEmpty() ) {
			SJctrCreateTIPairUtility.createError( 206168 );
		}
		sVolCapList = new ArrayList<Long>( availableSVolLdevList.size() );
		availableSVolPathList = new ArrayList<SJmoPortLunDetail>( availableSVolLdevList.size() );
		assignedSVolSet = new HashSet<Integer>( availableSVolLdevList.size() );
		// For each candidate SVol this records its capacity by getIndex key, merges the capacity
		// into a sorted list, collects its LU paths if any exist, and marks it assigned when
		// checkTISVol accepts it.
		for ( SJmoLdevDetail sVolLdev : availableSVolLdevList ) {
			int sVolIndexKey = sVolLdev.getIndex(); 
			long sVolCap = sVolLdev.getLLDEVLBASize();
			ldevCapMap.put( sVolIndexKey, sVolCap );
			
			// keep the capacity list sorted and free of duplicates
			int index = Collections.binarySearch( sVolCapList, sVolCap ); 
			if ( index < 0 ) {
				// Converts the negative search result into an insertion point. With [100, 300] and
				// 200 the search returns -2, so the insert goes at 1, giving [100, 200, 300]. A
				// capacity already present returns a non-negative index and is skipped.
				int insertIndex = -( index + 1 );
				sVolCapList.add( insertIndex, sVolCap );
			}
			List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get( sVolIndexKey ); 
			// An SVol with no LU path in the map adds nothing to the path list but still counts
			// for capacity and assignment.
			if ( luPathList != null ) {
				availableSVolPathList.addAll( luPathList );
			}
			if ( checkTISVol( sVolLdev ) ) {
				assignedSVolSet.add( sVolIndexKey );
			}
		}
		// Both collections start empty here, with the number of assigned SVols as their initial
		// capacity.
		unmapSVolList = new ArrayList<SJmoPortLunDetail>( assignedSVolSet.size() );
		replaceSVolSet = new HashSet<Integer>( assignedSVolSet.size() );
		// Sorting puts the paths in natural order before super.makeDataModel runs.
		Collections.sort( availableSVolPathList );
		super.makeDataModel();
	}
	/**
	 * The unbounded loop acts as a block that breaks at the first non-empty selection cache. The
	 * order sets precedence: single PVol selection, then PVol MU selection, then snapshot group
	 * selection. If all three are absent or empty, the warning is logged and code 107001 is passed
	 * to createError.
	 */
	public boolean checkStartData() {
		List<?> getList = null;
		for ( ;; ) {
			getList = (List<?>)getCache( "KEY_SELECTED_PVOL" );
			if ( getList != null && !getList.isEmpty() ) {
				tiPairGetExcuter = SJctrTIPairGetExecuter.createTIPairGetExecuter_PVol();
				break;
			}
			getList = (List<?>)getCache( "KEY_SELECTED_PVOL_MU" );
			if ( getList != null && !getList.isEmpty() ) {
				tiPairGetExcuter = SJctrTIPairGetExecuter.createTIPairGetExecuter_PVolMU();
				break;
			}
			getList = (List<?>)getCache( "KEY_SELECTED_SSGRP" );
			if ( getList != null && !getList.isEmpty() ) {
				tiPairGetExcuter = SJctrTIPairGetExecuter.createTIPairGetExecuter_SSGrp();
				break;
			}
			SJctrLogUty.warn( getClass().getSimpleName(), "checkStartData", "There is no Cache Data." );
			SJctrCreateTIPairUtility.createError( 107001 );
		}
		// The executer validates the list that matched its own cache key.
		tiPairGetExcuter.checkInputData(getList);
		
		return true;
	}
	
	/**
	 * Delegates to checkModelData and returns true whenever that call returns.
	 */
	public boolean checkConstructData() {
		boolean ret = true;
		checkModelData();
		return ret;
	}
	@SuppressWarnings("unchecked")
	protected void checkModelData() {
		super.checkModelData();
		List<SJmoTiSnapshotPairList> tiSSPairInfoList = (List<SJmoTiSnapshotPairList>) getCache( SJmoGetTiSnapshotPairList.class );
		if ( ( tiSSPairInfoList == null ) || tiSSPairInfoList.isEmpty() ) {
			SJctrLogUty.warn( getClass().getSimpleName(), "checkModelData", "SJmoTiSnapshotPairList is null or Empty." );
			SJctrCreateTIPairUtility.createError( 107002 );
		}
		tiSSPairList = tiSSPairInfoList.get(0);
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) getCache( SJmoGetTiPvolStatus.class );
		if ( ( tiPVolStatusList == null ) || tiPVolStatusList.isEmpty() ) {
			SJctrLogUty.warn( getClass().getSimpleName(), "checkModelData", "SJmoTiPvolStatus is null or Empty." );
			SJctrCreateTIPairUtility.createError( 107002 );
		}
		tiPVolStatus = tiPVolStatusList.get(0);
		vLdevList = (List<SJmoHUVMVirtualLdev>) getCache( SJmoGetHUVMVirtualLdev.class );
		if ( vLdevList == null ) {
			SJctrLogUty.warn( getClass().getSimpleName(), "checkConstructData", "SJmoPortLunInfo is null." );
			SJctrCreateTIPairUtility.createError( 107002 );
		}
	}
	/**
	 * Passes code 205092 to createError when no pair has an SVol path. It otherwise returns true.
	 */
	public boolean checkEndData() {
		boolean ret = true;
		if ( !checkAssignSVolPair() ) {
			SJctrCreateTIPairUtility.createError( 205092 );
		}
		return ret;
	}
	/**
	 * Builds confirmation lists holding only the records that the assigned pairs and unmapped
	 * SVols refer to. The hash sets make each LDEV, port and pool appear once. ldevIndex is one
	 * mutable key reset before every lookup. Every binary search assumes its list is sorted
	 * compatibly with the key passed.
	 */
	public SJctrCreateTIPairConfirmData createConfirmData() {
		SJctrCreateTIPairConfirmData confirmData = new SJctrCreateTIPairConfirmData();
		List<SJmoLdevDetail> confirmLdevDtlList = new ArrayList<SJmoLdevDetail>( ldevDtlList.size() );
		List<SJmoLdevNicknameInfo> confirmLdevNameList = new ArrayList<SJmoLdevNicknameInfo>( ldevNameList.size() );
		List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>( portDtlList.size() );
		List<SJmoPortHostGroupInfo> confirmPortHgList = new ArrayList<SJmoPortHostGroupInfo>( portHgInfoList.size() );
		List<SJmoPortIscsiTargetInfo> confirmPortITList = new ArrayList<SJmoPortIscsiTargetInfo>( portITInfoList.size() );
		List<SJmoPoolDetail> confirmPoolDtlList = new ArrayList<SJmoPoolDetail>( poolDtlList.size() );
		List<SJmoPoolNameInfo> confirmPoolNameList = new ArrayList<SJmoPoolNameInfo>( poolNameList.size() );
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		Set<Integer> ldevIndexKeySet = new HashSet<Integer>( createTiPairList.size() );
		Set<Short> portIdSet = new HashSet<Short>( createTiPairList.size() );
		Set<Integer> poolSet = new HashSet<Integer>( unmapSVolList.size() ); 
		List<SJctrCreateTIPairInfo> assignPairList = new ArrayList<SJctrCreateTIPairInfo>( createTiPairList.size() );
		// Pairs without an SVol path are left out of assignPairList and contribute no records.
		for ( SJctrCreateTIPairInfo createTiPairInfo : createTiPairList ) {
			SJmoPortLunDetail sVolPathInfo = createTiPairInfo.getSVolLuPathInfo();
			if ( sVolPathInfo == null ) {
				continue;
			}
			assignPairList.add( createTiPairInfo );
			ldevIndex.setLdevIndex( sVolPathInfo.getSLDKC(), sVolPathInfo.getSCU(), sVolPathInfo.getSLDEV() );
			if ( ldevIndexKeySet.add( ldevIndex.getIndex() ) ) {
				int searchLdev = Collections.binarySearch( ldevDtlList, ldevIndex );
				if ( searchLdev >= 0 ) {
					confirmLdevDtlList.add( ldevDtlList.get( searchLdev ) );
				}
				int searchLdevName = Collections.binarySearch( ldevNameList, ldevIndex );
				if ( searchLdevName >= 0 ) {
					confirmLdevNameList.add( ldevNameList.get( searchLdevName ) );
				}
			}
			// Deduplication is by port ID alone, so the host group or iSCSI target added is the
			// one matching the first path seen on that port. Whether a host group or an iSCSI
			// target is looked up depends on the port detail's type, and a port with no detail
			// adds neither.
			if ( portIdSet.add( sVolPathInfo.getSPort() ) ) {
				SJmoPortDetail portDtl = null;
				int searchPortDtl = Collections.binarySearch( portDtlList, sVolPathInfo );
				if ( searchPortDtl >= 0 ) {
					portDtl = portDtlList.get( searchPortDtl );
					confirmPortDtlList.add( portDtl );
				}
				if ( portDtl != null ) {
					if ( !SJctrPortUtility.isIscsiPort( portDtl ) ) {
						int searchPortHg = Collections.binarySearch( portHgInfoList, sVolPathInfo );
						if ( searchPortHg >= 0 ) {
							confirmPortHgList.add( portHgInfoList.get( searchPortHg ) );
						}
					}
					else {
						int searchPortIt = Collections.binarySearch( portITInfoList, sVolPathInfo );
						if ( searchPortIt >= 0 ) {
							SJmoPortIscsiTargetInfo portITInfo = portITInfoList.get( searchPortIt );
							confirmPortITList.add( portITInfo );
						}
					}
				}
			}
			
			// The PVol side repeats the SVol lookups; an LDEV or port already added for an SVol is
			// not added again because it shares the same sets.
			SJmoPortLunDetail pVolPathInfo = createTiPairInfo.getPVolLuPathInfo();
			ldevIndex.setLdevIndex( pVolPathInfo.getSLDKC(), pVolPathInfo.getSCU(), pVolPathInfo.getSLDEV() );
			if ( ldevIndexKeySet.add( ldevIndex.getIndex() ) ) {
				int searchLdev = Collections.binarySearch( ldevDtlList, ldevIndex );
				if ( searchLdev >= 0 ) {
					confirmLdevDtlList.add( ldevDtlList.get( searchLdev ) );
				}
				int searchLdevName = Collections.binarySearch( ldevNameList, ldevIndex );
				if ( searchLdevName >= 0 ) {
					confirmLdevNameList.add( ldevNameList.get( searchLdevName ) );
				}
			}
			if ( portIdSet.add( pVolPathInfo.getSPort() ) ) {
				SJmoPortDetail portDtl = null;
				int searchPortDtl = Collections.binarySearch( portDtlList, pVolPathInfo );
				if ( searchPortDtl >= 0 ) {
					portDtl = portDtlList.get( searchPortDtl );
					confirmPortDtlList.add( portDtl );
				}
				if ( portDtl != null ) {
					if ( !SJctrPortUtility.isIscsiPort( portDtl ) ) {
						int searchPortHg = Collections.binarySearch( portHgInfoList, pVolPathInfo );
						if ( searchPortHg >= 0 ) {
							confirmPortHgList.add( portHgInfoList.get( searchPortHg ) );
						}
					}
					else {
						int searchPortIt = Collections.binarySearch( portITInfoList, pVolPathInfo );
						if ( searchPortIt >= 0 ) {
							SJmoPortIscsiTargetInfo portITInfo = portITInfoList.get( searchPortIt );
							confirmPortITList.add( portITInfo );
						}
					}
				}
			}
			
			// The pool name comes from the pair itself, so it is added even when no matching pool
			// detail is found.
			SJmoPoolNameInfo poolNameInfo = createTiPairInfo.getPoolNameInfo();
			if ( poolSet.add( poolNameInfo.getPoolId() ) ) {
				int searchPoolDtl = Collections.binarySearch( poolDtlList, poolNameInfo );
				if ( searchPoolDtl >= 0 ) {
					confirmPoolDtlList.add( poolDtlList.get( searchPoolDtl ) );
				}
				confirmPoolNameList.add( poolNameInfo );
			}
		}
		// Only unmapped SVols whose pair info exists and passes isVolPos(8388608) contribute
		// anything: their PVol's LDEV records and the SVol pool id from the pair info. Pool detail
		// and name are looked up separately, and either can be absent.
		for ( SJmoPortLunDetail sVolPath : unmapSVolList ) {
			ldevIndex.setLdevIndex( sVolPath.getSLDKC(), sVolPath.getSCU(), sVolPath.getSLDEV() );
			SJmoLocalReplicationPairVolInfo pairInfo = pairVolMgr.getLocalReplicationPairVolInfo( ldevIndex );
			if ( ( pairInfo != null ) && pairInfo.isVolPos( 8388608 ) ) {
				SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
				if ( pVolIndex != null ) {
					int ldevIndexKey = pVolIndex.getIndex();
					if ( ldevIndexKeySet.add( ldevIndexKey ) ) {
						int searchLdev = Collections.binarySearch( ldevDtlList, pVolIndex );
						if ( searchLdev >= 0 ) {
							SJmoLdevDetail ldevDtl = ldevDtlList.get( searchLdev );
							confirmLdevDtlList.add( ldevDtl );
						}
						int searchLdevName = Collections.binarySearch( ldevNameList, pVolIndex );
						if ( searchLdevName >= 0 ) {
							SJmoLdevNicknameInfo ldevNameInfo = ldevNameList.get( searchLdevName );
							confirmLdevNameList.add( ldevNameInfo );
						}
					}
				}
				int poolId = pairInfo.getISVolPoolId(); 
				if ( poolSet.add( poolId ) ) {
					SJmoPoolIndex poolIndex = new SJmoPoolIndex();
					poolIndex.setPoolId( poolId );
					int searchPoolDtl = Collections.binarySearch( poolDtlList, poolIndex );
					if ( searchPoolDtl >= 0 ) {
						confirmPoolDtlList.add( poolDtlList.get( searchPoolDtl ) );
					}
					int searchPoolName = Collections.binarySearch( poolNameList, poolIndex );
					if ( searchPoolName >= 0 ) {
						confirmPoolNameList.add( poolNameList.get( searchPoolName ) );
					}
				}
			}
		}
		// Each list is sorted before it is stored, so the confirmation data holds natural-order
		// lists no matter which pair was visited first.
		confirmData.setCreatePairList( assignPairList );
		confirmData.setUnMapSVolList( unmapSVolList );
		Collections.sort( confirmLdevDtlList );
		confirmData.setLdevDtlList( confirmLdevDtlList );
		Collections.sort( confirmLdevNameList );
		confirmData.setLdevNameList( confirmLdevNameList );
		confirmData.setClprInfo( clprInfoList );
		Collections.sort( confirmPortDtlList );
		confirmData.setPortDetailInfo( confirmPortDtlList );
		Collections.sort( confirmPortHgList );
		confirmData.setPortHGInfo( confirmPortHgList );
		Collections.sort( confirmPortITList );
		confirmData.setPortITInfo( confirmPortITList );
		confirmData.setPairInfoMgr( pairVolMgr );
		confirmData.setSSGrpInfoMgr( ssGrpMgr );
		Collections.sort( confirmPoolDtlList );
		confirmData.setPoolDetail( confirmPoolDtlList );
		Collections.sort( confirmPoolNameList );
		confirmData.setPoolNameList( confirmPoolNameList );
		confirmData.setLdevLUPathInfo( ldevLUPathMap );
		confirmData.setReplaceSVolSet( replaceSVolSet );
		// The result is also cached as a one-element list under "ASSIGN_SVOL_CONFIRMDATA".
		List<SJctrCreateTIPairConfirmData> list = new ArrayList<SJctrCreateTIPairConfirmData>(1); 
		list.add( confirmData );
		putCache( "ASSIGN_SVOL_CONFIRMDATA", list );
		return confirmData;
	}
	/**
	 * Returns true at the first pair with an SVol path. An empty pair list, or one where no pair
	 * has an SVol path, gives false.
	 */
	private boolean checkAssignSVolPair() {
		boolean ret = false;
		for ( SJctrCreateTIPairInfo createTiPairInfo : createTiPairList ) {
			SJmoPortLunDetail sVolPathInfo = createTiPairInfo.getSVolLuPathInfo();
			if ( sVolPathInfo != null ) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	@Override
	protected void updateFooter() {
		super.updateFooter();
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel( "COM_FOOTER" );
		if ( checkAssignSVolPair() ) {
			footer.setEnableButton( SJctrFooterDataModel.Button.FINISH, true);
		}
		else {
			footer.setEnableButton( SJctrFooterDataModel.Button.FINISH, false);
		}
	}
	/**
	 * Adds three kinds to the superclass set; checkModelData reads their results back from the
	 * cache by these classes.
	 */
	protected Set<SJmoGetKind_IF> getKindSet() {
		Set<SJmoGetKind_IF> kindSet = super.getKindSet();
		kindSet.add( new SJmoGetHUVMVirtualLdev() );
		kindSet.add( new SJmoGetTiPvolStatus() );
		kindSet.add( new SJmoGetTiSnapshotPairList() );
		return kindSet;
	}
	
	
}
