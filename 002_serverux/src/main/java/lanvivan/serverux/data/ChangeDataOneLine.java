package lanvivan.serverux.data;

import java.io.Serializable;

/** A row of a change table that is one line of text (guidance, messages, emulation types, ...). */
public class ChangeDataOneLine implements Serializable {

	public String strData;
}
