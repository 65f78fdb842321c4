package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPoolSummary<br>
 * <p>
 * Description: SAN2 MODEL totals of the pools (MB): the pools of pool-backed volumes, open and
 * mainframe, and the snapshot volumes; the pool control bits and the pool option flags.<br>
 */
public class SJmoPoolSummary extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = -6893007145398627036L;

	private long lAOUPoolTotalCapa = -1;

	private long lAOUPoolTotalUsed = -1;

	private long lMFAOUPoolCapaTotal = 0;

	private long lMFAOUPoolUsedTotal = 0;

	private long lDSVolCapa = -1;

	private long lDSPairSysCapaEst = -1;

	private int iPoolControl = 0;

	private long lPoolSOMFlag = 0;

	public SJmoPoolSummary() {
		super();
	}

	/**
	 * The replies report no mainframe pool, no pool control bit and no pool option flag.
	 *
	 * @param rmiPool every pool with the totals of the pools
	 * @param rmiPool2 every pool with the capacities of the snapshot volumes
	 * @throws SJmoException null data
	 */
	public SJmoPoolSummary(POOLgetAllPoolInfo rmiPool, POOLgetAllPoolInfo2 rmiPool2) throws SJmoException {
		this();
		if ((null == rmiPool) || (null == rmiPool2)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPoolSummary", "SJmoPoolSummary");
		}
		lAOUPoolTotalCapa = rmiPool.lAOUPoolTotalCapa;
		lAOUPoolTotalUsed = rmiPool.lAOUPoolTotalUsed;
		lDSVolCapa = rmiPool2.getLQSVolCapa();
		lDSPairSysCapaEst = rmiPool2.getLQSVolSysCap();
	}

	/**
	 * @param iBit pool control bits
	 * @return true: every bit is on
	 */
	public boolean chkBPoolControl(int iBit) {
		return (iPoolControl & iBit) == iBit;
	}

	public long getAOUPoolTotalCapa() {
		return lAOUPoolTotalCapa;
	}

	public long getAOUPoolTotalUsed() {
		return lAOUPoolTotalUsed;
	}

	public long getLMFAOUPoolCapaTotal() {
		return lMFAOUPoolCapaTotal;
	}

	public long getLMFAOUPoolUsedTotal() {
		return lMFAOUPoolUsedTotal;
	}

	public long getLDSVolCapa() {
		return lDSVolCapa;
	}

	public long getLDSPairSysCapaEst() {
		return lDSPairSysCapaEst;
	}

	public long getLPoolSOMFlag() {
		return lPoolSOMFlag;
	}
}
