/*
 * Holds the two switches chosen on the copy-back mode edit page: whether the virtualization mode
 * is changed and whether the copy-back mode is changed. The sub wizard passes both to
 * SJctrEditCBMAC.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.io.Serializable;

/**
 * Which settings the copy-back mode edit changes: virtualization mode, copy-back mode.
 */
public class SJctrEditPGApplyParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean virtMode = false;
	private boolean copyBackMode = false;

	public boolean isVirtMode() {
		return virtMode;
	}

	public void setVirtMode(boolean virtMode) {
		this.virtMode = virtMode;
	}

	public boolean isCopyBackMode() {
		return copyBackMode;
	}

	public void setCopyBackMode(boolean copyBackMode) {
		this.copyBackMode = copyBackMode;
	}
}
