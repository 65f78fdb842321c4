package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One extent of an LDEV: its ID, attribute, start and size (LBA), term, and the state of shredding.
 */
public class ODGDgetExtDetailContents implements Serializable {

	public int extID;
	public byte attribute;
	public long startLBA;
	public long lbaSize;
	public int extTerm;
	public byte shredProgress;
	public byte shredPattern;
	public byte shredStatus;

	public ODGDgetExtDetailContents() {
	}
}
