/*
 * An LDEV address with its pool ID, threshold, capacity and used amount.
 */
package lanvivan.common;

public interface Robj_interface_POOLgetAOUVolRelation extends Robj_interface_RJiLDEVIndex {

	public short getSPoolId();

	public short getSThreshold();

	public long getLAouVolCapa();

	public long getLAouVolUsed();
}
