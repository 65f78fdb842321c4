package lanvivan.serverux.dataimpl;

/** Asks for the options of one kind of local replication. */
public class MrcGetOptInf_Input extends SanRmiInputInterface {

	public short sKind;

	public MrcGetOptInf_Input(short sKind) {
		this.sKind = sKind;
	}

	protected void toByte() {
		setUSHORT(sKind);
	}
}
