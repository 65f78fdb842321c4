package lanvivan.sn2.com.utility.Logger;

import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;

/**
 * Rolling policy of the log files: numbered files _1 to _n beside the live file.
 */
public class SJcRollingPolicy extends FixedWindowRollingPolicy {

	public SJcRollingPolicy() {
		super();
	}
}
