/*
 * Edits the error level and CFW options of the preset pairs the user selected. The constructor
 * copies the chosen entries into m_lstData by index and has the panel display them. The getInitial
 * methods give the panel a starting value shared by all selected entries, and updateData writes
 * the panel's result back into each of them.
 */
package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurPresetPairOptionData;
import lanvivan.client.hur.RJHurPresetPairOptionDataUpdate;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.pair.RJHurPairOptionPanel;

public class RJHurPairOptionDialog extends RJHurBaseDialog {
	private static final String CLASSNAME = "RJHurPairOptionDialog";

	// インデックス
	private int[] m_iIndex;

	private int m_iKind;

	/**
	 * コンストラクタ.
	 * 
	 * @param rj
	 * @param rjhurdc
	 * @param preset
	 * @param presetData
	 * @param index
	 *            選択されたデータのインデックス
	 */
	public RJHurPairOptionDialog(RJHurChildPanelPair rj, RJHurDataControl rjhurdc, boolean preset,
			ArrayList presetData, int[] index) {
		super(rj, rjhurdc);

		try {
			
			m_iKind = rjhurdc.getPPKind();
			// Positions in presetData, not in m_lstData; initPresetData reads them, so this must
			// be set first.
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
		return new RJHurPairOptionPanel(this, m_hurDC.getPPKind());
	}
	/**
	 * 選択されたプリセットデータを取り出す
	 */
	private void initPresetData(ArrayList preset) {
		int count = m_iIndex.length;
		m_lstData = new ArrayList();
		for (int i=0; i<count; i++) {
			// Stores the same objects the caller's list holds, so updateData changes those entries
			// in place. Index {2, 0} gives m_lstData = [preset[2], preset[0]].
			m_lstData.add(i, preset.get(m_iIndex[i]));
		}
	}
	
	/**
	 * 本インスタンスを初期化します。
	 * 
	 * @throws Exception
	 */
	private void initInstance() throws Exception {

		// データ反映
		((RJHurPairOptionPanel)m_pnlBase).displayData();
	}

	/**
	 * エラーレベルの初期値を取得する
	 */
	public String getInitialErrLvKey() {
		String ret = "";
		int count = m_lstData.size();
		// Needs at least one selected entry, since get(0) throws on an empty list. Error levels X,
		// X, Y give "" so the panel gets no common value; X, X give X.
		String tmp = ((RJHurPresetPairOptionData)m_lstData.get(0)).errorLevel;
		for (int i=1; i< count; i++) {
			RJHurPresetPairOptionData data = (RJHurPresetPairOptionData)m_lstData.get(i);
			if (!tmp.equals(data.errorLevel)) {
				tmp = new String("");
				break;
			}
		}
		return tmp;
	}
	
	/**
	 * CFWの初期値を取得する
	 */
	public String getInitialCfwKey() {
		String ret = "";
		int count = m_lstData.size();
		// Same rule as for the error level, applied to the cfw field.
		String tmp = ((RJHurPresetPairOptionData)m_lstData.get(0)).cfw;
		for (int i=1; i< count; i++) {
			RJHurPresetPairOptionData data = (RJHurPresetPairOptionData)m_lstData.get(i);
			if (!tmp.equals(data.cfw)) {
				tmp = new String("");
				break;
			}
		}
		return tmp;
	}
	
	/**
	 * データを更新する
	 */
	public void updateData(RJHurPresetPairOptionDataUpdate data) {
		if (m_lstData != null) {
			int count = m_lstData.size();
			for (int i=0; i<count; i++) {
				RJHurPresetPairOptionData pData = (RJHurPresetPairOptionData)m_lstData.get(i);
				// Only fields whose flag is set are overwritten, and each then takes the same
				// value in every selected entry.
				if (data.bErrLevel) {
					pData.errorLevel = data.errLevel;
				}
				if (data.bCfw) {
					pData.cfw = data.cfw;
				}
			}
		}
	}
	
}
