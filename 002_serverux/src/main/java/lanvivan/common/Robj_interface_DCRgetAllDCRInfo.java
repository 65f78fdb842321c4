/*
 * Cache settings of one LDEV, on top of its inherited address: mode, kind, prestaging and
 * volume-flag bytes, start and end cylinder and head, and cache size.
 */
package lanvivan.common;

public interface Robj_interface_DCRgetAllDCRInfo extends Robj_interface_RJiLDEVIndex {

	public byte getByCacheDCRMode();

	public byte getByCacheDCRKind();

	public byte getByCachePrestaging();

	public byte getByCacheVolumeFlag();

	public long getNLCacheStartLBACylinder();

	public long getLCacheEndLBACylinder();

	public long getLCacheSize();

	public int getNCacheStartHead();

	public int getNCacheEndHead();
}
