package lanvivan.serverux.data;

import java.io.Serializable;

/** A row of a change table keyed by a string (port types, product names, SIM levels, ...). */
public class ChangeDataAllString implements Serializable {

	public String strMibData;

	public String strChangeData1;

	public String strChangeData2;

	public String strChangeData4;
}
