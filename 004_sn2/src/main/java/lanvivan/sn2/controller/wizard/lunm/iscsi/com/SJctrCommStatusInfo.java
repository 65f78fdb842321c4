/*
 * Holds one ping attempt's number and status. Attempts sort by number, and toString shows only
 * that number. compareTo subtracts the numbers, so attempt 2 against attempt 5 gives -3, and it
 * casts its argument, so comparing with another type throws ClassCastException.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.io.Serializable;

/**
 * 疎通確認(ping)の1回分の結果。番号は1から、状態は0:成功、1:失敗。
 */
public class SJctrCommStatusInfo implements Serializable, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	/** 成功 */
	public static final int STATUS_SUCCESS = 0;
	/** 失敗 */
	public static final int STATUS_FAILURE = 1;

	private final int listNo;

	private final int status;

	public SJctrCommStatusInfo(int listNo, int status) {
		this.listNo = listNo;
		this.status = status;
	}

	public int getListNo() {
		return listNo;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return String.valueOf(listNo);
	}

	@Override
	public int compareTo(Object obj) {
		return listNo - ((SJctrCommStatusInfo) obj).listNo;
	}
}
