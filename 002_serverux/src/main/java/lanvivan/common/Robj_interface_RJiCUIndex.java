/*
 * Adds a CU number to the LDKC index, with one setter for the CU alone and one for LDKC and CU
 * together.
 */
package lanvivan.common;

public interface Robj_interface_RJiCUIndex extends Robj_interface_RJiLDKCIndex {

	public short getSCU();

	public void setSCU(short sCU);

	public void setCUIndex(short sLDKC, short sCU);
}
