package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Base of the replies of getMonitorInfo.
 */
public class MonitorInfo implements Serializable {
}
