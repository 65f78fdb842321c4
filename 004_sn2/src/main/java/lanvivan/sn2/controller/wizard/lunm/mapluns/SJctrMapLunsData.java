package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * What map LUNs confirms: the LU paths to set (for each port, its new LU paths) and the names the
 * LDEVs get (null when they keep theirs).
 */
public class SJctrMapLunsData {

	private final List<SJmoPortLunInfo> portLunInfo;
	private final List<SJmoLdevNicknameInfo> updLdevNicknameInfo;

	public SJctrMapLunsData(List<SJmoPortLunInfo> portLunInfo, List<SJmoLdevNicknameInfo> updLdevNicknameInfo) {
		this.portLunInfo = portLunInfo;
		this.updLdevNicknameInfo = updLdevNicknameInfo;
	}

	public List<SJmoPortLunInfo> getPortLunInfo() {
		return portLunInfo;
	}

	public List<SJmoLdevNicknameInfo> getUpdLdevNicknameInfo() {
		return updLdevNicknameInfo;
	}

	/** @return the LU paths to set, as rows of a table of LU paths */
	public List<SJctrPortLunTableKey> getPortLunTableKeyList() {
		List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();
		for (SJmoPortLunInfo port : portLunInfo) {
			for (SJmoPortLunDetail lun : port.getAlPortLun()) {
				ret.add(new SJctrPortLunTableKey(port, lun));
			}
		}
		return ret;
	}
}
