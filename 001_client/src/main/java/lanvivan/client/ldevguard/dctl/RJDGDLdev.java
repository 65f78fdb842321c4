package lanvivan.client.ldevguard.dctl;

/**
 * One volume of the screen. It reads and changes the guard attribute and the VTOC area through
 * the managers of the data control; each change is allowed only when the current operation and
 * the manager allow it.
 */
public class RJDGDLdev {

	private final RJDGDDataControl dataControl;
	private final int ldkc;
	private final int cu;
	private final int ldev;

	public RJDGDLdev(RJDGDDataControl dataControl, int ldkc, int cu, int ldev) {
		this.dataControl = dataControl;
		this.ldkc = ldkc;
		this.cu = cu;
		this.ldev = ldev;
	}

	private ManageGuardStatus guard() {
		return dataControl.getGuardStatusManager();
	}

	private ManageVtocArea vtoc() {
		return dataControl.getVtocAreaManager();
	}

	private ManageLdevInfo info() {
		return dataControl.getLdevInfoManager();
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

	public String toString() {
		return info().getLdevString(ldkc, cu, ldev);
	}

	public String getEmulation() {
		return info().getEmulationType(ldkc, cu, ldev);
	}

	public long getCapacity() {
		return info().getCapacity(ldkc, cu, ldev);
	}

	public boolean isExternal() {
		return info().isExternal(ldkc, cu, ldev);
	}

	public boolean isModify() {
		return guard().isModify(ldkc, cu, ldev) || vtoc().isModify(ldkc, cu, ldev);
	}

	public byte getGuard() {
		return guard().getGuardStatus(ldkc, cu, ldev);
	}

	public byte getOriginalGuard() {
		return guard().getOriginalGuardStatus(ldkc, cu, ldev);
	}

	public boolean canChgAttribute() {
		return dataControl.getOperationState().canChgAttribute() && guard().canChgGuardStatus(ldkc, cu, ldev);
	}

	public void setGuard(byte guardStatus) {
		if (canChgAttribute()) {
			guard().setGuardStatus(ldkc, cu, ldev, guardStatus);
		}
	}

	public boolean canChgVtoc() {
		return dataControl.getOperationState().canChgVtoc() && vtoc().canChgVtocArea(ldkc, cu, ldev);
	}

	/**
	 * Sets the end of the VTOC area; the start is fixed.
	 */
	public void setVtocArea(int cc, int hh) {
		if (canChgVtoc()) {
			vtoc().setEnd(ldkc, cu, ldev, cc, hh);
		}
	}

	public int getStartCC() {
		return vtoc().getStartCC(ldkc, cu, ldev);
	}

	public int getStartHH() {
		return vtoc().getStartHH(ldkc, cu, ldev);
	}

	public int getEndCC() {
		return vtoc().getEndCC(ldkc, cu, ldev);
	}

	public int getEndHH() {
		return vtoc().getEndHH(ldkc, cu, ldev);
	}

	public int getTrackSize() {
		return vtoc().getTrackSize(ldkc, cu, ldev);
	}
}
