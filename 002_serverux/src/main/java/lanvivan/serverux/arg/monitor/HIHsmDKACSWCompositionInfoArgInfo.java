package lanvivan.serverux.arg.monitor;

/**
 * Asks for the disk adapter to cache switch paths (a HIHsmDKACSWCompositionInfo).
 */
public class HIHsmDKACSWCompositionInfoArgInfo extends MonArg {
}
