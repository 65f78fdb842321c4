package lanvivan.serverux.arg.monitor;

/**
 * Asks for the priority entries of all ports (a MonitorInfoArray of PPCPortPriorityInfo).
 */
public class ArgPortPriorityInfo extends MonArg {
}
