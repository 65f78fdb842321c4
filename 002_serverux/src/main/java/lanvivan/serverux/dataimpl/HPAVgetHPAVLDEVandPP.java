package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;

/**
 * The base and alias volumes of the CUs asked for, read for the PAV function, and the capacity
 * the PAV program product counts as used: the base volumes that have aliases, in KB (still being
 * counted while bCalculating).
 */
public class HPAVgetHPAVLDEVandPP implements Serializable {

	public Robj_interface_RJiHPAVgetAliasLDEV[] objLDEV;
	public long lUsedCapa;
	public boolean bCalculating;
}
