/*
 * Drives a dialog that shows the pairs of one selected consistency group (CTG). The constructor
 * registers a summary model, a paged pair table, a detail button and a footer, and it wires the
 * button's message to makeDetailAction. getModelDirect asks for six unfiltered data kinds.
 * checkStartData then checks the cached selected-CTG list. checkConstructData reads the cached
 * results, keeps the pairs whose CTG ID matches and, for one CTG status, appends generated TI
 * pairs; it then builds the displayed list, sorts it and fills the table and summary. Pressing
 * detail opens either a TI pair or a plain pair properties dialog for the selected rows.
 */
package lanvivan.sn2.controller.wizard.replication.local.ctgproperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesDC;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewTIPairPropertiesDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCTGPropertiesDC extends SJctrDialogDataController {
	/** Display ID of the CTG properties dialog */
	private static final int DISP_ID = 34664497;
	
	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE = "COM_TABLE";
	/**
	 * Cache key for the caller-supplied list of selected CTGs; only element 0 is ever read, first
	 * by checkStartData and again by checkConstructData.
	 */
	private static final String KEY_TABLE_SELECTED_CTG = "KEY_SELECTED_CTG";
	/**
	 * Parameter key under which the selected rows are handed to the plain pair properties dialog.
	 */
	private static final String KEY_SELECTED_SVOL = "KEY_SELECTED_SVOL";
	private static final String KEY_DETAIL = "COM_DETAIL";

	// for messaging
	public static enum CTGP_MSG implements SJctrNotifyState{
		/**
		 * Fired by the detail button's select listener and routed by initListener to
		 * makeDetailAction.
		 */
		SELECT_DETAIL,
	}

	/**
	 * + Constructor
	 * @throws SJcException
	 */
	public SJctrCTGPropertiesDC() throws SJcException{
		super( DISP_ID );

		// Models are registered under the KEY_ constants; checkConstructData and makeDetailAction
		// look them up by those keys and cast them, so each key must keep its model type.
		initDataModel();
		initListener();
	}

	/**
	 * + Check the startup data
	 * @return true:returns setting
	 * @exception SJcException error That([errkind]209, [errcode]22, [proccode]107001)
	 */
	@Override
	public boolean checkStartData(){

		boolean		ret = true;

		// The three guards (null list, empty list, null first element) each log and then throw the
		// same 107001 error, so only the log line tells them apart; the method never returns
		// false.
		List<?> infoList = (List<?>)getProxy().getCache(KEY_TABLE_SELECTED_CTG);
		if(null == infoList){
			logUty.putlog("checkStartData", "Information of data list is null.");
			SJctrError err = new SJctrError( 209, 22, 107001 );
			SJcException exp = err.createException();
			throw exp;
		}

		if(0 == infoList.size()){
			logUty.putlog("checkStartData", "Size of data list is zero.");
			SJctrError err = new SJctrError( 209, 22, 107001 );
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrCTGInfo selectedInfo = (SJctrCTGInfo)infoList.get(0);
		if(null == selectedInfo){
			logUty.putlog("checkStartData", "Information of selected data is null.");
			SJctrError err = new SJctrError( 209, 22, 107001 );
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}//public boolean checkStartData()

	/**
	 * + Check the set-up data
	 * @return  true:returns setting
	 * @exception SJcException error That([errkind]209, [errcode]22, [proccode]107002)
	 */
	@Override
	public boolean checkConstructData(){

		// Any SJcException raised below, including the 106534 count mismatch, is passed through
		// convLReplicaLogicalErr with proc code 107002 before it leaves this method.
		try {
			
			SJmoLocalReplicationPairVolInfoMgr allPairInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(this);
			List<SJmoLocalReplicationPairVolInfo>pairVolInfoArray = Arrays.asList(allPairInfo.getLocalReplicationPairVolInfoList());
			List<SJmoLdevDetail> ldevlist = SJctrReplicationUtility.getSJmoLdevDetail(this);
			
			List<?> infoList = (List<?>)getProxy().getCache(KEY_TABLE_SELECTED_CTG);
			// Unchecked get(0) depends on checkStartData having already rejected a missing or
			// empty selection.
			SJctrCTGInfo selectedInfo = (SJctrCTGInfo)infoList.get(0);
			
			List<SJmoRSGgetAllRsgs> allRsgs = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			// Only the first RSG result is used to build the resource-group helper, which later
			// feeds getLocalPairVolViewList.
			SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(this.getOwner(), allRsgs.get(0));
			
			// Each cast takes the first cached entry of a kind requested in getModelDirect.
			SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)this.getProxy().getCache(SJmoGetTiSnapshotPairList.class).get(0);  
			SJmoTiPvolStatus tiPvolStatus = (SJmoTiPvolStatus)this.getProxy().getCache(SJmoGetTiPvolStatus.class).get(0);
			SJmoTiPvolInfo[] pvolInfoList = tiPvolStatus.getTiPvolInfo();

			// The filter returns a new ArrayList, so TI pairs can be appended to it below; the
			// Arrays.asList view above is fixed-size and would reject add.
			List<SJmoLocalReplicationPairVolInfo>selPairInfo = selectePairVolInfoWithCTGID(pairVolInfoArray, selectedInfo);
			if(selectedInfo.isCtgStatus((short) 228)){
				//In case of CTG status 228, TI pairs of the CTG are added as well.
				ArrayList<SJmoLocalReplicationPairVolInfo> generatedTiPairVolInfoList = (ArrayList<SJmoLocalReplicationPairVolInfo>)SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromCtgId(selectedInfo.getICtgId(), ssPairList, pvolInfoList);
				// The generated TI list must hold exactly the CTG's reported number of pairs, or
				// error 106534 is thrown.
				if(selectedInfo.getINumberOfPairs() != generatedTiPairVolInfoList.size()){
					SJctrError err = new SJctrError( 209, 22, 106534);
					SJcException exp = err.createException();
					throw exp;
				}
				//Select TI pair that does not have SnapshotSet
				Iterator<SJmoLocalReplicationPairVolInfo> it = generatedTiPairVolInfoList.iterator();
				while(it.hasNext()){
					SJmoLocalReplicationPairVolInfo tiPairVolInfo = it.next();
					if(SJctrTiReplicationUtility.isFloatingDevice(tiPairVolInfo)){
						//In case of TI pair that does not have SnapshotSet, add as Local Pair
						selPairInfo.add(tiPairVolInfo);
					}
				}
			}
			
			// Re-wraps the CTG's pairs in a manager so the shared utility can build the displayed
			// list from them with the RSG helper and LDEV details.
			SJmoLocalReplicationPairVolInfoMgr ctgPairInfo = new SJmoLocalReplicationPairVolInfoMgr(selPairInfo.toArray(new SJmoLocalReplicationPairVolInfo[0]));
			List<SJmoLocalReplicationPairVolInfo> maskedPairList = SJctrReplicationUtility.getLocalPairVolViewList(ctgPairInfo, rsgUty, ldevlist);
			SJctrCTGPropertiesTableModel ctgPropTable = (SJctrCTGPropertiesTableModel) this.getDataObjectModel(KEY_TABLE);
            // sort
            Collections.sort(maskedPairList, new SJctrLocalPairInfoComparator());
			ctgPropTable.setBasicDataList(maskedPairList);
			
			// The summary shows the CTG's reported pair count, not the table size. The two can
			// differ: only floating TI pairs are appended, and the list goes through
			// getLocalPairVolViewList.
			setSummaryData(selectedInfo, selectedInfo.getINumberOfPairs());
			
		}
		catch (SJcException e) { 
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107002);
		}

		return true;
	}//public boolean checkConstructData()

	/**
	 * + Initialization of data model
	 */
	private void initDataModel(){
		// Summary
		addDataObjectModel( KEY_SUMMARY, new SJctrCTGPropertiesSummaryModel());

		// Table
		SJctrCTGPropertiesTableModel ctgPropTable = new SJctrCTGPropertiesTableModel();
		// Paging is on, so the full sorted list is set once and the table pages through it.
		ctgPropTable.setPaging(true);
		addDataObjectModel( KEY_TABLE, ctgPropTable);

		// Detail
		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		addDataObjectModel( KEY_DETAIL, detailButton );
		// This listener only fires a message; the work happens in makeDetailAction through the
		// listener added in initListener, and the button needs both registrations to have any
		// effect.
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CTGP_MSG.SELECT_DETAIL);
			}
		});

		// Footer
		addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	private void initListener(){
		addMessageEventListener(CTGP_MSG.SELECT_DETAIL,new SJctrMessageEventListener() {
			
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDetailAction(event,dstModel);
				
			}
		});
	}

	/**
	 * Opens a properties dialog for the selected rows; an empty selection only logs. The first
	 * selected row alone picks the dialog: if isVolPos matches either of the two values tested,
	 * all rows go to the TI dialog as P-VOL/MU entries, otherwise to the plain dialog unchanged.
	 */
	private void makeDetailAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
	

		SJctrCTGPropertiesTableModel table = (SJctrCTGPropertiesTableModel) this.getDataObjectModel(KEY_TABLE);

		List<Object> selectedRowList = table.getSelectedRowData();

		if( selectedRowList.size() == 0 ){
			getLogUty().putlog("makeDetailAction", "not selected");
		}
		else{
			List<SJmoLocalReplicationPairVolInfo> selectedList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
			
			for(Object rowObj : selectedRowList){
				// The cast holds because the table was filled with SJmoLocalReplicationPairVolInfo
				// rows in checkConstructData.
				selectedList.add((SJmoLocalReplicationPairVolInfo)rowObj);
			}
			
			SJctrRelatedDispDataObject wizardRelated = null;
			SJmoLocalReplicationPairVolInfo pair = selectedList.get(0);
			if(pair.isVolPos(4194304) || 
				pair.isVolPos(8388608)){
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				ArrayList<SJmoTiPvolMu> pvolMuList = new ArrayList<SJmoTiPvolMu>();
				// Each row becomes one entry from its P-VOL LDKC, CU and LDEV plus its MU number;
				// two selected rows on the same P-VOL with MU 0 and MU 1 give two entries.
				for(SJmoLocalReplicationPairVolInfo pairInfo : selectedList){
					SJmoLdevIndex pvolIndex = pairInfo.getPVolIndex();
					short ldkc = pvolIndex.getSLdkc();
					short cu = pvolIndex.getSCu();
					short ldev = pvolIndex.getSLdev();
					short mu = pairInfo.getSMuNum();
					SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
					pvolMuList.add(pvolMu);
				}
				param.put("KEY_SELECTED_PVOL_MU", pvolMuList);
				wizardRelated = createDialog( SJctrViewTIPairPropertiesDC.class, param );
			}
			else{
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				param.put(KEY_SELECTED_SVOL, selectedList);
				wizardRelated = createDialog( SJctrViewPairPropertiesDC.class, param );
			}
			addUpdateDisp(wizardRelated);
		}
	}
	
	/**
	 * The CTG ID and status text come from the selected CTG, and the status string is built by the
	 * owner's replication utility; the pair count is a separate argument.
	 */
	private void setSummaryData(SJctrCTGInfo selectedInfo,int numofpairs){
		SJctrCTGPropertiesSummaryModel summary = (SJctrCTGPropertiesSummaryModel)getDataObjectModel(KEY_SUMMARY);
		summary.setCTGID( selectedInfo.getICtgId(), this);
		summary.setStatus(getOwner().getComUtility().getReplicationUtility().getCtgStatusString(selectedInfo.getCtgInfo()));
		summary.setNumberOfPairs(numofpairs);
	}

	/**
	 * select pair volume information with CTG information.
	 * */
	private List<SJmoLocalReplicationPairVolInfo> selectePairVolInfoWithCTGID(List<SJmoLocalReplicationPairVolInfo>pairInfoList,SJctrCTGInfo summaryInfo){
		// Keeps the non-null entries whose CTG ID equals the selected one, in input order, and
		// widens the short ID to int for the comparison. For selected ID 5 and pair IDs 5, 3, 5,
		// it returns the first and third pairs. A null or empty input gives an empty list, never
		// null.
		int sctgId = summaryInfo.getICtgId();
		List<SJmoLocalReplicationPairVolInfo> infoList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		
		if(null!=pairInfoList&&0!= pairInfoList.size()) {
			for(SJmoLocalReplicationPairVolInfo pairInfo:pairInfoList){
				if(null!=pairInfo){
					if(pairInfo.getSCtgId() == sctgId){
						infoList.add(pairInfo);
					}
				}
			}
		}
		
		return infoList;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Adds six requests to the parent's set, each with a null range and an empty filter list,
		// so every kind is fetched unfiltered. checkConstructData reads these kinds later, some
		// through SJctrReplicationUtility and some straight from the proxy cache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// local pair
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// RSG
		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2,range2,filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// SNAPSHOT SET
		SJmoGetKind_IF kind3 = new SJmoGetSnapshotSetInfoMgr();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3,range3,filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));
		
		//ti pvol status
		SJmoGetKind_IF kind4 = new SJmoGetTiPvolStatus();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4,range4,filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));
		
		//ti pair list 
		SJmoGetKind_IF kind5 = new SJmoGetTiSnapshotPairList();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5,range5,filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));

		return set;
	}

}
