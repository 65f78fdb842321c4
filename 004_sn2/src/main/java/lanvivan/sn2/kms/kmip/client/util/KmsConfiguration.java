package lanvivan.sn2.kms.kmip.client.util;

import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;

/**
 * Connection settings of one key server as KmsConfigurationFactory reads them from the key
 * server properties; a nonzero error code marks a setting (host, port) that cannot be used.
 */
public class KmsConfiguration extends SJkmsKmipConfiguration {

	private static final long serialVersionUID = 1L;

	private int configErrCode = 0;

	/** The KMS name (PrimaryServer, SecondaryServer) is the server name. */
	public void setKmsName(String kmsName) {
		setServerName(kmsName);
	}

	public String getKmsName() {
		return getServerName();
	}

	/** @param authentication "true" or "false" */
	public void setAuthentication(String authentication) {
		setAuth(Boolean.parseBoolean(authentication));
	}

	public int getConfigErrCode() {
		return configErrCode;
	}

	public void setConfigErrCode(int configErrCode) {
		this.configErrCode = configErrCode;
	}
}
