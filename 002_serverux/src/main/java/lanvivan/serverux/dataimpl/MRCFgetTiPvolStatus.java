/*
 * MRCFgetTiPvolInfo_OUT builds this with one entry per returned volume; the constructor keeps the
 * given array.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The Thin Image primary volumes.
 */
public class MRCFgetTiPvolStatus implements Serializable {

	public MRCFgetTiPvolInfo[] tiPvolInfo;

	public MRCFgetTiPvolStatus(MRCFgetTiPvolInfo[] tiPvolInfo) {
		this.tiPvolInfo = tiPvolInfo;
	}
}
