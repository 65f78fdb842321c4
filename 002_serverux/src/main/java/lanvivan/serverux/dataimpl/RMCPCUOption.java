package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Remote-copy options of one LDKC: the system-wide setting, the function switches and the
 * settings per CU, per SLPR and per CLPR. clone() copies every setting, so a clone can be edited
 * without touching the original.
 */
public class RMCPCUOption implements Serializable, Cloneable {

	/**
	 * System-wide remote-copy options.
	 */
	public static class SystemOption implements Serializable, Cloneable {
		public int MaxInitCopy;
		public int PathBlockadeWatch;
		public int Option[];
		public int FuncSW[];

		public Object clone() {
			try {
				SystemOption obj = (SystemOption) super.clone();
				if (Option != null) {
					obj.Option = Option.clone();
				}
				if (FuncSW != null) {
					obj.FuncSW = FuncSW.clone();
				}
				return obj;
			} catch (CloneNotSupportedException e) {
				return null;
			}
		}
	}

	public int LDKC;
	public int FuncSWOption;
	public SystemOption SystemSetting;
	public RMCPCUofCUOption CUSetting[];
	public RMCPCUofCUOption SLPRSetting[];
	public RMCPCUofCUOption CLPRSetting[];

	public Object clone() {
		try {
			RMCPCUOption obj = (RMCPCUOption) super.clone();
			if (SystemSetting != null) {
				obj.SystemSetting = (SystemOption) SystemSetting.clone();
			}
			obj.CUSetting = cloneSetting(CUSetting);
			obj.SLPRSetting = cloneSetting(SLPRSetting);
			obj.CLPRSetting = cloneSetting(CLPRSetting);
			return obj;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	private static RMCPCUofCUOption[] cloneSetting(RMCPCUofCUOption[] objSetting) {
		if (objSetting == null) {
			return null;
		}
		RMCPCUofCUOption[] objCopy = new RMCPCUofCUOption[objSetting.length];
		for (int i = 0; i < objSetting.length; i++) {
			if (objSetting[i] != null) {
				objCopy[i] = (RMCPCUofCUOption) objSetting[i].clone();
			}
		}
		return objCopy;
	}
}
