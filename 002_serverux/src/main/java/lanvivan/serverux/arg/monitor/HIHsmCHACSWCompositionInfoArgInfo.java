package lanvivan.serverux.arg.monitor;

/**
 * Asks for the channel adapter to cache switch paths (a HIHsmCHACSWCompositionInfo).
 */
public class HIHsmCHACSWCompositionInfoArgInfo extends MonArg {
}
