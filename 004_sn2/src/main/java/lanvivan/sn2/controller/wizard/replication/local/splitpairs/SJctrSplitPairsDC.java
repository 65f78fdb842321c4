/*
 * Drives a wizard page that splits selected local replication pairs, with the selection handed
 * over in the proxy cache under "KEY_SELECTED_SVOL". getModelDirect lists the data to fetch, and
 * checkStartData rejects a missing or empty selection. checkConstructData resolves the selection
 * against all fetched pairs, derives one shared copy type and validates licence and status. It
 * then fills the table and the two combo boxes that the constructor registered. checkEndData reads
 * those models back into a single confirm-data entry for the next step, and combo changes flag the
 * Finish button for change checking until checkEndData clears the flag.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrSplitPairsDC extends SJctrWizardDataController {

	/**
	 * Screen id passed to the superclass constructor; DISP_TITLE is the guidance key that
	 * getDispName resolves.
	 */
	private static final int DISP_ID = 17830673;
	private static final String DISP_TITLE = "SPLIT_PAIR";
	
	/**
	 * Keys under which initDataModel registers the models that checkConstructData fills and
	 * checkEndData reads back.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	private static final String KEY_SPLITTYPE_COMBO = "COM_SPLITTYPE";
	private static final String KEY_COPYPACE_COMBO = "COM_COPYPACE";

	/**
	 * The models are registered right after super so that they exist before any check method looks
	 * them up by key.
	 */
	public SJctrSplitPairsDC() {
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	/**
	 * Both combo listeners set the Finish change check to true, so a new selection in either combo
	 * flags the Finish button. The footer is stored under "COM_FOOTER", the key that
	 * setFinishChangeCheck looks up.
	 */
	private void initDataModel(){
		addDataObjectModel(KEY_TABLE, new SJctrSplitPairsTableModel());
		SJctrComboBoxDataModel comboObjSp = new SJctrComboBoxDataModel();
		comboObjSp.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				setFinishChangeCheck(true);
			}
		});
		addDataObjectModel(KEY_SPLITTYPE_COMBO, comboObjSp);
		SJctrComboBoxDataModel comboObjCp = new SJctrComboBoxDataModel();
		comboObjCp.addItemSelectListener(new SJctrItemSelectListener(){
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				setFinishChangeCheck(true);
			}
		});
		addDataObjectModel(KEY_COPYPACE_COMBO, comboObjCp);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the superclass set so its requests are kept. It then adds eight requests,
		// each with a null range and an empty filter list, covering pair, pool, LDEV, nickname,
		// CLPR, LUSE and snapshot-set data.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetPoolNameInfo();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));
		
		SJmoGetKind_IF kind4 = new SJmoGetClprInfo();
		SJmoGetRange_IF range4 = null;
		List<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));
		
		SJmoGetKind_IF kind5 = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range5 = null;
		List<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));
		
		SJmoGetKind_IF kind6 = new SJmoGetPoolDetail();
		SJmoGetRange_IF range6 = null;
		List<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		set.add(new SJctrGetDirectWrapper(direct6));
		
		SJmoGetKind_IF kind7 = new SJmoGetSnapshotSetInfoMgr();
		SJmoGetRange_IF range7 = null;
		List<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
		set.add(new SJctrGetDirectWrapper(direct7));
		return set;
	}

	/**
	 * Does nothing when the footer or its Finish button is absent, so callers need no null checks.
	 */
	private void setFinishChangeCheck(boolean changeCheckFlg){
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		if (null != footer){
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if (null != finishButton){
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}

	@Override
	public boolean checkStartData(){
		// The result is always true; a null or empty cached selection throws error 107001 instead
		// of returning false.
		boolean ret = true;
		List<?> viewDataList = (List<?>)getProxy().getCache("KEY_SELECTED_SVOL");
		if (null == viewDataList){
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == viewDataList.size()){
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	@Override
	public boolean checkConstructData() {
		try{
			// The manager holds every local pair that was fetched, and the selection is checked
			// against it below.
			SJmoLocalReplicationPairVolInfoMgr allPairInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(this);
			List<SJmoLocalReplicationPairVolInfo> viewData = (List<SJmoLocalReplicationPairVolInfo>)getProxy().getCache("KEY_SELECTED_SVOL");
			SJctrReplicationUtility.chkCacheLReplicaDetailData(this);
	
			// The hook is overridable. The base version resolves the selected pairs against the
			// manager, and the Ti subclass returns the selection unchanged.
			List<SJmoLocalReplicationPairVolInfo> pairExist = checkPairExisting(viewData, allPairInfo);
	
			//set CopyType
			int copytype = checkCopyTypeForLocalPairVol(pairExist);

			//check simf  	
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
			// The value stays -1 unless the copy type is 0. createSplitTypeComboBox offers the
			// migration entry only when the value is 4, so copy type 1 always gets the quick and
			// steady options.
			int checkSimfPair = -1;
			if (copytype == 0){
				checkSimfPair = SJctrReplicationUtility.checkSimfPairMixFiconAndNormal(pairExist, ldevDetailList);
			}
			//license check
			SJctrReplicationUtility.checkPpLicenseForLocalPairVolList(getOwner(), copytype);
	
			//status check
			checkPairStatus(pairExist, allPairInfo, copytype);

			//set viewData
			Collections.sort(pairExist, new SJctrLocalPairInfoComparator());
			// The pairs are sorted before they reach the table, so the table shows them in
			// comparator order.
			setAvailableTableData(pairExist);

			//set comboBox (Split Type)
			SJctrComboBoxDataModel comboObjSp = (SJctrComboBoxDataModel)getDataObjectModel(KEY_SPLITTYPE_COMBO);
			// Both combos depend on the copy type computed above, and createSplitTypeComboBox also
			// needs the SIMF result.
			createSplitTypeComboBox(comboObjSp, copytype, checkSimfPair);
			//set comboBox (Copy Pace)
			SJctrComboBoxDataModel comboObjCp = (SJctrComboBoxDataModel)getDataObjectModel(KEY_COPYPACE_COMBO);
			createCopyPaceComboBox(comboObjCp, copytype);
			return true;
		}catch(SJcException e){
			// Any SJcException from these steps, including those raised by the private helpers, is
			// passed through convLReplicaLogicalErr with code 107002, and the result is thrown.
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107002);
		}
	}
	
	/**
	 * Hook for resolving the selection against all pairs; the base version delegates to the shared
	 * utility.
	 */
	protected List<SJmoLocalReplicationPairVolInfo> checkPairExisting(List<SJmoLocalReplicationPairVolInfo> selectedPairs, SJmoLocalReplicationPairVolInfoMgr allPairInfo) throws SJcException{
		return SJctrReplicationUtility.checkAndGetExistPairVolInfo(selectedPairs, allPairInfo);
	}

	@Override
	public boolean checkEndData() {
		try{
			SJctrSplitPairsConfirmData confirmData = new SJctrSplitPairsConfirmData();
			SJctrComboBoxDataModel selectedSplitTypeCombo = (SJctrComboBoxDataModel)getDataObjectModel(KEY_SPLITTYPE_COMBO);
			String strSplitType = selectedSplitTypeCombo.getSelection();
			SJctrComboBoxDataModel selectedCopyPaceCombo = (SJctrComboBoxDataModel)getDataObjectModel(KEY_COPYPACE_COMBO);
			String strCopyPace = selectedCopyPaceCombo.getSelection();
			SJctrSplitPairsTableModel selectedPairsTable = (SJctrSplitPairsTableModel)getDataObjectModel(KEY_TABLE);
			List<?> selectedList = selectedPairsTable.getAllRowData();
			// The copy type is taken from the first row only, which needs at least one row.
			// checkConstructData already rejected selections whose rows mix copy types.
			int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVol((SJmoLocalReplicationPairVolInfo)selectedList.get(0));
			confirmData.setCopytype((short)copytype);
			short copypace = comvCopyPace(strCopyPace);
			// Each pair carries the converted pace, as does confirmData below.
			for (SJmoLocalReplicationPairVolInfo rowInfo : (List<SJmoLocalReplicationPairVolInfo>)selectedList){
				rowInfo.setSCopyPace(copypace);
			}
			confirmData.setCopypace(copypace);
			confirmData.setSplittype(comvSplitType(strSplitType));
			confirmData.setPairsInfo((List<SJmoLocalReplicationPairVolInfo>)selectedList);
			confirmData.setNeedData(this);
			List<SJctrSplitPairsConfirmData> confirmDataList = new ArrayList<SJctrSplitPairsConfirmData>();
			confirmDataList.add(confirmData);
			// The confirm data is cached as a one-element list keyed by its class, for the
			// following step to read.
			putCache(SJctrSplitPairsConfirmData.class, confirmDataList);
	
			// Cleared once the selections have been captured, so Finish no longer carries a
			// pending change flag.
			setFinishChangeCheck(false);
			return true;
		}catch (SJcException e){
			throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 107003);
		}
	}

	/**
	 * Copy types 0 and 1 give a single MIGRATION entry when checkSimfPair is 4, and otherwise
	 * QUICK_SPLIT and STEADY_SPLIT with quick preselected. Types 2 and 3 give only STEADY_SPLIT.
	 * Any other type, or a null combo, throws 107002. For example, copy type 1 with checkSimfPair
	 * -1 shows two entries with QUICK_SPLIT selected.
	 */
	private void createSplitTypeComboBox(SJctrComboBoxDataModel comboObj, int copytype, int checkSimfPair){
		
		if (null == comboObj){
			logUty.putlog("createSplitTypeComboBox", "ComboBox object is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		} else {
			//setGuidance		
			if (0 == copytype || 1 == copytype){
				if (4 == checkSimfPair){
					//Migration Pair
					comboObj.addItem("MIGRATION", getComUtility().getGuidance("MIGRATION"));
					comboObj.setSelection("MIGRATION");
				} else {
					//Replication Pair(Not Migration Pair): two options
					comboObj.addItem("QUICK_SPLIT", getComUtility().getGuidance("QUICK_SPLIT"));
					comboObj.addItem("STEADY_SPLIT", getComUtility().getGuidance("STEADY_SPLIT"));
					comboObj.setSelection("QUICK_SPLIT");
				}		
				comboObj.setEnable(true);
			}else if (2 == copytype || 3 == copytype){
				//combo box has one option.
				comboObj.addItem("STEADY_SPLIT", getComUtility().getGuidance("STEADY_SPLIT"));
				comboObj.setSelection("STEADY_SPLIT");
				comboObj.setEnable(true);
			}else{
				//if copy type is invalid, error!
				logUty.putlog("createSplitTypeComboBox", "Copy Type is invalid.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	/**
	 * Copy types 0 and 1 get three paces with MEDIUM_CP preselected and the combo enabled. Types 2
	 * and 3 get a single disabled "BAR" entry, and other types or a null combo throw 107002.
	 */
	private void createCopyPaceComboBox(SJctrComboBoxDataModel comboObj, int copytype){
		if (null == comboObj){
			logUty.putlog("createCopyPaceComboBox", "ComboBox object is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		} else {
			//setGuidance		
			if (0 == copytype || 1 == copytype){
				//combo box has three options.
				comboObj.addItem("FASTER_CP", getComUtility().getGuidance("FASTER_CP"));
				comboObj.addItem("MEDIUM_CP", getComUtility().getGuidance("MEDIUM_CP"));
				comboObj.addItem("LOWER_CP", getComUtility().getGuidance("LOWER_CP"));
				comboObj.setSelection("MEDIUM_CP");
				comboObj.setEnable(true);
			}else if (2 == copytype || 3 == copytype){
				//combo box has one option and is disabled.
				comboObj.addItem("BAR", getComUtility().getGuidance("BAR"));
				comboObj.setSelection("BAR");
				comboObj.setEnable(false);
			}else{
				//if copytype is invalid, error!
				logUty.putlog("createCopyPaceComboBox", "Copy Type is invalid.");
				SJctrError err = new SJctrError(209, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	//convert split type
	private short comvSplitType(String strsplit){
		// QUICK_SPLIT maps to 240 and STEADY_SPLIT to 0. MIGRATION, null and any unmatched key all
		// yield -1, so they cannot be told apart.
		short rtnsplit = -1;
		if (null != strsplit){
			if (strsplit.equals("QUICK_SPLIT")){
				rtnsplit = 240;
			}else if (strsplit.equals("STEADY_SPLIT")){
				rtnsplit = 0;
			}else if (strsplit.equals("MIGRATION")){
				rtnsplit = -1;
			}
		}
		return rtnsplit;
	}

	//convert copy pace
	private short comvCopyPace(String strcopypace){
		// MEDIUM_CP maps to 0, LOWER_CP to 1 and FASTER_CP to 2. Null or unmatched keys give -1;
		// the "BAR" entry offered for copy types 2 and 3 is one of these, so those types carry
		// pace -1.
		short rtncopy = -1;
		if (null != strcopypace){
			if (strcopypace.equals("MEDIUM_CP")){
				rtncopy = 0;
			}else if (strcopypace.equals("LOWER_CP")){
				rtncopy = 1;
			}else if (strcopypace.equals("FASTER_CP")){
				rtncopy = 2;
			}
		}
		return rtncopy;
	}
	
	/**
	 * The list is passed to the table as its basic data, and checkEndData later reads it back with
	 * getAllRowData.
	 */
	private void setAvailableTableData(List<SJmoLocalReplicationPairVolInfo> pairInfo){
		SJctrSplitPairsTableModel splitTable = (SJctrSplitPairsTableModel)getDataObjectModel(KEY_TABLE);
		splitTable.setBasicDataList(pairInfo);
	}

	/**
	 * A null list throws 107002. The utility returns -1 when the selected pairs do not share one
	 * copy type, and that case throws 106114.
	 */
	private int checkCopyTypeForLocalPairVol(List<SJmoLocalReplicationPairVolInfo> pairExist){
		int copytype;
		if (null == pairExist){
			//Pair info is null, error
			logUty.putlog("checkCopyTypeForLocalPairVol", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);
		if (-1 == copytype){
			logUty.putlog("checkCopyTypeForLocalPairVol", "Selected pair is mix.");
			SJctrError err = new SJctrError(209, 22, 106114);
			SJcException exp = err.createException();
			throw exp;
		}
		return copytype;
	}
	
	/**
	 * Both arguments must be non-null or 107002 is thrown. The pairs are checked against the
	 * status set that allows a split, and the Ti subclass overrides this with its own utility.
	 */
	protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist, SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype){
		if (null == pairExist || null == allPairVolInfo){
			logUty.putlog("checkPairStatus", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS,copytype);
	}
}
