package lanvivan.client.virtualcv.com;

import lanvivan.client.cvs.com.RJCVSCellDat;

/**
 * Cell of the LDEV number table of the virtual volume window (1: chosen, 7: free, 14: not
 * usable), as the LDEV number table of the volume window.
 */
public class RJVirtualCVCellDat extends RJCVSCellDat {

	public RJVirtualCVCellDat(String text, int cellbg, int groupno) {
		super(text, cellbg, groupno);
	}
}
