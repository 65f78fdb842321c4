/*
 * Offers two radio buttons, enable and disable, for the virtualization mode of parity groups, and
 * maps the selection to and from the VM_ values of SJctrParityGroupUtility.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;

/**
 * パリティグループの仮想化モード（Enable / Disable）選択ラジオボタンのデータモデル<BR>
 * The values are SJctrParityGroupUtility.VM_VALUE_ENABLED / VM_VALUE_DISABLED, VM_NOT_SEL when
 * nothing is chosen.
 */
public class SJctrEditPGsVirtModeModel extends SJctrRadioButtonGroupDataModel {

    public SJctrEditPGsVirtModeModel() {
        super();
        add(SJctrParityGroupUtility.COM_ENABLE);
        add(SJctrParityGroupUtility.COM_DISABLE);
    }

    public void setEnableRadioButton(boolean enable) {
        setEnable(SJctrParityGroupUtility.COM_ENABLE, enable);
    }

    public void setDisableRadioButton(boolean enable) {
        setEnable(SJctrParityGroupUtility.COM_DISABLE, enable);
    }

    /**
     * 入力値を取得します。<BR>
     *
     * @return VM_VALUE_ENABLED / VM_VALUE_DISABLED / VM_NOT_SEL
     */
    public int getInputVirtModeValue() {
        // Enable is checked first, so if both read as selected the result is VM_VALUE_ENABLED;
        // with neither selected, VM_NOT_SEL is returned.
        if (isSelect(SJctrParityGroupUtility.COM_ENABLE)) {
            return SJctrParityGroupUtility.VM_VALUE_ENABLED;
        }
        if (isSelect(SJctrParityGroupUtility.COM_DISABLE)) {
            return SJctrParityGroupUtility.VM_VALUE_DISABLED;
        }
        return SJctrParityGroupUtility.VM_NOT_SEL;
    }

    public void setInputVirtModeValue(boolean virtMode) {
        // True selects enable and false selects disable; this method cannot clear the choice.
        setSelect(virtMode ? SJctrParityGroupUtility.COM_ENABLE : SJctrParityGroupUtility.COM_DISABLE);
    }
}
