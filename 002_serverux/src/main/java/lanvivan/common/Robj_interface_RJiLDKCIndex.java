/*
 * Root of the address chain: an LDKC number with its getter and setter.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDKCIndex {

	public short getSLDKC();

	public void setSLDKC(short sLDKC);
}
