/*
 * Groups the external volumes reached through one path group, which is identified by its path
 * group ID.
 */
package lanvivan.sn2.model.data.exdevice;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External volumes of a path group.
 */
public class SJmoExdVolumeInfoOnPathGroup extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays -1 until set; the int constructor sets it, and the no-argument one does not.
	 */
	private int iPathGroupId = -1;

	/**
	 * Starts empty; callers fill it through the getter or replace it with the setter, which stores
	 * the given list itself rather than a copy.
	 */
	private ArrayList<SJmoExdVolumeInfo> alExdVolumeInfo = new ArrayList<SJmoExdVolumeInfo>();

	public SJmoExdVolumeInfoOnPathGroup() {
		super();
	}

	public SJmoExdVolumeInfoOnPathGroup(int iPathGroupId) {
		super();
		setIPathGroupId(iPathGroupId);
	}

	public int getIPathGroupId() {
		return iPathGroupId;
	}

	public void setIPathGroupId(int iPathGroupId) {
		this.iPathGroupId = iPathGroupId;
	}

	public ArrayList<SJmoExdVolumeInfo> getAlExdVolumeInfo() {
		return alExdVolumeInfo;
	}

	public void setAlExdVolumeInfo(ArrayList<SJmoExdVolumeInfo> alExdVolumeInfo) {
		this.alExdVolumeInfo = alExdVolumeInfo;
	}
}
