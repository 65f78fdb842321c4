package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the parity group details (SJmoPgDetail), in the order the SVP gives the parity groups: reads
 * the parity groups with their CLPR (getAllPGNumber), the LDEV details (SJmoGetLdevDetail) and the drives
 * (SJmoGetPdevDetail). RAID level, emulation and drive type are those of the parity group's LDEVs, its size
 * is the sum of theirs; a parity group without LDEVs has none. Its drive speed is that of its drives.
 */
public class SJmoGetPgDetail extends SJmoGetThroughRmiData {

	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetPgDetail() {
		super("getAllPGNumber", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	@SuppressWarnings("unchecked")
	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_DKCgetAllPGNumber[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPgDetail", "makeModelData");
		}
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) new SJmoGetLdevDetail().getDataInf(null, m_DataMgr);
		List<SJmoPdevDetail> pdevList = (List<SJmoPdevDetail>) new SJmoGetPdevDetail().getDataInf(null, m_DataMgr);
		ArrayList<SJmoPgDetail> ret = new ArrayList<SJmoPgDetail>();
		for (Robj_interface_DKCgetAllPGNumber rmiPg : (Robj_interface_DKCgetAllPGNumber[]) objRmi) {
			RJiPGInfoDetail2 pgInfo = new RJiPGInfoDetail2();
			pgInfo.setPGIndex(rmiPg.getIFB4(), rmiPg.getIPG());
			pgInfo.sCLPR = (short) rmiPg.getICLPRNo();
			pgInfo.iRaidLevel = -1;
			pgInfo.iBaseEmulationType = -1;
			int iDriveType = -1;
			for (SJmoLdevDetail ldev : ldevList) {
				if ((ldev.getIFB4() == rmiPg.getIFB4()) && (ldev.getIPG() == rmiPg.getIPG())) {
					pgInfo.iRaidLevel = ldev.getIRaidLevel();
					pgInfo.iBaseEmulationType = ldev.getIEmulationType();
					pgInfo.lPGLBASize += ldev.getLLDEVLBASize();
					iDriveType = ldev.getByDriveType();
				}
			}
			int iHDDrpm = -1;
			for (SJmoPdevDetail pdev : pdevList) {
				if ((pdev.getFB4() == rmiPg.getIFB4()) && (pdev.getPG() == rmiPg.getIPG())) {
					iHDDrpm = pdev.getHDDrpm();
				}
			}
			SJmoPgDetail pgDetail = (SJmoPgDetail) SJmoDataUtility.makeModelObject(pgInfo);
			pgDetail.setDriveType(iDriveType);
			pgDetail.setHDDrpm(iHDDrpm);
			ret.add(pgDetail);
		}
		return ret;
	}
}
