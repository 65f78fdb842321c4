package lanvivan.serverux.data;

import java.io.Serializable;

/** The reply to a GetDataInput: one entry for each function requested, in request order. */
public class GetDataOutput implements Serializable {

	public GetDataOutputParam[] outputData;
}
