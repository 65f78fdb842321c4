/*
 * Backs the confirmation step of the create-pools wizard. At construction it registers a
 * confirmation table model under "COM_TABLE" and a listener for the Detail message that this table
 * fires. checkStartData checks the cached pool details, getConfirmData gathers the cached wizard
 * lists into one map keyed by name, and getRscUtil returns the cached pool and LDEV permission
 * entries. After Apply, getConfirmWithStatus sorts the nested error lists and registers a
 * task-result table in place of the confirmation table.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

/**
 * プール作成ウィザードの確認画面データコントローラ
 *
 */
public class SJctrCreatePoolsConfirmDC extends SJctrConfirmDataController {
	/**
	 * Passed to the superclass constructor as this screen's display identifier.
	 */
	public static final int DISP_ID = 16790031;
	/**
	 * Set once at construction; it keeps pointing at the confirmation table even after
	 * getConfirmWithStatus registers another model under the same "COM_TABLE" key.
	 */
	SJctrCreatePoolsConfirmTableModel cpConfirmTable;

	/**
	 * 確認画面用のテーブルを確認画面コンストラクタ
	 */
	public SJctrCreatePoolsConfirmDC() {
		super(DISP_ID);
		// The table model is built before the listener is registered, and its Detail button fires
		// the CRPOOL_DETAIL message that the listener handles.
		initDataModel();
		initListener();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// 確認画面テーブル
		cpConfirmTable = new SJctrCreatePoolsConfirmTableModel();
		// The same key is used again in getConfirmWithStatus and is compared against each error's
		// assigned table key.
		addDataObjectModel("COM_TABLE", cpConfirmTable);
	}

	/**
	 * リスナ登録処理
	 */
	private void initListener() {
		// Reacts to the message the table's Detail button fires, and forwards it to
		// cpConfirmDetailEvent.
		addMessageEventListener(SJctrCreatePoolsDC.SELECT_CP_MSG.CRPOOL_DETAIL,
								new SJctrMessageEventListener() {
									@Override
									public void doMessageAction(
											SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
										cpConfirmDetailEvent();
									}
								});
	}

	/**
	 * 詳細ボタン押下時の処理
	 */
	public void cpConfirmDetailEvent() {
		// The pool utility receives this controller, so it can reach this controller's cache and
		// models.
		getComUtility().getPoolUtility().cpDetailEvent(this);
	}

	/**
	 * 開始時のデータチェック
	 */
	@Override
	public boolean checkStartData( ) {
		// This method never returns false. An empty or missing pool detail cache logs a warning
		// and throws error 107007 (SJctrErrorDialog), so the wizard does not start.
		boolean bRtn = true;

		// poolinfoのcacheが空だったらエラー
		List poolDetailList = getCache(SJmoGetPoolDetail.class);
		// A null list and an empty list are handled the same way; bRtn itself is never changed.
		if( (poolDetailList == null) || (poolDetailList.size() == 0) ){
			SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "poolDetailList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		return bRtn;
	}

	/**
	 * 確認画面の表示データをMapに詰める
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> confirmDataMap = new HashMap<String, List<?>>();
		List<?> basicDataList = getCache("KEY_CONFIRM_BASICDATA");
		// These lookups pass the key object itself, while the map below stores each list under the
		// key's getName() string, so readers of the map must use the name.
		List<?> poolVolDetailList = getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL);
		List<?> poolNameInfList = getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		List<?> ldevNameList = getCache(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO);
		List<?> luseList = getCache(SJctrPoolUtility.KEY_CLASS_LUSE_INFO);
		List<?> hdpRelList = getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION);
		List<?> pdevList = getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
		List<?> clprList = getCache(SJctrPoolUtility.KEY_CLASS_CLPR_INFO);
		List<?> selExtDriveTypeList = getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		List<?> versionList = getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		List<?> druFlagList = getCache(SJctrPoolUtility.KEY_DRU_FLAG.getName());

		// A list the cache lacks is stored as a null value, which HashMap accepts, so the map
		// always holds the same eleven keys.
		confirmDataMap.put("KEY_CONFIRM_BASICDATA", basicDataList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL.getName(), poolVolDetailList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO.getName(), poolNameInfList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_LDEVNAME_INFO.getName(), ldevNameList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_LUSE_INFO.getName(), luseList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_HDP_RELATION.getName(), hdpRelList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL.getName(), pdevList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_CLPR_INFO.getName(), clprList);
		confirmDataMap.put("KEY_SEL_POOLVOL_EXT_DRIVE", selExtDriveTypeList);
		confirmDataMap.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
		confirmDataMap.put(SJctrPoolUtility.KEY_DRU_FLAG.getName(), druFlagList);

		return confirmDataMap;
	}

	/**
	 * Window、テーブル権限情報をリストに詰めて返す
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil() {
		// Pool permissions come first and LDEV permissions second. Only element 0 of each cached
		// list is used, so an empty cached list raises IndexOutOfBoundsException.
		List rscUtilList = new ArrayList<SJmoRscUtil>();
		// 権限情報をcacheから取得
		rscUtilList.add(((List<SJmoRscUtilPool>)getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL)).get(0));
		rscUtilList.add(((List<SJmoRscUtilLdev>)getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_LDEV)).get(0));
		return rscUtilList;
	}

	/**
	 * 編集終了(Applyボタン)処理：確認画面表示時connect
	 * エラー取得、エラーテーブルの設定
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		// This variable is reassigned on each outer pass, so after the loop it holds the last
		// group, or the empty list if destErrorList is empty; that value is what setDataList
		// receives.
		List poolErrList = new ArrayList();
		List<SJctrErrorColumnData> poolErrClmList = new ArrayList<SJctrErrorColumnData>();
		List<SJctrErrorColumnData> poolVolErrList = new ArrayList<SJctrErrorColumnData>();

		// Pools Tab用とDetail画面用に分ける
		for(int Cnt = 0; Cnt < destErrorList.size(); Cnt++){
			poolErrList = (List<SJctrPoolError>)destErrorList.get(Cnt);
			for(int iCnt = 0; iCnt < poolErrList.size(); iCnt++){
				// destErrorList is nested three levels deep: groups, then error lists, then
				// errors. Each innermost element is cast to SJctrPoolError, and the inner list is
				// copied before it is read.
				List<SJctrError> errList = new ArrayList<SJctrError>((List<SJctrError>)poolErrList.get(iCnt));
				for(int iListCnt = 0; iListCnt < errList.size(); iListCnt++){
					SJctrPoolError poolErr = (SJctrPoolError)errList.get(iListCnt);
					SJmoPoolIndex keyObj = (SJmoPoolIndex)poolErr.getkeyData();
					SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, poolErr);
					// Errors assigned to any other table key fall into neither list and are
					// dropped.
					if(poolErr.getStrAssignTableKey().equals("COM_TABLE")){
						poolErrClmList.add(errClm);
					} else if(poolErr.getStrAssignTableKey().equals("COM_TABLE_POOLDETAIL")){
						poolVolErrList.add(errClm);
					}
				}
			}
		}
		// エラーをプール順、LDEV順にソートする
		Collections.sort(poolErrClmList, new SJctrPoolIndexComparator());
		Collections.sort(poolVolErrList, new SJctrLdevIndexComparator());

		//エラーが表示されるかどうかでgetmodelerrmessageが必要となる為、エラー処理のテーブルを生成
		SJctrCreatePoolsConfirmTableModelTask creErrPoolTbl = null;
		SJctrPoolError poolErr = null;
		// Only the first sorted error picks the table class. If it has, say, two child errors, the
		// Task table is used; if there are no errors, poolErr stays null and the WithPoolErr table
		// is used.
		if (poolErrClmList.size()>0) {	// エラーがあった場合
			poolErr = (SJctrPoolError)poolErrClmList.get(0).getError();
		}
		if (poolErr != null &&
				poolErr.getChildErrList() != null && poolErr.getChildErrList().size()>0) {
			// Pool・LDEV作成時のエラーテーブル生成
			creErrPoolTbl = new SJctrCreatePoolsConfirmTableModelTask();
		} else {
			// 追加のみのエラーテーブル生成
			creErrPoolTbl = new SJctrCreatePoolsConfirmTableModelTaskWithPoolErr();
		}
		// 設定値はtaskメッセージで表示するためguidance使用
		creErrPoolTbl.initGuidance(getComUtility());
		creErrPoolTbl.setDataList(poolErrList, poolErrClmList);
		// Replaces the confirmation table registered at construction under the same key.
		addDataObjectModel("COM_TABLE", creErrPoolTbl);
		// タスクバージョン情報とDRUフラグを設定
		List<SJctrPoolTaskVersion> versionList =
					(List<SJctrPoolTaskVersion>)getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
		// Version and DRU data are set only when cached, whereas the pool name list below is
		// passed even if it is null.
		if (versionList != null) {
			creErrPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
		}
		List<Boolean> druFlagList =
					(List<Boolean>)getCache(SJctrPoolUtility.KEY_DRU_FLAG.getName());
		if (druFlagList != null) {
			creErrPoolTbl.setBasicData(SJctrPoolUtility.KEY_DRU_FLAG, druFlagList);
		}
		// Poolname情報を渡す
		List<?> poolNameInfList = getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		creErrPoolTbl.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, poolNameInfList);

		// 表示データをtableにセットする
		creErrPoolTbl.makeDataModel();
	}

}
