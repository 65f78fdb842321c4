/*
 * Reuses the parent port-ID column and changes only its label.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * ローカル iSCSI ターゲットのカラムクラス。
 */
public class SJctrLocalPortIdColumnFromIscsiTargetPathInfo extends
        SJctrPortIdColumnFromIscsiTargetPathInfo {

    public SJctrLocalPortIdColumnFromIscsiTargetPathInfo(String id) {
        super(id);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The parent runs first, so any label it sets is replaced here.
        super.initGuidance(util);
        setLabel(util.getGuidance("LOCAL_PORT_NAME"));
    }

}
