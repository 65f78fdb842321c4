package lanvivan.client.data;

/**
 * Busy flag of the RMI worker (RJDataRMI): set while a remote call is in progress, cleared when it
 * ends. RJDataControl waits on it before each request (RMIWait).
 */
public class RJDataRMIDoing {

	public volatile boolean Doing = false;
}
