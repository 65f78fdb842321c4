/*
 * Holds the time window a monitoring view shows over collected data. updateTime takes the data's
 * start, end and interval, then asks the subclass for its term through getDefaultTerm. adjustTime
 * then sets the displayed window to the last term ending at the data end and logs it through the
 * supplier. Subclasses fill the spinner, slider, label and real-time fields that the getters
 * expose to the UI. Dates are cloned on the way in and out, so callers cannot change the stored
 * window.
 */
package lanvivan.client.monitor.com;

import java.util.Date;

import lanvivan.common.Robj_interface_MonMonitoringData;

abstract
public class RJHihMonitoringTermInfo {

    /**
     * Static and shared; used only to build the log text in setMonitoringTime.
     */
    private static final RJHihDateFormat timeFormat = new RJHihDateFormat("[yyyy/MM/dd HH:mm]");

    protected RJHihDataSupplier supplier;

    protected Date startTime = null;
    protected Date endTime = null;
    /**
     * Stays -1 until the first updateTime. After that it is 0 when no data exists, otherwise the
     * data interval in minutes.
     */
    protected int intervalTime = -1;
    protected boolean errorShow = false;
    /**
     * The displayed window, which is separate from startTime and endTime, the bounds of the
     * available data.
     */
    private Date fromTime = null;
    private Date toTime = null;

    // UI info
    protected int spinTickSpacing;
    protected int sliderTickSpacing;
    protected int labelTickSpacing;
    protected boolean realTimeEnabled = false;

    public static final int MINUTE1 = 1;
    public static final int MINUTE15 = 15;
    public static final int MINUTE_DAY = 24 * 60;
    public static final int SEC_MINUTE = 60;

    public static final int MODE_FROMTO = 0;
    public static final int MODE_REALTIME = 1;

    protected int mode;
    /**
     * Index into realTimeItems that selects the real-time term.
     */
    protected int realTimeInterval;
    protected Object[] realTimeItems;

    public RJHihMonitoringTermInfo(RJHihAbstractDataSupplier supplier) {
        this.supplier = (RJHihDataSupplier)supplier;
    }

    public abstract long getDefaultTerm();

    abstract public int getRangeKind();

    public Date getStartTime() {
        Date d = null;
        if (startTime != null) {
            d = (Date)startTime.clone();
        }
        return d;
    }

    public Date getEndTime() {
        Date d = null;
        if (endTime != null) {
            d = (Date)endTime.clone();
        }
        return d;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setMonitoringTime(Date fromTime, Date toTime) {
        String sFromTime = null;
        this.fromTime = null;
        if (fromTime != null) {
            // Stored as a copy so later changes to the caller's Date do not move the window.
            this.fromTime = (Date)fromTime.clone();

            sFromTime = timeFormat.format(fromTime);
        }

        String sToTime = null;
        this.toTime = null;
        if (toTime != null) {
            this.toTime = (Date)toTime.clone();

            sToTime = timeFormat.format(toTime);
        }

        String className = this.getClass().getName();
        // Keeps only the simple class name after the last dot; a null end is appended as the text
        // "null".
        className = className.substring(className.lastIndexOf('.') + 1);
        String desc = new StringBuffer(className).append(": ").append(sFromTime).append(" - ").append(sToTime).toString();
        supplier.putLog("[Monitor]", "[Display Time]", desc);
    }

    public void setMonitoringTime(RJHihTimePair p) {
        setMonitoringTime(p.getFromTime(), p.getToTime());
    }

    public RJHihTimePair getMonitoringTime() {
        RJHihTimePair p = null;
        // A pair is returned only when both ends are set, otherwise null.
        if (fromTime != null && toTime != null) {
            p = new RJHihTimePair(fromTime, toTime, intervalTime);
        }
        return p;
    }

    public boolean isErrorShow() {
        return errorShow;
    }

    public void setErrorShow(boolean error) {
        errorShow = error;
    }

    public Date getFromTime() {
        Date d = null;
        if (fromTime != null) {
            d = (Date)fromTime.clone();
        }
        return d;
    }

    public Date getToTime() {
        Date d = null;
        if (toTime != null) {
            d = (Date)toTime.clone();
        }
        return d;
    }

    public int getSpinTickSpacing() {
        return spinTickSpacing;
    }

    public int getSliderTickSpacing() {
        return sliderTickSpacing;
    }

    public int getLabelTickSpacing() {
        return labelTickSpacing;
    }

    public boolean isRealTimeEnabled() {
        return realTimeEnabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRealTimeInterval() {
        return realTimeInterval;
    }

    public void setRealTimeInterval(int realTimeInterval) {
        this.realTimeInterval = realTimeInterval;
    }

    public Object[] getRealTimeItems() {
        return realTimeItems;
    }

    /**
     * Shows the last {@code term} milliseconds of the available data, clipped to its start.
     */
    protected void adjustTime(long term) {
        Date newFromTime = null;
        Date newToTime = null;
        // Data from 10:00 to 12:00 with a 90-minute term gives 10:30 to 12:00, while a one-day
        // term is clipped to 10:00 to 12:00. Without both data ends the window is cleared to null.
        if (startTime != null && endTime != null) {
            newToTime = endTime;
            newFromTime = new Date(Math.max(startTime.getTime(), newToTime.getTime() - term));
        }
        setMonitoringTime(newFromTime, newToTime);
    }

    public void updateTime(Robj_interface_MonMonitoringData data) {
        // Cleared first so that null data, or data that does not exist, leaves no stale range or
        // interval behind.
        startTime = null;
        endTime = null;
        intervalTime = 0;
        if (data != null) {
            if (data.isExist()) {
                startTime = data.getStartDate();
                endTime = data.getEndDate();
                // Converts seconds to minutes, so 600 becomes 10.
                intervalTime = data.getInterval() / SEC_MINUTE;
            }
        }

        // Called only after intervalTime is set, because subclasses compute the term from it.
        long term = getDefaultTerm();

        // adjust term;
        adjustTime(term);

        // A new range clears any earlier error flag.
        setErrorShow(false);
    }

}// RJHihMonitoringTermInfo
