/*
 * Shows details for one selected pair. The constructor builds an RJHurDetailInfo for selIndex,
 * passing it this dialog, and gives it to the RJHurDetailPanel. Unlike the create and delete
 * dialogs, it sets no data list and no preset flag. windowClose hides the window and reports the
 * info's state to the owning panel.
 */
package lanvivan.client.hur.dialog;

import java.awt.Dimension;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.pair.RJHurDetailInfo;
import lanvivan.client.hur.dialog.pair.RJHurDetailPanel;
import lanvivan.client.hur.dialog.pair.RJHurPairDialogException;

public class RJHurPairDetailDialog extends RJHurBaseDialog {
	private RJHurAbsChildPanel childPanel;
	private RJHurDetailInfo    info;

	public RJHurPairDetailDialog(
		RJHurAbsChildPanel basePnl,
		RJHurDataControl hurDC,
		int selIndex
	) {
		super(basePnl, hurDC);

		// An RJHurPairDialogException is logged and the rest, pack included, is skipped.
		try{
			info = new RJHurDetailInfo(basePnl, hurDC, selIndex, this);
			((RJHurDetailPanel)m_pnlBase).init(info);

			this.m_hurDC      = hurDC;
			this.childPanel   = basePnl;

			pack();
		}catch(RJHurPairDialogException e){
			System.out.println("<><><> RJHurPairDialogException: "+e.getMessage());
		}
	}

	public void show()
	{
		try{
			((RJHurDetailPanel)m_pnlBase).showPanel();
			super.show();
		}catch(RJHurPairDialogException e){
			System.out.println("<><><> RJHurPairDialogException: "+e.getMessage());
		}
	}
	protected RJHurBaseDialogPanel getBasePanel(){
		return new RJHurDetailPanel(this);
	}

	protected String getDialogTitle(){
		return RJComDef.DlgTitle;
	}

	protected Dimension getDialogSize() {
       return new Dimension(480, 620);
    }

	/**
	 * The panel passed to the constructor must be an RJHurChildPanelPair, or the cast below throws
	 * ClassCastException. That panel's dialogClose receives false and info.getState().
	 */
	public void windowClose() {
		super.setVisible(false);
		((RJHurChildPanelPair)childPanel).dialogClose(false, info.getState());
	}
}
