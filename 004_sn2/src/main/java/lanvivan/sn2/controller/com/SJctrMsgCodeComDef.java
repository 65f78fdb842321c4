package lanvivan.sn2.controller.com;

/**
 * Base of the message code definitions of the functions (SJctrMsgCodeDef, ...).
 */
public class SJctrMsgCodeComDef {
	public final static int FUNC_COMMON = 201;
	public final static int MODULE_CONTROLLER = 22;
	public final static int ERROR_CODE_UNEXPECTED = 107001;
}
