package lanvivan.client.data;

/**
 * Pair-table resources of copy-on-write (QS) pairs: all tables and the ones left.
 */
public class RJDataQsRscInf {

	public int m_iAllPairTblNum;

	public int m_iRemainderPairTblNum;
}
