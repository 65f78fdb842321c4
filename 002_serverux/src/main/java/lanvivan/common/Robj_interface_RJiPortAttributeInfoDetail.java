/*
 * A port index with a port kind byte.
 */
package lanvivan.common;

public interface Robj_interface_RJiPortAttributeInfoDetail extends Robj_interface_RJiPortIndex {

	public byte getByPortKind();
}
