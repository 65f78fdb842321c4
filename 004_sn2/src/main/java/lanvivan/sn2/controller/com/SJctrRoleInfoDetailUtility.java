package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * ロール情報の表示文字列を作るユーティリティです。
 */
public class SJctrRoleInfoDetailUtility extends SJctrStringUtility {

	public SJctrRoleInfoDetailUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	/**
	 * ロール名の表示文字列を返します。ガイダンスにあるロール名(既定のロール)はその表示名に、
	 * ないものはロール名のままにします。
	 * @param roleInfo ロール情報
	 * @return 表示文字列
	 */
	public String toRoleNameDisplay(SJctrRoleInfoDetail roleInfo) {
		String name = roleInfo.getRoleName();
		if (name == null) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		String guidance = guidanceHandle.getGuidance(name);
		return (guidance == null) ? name : guidance;
	}
}
