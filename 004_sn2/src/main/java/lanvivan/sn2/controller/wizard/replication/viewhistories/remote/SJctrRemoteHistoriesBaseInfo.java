package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * One history entry of the remote pairs: the time, the local volume, the remote volume, the
 * operation (description code) and the copy time.
 */
public class SJctrRemoteHistoriesBaseInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;

	private String date = "";

	private SJmoLdevIndex localLdevIndex = new SJmoLdevIndex();

	private SJmoLdevIndex remoteLdevIndex = new SJmoLdevIndex();

	private int descriptionCode = -1;

	private String copyTime = "";

	/** @return the LDEV of an LDEV ID packed into an int (LDKC, CU, LDEV) */
	protected static SJmoLdevIndex toLdevIndex(int iLdevId) {
		SJmoLdevIndex ldev = new SJmoLdevIndex();
		if (iLdevId >= 0) {
			ldev.setLdevIndex((short) (iLdevId >> 16 & 0xff), (short) (iLdevId >> 8 & 0xff), (short) (iLdevId & 0xff));
		}
		return ldev;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = (date == null) ? "" : date.trim();
	}

	public SJmoLdevIndex getLocalLdevIndex() {
		return localLdevIndex;
	}

	public void setLocalLdevIndex(SJmoLdevIndex localLdevIndex) {
		this.localLdevIndex = localLdevIndex;
	}

	public SJmoLdevIndex getRemoteLdevIndex() {
		return remoteLdevIndex;
	}

	public void setRemoteLdevIndex(SJmoLdevIndex remoteLdevIndex) {
		this.remoteLdevIndex = remoteLdevIndex;
	}

	public int getDescriptionCode() {
		return descriptionCode;
	}

	public void setDescriptionCode(int descriptionCode) {
		this.descriptionCode = descriptionCode;
	}

	public String getCopyTime() {
		return copyTime;
	}

	public void setCopyTime(String copyTime) {
		this.copyTime = (copyTime == null) ? "" : copyTime.trim();
	}

	/** @return the guidance of the description (HIST_&lt;code&gt;) */
	public String getDescriptionGuidanceId() {
		return "HIST_" + descriptionCode;
	}
}
