package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExpandPoolSubWizard extends SJctrSubWizard{

	/** 確認画面のDataControllerクラス */
	private static final Class<?> CONFIRM_DC = SJctrExpandPoolConfirmDC.class;

	/**
	 * 取得処理の定義配列を取得する。<BR>
	 * １．取得処理の定義配列の変数を作成。<BR>
	 * ２．DataControllerの定義配列を取得。<BR>
	 *<BR>
	 * 引数：なし <BR>
	 * 戻り値：Class[] clsList（定義配列） <BR>
	 * @return clsList Class[] <BR>
	 * @exception  なし <BR>
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
			SJctrExpandPoolDC.class
		};
		return clsList;
	}

	/**
	 * タスク名のガイダンスを取得する。<BR>
	 * <BR>
	 * 戻り値：SJctrGuidance <BR>
	 * @return SJctrGuidance <BR>
	 * @exception なし
	 *
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance("COMMON", "EXPAND_PL");
	}

	/**
	 * 初期化時に渡されたパラメータのチェック<BR>
	 * １．パラメータのチェック処理。<BR>
	 * <BR>
	 * 引数：param Object <BR>
	 * 戻り値：SJctrError ctrErr：(正常) <BR>
	 * @return  SJctrError ctrErr：(正常) <BR>
	 * @exception なし <BR>
	 */
	@Override
	public SJctrError checkInitParam(Object param) {
		SJctrError ctrErr = new SJctrError(0, 0, 0);	//正常
		return ctrErr;
	}


	/**
	 * ロールが必要かどうかを取得する。<BR>
	 * １．ロールを作成（１つ目は無し）。<BR>
	 * <BR>
	 * 引数：なし <BR>
	 * 戻り値：short[] sRoll（ロール） <BR>
	 * @return short[] sRoll <BR>
	 * @exception  なし <BR>
	 */
	@Override
	public short[] getRequireRoll() {
		short[] sRoll = {
			0	// ロール無し
		};
		return sRoll;
	}

	/**
	 * 確認画面に表示するデータをConfirmDataに設定する。<BR>
	 * <BR>
	 * 引数：wizard SJctrWizardWindowDC <BR>
	 * 戻り値：なし <BR>
	 * @exception  なし <BR>
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try{
			//既存のConfirmDataを取得する。
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(
							(Class<?>) CONFIRM_DC);
			//　プール拡張のApplyActionを作成
			SJctrExpandPoolAC ac = new SJctrExpandPoolAC();
			//拡張ドライブ一覧作成用のDataController
			SJctrRelatedDispDataObject dpDO = uc.getRelatedDispData(SJctrExpandPoolDC.class);
			SJctrExpandPoolDC expDC = (SJctrExpandPoolDC)uc.getDataController(dpDO);
			ArrayList<SJmoPoolVolDetail> addPoolVolDtlList = new ArrayList<SJmoPoolVolDetail>(expDC.getCache("KEY_CLASS_ADD_POOLVOL"));
			// Only the first pool volume detail to add is used. It receives the selected LDEVs as
			// its pool info before the apply action is built, so the caches must hold at least one
			// entry or get(0) throws.
			SJmoPoolVolDetail addPoolVolDtl = addPoolVolDtlList.get(0);
			ArrayList<SJmoLdevDetail> addPoolVolInf = new ArrayList<SJmoLdevDetail>(expDC.getCache("KEY_CLASS_SELECT_POOLVOL"));
			addPoolVolDtl.setAlPoolInfo(addPoolVolInf);
			//プール詳細情報一覧
			ArrayList<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(expDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
			// 追加するボリュームのパフォーマンス情報
			List<HashMap<String,Short>> selExtLdevPerformanceList = new ArrayList<HashMap<String,Short>>(expDC.getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));
			// Only the first performance map of the selected external drives goes to the apply
			// action.
			HashMap<String,Short> addExtLdevPerformance = selExtLdevPerformanceList.get(0);
			// パラメータをセット
			ac.setApplyList(poolDtlList,addPoolVolDtlList,addExtLdevPerformance);
			// プールタスクバージョン情報
			SJctrPoolTaskVersion poolTaskVersionInfo = new SJctrPoolTaskVersion(1);
			List<SJctrPoolTaskVersion> versionList = new ArrayList<SJctrPoolTaskVersion>();
			versionList.add(poolTaskVersionInfo);
			// プール拡張DataControllerにセット
			expDC.putCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);

			//ConfirmDataに作成したApplyActionと新規RelateDataを入力する。
			wizard.addConfirmData(ac,related);
		} catch (SJcException ctrExp){
			throw(ctrExp);
		}
	}

	/**
	 * ConfirmDataのクラスを取得する。<BR>
	 * <BR>
	 * 引数：なし <BR>
	 * 戻り値：CONFIRM_DC <BR>
	 * @return CONFIRM_DC <BR>
	 * @exception  なし <BR>
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}


}
