/*
 * Starts and stops the model layer as one of the web side's systems, reached through the single
 * instance held by SJcSingletonManagerUty. initialize sets phase 1 and checks the supplier. Once
 * the supplier is in phase 2, it builds the data manager, data agent, macro manager and data
 * change tables from the supplier, sets the DKC kind from the version and moves to phase 2. finish
 * clears and drops these objects through phases 3 and 4. The getters return null before a
 * successful initialize and after finish.
 */
package lanvivan.sn2.model;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.datasupplier.SJdsDataChange;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoMacroSet;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

/**
 * Model manager (system of the web side): gives the data agent, the macro manager and the data change
 * tables. It starts once the data supplier has started, and asks to be initialized again until then.
 */
public class SJmoModelMgr implements SJbaseSystemInterface {

	/**
	 * 0 before initialize, 1 while starting, 2 ready, 3 while finishing, 4 finished. It is written
	 * only through setPhase and read by getStatus under the same monitor, so phase and retry flag
	 * always change together.
	 */
	private int m_iPhase = 0;

	private boolean m_bReqRetry = false;

	private SJmoModelDataMgr m_DataMgr = null;

	private SJmoGetAgent m_DataAgent = null;

	private SJmoMacroMgr m_MacroMgr = null;

	private SJmoDataChange m_DataChange = null;

	private int m_iDkcKind = SJmoDataMacro_IF.DKCKIND_UNKNOWN;

	private int m_iHMModelKind = SJmoDataMacro_IF.DKCKIND_UNKNOWN;

	public static SJmoModelMgr getModelMgr() {
		return (SJmoModelMgr) SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
	}

	public void initialize() {
		SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "initialize", "Start");
		setPhase(1, false);
		SJdsSupplierMgr supMgr = SJdsSupplierMgr.getSupplierMgr();
		if (2 != supMgr.getStatus().getPhase()) {
			SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "initialize", "DataSupplier is not ready");
			setPhase(1, true);
			return;
		}
		try {
			m_DataMgr = new SJmoModelDataMgr();
			m_DataAgent = new SJmoGetAgent(m_DataMgr);
			m_MacroMgr = new SJmoMacroMgr(supMgr.getMacroMap());

			// The OEM type from the supplier's check result chooses the table file names. Calling
			// getFileNameListEx here fixes the cached list for this instance before the supplier's
			// tables are taken.
			int iOeminf = supMgr.getCheckRetObj().getNOEMTYPE();
			SJmoDataChange dataChange = new SJmoDataChange(iOeminf);
			dataChange.getFileNameListEx(iOeminf, null);
			SJdsDataChange dsDataChange = supMgr.getDataChange();
			dataChange.createData(dsDataChange.getDataChangeTable());
			// Published only after its tables are loaded, so an exception above never exposes a
			// half-filled table object.
			m_DataChange = dataChange;

			String strVersion = SJsncVersionCheckUty.getVersion();
			if (SJmoDataMacro_IF.DKCKIND_STR_HM.equals(strVersion)) {
				m_iDkcKind = SJmoDataMacro_IF.DKCKIND_HM;
			} else if (SJmoDataMacro_IF.DKCKIND_STR_RAID.equals(strVersion)) {
				m_iDkcKind = SJmoDataMacro_IF.DKCKIND_RAID;
			} else {
				m_iDkcKind = SJmoDataMacro_IF.DKCKIND_UNKNOWN;
			}

			SJmoMacroSet.setMacroValue(m_MacroMgr);

			setPhase(2, false);
			SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "initialize", "Ready DkcKind=" + m_iDkcKind);
		} catch (Exception e) {
			SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "initialize", "Exception", e);
			setPhase(1, true);
		}
	}

	public void abort_initialize() {
		finish();
	}

	/**
	 * Also serves both abort paths. It runs even when initialize never succeeded, because
	 * m_DataMgr is checked for null.
	 */
	public void finish() {
		setPhase(3, false);
		if (null != m_DataMgr) {
			m_DataMgr.clear();
		}
		m_DataMgr = null;
		m_DataAgent = null;
		m_MacroMgr = null;
		m_DataChange = null;
		setPhase(4, false);
		SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "finish", "End");
	}

	public void abort_finish() {
		finish();
	}

	/**
	 * Returns a new snapshot each time. It is never fatal and never has an error code, so a failed
	 * start shows only as phase 1 with a retry request.
	 */
	public synchronized SJbaseSystemStatusInterface getStatus() {
		SJmoSNBaseStatusInterface status = new SJmoSNBaseStatusInterface();
		status.setPhase(m_iPhase);
		status.setFatal(false);
		status.setReqRetry(m_bReqRetry);
		status.setErrorCode(null);
		return status;
	}

	public boolean destroy() {
		return false;
	}

	private synchronized void setPhase(int iPhase, boolean bReqRetry) {
		m_iPhase = iPhase;
		m_bReqRetry = bReqRetry;
	}

	public SJmoGetAgent getDataAgent() {
		return m_DataAgent;
	}

	public SJmoMacroMgr getMacroMgr() {
		return m_MacroMgr;
	}

	public SJmoDataChange getDataChange() {
		return m_DataChange;
	}

	public int getIDkcKind() {
		return m_iDkcKind;
	}

	public int getHMModelKind() {
		return m_iHMModelKind;
	}
}
