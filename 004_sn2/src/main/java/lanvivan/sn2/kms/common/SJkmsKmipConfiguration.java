package lanvivan.sn2.kms.common;

/**
 * Settings of one KMIP key server: host (and whether it is a name or an address), port,
 * protocol version, authentication, timeout and retries (seconds), and whether the client key
 * store or the server certificate is to be replaced from the uploaded files (with the password
 * of the client key file).
 */
public class SJkmsKmipConfiguration extends SJkmsConfiguration {

	private static final long serialVersionUID = 1L;

	private String host;
	private String hosttype;
	private String version = "";
	private int port;
	private boolean auth = false;
	private int timeout;
	private int retryTimes;
	private int retryInterval;
	private boolean keyupdate = false;
	private String keypassword;
	private boolean certupdate = false;

	public SJkmsKmipConfiguration() {
		setServerType("kmip");
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHosttype() {
		return hosttype;
	}

	public void setHosttype(String hosttype) {
		this.hosttype = hosttype;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean getAuth() {
		return auth;
	}

	public void setAuth(boolean auth) {
		this.auth = auth;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getRetryTimes() {
		return retryTimes;
	}

	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	public int getRetryInterval() {
		return retryInterval;
	}

	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}

	public boolean getKeyupdate() {
		return keyupdate;
	}

	public void setKeyupdate(boolean keyupdate) {
		this.keyupdate = keyupdate;
	}

	public String getKeypassword() {
		return keypassword;
	}

	public void setKeypassword(String keypassword) {
		this.keypassword = keypassword;
	}

	public boolean getCertupdate() {
		return certupdate;
	}

	public void setCertupdate(boolean certupdate) {
		this.certupdate = certupdate;
	}
}
