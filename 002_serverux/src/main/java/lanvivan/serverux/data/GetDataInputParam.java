package lanvivan.serverux.data;

import java.io.Serializable;

/** One function of a getDataInf request: its head and its request bytes (null when none). */
public class GetDataInputParam implements Serializable {

	public GetDataHead inputHead;

	public byte[] byData;
}
