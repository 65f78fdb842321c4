package lanvivan.serverux.arg.monitor;

/**
 * Asks for the cache switch to cache paths (a HIHsmCSWCacheCompositionInfo).
 */
public class HIHsmCSWCacheCompositionInfoArgInfo extends MonArg {
}
