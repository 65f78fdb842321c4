/*
 * Holds one parity group, named by the inherited FB4 and PG, together with the parity group
 * indexes its volumes are scattered over, built from a DKCgetScatteredPGInfo reply. The
 * constructor copies the object's own index first, then makes one SJmoPgIndex per entry of
 * objPGIndex in array order. clone gives the copy its own list.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPgScatteredInfo<br>
 * <p>
 * Description: SAN2 MODEL parity group and the parity groups its volumes are scattered
 * over.<br>
 */
public class SJmoPgScatteredInfo extends SJmoPgIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1963452215088406373L;

	private ArrayList<SJmoPgIndex> alPgIndex = new ArrayList<SJmoPgIndex>();

	public SJmoPgScatteredInfo() {
		super();
	}

	/**
	 * @param rmiData scattered parity group
	 * @throws SJmoException null data
	 */
	public SJmoPgScatteredInfo(DKCgetScatteredPGInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPgScatteredInfo", "SJmoPgScatteredInfo");
		}
		setFB4(rmiData.getIFB4());
		setPG(rmiData.getIPG());
		// A null array leaves the list empty rather than failing.
		if (null != rmiData.objPGIndex) {
			for (Robj_interface_RJiPGIndex rmiPg : rmiData.objPGIndex) {
				SJmoPgIndex pgIdx = new SJmoPgIndex();
				pgIdx.setFB4(rmiPg.getIFB4());
				pgIdx.setPG(rmiPg.getIPG());
				alPgIndex.add(pgIdx);
			}
		}
	}

	/**
	 * Returns the list itself, so changes made by the caller show up in this object.
	 */
	public ArrayList<SJmoPgIndex> getAlPgIndex() {
		return alPgIndex;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoPgScatteredInfo retObj = (SJmoPgScatteredInfo) super.clone();
		retObj.alPgIndex = SJmoDataUtility.alDeepCopy(alPgIndex);
		return retObj;
	}
}
