/*
 * Collects resync settings for the selected preset pairs. The constructor copies the chosen
 * entries into m_lstData by index and has the panel display them. The panel reads one entry at a
 * time through the get...Data methods, each taking a position in m_lstData and returning "" or -1
 * when the entry or field is null. The panel reports its edits back through updateData as a list
 * of update objects in the same order. getTargetList hands out the original indices, and
 * hasDeltaPair tells whether any selected entry is a delta pair.
 */
package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurPresetResyncPairData;
import lanvivan.client.hur.RJHurPresetResyncPairDataUpdate;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;
import lanvivan.client.hur.dialog.pair.RJHurPairResyncPanel;

public class RJHurPairResyncDialog extends RJHurBaseDialog {
	private static final String CLASSNAME = "RJHurPairResyncDialog";

	// インデックス
	private int[] m_iTarget;

	private int m_iKind;

	/**
	 * コンストラクタ.
	 * 
	 * 
	 */
	public RJHurPairResyncDialog(RJHurChildPanelPair rj, RJHurDataControl rjhurdc, boolean preset,
			ArrayList presetData, int[] index) {
		super(rj, rjhurdc);

		try {
			
			m_iKind = rjhurdc.getPPKind();
			// Indices into the caller's preset list; initPresetData reads them, so this must be
			// set first.
			m_iTarget = index;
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
		return new RJHurPairResyncPanel(this, m_hurDC.getPPKind());
	}

	/**
	 * 本インスタンスを初期化します。
	 * 
	 * @throws Exception
	 */
	private void initInstance() throws Exception {

		// データ反映
		((RJHurPairResyncPanel)m_pnlBase).displayData();
	}
	
	public int[] getTargetList() {
		
		// Returns a new array, so changes by the caller do not reach m_iTarget.
		int[] tmp = new int[m_iTarget.length];
		for (int i=0; i<m_iTarget.length; i++) {
			tmp[i] = m_iTarget[i];
		}
		
		return tmp;
	}
	
	public String getRangeData(int target) {
		String ret = null;
		// target is a position in m_lstData (0 to size-1), not a value taken from m_iTarget.
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.range != null) {
				// Hands the panel its own string, with "" in place of a missing range; the string
				// getters below follow the same pattern.
				ret = new String(data.range);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}
	
	public int getPriorityData(int target) {
		// -1 means the entry itself is null.
		int ret = -1;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			ret = data.priority;
		}
		return ret;
	}
	
	public String getRCUData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			// The text is built only when serial number, model ID and path type are all present;
			// otherwise "" is returned.
			if (	(data.rcuSN != null)
					&& (data.modelID != -1)
					&& (data.pathType != null)) {
				
				String model = null;
				// Maps the model ID to its guide text; IDs outside these cases leave model null.
				switch (data.modelID) {
					case 4:
						model = RJHurGuide.text("DKCModel_500"); break;
					case 5:
						model = RJHurGuide.text("DKCModel_600"); break;
					case 6:
						model = RJHurGuide.text("DKCModel_700"); break;
					case 7:
						model = RJHurGuide.text("DKCModel_800");
						break;
					case 8:
						model = RJHurGuide.text("DKCModel_900");
						break;
					case 19:
						model = RJHurGuide.text("DKCModel_HM700");
						break;
				}

				/*
				 * RioPathが未設定(RioPath=0)の場合は"Default"として表示する。
				 * RioPathが設定ありの場合は"*XX"で表示する。
				 */
				String rioPath = "Default";
				// A rioPath of 0 shows as Default; any other value shows as * followed by the
				// width-2 hexadecimal form from RJHurDlgUty.toHexString.
				if (data.rioPath != 0) {
					rioPath = "*" + RJHurDlgUty.toHexString(data.rioPath, 2);
				}
				// Result layout: serial(LDKC in hex, width 2),model ID followed by model text,rio
				// path,path type; with rioPath 0 the third part is Default.
				ret = new String(	new String(data.rcuSN)
									+ "(" + RJComUty.itoh(data.pairLDKC, 2) + ")"
									+ "," + data.modelID + model
									+ "," + rioPath
									+ "," + new String(data.pathType)
									);
				
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}
	
	public int getPathIDData(int target) {
		int ret = -1;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			// Returns the raw rioPath number, whereas getRCUData shows it as text.
			ret = data.rioPath;
		}
		return ret;
	}

	public String getJNLCtrlData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.baseJnlStart != null) {
				ret = new String(data.baseJnlStart);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}

	public String getJNLFullData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.stopByOverflow != null) {
				ret = new String(data.stopByOverflow);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}

	public String getMJNLFailureData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.stopByMJnlFail != null) {
				ret = new String(data.stopByMJnlFail);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}

	public String getRJNLFailureData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.stopByRJnlFail != null) {
				ret = new String(data.stopByRJnlFail);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}

	public String getErrLvlData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.errorLevel != null) {
				ret = new String(data.errorLevel);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}

	public String getCfwData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.cfw != null) {
				ret = new String(data.cfw);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}
	
	public String getResyncModeData(int target) {
		String ret = null;
		RJHurPresetResyncPairData data = (RJHurPresetResyncPairData)m_lstData.get(target);
		if (data != null) {
			if (data.resyncMode != null) {
				ret = new String(data.resyncMode);
			} else {
				ret = new String("");
			}
		} else {
			ret = new String("");
		}
		return ret;
	}
	
	/* HUR Delta Resync
	 * プリセットデータにデルタペアが含まれるか判定する
	 */
	public boolean hasDeltaPair() {
		boolean ret = false;
		RJHurPresetResyncPairData data;
		// Null entries are skipped, and the scan stops at the first entry whose bDelta is set.
		for (int i=0; i<m_lstData.size(); i++) {
			data = (RJHurPresetResyncPairData)m_lstData.get(i);
			if (data != null && data.bDelta) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * 選択されたプリセットデータを取り出す
	 */
	private void initPresetData(ArrayList preset) {
		int count = m_iTarget.length;
		m_lstData = new ArrayList();
		for (int i=0; i<count; i++) {
			// Keeps the caller's objects, so updateData edits them in place; index {3, 1} yields
			// [preset[3], preset[1]].
			m_lstData.add(i, preset.get(m_iTarget[i]));
		}
	}
	/**
	 * データを更新する
	 */
	public void updateData(ArrayList data) throws Exception {
		// If either list is missing there is nothing to apply.
		if ((m_lstData == null) || (data == null)) {
			return;
		}
		// Update i is applied to m_lstData entry i, so the list must be in the same order and no
		// longer than m_lstData, since get throws past its end.
		for (int i=0; i<data.size(); i++) {
			RJHurPresetResyncPairDataUpdate pUp = (RJHurPresetResyncPairDataUpdate)data.get(i);
			RJHurPresetResyncPairData pData = (RJHurPresetResyncPairData)m_lstData.get(i);
			// A null on either side skips just that pair.
			if (pData == null || pUp == null) {
				continue;
			}
			if (!(pData instanceof RJHurPresetResyncPairData)) {
				continue;
			}
			// Null text fields are stored as "", so the getters never meet null in fields written
			// here.
			if (pUp.range != null) {
				pData.range = pUp.range;
			} else {
				pData.range = new String("");
			}
			// Numbers are copied as given, with no range check.
			pData.priority = pUp.priority;
			pData.rioPath = pUp.rioPath;
			if (pUp.baseJnlStart != null) {
				pData.baseJnlStart = pUp.baseJnlStart;
			} else {
				pData.baseJnlStart = new String("");
			}
			if (pUp.stopByOverflow != null) {
				pData.stopByOverflow = pUp.stopByOverflow;
			} else {
				pData.stopByOverflow = new String("");
			}
			if (pUp.stopByMJnlFail != null) {
				pData.stopByMJnlFail = pUp.stopByMJnlFail;
			} else {
				pData.stopByMJnlFail = new String("");
			}
			if (pUp.stopByRJnlFail != null) {
				pData.stopByRJnlFail = pUp.stopByRJnlFail;
			} else {
				pData.stopByRJnlFail = new String("");
			}
			if (pUp.errLevel != null) {
				pData.errorLevel = pUp.errLevel;
			} else {
				pData.errorLevel = new String("");
			}
			if (pUp.cfw != null) {
				pData.cfw = pUp.cfw;
			} else {
				pData.cfw = new String("");
			}
		}
	}

}
