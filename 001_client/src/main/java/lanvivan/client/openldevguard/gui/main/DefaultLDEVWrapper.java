/*
 * Adapts one RJODGDLdev to the LDEVWrapper interface, so the GUI reads and changes a volume's
 * guard attribute, retention term, VMA and extent state through it. Most methods forward straight
 * to the wrapped RJODGDLdev, so setter changes land on that shared object, and the getOriginal...
 * and isModified methods read the earlier values back from it. Extent queries go through
 * getExtentManager and its LBA manager. getExtentAreas first refreshes extent data with initExtent
 * and then wraps each set extent index in a DefaultExtentAreaWrapper that points back to this
 * wrapper. A failure there becomes an OpenLDEVGuardException whose message is built by the data
 * control wrapper.
 */
package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.dctl.RJODGDCuLdev;
import lanvivan.client.openldevguard.dctl.RJODGDException;
import lanvivan.client.openldevguard.dctl.RJODGDLdev;
import lanvivan.client.openldevguard.dctl.extent.RJODGDExtentManager;
import lanvivan.client.openldevguard.dctl.extent.RJODGDLba;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;

/**
 * LDEVのオブジェクトをラップするクラスの実装です。
 */
class DefaultLDEVWrapper implements LDEVWrapper {

	/**
	 * データコントロールのインスタンス
	 */
	private OpenLDEVGuardDataControlWrapper dataControlWrapper;

	/**
	 * LDEVのデータ構造を格納します。
	 */
	private RJODGDLdev information;

	/**
	 * コンストラクタ
	 * 
	 * @param ldev LDEVのデータ構造
	 */
	DefaultLDEVWrapper(OpenLDEVGuardDataControlWrapper dataControlWrapper, RJODGDLdev ldev) {
		// フィールドの初期化
		this.dataControlWrapper = dataControlWrapper;
		// The ldev is kept as given; a null ldev is not rejected here, but every forwarding method
		// would then throw NullPointerException.
		this.information = ldev;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The text shown for this volume is whatever RJODGDLdev.toString produces.
		return information.toString();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getLDKCNumber()
	 */
	public final int getLDKCNumber() {
		return information.getLdkc();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getCUNumber()
	 */
	public final int getCUNumber() {
		return information.getCu();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getLDEVNumber
	 * ()
	 */
	public final int getLDEVNumber() {
		return information.getLdev();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getCULDEVStructure
	 * ()
	 */
	public final RJODGDCuLdev getCULDEVStructure() {
		// Builds a new RJODGDCuLdev on each call from the current CU and LDEV numbers; the LDKC
		// number is not part of it.
		final int cu = getCUNumber();
		final int ldev = getLDEVNumber();

		return new RJODGDCuLdev(cu, ldev);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getAttribute
	 * ()
	 */
	public final byte getAttribute() {
		// Returns the current guard byte; getOriginalAttribute returns the earlier one from
		// getOldGuard, so callers can compare the two.
		return information.getGuard();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getEmulationType
	 * ()
	 */
	public final String getEmulationType() {
		return information.getEmulationType();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getCapacity()
	 */
	public final long getCapacity() {
		return information.getCapacity();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getVMASize()
	 */
	public final int getVMASize() {
		return information.getVmaSize();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getRetentionTerm
	 * ()
	 */
	public final int getRetentionTerm() {
		return information.getRetentionTerm();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getPathCount()
	 */
	public final int getPathCount() {
		return information.getLuPathCnt();
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getFirstFreeLBA
	 * ()
	 */
	public final long getFirstFreeLBA() {
		// Reads from the extent manager's LBA manager as it stands, without the initExtent refresh
		// that getExtentAreas performs first.
		return getExtentManager().getLbaManager().getFirstFreeArea();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getMinimumLBARange
	 * ()
	 */
	public final long getMinimumLBARange() {
		// Lower and upper range bounds both come from the same LBA manager that canCreateExtentAt
		// checks against.
		return getExtentManager().getLbaManager().getRangeMin();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getMaximumLBARange
	 * ()
	 */
	public final long getMaximumLBARange() {
		return getExtentManager().getLbaManager().getRangeMax();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getLUSEVolumes
	 * ()
	 */
	public final LDEVWrapper[] getLUSEVolumes() {
		/*
		 * 対象LDEVデータ記憶クラス情報[RJODGDLdev]より、
		 * LUSE対象U-LDEVを取得する。
		 */
		final RJODGDLdev[] luseLdevs = information.getLuseLdevs();
		LDEVWrapper[] wrappers;

		/*
		 * LUSE対象U-LDEVが存在しない場合は、
		 * サイズ0の配列を生成し、その後の処理に備える。
		 */
		if (luseLdevs != null) {
			// Creates one new wrapper per LUSE LDEV, in array order, each sharing this wrapper's
			// dataControlWrapper. Every call makes fresh objects, so wrappers from two calls are
			// never identical (==).
			wrappers = new LDEVWrapper[luseLdevs.length];
			for (int i = 0; i < luseLdevs.length; i++) {
				final RJODGDLdev ldev = luseLdevs[i];
				wrappers[i] = new DefaultLDEVWrapper(dataControlWrapper, ldev);
			}

		} else {
			wrappers = new LDEVWrapper[0];

		}

		return wrappers;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getExtentCount
	 * ()
	 */
	public final int getExtentCount() {
		// Reads the total from the manager without refreshing it first, unlike getExtentAreas,
		// which calls initExtent before counting.
		return getExtentManager().getTotalExtent();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getExtentAreas
	 * ()
	 */
	public final ExtentAreaWrapper[] getExtentAreas()
			throws OpenLDEVGuardException {
		// Starts as a zero-length array, so a volume for which hasExtentArea is false gets an
		// empty array back, never null.
		ExtentAreaWrapper[] wrappers = new ExtentAreaWrapper[0];

		try {
			/*
			 * Extentが未設定の場合は、処理を飛ばし、結末の処理へ移行。
			 */
			if (hasExtentArea()) {
				/*
				 * Extentの情報を更新して問題なければ、
				 * メンバフィールドに設定されているExtent管理クラス
				 * を取得する。
				 */
				information.initExtent();
				// The manager is fetched after initExtent, so the total and the per-index set
				// flags read below reflect that refresh.
				final RJODGDExtentManager extentManager = information.getExtentManager();

				/*
				 * wrappers変数に、ラップしたExtentの領域を要素とした配列を
				 * 設定する。
				 */
				wrappers = new ExtentAreaWrapper[extentManager.getTotalExtent()];
				// Scans extent indices from 0 up to 0xFFFF and fills slots in index order,
				// stopping when the array is full or the indices run out. Example: with a total of
				// 3 and set indices 2, 7 and 40, the slots hold extents 2, 7 and 40, and the loop
				// ends right after index 40. If fewer set indices are found than the total, the
				// remaining slots stay null.
				for (int ioWrapper = 0, ioExtent = 0; ioWrapper < wrappers.length && ioExtent < 0x10000; ioExtent++) {
					if (extentManager.isSetExtent(ioExtent)) {
						// Each area wrapper gets this LDEV wrapper and the index, not a copy of
						// the extent data.
						wrappers[ioWrapper] = new DefaultExtentAreaWrapper(this, ioExtent);
						ioWrapper += 1;
					}
				}
			}

		} catch (RJODGDException error) {
			/*
			 * 処理中に予期しない事態が発生した場合。
			 * 例外に継続して新しく例外を生成する。
			 */
			final int position = error.getPosition();
			// The failure's position and code are handed to createMessageObject, and the original
			// exception is kept as the cause of the new one.
			final int code = error.getCode();
			final RJDataMsg errorMessage = dataControlWrapper.createMessageObject(position, code);
			// Only RJODGDException is translated here; any other runtime exception from initExtent
			// or the manager passes through unchanged.
			throw new OpenLDEVGuardException(errorMessage, error);
		}

		/*
		 * 設定済み領域を要素とした配列を呼び出し元に返す。
		 */
		return wrappers;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getOriginalAttribute
	 * ()
	 */
	public final byte getOriginalAttribute() {
		// Getters named Original... read the values RJODGDLdev holds from before changes; this
		// wrapper keeps no copy of its own.
		return information.getOldGuard();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getOriginalSVolAdapt
	 * ()
	 */
	public final boolean getOriginalSVolAdapt() {
		return information.isOriginalSVolAdapt();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#getOriginalRetentionTerm
	 * ()
	 */
	public final int getOriginalRetentionTerm() {
		return information.getOldRetentionTerm();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isModified()
	 */
	public final boolean isModified() {
		// Whether the volume counts as changed is decided entirely by RJODGDLdev.isModify.
		return information.isModify();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isExternal()
	 */
	public final boolean isExternal() {
		return information.isExternal();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isVVol()
	 */
	public final boolean isVVol() {
		return information.isVVol();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isSVolAdapt()
	 */
	public final boolean isSVolAdapt() {
		return information.isSVolAdapt();
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isReserved
	 * ()
	 */
	public final boolean isReserved() {
		return information.isRMReserved();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isZeroReadCap
	 * ()
	 */
	public final boolean isZeroReadCap() {
		return information.isZeroReadCap();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isInvisible
	 * ()
	 */
	public final boolean isInvisible() {
		return information.isInvisible();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#hasVMAArea
	 * ()
	 */
	public final boolean hasVMAArea() {
		return information.isVma();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#hasExtentArea
	 * ()
	 */
	public final boolean hasExtentArea() {
		return information.isExtent();
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canCopyExtent
	 * ()
	 */
	public final boolean canCopyExtent() {
		return information.canCopyExtent();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canCopyExtentAt
	 * (lanvivan.client.openldevguard.gui.main.LDEVWrapper)
	 */
	public final boolean canCopyExtentAt(LDEVWrapper targetLDEV) {
		final int cu = targetLDEV.getCUNumber();
		final int ldev = targetLDEV.getLDEVNumber();
		// Only the target's CU and LDEV numbers are passed on; its LDKC number plays no part in
		// the check.
		return information.isCopyExtent(cu, ldev);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canDefaultExtent
	 * ()
	 */
	public final boolean canDefaultExtent() {
		return information.canAllChgDefault();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canAllDeleteExtent
	 * ()
	 */
	public final boolean canAllDeleteExtent() {
		return information.canAllReleaseExtent();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canChangeAttribute
	 * ()
	 */
	public final boolean canChangeAttribute() {
		return information.canChgAttribute();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canChangeSVolState
	 * ()
	 */
	public final boolean canChangeSVolState() {
		return information.canChgSvol();
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canChangeReserved
	 * ()
	 */
	public final boolean canChangeReserved() {
		return information.canChgRmReserved();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canChangeRetentionTerm
	 * ()
	 */
	public final boolean canChangeRetentionTerm() {
		return information.canChgRetentionTerm();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canCreateVMA
	 * ()
	 */
	public final boolean canCreateVMA() {
		return information.canSetVma();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canReleaseVMA
	 * ()
	 */
	public final boolean canReleaseVMA() {
		return information.canReleaseVma();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canClearMode
	 * ()
	 */
	public final boolean canClearMode() {
		return information.canClearSpMode();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canCreateExtentArea
	 * (long, long)
	 */
	public final boolean canCreateExtentArea(long lba, long length) {
		// Wraps (lba, length) in an RJODGDLba and returns the LBA manager's isSet answer for that
		// range as it stands, with no refresh first.
		return getExtentManager().getLbaManager().isSet(new RJODGDLba(lba, length));
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#changeAttribute
	 * (byte)
	 */
	public final void changeAttribute(byte attribute) {
		// Writes straight into the shared RJODGDLdev, so other holders of that object see the new
		// attribute at once.
		information.setGuard(attribute);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#setSVolEnabled
	 * (boolean)
	 */
	public final void setSVolEnabled(boolean enabled) {
		information.setSVolAdapt(enabled);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#setReserved
	 * (boolean)
	 */
	public final void setReserved(boolean reserved) {
		information.setRmReserved(reserved);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#setRetentionTerm
	 * (int)
	 */
	public final void setRetentionTerm(int spin) {
		// The value is passed on unchanged; this wrapper applies no range check, and any limit is
		// left to RJODGDLdev.
		information.setRetentionTerm(spin);
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#createVMAArea
	 * ()
	 */
	public final void createVMAArea() {
		// Whether a VMA may be set should be asked through canCreateVMA first; this call forwards
		// without checking it.
		information.setVma();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#releaseVMAArea
	 * ()
	 */
	public final void releaseVMAArea() {
		// Release and delete of the VMA area are separate operations, forwarding to releaseVma and
		// deleteVma respectively.
		information.releaseVma();
	}

	/*
	 * (Javadoc out)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canDeleteVMA
	 * ()
	 */
	public boolean canDeleteVMA() {
		return information.canDeleteVma();
	}

	/*
	 * (Javadoc out)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#deleteVMAArea
	 * ()
	 */
	public void deleteVMAArea() {
		information.deleteVma();
	}

	/*
	 * (Javadoc out)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#canRefreshExtent
	 * ()
	 */
	public boolean canRefreshExtent() {
		return information.canPartialRefresh();
	}

	/*
	 * (Javadoc out)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#clearExtent
	 * ()
	 */
	public void clearExtent() {
		// Forwards to RJODGDLdev.clearExtent; hasOriginalExtentArea reads isOriginalExtent, so the
		// prior extent state is available there.
		information.clearExtent();
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#clearMode()
	 */
	public final void clearMode() {
		information.clearMode();
	}

	/**
	 * LDEV情報を保持するRJODGDLdevクラスから、
	 * Extentを管理するクラスを取得します。
	 * 
	 * @return Extentを管理するクラス
	 */
	final RJODGDExtentManager getExtentManager() {
		// Package-private; returns the manager held by RJODGDLdev on each call, and every extent
		// and LBA query in this class goes through it.
		return information.getExtentManager();
	}

	/*
	 * (Javadoc out)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#isSupportExtent
	 * ()
	 */
	public boolean isSupportExtent() {
		// Support for extents is decided by the extent manager, not by the LDEV data itself.
		return getExtentManager().isSupprtExtent();
	}

	/*
	 * (Javadoc out)
	 * 
	 * @see
	 * lanvivan.client.openldevguard.gui.main.LDEVWrapper#hasOriginalExtentArea
	 * ()
	 */
	public boolean hasOriginalExtentArea() {
		return information.isOriginalExtent();
	}

}
