package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.PPKget1PPInfoPr;

/**
 * Key state of the program products as one storage partition (nSLPR) sees it.
 */
public class PPKgetKeyDetailPartial implements Serializable {

	public int nSLPR;
	public int nNumOf1PPInfo;
	public PPKget1PPInfoPr[] ppkget1ppinfopr = new PPKget1PPInfoPr[0];

	public PPKgetKeyDetailPartial() {
	}
}
