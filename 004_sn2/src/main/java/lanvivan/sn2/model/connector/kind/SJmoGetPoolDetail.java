/*
 * Builds pool details from two sources. The base call sends POOLgetAllPoolInfo2, and makeModelData
 * makes one SJmoPoolDetail per pool. getDataInf then sends the key/value request POOLreadPools and
 * copies five values from each returned pool into every detail with the same pool ID. Pools that
 * appear only in the key/value reply are ignored. Details with no match keep what the first reply
 * gave them.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the pool details (SJmoPoolDetail), in the order the SVP gives the pools: reads every pool with
 * its pages (POOLgetAllPoolInfo2), then the maximum subscription (%), the pages of the virtual volumes, the
 * emulation, the RAID levels and the reserved pages of each (key/value POOLreadPools: Pools, each PoolId,
 * MaxSubscription, AouUsedPages, EmulationType, RaidLevel and ReservedPages).
 */
public class SJmoGetPoolDetail extends SJmoGetThroughRmiData {

	public SJmoGetPoolDetail() {
		super(new POOLgetAllPoolInfo2_IN());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		// The cast relies on the base call returning the list built by makeModelData below.
		ArrayList<SJmoPoolDetail> ret = (ArrayList<SJmoPoolDetail>) super.getDataInf(direct, dataMgr);
		SanResponse response = dataMgr.getSupAgent().getDataInf(dataMgr.getSupAgent().newRequest("POOLreadPools"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetPoolDetail", "getDataInf");
		try {
			// Every key/value pool is compared with every detail, so 3 pools in each list mean 9
			// comparisons. If an ID is repeated in the key/value reply, each match overwrites the
			// detail and the last one wins.
			for (SanObject rmiPool : response.getList("Pools")) {
				for (SJmoPoolDetail pool : ret) {
					if (pool.getPoolId() == rmiPool.getInt("PoolId")) {
						pool.setMaxSubscription(rmiPool.getInt("MaxSubscription"));
						// AouUsedPages and ReservedPages are read as long values; the other three
						// are read as int.
						pool.setAouUsed(rmiPool.getLong("AouUsedPages"));
						pool.setEmulationType(rmiPool.getInt("EmulationType"));
						pool.setRaidLevel(rmiPool.getInt("RaidLevel"));
						pool.setLPoolReservedPages(rmiPool.getLong("ReservedPages"));
					}
				}
			}
		} catch (SanDataException sdEx) {
			// A data error on any pool aborts the whole call with the parameter-error
			// SJmoException, and no partly updated list is returned.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolDetail", "getDataInf");
		}
		return ret;
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof POOLgetAllPoolInfo2_OUT)) {
			// Guards the cast below; a null reply or one of another type is rejected the same way.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolDetail", "makeModelData");
		}
		ArrayList<SJmoPoolDetail> ret = new ArrayList<SJmoPoolDetail>();
		for (POOLInfoDetail2 rmiPool : ((POOLgetAllPoolInfo2_OUT) objRmi).getDataObject().getObjPoolInfo()) {
			ret.add(new SJmoPoolDetail(rmiPool));
		}
		return ret;
	}
}
