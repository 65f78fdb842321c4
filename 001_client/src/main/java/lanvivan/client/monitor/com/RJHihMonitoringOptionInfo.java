/*
 * Loads and sends the monitoring switch settings. init asks the supplier for the switch state, the
 * interval and the target units, plus the list of existing units, and caches them for the getters.
 * setMonitoringSwitch sends new settings to the supplier but leaves the cached fields unchanged,
 * so the getters show what the last init read until init runs again. Intervals are kept here in
 * minutes and exchanged with the supplier in seconds.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_MonMonitoringInfoLDKC;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.data.MonSetMonitoringSwitchLDKC;

public class RJHihMonitoringOptionInfo {

    protected RJHihDataSupplier supplier;
    protected boolean monitoringSwitch = false;
    protected int intervalTime = 0;
    protected Robj_interface_MonMonitoringCU[] targetCUs;
    protected Robj_interface_RJiCUIndex[] existCUs;

    public RJHihMonitoringOptionInfo(RJHihAbstractDataSupplier supplier) {
        // The cast throws ClassCastException when the supplier is not an RJHihDataSupplier.
        this.supplier = (RJHihDataSupplier)supplier;
    }

    public Robj_interface_MonMonitoringInfoLDKC init() {
        Robj_interface_MonMonitoringInfoLDKC r =
            (Robj_interface_MonMonitoringInfoLDKC)supplier.getMonitorInfo(new ArgMonitoringInfoLDKC());
        if (r != null) {
            monitoringSwitch = r.isStatus();
            // Converts seconds to minutes by integer division, so 300 becomes 5 and any remainder
            // is dropped.
            intervalTime = r.getInterval() / RJHihMonitoringTermInfo.SEC_MINUTE;
            targetCUs = r.getTargetCU();
            // Writes the time zone into a static field of RJComUty, which every reader of that
            // field then sees.
            RJComUty.dkcTimeZoneID = r.getTimeZoneID();
        }
        Robj_interface_RJiCUIndex[] index = supplier.getAllCUIndex();
        // When the supplier returns null, the previously cached list is kept, or null before the
        // first successful call.
        if (index != null) {
            existCUs = index;
        }

        // The returned value may be null; in that case the switch, interval and target fields keep
        // their earlier values.
        return r;
    }

    public void setMonitoringSwitch(boolean isStatus, int intervalMinute, Robj_interface_RJiCUIndex[] target) {
        // Converts minutes back to seconds, so 5 becomes 300.
        int intervalSecond = intervalMinute * RJHihMonitoringTermInfo.SEC_MINUTE;
        MonSetMonitoringSwitchLDKC argData = new MonSetMonitoringSwitchLDKC(isStatus, intervalSecond, target);
        supplier.setHIHSMData(argData);
    }

    public boolean getMonitoringSwitch() {
        return monitoringSwitch;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public Robj_interface_MonMonitoringCU[] getTargetCU() {
        return targetCUs;
    }

    public Robj_interface_RJiCUIndex[] getExistCU() {
        return existCUs;
    }
}// RJHihMonitoringOptionInfo
