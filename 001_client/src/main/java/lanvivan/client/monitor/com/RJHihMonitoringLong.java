/*
 * Sets up a monitoring term with a one-day window. init switches to from-to mode, recomputes the
 * window through the base updateTime, then sets 15-minute spinner steps and day-long slider and
 * label steps, with real-time display turned off.
 */
package lanvivan.client.monitor.com;

import lanvivan.common.Robj_interface_MonMonitoringData;

public class RJHihMonitoringLong extends RJHihMonitoringTermInfo {

    public RJHihMonitoringLong(RJHihAbstractDataSupplier supplier) {
        super(supplier);
    }

    public void init(Robj_interface_MonMonitoringData data) {
        mode = RJHihMonitoringTermInfo.MODE_FROMTO;
        super.updateTime(data);
        spinTickSpacing = RJHihMonitoringTermInfo.MINUTE15;
        sliderTickSpacing = RJHihMonitoringTermInfo.MINUTE_DAY;
        labelTickSpacing = RJHihMonitoringTermInfo.MINUTE_DAY;
        realTimeEnabled = false;
        realTimeItems = null;
    }

    public long getDefaultTerm() {
        // Works out to 24 × 60 × 60 × 1000 = 86,400,000 ms, a single day.
        return 1 * 24 * 60 * 60 * 1000;
    }

    public int getRangeKind() {
        return 1;
    }
    
}// RJHihMonitoringLong
