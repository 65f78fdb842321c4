package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_IN;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the guard attributes of the LDEVs (SJmoLdevGuardInfo), in LDEV ID order: reads the LDEVs of
 * the storage system (getLDEVIndex), then for each LDKC the guard attributes of the CUs that hold them
 * (DGDgetLdevGuard). An LDEV without a guard attribute (0) has no entry.
 */
public class SJmoGetLdevGuardInfo extends SJmoGetThroughRmiData {

	/** number of CUs in the CU bitmap */
	private static final int CU_BITMAP_SIZE = 256;

	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetLdevGuardInfo() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_RJiLDEVIndex[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLdevGuardInfo", "makeModelData");
		}
		// CU bitmap by LDKC: CU n is bit 0x80000000 >>> (n % 32) of word n / 32
		TreeMap<Short, int[]> cuBitmap = new TreeMap<Short, int[]>();
		for (Robj_interface_RJiLDEVIndex ldev : (Robj_interface_RJiLDEVIndex[]) objRmi) {
			int[] bitmap = cuBitmap.get(ldev.getSLDKC());
			if (null == bitmap) {
				bitmap = new int[CU_BITMAP_SIZE / 32];
				cuBitmap.put(ldev.getSLDKC(), bitmap);
			}
			bitmap[ldev.getSCU() / 32] |= Integer.MIN_VALUE >>> (ldev.getSCU() % 32);
		}
		TreeMap<Integer, SJmoLdevGuardInfo> guardInfo = new TreeMap<Integer, SJmoLdevGuardInfo>();
		for (Short sLdkc : cuBitmap.keySet()) {
			DGDgetLdevGuard_IN input = new DGDgetLdevGuard_IN();
			input.setParameter(sLdkc.byteValue(), cuBitmap.get(sLdkc));
			DGDgetLdevGuard_OUT output = (DGDgetLdevGuard_OUT) m_DataMgr.getSupAgent().getDataInf(input, false);
			for (DGD_ODGDgetLdevGuard cuGuard : output.getLdevGuard()) {
				for (int iLdev = 0; iLdev < DGD_ODGDgetLdevGuard.MAX_LDEV; iLdev++) {
					if (0 != cuGuard.getByGuard(iLdev)) {
						SJmoLdevGuardInfo guard = new SJmoLdevGuardInfo(cuGuard, iLdev);
						guardInfo.put(guard.getIndex(), guard);
					}
				}
			}
		}
		return new ArrayList<SJmoLdevGuardInfo>(guardInfo.values());
	}
}
