/*
 * Lets the user edit the pair list filter. The constructor keeps the caller's filter as
 * orgPresetData and a clone() of it as tmpPresetData, has the panel prepare its components and
 * show the data, then packs. The panel reads the working copy through getFilterData. updateData
 * later writes an update object's values into orgPresetData, choosing the host group fields or the
 * group/volume/seqchk fields by the kind read from the data control. Closing by the window button
 * or by dialogClose hides the dialog and passes the save flag back to the pair panel.
 */
package lanvivan.client.hur.dialog;

import java.awt.AWTEvent;
import java.awt.event.WindowEvent;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurFilter;
import lanvivan.client.hur.RJHurFilterUpdate;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.pair.RJHurPairFilterPanel;

public class RJHurPairFilterDialog extends RJHurBaseDialog {
	private static final String CLASSNAME = "RJHurPairFilterDialog";

	// 仮想のフィルタ設定値
	RJHurFilter tmpPresetData = null;
	// 元のフィルタ設定値（updateDataで更新する）
	RJHurFilter orgPresetData = null;

	// コンストラクタで受領
	RJHurChildPanelPair m_pnlPair = null;

	/**
	 * Kind read from the data control at construction; updateData treats 1 as the host-group case
	 * and any other value as the group/volume/seqchk case.
	 */
	private int m_iKind;

	/**
	 * コンストラクタ.
	 * 
	 * @param rj
	 * @param rjhurdc
	 * @param filterData
	 */
	public RJHurPairFilterDialog(RJHurChildPanelPair rj, RJHurDataControl rjhurdc, RJHurFilter filterData) {
		super(rj, rjhurdc);

		try {
			// Without this mask the WINDOW_CLOSING event would not reach processWindowEvent below.
			enableEvents(AWTEvent.WINDOW_EVENT_MASK);
			m_iKind = rjhurdc.getPPKind();

			m_pnlPair = rj;

			super.setClosedBtn(false);
			orgPresetData = filterData;
			// The panel works on this clone through getFilterData, while this class writes
			// orgPresetData only in updateData.
			tmpPresetData = (RJHurFilter) filterData.clone();

			initInstance();
			pack();

		} catch (Exception e) {
			// A failure while building only prints the stack trace; the constructor still returns,
			// possibly before initInstance or pack has run.
			e.printStackTrace();
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.hur.dialog.com.RJHurBaseDialog#getDialogTitle()
	 */
	protected String getDialogTitle() {
		return RJComDef.DlgTitle;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * lanvivan.client.hur.dialog.com.RJHurBaseDialog#getBasePanel()
	 */
	protected RJHurBaseDialogPanel getBasePanel() {
		return new RJHurPairFilterPanel(this, m_hurDC.getPPKind());
	}

	/**
	 * 本インスタンスを初期化します。
	 * <OL>
	 * <LI>画面準備
	 * <LI>データ反映
	 * </OL>
	 * 
	 * @throws Exception
	 */
	private void initInstance() throws Exception {

		// 画面準備
		((RJHurPairFilterPanel) m_pnlBase).setComponentData();

		// データ反映
		((RJHurPairFilterPanel) m_pnlBase).displayData();
	}

	/**
	 * RJHurDataControlインスタンスを取得します。
	 * 
	 * @return
	 */
	public RJHurDataControl getHurDataControl() {
		return m_hurDC;
	}

	protected void processWindowEvent(WindowEvent e) {
		// The close button is handled as a close without saving; every other window event keeps
		// the base behaviour.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// 閉じる
			dialogClose(false);
		} else {
			super.processWindowEvent(e);
		}
	}

	/**
	 * ダイアログを終了する
	 */
	public void dialogClose(boolean bSave) {

		this.setVisible(false);

		// The dialog is hidden first, then control goes back to the pair panel with the save flag
		// and a fixed false second argument.
		m_pnlPair.dialogClose(bSave, false);
	}

	/**
	 * フィルタ設定からの操作に対する内部保持データを渡す
	 */
	public RJHurFilter getFilterData() {
		return tmpPresetData;
	}

	/**
	 * データ更新する
	 * @param rjhurFilterUpdate データ
	 * @throws Exception
	 */
	public void updateData(RJHurFilterUpdate rjhurFilterUpdate) throws Exception {

		// 設定
		if (null != rjhurFilterUpdate) {
			// ホストグループ
			if(m_iKind == 1) {
				// A null update leaves the filter untouched. Kind 1 sets only the host-group
				// filter; other kinds set the group, volume and sequence-check flags instead.
				orgPresetData.setFilterHostGrp(rjhurFilterUpdate.m_hostGrp);
			}
			else
			{
				orgPresetData.checkGroup(rjhurFilterUpdate.m_Group);
				orgPresetData.checkVolume(rjhurFilterUpdate.m_Volume);
				orgPresetData.checkSeqchk(rjhurFilterUpdate.m_Seqchk);
			}

			// ＪＮＬ
			orgPresetData.setFilterJNLGrp(rjhurFilterUpdate.m_jnlGrp);
			// Journal group, mirror ID and every field below are copied whatever the kind.
			orgPresetData.setFilterMirrorID(rjhurFilterUpdate.m_mirrorID);

			// ボリュームタイプ
			orgPresetData.setFilterVolType(rjhurFilterUpdate.m_volType);
			// CLPR
			orgPresetData.setFilterClpr(rjhurFilterUpdate.m_clpr);
			// ボリュームグループ
			orgPresetData.setFilterExternal(rjhurFilterUpdate.m_external);

			// ステータス
			orgPresetData.checkSMPL(rjhurFilterUpdate.m_SMPL);
			orgPresetData.checkCOPY(rjhurFilterUpdate.m_COPY);
			orgPresetData.checkPAIR(rjhurFilterUpdate.m_PAIR);

			orgPresetData.checkSUSPEND(rjhurFilterUpdate.m_SUSPEND);
			orgPresetData.checkSuspending(rjhurFilterUpdate.m_Suspending);
			orgPresetData.checkDeleting(rjhurFilterUpdate.m_Deleting);

			orgPresetData.checkHOLD(rjhurFilterUpdate.m_HOLD);
			orgPresetData.checkHLDE(rjhurFilterUpdate.m_HLDE);
			orgPresetData.checkHOLDING(rjhurFilterUpdate.m_HOLDING);
		}
	}

	/**
	 * CLPRXXからLXX:CLXXへの変換を行う
	 * @param index
	 * @return LXX:CLXX形式のCLPR
	 */
	public String getCLPRName(int index) {
		// Delegates to the pair panel, which formats the CLPR number given by index.
		return m_pnlPair.getFormattedCLPRName(index);
	}

	/**
	 * 親クラスから512JNLGサポートかどうかの情報を取得する
	 * @return true:サポート false:未サポート
	 */
	public boolean isSupport512JNLG() {
		// Answered by the origin child panel held by the base dialog, not by this dialog.
		return this.getOriginChildPanel().isSupport512JNLG();
	}
}
