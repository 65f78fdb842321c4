/*
 * Drives three linked Swing combo boxes for day, hour and minute that together pick one current
 * time kept between a start and an end time. Each combo's model asks this object for its size and
 * items on every call, so the lists shrink to the part of the range that fits the current day and
 * hour. A user pick in any combo is parsed back into the current time by selectedItemChanged,
 * clamped, written back to all combos without re-triggering, and pushed to any partner as its
 * start plus one minute step. The combo boxes must be created before init, since setTime reads the
 * hour and day combos.
 */
package lanvivan.client.monitor.com;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import lanvivan.client.com.RJComStdKeySelection;
import lanvivan.client.com.RJcConst;

public class RJHihTimeComboModel {
	
	private static final long HOUR1 = 60 * 60 * 1000L;
	private static final long DAY1 = 24 * 60 * 60 * 1000L;
	private static final long TIME = (long)(-9 * 60 * 60 * 1000);	//東京時刻　＋9 時間
	/**
	 * MIN and MINUTE are static, so init on any instance changes the minute step for every
	 * instance; MIN is the step in minutes and MINUTE the same step in milliseconds.
	 */
	private static int MIN = 1;
	private static int MINUTE1 = 60 * 1000;							//1分
	private static int MINUTE = 0;									//n分
	private GregorianCalendar calendar = new GregorianCalendar(RJcConst.tz);
	private RJHihDateFormat yyyyMMddHHmmformat = new RJHihDateFormat("yyyy/MM/dd HH:mm");
	private RJHihDateFormat yyyyMMddformat = new RJHihDateFormat("yyyy/MM/dd");
	private RJHihDateFormat HHformat = new RJHihDateFormat("HH");
	private RJHihDateFormat mmformat = new RJHihDateFormat("mm");
	public static final int FROM = 0;
	public static final int TO = 1;
	/**
	 * Holds FROM/TO or a TYPE_ constant; FROM equals TYPE_FULL and TO equals TYPE_SHORT, so
	 * passing TO makes filter keep only the time of day.
	 */
	private int type = FROM;
	/**
	 * cTime is the current selection and sTime and eTime are its inclusive bounds; all three pass
	 * through filter.
	 */
	private Date	cTime = null; 
	private Date	sTime = null;
	private Date	eTime;
	private DayComboModel dModel = null;
	private DayComboBox dComboBox = null;
	/**
	 * sDay, sHour and sMinute are the first item of each list; the getSize methods set them and
	 * the matching getElementAt methods read them.
	 */
	private Date sDay;
	private HourComboModel hModel = null;
	private HourComboBox hComboBox = null;
	private Date sHour;
	private MinuteComboModel mModel = null;
	private MinuteComboBox mComboBox = null;
	private Date sMinute;
	public static final int TYPE_FULL = 0;
	public static final int TYPE_SHORT = 1;
	public static final int TYPE_OTHER = 2;
	public static final int TYPE_SHORTX = 4;
	private RJHihTimeComboModel partner = null;
	
	public RJHihTimeComboModel(RJHihTimeComboModel partner){
		this(FROM, partner);
	}
	
	public RJHihTimeComboModel(){
		this(FROM, null);
	}
	
	public RJHihTimeComboModel(int type){
		this(type, null);
	}
	
	public RJHihTimeComboModel(int type, RJHihTimeComboModel partner){
		this.type = type;
		setPartner(partner);
	}
	
	/**
	 * Copies the bounds so later changes to the caller's dates do not move them, sets the minute
	 * step, then selects from as the current time.
	 */
	public void init(Date from, Date to, int min){
		sTime = filter((Date)from.clone());
		eTime = filter((Date)to.clone());
		MIN = min;
		MINUTE = MINUTE1 * min;
		setTime(from);
	}
	
	/**
	 * For TYPE_SHORT only the milliseconds within a day are kept, e.g. one day plus 3 600 000 ms
	 * becomes 3 600 000 ms, so only the time of day is compared.
	 */
	private Date filter(Date date){
		if(type == TYPE_SHORT) {
			date.setTime(date.getTime() % DAY1);
		}
		return date;
	}
	
	public void setPartner(RJHihTimeComboModel partner){
		this.partner = partner;
	}
	
	/**
	 * Each getter builds a new model and combo wired back to this object and replaces any earlier
	 * one.
	 */
	public JComboBox getDayComboBox(){
		dModel = new DayComboModel(this, this);
		dComboBox = new DayComboBox(this, dModel);
		return dComboBox;
	}
	
	public JComboBox getHourComboBox(){
		hModel = new HourComboModel(this, this);
		hComboBox = new HourComboBox(this, hModel);
		hComboBox.setKeySelectionManager(new RJComStdKeySelection());
		return hComboBox;
	}
	
	public JComboBox getMinuteComboBox(){
		mModel = new MinuteComboModel(this, this);
		mComboBox = new MinuteComboBox(this, mModel);
		return mComboBox;
	}
	
	public int getSizeDay(){
		// Without all three times the list has 90 days counted from the epoch instant.
		sDay = new Date((long)0);
		int diff = 90;
		int s = 0;
		int e = 0;
		int y = 365;
		if(sTime != null && eTime != null && cTime != null) {
			calendar.setTime(cTime);
			calendar.setTime(sTime);
			s = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			// The year length follows the year of the start time.
			if(calendar.isLeapYear(calendar.get(GregorianCalendar.YEAR))) {
				y++;
			}
			calendar.setTime(eTime);
			e = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			// Inclusive count by day of year, e.g. start day 10 and end day 12 give 3; the year
			// itself is not compared.
			diff = e - s + 1;
			// TYPE_OTHER with an end not after the start lists two days, the start day and the
			// next.
			if(type == TYPE_OTHER && sTime.getTime() - eTime.getTime() >= 0 ) {
				diff = 2;
			}
			sDay.setTime(sTime.getTime());
			// A negative count means the range runs into the next year, e.g. start day 360 and end
			// day 3 in a 365-day year give 365 - 360 + 3 + 1 = 9.
			if(diff < 0) {
				diff = y - s + e + 1;
			}
		}
		return diff;
	}
	
	public Object getElementAtDay(int index){
		// Relies on getSizeDay having set sDay; item index is sDay plus index days.
		calendar.setTime(sDay);
		calendar.add(GregorianCalendar.DATE, index);
		return yyyyMMddformat.format(calendar.getTime());
	}
	
	public int getSizeHour(){
		// Unless a rule below moves it, the hour list starts at the fixed TIME instant with 24
		// entries.
		sHour = new Date(TIME);
		int size = 24;
		int s = 0;
		int e = 0;
		int d = 0;
		if(sTime != null && eTime != null && cTime != null) {
			calendar.setTime(eTime);
			e = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			calendar.setTime(cTime);
			d = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			calendar.setTime(sTime);
			s = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			// On the start day the list begins at the start hour, e.g. start 09 gives 24 - 9 = 15
			// entries, 09 to 23.
			if(d == s) {
				sHour.setTime(sTime.getTime());
				size = size - calendar.get(GregorianCalendar.HOUR_OF_DAY);
			}
			// On the end day the list is cut after the end hour: from the list's first hour this
			// gives end hour + 1 entries; when start and end share the day, start 09 and end 17
			// give 15 - (24 - 17 - 1) = 9 entries, 09 to 17.
			if(d == e) {
				calendar.setTime(eTime);
				if(s != e) {
					size = calendar.get(GregorianCalendar.HOUR_OF_DAY) + 1;
				}
				if(s == e) {
					size = size - (24 - calendar.get(GregorianCalendar.HOUR_OF_DAY) - 1);
				}
			}
			// TYPE_OTHER always shows 24 hours from the start hour, wrapping past midnight;
			// setTime uses that wrap to choose the day.
			if(type == TYPE_OTHER) {
				sHour.setTime(sTime.getTime());
				size = 24;
			}
		}
		return size;
	}
	
	public Object getElementAtHour(int index){
		calendar.setTime(sHour);
		calendar.add(GregorianCalendar.HOUR_OF_DAY, index);
		return HHformat.format(calendar.getTime());
	}
	
	public int getSizeMinute(){
		sMinute = new Date(TIME);
		// With a 5-minute step the full list has 12 entries.
		int size = 60 / MIN;
		int s = 0;
		int e = 0;
		int d = 0;
		if(sTime != null && eTime != null && cTime != null) {
			calendar.setTime(eTime);
			e = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			calendar.setTime(cTime);
			d = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			calendar.setTime(sTime);
			s = calendar.get(GregorianCalendar.DAY_OF_YEAR);
			// Hours are compared as whole hours since the epoch, so only a current time in the
			// start's hour starts the list at the start minute, e.g. step 5 and start minute 20
			// leave 12 - 4 = 8 entries, 20 to 55.
			if(cTime.getTime() / HOUR1 == sTime.getTime() / HOUR1) {
				sMinute.setTime(sTime.getTime());
				if(d == s) {
					size = size - calendar.get(GregorianCalendar.MINUTE) / MIN;
				}
			}
			// In the end's hour the list is cut after the end minute; with start 20 and end 40 in
			// the same hour this leaves 8 - (12 - 8 - 1) = 5 entries, 20 to 40.
			if(cTime.getTime() / HOUR1 == eTime.getTime() / HOUR1) {
				calendar.setTime(eTime);
				if(d == e) {
					size = size - (60 / MIN - calendar.get(GregorianCalendar.MINUTE) / MIN - 1);
				}
			}
		}
		return size;
	}
	
	public Object getElementAtMinute(int index){
		calendar.setTime(sMinute);
		// Each index moves one minute step further from sMinute.
		calendar.add(GregorianCalendar.MINUTE, index * MIN);
		return mmformat.format(calendar.getTime());
	}
	
	public void selectedItemChanged(){
		// These values are used for any combo that is missing or has nothing selected.
		String day = "1970/01/01";
		String hour = "00";
		String min = "00";
		if(dModel != null && dModel.getSelectedItem() != null) {
			day = (String)dModel.getSelectedItem();
		}
		if(hModel != null && hModel.getSelectedItem() != null) {
			hour = (String)hModel.getSelectedItem();
		}
		if(mModel != null && mModel.getSelectedItem() != null) {
			min = (String)mModel.getSelectedItem();
		}
		// A string that fails to parse leaves the current time unchanged, since the exception is
		// ignored.
		try{
			setTime(yyyyMMddHHmmformat.parse(day + " " + hour + ":" + min));
		}catch(Exception ex){
		}
		// The partner's start moves to one minute step after this time, and through setSTime the
		// partner's current time is raised when it is earlier than that.
		if(partner != null) {
			partner.setSTime(new Date(cTime.getTime() + MINUTE));
		}
	}
	
	public Date getTime(){
		return cTime;
	}
	
	public void setTime(Date cTime){
		// Works on a copy, so the caller's Date is not changed by the clamping below.
		this.cTime = filter((Date)cTime.clone()); 
		calendar.setTime(this.cTime);
		int h = 0;
		// For TYPE_OTHER the day comes from the hour combo's current selection: an hour value
		// below its index means the 24-hour list has wrapped past midnight, e.g. start 22 and
		// index 3 give hour 01 and diff -2, so day index 1, the next day, is selected.
		Object o = hComboBox.getSelectedItem();
		if(o != null) {
			h = Integer.parseInt(o.toString());
		}
		int diff = h - hComboBox.getSelectedIndex();
		if(diff < 0 && type == TYPE_OTHER) {
			dComboBox.setSelectedIndex(1);
		} else if(diff >= 0 && type == TYPE_OTHER) {
			dComboBox.setSelectedIndex(0);
		}
		// Clamps the current time into the start to end range.
		if(this.cTime.compareTo(sTime) < 0){
			this.cTime.setTime(sTime.getTime());
		}
		if(this.cTime.compareTo(eTime) > 0){
			this.cTime.setTime(eTime.getTime());
		}
		// Writes the fields back through setSelectedItemX so the combos do not call
		// selectedItemChanged again; the SHORT types show no day.
		if(hModel != null){
			if(type != TYPE_SHORT && type != TYPE_SHORTX) {
				dModel.setSelectedItemX(yyyyMMddformat.format(this.cTime));
			}
			hModel.setSelectedItemX(HHformat.format(this.cTime));
			mModel.setSelectedItemX(mmformat.format(this.cTime));
		}
	}
	
	public Date getSTime(){
		return sTime;
	}
	
	public void setSTime(Date sTime){
		// Needs a current time already set; a new start later than it pulls the current time up to
		// the start.
		this.sTime = filter((Date)sTime.clone());
		if(this.sTime.compareTo(cTime) > 0){
			setTime(this.sTime);
		}
	}
	
	public Date getETime(){
		return eTime;
	}
	
	public void setETime(Date eTime){
		// A new end earlier than the current time pulls the current time down to the end.
		this.eTime = filter((Date)eTime.clone());
		if(this.eTime.compareTo(cTime) < 0){
			setTime(this.eTime);
		}
	}
	
	/**
	 * JComboBox calls selectedItemChanged when its model's selection changes; the override passes
	 * that on to the model so a user pick reaches the owner.
	 */
	static class DayComboBox extends JComboBox{
		private final RJHihTimeComboModel owner;
		DayComboBox(RJHihTimeComboModel owner, ComboBoxModel combo) {super(combo); this.owner = owner;}
		public void selectedItemChanged() {
			super.selectedItemChanged();
			((DayComboModel)this.getModel()).selectedItemChanged();
		}
	};
	
	/**
	 * Holds no items of its own: size and items come from the parent on each call, so the list
	 * follows the parent's current range.
	 */
	static class DayComboModel extends DefaultComboBoxModel{
		private RJHihTimeComboModel parent = null;
		/**
		 * skipFlag is true only while setSelectedItemX runs, so selections made by the code are
		 * not reported back to the parent.
		 */
		private boolean skipFlag = false;
		/**
		 * preSize is the last size returned, used to notice when the list length changes.
		 */
		private int preSize = 0;
		private final RJHihTimeComboModel owner;
		DayComboModel(RJHihTimeComboModel owner, RJHihTimeComboModel parent) {
			super();
			this.owner = owner;
			this.parent = parent;
		}
		public int getSize(){
			int size = parent.getSizeDay();
			// When the size changes the selection is cleared and set back to the same item, so
			// listeners are notified even though the item is equal; skipFlag stops this inside
			// another setSelectedItemX.
			if(preSize != size){
				preSize = size;
				Object o = getSelectedItem(); 
				if(!skipFlag){
					setSelectedItemX(null);
					setSelectedItemX(o);
				}
			}
			return size;
		}

		public Object getElementAt(int index){
			return parent.getElementAtDay(index);
		}

		public void selectedItemChanged(){
			if(!skipFlag) {
				parent.selectedItemChanged();
			}
		}

		public void setSelectedItemX(Object anObject){
			skipFlag = true;
			super.setSelectedItem(anObject);
			skipFlag = false;
		}

	};
	
	/**
	 * Same wiring as the day combo, for the hour list.
	 */
	static class HourComboBox extends JComboBox{
		private final RJHihTimeComboModel owner;
		HourComboBox(RJHihTimeComboModel owner, ComboBoxModel combo) {super(combo); this.owner = owner;}
		public void selectedItemChanged() {
			super.selectedItemChanged();
			((HourComboModel)this.getModel()).selectedItemChanged();
		}
	};
	
	static class HourComboModel extends DefaultComboBoxModel{
		private RJHihTimeComboModel parent = null;
		private boolean skipFlag = false;
		private int preSize = 0;
		private final RJHihTimeComboModel owner;
		HourComboModel(RJHihTimeComboModel owner, RJHihTimeComboModel parent) {
			super();
			this.owner = owner;
			this.parent = parent;
		}
		public int getSize(){
			int size = parent.getSizeHour();
			if(preSize != size){
				preSize = size;
				Object o = getSelectedItem(); 
				if(!skipFlag){
					setSelectedItemX(null);
					setSelectedItemX(o);
				}
			}
			return size;
		}

		public Object getElementAt(int index){
			return parent.getElementAtHour(index);
		}

		public void selectedItemChanged(){
			if(!skipFlag) {
				parent.selectedItemChanged();
			}
		}

		public void setSelectedItemX(Object anObject){
			skipFlag = true;
			super.setSelectedItem(anObject);
			skipFlag = false;
		}

	};

	/**
	 * Same wiring as the day combo, for the minute list.
	 */
	static class MinuteComboBox extends JComboBox{
		private final RJHihTimeComboModel owner;
		MinuteComboBox(RJHihTimeComboModel owner, ComboBoxModel combo) {super(combo); this.owner = owner;}
		public void selectedItemChanged() {
			super.selectedItemChanged();
			((MinuteComboModel)this.getModel()).selectedItemChanged();
		}
	};
	
	static class MinuteComboModel extends DefaultComboBoxModel{
		private RJHihTimeComboModel parent = null;
		private boolean skipFlag = false;
		private int preSize = 0;
		private final RJHihTimeComboModel owner;
		MinuteComboModel(RJHihTimeComboModel owner, RJHihTimeComboModel parent) {
			super();
			this.owner = owner;
			this.parent = parent;
		}
		public int getSize(){
			int size = parent.getSizeMinute();
			if(preSize != size){
				preSize = size;
				Object o = getSelectedItem(); 
				if(!skipFlag){
					setSelectedItemX(null);
					setSelectedItemX(o);
				}
			}
			return size;
		}

		public Object getElementAt(int index){
			return parent.getElementAtMinute(index);
		}

		public void selectedItemChanged(){
			if(!skipFlag) {
				parent.selectedItemChanged();
			}
		}

		public void setSelectedItemX(Object anObject){
			skipFlag = true;
			super.setSelectedItem(anObject);
			skipFlag = false;
		}

	};

}
