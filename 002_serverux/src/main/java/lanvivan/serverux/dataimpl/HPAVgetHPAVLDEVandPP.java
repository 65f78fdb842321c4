package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The alias LDEVs of the CUs asked for, read for the PAV function.
 */
public class HPAVgetHPAVLDEVandPP implements Serializable {

}
