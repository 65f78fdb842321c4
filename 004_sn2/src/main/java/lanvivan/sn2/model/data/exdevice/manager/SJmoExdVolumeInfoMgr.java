/*
 * Keeps the external volumes grouped by path group, one SJmoExdVolumeInfoOnPathGroup per group,
 * and finds a group by its path group ID.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External volumes by path group.
 */
public class SJmoExdVolumeInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoExdVolumeInfoOnPathGroup> alExdVolumeInfoOnPathGroup = new ArrayList<SJmoExdVolumeInfoOnPathGroup>();

	public SJmoExdVolumeInfoMgr() {
		super();
	}

	public SJmoExdVolumeInfoMgr(List<SJmoExdVolumeInfoOnPathGroup> volumeList) {
		super();
		// Copies the elements into this object's own list, so the caller's list can change later
		// without effect here; a null list makes addAll throw NullPointerException.
		alExdVolumeInfoOnPathGroup.addAll(volumeList);
	}

	/**
	 * @return the external volumes of the path group; null when the path group has none
	 */
	public SJmoExdVolumeInfoOnPathGroup getExdVolumeInfoOnPathGroup(int iPathGroupId) {
		// Matches on each group's own path group ID field; a group made with the no-argument
		// constructor holds -1 and so matches only a lookup for -1. The first match wins, and an
		// unknown ID gives null, not an empty group.
		for (SJmoExdVolumeInfoOnPathGroup info : alExdVolumeInfoOnPathGroup) {
			if (info.getIPathGroupId() == iPathGroupId) {
				return info;
			}
		}
		return null;
	}

	public ArrayList<SJmoExdVolumeInfoOnPathGroup> getAlExdVolumeInfoOnPathGroup() {
		return alExdVolumeInfoOnPathGroup;
	}

	public void setAlExdVolumeInfoOnPathGroup(ArrayList<SJmoExdVolumeInfoOnPathGroup> alExdVolumeInfoOnPathGroup) {
		this.alExdVolumeInfoOnPathGroup = alExdVolumeInfoOnPathGroup;
	}
}
