/*
 * Pool figures on top of the pool ID: kind, volume count, capacity, used amount, status, two
 * thresholds and grain size.
 */
package lanvivan.common;

public interface Robj_interface_POOLInfoDetail extends Robj_interface_POOLIndex {

	public byte getByPoolKind();

	public int getIPoolVolNum();

	public long getLPoolCapa();

	public long getLPoolUsed();

	public long getLPoolStatus();

	public short getSPoolThreshold();

	public short getSPoolFixThreshold();

	public short getSPoolGrainSize();
}
