package lanvivan.serverux.arg.monitor;

/**
 * Asks for all PPC groups with their WWNs (a MonitorInfoArray of PPCAllPPCGroupWWNInfo).
 */
public class ArgAllPPCGroupWWNInfo extends MonArg {
}
