/*
 * Tests the connection to the key management servers with the values entered, before they are
 * applied. chkTest reads the storage system's product ID from the subsystem cache and builds KMIP
 * properties from every server's settings. It gathers key and trust managers for each server in
 * the test list, then runs the communication check. The outcome is written to COM_RESULT. refData
 * clears that outcome and enables the test button only while the primary server is used.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetDC;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.kms.util.SJkmsKeystoreUty;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Connection test of the key management servers entered (COM_TEST_BTN), before they are applied:
 * a request to each server used, with the certificates uploaded or kept. The result (COM_RESULT)
 * is NORMAL or the error code.
 */
public class SJctrEditEnviromentalSetResultDataModel extends SJctrSimpleDataModel {

	public static final String KEY_RESULT = "COM_RESULT";

	private final SJctrButtonDataModel testButton = new SJctrButtonDataModel();

	public SJctrEditEnviromentalSetResultDataModel() {
		super();
		// The button only carries the SELECT_TEST message; the test itself runs in chkTest.
		testButton.setMessage(SJctrEditEnviromentalSetDC.NOTIFY_KMIPSERVER.SELECT_TEST);
		addDataModel("COM_TEST_BTN", testButton);
		// An empty result means no test has run on the settings shown.
		getManageData().setData(KEY_RESULT, "");
	}

	/** @param bMapping_P whether the primary server is used (the test is possible then) */
	public void refData(boolean bMapping_P) {
		testButton.setEnable(bMapping_P);
		// Clearing here keeps an old result from standing beside reloaded settings.
		getManageData().setData(KEY_RESULT, "");
		setDirty();
	}

	/** Tests the connection with the settings entered. */
	@SuppressWarnings("unchecked")
	public void chkTest(SJctrConfiguration config) {
		String result;
		try {
			// Only the first cached subsystem entry is read. Its serial-number string is passed to
			// the check as the product ID.
			List<?> subList = getDataController().getProxy().getCache(SJmoGetSubsystemInfo.class);
			String productID = ((SJmoSubsystemInfo) subList.get(0)).getDKCSNAddString();
			// Properties cover every server in the configuration list, while the managers below
			// cover only the servers in the test list.
			Properties properties = SJkmsConfigUty.setKmipConfiguration(config.getConfList());
			HashMap<String, KeyManager[]> keyManager = new HashMap<String, KeyManager[]>();
			HashMap<String, TrustManager[]> trustManager = new HashMap<String, TrustManager[]>();
			for (SJctrConfiguration conf : (List<SJctrConfiguration>) config.getTestList()) {
				// A one-name list makes each lookup return the managers of that server alone.
				// putAll then merges them into one map, where a repeated key keeps the later
				// value.
				List<String> names = new ArrayList<String>();
				names.add(conf.getServerName());
				keyManager.putAll(SJkmsKeystoreUty.getKeyManager(names, conf.getKeyupdate(), conf.getKeypassword()));
				trustManager.putAll(SJkmsKeystoreUty.getTrustManager(names, conf.getCertupdate()));
			}
			// The primary configuration's key and certificate update flags and its key password
			// are passed as well.
			SJkmsCommunicationUty.check("kmip", productID, properties, keyManager, config.getKeyupdate(), trustManager,
					config.getCertupdate(), config.getKeypassword());
			result = "NORMAL";
		} catch (SJcException ex) {
			SJcMessage msg = ex.getMsg();
			// The code is the function ID, then the module ID padded to two digits, a dash, and
			// the message ID. For example, function KM, module 3 and message 0012 give KM03-0012.
			result = (msg == null) ? "ERROR" : msg.getFunctionID()
					+ SJctrComUtility.toPaddingZeroString(Integer.valueOf(msg.getModuleID()), 2) + "-" + msg.getMsgID();
		}
		getManageData().setData(KEY_RESULT, result);
		setDirty();
	}
}
