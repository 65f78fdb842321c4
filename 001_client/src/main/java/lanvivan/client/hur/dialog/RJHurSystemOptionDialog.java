/*
 * Shows a modal options dialog whose data lives in the first element of the list passed in, a
 * RJHurPresetChangeSystemOptionData. The base class builds the content panel during super(), so
 * the preset flag, close flag and list are stored before initInstance asks that panel to display.
 * getInitCopy reads maxInitCopy from that element and logs it. updateData writes a new maxInitCopy
 * back into the same element.
 */
package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurPresetChangeSystemOptionData;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurSystemOptionPanel;

public class RJHurSystemOptionDialog extends RJHurBaseDialog {

	private static final String CLASSNAME = "RJHurSystemOptionDialog";

	public RJHurSystemOptionDialog(final RJHurAbsChildPanel pnlChild, final RJHurDataControl dc, final boolean bPreset, final ArrayList lstData) {
		super(pnlChild, dc);

		// Any exception here is printed rather than thrown, so the caller can get a dialog that
		// was not fully filled or packed.
		try {
			setPresetFlg(bPreset);
			setClosedBtn(false);
			setData(lstData);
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
		return new RJHurSystemOptionPanel(this);
	}

	private void initInstance() throws Exception {
		RJHurSystemOptionPanel pnl = (RJHurSystemOptionPanel) m_pnlBase;
		pnl.displayData();
	}

	public int getInitCopy() {
		// -1 is returned when the first element is null; a null or empty list throws from get(0)
		// instead.
		int iInitCopy = -1;

		RJHurPresetChangeSystemOptionData data = (RJHurPresetChangeSystemOptionData) m_lstData.get(0);
		if (data != null) {
			iInitCopy = data.maxInitCopy;
		}
		System.out.println(m_hurDC.getPPString() + " , getInitCopy(), iInitCopy = " + iInitCopy);
		m_pnlChild.putLog(m_hurDC.getPPString(), "getInitCopy()", "iInitCopy = " + iInitCopy, 0);

		return iInitCopy;
	}

	/**
	 * Copies only maxInitCopy into the stored element. It does nothing when the list or its first
	 * element is null, and ddata must not be null.
	 */
	public void updateData(final RJHurPresetChangeSystemOptionData ddata) throws Exception {
		if (m_lstData != null) {
			RJHurPresetChangeSystemOptionData data = (RJHurPresetChangeSystemOptionData) m_lstData.get(0);
			if (data != null) {
				data.maxInitCopy = ddata.maxInitCopy;
			}
		}

	}
}
