package lanvivan.serverux.dataimpl;

/**
 * Reads the mainframe pool volume creation results, in the EXDsetAddVolume_OUT layout (one record
 * per requested volume, in request order).
 */
public class EXDsetAddVolumeForAOUMF_OUT extends EXDsetAddVolume_OUT {
}
