package lanvivan.serverux.arg.monitor;

/**
 * Asks for the parity groups of one class (a HIHsmDetailClass).
 */
public class HIHsmDetailClassArgInfo extends MonArg {

	public int iClassNo;

	public HIHsmDetailClassArgInfo(int classNo) {
		iClassNo = classNo;
	}
}
