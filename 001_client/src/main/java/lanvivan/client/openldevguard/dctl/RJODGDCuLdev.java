/*
 * Holds a CU number and an LDEV number within that CU, and derives the combined LDEV number that
 * LdevNumberInterface requires through Utility.convertCuAndLdevToLdevNumber.
 */
package lanvivan.client.openldevguard.dctl;

import lanvivan.client.openldevguard.dctl.com.LdevNumberInterface;
import lanvivan.client.openldevguard.dctl.com.Utility;

public class RJODGDCuLdev implements LdevNumberInterface{

	public int cu;
	public int ldev;

	public RJODGDCuLdev(int cu,int ldev){
		this.cu = cu;
		this.ldev = ldev;
	}

	public int getLdevNumber(){
		return Utility.convertCuAndLdevToLdevNumber(cu, ldev);
	}

	public int getCu(){
		return this.cu;
	}

	public int getLdev(){
		return this.ldev;
	}

}
