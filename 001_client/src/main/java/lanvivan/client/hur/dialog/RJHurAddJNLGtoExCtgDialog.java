package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurExCtgDialogIF;
import lanvivan.client.hur.RJHurPresetEditJNLGinExCtgData;
import lanvivan.client.hur.RJHurPresetEditJNLGinExCtgDataUpdate;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurAddJNLGtoExCtgPanel;

/**
 * Dialog adding journal groups of up to four storage systems (DKCs) to an extended consistency
 * group. The groups already registered stay fixed; the groups listed here become presets of the
 * ExCTG tab, handed over on close (an entry of operation 3 withdraws an earlier preset).
 */
public class RJHurAddJNLGtoExCtgDialog extends RJHurBaseDialog {

	private static final String CLASSNAME = "RJHurAddJNLGtoExCtgDialog";

	/** operation of an entry that joins a group to the ExCTG */
	private static final int OPE_ADD = 1;
	/** operation of an entry that withdraws an earlier preset */
	private static final int OPE_WITHDRAW = 3;

	private RJHurExCtgDialogIF m_if = null;
	private ArrayList[] m_lstEdit = new ArrayList[4];

	public RJHurAddJNLGtoExCtgDialog(final RJHurAbsChildPanel pnlChild, final RJHurDataControl dc, final boolean bPreset, final RJHurExCtgDialogIF ifObj) {
		super(pnlChild, dc);

		try {
			m_if = ifObj;
			for (int i = 0; i < 4; i++) {
				m_lstEdit[i] = new ArrayList();
				for (int j = 0; j < ifObj.preset[i].length && ifObj.preset[i][j] != -1; j++) {
					m_lstEdit[i].add(Integer.valueOf(ifObj.preset[i][j]));
				}
			}
			setPresetFlg(bPreset);
			setClosedBtn(false);
			setData(new ArrayList());
			((RJHurAddJNLGtoExCtgPanel) m_pnlBase).displayData();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected String getDialogTitle() {
		return RJComDef.DlgTitle;
	}

	protected RJHurBaseDialogPanel getBasePanel() {
		return new RJHurAddJNLGtoExCtgPanel(this);
	}

	public String getDKCSn(int dkc) {
		return m_if.sn[dkc];
	}

	public int getLdkc(int dkc) {
		return m_if.subLdkc[dkc];
	}

	public int getModelID(int dkc) {
		return m_if.model[dkc];
	}

	public int getCmdDevLDKC(int dkc) {
		return (m_if.cmddev[dkc] >>> 16) & 0xffff;
	}

	public int getCmdDevCU(int dkc) {
		return (m_if.cmddev[dkc] >>> 8) & 0xff;
	}

	public int getCmdDevLDEV(int dkc) {
		return m_if.cmddev[dkc] & 0xff;
	}

	public boolean getDkcRadioStatus(int dkc) {
		return m_if.radio[dkc];
	}

	public boolean getDkcEditable(int dkc) {
		return m_if.editable[dkc];
	}

	public boolean getChkBoxStatus(int dkc) {
		return m_if.checkBox[dkc];
	}

	public boolean getChkBoxEnable(int dkc) {
		return m_if.checkBoxEnable[dkc];
	}

	public int getMirrorID() {
		return m_if.mirror;
	}

	public String getOwnSn() {
		return m_if.ownDKC;
	}

	public boolean hasRegistJNL() {
		for (int i = 0; i < 4; i++) {
			if (getJNLListRegist(i).length > 0) {
				return true;
			}
		}
		return false;
	}

	/** The groups of the DKC already registered to the ExCTG. */
	public int[] getJNLListRegist(int dkc) {
		return toArray(m_if.regist[dkc]);
	}

	/** The groups of the DKC listed to be added. */
	public int[] getDispJNLList(int dkc) {
		int[] list = new int[m_lstEdit[dkc].size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = ((Integer) m_lstEdit[dkc].get(i)).intValue();
		}
		return list;
	}

	public int getDispJNLListSize(int dkc) {
		return m_lstEdit[dkc].size();
	}

	/** The groups of all DKCs: registered and listed. */
	public int getTotalJNLGroups() {
		int total = m_if.jnlgTotal;
		for (int i = 0; i < 4; i++) {
			total += m_lstEdit[i].size();
		}
		return total;
	}

	public void addEditJNLList(int dkc, int jnlg) {
		Integer value = Integer.valueOf(jnlg);
		if (!m_lstEdit[dkc].contains(value)) {
			m_lstEdit[dkc].add(value);
		}
	}

	public void deleteEditJNLList(int dkc, int jnlg) {
		m_lstEdit[dkc].remove(Integer.valueOf(jnlg));
	}

	/** Free groups of the DKC (attribute 0: may be added). */
	public RJRCCellDatExt[][] getCellDataJNLFree(int dkc) {
		ArrayList rows = new ArrayList();
		int[] free = toArray(m_if.free[dkc]);
		for (int i = 0; i < free.length; i++) {
			if (!m_lstEdit[dkc].contains(Integer.valueOf(free[i]))) {
				rows.add(makeCell(free[i], 0));
			}
		}
		return toCells(rows);
	}

	/** Registered groups (attribute 0: fixed) and listed groups (attribute 1: may be removed). */
	public RJRCCellDatExt[][] getCellDataJNLAdd(int dkc) {
		ArrayList rows = new ArrayList();
		int[] regist = getJNLListRegist(dkc);
		for (int i = 0; i < regist.length; i++) {
			rows.add(makeCell(regist[i], 0));
		}
		int[] edit = getDispJNLList(dkc);
		for (int i = 0; i < edit.length; i++) {
			rows.add(makeCell(edit[i], 1));
		}
		return toCells(rows);
	}

	/**
	 * Turns the DKC settings and the listed groups into presets of the ExCTG: the earlier presets
	 * of this ExCTG are withdrawn, and each listed group is added with its DKC's settings.
	 */
	public boolean updateData(ArrayList lstUpdate) {
		ArrayList presets = new ArrayList();
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < m_if.preset[i].length && m_if.preset[i][j] != -1; j++) {
				presets.add(new RJHurPresetEditJNLGinExCtgData(m_if.ectg, m_if.ownLdkc, m_if.sn[i], m_if.model[i],
						m_if.subLdkc[i], m_if.cmddev[i], m_if.preset[i][j], m_if.mirror, OPE_WITHDRAW));
			}
		}
		for (int n = 0; n < lstUpdate.size(); n++) {
			RJHurPresetEditJNLGinExCtgDataUpdate data = (RJHurPresetEditJNLGinExCtgDataUpdate) lstUpdate.get(n);
			int[] edit = getDispJNLList(data.dkcIndex);
			for (int j = 0; j < edit.length; j++) {
				presets.add(new RJHurPresetEditJNLGinExCtgData(m_if.ectg, m_if.ownLdkc, data.sn, data.model,
						data.ldkc, data.cmddev, edit[j], data.mirror, OPE_ADD));
			}
		}
		HURComputlog("updateData()", CLASSNAME + " presets = " + presets.size());
		// windowClose hands the list to the tab's dialogClose
		setData(presets);
		return true;
	}

	private static int[] toArray(int[] list) {
		int count = 0;
		while (count < list.length && list[count] != -1) {
			count++;
		}
		int[] ret = new int[count];
		System.arraycopy(list, 0, ret, 0, count);
		return ret;
	}

	private static RJRCCellDatExt makeCell(int jnlg, int attr) {
		RJRCCellDatExt cell = new RJRCCellDatExt(RJComUty.itoh(jnlg, 3), 0, attr);
		cell.setData(jnlg);
		return cell;
	}

	private static RJRCCellDatExt[][] toCells(ArrayList rows) {
		RJRCCellDatExt[][] cells = new RJRCCellDatExt[rows.size()][1];
		for (int i = 0; i < cells.length; i++) {
			cells[i][0] = (RJRCCellDatExt) rows.get(i);
		}
		return cells;
	}
}
