/*
 * A host group's ID, nickname, host mode byte and WWNs.
 */
package lanvivan.common;

public interface Robj_interface_RJiHostGroup {

	public short getSHostgroupID();

	public String getStrHostgroupNickName();

	public byte getByHostMode();

	public Robj_interface_RJiWWN[] getObjWWN();
}
