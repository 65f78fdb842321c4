package lanvivan.serverux.data;

/**
 * Reply to a HIHSM function request.
 */
public class HIHsmInfo extends MonitorInfo {
}
