/*
 * Renders an edited port's IPv6 global address cell: a hyphen for non-iSCSI ports or with IPv6
 * off, the AUTO guidance text in auto mode, and otherwise the manual address string.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6GlobalAddrColumnFromPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail extends
		SJctrTCPIPv6GlobalAddrColumnFromPortDetail {

	public SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// ポートチェック
		String ret = "?";
		// Only the first element is read. An empty list makes List.get throw
		// IndexOutOfBoundsException, and a null first element shows "?".
		SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
		if (null == portInfo) {
			return ret;
		}
		
		if (SJctrPortUtility.isIscsiPort(portInfo)) {
			// iSCSIポートなのでモードを確認
			if (portInfo.getBV6Mode()) {
				SJctrComUtility comUtil = getTable().getComUtility();
				// アドレスモードを確認
				if (portInfo.getBV6GlobalAddressMode()) {
					ret = comUtil.getGuidance("AUTO");
				} else {
					SJctrIscsiUtility iscsiUtil = comUtil.getIscsiUtility();
					ret = iscsiUtil.getIpv6GlobalAddrString(portInfo);
				}
			} else {
				ret = SJctrPortUtility.STR_HYPHEN;
			}
		} else {
			// iSCSIポートじゃないはずなのでハイフン
			ret = SJctrPortUtility.STR_HYPHEN;
		}

		return ret;
	}

}
