package lanvivan.serverux.dataimpl;

/**
 * Reads the pool volume creation results, in the EXDsetAddVolume_OUT layout (one record per
 * requested volume, in request order).
 */
public class EXDsetAddVolumeForAOU_OUT extends EXDsetAddVolume_OUT {
}
