package lanvivan.serverux.arg.monitor;

/**
 * Asks for the WWNs that PPC watches on every port (a MonitorInfoArray of PPCAllPortWWNInfo).
 */
public class ArgAllPortWWNInfo extends MonArg {
}
