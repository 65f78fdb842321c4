package lanvivan.sn2.datasupplier;

import java.util.ArrayList;

/**
 * The tables of getDataChangeTable, in the order of the file names requested.
 */
public class SJdsDataChange {

	private ArrayList m_DatChgTbl = null;

	public SJdsDataChange(ArrayList datChgTbl) {
		m_DatChgTbl = datChgTbl;
	}

	public ArrayList getDataChangeTable() {
		return m_DatChgTbl;
	}
}
