/*
 * Describes one mirror of a journal group. It holds the mirror's ID, attribute, status and delta
 * codes, the remote storage system's model, serial number and LDKC, the paired journal group, a
 * count of data volumes, and one primary and one secondary data volume path. Every field is set
 * through its setter alone.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationLuPathInfo;

/**
 * Mirror of a journal group: attribute, status, the remote storage system and journal group, and the data volumes.
 */
public class SJmoUniversalReplicatorJnlGrpMirror extends SJmoMirrorIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * This mirror ID is a field of this class that is set separately from the inherited
	 * SJmoMirrorIndex.
	 */
	private int mirrorId = -1;

	private int attribute = -1;

	private int status = -1;

	private int delta = -1;

	private int modelId = -1;

	/**
	 * The serial number defaults to an empty string, and the numeric codes default to -1.
	 */
	private String pairSN = "";

	private short ldkc = -1;

	private int pairJnlGrpId = -1;

	/**
	 * The count is stored on its own. It is not derived from pDataVol or sDataVol, which each hold
	 * a single volume path.
	 */
	private int numOfDataVols = -1;

	/**
	 * Both volume paths start as default objects rather than null. The setters replace them with
	 * the object they are given.
	 */
	private SJmoReplicationLuPathInfo pDataVol = new SJmoReplicationLuPathInfo();

	private SJmoReplicationLuPathInfo sDataVol = new SJmoReplicationLuPathInfo();

	public SJmoUniversalReplicatorJnlGrpMirror() {
		super();
	}

	public int getMirrorId() {
		return mirrorId;
	}

	public void setMirrorId(int mirrorId) {
		this.mirrorId = mirrorId;
	}

	public int getAttribute() {
		return attribute;
	}

	public void setAttribute(int attribute) {
		this.attribute = attribute;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getDelta() {
		return delta;
	}

	public void setDelta(int delta) {
		this.delta = delta;
	}

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public String getPairSN() {
		return pairSN;
	}

	public void setPairSN(String pairSN) {
		this.pairSN = pairSN;
	}

	public short getLdkc() {
		return ldkc;
	}

	public void setLdkc(short ldkc) {
		this.ldkc = ldkc;
	}

	public int getPairJnlGrpId() {
		return pairJnlGrpId;
	}

	public void setPairJnlGrpId(int pairJnlGrpId) {
		this.pairJnlGrpId = pairJnlGrpId;
	}

	public int getNumOfDataVols() {
		return numOfDataVols;
	}

	public void setNumOfDataVols(int numOfDataVols) {
		this.numOfDataVols = numOfDataVols;
	}

	public SJmoReplicationLuPathInfo getPDataVol() {
		return pDataVol;
	}

	public void setPDataVol(SJmoReplicationLuPathInfo pDataVol) {
		this.pDataVol = pDataVol;
	}

	public SJmoReplicationLuPathInfo getSDataVol() {
		return sDataVol;
	}

	public void setSDataVol(SJmoReplicationLuPathInfo sDataVol) {
		this.sDataVol = sDataVol;
	}
}
