/*
 * A plain record built by MRCFgetTiPvolPairInfo_OUT and read through getters. svol always holds an
 * index object, even when volflg marks no secondary volume. snapshotDate is null when the reply
 * carried 0.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.Date;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * One Thin Image pair: volumes, MU number, status, snapshot date and flags (bit 2: no secondary
 * volume).
 */
public class MRCFgetTiPairInfo implements Serializable {

	public int sts;
	/**
	 * A 64-bit flag word, read whole from the reply.
	 */
	public long volflg;
	public RJiLDEVIndex pvol;
	public RJiLDEVIndex svol;
	public short mu;
	public short ctgid;
	public short writeHist;
	public Date snapshotDate;

	public int getSts() {
		return sts;
	}

	public long getVolflg() {
		return volflg;
	}

	public RJiLDEVIndex getPvol() {
		return pvol;
	}

	public RJiLDEVIndex getSvol() {
		return svol;
	}

	public short getMu() {
		return mu;
	}

	public short getCtgid() {
		return ctgid;
	}

	public short getWriteHist() {
		return writeHist;
	}

	public Date getSnapshotDate() {
		return snapshotDate;
	}
}
