package lanvivan.serverux.arg.monitor;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that erases the automatic plan history.
 */
public class HIHsmSetDeletePlanHistoryInfo implements ApplyMonitor {
}
