/*
 * Base for the monitoring views. Each subclass picks which term info the supplier provides, and
 * most methods here forward to it for times, interval, tick spacing, mode and real-time settings.
 * The base constructor leaves termInfo null, so each subclass constructor must assign it before
 * these methods run, or they throw NullPointerException. getMonitoringCurrentTime is the one
 * method that works out a value itself: a window one interval long that ends at the end time.
 */
package lanvivan.client.monitor.com;

import java.util.Date;

// ********************************************************************************
// Monitoring Information
// ********************************************************************************
public abstract class RJHihMonitoringInfo {

	/**
	 * Mode codes passed to and returned by the term info's mode methods.
	 */
	public static final int MODE_FROMTO   = 0;
	public static final int MODE_REALTIME = 1;
	
	/**
	 * Interval lengths in minutes; MINUTE_DAY is 24 * 60 = 1440.
	 */
	public static final int MINUTE1 = 1;
	public static final int MINUTE15 = 15;
	public static final int MINUTE_DAY = 1440;

	// Identifier
	protected String identifier;
	
	// Data Supplier
	protected RJHihDataSupplier supplier = null;

	// Term Information
	protected RJHihMonitoringTermInfo termInfo = null;

	//**************************************************************************
	// Constructor
	//**************************************************************************
	public RJHihMonitoringInfo(
		String identifier,
		RJHihDataSupplier supplier) {

		this.identifier = identifier;
		this.supplier = supplier;
	}

	//**************************************************************************
	// Identifier
	//**************************************************************************
	protected String getIdentifier() {

		return this.identifier;
	}
	
	//**************************************************************************
	// Initialize (Abstract)
	//**************************************************************************
	public abstract void init();

	//**************************************************************************
	// Monitoring Start Time
	//**************************************************************************
	public Date getStartTime() {
		
		// Needs termInfo, which the subclass constructor must have assigned.
		return this.termInfo.getStartTime();
	}

	//**************************************************************************
	// Monitoring End Time
	//**************************************************************************
	public Date getEndTime() {
		
		return this.termInfo.getEndTime();
	}

	//**************************************************************************
	// Error Show
	//**************************************************************************
	public boolean isErrorShow() {
		
		return this.termInfo.isErrorShow();
	}

	//**************************************************************************
	// Error Show Set
	//**************************************************************************
	public void setErrorShow(
		boolean errorShow) {
		
		this.termInfo.setErrorShow(errorShow);
	}

	//**************************************************************************
	// Monitoring Interval Time
	//**************************************************************************
	public int getIntervalTime() {

		return this.termInfo.getIntervalTime();
	}

	//**************************************************************************
	// Monitoring Time [Set]
	//**************************************************************************
	public void setMonitoringTime(
		Date fromTime, Date toTime) {

		this.termInfo.setMonitoringTime(fromTime,toTime);
	}

	//**************************************************************************
	// Monitoring Time [Set]
	//**************************************************************************
	public void setMonitoringTime(
		RJHihTimePair timePair) {

		// Unpacks the pair and goes through the Date overload, so a subclass overriding that
		// overload also covers this path.
		setMonitoringTime(timePair.getFromTime(),timePair.getToTime());
	}

	//**************************************************************************
	// Monitoring Time
	//**************************************************************************
	public RJHihTimePair getMonitoringTime() {

		return this.termInfo.getMonitoringTime();
	}

	//**************************************************************************
	// Monitoring Current Time
	//**************************************************************************
	public RJHihTimePair getMonitoringCurrentTime() {

		// Stays null when either the start or the end time is missing.
		RJHihTimePair rtn = null;

		Date startTime = this.termInfo.getStartTime();
		Date endTime   = this.termInfo.getEndTime();
		
		if ((startTime != null) && (endTime != null)) {

			Date from = null;
			Date to   = null;

			// The window is measured back from the end time, not the clock, and the interval is
			// taken as minutes, converted to milliseconds by *60*1000. With interval 15, start
			// 10:00 and end 12:00, from is 11:45; with end 10:05 the value would be 9:50, so the
			// max clamps it to the start, 10:00.
			Date now = endTime;
			
			// One interval back from the end, not before the start
			from = new Date(Math.max(startTime.getTime(),now.getTime() - (MINUTE1*this.termInfo.getIntervalTime())*1*60*1000));
			to   = endTime;
			
			// The pair also carries the interval it was built with.
			rtn = new RJHihTimePair(from,to,this.termInfo.getIntervalTime());
			
			// Prints the pair to standard output on every call.
			System.out.println(new StringBuffer().append("####### ").append(rtn).toString());
		}

		return rtn;
	}
	
	//**************************************************************************
	// Monitoring Start Time
	//**************************************************************************
	public Date getFromTime() {

		return this.termInfo.getFromTime();
	}

	//**************************************************************************
	// Monitoring End Time
	//**************************************************************************
	public Date getToTime() {

		return this.termInfo.getToTime();
	}

	//**************************************************************************
	// Spin Tick Spacing
	//**************************************************************************
	public int getSpinTickSpacing() {

		return this.termInfo.getSpinTickSpacing();
	}

	//**************************************************************************
	// Slider Tick Spacing
	//**************************************************************************
	public int getSliderTickSpacing() {

		return this.termInfo.getSliderTickSpacing();
	}

	//**************************************************************************
	// Label Tick Spacing
	//**************************************************************************
	public int getLabelTickSpacing() {

		return this.termInfo.getLabelTickSpacing();
	}

	//**************************************************************************
	// Real Time Enabled
	//**************************************************************************
	public boolean isRealTimeEnabled() {

		// LN and SN override this to false, and SR to true.
		return this.termInfo.isRealTimeEnabled();
	}

	//**************************************************************************
	// Mode
	//**************************************************************************
	public int getMode() {

		return this.termInfo.getMode();
	}

	//**************************************************************************
	// Mode Set
	//**************************************************************************
	public void setMode(
		int mode) {
		
		// LN and SN override getMode to report from-to, so a mode set here is read back only by
		// subclasses that keep the base getMode, such as SR.
		this.termInfo.setMode(mode);
	}

	//**************************************************************************
	// Real Time Interval
	//**************************************************************************
	public int getRealTimeInterval() {

		return this.termInfo.getRealTimeInterval();
	}

	//**************************************************************************
	// Real Time Interval Set
	//**************************************************************************
	public void setRealTimeInterval(
		int realTimeInterval) {
		
		this.termInfo.setRealTimeInterval(realTimeInterval);
	}

	//**************************************************************************
	// Real Time Interval Items
	//**************************************************************************
	public Object[] getRealTimeItems() {

		return this.termInfo.getRealTimeItems();
	}

	//**************************************************************************
	// Update Time
	//**************************************************************************
	public void updateTime() {

		// Goes to the supplier rather than termInfo and asks it to refresh its monitoring
		// information.
		this.supplier.updateMonitoringInfo();
	}
	
	//**************************************************************************
	// getRangeKind
	//**************************************************************************
	public int getRangeKind() {
		
		return this.termInfo.getRangeKind();
	}
	
}
