package lanvivan.sn2.model.data.rsg;

import lanvivan.common.Robj_interface_RSGInfoEx;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;

/**
 * <p>
 * Title: SJmoRSGInfo<br>
 * <p>
 * Description: SAN2 MODEL resource group: its ID, name and virtual storage machine.<br>
 */
public class SJmoRSGInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = -4604519590402632170L;

	private int iRsgId = -1;

	private String strRsgName = "";

	private SJmoHUVMvboxIndex vboxIndex = new SJmoHUVMvboxIndex();

	public SJmoRSGInfo() {
		super();
	}

	/**
	 * @param rmiData ID and name of a resource group
	 */
	public SJmoRSGInfo(Robj_interface_RSGInfoEx rmiData) {
		this();
		iRsgId = rmiData.getRsgId();
		if (null != rmiData.getNickname()) {
			strRsgName = rmiData.getNickname();
		}
	}

	/**
	 * @return resource group ID
	 */
	public int getIndex() {
		return iRsgId;
	}

	public int getRsgId() {
		return iRsgId;
	}

	public String getRsgName() {
		return strRsgName;
	}

	public SJmoHUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}
}
