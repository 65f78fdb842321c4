/*
 * Keeps the profiles of external storage in one list and finds a profile by its profile ID with a
 * linear scan.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Profiles of external storage, found by profile ID.
 */
public class SJmoExdProfileInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoExdProfileInfo> alExdProfileInfo = new ArrayList<SJmoExdProfileInfo>();

	public SJmoExdProfileInfoMgr() {
		super();
	}

	public SJmoExdProfileInfoMgr(List<SJmoExdProfileInfo> profileList) {
		super();
		// Copies the elements into this object's own list; a null list makes addAll throw
		// NullPointerException.
		alExdProfileInfo.addAll(profileList);
	}

	/**
	 * @return the profile; null when none has the ID
	 */
	public SJmoExdProfileInfo getExdProfileInfo(int iProfileId) {
		// Matches on each profile's own ID field, with no wrapped RMI object to read; profiles
		// never given an ID hold -1 and match a lookup for -1. The first match wins.
		for (SJmoExdProfileInfo info : alExdProfileInfo) {
			if (info.getIProfileId() == iProfileId) {
				return info;
			}
		}
		return null;
	}

	public ArrayList<SJmoExdProfileInfo> getAlExdProfileInfo() {
		return alExdProfileInfo;
	}

	public void setAlExdProfileInfo(ArrayList<SJmoExdProfileInfo> alExdProfileInfo) {
		this.alExdProfileInfo = alExdProfileInfo;
	}
}
