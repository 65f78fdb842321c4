package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Path groups of external volumes, found by ID or by external storage system.
 */
public class SJmoExdPathGroupInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoExdPathGroupInfo> alExdPathGroupInfo = new ArrayList<SJmoExdPathGroupInfo>();

	public SJmoExdPathGroupInfoMgr() {
		super();
	}

	public SJmoExdPathGroupInfoMgr(List<SJmoExdPathGroupInfo> pathGroupList) {
		super();
		alExdPathGroupInfo.addAll(pathGroupList);
	}

	/**
	 * @return the path group; null when none has the ID
	 */
	public SJmoExdPathGroupInfo getExdPathGroupInfo(int iPathGroupId) {
		for (SJmoExdPathGroupInfo info : alExdPathGroupInfo) {
			if (info.getRmiExdPathGroupInfo().getPathGroupID() == iPathGroupId) {
				return info;
			}
		}
		return null;
	}

	/**
	 * @return the path groups to the external storage system
	 */
	public List<SJmoExdPathGroupInfo> getAlPathGroupInfoOfSubsystemId(int iSubsystemId) {
		List<SJmoExdPathGroupInfo> retList = new ArrayList<SJmoExdPathGroupInfo>();
		for (SJmoExdPathGroupInfo info : alExdPathGroupInfo) {
			if (info.getRmiExdPathGroupInfo().referSubsystemID() == iSubsystemId) {
				retList.add(info);
			}
		}
		return retList;
	}

	public ArrayList<SJmoExdPathGroupInfo> getAlExdPathGroupInfo() {
		return alExdPathGroupInfo;
	}

	public void setAlExdPathGroupInfo(ArrayList<SJmoExdPathGroupInfo> alExdPathGroupInfo) {
		this.alExdPathGroupInfo = alExdPathGroupInfo;
	}
}
