package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * The pair status record form with the system size and the QS resources.
 */
public class MRCFgetPairStatusEx2 extends MRCFgetPairStatusEx0 implements Serializable {

	public int iSysSizeRatio;
	public long lSysSize;
	public QsRsc qsRsc;

	/** The pair table counts of QS. */
	public static class QsRsc implements Serializable {
		public int iAllPairTblNum;
		public int iRemainderPairTblNum;
	}
}
