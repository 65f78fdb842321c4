/*
 * Reads the data in two round trips. The base request getAllPGNumber supplies the parity groups,
 * and makeModelData sends their indexes to getPGLDEVNumber, making one SJmoPgLdevInfo per reply
 * entry. getDataInf stores the data manager in a field before the base call, because makeModelData
 * needs its supplier agent for the second request.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the LDEVs of each parity group (SJmoPgLdevInfo), in the order the SVP gives the parity
 * groups: reads the parity groups (getAllPGNumber), then their LDEVs (getPGLDEVNumber).
 */
public class SJmoGetPgLdevInfo extends SJmoGetThroughRmiData {

	/**
	 * Holds the manager from the latest getDataInf call. makeModelData reads it, so makeModelData
	 * works only when reached through getDataInf.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetPgLdevInfo() {
		super("getAllPGNumber", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_DKCgetAllPGNumber[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPgLdevInfo", "makeModelData");
		}
		Robj_interface_DKCgetAllPGNumber[] rmiPg = (Robj_interface_DKCgetAllPGNumber[]) objRmi;
		// The index array keeps the parity group order of the first reply; for example, groups 1-1
		// and 1-2 become two RJiPGIndex entries in that order.
		RJiPGIndex[] pgs = new RJiPGIndex[rmiPg.length];
		for (int i = 0; i < rmiPg.length; i++) {
			pgs[i] = new RJiPGIndex();
			pgs[i].setPGIndex(rmiPg[i].getIFB4(), rmiPg[i].getIPG());
		}
		SJdsMethodInf methodInf = new SJdsMethodInf("getPGLDEVNumber");
		// Describes one RJiPGIndex[] argument, holding all the parity group indexes, for the
		// server call.
		methodInf.setInfo(new Class[] { RJiPGIndex[].class }, new Object[] { pgs }, 0);
		DKCgetPGLDEVNumber[] pgLdev = (DKCgetPGLDEVNumber[]) m_DataMgr.getSupAgent().getServerInf(methodInf, false);
		ArrayList<SJmoPgLdevInfo> ret = new ArrayList<SJmoPgLdevInfo>();
		// The result follows the count and order of the second reply, which need not match the
		// parity group array.
		for (DKCgetPGLDEVNumber rmiPgLdev : pgLdev) {
			ret.add(new SJmoPgLdevInfo(rmiPgLdev));
		}
		return ret;
	}
}
