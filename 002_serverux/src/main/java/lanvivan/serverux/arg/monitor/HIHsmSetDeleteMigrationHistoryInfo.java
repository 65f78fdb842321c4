package lanvivan.serverux.arg.monitor;

import lanvivan.serverux.data.applymarker.ApplyMonitor;

/**
 * Command that erases the migration history.
 */
public class HIHsmSetDeleteMigrationHistoryInfo implements ApplyMonitor {
}
