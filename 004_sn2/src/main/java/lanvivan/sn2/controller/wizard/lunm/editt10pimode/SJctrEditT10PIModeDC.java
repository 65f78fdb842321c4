/*
 * Drives a wizard screen that changes the T10PI mode of the ports the user selected.
 * checkStartData requires a cached selection, and getModelDirect requests port detail, port-LUN,
 * LDEV detail and resource-group data for checkConstructData to read back from the cache.
 * checkConstructData filters the selected ports and their group-related ports into editPortDtlList
 * and targetPortGrpList, and aborts with an error dialog if any port is rejected. makeDataModel
 * builds the table and radio state from those fields, and checkEndData writes the chosen mode into
 * clones and the port groups for the confirm screen. The fields start as empty lists until
 * checkConstructData fills them.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEditT10PIModeDC extends SJctrWizardDataController {

	//ディスプレイID
	private static final int DISP_ID = 17838177;
	
	//タイトル
	public static final String TITLE = "EDIT_T10PI_MODE";

	// モデルキー名
	// 選択ポートテーブル
	public static final String KEY_TABLE = "COM_TABLE";

	// T10PIモードラジオボタングループ
	private static final String KEY_T10PI_MODEINF = "COM_T10PI_MODEINF";

	// ラジオボタン名
	// T10PI有効
	private static final String KEY_ENABLE = "COM_ENABLE";

	// T10PI無効
	private static final String KEY_DISABLE = "COM_DISABLE";

	// キャッシュ用
	private static final String KEY_CONSTRUCT = "COM_CONSTRUCT";

	//選択ポートテーブル
	private SJctrEditT10PIModeSelectPortTableModel selectPortTable = null;

	//T10PIモードラジオボタングループ
	private SJctrRadioButtonGroupDataModel t10PIModeRadio = null;


	// T10PIモード変更対象ポート詳細リスト
	private List<SJmoPortDetail> editPortDtlList = Collections.emptyList();

	// 対象ポート情報リスト
	private List<SJctrPortGroupInfo> targetPortGrpList = Collections.emptyList();

	// 変更対象ポートの配下にT10PIが有効なLUが存在するか
	private boolean hasT10PIEnableLU = false;


	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrEditT10PIModeDC() throws SJcException {
		// The models are registered right after the parent is set up, so they already exist when
		// later phases look them up by key.
		super(DISP_ID);
		initDataModel();
	}
	

	@Override
	public void construct() throws SJcException {
		SJctrDataObject mgrData = getManageData();
		// Records isConstruct() before super.construct() runs, so the stored flag reflects the
		// state as the parent phase begins.
		mgrData.setData(KEY_CONSTRUCT, isConstruct());
		super.construct();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * データモデルをタブ、情報登録　selectPortTable　・　t10PIModeRadio　の順に作成する。
	 * */
	private void initDataModel() {

		//選択ポートテーブルの生成
		selectPortTable = new SJctrEditT10PIModeSelectPortTableModel(false);
		// The parent window's table is fetched under this same KEY_TABLE when building the error
		// dialog.
		addDataObjectModel(KEY_TABLE, selectPortTable);

		//T10PIモードラジオボタングループの生成
        t10PIModeRadio = new SJctrRadioButtonGroupDataModel();
        // Neither button is selected here; makeDataModel sets the initial choice from the ports'
        // current modes.
        t10PIModeRadio.add(KEY_ENABLE);
        t10PIModeRadio.add(KEY_DISABLE);
		addDataObjectModel(KEY_T10PI_MODEINF, t10PIModeRadio);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public boolean checkStartData() {
		// A null or empty selection throws instead of returning false, so this method only ever
		// returns true.
		List<?> getList = (List<?>) getCache("COM_SELECT_PORTS");
		if (getList == null || getList.isEmpty()) {
			
			// 入力データ不正
			SJctrError err = new SJctrError(10, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// Not null-checked here; checkStartData rejects a null or empty selection.
		List<SJmoPortIndex> selPortList = (List<SJmoPortIndex>) getCache("COM_SELECT_PORTS");
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		if (portDtlList == null || portDtlList.isEmpty()) {
			// 取得データ異常
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// The port-LUN and LDEV lists may be empty but not null, whereas the port detail list must
		// also be non-empty.
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		if (portLunList == null) {
			// 取得データ異常
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		if (ldevDtlList == null) {
			// 取得データ異常
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		//AllRSGリスト
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>)getCache(SJmoGetRSGgetAllRsgs.class);
		if (allRsgList == null || allRsgList.isEmpty()) {
			
			// 取得データ異常
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first resource-group entry is used.
		SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);

		//リソースグループ処理用ユーティリティ作成
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(),rsgInfo);
		// checkPortRSG binary-searches this list, so it must be sorted in the natural order of
		// SJmoPortIndex.
		List<SJmoPortIndex> impossiblePortList = rsgUtil.extractImpossiblePort(portDtlList);
		
		// ポートグループ情報リスト
		List<SJctrPortGroupInfo> portGrpList = getPortGroupInfo();

		targetPortGrpList = new ArrayList<SJctrPortGroupInfo>(portGrpList.size());
		// Keyed by getSPort, this set makes each port be processed once. A selected port already
		// added as a related port of an earlier group is skipped entirely.
		Set<Short> portIdSet = new HashSet<Short>(portDtlList.size());

		List<SJctrErrorColumnData> errColmnDataList = new ArrayList<SJctrErrorColumnData>(portDtlList.size());
		editPortDtlList = new ArrayList<SJmoPortDetail>(portDtlList.size());
		
		for (SJmoPortIndex portIndex : selPortList) {
			if (!portIdSet.add(portIndex.getSPort())) {
				// 既にチェック済みなのでスキップ
				continue;
			}
			
			//リソースグループに割り当て可能ポートかチェック
			if(!checkPortRSG(portIndex,impossiblePortList)){
				//割り当て不可項目リストに積む
				errColmnDataList.add( cleateErrorColData(portIndex,205203));
				continue;
			}

			
			// A selected port with no detail is fatal, unlike a related port, which is just
			// skipped.
			SJmoPortDetail portDtl = getPortDetail(portIndex, portDtlList);
			if (portDtl == null) {
				// 取得データ異常
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// A mode value of 0 means T10PI is unsupported; makeDataModel reads 1 as enabled and 2
			// as disabled.
			if (portDtl.getIT10Pi() == 0) {
				// 選択されたポートでT10PIをサポートしていない
				errColmnDataList.add( cleateErrorColData(portIndex,206294));
				continue;
			}
			editPortDtlList.add(portDtl);

			boolean bfind = false;
			// Only the first group that contains the port is used, because the loop breaks after
			// it. Example: if A and B share a group and both are selected, A adds the group and B
			// as a related port. B's own iteration is then skipped by portIdSet, so the group is
			// added once.
			for (SJctrPortGroupInfo portGrpIndo : portGrpList) {
				if (!portGrpIndo.containsPortGroup(portIndex)) {
					continue;
				}
				bfind = true;
				targetPortGrpList.add(portGrpIndo);
				for (SJmoPortIndex relatedPort : portGrpIndo.getRelatedPortList()) {
					// If the related list holds the selected port itself, its ID is already in the
					// set and it is skipped here.
					if (!portIdSet.add(relatedPort.getSPort())) {
						// 既にチェック済みなのでスキップ
						continue;
					}

					SJmoPortDetail relatedPortDtl = getPortDetail(relatedPort, portDtlList);
					if (relatedPortDtl == null) {
						// 存在しないポートは編集しない
						continue;
					}

					//リソースグループに割り当て可能ポートかチェック
					if(!checkPortRSG(relatedPort,impossiblePortList)){
						//割り当て不可項目リストに積む
						errColmnDataList.add( cleateErrorColData(relatedPort,205203));
						continue;
					}

					if (relatedPortDtl.getIT10Pi() == 0) {
						// T10PIをサポートしない関連ポートは編集しない
						errColmnDataList.add( cleateErrorColData(relatedPort,206294));
						continue;
					}

					editPortDtlList.add(relatedPortDtl);
				}
				break;
			}
			// Every accepted selected port must belong to some port group; otherwise the data is
			// treated as abnormal.
			if (!bfind) {
				// ポートの所属しているグループ情報が存在しない
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// Any rejected port aborts the whole step, even when other ports passed.
		if (!errColmnDataList.isEmpty()) {
			// エラーダイアログ表示

			SJctrDataController parentDC = getWizardWindow().getParentDC();
			SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);

			//エラーDCの生成
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errColmnDataList);
			// The error list is reduced to one representative error, and the dialog reference is
			// attached so the caller can show the details.
			SJctrError errInfo = errDc.getRepresentativeError(errColmnDataList, 4);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		// 変更ポートリストをポートでソートする
		Collections.sort(editPortDtlList);

		// T10PIが有効なLUが存在するかチェック
		hasT10PIEnableLU = checkT10PIEnableLu(editPortDtlList, portLunList, ldevDtlList);

		return true;
	}

	/**
	 * 変更対象ポート配下にT10PIが有効なLUが存在するかチェック
	 * @param ポート詳細リスト
	 * @param ポート-LU情報リスト
	 * @param LDEV詳細リスト
	 * @return 結果
	 */
	private boolean checkT10PIEnableLu(List<SJmoPortDetail> portList, List<SJmoPortLunInfo> portLuInfoList,
			List<SJmoLdevDetail> ldevDtlList) {
		SJctrLdevIndexComparator ldevComp = new SJctrLdevIndexComparator();
		for (SJmoPortIndex port : editPortDtlList) {
			// Binary search needs portLuInfoList sorted in the order its elements compare against
			// a port; ports with no LU entry are skipped.
			int searchIndex = Collections.binarySearch(portLuInfoList, port);
			if (searchIndex < 0) {
				continue;
			}
			SJmoPortLunInfo portLunInfo = portLuInfoList.get(searchIndex);
			for (Object portLuDtl : portLunInfo.getAlPortLun()) {
				// The LDEV list must be sorted by the same SJctrLdevIndexComparator used to match
				// each LU entry.
				searchIndex = Collections.binarySearch(ldevDtlList, portLuDtl, ldevComp);
				if (searchIndex < 0) {
					continue;
				}
				SJmoLdevDetail ldevDtl = ldevDtlList.get(searchIndex);
				// Returns on the first enabled LDEV found, so later ports are not examined.
				if (ldevDtl.getBT10pi()) {
					// 1つでもT10PIが有効なLDEVが存在する
					return true;
				}
			}
		}
		return false;
	}

	// モデルの作成
	@Override
	public void makeDataModel() {
		selectPortTable.setTableKeyData(editPortDtlList);

		// 変更対象ポートから初期選択ラジオ項目の選択
		Set<Integer> t10ModeSet = new HashSet<Integer>();
		for (SJmoPortDetail portDtl : editPortDtlList) {
			int t10Mode = portDtl.getIT10Pi();
			if (t10Mode == 0) continue;
			t10ModeSet.add(t10Mode);
		}
		if (t10ModeSet.size() == 1) {
			int t10Mode = 0;
			for (Integer value : t10ModeSet) {
				t10Mode = value.intValue();
				break;
			}
			if (t10Mode == 1) {
				t10PIModeRadio.setSelect(KEY_ENABLE);
			}
			else if (t10Mode == 2) {
				t10PIModeRadio.setSelect(KEY_DISABLE);
			}
		}

		// T10PIが有効なLUが存在する場合、T10PI無効選択禁止
		if (hasT10PIEnableLU) {
			// Turning T10PI off is blocked while any LU under the edited ports has T10PI enabled.
			t10PIModeRadio.setEnable(KEY_DISABLE, false);
		}

		// The parent builds its models first, and the finish button's change check is switched off
		// afterwards.
		super.makeDataModel();
		//完了ボタンの変更チェックを行わない
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
	}

	@Override
	public boolean checkEndData() {

		// 最終画面情報
		int t10Mode = 0;
		boolean bT10PIMode = false;
		// Any state other than ENABLE selected, including no selection, maps to mode 2, disabled.
		if (t10PIModeRadio.isSelect(KEY_ENABLE)) {
			t10Mode = 1;
			bT10PIMode = true;
		}
		else {
			t10Mode = 2;
			bT10PIMode = false;
		}

		// 確認画面に表示するポート設定情報リスト（変更後ポート詳細情報）
		List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>(editPortDtlList.size());
		for (SJmoPortDetail portDtl : editPortDtlList) {

			SJmoPortDetail clonePortDtl = null;
			try {
				// Cloning leaves the edit screen's table rows with their original modes while the
				// confirm data shows the new mode.
				clonePortDtl = (SJmoPortDetail) portDtl.clone();
			} catch (CloneNotSupportedException e) {
				// テーブルに表示するため、クローンを使用
			}
			// 選択されたモードに変更
			clonePortDtl.setIT10Pi(t10Mode);
			confirmPortDtlList.add(clonePortDtl);
		}
		//　T10PIモード変更後のポートグループ情報の作成
		for (SJctrPortGroupInfo portGrpInfo : targetPortGrpList) {
			// The shared group objects are modified in place, so calling this step again
			// overwrites the mode set by the previous call.
			portGrpInfo.setT10PIMode(bT10PIMode);
		}
		// 確認画面に表示する情報をキャッシュに登録
		SJctrEditT10PIModeConfirmData confirmData = new SJctrEditT10PIModeConfirmData(confirmPortDtlList, targetPortGrpList);
		List<SJctrEditT10PIModeConfirmData> confirmDataList = new ArrayList<SJctrEditT10PIModeConfirmData>();
		confirmDataList.add(confirmData);
		// Confirm data is cached as a one-element list under CONFIRM_DATA.
		putCache("CONFIRM_DATA", confirmDataList);

		return true;
	}

	/**
	 *
	 * @param portIndex リソースグループの割り当て可能ポートかチェックするポート
	 * **/
	private boolean checkPortRSG(SJmoPortIndex portIndex,List<SJmoPortIndex> impossiblePortList) {
		// A port absent from the impossible list counts as assignable.
		if(Collections.binarySearch(impossiblePortList, portIndex) < 0){
			return true;
		}
		return false;
	}

	/**
	 * ポート詳細リストからポートに該当するポート詳細を取得する。
	 *
	 * @param portIndex
	 *            ポート
	 * @return ポートに該当するポート設定情報
	 */
	private SJmoPortDetail getPortDetail(SJmoPortIndex portIndex, List<SJmoPortDetail> portDtlList) {
		SJmoPortDetail ret = null;
		// Returns null when not found; the detail list must be sorted in the order its elements
		// compare against a port index.
		int searchIndex = Collections.binarySearch(portDtlList, portIndex);
		if (searchIndex >= 0) {
			ret = portDtlList.get(searchIndex);
		}
		return ret;
	}

	/**
	 * エラーテーブル行キー情報の作成
	 * @param index ポート
	 * @param errorCode エラーコード
	 * @return　エラーテーブル行キー情報
	 */
	private SJctrErrorColumnData cleateErrorColData(SJmoPortIndex index, int errorCode){

		// Uses the same first two error arguments as the other errors here, so only the code
		// varies.
		SJctrError err = new SJctrError(10, 22, errorCode);
		return new SJctrErrorColumnData(index,err);
	}

	/**
	 * データ取得要求を送信するために必要な、モデルキーおよびデータ取得要求情報の組み合わせを取得する。<br>
	 * 取得要求一覧は、Setの形式で取得する。 <br>
	 *
	 * @return データ取得要求一覧
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Every request is built with a null range and one shared empty filter list.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		Set<SJmoGetKind_IF> kindSet = getKindSet();
		for (Iterator<SJmoGetKind_IF> iterator = kindSet.iterator(); iterator.hasNext();) {
			SJmoGetKind_IF kind = iterator.next();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		return set;
	}

	/**
	 * 取得対象リストの取得
	 *
	 * @return 取得対象モデルSet
	 */
	protected Set<SJmoGetKind_IF> getKindSet() {
		// These four kinds match the classes checkConstructData reads back from the cache.
		Set<SJmoGetKind_IF> kindSet = new HashSet<SJmoGetKind_IF>();
		kindSet.add(new SJmoGetPortDetail());
		kindSet.add(new SJmoGetPortLunInfo());
		kindSet.add(new SJmoGetLdevDetail());
		kindSet.add(new SJmoGetRSGgetAllRsgs());
		return kindSet;
	}

	/**
	 * ポートグループ情報リストを取得する。
	 *
	 * @return ポートグループ情報リスト
	 */
	private List<SJctrPortGroupInfo> getPortGroupInfo() {
		// Each row of the returned two-dimensional array becomes one port group.
		short[][] portGrpArray = SJctrPortUtility.getPortGrpArry();

		List<SJctrPortGroupInfo> portGroupInfoList = new ArrayList<SJctrPortGroupInfo>(portGrpArray.length);

		for (int index = 0; index < portGrpArray.length; index++) {
			short[] portArray = portGrpArray[index];

			SJctrPortGroupInfo portGroupInfo = new SJctrPortGroupInfo(portArray);
			portGroupInfoList.add(portGroupInfo);
		}
		return portGroupInfoList;
	}
}
