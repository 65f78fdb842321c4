package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Releases one alias LDEV from its base LDEV.
 */
public class SetPAVAliasLDEVDelete implements Serializable {
	public short nBaseLDKC;
	public short nBaseCU;
	public short nBaseLDEV;
	public short nFreeLDKC;
	public short nFreeCU;
	public short nFreeLDEV;
}
