package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_RJiLDEVIDInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoLdevIdInfo<br>
 * <p>
 * Description: SAN2 MODEL state of one LDEV number in the LDEV ID map of its CU: the ID value (-1:
 * free) and the emulation type group.<br>
 */
public class SJmoLdevIdInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -1420826417591547380L;

	private byte byLDEVID = -1;

	private byte byEmulationGroup = -1;

	public SJmoLdevIdInfo() {
		super();
	}

	/**
	 * @param rmiData entry of the LDEV ID map
	 * @param sLdkc LDKC
	 * @param sCu CU
	 * @param sLdev LDEV number
	 */
	public SJmoLdevIdInfo(Robj_interface_RJiLDEVIDInfo rmiData, short sLdkc, short sCu, short sLdev) {
		this();
		setLdevIndex(sLdkc, sCu, sLdev);
		if (null != rmiData) {
			byLDEVID = rmiData.getLDEVID();
			byEmulationGroup = rmiData.getEmulationTypeGroup();
		}
	}

	public byte getLDEVID() {
		return byLDEVID;
	}

	public void setLDEVID(byte byLDEVID) {
		this.byLDEVID = byLDEVID;
	}

	public byte getEmulationGroup() {
		return byEmulationGroup;
	}

	public void setEmulationGroup(byte byEmulationGroup) {
		this.byEmulationGroup = byEmulationGroup;
	}
}
