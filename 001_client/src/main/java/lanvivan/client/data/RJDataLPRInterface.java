package lanvivan.client.data;

/**
 * <b>Title: LPRî«Ïß¹°³üÌ</b><br>
 * <br>
 * LPRÑïÔ«èÛÕ» ¨ GUIÕ»ðÄÛ»<br>
 * <br>
 * â»
 * <ul>
 * <li>getSLPR()		: ÐÂSLPRöçÅÐ×ê</li>
 * <li>getCLPR()		: ÐÂCLPRöçÅÐ×ê</li>
 * <li>getSLPRName()	: ÐÂSLPRöçÞ×Ùã®²§À® (SLPRÑIÐÂCLPRÞ×Ù)</li>
 * <li>getCLPRName()	: ÐÂCLPRöçÞ×Ùã®²§À® (SLPRÑIÐÂCLPRÞ×Ù)</li>
 * </ul>
 */
public interface RJDataLPRInterface {
	/**
	 * These getters return the current SLPR and CLPR numbers and their display names.
	 */
	public int		getSLPR();
	public int		getCLPR();
	public String	getSLPRName();
	public String	getCLPRName();
}
