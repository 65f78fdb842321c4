/*
 * Declares an extent area within a parent LDEV: its ID, LBA range and capacity, its attribute and
 * retention term with their original values, its mapping and modification flags, and its shred
 * state and progress. Each change operation (create, release, change attribute, set retention term
 * and cancel shredding) has a matching can-check. The four byte constants are shred state codes of
 * the same type that getShredState returns.
 */
package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.openldevguard.gui.DataWrapper;

public interface ExtentAreaWrapper extends DataWrapper
{
	public static final byte NOTHING_SHRED_STATUS           = 0;
	public static final byte SHREDDING_STATUS               = 1;
	public static final byte SHRED_FAILED_STATUS            = 2;
	public static final byte SHRED_INHIBIT_STATUS           = 3;

	public abstract LDEVWrapper getParentLDEV();

	public abstract int getExtentID();

	public abstract byte getAttribute();

	public abstract long getStartLBA();

	public abstract long getEndLBA();

	public abstract long getCapacity();

	public abstract int getRetentionTerm();

	public abstract byte getShredState();

	public abstract byte getOriginalAttribute();

	public abstract int getOriginalRetentionTerm();

	public abstract boolean isModified();

	public abstract boolean isMapped();

	public abstract boolean isShreding();

	public abstract boolean canCreateExtentArea();

	public abstract boolean canReleaseExtentArea();

	public abstract boolean canChangeAttribute();

	public abstract boolean canChangeRetentionTerm();

	public abstract boolean canCancelShredProcess();

	public abstract void createExtentArea(long startlba, long endlba, byte attrib);

	public abstract void releaseExtentArea();

	public abstract void changeAttribute(byte attrib);

	public abstract void setRetentionTerm(int retention);

	public abstract void cancelShredding();

	public abstract byte getExtentShredProgress();
}
