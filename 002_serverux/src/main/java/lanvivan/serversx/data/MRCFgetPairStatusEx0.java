package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.MRCFgetPairStatus;

/**
 * The pair status record form with the table counts.
 */
public class MRCFgetPairStatusEx0 extends MRCFgetPairStatus implements Serializable {

	public int iAllPairTblNum;
	public int iRemainderPairTblNum;
	public int iAllDiffTblNum;
	public int iRemainderDiffTblNum;
}
