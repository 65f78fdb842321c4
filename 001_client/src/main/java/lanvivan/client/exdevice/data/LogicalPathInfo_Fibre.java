/*
 * Wraps a fibre logical path record and exposes its LUN, priority, status and linked physical
 * path. equals, hashCode and compareTo all use toString, which is "physicalPathId:hex LUN" and is
 * cached on first use. So two wrappers with the same physical path ID and LUN are equal. The
 * physical path is fetched from PhysicalPathManager on first request and then reused.
 */
package lanvivan.client.exdevice.data;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;

public class LogicalPathInfo_Fibre implements Comparable,LogicalPathInfo {

	private String mToString = null;

	private EXDLogicalPath_Fiber mRmiObj = null;


	private PhysicalPathInfo mPhysicalPathInfo;
		
	public static final int ST_PATH_INDEFINITE = 0x01;

	public static final int ST_PATH_UNDETECTION_AR = 0x02;

	public static final int ST_PATH_OTHERS_AR = 0x03;

	public static final int ST_PATH_BLOCKADE = 0x03;



	public static final int ST_PATH_SETTING_CHANGE = 0x04;

	public static final int ST_PATH_SIZE_REDUCE = 0x05;


	public static final int ST_PATH_NOT_READY = 0x06;

	public static final int ST_PATH_ILLEGAL_REQ = 0x07;

	public static final int ST_PATH_CMD_ABORT = 0x08;



	public static final int ST_PATH_DEV_BUSY = 0x09;

	public static final int ST_PATH_DEV_RESERVE = 0x0A;

	public static final int ST_PATH_RESPONSE_ERR = 0x0B;

	public static final int ST_PATH_TIMEOUT = 0x0C;

	public static final int ST_PATH_INITIATOR = 0x0D;

	public static final int ST_PATH_RCU_TARGET = 0x0E;

	public static final int ST_PATH_ATR_UNKNOWN = 0x0F;

	public static final int ST_PATH_INTERNAL_ERR = 0x10;

	public static final int ST_PATH_TARGET_ERROR = 0x11;

	public static final int ST_PATH_UNAVAILABLE = 0x12;

	public static final int ST_PATH_BACKOFF = 0x13;

	public static final int ST_PATH_DEVICE_CHK_ERR = 0x14;

	public static final int ST_PATH_MEDIUM_ERR = 0x15;


	public static final int ST_PATH_NORMAL = 0x40;

	public static final int ST_PATH_STANDBY = 0x41;

	public static final int ST_PATH_PASSIVE = 0x42;

	public static final int ST_PATH_LINK_DOWN = 0x44;

	/**
	 * The three CHECKING constants share 0xC0, so a status of 0xC0 matches all of them.
	 */
	public static final int ST_PATH_CHECKING = 0xC0;

	public static final int ST_PATH_CHECKING_NRM = 0xC0;

	public static final int ST_PATH_CHECKING_PASSIVE = 0xC0;

	public static final int ST_PATH_DISCONNECT = 0x80;

	public static final int ST_PATH_DESTAGE_FAILED = 0x1B;


	/**
	 * These four aliases equal ST_PATH_OTHERS_AR (0x03), so a status value cannot tell them apart.
	 */
	public static final int ST_PATH_PATHCHG = ST_PATH_OTHERS_AR;

	public static final int ST_PATH_TEMPBLOCK = ST_PATH_OTHERS_AR;

	public static final int ST_PATH_UNDETECTION = ST_PATH_OTHERS_AR;

	public static final int ST_PATH_OTHERS = ST_PATH_OTHERS_AR;



	LogicalPathInfo_Fibre(EXDLogicalPath_Fiber eXDLogicalPath_Fiber) {
		super();
		this.mRmiObj = eXDLogicalPath_Fiber;
	}


	public int getLun() {
		return mRmiObj.getLun();
	}

	public EXDLogicalPath getEXDLogicalPath() {
		return mRmiObj;
	}


	public int getPriority() {
		return (int)mRmiObj.getPriority();
	}


	public int getPhysicalPathId() {
		return mRmiObj.referPhysicalPathID();
	}

	public PhysicalPathInfo getPhysicalPathInfo() {
		// Only a non-null result is kept, so a null lookup is retried on the next call.
		if (mPhysicalPathInfo == null) {
			mPhysicalPathInfo = PhysicalPathManager.getInstance()
					.getPhysicalPathInfo(getPhysicalPathId());
		}
		return mPhysicalPathInfo;
	}



	public String getDisplayLogicalAdr() {
		// Formats the LUN with Utility.intToHexString, passing a width of 4.
		return Utility.intToHexString(getLun(),4);
	}


	/**
	 * Compares the text, not the numbers. Example: physical path IDs 10 and 9 give "10:…" before
	 * "9:…", because '1' < '9'. A non-Fibre argument throws ClassCastException.
	 */
	public int compareTo(Object obj) {
		LogicalPathInfo_Fibre target = (LogicalPathInfo_Fibre) obj;

		return toString().compareTo(target.toString());
	}

	public boolean equals(Object obj) {
		boolean res = false;
		if (obj instanceof LogicalPathInfo_Fibre) {
			LogicalPathInfo_Fibre target = (LogicalPathInfo_Fibre) obj;
			res = toString().equals(target.toString());
		}
		return res;
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		// Built once, so the ID and LUN read at the first call stay in the key, even if the record
		// changes later.
		if (mToString == null) {
			StringBuffer buf = new StringBuffer();
			buf.append(getPhysicalPathId());
			buf.append(":");
			buf.append(getDisplayLogicalAdr());

			mToString = buf.toString();
		}

		return mToString;
	}

	public int getStatus(){
		return mRmiObj.getStatus();
	}

}
