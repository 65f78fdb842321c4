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
 * モデルマネージャ<BR>
 * データ取得エージェント、マクロマネージャ、記憶装置管理情報を提供する。<BR>
 * 初期化はデータサプライヤの初期化完了後に行い、完了していない場合は再初期化を要求する。<BR>
 * 本クラスはsingletonパターンとする。<BR>
 */
public class SJmoModelMgr implements SJbaseSystemInterface {

	/**
	 * フェーズ(0 未起動、1 起動中、2 起動済、3 終了処理中、4 終了)<BR>
	 */
	private int m_iPhase = 0;

	/**
	 * 再初期化要求<BR>
	 */
	private boolean m_bReqRetry = false;

	/**
	 * モデルデータマネージャ<BR>
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	/**
	 * データ取得エージェント<BR>
	 */
	private SJmoGetAgent m_DataAgent = null;

	/**
	 * マクロマネージャ<BR>
	 */
	private SJmoMacroMgr m_MacroMgr = null;

	/**
	 * 記憶装置管理情報<BR>
	 */
	private SJmoDataChange m_DataChange = null;

	/**
	 * DKC機種(SJmoDataMacro_IF.DKCKIND_HM / DKCKIND_RAID / DKCKIND_UNKNOWN)<BR>
	 */
	private int m_iDkcKind = SJmoDataMacro_IF.DKCKIND_UNKNOWN;

	/**
	 * HMのモデル種別(SJmoDataMacro_IF.DKCKIND_HM_S / M / H、不明は0)<BR>
	 */
	private int m_iHMModelKind = SJmoDataMacro_IF.DKCKIND_UNKNOWN;

	/**
	 * シングルトンオブジェクトの取得<BR>
	 *
	 * @return SJmoModelMgrのインスタンス
	 */
	public static SJmoModelMgr getModelMgr() {
		return (SJmoModelMgr) SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
	}

	/**
	 * 初期化<BR>
	 *
	 * @see SJbaseSystemInterface#initialize()
	 */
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

			int iOeminf = supMgr.getCheckRetObj().getNOEMTYPE();
			SJmoDataChange dataChange = new SJmoDataChange(iOeminf);
			dataChange.getFileNameListEx(iOeminf, null);
			SJdsDataChange dsDataChange = supMgr.getDataChange();
			dataChange.createData(dsDataChange.getDataChangeTable());
			m_DataChange = dataChange;

			String strVersion = SJsncVersionCheckUty.getVersion();
			if (SJmoDataMacro_IF.DKCKIND_STR_HM.equals(strVersion)) {
				m_iDkcKind = SJmoDataMacro_IF.DKCKIND_HM;
			} else if (SJmoDataMacro_IF.DKCKIND_STR_RAID.equals(strVersion)) {
				m_iDkcKind = SJmoDataMacro_IF.DKCKIND_RAID;
			} else {
				m_iDkcKind = SJmoDataMacro_IF.DKCKIND_UNKNOWN;
			}

			//モデル情報定義マクロを設定
			SJmoMacroSet.setMacroValue(m_MacroMgr);

			setPhase(2, false);
			SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "initialize", "Ready DkcKind=" + m_iDkcKind);
		} catch (Exception e) {
			SJmoUtility.putLogDetail(SJmoDataMacro_IF.STR_CLASS_MODEL_MGR, "initialize", "Exception", e);
			setPhase(1, true);
		}
	}

	/**
	 * 初期化処理中断要求<BR>
	 *
	 * @see SJbaseSystemInterface#abort_initialize()
	 */
	public void abort_initialize() {
		finish();
	}

	/**
	 * 終了処理<BR>
	 *
	 * @see SJbaseSystemInterface#finish()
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

	/**
	 * 終了処理中断要求<BR>
	 *
	 * @see SJbaseSystemInterface#abort_finish()
	 */
	public void abort_finish() {
		finish();
	}

	/**
	 * 現在の動作状態確認<BR>
	 *
	 * @see SJbaseSystemInterface#getStatus()
	 */
	public synchronized SJbaseSystemStatusInterface getStatus() {
		SJmoSNBaseStatusInterface status = new SJmoSNBaseStatusInterface();
		status.setPhase(m_iPhase);
		status.setFatal(false);
		status.setReqRetry(m_bReqRetry);
		status.setErrorCode(null);
		return status;
	}

	/**
	 * 破棄処理<BR>
	 * 何もせずfalseを返す。<BR>
	 *
	 * @see SJbaseSystemInterface#destroy()
	 */
	public boolean destroy() {
		return false;
	}

	private synchronized void setPhase(int iPhase, boolean bReqRetry) {
		m_iPhase = iPhase;
		m_bReqRetry = bReqRetry;
	}

	/**
	 * データ取得エージェントを返す<BR>
	 *
	 * @return データ取得エージェント(初期化前はnull)
	 */
	public SJmoGetAgent getDataAgent() {
		return m_DataAgent;
	}

	/**
	 * マクロマネージャを返す<BR>
	 *
	 * @return マクロマネージャ(初期化前はnull)
	 */
	public SJmoMacroMgr getMacroMgr() {
		return m_MacroMgr;
	}

	/**
	 * 記憶装置管理情報を返す<BR>
	 *
	 * @return 記憶装置管理情報(初期化前はnull)
	 */
	public SJmoDataChange getDataChange() {
		return m_DataChange;
	}

	/**
	 * DKC機種を返す<BR>
	 *
	 * @return SJmoDataMacro_IF.DKCKIND_HM / DKCKIND_RAID / DKCKIND_UNKNOWN
	 */
	public int getIDkcKind() {
		return m_iDkcKind;
	}

	/**
	 * HMのモデル種別を返す<BR>
	 *
	 * @return SJmoDataMacro_IF.DKCKIND_HM_S / M / H、不明は0
	 */
	public int getHMModelKind() {
		return m_iHMModelKind;
	}
}
