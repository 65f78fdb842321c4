package lanvivan.serverux.arg.monitor;

/**
 * Asks for the channel adapters and channel processors of each cluster (a HIHsmCHACHPCompositionInfo).
 */
public class HIHsmCHACHPCompositionInfoArgInfo extends MonArg {
}
