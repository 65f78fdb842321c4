/*
 * Serializable holder for a single opaque policy object, set through the constructor or setter and
 * returned as stored. Serializing the holder also writes the held object, which must therefore be
 * serializable itself.
 */
package lanvivan.client.com;

import java.io.Serializable;

/**
 * タブポリシークラス
 */
public class RJcTabPolicy implements Serializable {

	private Object objPrivateTabPolicy = null;

	public RJcTabPolicy() {
		objPrivateTabPolicy = null;
	}

	public RJcTabPolicy(Object objPrivateTabPolicy) {
		this.objPrivateTabPolicy = objPrivateTabPolicy;
	}

	public void setPrivatePolicy(Object objPrivateTabPolicy) {
		this.objPrivateTabPolicy = objPrivateTabPolicy;
	}

	public Object getPrivatePolicy(){
		return objPrivateTabPolicy;
	}

}
