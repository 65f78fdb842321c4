/*
 * Sets the suspend options (S-VOL write, range, suspend mode) for journal or pair entries. The
 * journal-panel constructor builds its index from the list size with
 * RJHurDlgUty.createDefaultIndex, and the pair-panel constructor takes the chosen indices. Both
 * copy those entries into m_lstData, let the panel prepare and display, then pack. For preset data
 * the getInitial methods return fixed defaults; otherwise each returns the value shared by all
 * selected entries, or "" when they differ. updateData writes flagged fields back, and the has
 * methods scan the entries for the panel.
 */
package lanvivan.client.hur.dialog;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurChildPanelJNL;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurPresetSuspendPairData;
import lanvivan.client.hur.RJHurPresetSuspendPairDataUpdate;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;
import lanvivan.client.hur.dialog.pair.RJHurPairSplitRPanel;

public class RJHurPairSplitRDialog extends RJHurBaseDialog {
	private static final String CLASSNAME = "RJHurPairSplitRDialog";

	// 範囲指定コード
	private int m_iRange = -1;

	// 選択されたラインデックス
	private int[] m_iIndex = null;

	/**
	 * コンストラクタ.
	 * 
	 * @param rj
	 * @param rjhurdc
	 * @param preset
	 * @param range
	 * @param presetData
	 */
	public RJHurPairSplitRDialog(RJHurChildPanelJNL rj, RJHurDataControl rjhurdc, boolean preset, int range,
			ArrayList presetData) {
		super(rj, rjhurdc);

		try {	

			m_iRange = range;
			// Must be set before initPresetData, which reads it.
			m_iIndex = RJHurDlgUty.createDefaultIndex(presetData.size());
			super.setPresetFlg(preset);
			super.setClosedBtn(false);
		
			initPresetData(presetData);
			initInstance();
		
			pack();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * コンストラクタ.
	 * 
	 * @param rj
	 * @param rjhurdc
	 * @param preset
	 * @param range
	 * @param presetData
	 * @param index
	 */
	public RJHurPairSplitRDialog(RJHurChildPanelPair rj, RJHurDataControl rjhurdc, boolean preset, int range,
			ArrayList presetData, int[] index) {
		super(rj, rjhurdc);

		try {	

			m_iRange = range;
			// Positions in presetData chosen by the pair panel.
			m_iIndex = index;
			super.setPresetFlg(preset);
			super.setClosedBtn(false);
		
			initPresetData(presetData);
			initInstance();
		
			pack();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected String getDialogTitle() {
		return RJComDef.DlgTitle;
	}
	protected RJHurBaseDialogPanel getBasePanel() {
		return new RJHurPairSplitRPanel(this);
	}
	
	/**
	 * 本インスタンスを初期化する
	 * 　画面準備
	 * 　データ反映
	 * @throws Exception
	 */
	private void initInstance() throws Exception {
		//画面準備
		((RJHurPairSplitRPanel)m_pnlBase).initInstance();
		// データ反映
		((RJHurPairSplitRPanel)m_pnlBase).displayData();
	}

	public int getRangeCode() {
		// The same code also picks the preset default in getInitialRangeKey.
		return m_iRange; 
	}
	
	/**
	 * 
	 * @return 表示されるデータがプリセットデータかどうか
	 */
	public boolean getPresetFlg() {
		return m_bPreset; 
	}
	
	/**
	 * SVOLWriteの初期値を取得する
	 * @return
	 */
	public String getInitialSVolWriteKey() {
		
		// Preset data gets the fixed default instead of values from m_lstData.
		if (m_bPreset) {
			return "Disable";
		}
		
		return getInitialPresetKey(pickupSVolWriteParamKeyList());
	}
	
	/**
	 * Rangeの初期値を取得する
	 * @return
	 */
	public String getInitialRangeKey() {
		
		if (m_bPreset) {
			String key = "LU";
			// Range codes 2 and 4 start on LU; any other code, including the initial -1, starts on
			// Group.
			switch (m_iRange) {
			case 2:
			case 4:
				key = "LU";
				break;
			default:
				key = "Group";
				break;
			}
			return key;
		}
		
		return getInitialPresetKey(pickupRangeParamKeyList());
	}
	
	/**
	 * SuspendModeの初期値を取得する
	 * @return
	 */
	public String getInitialSuspendModeKey() {
		
		if (m_bPreset) {
			return "Flush";
		}
		
		return getInitialPresetKey(pickupSuspendModeParamKeyList());
	}
	
	/**
	 * パラメータリストからSVOLWriteの設定データを抜き出す
	 * @return
	 */
	private String[] pickupSVolWriteParamKeyList() {
		// The array keeps m_lstData's order, one element per entry; the two methods below do the
		// same for range and release.
		int count = m_lstData.size();
		String[] tmpSVolWt = new String[count];
		for (int i=0; i<count; i++) {
			tmpSVolWt[i] = ((RJHurPresetSuspendPairData)m_lstData.get(i)).svolWrite;
		}
		return tmpSVolWt;
	}
	
	/**
	 * パラメータリストからRangeの設定データを抜き出す
	 * @return
	 */
	private String[] pickupRangeParamKeyList() {
		int count = m_lstData.size();
		String[] tmpSVolWt = new String[count];
		for (int i=0; i<count; i++) {
			tmpSVolWt[i] = ((RJHurPresetSuspendPairData)m_lstData.get(i)).range;
		}
		return tmpSVolWt;
	}
	
	/**
	 * パラメータリストからSuspendModeの設定データを抜き出す
	 * @return
	 */
	private String[] pickupSuspendModeParamKeyList() {
		int count = m_lstData.size();
		String[] tmpSVolWt = new String[count];
		for (int i=0; i<count; i++) {
			tmpSVolWt[i] = ((RJHurPresetSuspendPairData)m_lstData.get(i)).release;
		}
		return tmpSVolWt;
	}
	
	
	/**
	 * 初期値を取得する
	 * @param val 取得対象となるデータ
	 * @return
	 */
	public String getInitialPresetKey(String[] val) {
		// An empty selection gives "".
		if (0 == val.length) {
			return "";
		}
		
		// val[0] must not be null, since the String constructor would throw. {Flush, Flush}
		// returns Flush; {Flush, Purge} returns "" at i=1.
		String tmp = new String(val[0]);
		for (int i=1; i<val.length; i++) {
			if (!tmp.equals(val[i])) {
				return "";
			}
		}
		return tmp;
	}

	/**
	 * 選択されたプリセットデータを取り出す
	 */
	private void initPresetData(ArrayList preset) {
		int count = m_iIndex.length;
		m_lstData = new ArrayList();
		for (int i=0; i<count; i++) {
			m_lstData.add(i, preset.get(m_iIndex[i]));
		}
	}

	/**
	 * データを更新する
	 */
	public void updateData(RJHurPresetSuspendPairDataUpdate data) {

		if (m_lstData != null) {
			int count = m_lstData.size();
			for (int i=0; i<count; i++) {
				Object obj = m_lstData.get(i);
				// Entries of another type are left unchanged.
				if (!(obj instanceof RJHurPresetSuspendPairData)) {
					continue;
				}
				RJHurPresetSuspendPairData pData = (RJHurPresetSuspendPairData)obj;
				// Only flagged fields are overwritten, each with one value for every entry.
				if (data.bSVolW) {
					pData.svolWrite = data.svolWrite;
				}
				if (data.bRange) {
					pData.range = data.range;
				}
				if (data.bRelease) {
					pData.release = data.release;
				}
			}
		}
	}
	
	/**
	 * ペアリストにSVOLが含まれるかどうかを判定する
	 * @return true:SVOLあり false:SVOLなし
	 */
	public boolean hasSVOL() {
		boolean ret = false;
		Iterator iterator = m_lstData.iterator();
		while (iterator.hasNext()) {
			try {
				RJHurPresetSuspendPairData data = (RJHurPresetSuspendPairData)iterator.next();
				// 2:SVOL
				if (data.volType != 2) {
					continue;
				}
				ret = true;
			} catch (Exception e) {
				// A failing entry stops the scan with ret still false, even if a later entry would
				// match.
				e.printStackTrace();
			}
			break;
		}
		return ret;
	}
	
	/**
	 * ペアリストにLUモードが設定されているものが含まれるかどうかを判定する
	 * @return true:LUモード有り false:LUモードなし
	 */
	public boolean hasLU() {
		boolean ret = false;
		Iterator iterator = m_lstData.iterator();
		while (iterator.hasNext()) {
			try {
				RJHurPresetSuspendPairData data = (RJHurPresetSuspendPairData)iterator.next();
				// A null range throws here, and the catch then ends the scan.
				if (!data.range.equals("LU")) {
					continue;
				}
				ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		return ret;
	}
	
	/**
	 * ペアリストにPurgeモードが設定されているものが含まれるかどうかを判定する
	 * @return true:Purgeモード有り false:Purgeモードなし
	 */
	public boolean hasPurge() {
		boolean ret = false;
		Iterator iterator = m_lstData.iterator();
		while (iterator.hasNext()) {
			try {
				RJHurPresetSuspendPairData data = (RJHurPresetSuspendPairData)iterator.next();
				// Same scan as hasLU, testing for a release value of Purge.
				if (!data.release.equals("Purge")) {
					continue;
				}
				ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		return ret;
	}
	
}
