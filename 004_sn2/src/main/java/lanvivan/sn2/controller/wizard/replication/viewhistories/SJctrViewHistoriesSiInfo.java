package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * One history entry of the local copy (SI) pairs: the time, the primary and secondary volumes, the
 * kind of the secondary (and primary) volume, the mirror unit, the pool and the description code.
 */
public class SJctrViewHistoriesSiInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;

	private String date = "";

	private SJmoLdevIndex pvol = new SJmoLdevIndex();

	private SJmoLdevIndex svol = new SJmoLdevIndex();

	private short sVolKind = 0;

	private int mirrorUnit = -1;

	private int poolId = -1;

	private int descriptionCode = -1;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public SJmoLdevIndex getPvol() {
		return pvol;
	}

	public void setPvol(SJmoLdevIndex pvol) {
		this.pvol = pvol;
	}

	public SJmoLdevIndex getSvol() {
		return svol;
	}

	public void setSvol(SJmoLdevIndex svol) {
		this.svol = svol;
	}

	public short getSVolKind() {
		return sVolKind;
	}

	public void setSVolKind(short sVolKind) {
		this.sVolKind = sVolKind;
	}

	public int getMirrorUnit() {
		return mirrorUnit;
	}

	public void setMirrorUnit(int mirrorUnit) {
		this.mirrorUnit = mirrorUnit;
	}

	public int getPoolId() {
		return poolId;
	}

	public void setPoolId(int poolId) {
		this.poolId = poolId;
	}

	public int getDescriptionCode() {
		return descriptionCode;
	}

	public void setDescriptionCode(int descriptionCode) {
		this.descriptionCode = descriptionCode;
	}
}
