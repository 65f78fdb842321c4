package lanvivan.client.horc;

import lanvivan.client.data.RJDataMsg;

/**
 * Turns a remote copy message into the text shown in its dialog.
 */
public class RJRmcpErrMsgChg {

	RJRmcpDataControl dataCtl;

	public RJRmcpErrMsgChg(RJRmcpDataControl dataCtl) {
		this.dataCtl = dataCtl;
	}

	/**
	 * @return the text of the message with its line feeds
	 */
	public String chgRmcpErrMsg(RJDataMsg msg) {
		return msg.CRconv(msg.getMessage());
	}
}
