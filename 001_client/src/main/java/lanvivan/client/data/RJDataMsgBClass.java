package lanvivan.client.data;

import java.util.ArrayList;

/**
 * The lines of the message table that share one key (their first tab field).
 */
public class RJDataMsgBClass {

	private ArrayList m_Lines;

	public RJDataMsgBClass(ArrayList lines) {
		m_Lines = new ArrayList(lines);
	}

	public ArrayList getLines() {
		return m_Lines;
	}
}
