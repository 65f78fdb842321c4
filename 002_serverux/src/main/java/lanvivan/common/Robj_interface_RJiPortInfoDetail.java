/*
 * Port detail on top of the port index: kind number and name, display name, SLPR, fibre address
 * and topology, WWN bytes, user and DKC channel speeds, and a security switch flag.
 */
package lanvivan.common;

public interface Robj_interface_RJiPortInfoDetail extends Robj_interface_RJiPortIndex {

	public byte getByPortKindNo();

	public String getStrPortKindName();

	public String getStrPortDisplayName();

	public short getSSLPR();

	public short getSPortFibreAddress();

	public byte getByPortFibreTopology();

	public byte[] getByPortWWN();

	public byte getByUserChannelSpeed();

	public byte getByDKCChannelSpeed();

	public boolean isBPortSecuritySwitch();
}
