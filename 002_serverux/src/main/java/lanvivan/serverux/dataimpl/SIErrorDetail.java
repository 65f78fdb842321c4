package lanvivan.serverux.dataimpl;

/**
 * Result of one pair order, with the primary and secondary volume it names.
 */
public class SIErrorDetail extends MRCFErrorDetail {
	public short pLdkc;
	public short pCu;
	public short pLdev;
	public int pGrp;
}
