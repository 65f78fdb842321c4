/*
 * Holds the data direct mapping setting of the edit-pools task: a check box that marks the setting
 * for change, and a radio group with enable and disable options. initDataDirectMapping works out
 * from the pool state flags which options may be enabled and keeps that in two fields.
 * refDataDirectMapping applies those fields only while the multi-tier choice is disable; otherwise
 * it greys out the whole area. Selecting an option sends a data direct mapping message.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * プール編集タスクの『データ ダイレクトマッピング設定』画面テーブルのモデルデータを保持するクラスです。
 * 
 */
public class SJctrEditPoolsDataDirectMapping extends SJctrSimpleDataModel {

    /** データ ダイレクトマッピング 再配置　ラジオボタン */
    public static final String          KEY_RADIO_BUTTON = "COM_RADIO_BUTTON"; //$NON-NLS-1$

    /** データ ダイレクトマッピング　ラジオボタン */
    SJctrRadioButtonGroupDataModel      button           = new SJctrRadioButtonGroupDataModel();
    /** チェックボックス */
    SJctrCheckBoxDataModel              checkBox         = new SJctrCheckBoxDataModel();

    /**
     * Whether each option may be enabled while the area is active. Both fields start true and are
     * only ever cleared, so a later initDataDirectMapping call can narrow them but never widen
     * them.
     */
    private boolean                     enable           = true;
    private boolean                     disable          = true;

    /**
     * <p>
     * コンストラクタです
     * </p>
     */
    public SJctrEditPoolsDataDirectMapping() {
        initDataModel();
        initListener();
    }

    /**
     * データモデルの初期化メソッド
     * 
     */
    protected void initDataModel(
    ) {
        // COM_ENABLE and COM_DISABLE are the option keys that every later select and enable call
        // on the group uses.
        addDataModel("COM_CHECKBOX", checkBox); //$NON-NLS-1$
        button.add("COM_ENABLE"); //$NON-NLS-1$
        button.add("COM_DISABLE"); //$NON-NLS-1$
        addDataModel(KEY_RADIO_BUTTON, button);
    }

    private void initListener(
    ) {
        button.addItemSelectListener(new SJctrItemSelectListener() {
            
            @Override
            public void selectChanged(
                SJctrItemSelectEvent<?> event) {
                // Only a select event fires, so deselecting the previous option sends no message.
                if (event.isSelect()) {
                    fireMessageEvent(SJctrEditPoolsDC.SELECT_ED_MSG.DATADIRECTMAPPING);
                }
            }
        });
    }

    /**
     * データデータ ダイレクトマッピング　画面の初期化処理です
     * 
     */

    public void initDataDirectMapping(
        boolean statusFlg,
        boolean openOnlyflg,
        boolean dmPoolVolFlg,
        boolean normalDpRelationFlg,
        String strMultiTier,
        Set<Boolean> dmPoolSet,
        String defaultMulutiTier) {

        // A false status or open-only flag clears both options. A direct-mapping pool volume
        // clears disable, while a normal DP relation clears enable, as does a default multi-tier
        // value that is null or COM_ENABLE. Example: status and open-only true, dmPoolVolFlg true,
        // no normal relation and default COM_DISABLE leave enable true and disable false.
        if (!statusFlg) {
            enable = false;
            disable = false;
        }
        if (!openOnlyflg) {
            enable = false;
            disable = false;
        }
        if (dmPoolVolFlg) {
            disable = false;
        }
        if (normalDpRelationFlg) {
            enable = false;
        }
        if ((null == defaultMulutiTier)
            || "COM_ENABLE".equals(defaultMulutiTier)) { //$NON-NLS-1$
            enable = false;
        }

        refDataDirectMapping(strMultiTier);
        // An option is preselected only when all pools agree, that is, when the set holds exactly
        // one value. A mixed or empty set leaves the group unchanged.
        if ((dmPoolSet.size() == 1)) {
            Boolean[] selectArray = dmPoolSet.toArray(new Boolean[1]);
            if (selectArray[0]) {
                button.setSelect("COM_ENABLE"); //$NON-NLS-1$
            } else {
                button.setSelect("COM_DISABLE"); //$NON-NLS-1$
            }
        }
    }

    /**
     * 
     * データデータ ダイレクトマッピング　画面の更新処理です <br>
     * マルチTier タスクの選択結果に対してダイレクトマッピング設定の有効無効を変更します
     * 
     */

    public void refDataDirectMapping(
        String strMultiTier) {

        // The stored flags apply only when the value is exactly COM_DISABLE; null or any other
        // value disables both options and the check box. Continuing the example above, COM_DISABLE
        // enables only the enable option.
        if ((null != strMultiTier)
            && strMultiTier.equals("COM_DISABLE")) { //$NON-NLS-1$
            setDataDirectMappingArea(enable, disable);
        } else {
            setDataDirectMappingArea(false, false);
        }
    }

    private void setDataDirectMappingArea(
        boolean enableStatus,
        boolean disableStatus) {
        button.setEnable("COM_ENABLE", //$NON-NLS-1$
            enableStatus);
        button.setEnable("COM_DISABLE", //$NON-NLS-1$
            disableStatus);
        // The check box is usable while at least one option is usable. When neither is, the box is
        // also cleared, so an unusable setting is not left selected.
        boolean chkEnable = (enableStatus | disableStatus);
        checkBox.setEnable(chkEnable);
        if (!chkEnable) {
            checkBox.setSelect(chkEnable);
        }
    }

    /**
     * データ ダイレクトマッピング設定のチェックボックスの状態を返します
     * 
     * @return 選択されている場合はtrueを返します
     */
    public boolean getSelCheckBox(
    ) {
        return checkBox.isSelect();
    }

    /**
     * ダイレクトマッピング(設定値：有効)が選択されたかどうかを返します
     * 
     * @return 選択されたときはtrueを返します
     */
    public boolean isSelectEnable(
    ) {
        return button.isSelect("COM_ENABLE"); //$NON-NLS-1$
    }

    /**
     * ダイレクトマッピング(設定値：無効)が選択されたかどうかを返します
     * 
     * @return 選択されたときはtrueを返します
     */
    public boolean isSelectDisable(
    ) {
        return button.isSelect("COM_DISABLE"); //$NON-NLS-1$
    }

    /**
     * データ ダイレクトマッピングのイベントリスナーを設定・解除します
     * 
     * @param bFlg
     *            設定する場合はtrue
     */
    public void setDataDirectMappingEventListner(
        boolean bFlg) {

        button.setEnableListener(bFlg);
    }
}
