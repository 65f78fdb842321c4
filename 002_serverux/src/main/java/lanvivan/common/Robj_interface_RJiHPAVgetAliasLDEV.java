package lanvivan.common;

/**
 * A volume of a CU as the PAV function sees it: a base volume, or an alias volume with the base
 * volume it is assigned to (-1: a free alias) and the base volume it serves now.
 */
public interface Robj_interface_RJiHPAVgetAliasLDEV extends Robj_interface_RJiLDEVIndex {

	/** Kind of a base volume. */
	public static final byte KIND_BASE = 0;

	/** Kind of an alias volume. */
	public static final byte KIND_ALIAS = 1;

	public byte getByKind();

	/** The LDEV of the base volume the alias is assigned to, -1 when none. */
	public short getSBaseLDEV();

	/** The LDEV of the base volume the alias serves now, -1 when none. */
	public short getSCurrentLDEV();

	/** Size of a base volume, in 512-byte blocks. */
	public long getLLBASize();
}
