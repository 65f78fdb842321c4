/*
 * Sets up and shows the pair-creation dialog. The constructor builds an RJHurCreateInfo from the
 * selection, hands it to the RJHurCreatePanel, and stores the info's target preset list as the
 * dialog data. show displays the window only when info.initInfo() returns non-null. Progress is
 * logged to standard output.
 */
package lanvivan.client.hur.dialog;

import java.awt.Dimension;
import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.pair.RJHurCreateInfo;
import lanvivan.client.hur.dialog.pair.RJHurCreatePanel;
import lanvivan.client.hur.dialog.pair.RJHurPairDialogException;

public class RJHurPairCreateDialog extends RJHurBaseDialog {
	private RJHurAbsChildPanel childPanel;
	private RJHurCreateInfo    info;
	private boolean            btn = false;

	public RJHurPairCreateDialog(
		RJHurAbsChildPanel basePnl,
		RJHurDataControl hurDC,
		boolean presetFlg,
		ArrayList list,
		int[] selIndex
	) {
		super(basePnl, hurDC);

		System.out.println("[PairCreate] <<<<< new Dialog  >>>>> ");
		// An RJHurPairDialogException is only logged, and the later steps, including setData and
		// pack, are left undone.
		try{
			info = new RJHurCreateInfo(basePnl, hurDC, presetFlg, list, selIndex);
			((RJHurCreatePanel)m_pnlBase).init(info);

			this.m_hurDC      = hurDC;
			this.childPanel   = basePnl;
			// The dialog data is the info's target preset list, not the list passed in.
			this.setData(info.getTargetPresetList());
			this.setPresetFlg(presetFlg);

			pack();
		}catch(RJHurPairDialogException e){
			System.out.println("<><><> RJHurPairDialogException: "+e.getMessage());
		}
	}

	public void show()
	{
		System.out.println("[PairCreate] <<<<< show Dialog >>>>> ");
		try{
			// A null result ends show without showing the panel or the window.
			if(info.initInfo() == null){
				return;
			}
			((RJHurCreatePanel)m_pnlBase).showPanel();
			super.show();
		}catch(RJHurPairDialogException e){
			System.out.println("<><><> RJHurPairDialogException: "+e.getMessage());
		}
	}
	protected RJHurBaseDialogPanel getBasePanel(){
		return new RJHurCreatePanel(this);
	}

	protected String getDialogTitle(){
		return RJComDef.DlgTitle;
	}

	protected Dimension getDialogSize() {
       return new Dimension(480, 620);
    }

	/**
	 * Records the flag so that closeDialog can log it, then passes it on to the base dialog.
	 */
	public void setClosedBtn(boolean _btn) {
		btn = _btn;
		super.setClosedBtn(_btn);
	}

	protected void closeDialog() {
		super.closeDialog();

		System.out.println("[PairCreate] <<<<< close Dialog ["+btn+"] >>>>> ");
	}
}
