/*
 * A VDEV with its LBA size, maximum LBA and the LDEV entries inside it.
 */
package lanvivan.common;

public interface Robj_interface_RJiVDEVInfoDetail extends Robj_interface_RJiVDEVIndex {

	public long getLVDEVLBASize();

	public long getLVDEVMAXLBA();

	public Robj_interface_RJiVDEVLDEVInfoDetail[] getObjVDEVLDEVInfo();
}
