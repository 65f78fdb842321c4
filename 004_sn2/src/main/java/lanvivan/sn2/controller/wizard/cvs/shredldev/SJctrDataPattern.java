package lanvivan.sn2.controller.wizard.cvs.shredldev;

/**
 * One pass of the shredding: its number and the data pattern written (two hexadecimal digits).
 */
public class SJctrDataPattern implements Comparable<SJctrDataPattern> {

	private int passNum;
	private String dataPattern = "";

	public int getPassNum() {
		return passNum;
	}

	public void setPassNum(int passNum) {
		this.passNum = passNum;
	}

	public String getDataPattern() {
		return dataPattern;
	}

	public void setDataPattern(String dataPattern) {
		this.dataPattern = dataPattern;
	}

	@Override
	public int compareTo(SJctrDataPattern o) {
		return (passNum < o.passNum) ? -1 : ((passNum == o.passNum) ? 0 : 1);
	}
}
