/*
 * Tracks monitoring screen state for four chart slots: whether each chart and its expanded view
 * are active, and the data kind of each. It also keeps the monitor status and rate copied from an
 * RJUsgEditData, and the rate sets the polling interval. Chart indexes must be 0 to 3; any other
 * index throws ArrayIndexOutOfBoundsException.
 */
package lanvivan.client.horc;

public class RJUsgChartState
	implements RJUsgMacro {
	int [ ] activeChart = new int [ 4 ];
	int [ ] activeExpandChart = new int [ 4 ];
	int [ ] dataKind = new int [ 4 ];
	int monState = 0;
	int rateValue = 0;
	boolean optionFlag;

	public RJUsgChartState( ) {
		// All three arrays share activeChart's length of 4, so one loop clears them all.
		for ( int i = 0; i < this.activeChart.length; i++ ) {
			this.activeChart[ i ] = 0;
			this.activeExpandChart[ i ] = 0;
			this.dataKind[ i ] = 0;
		}
	}

	public void setState( final RJUsgEditData EditData ){
		// Status and rate are copied as they are, with no range check.
		this.monState = EditData.Status;
		this.rateValue = EditData.Rate;
	}

	public void setState( final int Chart , final int State ){
		this.activeChart[Chart] = State;
	}

	public boolean isAnyActive( ) {
		boolean result = false;
		for ( int i = 0; i < activeChart.length; i++ ) {
			final int status = activeChart[ i ];
			// Only the value 1 counts as active; any other state value counts as inactive.
			if ( status == 1 ) {
				result = true;
				break;
			}
		}
		return result;
	}
	public boolean isOthersActive( final int chart ) {
		boolean result = false;
		for ( int i = 0; i < activeChart.length; i++ ) {
			// Skips the given slot, so the result tells whether some other chart is active. An
			// out-of-range index skips nothing and checks all four slots.
			if ( chart != i ) {
				final int status = activeChart[ i ];
				if ( status == 1 ) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	public boolean isActive( final int chart ){
		boolean result = false;
		if( this.activeChart[chart] == 1 ){
			result = true;
		}
		return result;
	}
	public boolean chkRate(int rate ){
		// Returns true when the given rate differs from the stored one.
		if (rate == this.rateValue) {
			return false;
		}
		else {
			return true;
		}
	}
	public int getPoling( ) {
		int interval;
		// Example: a rate of 10 or more polls every 60000 ms and lower rates poll every 15000 ms,
		// the same rule as RJUsgEditData.getPoling.
		if ( this.rateValue >= 10) {
			interval = 60000;
		}
		else {
			interval = 15000;
		}
		return interval;
	}
	public int getKind(int chart) {
		return this.dataKind[chart];
	}

	public void setKind(int kind, int chart) {
		this.dataKind[chart] = kind;
	}

	public void setOptionFlag(boolean flag) {
		this.optionFlag = flag;
	}

	public boolean getOptionFlag() {
		return this.optionFlag;
	}

	public boolean isSameState() {
		return false;
	}

	public boolean isSameRate() {
		return false;
	}
	public int getState(int kind ){
		// The argument is used as a chart index into activeChart.
		return this.activeChart[kind];
	}
	public void setExpandState(int kind, int state ){
		this.activeExpandChart[kind] = state;
	}
	public boolean isExpandActive( ) {
		boolean result = false;
		for ( int i = 0; i < this.activeExpandChart.length; i++ ) {
			final int status = this.activeExpandChart[ i ];
			if ( status == 1 ) {
				result = true;
				break;
			}
		}
		return result;
	}
	public boolean isExpand( int chart ){
		boolean result = false;
		// Same check as isActive, but on the expanded-view array.
		if( this.activeExpandChart[chart] == 1 ){
			result = true;
		}
		return result;
	}
}
