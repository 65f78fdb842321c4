/*
 * Builds the delete mode choice of the delete mirrors wizard as a combo box registered under
 * KEY_DELETE_MODE, and carries a journal type for its callers. setItems rebuilds the combo
 * whenever the guidance utility arrives or the force flag changes. A still valid selection
 * survives each rebuild.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Settings of the delete mirrors wizard: the journal type of the mirrors (journal copy open or
 * mainframe) and the delete mode (0 normal, 1 force; force is offered only when the mirrors allow
 * it).
 */
public class SJctrDeleteMirrorsDataModel extends SJctrSimpleDataModel {

	public static final String KEY_DELETE_MODE = "COM_DELETE_MODE";

	public static final String MODE_NORMAL = "0";

	public static final String MODE_FORCE = "1";

	/**
	 * Starts at -1 and stays there until setJnlType is called; nothing in this class reads it.
	 */
	private int jnlType = -1;

	private boolean forceDeleteFlg = false;

	private final SJctrComboBoxDataModel deleteMode = new SJctrComboBoxDataModel();

	public SJctrDeleteMirrorsDataModel() {
		super();
		addDataModel(KEY_DELETE_MODE, deleteMode);
		// The guidance utility may not be set yet, so the built-in labels are used here;
		// initGuidance rebuilds the items with guidance text later.
		setItems();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// Rebuilt after the base class has taken the utility, so the labels now come from
		// guidance.
		setItems();
	}

	private void setItems() {
		SJctrComUtility util = getComUtility();
		// Read before the items are cleared so the choice can be put back afterwards.
		String selection = deleteMode.getSelection();
		deleteMode.removeAllItems();
		deleteMode.addItem(MODE_NORMAL, (util == null) ? "Normal" : util.getGuidance("DELETE_MODE_NORMAL"));
		if (forceDeleteFlg) {
			deleteMode.addItem(MODE_FORCE, (util == null) ? "Force" : util.getGuidance("DELETE_MODE_FORCE"));
		}
		// For example, a selection of "1" becomes "0" once force is turned off, and the first
		// build, with no selection yet, also gets "0".
		if (selection == null || (!forceDeleteFlg && MODE_FORCE.equals(selection))) {
			selection = MODE_NORMAL;
		}
		deleteMode.setSelection(selection);
	}

	public int getJnlType() {
		return jnlType;
	}

	public void setJnlType(int jnlType) {
		this.jnlType = jnlType;
	}

	public boolean isForceDeleteFlg() {
		return forceDeleteFlg;
	}

	public void setForceDeleteFlg(boolean forceDeleteFlg) {
		this.forceDeleteFlg = forceDeleteFlg;
		setItems();
		// The item list has just changed, so every model is marked dirty.
		setDirtyAll();
	}
}
