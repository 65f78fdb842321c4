package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurPresetAddUCPathDataUpdate;
import lanvivan.client.hur.RJHurPresetEditUCPathData;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurJnlAddUCPathPanel;

/**
 * Dialog setting up to two UC paths (mirror and remote command device) of a journal group. The
 * data list holds the preset data (RJHurPresetEditUCPathData) of the paths, one per path.
 */
public class RJHurJnlAddUCPathDialog extends RJHurBaseDialog {

	private static final String CLASSNAME = "RJHurJnlAddUCPathDialog";

	public RJHurJnlAddUCPathDialog(final RJHurAbsChildPanel pnlChild, final RJHurDataControl dc, final boolean bPreset, final ArrayList lstData) {
		super(pnlChild, dc);

		try {
			setPresetFlg(bPreset);
			setClosedBtn(false);
			setData(lstData);
			((RJHurJnlAddUCPathPanel) m_pnlBase).displayData();
			pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected String getDialogTitle() {
		return RJComDef.DlgTitle;
	}

	protected RJHurBaseDialogPanel getBasePanel() {
		return new RJHurJnlAddUCPathPanel(this);
	}

	public int getNumofPresetData() {
		return m_lstData.size();
	}

	public RJHurPresetEditUCPathData getPresetData(int index) {
		return (RJHurPresetEditUCPathData) m_lstData.get(index);
	}

	/**
	 * Sets the paths entered: one preset data per path, the second made from the first when the
	 * list holds only one; a second path no longer entered is dropped.
	 */
	public void updateData(ArrayList lstUpdate) throws Exception {
		for (int i = 0; i < lstUpdate.size(); i++) {
			RJHurPresetAddUCPathDataUpdate update = (RJHurPresetAddUCPathDataUpdate) lstUpdate.get(i);
			if (m_lstData.size() <= i) {
				m_lstData.add(new RJHurPresetEditUCPathData(getPresetData(0)));
			}
			RJHurPresetEditUCPathData data = getPresetData(i);
			data.iOperation = update.iOperation;
			data.iMirrorID = update.iMirrorID;
			data.iRCmdDev = update.iRCmdDev;
		}
		while (m_lstData.size() > lstUpdate.size()) {
			m_lstData.remove(m_lstData.size() - 1);
		}
		HURComputlog("updateData()", CLASSNAME + " paths = " + m_lstData.size());
	}
}
