/*
 * Extends the LDEV index with the PAV kind, the base and current LDEV and an LBA size, read
 * through plain getters.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * A base or alias volume of the PAV function.
 */
public class RJiHPAVgetAliasLDEV extends RJiLDEVIndex implements Robj_interface_RJiHPAVgetAliasLDEV, Serializable {

	public byte byKind;
	/**
	 * Both start at -1 rather than 0, so an unset value differs from LDEV number 0.
	 */
	public short sBaseLDEV = -1;
	public short sCurrentLDEV = -1;
	public long lLBASize;

	public byte getByKind() {
		return byKind;
	}

	public short getSBaseLDEV() {
		return sBaseLDEV;
	}

	public short getSCurrentLDEV() {
		return sCurrentLDEV;
	}

	public long getLLBASize() {
		return lLBASize;
	}
}
