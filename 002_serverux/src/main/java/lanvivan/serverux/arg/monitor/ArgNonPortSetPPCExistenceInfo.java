package lanvivan.serverux.arg.monitor;

/**
 * Asks whether a PPC setting exists on a port that is no longer there.
 */
public class ArgNonPortSetPPCExistenceInfo extends MonArg {
}
