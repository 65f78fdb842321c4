package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Assigns one free LDEV as an alias of a base LDEV.
 */
public class SetPAVAliasLDEVCreate implements Serializable {
	public short nBaseLDKC;
	public short nBaseCU;
	public short nBaseLDEV;
	public short nFreeLDKC;
	public short nFreeCU;
	public short nFreeLDEV;
}
