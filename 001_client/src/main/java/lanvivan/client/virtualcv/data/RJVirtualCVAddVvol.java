/*
 * Holds one virtual volume to add: its group, partition, PG, emulation and capacity values, plus
 * an initially empty list of LU mappings.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

public class RJVirtualCVAddVvol {
	public int nExGroupID = 0 ;
	public int nSLPAR = 0 ;
	public int nCLPAR = 0 ;
	public long nExtMaxLBA = 0 ;
	public int nExtPGroupID = 0 ;
	public String sEmuType = "" ;
	public ArrayList LUMapping ;
	public int nError = 0 ;

	public RJVirtualCVAddVvol() {
		LUMapping = new ArrayList() ;
	}
}
