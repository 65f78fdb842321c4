/*
 * Sets up a monitoring term whose window and spinner and slider steps follow the data's collection
 * interval. It offers two real-time choices of 5 and 90 intervals.
 */
package lanvivan.client.monitor.com;

import lanvivan.common.Robj_interface_MonMonitoringData;

public class RJHihMonitoringShort extends RJHihMonitoringTermInfo {

    public RJHihMonitoringShort(RJHihAbstractDataSupplier supplier) {
        super(supplier);
    }

    public void init(Robj_interface_MonMonitoringData data) {
        // Mode is set to from-to before updateTime because updateTime calls getDefaultTerm. In
        // real-time mode that call would index realTimeItems, which init has not built yet.
        mode = RJHihMonitoringTermInfo.MODE_FROMTO;
        super.updateTime(data);

        // initialize spinner and slider
        spinTickSpacing = intervalTime;
        sliderTickSpacing = intervalTime;
        labelTickSpacing = 1;

        realTimeEnabled = false;
        // With a 1-minute interval the choices are 5 and 90 minutes; realTimeInterval 0 selects
        // the first.
        realTimeItems = new Object[] {new Integer(5 * intervalTime), new Integer(90 * intervalTime)};
        realTimeInterval = 0;
    }

    public void updateTime(Robj_interface_MonMonitoringData data) {
        super.updateTime(data);

        // initialize spinner and slider
        spinTickSpacing = intervalTime;
        sliderTickSpacing = intervalTime;
        // Rebuilt after super.updateTime has already used getDefaultTerm to place the window.
        realTimeItems = new Object[] {new Integer(5 * intervalTime), new Integer(90 * intervalTime)};
    }

    public long getDefaultTerm() {
        // Takes 90 intervals in minutes, then converts to ms; an interval of 5 gives 90 × 5 × 60 ×
        // 1000 = 27,000,000 ms, or 450 minutes.
        long t = 90 * intervalTime * 60 * 1000;
        if (mode == RJHihMonitoringTermInfo.MODE_REALTIME) {
            // The real-time term is the chosen item in minutes, so item 90 gives 5,400,000 ms.
            t = ((Integer)realTimeItems[realTimeInterval]).intValue() * 1 * 60 * 1000;
        }
        return t;
    }

    public int getRangeKind() {
        return 0;
    }
}// RJHihMonitoringShort
