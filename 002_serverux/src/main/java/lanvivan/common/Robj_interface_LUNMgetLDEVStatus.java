package lanvivan.common;

/**
 * The status of one LDEV.
 */
public interface Robj_interface_LUNMgetLDEVStatus {

	public short getSLDKC();

	public short getSCU();

	public short getSLDEV();

	public byte getByLDEVStatus();
}
