/*
 * Carries one history query with four index and time pairs (plain, Fc, Qs and Ti), plus a kind and
 * a refresh value. Each field has its own setter and is also public. A field whose setter never
 * runs keeps its Java default: 0 for the shorts and null for the strings. That null is then what
 * gets serialized and sent.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A local-replication history query. The history times are those of the last reply, so that the
 * storage system sends only what is newer.
 */
public class SigetHistParam implements Serializable {
	public short sIndex;
	public short sFcIndex;
	public short sQsIndex;
	public short sTiIndex;
	public short sKind;
	public short sRefresh;
	public String szHistTime;
	public String szFcHistTime;
	public String szQsHistTime;
	public String szTiHistTime;

	public void setSIndex(short sIndex) {
		this.sIndex = sIndex;
	}

	public void setSFcIndex(short sFcIndex) {
		this.sFcIndex = sFcIndex;
	}

	public void setSQsIndex(short sQsIndex) {
		this.sQsIndex = sQsIndex;
	}

	public void setSTiIndex(short sTiIndex) {
		this.sTiIndex = sTiIndex;
	}

	public void setSKind(short sKind) {
		this.sKind = sKind;
	}

	public void setSRefresh(short sRefresh) {
		this.sRefresh = sRefresh;
	}

	public void setSzHistTime(String szHistTime) {
		this.szHistTime = szHistTime;
	}

	public void setSzFcHistTime(String szFcHistTime) {
		this.szFcHistTime = szFcHistTime;
	}

	public void setSzQsHistTime(String szQsHistTime) {
		this.szQsHistTime = szQsHistTime;
	}

	public void setSzTiHistTime(String szTiHistTime) {
		this.szTiHistTime = szTiHistTime;
	}
}
