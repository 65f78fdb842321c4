package lanvivan.serverux.data;

/**
 * Write pending rate of one CLPR.
 */
public class HIHsmWritePendingRate extends HIHsmUseRateBase {
}
