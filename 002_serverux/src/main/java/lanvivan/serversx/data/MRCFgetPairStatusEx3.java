package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The pair status record form with the FC extension.
 */
public class MRCFgetPairStatusEx3 extends MRCFgetPairStatusEx2 implements Serializable {

	public int iSmOption;
	public int iFcExpEnable;
	public int iFcv2ReltNum;
	public int iFcv2ReltNumEnabled;
}
