/*
 * Shows a CU selection panel with set and cancel buttons and writes the choice into the
 * RJPRMSelectCUModel passed in. The set button copies the panel's choice into the model, records a
 * true result and disposes the dialog. Cancel records false and disposes without touching the
 * model. After the dialog closes, callers read getResult to learn which way it ended.
 */
package lanvivan.client.prm;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcSouthPanel;

/**
 * 
 RJPRMSelectCUDialog
 
 ダイアログクラス	: CU選択（CU選択ダイアログ）画面
 */

public class RJPRMSelectCUDialog extends RJcBaseDialog {

	/**
	 * Callに必要なモデルクラス。
	 */
	RJPRMSelectCUModel	model;
	
	/**
	 * Callに必要なパネル。
	 */
	RJPRMSelectCUPanel	pnl;
	
	/**
	 * Okボタン
	 */
	JButton btnSet		= new JButton();
	
	/**
	 * Cancelボタン
	 */
	JButton btnCancel	= new JButton();
	
	/**
	 * ボタンを押して終了したことを表すフラグ。
	 */
	boolean				bResult	= false;

	
	/**
	 * コンストラクタ
	 * 
	 * @param owner
	 * @param model
	 */
	public RJPRMSelectCUDialog(Frame owner, RJPRMSelectCUModel model) {
		super(owner);
		this.model = model;
		initInstance();
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Closing the window disposes it without setting bResult, so it keeps its initial false,
		// as with cancel.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
	
	/**
	 * ダイアログタイトルを取得します。
	 */
	public String getDialogName() {
		return RJPRMGuide.APKey+"/"+"selCUDialogLabel";
	}
	
	public JPanel createCenterComponent() {
		
		// pnl is created here and read later by actionBtnOK, so the set button depends on this
		// panel existing.
		pnl = new RJPRMSelectCUPanel(this,model);
		
		return pnl;
	}
	
	/**
	 * 終了パネルの作成
	 */
	public JPanel createSouthComponent() {
		
		RJcSouthPanel pn =	(RJcSouthPanel)super.createSouthComponent();

		// Both buttons get the same fixed 114 by 24 size for minimum, preferred and maximum, so
		// the layout cannot stretch them.
		btnSet.setMaximumSize(new Dimension(114, 24));
		btnSet.setMinimumSize(new Dimension(114, 24));
		btnSet.setPreferredSize(new Dimension(114, 24));
		btnSet.setText(RJPRMGuide.PRM_cmdSet.getGuidance());
		btnSet.setToolTipText(RJPRMGuide.PRM_cmdSet_T.getGuidance());
		btnSet.setBackground(RJPRMGuide.prmBtnSet_BtnBgClr.getColor());
		btnSet.setFont(RJComFont.buttonFont);
		btnSet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionBtnOK(e);
			}
		});

		btnCancel.setMaximumSize(new Dimension(114, 24));
		btnCancel.setMinimumSize(new Dimension(114, 24));
		btnCancel.setPreferredSize(new Dimension(114, 24));
		btnCancel.setText(RJPRMGuide.PRM_cmdCancel.getGuidance());
		btnCancel.setToolTipText(RJPRMGuide.PRM_cmdCancel_T.getGuidance());
		btnCancel.setBackground(RJPRMGuide.prmBtnCancel_BtnBgClr.getColor());
		btnCancel.setFont(RJComFont.buttonFont);
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionBtnCancel(e);
			}
		});

		pn.addComponent(btnSet, 0);
		pn.addComponent(btnCancel, 0);

		return pn;
	}
	
	/**
	 * ダイアログが廃棄される際に呼ばれるメソッドです。
	 */
	public void dispose() {

		// コンテントを明示的に削除してから破棄する
		this.getContentPane().removeAll();
		
		super.dispose();
	}
	
	/**
	 * 結果を返します。
	 */
	boolean getResult() {
		return bResult;
	}

	/**
	 * 実行して復帰したことを伝えます。
	 * @param bResult trueなら正常復帰、falseなら異常復帰
	 */
	void setResult(boolean bResult) {
		this.bResult = bResult;
	}

	/**
	 * ボタン：OKが押下された時の動きを記述します。
	 * @param e 
	 */
	void actionBtnOK(ActionEvent e) {
		// The panel is checked in this order: all, then unallocated, then one CU. A CU is stored
		// only when both LDKC and CU are zero or more; otherwise the model keeps its previous
		// choice, yet the result is still true.
		if(pnl.isAllSelected()){
			model.setAll();
		} else if(pnl.isNotAllocSelected()){
			model.setNotAlloc();
		} else {
			int ldkc = pnl.getLDKC();
			int cu = pnl.getCU();
			if(ldkc>=0 && cu>=0){
				model.setValue(ldkc,cu);
			}
		}

		setResult(true);

		dispose();
	}
	/**
	 * ボタン：Cancelが押下された時の動きを記述します。
	 * @param e 
	 */
	void actionBtnCancel(ActionEvent e) {
		setResult(false);
		dispose();
	}
	
	
	
}
