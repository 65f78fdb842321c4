package lanvivan.serverux.data;

/**
 * The shared memories.
 */
public class HIHsmSMCompositionInfo extends HIHsmCompositionInfoBase {
}
