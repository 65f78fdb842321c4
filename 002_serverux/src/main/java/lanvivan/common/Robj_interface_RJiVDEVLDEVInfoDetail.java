/*
 * One LDEV inside a VDEV: status byte, emulation type, start LBA, and maximum, user and total LBA
 * sizes.
 */
package lanvivan.common;

public interface Robj_interface_RJiVDEVLDEVInfoDetail extends Robj_interface_RJiLDEVIndex {

	public byte getByLDEVStatus();

	public int getIEmulationType();

	public long getLStartLBA();

	public long getLMAXLBASize();

	public long getLUserLBASize();

	public long getLTotalLBASize();
}
