package lanvivan.serverux.data;

/**
 * The channel processors of one channel adapter.
 */
public class HIHsmCHPCompositionInfo extends HIHsmCompositionInfoBase {
}
