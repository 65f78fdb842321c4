package lanvivan.client.ppkey;

import java.io.Serializable;

/**
 * Counter of the portable licenses of one capacity (TB) of a program product: how many the key
 * holds, how many are installed now, and how many the user wants installed.
 */
public class LicenseCounterWrapper implements Serializable {

	public int licenseCapacity;
	public int totalCount;
	public int currentCount;
	public int modifiedCount;

	public LicenseCounterWrapper() {
	}

	public LicenseCounterWrapper(LicenseCounterWrapper src) {
		licenseCapacity = src.licenseCapacity;
		totalCount = src.totalCount;
		currentCount = src.currentCount;
		modifiedCount = src.modifiedCount;
	}

	public boolean isModified() {
		return modifiedCount != currentCount;
	}
}
