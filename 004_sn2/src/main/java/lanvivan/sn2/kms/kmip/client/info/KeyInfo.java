package lanvivan.sn2.kms.kmip.client.info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

/**
 * One exchange with the key server: the settings it uses (key server properties, key and trust
 * managers by server name or null to read the stored key stores), the request (InputInfo) and
 * the results, one OutputInfo a batch item. It also keeps whether the secondary server answered
 * the last exchange and the time stamp of the last response.
 */
public class KeyInfo {

	private Properties properties;
	private HashMap<String, KeyManager[]> keyManager;
	private HashMap<String, TrustManager[]> trustManager;
	private boolean keyStoreUpdateMode = false;
	private boolean trustStoreUpdateMode = false;
	private String password;
	private InputInfo inputInfo;
	private ArrayList<OutputInfo> outputInfoList;
	private boolean secondaryMode = false;
	private long kmsTimeStamp;

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public HashMap<String, KeyManager[]> getKeyManager() {
		return keyManager;
	}

	public void setKeyManager(HashMap<String, KeyManager[]> keyManager) {
		this.keyManager = keyManager;
	}

	public HashMap<String, TrustManager[]> getTrustManager() {
		return trustManager;
	}

	public void setTrustManager(HashMap<String, TrustManager[]> trustManager) {
		this.trustManager = trustManager;
	}

	public boolean getKeyStoreUpdateMode() {
		return keyStoreUpdateMode;
	}

	public void setKeyStoreUpdateMode(boolean keyStoreUpdateMode) {
		this.keyStoreUpdateMode = keyStoreUpdateMode;
	}

	public boolean getTrustStoreUpdateMode() {
		return trustStoreUpdateMode;
	}

	public void setTrustStoreUpdateMode(boolean trustStoreUpdateMode) {
		this.trustStoreUpdateMode = trustStoreUpdateMode;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public InputInfo getInputInfo() {
		return inputInfo;
	}

	public void setInputInfo(InputInfo inputInfo) {
		this.inputInfo = inputInfo;
	}

	public ArrayList<OutputInfo> getOutputInfoList() {
		return outputInfoList;
	}

	public void setOutputInfo(ArrayList<OutputInfo> outputInfoList) {
		this.outputInfoList = outputInfoList;
	}

	public boolean isSecondaryMode() {
		return secondaryMode;
	}

	public void setSecondaryMode(boolean secondaryMode) {
		this.secondaryMode = secondaryMode;
	}

	/** The time stamp of the last response header (seconds since 1970 GMT). */
	public long getKmsTimeStamp() {
		return kmsTimeStamp;
	}

	public void setKmsTimeStamp(long kmsTimeStamp) {
		this.kmsTimeStamp = kmsTimeStamp;
	}
}
