/*
 * Rows plus the view selector read by RJPortEndStatusDlg.show.
 */
package lanvivan.client.port;

import java.util.ArrayList;

public class RJPortEndStatusData
{
	public ArrayList	TblDataList	= new ArrayList();
	/**
	 * Value 0 selects the ping table and 1 the iSNS table.
	 */
	public int iDlg_changeflg;

	public RJPortEndStatusData(){}

}
