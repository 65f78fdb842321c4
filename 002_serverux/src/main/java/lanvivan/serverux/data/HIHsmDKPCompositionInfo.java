package lanvivan.serverux.data;

/**
 * The disk processors of one disk adapter.
 */
public class HIHsmDKPCompositionInfo extends HIHsmCompositionInfoBase {
}
