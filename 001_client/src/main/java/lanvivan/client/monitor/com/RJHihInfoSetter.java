/*
 * A single-method callback through which implementers receive settings in an untyped HashMap.
 */
package lanvivan.client.monitor.com;

import java.util.HashMap;

public interface RJHihInfoSetter {

	public void initMonitoringInfo(HashMap map);

}
