package lanvivan.serverux.data;

/**
 * The classes with the number, name and use rate limit of each.
 */
public class HIHsmUseLimit extends MonitorInfo {

	public int[] iClassNumber = new int[0];
	public String[] strClassName = new String[0];
	public int[] iUseRate = new int[0];

	public String[] getClassName() {
		return strClassName;
	}

	public int getClassNumber(int index) {
		return iClassNumber[index];
	}

	public String getClassName(int index) {
		return strClassName[index];
	}

	public int getUseRate(int index) {
		return iUseRate[index];
	}
}
