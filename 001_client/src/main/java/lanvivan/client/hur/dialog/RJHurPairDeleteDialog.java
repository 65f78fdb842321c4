/*
 * Sets up and shows the pair-deletion dialog the same way as the creation dialog, using
 * RJHurDeleteInfo and RJHurDeletePanel. Its show has no initInfo check: it prepares the panel and
 * shows the window straight away. If showPanel throws RJHurPairDialogException, the exception is
 * only logged.
 */
package lanvivan.client.hur.dialog;

import java.awt.Dimension;
import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.pair.RJHurDeleteInfo;
import lanvivan.client.hur.dialog.pair.RJHurDeletePanel;
import lanvivan.client.hur.dialog.pair.RJHurPairDialogException;

public class RJHurPairDeleteDialog extends RJHurBaseDialog {
	private RJHurAbsChildPanel childPanel;
	private RJHurDeleteInfo    info;
	private boolean            btn = false;

	public RJHurPairDeleteDialog(
		RJHurAbsChildPanel basePnl,
		RJHurDataControl hurDC,
		boolean presetFlg,
		ArrayList list,
		int[] selIndex
	) {
		super(basePnl, hurDC);

		System.out.println("[PairDelete] <<<<< new Dialog >>>>> ");
		// Failures here are logged and the remaining steps are skipped. setData receives the
		// info's target preset list rather than the list passed in.
		try{
			info = new RJHurDeleteInfo(basePnl, hurDC, presetFlg, list, selIndex);
			((RJHurDeletePanel)m_pnlBase).init(info);

			this.m_hurDC      = hurDC;
			this.childPanel   = basePnl;
			this.setData(info.getTargetPresetList());
			this.setPresetFlg(presetFlg);

			pack();
		}catch(RJHurPairDialogException e){
			System.out.println("<><><> RJHurPairDialogException: "+e.getMessage());
		}
	}

	public void show()
	{
		System.out.println("[PairDelete] <<<<< show Dialog  >>>>> ");
		try{
			((RJHurDeletePanel)m_pnlBase).showPanel();
			super.show();
		}catch(RJHurPairDialogException e){
			System.out.println("<><><> RJHurPairDialogException: "+e.getMessage());
		}
	}
	protected RJHurBaseDialogPanel getBasePanel(){
		return new RJHurDeletePanel(this);
	}

	protected String getDialogTitle(){
		return RJComDef.DlgTitle;
	}

	protected Dimension getDialogSize() {
       // A smaller fixed size than the creation dialog's 480 by 620.
       return new Dimension(280, 180);
    }

	/**
	 * Kept in btn only for the log line in closeDialog.
	 */
	public void setClosedBtn(boolean _btn) {
		btn = _btn;
		super.setClosedBtn(_btn);
	}

	protected void closeDialog() {
		super.closeDialog();

		System.out.println("[PairDelete] <<<<< close Dialog ["+btn+"] >>>>> ");
	}
}
