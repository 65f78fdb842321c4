package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Whether the view pair sync rate dialog shows its information message (managed data
 * COM_INFORMATION_FLAG: 1 shown, 0 not shown).
 */
public class SJctrViewPairSyncrateInfoMsgFlagData extends SJctrSimpleDataModel {

	public static final String KEY_INFORMATION_FLAG = "COM_INFORMATION_FLAG";

	public SJctrViewPairSyncrateInfoMsgFlagData() {
		super();
		setInformationFlag(0);
	}

	public void setInformationFlag(int flag) {
		getManageData().setData(KEY_INFORMATION_FLAG, Integer.valueOf(flag));
		setDirty();
	}

	public int getInformationFlag() {
		Object obj = getManageData().getData(KEY_INFORMATION_FLAG);
		return (obj instanceof Number) ? ((Number) obj).intValue() : 0;
	}
}
