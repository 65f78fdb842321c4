package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One cache residency area of an LDEV. For an open volume (byCacheVolumeFlag 3) the start and end
 * are LBAs and lCacheSize is in blocks; otherwise they are cylinders, with the heads in
 * nCacheStartHead and nCacheEndHead, and lCacheSize is in tracks.
 */
public class DCRgetAllDCRInfo extends RJiLDEVIndex implements Serializable, Robj_interface_DCRgetAllDCRInfo {

	public byte byCacheVolumeFlag;
	public byte byCacheDCRKind;
	public byte byCacheDCRMode;
	public byte byCachePrestaging;
	public int iEmulationType;
	public long lCacheSize;
	public long lCacheStartLBACylinder;
	public int nCacheStartHead;
	public long lCacheEndLBACylinder;
	public int nCacheEndHead;

	public DCRgetAllDCRInfo() {
	}

	public byte getByCacheVolumeFlag() {
		return byCacheVolumeFlag;
	}

	public byte getByCacheDCRKind() {
		return byCacheDCRKind;
	}

	public byte getByCacheDCRMode() {
		return byCacheDCRMode;
	}

	public byte getByCachePrestaging() {
		return byCachePrestaging;
	}

	public long getLCacheSize() {
		return lCacheSize;
	}

	public long getNLCacheStartLBACylinder() {
		return lCacheStartLBACylinder;
	}

	public int getNCacheStartHead() {
		return nCacheStartHead;
	}

	public long getLCacheEndLBACylinder() {
		return lCacheEndLBACylinder;
	}

	public int getNCacheEndHead() {
		return nCacheEndHead;
	}
}
