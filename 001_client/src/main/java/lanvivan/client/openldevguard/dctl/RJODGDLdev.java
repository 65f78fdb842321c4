/*
 * Presents one volume, named by its LDKC, CU and LDEV numbers, and passes every read and change to
 * the managers of the data control with those three numbers. Each change is guarded by a can
 * method that asks the operation state first and then the manager, so a setter called when it is
 * not allowed simply does nothing. The object holds no volume data of its own; all values come
 * fresh from the managers.
 */
package lanvivan.client.openldevguard.dctl;

import lanvivan.client.openldevguard.dctl.extent.RJODGDExtentManager;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * One volume of the screen. It reads and changes the volume through the managers of the data
 * control; each change is allowed only when the current operation and the manager allow it.
 */
public class RJODGDLdev {

	/** The mode bits cleared by clearMode (Invisible, Zero Read Capacity off). */
	private static final byte MODE_CLEAR = (byte)0x00;

	/**
	 * The only state; the three numbers together select the volume in every manager call.
	 */
	private final RJODGDDataControl dataControl;
	private final int ldkc;
	private final int cu;
	private final int ldev;

	public RJODGDLdev(RJODGDDataControl dataControl, int ldkc, int cu, int ldev) {
		this.dataControl = dataControl;
		this.ldkc = ldkc;
		this.cu = cu;
		this.ldev = ldev;
	}

	/**
	 * The manager is fetched from the data control on every call instead of being kept in a field.
	 */
	private ManageGuardRetention guard() {
		return dataControl.getGuardRetentionManager();
	}

	private ManageVmaInfo vma() {
		return dataControl.getSetVmaDataManager();
	}

	private ManageLdevInfo info() {
		return dataControl.getLdevInfoManager();
	}

	private DruOperation operation() {
		return dataControl.getOperationState();
	}

	public int getLdkc() {
		return ldkc;
	}

	public int getCu() {
		return cu;
	}

	public int getLdev() {
		return ldev;
	}

	// ---------------------------------------------------------------- volume

	public String toString() {
		return info().getLdevString(ldkc, cu, ldev);
	}

	public long getCapacity() {
		return info().getCapacity(ldkc, cu, ldev);
	}

	public String getEmulationType() {
		return info().getEmulationType(ldkc, cu, ldev);
	}

	public int getLuPathCnt() {
		return info().getPathCount(ldkc, cu, ldev);
	}

	public boolean isExternal() {
		return info().isExternal(ldkc, cu, ldev);
	}

	public boolean isVVol() {
		return info().isVVol(ldkc, cu, ldev);
	}

	/**
	 * The LDEVs of the LUSE volume this LDEV heads, itself first.
	 */
	public RJODGDLdev[] getLuseLdevs() {
		// Each index is wrapped in a new object that shares this data control, so an empty index
		// array gives an empty result and the objects are not identical to ones returned earlier.
		Robj_interface_RJiLDEVIndex[] index = info().getLuseLdevs(ldkc, cu, ldev);
		RJODGDLdev[] ldevs = new RJODGDLdev[index.length];
		for (int i = 0; i < index.length; i++) {
			ldevs[i] = new RJODGDLdev(dataControl, index[i].getSLDKC(), index[i].getSCU(), index[i].getSLDEV());
		}
		return ldevs;
	}

	public boolean isModify() {
		// True when either the guard manager or the VMA manager holds a pending change for this
		// volume; the VMA manager is asked only when the guard manager reports none.
		return guard().isModify(ldkc, cu, ldev) || vma().isModify(ldkc, cu, ldev);
	}

	// ---------------------------------------------------------------- guard and retention

	public byte getGuard() {
		return guard().getChangeAttribute(ldkc, cu, ldev);
	}

	public byte getOldGuard() {
		return guard().getOriginalAttribute(ldkc, cu, ldev);
	}

	public boolean canChgAttribute() {
		// The operation check runs first and short-circuits, so the manager is not asked while the
		// operation forbids the change.
		return operation().canChgAttribute() && guard().canChangeAttribute(ldkc, cu, ldev);
	}

	public void setGuard(byte attribute) {
		// A change that is not allowed is dropped without notice, so callers must ask
		// canChgAttribute themselves if they need to know the outcome.
		if (canChgAttribute()) {
			guard().setAttribute(ldkc, cu, ldev, attribute);
		}
	}

	public int getRetentionTerm() {
		return guard().getChangeRetentionTerm(ldkc, cu, ldev);
	}

	public int getOldRetentionTerm() {
		return guard().getOriginalRetentionTerm(ldkc, cu, ldev);
	}

	public boolean canChgRetentionTerm() {
		return operation().canChgRetentionTerm() && guard().canChgRetentionTerm(ldkc, cu, ldev);
	}

	public void setRetentionTerm(int term) {
		if (canChgRetentionTerm()) {
			guard().setRetentionTerm(ldkc, cu, ldev, term);
		}
	}

	public boolean isSVolAdapt() {
		return guard().isChangeSVolEnable(ldkc, cu, ldev);
	}

	public boolean isOriginalSVolAdapt() {
		return guard().isOriginalSVolEnable(ldkc, cu, ldev);
	}

	public boolean canChgSvol() {
		return operation().canChgSvol() && guard().canChangeSVolState(ldkc, cu, ldev);
	}

	public void setSVolAdapt(boolean enabled) {
		if (canChgSvol()) {
			guard().setSVolEnable(ldkc, cu, ldev, enabled);
		}
	}

	public boolean isRMReserved() {
		return guard().isChangeReserved(ldkc, cu, ldev);
	}

	public boolean canChgRmReserved() {
		return operation().canChgRmReserved() && guard().canChangeReserved(ldkc, cu, ldev);
	}

	public void setRmReserved(boolean reserved) {
		if (canChgRmReserved()) {
			guard().setRmReserved(ldkc, cu, ldev, reserved);
		}
	}

	public boolean isInvisible() {
		return guard().isChangeInvisible(ldkc, cu, ldev);
	}

	public boolean isZeroReadCap() {
		return guard().isChangeZeroReadCap(ldkc, cu, ldev);
	}

	public boolean canClearSpMode() {
		// Also needs a special mode to be on. For example, Invisible on and Zero Read Capacity off
		// gives true when both checks allow it, while both modes off gives false even then.
		return operation().canClearSpMode() && guard().canClearMode(ldkc, cu, ldev)
			&& (isInvisible() || isZeroReadCap());
	}

	public void clearMode() {
		if (canClearSpMode()) {
			// The whole special mode byte is replaced with MODE_CLEAR, not just one bit.
			guard().setSpecialMode(ldkc, cu, ldev, MODE_CLEAR);
		}
	}

	// ---------------------------------------------------------------- VMA

	public boolean isVma() {
		return vma().isVma(ldkc, cu, ldev);
	}

	public int getVmaSize() {
		return vma().getVmaSize(ldkc, cu, ldev);
	}

	public boolean canSetVma() {
		// Setting a VMA needs three approvals: the operation, the VMA manager and the guard
		// manager. Deleting and releasing need only the first two.
		return operation().canSetVma() && vma().canSetVma(ldkc, cu, ldev) && guard().canSetVma(ldkc, cu, ldev);
	}

	public boolean canDeleteVma() {
		return operation().canDeleteVma() && vma().canDeleteVma(ldkc, cu, ldev);
	}

	public boolean canReleaseVma() {
		return operation().canReleaseVma() && vma().canReleaseVma(ldkc, cu, ldev);
	}

	public void setVma() {
		if (canSetVma()) {
			vma().setVma(ldkc, cu, ldev);
		}
	}

	public void deleteVma() {
		if (canDeleteVma()) {
			vma().deleteVma(ldkc, cu, ldev);
		}
	}

	public void releaseVma() {
		if (canReleaseVma()) {
			vma().releaseVma(ldkc, cu, ldev);
		}
	}

	// ---------------------------------------------------------------- extents

	public RJODGDExtentManager getExtentManager() {
		return dataControl.getExtentManager();
	}

	public boolean isExtent() {
		return info().isExtent(ldkc, cu, ldev);
	}

	/**
	 * Extents are not changed from this screen, so the original state is the current one.
	 */
	public boolean isOriginalExtent() {
		return isExtent();
	}

	public void initExtent() throws RJODGDException {
		// The LBA size comes from the info manager and the VMA size from the VMA manager. Any
		// RJODGDException from the extent manager reaches the caller unchanged.
		getExtentManager().initExtent(ldkc, cu, ldev, info().getLbaSize(ldkc, cu, ldev), getVmaSize());
	}

	public boolean canPartialRefresh() {
		// Partial refresh needs the volume to have extents and the extent manager to support them.
		return isExtent() && getExtentManager().isSupprtExtent();
	}

	public void clearExtent() {
		getExtentManager().clearExtent();
	}

	public boolean canAllReleaseExtent() {
		// The three checks run in order and stop at the first one that fails.
		return operation().canAllReleaseExtent() && dataControl.getDeleteAllExtentsManager().isSupport() && isExtent();
	}

	/**
	 * Setting the extents of several volumes to their default is not carried by the data control
	 * (setAllDefaultList does nothing), so it is never offered.
	 */
	public boolean canAllChgDefault() {
		return false;
	}

	/**
	 * Copying extents to other volumes is not carried by the data control (setCopyList does
	 * nothing), so it is never offered.
	 */
	public boolean canCopyExtent() {
		return false;
	}

	/**
	 * Always false, for any target, matching canCopyExtent.
	 */
	public boolean isCopyExtent(int targetCu, int targetLdev) {
		return false;
	}
}
