package lanvivan.serverux.arg.monitor;

/**
 * Asks for the PPC group names (a MonitorInfoArray of PPCGroupInfo).
 */
public class ArgPPCGroupInfo extends MonArg {
}
