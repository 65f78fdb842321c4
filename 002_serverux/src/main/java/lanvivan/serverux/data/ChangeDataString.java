package lanvivan.serverux.data;

import java.io.Serializable;

/** A row of a change table keyed by numbers (host modes, fibre addresses, messages, ...). */
public class ChangeDataString implements Serializable {

	public int nMibData;

	public int nMibData2;

	public String strChangeData1;

	public String strChangeData2;

	public String strChangeData3;
}
