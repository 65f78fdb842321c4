package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * Root (server) certificate file of a key management server: its name (COM_LABEL) and the Browse
 * button (COM_BROWSE_BTN) that uploads a new file. Kind 1 is the primary server, 3 the secondary
 * server.
 */
public class SJctrEditEnviromentalSetRootFileNameDataModel extends SJctrSimpleDataModel {

	private final int kind;
	private final SJctrButtonDataModel browseButton = new SJctrButtonDataModel();
	private String strFileName = "";
	private boolean bFileFlg = false;

	public SJctrEditEnviromentalSetRootFileNameDataModel(int kind) {
		super();
		this.kind = kind;
		browseButton.setMessage((kind < 2) ? SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_ROOT_BROWSE
				: SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_ROOT_BROWSE_SECON);
		addDataModel("COM_BROWSE_BTN", browseButton);
	}

	/** The key server the file is for. */
	public String getServerName() {
		return (kind < 2) ? "PrimaryServer" : "SecondaryServer";
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		strFileName = (data.getRFileName() == null) ? "" : data.getRFileName();
		bFileFlg = false;
		getManageData().setData(KEY_LABEL, strFileName);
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

	public String getRootFileName() {
		return strFileName;
	}
}
