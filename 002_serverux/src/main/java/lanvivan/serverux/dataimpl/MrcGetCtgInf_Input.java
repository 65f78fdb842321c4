package lanvivan.serverux.dataimpl;

/** Asks for the consistency groups of one kind of local replication. */
public class MrcGetCtgInf_Input extends SanRmiInputInterface {

	public short sKind;

	public MrcGetCtgInf_Input(short sKind) {
		this.sKind = sKind;
	}

	protected void toByte() {
		setUSHORT(sKind);
	}
}
