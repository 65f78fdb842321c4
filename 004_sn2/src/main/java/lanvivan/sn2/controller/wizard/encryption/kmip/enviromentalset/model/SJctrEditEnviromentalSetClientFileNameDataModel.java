package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * Client certificate file of a key management server (PKCS#12 with the client key): its name
 * (COM_LABEL), the password of the file (COM_PASSWORD) and the Browse button (COM_BROWSE_BTN) that
 * uploads a new file. Kind 0 is the primary server, 2 the secondary server.
 */
public class SJctrEditEnviromentalSetClientFileNameDataModel extends SJctrSimpleDataModel {

	private final int kind;
	private final SJctrTextBoxDataModel passwordText = new SJctrTextBoxDataModel();
	private final SJctrButtonDataModel browseButton = new SJctrButtonDataModel();
	private String strFileName = "";
	private boolean bFileFlg = false;

	public SJctrEditEnviromentalSetClientFileNameDataModel(int kind) {
		super();
		this.kind = kind;
		addDataModel("COM_PASSWORD", passwordText);
		browseButton.setMessage((kind < 2) ? SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE
				: SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE_SECON);
		addDataModel("COM_BROWSE_BTN", browseButton);
	}

	/** The key server the file is for. */
	public String getServerName() {
		return (kind < 2) ? "PrimaryServer" : "SecondaryServer";
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		strFileName = (data.getCFileName() == null) ? "" : data.getCFileName();
		bFileFlg = false;
		getManageData().setData(KEY_LABEL, strFileName);
		passwordText.setValue("");
		passwordText.setEnable(bMapping);
		browseButton.setEnable(bMapping);
		setDirty();
	}

	/** A new file was uploaded under this name. */
	public void setUploadFile(String fileName) {
		strFileName = fileName;
		bFileFlg = true;
		getManageData().setData(KEY_LABEL, strFileName);
		setDirty();
	}

	/** @return true: a new file was uploaded */
	public boolean isFileFlg() {
		return bFileFlg;
	}

	public String getClientFileName() {
		return strFileName;
	}

	/** @return the password of the uploaded file while the server is used, else "" */
	public String getPassword(boolean bMapping) {
		return (bMapping && passwordText.getValue() != null) ? passwordText.getValue() : "";
	}
}
