/*
 * Radio button model with two choices, enable and disable, that converts between the chosen button
 * and the RMI copy-back value. The getter and setter are inverses, so setting the value the getter
 * returned restores the same choice.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;

/**
 * パリティグループのコピーバックモード（Enable / Disable）選択ラジオボタンのデータモデル<BR>
 * The values are those of the RMI: SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED / DISABLED,
 * -1 when nothing is chosen.
 */
public class SJctrCreatePGsAutoCopyBackModel extends SJctrRadioButtonGroupDataModel {

    public SJctrCreatePGsAutoCopyBackModel() {
        super();
        add(SJctrParityGroupUtility.COM_ENABLE);
        add(SJctrParityGroupUtility.COM_DISABLE);
    }

    /**
     * 入力値を取得します。<BR>
     *
     * @return RMI_VALUE_COPYBACK_ENABLED / RMI_VALUE_COPYBACK_DISABLED、未選択の場合は-1
     */
    public int getInputAutoCopyBackValue() {
        // Enable is checked first; with neither chosen, the getter falls through to -1.
        if (isSelect(SJctrParityGroupUtility.COM_ENABLE)) {
            return SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED;
        }
        if (isSelect(SJctrParityGroupUtility.COM_DISABLE)) {
            return SJctrParityGroupUtility.RMI_VALUE_COPYBACK_DISABLED;
        }
        return -1;
    }

    /**
     * 入力値を設定します。<BR>
     *
     * @param value RMI_VALUE_COPYBACK_ENABLED / RMI_VALUE_COPYBACK_DISABLED、その他は未選択
     */
    public void setInputCopybackValue(int value) {
        if (value == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) {
            setSelect(SJctrParityGroupUtility.COM_ENABLE);
        } else if (value == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_DISABLED) {
            setSelect(SJctrParityGroupUtility.COM_DISABLE);
        } else {
            // Any other value, such as -1, clears the choice, so no button is selected.
            setSelect(null);
        }
    }
}
