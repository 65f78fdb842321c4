/*
 * Holds one journal copy pair volume as a bean on top of the shared replication pair volume data.
 * It adds the mJnlGrpId and rJnlGrpId journal group numbers, the mirror, model, pair serial, path,
 * CTG and error level values, the pair status, and an LU path object for each of the two volumes.
 * Every setter stores its value as given, with no range check.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.data.replication.SJmoReplicationLuPathInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Pair volume of a journal copy (UR) pair: journal groups, mirror, the remote storage system, the paths, the
 * error level and the LU paths of both volumes.
 */
public class SJmoUniversalReplicatorPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Numeric fields start at -1 until a setter stores a value, so -1 is the unset marker this
	 * class itself provides.
	 */
	private int mJnlGrpId = -1;

	private int rJnlGrpId = -1;

	private int mirrorId = -1;

	private int modelId = -1;

	/**
	 * Starts empty rather than null, so callers can use it without a null check unless setPairSN
	 * stores null.
	 */
	private String pairSN = "";

	private int pathID = -1;

	private int ctgId = -1;

	/**
	 * Starts at 0 rather than -1, unlike the other numeric fields.
	 */
	private int ctgEnable = 0;

	private int errLv = -1;

	private int pairStatus = -1;

	/**
	 * Each instance gets its own LU path objects, so the two volumes share no path state unless a
	 * setter passes the same object to both; the setters store the reference given, without
	 * copying.
	 */
	private SJmoReplicationLuPathInfo pVolLuPath = new SJmoReplicationLuPathInfo();

	private SJmoReplicationLuPathInfo sVolLuPath = new SJmoReplicationLuPathInfo();

	public SJmoUniversalReplicatorPairVolInfo() {
		super();
	}

	public int getMJnlGrpId() {
		return mJnlGrpId;
	}

	public void setMJnlGrpId(int mJnlGrpId) {
		this.mJnlGrpId = mJnlGrpId;
	}

	public int getRJnlGrpId() {
		return rJnlGrpId;
	}

	public void setRJnlGrpId(int rJnlGrpId) {
		this.rJnlGrpId = rJnlGrpId;
	}

	public int getMirrorId() {
		return mirrorId;
	}

	public void setMirrorId(int mirrorId) {
		this.mirrorId = mirrorId;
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

	public int getPathID() {
		return pathID;
	}

	public void setPathID(int pathID) {
		this.pathID = pathID;
	}

	public int getCtgId() {
		return ctgId;
	}

	public void setCtgId(int ctgId) {
		this.ctgId = ctgId;
	}

	public int getCtgEnable() {
		return ctgEnable;
	}

	public void setCtgEnable(int ctgEnable) {
		this.ctgEnable = ctgEnable;
	}

	public int getErrLv() {
		return errLv;
	}

	public void setErrLv(int errLv) {
		this.errLv = errLv;
	}

	public SJmoReplicationLuPathInfo getPVolLuPath() {
		return pVolLuPath;
	}

	public void setPVolLuPath(SJmoReplicationLuPathInfo pVolLuPath) {
		this.pVolLuPath = pVolLuPath;
	}

	public SJmoReplicationLuPathInfo getSVolLuPath() {
		return sVolLuPath;
	}

	public void setSVolLuPath(SJmoReplicationLuPathInfo sVolLuPath) {
		this.sVolLuPath = sVolLuPath;
	}

	public int getPairStatus() {
		return pairStatus;
	}

	public void setPairStatus(int pairStatus) {
		this.pairStatus = pairStatus;
	}
}
