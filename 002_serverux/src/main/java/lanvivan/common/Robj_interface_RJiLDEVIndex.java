/*
 * Adds an LDEV number to the CU index, giving a full LDKC, CU and LDEV address, with a setter for
 * all three.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVIndex extends Robj_interface_RJiCUIndex {

	public short getSLDEV();

	public void setSLDEV(short sLDEV);

	public void setLDEVIndex(short sLDKC, short sCU, short sLDEV);
}
