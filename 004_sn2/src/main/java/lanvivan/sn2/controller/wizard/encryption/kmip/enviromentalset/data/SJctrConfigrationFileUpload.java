package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetClientFileNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetRootFileNameDataModel;
import lanvivan.sn2.kms.util.SJkmsConfigUty;

/**
 * Upload of a certificate file of a key server: a client certificate (PKCS#12 with its key) or
 * a server (root) certificate, kept for the server of the model until the settings are applied.
 */
public class SJctrConfigrationFileUpload implements SJctrFileUploadInterface {

	private final SJctrEditEnviromentalSetClientFileNameDataModel clientModel;
	private final SJctrEditEnviromentalSetRootFileNameDataModel rootModel;

	public SJctrConfigrationFileUpload(SJctrEditEnviromentalSetClientFileNameDataModel model) {
		this.clientModel = model;
		this.rootModel = null;
	}

	public SJctrConfigrationFileUpload(SJctrEditEnviromentalSetRootFileNameDataModel model) {
		this.clientModel = null;
		this.rootModel = model;
	}

	@Override
	public void fileUpload(ArrayList<String> fileList) {
		if (fileList == null || fileList.isEmpty()) {
			return;
		}
		String file = fileList.get(0);
		if (clientModel != null) {
			SJkmsConfigUty.setClientCertFile(clientModel.getServerName(), file);
			clientModel.setUploadFile(fileName(file));
		} else {
			SJkmsConfigUty.setServerCertFile(rootModel.getServerName(), file);
			rootModel.setUploadFile(fileName(file));
		}
	}

	/** The name the user gave the file (upload names are random_original). */
	private static String fileName(String file) {
		int pos = file.indexOf('_');
		return (pos < 0) ? file : file.substring(pos + 1);
	}
}
