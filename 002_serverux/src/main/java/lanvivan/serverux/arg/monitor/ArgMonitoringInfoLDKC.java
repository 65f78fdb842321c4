package lanvivan.serverux.arg.monitor;

/**
 * Asks for the monitoring state with the monitored CUs (a MonMonitoringInfoLDKC).
 */
public class ArgMonitoringInfoLDKC extends MonArg {

	public ArgMonitoringInfoLDKC() {
		super("getMonitoringInfo");
	}
}
