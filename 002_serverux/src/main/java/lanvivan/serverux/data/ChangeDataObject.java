package lanvivan.serverux.data;

import java.io.Serializable;

/** A change table known by its name. */
public class ChangeDataObject implements Serializable {

	public String strTableName;

	public boolean equalTable(String strName) {
		return strName != null && strName.equals(strTableName);
	}
}
