package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.BitSet;

/**
 * What edit host groups changes: the name (when chgHGNameFlg), and the host mode and host mode
 * options (when chgHostModeFlg; a host mode of -1 keeps the host mode of each host group).
 */
public class SJctrEditHGApplyParam {

	private boolean chgHGNameFlg = false;
	private String strHostgroupNickName = "";
	private boolean chgHostModeFlg = false;
	private byte byHostMode = -1;
	private BitSet btOption = new BitSet();

	public boolean getChgHGNameFlg() {
		return chgHGNameFlg;
	}

	public void setChgHGNameFlg(boolean chgHGNameFlg) {
		this.chgHGNameFlg = chgHGNameFlg;
	}

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}

	public void setStrHostgroupNickName(String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}

	public boolean getChgHostModeFlg() {
		return chgHostModeFlg;
	}

	public void setChgHostModeFlg(boolean chgHostModeFlg) {
		this.chgHostModeFlg = chgHostModeFlg;
	}

	public byte getByHostMode() {
		return byHostMode;
	}

	public void setByHostMode(byte byHostMode) {
		this.byHostMode = byHostMode;
	}

	public BitSet getBtOption() {
		return btOption;
	}

	public void setBtOption(BitSet btOption) {
		this.btOption = btOption;
	}
}
