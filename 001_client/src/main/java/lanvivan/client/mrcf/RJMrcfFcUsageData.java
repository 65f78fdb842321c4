package lanvivan.client.mrcf;

/**
 * Usage of the FlashCopy tables: relationships in use, pair tables and differential tables (all
 * and remaining).
 */
public class RJMrcfFcUsageData {

	public int iFcv2XptUsage = 0;
	public int iAllPairTbl = 0;
	public int iRemainderPairTbl = 0;
	public int iAllDiffTblNum = 0;
	public int iRemainderDiffTblNum = 0;
}
