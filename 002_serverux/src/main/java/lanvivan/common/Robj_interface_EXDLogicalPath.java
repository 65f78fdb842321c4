/*
 * Read view of a logical path: the physical path ID it refers to, its LUN and a priority byte.
 */
package lanvivan.common;

public interface Robj_interface_EXDLogicalPath {

	public int referPhysicalPathID();

	public int getLun();

	public byte getPriorityDetails();
}
