package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrMsgCodeComDef;

/**
 * Message codes of the external storage wizards and dialogs (function 13, external storage).
 */
public class SJctrUvmMsgCodeDef extends SJctrMsgCodeComDef {

	public final static int FUNC_UVM = 13;

	/** Nothing (path group, path) is selected */
	public final static int UVM_ERR_NO_SELECTION = 107002;
	/** A value entered is out of its range */
	public final static int UVM_ERR_OUT_OF_RANGE = 107003;
	/** No external volume that can be added was found through the path group */
	public final static int UVM_ERR_NO_EXTERNAL_VOLUME = 107004;
	/** More paths than a path group holds, or paths to more than one external storage system */
	public final static int UVM_ERR_PATH_GROUP = 107005;
	/** No free external parity group or LDEV ID is left */
	public final static int UVM_ERR_NO_FREE_ID = 107006;

	/**
	 * @return the error of the message code, thrown to the front end
	 */
	public static SJcException makeException(int msg) {
		return new SJctrError(FUNC_UVM, MODULE_CONTROLLER, msg).createException();
	}
}
