package lanvivan.serverux.data;

import java.io.Serializable;

/** The reply of one function of a getDataInf request: its head and its reply bytes. */
public class GetDataOutputParam implements Serializable {

	public GetDataHead outputHead;

	public byte[] byData;
}
