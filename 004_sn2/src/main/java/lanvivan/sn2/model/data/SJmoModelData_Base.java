/*
 * Root of the model data classes: holds an integer data mode and makes shallow field copies, with
 * or without a new mode.
 */
package lanvivan.sn2.model.data;

import java.io.Serializable;

/**
 * Base of the model data: a data mode and copies.
 */
public class SJmoModelData_Base implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private int iDataMode = 0;

	public int getIDataMode() {
		return iDataMode;
	}

	public void setIDataMode(int iDataMode) {
		this.iDataMode = iDataMode;
	}

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Calls this.clone(), so a subclass override runs first; the byte mode widens to int, e.g. -1
	 * stays -1.
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
