/*
 * Holds one quorum disk of an HA pair: its quorum ID, the quorum volume's LDKC/CU/LDEV index, a
 * registration status, a serial number string and a controller ID. The RMI constructor unpacks one
 * remote lock record into these fields and throws on null input, while the no-argument constructor
 * keeps the defaults of -1, an empty string and a fresh volume index. Both clone methods give the
 * copy its own cloned volume index.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPget1LockID;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoQuorumDiskIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * QurorumDiskInfo <BR>
 * HA ペア構成されるQuorumDisk(Quorum LDEV)の情報を保持する<BR>
 */
public class SJmoQuorumDiskInfo extends SJmoQuorumDiskIndex {

	/** シリアルバージョンID */
	private static final long serialVersionUID = -714000101080452497L;
	/** Quorum LDEV情報 */
	private SJmoLdevIndex quorumLdevIndex = new SJmoLdevIndex();
	/** Registration status */
	private int iRegist = -1;
	/** ONVM SN */
	private String strSN = "";
	/** Controller ID */
	private int iCtrlID = -1;
	
	/**
	 * コンストラクタ
	 */
	public SJmoQuorumDiskInfo() {
		super();
	}
	
	/**
	 * RMIデータからのモデルデータ作成用コンストラクタ
	 * @param rmi1LockId
	 */
	public SJmoQuorumDiskInfo(RMCPget1LockID rmi1LockId) {
		super();
		if (rmi1LockId != null) {
			setIQuorumDiskID(rmi1LockId.iLockID);
			
			SJmoLdevIndex ldevIdx = new SJmoLdevIndex();
			// The packed volume number holds LDKC in bits 16-23, CU in bits 8-15 and LDEV in bits
			// 0-7, so 0x010203 gives LDKC 1, CU 2 and LDEV 3; bits above 23 are dropped.
			short sLdkc = (short)((rmi1LockId.iLockVolume >> 16) & 0xff);
			short sCu = (short)((rmi1LockId.iLockVolume >> 8) & 0xff);
			short sLdev = (short)(rmi1LockId.iLockVolume & 0xff);
			ldevIdx.setLdevIndex(sLdkc, sCu, sLdev);
			setQuorumLdevIndex(ldevIdx);
			setIRegist(rmi1LockId.iRegist);
			setStrSN(rmi1LockId.strSN);
			setICtrlID(rmi1LockId.iCtrlerID);
		} else {
			// A null record is refused with a model parameter exception instead of yielding an
			// object with default values.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, this.getClass().getSimpleName(), "Constructor");
		}
	}

	/**
	 * @return Quorum LDEV情報
	 */
	public SJmoLdevIndex getQuorumLdevIndex() {
		return quorumLdevIndex;
	}

	/**
	 * @return Registration status
	 */
	public int getIRegist() {
		return iRegist;
	}

	/**
	 * @return ONVM SN
	 */
	public String getStrSN() {
		return strSN;
	}

	/**
	 * @return Controller ID
	 */
	public int getICtrlID() {
		return iCtrlID;
	}

	/**
	 * @param quorumLdevIndex Quorum LDEV情報
	 */
	public void setQuorumLdevIndex(SJmoLdevIndex quorumLdevIndex) {
		this.quorumLdevIndex = quorumLdevIndex;
	}

	/**
	 * @param regist Registration status
	 */
	public void setIRegist(int regist) {
		iRegist = regist;
	}

	/**
	 * @param strSN ONVM SN
	 */
	public void setStrSN(String strSN) {
		this.strSN = strSN;
	}

	/**
	 * @param ctrlID Controller ID
	 */
	public void setICtrlID(int ctrlID) {
		iCtrlID = ctrlID;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.replication.SJmoQuorumDiskIndex#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		SJmoQuorumDiskInfo cloneObj = (SJmoQuorumDiskInfo)super.clone();
		// Swaps in a clone of the volume index so the copy and this object don't share it; a
		// volume index set to null would throw NullPointerException here.
		cloneObj.setQuorumLdevIndex((SJmoLdevIndex)cloneObj.getQuorumLdevIndex().clone());
		return cloneObj;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.replication.SJmoQuorumDiskIndex#clone(byte)
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		// The data mode is set on the copy only, so this object's mode stays as it was.
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
