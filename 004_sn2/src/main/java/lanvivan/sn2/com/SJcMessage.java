/*
 * Holds a three-part message code and two optional argument arrays. The function and message IDs
 * are fixed at construction; the module ID and the arguments can be changed later. SJcException
 * and the audit records print it through toString.
 */
package lanvivan.sn2.com;

import java.io.Serializable;

/**
 * Message code: function ID, module ID and message ID, written as "function-module-message",
 * with the arguments that fill the message text and the measures text.
 */
public class SJcMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String functionID = null;
	private String moduleID = null;
	private String msgID = null;

	private String[] msg_argument = null;
	private String[] meansure_argument = null;

	public SJcMessage(String functionID, String moduleID, String msgID) {
		this.functionID = functionID;
		this.moduleID = moduleID;
		this.msgID = msgID;
	}

	public String getFunctionID() {
		return functionID;
	}

	public String getModuleID() {
		return moduleID;
	}

	public void setModuleID(String moduleID) {
		this.moduleID = moduleID;
	}

	public String getMsgID() {
		return msgID;
	}

	public String[] getMsg_argument() {
		return msg_argument;
	}

	public void setMsg_argument(String[] msg_argument) {
		this.msg_argument = msg_argument;
	}

	public String[] getMeansure_argument() {
		return meansure_argument;
	}

	public void setMeansure_argument(String[] meansure_argument) {
		this.meansure_argument = meansure_argument;
	}

	@Override
	public String toString() {
		// Joins the three IDs with dashes, so ("201", "21", "107001") gives "201-21-107001". A
		// null part prints as "null", and the argument arrays are not part of the text.
		return functionID + "-" + moduleID + "-" + msgID;
	}
}
