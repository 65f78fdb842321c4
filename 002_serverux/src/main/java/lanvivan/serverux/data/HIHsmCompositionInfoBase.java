package lanvivan.serverux.data;

/**
 * A list of packages or processors of one kind, by number and display name.
 */
public abstract class HIHsmCompositionInfoBase extends MonitorInfo {

	public int[] iNumber = new int[0];
	public String[] strName = new String[0];

	public int getSize() {
		return iNumber.length;
	}

	public int getNumber(int index) {
		return iNumber[index];
	}

	public String getName(int index) {
		return strName[index];
	}
}
