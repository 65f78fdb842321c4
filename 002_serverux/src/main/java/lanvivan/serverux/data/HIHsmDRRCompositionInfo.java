package lanvivan.serverux.data;

/**
 * The data recovery processors of one disk adapter.
 */
public class HIHsmDRRCompositionInfo extends HIHsmCompositionInfoBase {
}
