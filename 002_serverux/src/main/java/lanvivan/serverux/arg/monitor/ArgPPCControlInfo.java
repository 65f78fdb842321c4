package lanvivan.serverux.arg.monitor;

/**
 * Asks what PPC controls (a PPCControlInfo).
 */
public class ArgPPCControlInfo extends MonArg {
}
