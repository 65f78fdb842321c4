/*
 * Holds the model number and serial string that a virtual storage machine presents, keyed by the
 * virtual box ID inherited from SJmoHUVMvboxIndex; until set they read -1 and "".
 */
package lanvivan.sn2.model.data.huvm;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Virtual storage machine: the model and serial number it shows to hosts.
 */
public class SJmoHUVMVirtualDkc extends SJmoHUVMvboxIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int iVModel = -1;

	private String strVSerial = "";

	public SJmoHUVMVirtualDkc() {
		super();
	}

	public int getIVModel() {
		return iVModel;
	}

	public void setIVModel(int iVModel) {
		this.iVModel = iVModel;
	}

	public String getStrVSerial() {
		return strVSerial;
	}

	public void setStrVSerial(String strVSerial) {
		this.strVSerial = strVSerial;
	}
}
