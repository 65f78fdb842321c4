/*
 * PG detail on top of the PG index: RAID level, base emulation type, HDD type, PDEV count and
 * size, LBA size, SLPR and CLPR.
 */
package lanvivan.common;

public interface Robj_interface_RJiPGInfoDetail extends Robj_interface_RJiPGIndex {

	public int getIRaidLevel();

	public int getIBaseEmulationType();

	public String getStrHDDType();

	public short getSPDEVCount();

	public long getLPDEVSize();

	public long getLPGLBASize();

	public short getSSLPR();

	public short getSCLPR();
}
