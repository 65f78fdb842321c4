/*
 * Extends the add-hosts confirmation data with a list of port iSCSI target information, which the
 * confirmation data controller requires to be non-empty before apply and the host table model
 * passes on as basic data.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsConfirmData;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * iSCSIターゲットのコネクション追加（確定後）ウィザードを表す
 * <p>
 */
public class SJctrAddHostsIscsiConfirmData extends SJctrAddHostsConfirmData implements Serializable {

	/** iSCSIポートターゲット情報リスト */
    List<SJmoPortIscsiTargetInfo> portItList = null;

	/**
	 * @return iSCSIポートターゲット情報リスト
	 */
	public List<SJmoPortIscsiTargetInfo> getPortItList() {
		return portItList;
	}

	/**
	 * iSCSIポートターゲット情報リスト
	 * @param portItList
	 */
	public void setPortItList(List<SJmoPortIscsiTargetInfo> portItList) {
		// The list is stored as given, so later changes to the caller's list show through this
		// field.
		this.portItList = portItList;
	}

}
