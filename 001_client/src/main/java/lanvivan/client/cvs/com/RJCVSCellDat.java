package lanvivan.client.cvs.com;

import lanvivan.client.com.RJComCellDat;

/*************************************************************************
 * It is a class to preserve data relating to a cell of the hierarchical tree.
 *************************************************************************/
public class RJCVSCellDat extends RJComCellDat {

	/* ===== Declaration: common ===== */

	short m_cellbg;

	short		m_EGrp;					// Group No.


	/* ===== Declaration: each 1-node ===== */

	String str;
	short status;

	/* ========== Constructor ========== */

	/**//*********************************************************************
	 * Creates the data of a tree cell.
	 * @param text: Text cell. Node name
	 * @param cellbg: Background color of the cell
	 * @param groupno: Group No.
	 *************************************************************************/
	public RJCVSCellDat(String text, int cellbg, int groupno) {

		super(text);

		// The color and group number are narrowed to short, so values outside the short range
		// wrap.
		this.m_cellbg = (short)cellbg;		//cell color

		m_EGrp = (short)groupno;

		return;
	}


	/* ===== Property average: each 1-node ===== */

	public void SetBgColor(short m_cellbg) {
		this.m_cellbg = m_cellbg;
	}
	public short GetBgColor() {
		return this.m_cellbg;
	}
}
