package lanvivan.sn2.base.session;

import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.base.session.exception.SJbaseSessionLoginEntryParameterException;
import lanvivan.sn2.com.SJcException;

/**
 * What a login gives: user, password, language, login type and the HTTP request it came in.
 */
public class SJbaseLoginEntry {

	private String userid;
	private String password;
	private String lang;
	private String loginType;
	private HttpServletRequest httpRequest;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public HttpServletRequest getHttpRequest() {
		return httpRequest;
	}

	public void setHttpRequest(HttpServletRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	/**
	 * @throws SJbaseSessionLoginEntryParameterException when the user, the password, the login
	 * type or the HTTP request is missing
	 */
	public void checkParameter() throws SJcException {
		if (userid == null || password == null || loginType == null || httpRequest == null) {
			throw new SJbaseSessionLoginEntryParameterException("107040");
		}
	}
}
