package lanvivan.serverux.data;

import java.io.Serializable;

/** Head of one function of a getDataInf request or reply. */
public class GetDataHead implements Serializable {

	/** Size of the head itself: three ints. A function without data has iFuncSize = HEAD_SIZE. */
	public static final int HEAD_SIZE = 12;

	/** Function code (SanRmiInterfaceList_ALL). */
	public int iFuncCode;

	/** Number of executions. */
	public int iJikkousuu;

	/** Size of the head and the data that follows it. */
	public int iFuncSize;

	public GetDataHead() {
	}

	/** Head of one execution of iFuncCode with iDataSize bytes of data. */
	public GetDataHead(int iFuncCode, int iDataSize) {
		this.iFuncCode = iFuncCode;
		this.iJikkousuu = 1;
		this.iFuncSize = HEAD_SIZE + iDataSize;
	}
}
