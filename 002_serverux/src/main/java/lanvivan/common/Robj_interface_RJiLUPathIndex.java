/*
 * An LDEV address plus the port, host group and LUN of a path to it.
 */
package lanvivan.common;

public interface Robj_interface_RJiLUPathIndex extends Robj_interface_RJiLDEVIndex {

	public short getSPort();

	public short getSHostGroup();

	public short getSLUN();
}
