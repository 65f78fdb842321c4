package lanvivan.serverux.dataimpl;

/** Sends a test SNMP trap. */
public class IPSsetTrapTest_IN extends SanRmiInputInterface {

	public SetIPSecurityTrapTest objTrapTest;

	public IPSsetTrapTest_IN(SetIPSecurityTrapTest objTrapTest) {
		this.objTrapTest = objTrapTest;
	}

	/** Level, DKC number, trap status, part and reference code. */
	protected void toByte() {
		setINT(objTrapTest.getILevel());
		setINT(objTrapTest.getIDkcNum());
		setINT(objTrapTest.getITrapStat());
		setINT(objTrapTest.getIPart());
		setINT(objTrapTest.getIRefCode());
	}
}
