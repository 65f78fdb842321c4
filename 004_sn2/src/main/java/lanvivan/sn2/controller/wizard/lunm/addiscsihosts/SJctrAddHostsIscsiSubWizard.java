/*
 * Supplies the iSCSI add-hosts wizard with its one data controller class and its task-name
 * guidance, and builds the apply controller. `constructConfirmData` gets the
 * `SJctrAddHostsIscsiDC` from the owning user controller and reads the selected port-targets and
 * hosts from that controller's proxy cache. It builds confirmation data through the same
 * controller and hands the confirmation data's two lists to a new `SJctrAddHostsIscsiAC`. Finally
 * it registers that controller with the wizard alongside the confirmation screen's related display
 * data. When either selection is missing, nothing is registered.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsConfirmData;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

/**
 * iSCSIターゲットのコネクション追加（事前）ウィザードを起動するSubWizard
 * <p>
 */
public class SJctrAddHostsIscsiSubWizard
    extends SJctrSubWizard {

    /** 確認画面のControllerクラス */
    private static final Class<?> CONFIRM_DC = SJctrAddHostsIscsiConfirmDC.class;

    /** 名称 */
    public static final String TITLE = "ADD_HOST";

    /**
     *  ウィザードで使用する DataController のリスト。 create した順に返す。
     * @return DataControllerのクラスリスト
     */
    @Override
    public Class<?>[] getClassList() {

        // --------------------------------------------------------
        // 返却値
        Class<?>[] clsList = {
        		SJctrAddHostsIscsiDC.class
        };
        // --------------------------------------------------------

        return clsList;
    }

    /**
     *  タスク名を表す文字列を持つGuidanceを返す。
     * ＊ wizard では汎用された文字列キーを使用する。
     *  COMMON.ADD_HOST
     * @return タスク名を表す文字列を持つGuidance
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The task name is looked up under the "COMMON" group with the "ADD_HOST" key.
        return new SJctrGuidance( "COMMON",
                                  TITLE );
    }

	/**
	 * Wizardで使用する確認画面コントローラより必要な情報を納めた
	 * Containerを生成する
	 * @param 	wizard       	SubWizardが属するWizard本体
	 */
    @Override
    public void constructConfirmData( SJctrWizardWindowDC wizard ){

    	// 呼び出しのためのDataControllerを取得
    	SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject relatedDc = uc.getRelatedDispData(SJctrAddHostsIscsiDC.class);
		SJctrAddHostsIscsiDC dc = (SJctrAddHostsIscsiDC)uc.getDataController(relatedDc);

        // The selections are read by string cache keys, and the unchecked cast assumes the cache
        // stores lists of these table-key types.
        @SuppressWarnings("unchecked")
		List<SJctrPortHostGroupTableKey> targetPortItList = (List<SJctrPortHostGroupTableKey>)
								dc.getProxy().getCache("KEY_CLASS_PORTITINDEX");

        // nullまたはサイズが０の場合は何もしない
        if (targetPortItList == null || targetPortItList.size() == 0) {
        	//未選択エラー
        	return;
        }

        @SuppressWarnings("unchecked")
		List<SJctrAddHostsTableKey> addHostList = (List<SJctrAddHostsTableKey>)
        										dc.getProxy().getCache(
        														"KEY_SELECTED_ADD_ISCSINAME");

        // Returning on either empty selection leaves the wizard without confirmation data, so no
        // apply controller exists for this run.
        if (addHostList == null || addHostList.size() == 0) {
        	//未選択エラー
        	return;
        }

        //確認データ作成
    	SJctrAddHostsConfirmData confirmData = dc.createConfirmData(targetPortItList, addHostList);

    	// The apply controller receives the lists held by the confirmation data, not the raw
    	// cached selections.
    	List<SJctrAddHostsTableKey> confirmAddHostsInfo = confirmData.getAddHostsInfo();
        List<SJctrPortHostGroupTableKey> confirmTargetPortItList = confirmData.getTargetPortHgList();

        SJctrAddHostsIscsiAC ac = new SJctrAddHostsIscsiAC();

        // 一覧情報をセット
        ac.setWizardSetData(confirmAddHostsInfo, confirmTargetPortItList);

        // 設定を追加する
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // The apply controller is paired with the related display data of
        // `SJctrAddHostsIscsiConfirmDC`, linking the apply to the confirmation screen.
        wizard.addConfirmData(ac, related);
    }

}
