package lanvivan.client.applet;

import java.awt.Component;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;

/**
 * The messages the applet shows itself, before the message tables of the SVP are loaded (login,
 * start-up): a status pair (code, error) with the error icon. The client holds no text for these
 * pairs, so the text is the client's default error text (as RJDataChange.getDefaultError) and the
 * pair tells the cause.
 */
public class RJAppletMsg {

	/** The error icon (as RJDataChange names it for message types 0 and 1). */
	public static final String ERR_ICON = "ERR-Mess.gif";

	private static final String DEFAULT_MSG = "An Error occurred.";

	private static final String DEFAULT_MSG_J = "\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	/** 1: English, 2: Japanese. */
	private int m_iMsgOption = 1;

	private boolean m_bHPXP = false;

	private RJTitleApplet m_Applet = null;

	public void setMsgOption(int iMsgOption) {
		m_iMsgOption = iMsgOption;
	}

	public void setHPXP(boolean bHPXP) {
		m_bHPXP = bHPXP;
	}

	public void setApplet(RJTitleApplet applet) {
		m_Applet = applet;
	}

	/**
	 * @return the text of the pair and its icon
	 */
	public String[] getAppletMsg(int iCode, int iError) {
		String strMsg = (m_iMsgOption == 2) ? DEFAULT_MSG_J : DEFAULT_MSG;
		return new String[] { strMsg, ERR_ICON };
	}

	public int showMsg(int iCode, int iError) {
		return showMsg(m_Applet, iCode, iError);
	}

	public int showMsg(Component parent, int iCode, int iError) {
		String[] msg = getAppletMsg(iCode, iError);
		return showDlgMsg(parent, msg[1], msg[0], iCode, iError);
	}

	/**
	 * Shows a text (e.g. one the SVP sent with the pair) with an icon and the pair.
	 */
	public int showDlgMsg(Component parent, String strIcon, String strMsg, int iCode, int iError) {
		RJTrace.msgTrace("[Applet] [AppletMsg] [" + iCode + " " + iError + "] [HPXP=" + m_bHPXP + "]");
		Object[] options = { "OK" };
		return RJComDialog.show(parent, strMsg, 0, RJCom.createImgIcon(strIcon), options, options[0],
				iCode, iError);
	}
}
