package lanvivan.serverux.data;

import java.io.Serializable;

/** A getDataInf request: iFuncListCnt functions in inputPrm. */
public class GetDataInput implements Serializable {

	public int iFuncListCnt;

	public GetDataInputParam[] inputPrm;
}
