package lanvivan.sn2.controller.wizard.encryption.editencryption;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/** Format done after the encryption of a parity group changes: quick or normal format. */
public class SJctrEditEncryptionFormatTypeDataModel extends SJctrComboBoxDataModel {

	public SJctrEditEncryptionFormatTypeDataModel() {
		super();
	}

	/** Offers the formats (nothing chosen) and enables the choice or not. */
	public void setData(boolean bEnable) {
		removeAllItems();
		addItem("QUICK_FORMAT");
		addItem("FORMAT");
		clearSelection();
		setEnable(bEnable);
	}
}
