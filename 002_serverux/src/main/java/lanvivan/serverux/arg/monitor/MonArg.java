package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Base of the arguments of getMonitorInfo. The function name tells the client which end status
 * to read; a subclass that needs another one passes it to the constructor.
 */
public class MonArg implements Serializable {

	protected String strFuncName;

	public MonArg() {
		this("getMonitorInfo");
	}

	protected MonArg(String funcName) {
		strFuncName = funcName;
	}

	public String getFuncName() {
		return strFuncName;
	}
}
