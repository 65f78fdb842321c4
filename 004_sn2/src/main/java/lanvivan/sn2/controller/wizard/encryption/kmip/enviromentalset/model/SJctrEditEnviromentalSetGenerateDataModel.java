package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;

/**
 * Where encryption keys and user authentication come from: generate keys on the key management
 * server (COM_GENERATE), protect the key with the server (COM_PROTECTKEY) and protect the user
 * authentication with the server (COM_PROTECT). The choices are open only while the primary
 * server is used; the front end chooses by COM_SELECT (GENERATE, PROTECTKEY, PROTECTKEY_AGREE,
 * PROTECT, PROTECT_AGREE), which the page passes back to this model.
 */
public class SJctrEditEnviromentalSetGenerateDataModel extends SJctrSimpleDataModel {

	public static final String KEY_SELECT = "COM_SELECT";

	private boolean bGene = false;
	private boolean bProtectKey = false;
	private boolean bProtect = false;
	private boolean bChoosable = false;

	public SJctrEditEnviromentalSetGenerateDataModel() {
		super();
		update();
	}

	public void refData(boolean bMapping_P, boolean bMapping_S, SJctrConfiguration data) {
		bChoosable = bMapping_P;
		bGene = bMapping_P && data.isGeneEnc();
		bProtectKey = bGene && data.isProtectKey();
		bProtect = bProtectKey && data.isProtect();
		update();
	}

	/** The secondary server changed; the choices stay as they are. */
	public void refDataSecon(boolean bMapping_S) {
		update();
	}

	/** Generating keys on the server is switched on or off. */
	public void selGenerate(boolean bMapping_S) {
		bGene = bChoosable && !bGene;
		if (!bGene) {
			bProtectKey = false;
			bProtect = false;
		}
		update();
	}

	public void selProtectKey() {
		bProtectKey = bGene;
		update();
	}

	public void selProtectKeyAgr() {
		bProtectKey = false;
		bProtect = false;
		update();
	}

	public void selProtect() {
		bProtect = bProtectKey;
		update();
	}

	public void selProtectAgr() {
		bProtect = false;
		update();
	}

	/** Puts the choices into the settings. */
	public void setGenerateData(SJctrConfiguration config) {
		config.setBGeneEnc(bGene);
		config.setBProtectKey(bProtectKey);
		config.setBProtect(bProtect);
	}

	private void update() {
		getManageData().setData("COM_GENERATE", Boolean.valueOf(bGene));
		getManageData().setData("COM_PROTECTKEY", Boolean.valueOf(bProtectKey));
		getManageData().setData("COM_PROTECT", Boolean.valueOf(bProtect));
		getManageData().setData(KEY_ENABLE, Boolean.valueOf(bChoosable));
		setDirty();
	}

	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null || !bChoosable) {
			return;
		}
		Object select = input.getData(KEY_SELECT);
		if ("GENERATE".equals(select)) {
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_GENERATE);
		} else if ("PROTECTKEY".equals(select)) {
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_PROTECTKEY);
		} else if ("PROTECTKEY_AGREE".equals(select)) {
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_PROTECTKEY_AGREE);
		} else if ("PROTECT".equals(select)) {
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_PROTECT);
		} else if ("PROTECT_AGREE".equals(select)) {
			fireMessageEvent(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_PROTECT_AGREE);
		}
	}
}
