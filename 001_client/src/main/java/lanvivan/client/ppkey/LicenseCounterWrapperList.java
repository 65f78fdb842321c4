package lanvivan.client.ppkey;

import java.util.ArrayList;

/**
 * A copy of the portable license counters of a program product that the user edits; the
 * counters given are not changed until setLicensesTo copies the edit into them.
 */
public class LicenseCounterWrapperList {

	private ArrayList<LicenseCounterWrapper> wrappers;

	public LicenseCounterWrapperList(ArrayList counterList) {
		wrappers = createCloneCounterList(counterList);
	}

	/** Copies of the counters of counterList (none when null). */
	public static ArrayList<LicenseCounterWrapper> createCloneCounterList(ArrayList counterList) {
		ArrayList<LicenseCounterWrapper> clone = new ArrayList<LicenseCounterWrapper>();
		if (counterList != null) {
			for (Object counter : counterList) {
				clone.add(new LicenseCounterWrapper((LicenseCounterWrapper) counter));
			}
		}
		return clone;
	}

	/** Asks to uninstall every license of the counters. */
	public static void setUninstallAllLicenses(ArrayList counterList) {
		for (Object counter : counterList) {
			((LicenseCounterWrapper) counter).modifiedCount = 0;
		}
	}

	/** Copies the edited counts into the counters of the same capacity in counterList. */
	public void setLicensesTo(ArrayList counterList) {
		for (LicenseCounterWrapper wrapper : wrappers) {
			for (Object target : counterList) {
				LicenseCounterWrapper counter = (LicenseCounterWrapper) target;
				if (counter.licenseCapacity == wrapper.licenseCapacity) {
					counter.modifiedCount = wrapper.modifiedCount;
				}
			}
		}
	}

	public int getWrapperCount() {
		return wrappers.size();
	}

	public LicenseCounterWrapper getWrapperAt(int index) {
		return wrappers.get(index);
	}

	public int getLicenseCapacityAt(int index) {
		return wrappers.get(index).licenseCapacity;
	}

	public int getCurrentLicenseCountAt(int index) {
		return wrappers.get(index).currentCount;
	}

	public int getModifiedLicenseCountAt(int index) {
		return wrappers.get(index).modifiedCount;
	}

	public boolean isModified() {
		for (LicenseCounterWrapper wrapper : wrappers) {
			if (wrapper.isModified()) {
				return true;
			}
		}
		return false;
	}

	/** Drops every edit. */
	public void clearChangedCount() {
		for (LicenseCounterWrapper wrapper : wrappers) {
			wrapper.modifiedCount = wrapper.currentCount;
		}
	}

	/** Capacity (TB) of the licenses installed now. */
	public int getTotalCurrentCapacity() {
		int total = 0;
		for (LicenseCounterWrapper wrapper : wrappers) {
			total += wrapper.licenseCapacity * wrapper.currentCount;
		}
		return total;
	}

	/** Capacity (TB) of the licenses after the edit. */
	public int getTotalModifiedCapacity() {
		int total = 0;
		for (LicenseCounterWrapper wrapper : wrappers) {
			total += wrapper.licenseCapacity * wrapper.modifiedCount;
		}
		return total;
	}
}
