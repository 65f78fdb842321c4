/*
 * Builds the HPAV settings tab: a center panel of PAV data shared through an RJPavDataSupplier,
 * plus Apply and Cancel buttons. Apply first checks used capacity and counts the distinct CU
 * numbers in the supplier's assign list. When more than one CU is in use it asks for confirmation,
 * then calls apply; applyEnd later either rebuilds the center panel or reports the error and may
 * restore the data. Cancel and cancelData also rebuild the center panel from the supplier's edit
 * mode. The chgTabStatus flag is cleared around these rebuilds so that chgTab refuses tab changes
 * while it is false.
 */
package lanvivan.client.hpav.pav;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPAVAliasItem;
import lanvivan.client.hpav.com.RJPavBasePanel;
import lanvivan.client.hpav.com.RJPavGuidance;

public class RJPavPavPanel extends RJPavBasePanel implements RJPavDef
{
	private	RJPavCenterPanel	centerPanel;

	private	JButton applyButton;
	private	JButton cancelButton;
	/**
	 * Size of the CU usage array, so CU numbers 0 to 254 each have a slot.
	 */
	private	final int CU_MAX = 255;
	/**
	 * While false, chgTab returns false without asking the superclass, so tab switching is blocked
	 * during centerPanel.init.
	 */
	private	boolean		chgTabStatus = true;

	public RJPavPavPanel() {
		super(new RJPavDataSupplier());
		try {
			jbInit();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setMainTitle("HPAV");
		setTitle("HPAV");
		centerPanel = new RJPavCenterPanel((RJPavDataSupplier)supplier, this);
		add(centerPanel, BorderLayout.CENTER);

		applyButton = newButton("HPAV/ApplyBtn");
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyButton_actionPerformed(e);
			}
		});
		
		cancelButton = newButton("HPAV/CancelBtn");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
			}
		});

		addButton(applyButton, 0);

		addButton(cancelButton, 0);
        
		buttonCreate();
	}

	public boolean showPanel(boolean dmy) {
		// Both buttons are enabled only when dmy is true and the supplier grants permission 9 with
		// flag 0x01; dmy is also passed on to centerPanel.init.
		applyButton.setEnabled(dmy && supplier.isPermission(9, (byte)0x01));
		cancelButton.setEnabled(dmy && supplier.isPermission(9, (byte)0x01));
		chgTabStatus = false;
		boolean rlt = centerPanel.init(dmy);
		chgTabStatus = true;
		return rlt;
	}


	public boolean chkSts() {
		boolean rlt = supplier.paraChkSts();
		// When a data control exists, its IsPAVSetOn result replaces the supplier's parameter
		// check.
		if(m_DataControl !=null) {
			rlt = m_DataControl.IsPAVSetOn();
		}
		return rlt;
	}


	private void applyButton_actionPerformed(ActionEvent e) {
		int				stat = 0;
		RJDataMsg	dataMsg;

		if(centerPanel.chkApplyUsedCapacity()){
			// The buttons stay disabled while the check and the apply run, and every early return
			// below gives them back.
			applyButton.setEnabled(false);
			cancelButton.setEnabled(false);
			// CU数のチェック開始
			boolean[] usedCUArray = new boolean[CU_MAX];
			int cuNum=0;
			RJDataPAVAliasItem item = null;
			ArrayList assignList = ((RJPavDataSupplier)supplier).getAssignList();

			try{
				// 各CUの使用状態を配列に格納
				for(int i=0; i<assignList.size(); i++){
					item = (RJDataPAVAliasItem)assignList.get(i);
					// Duplicate CU numbers set the same slot, so each CU is counted once; for
					// example, items with CU 0, 0 and 3 mark two slots, giving cuNum 2, which
					// shows the dialog.
					usedCUArray[item.getCU()]=true;
				}
				
				// 使用中CU数を調べる
				for(int i=0; i<CU_MAX; i++){
				  if(usedCUArray[i]){
				  	cuNum++;
				  }
				}

				// 使用中CU数が複数の場合のみ注意ダイアログを表示する
				if(1<cuNum){
					dataMsg = RJCom.getMsg(supplier.getDataControl(), 9010, 59341);
					Object[] msgBtn = {RJPavGuidance.text("HPAV/Yes"), RJPavGuidance.text("HPAV/No")};
					int dialogRC = RJComDialog.show(supplier.getParentPanel(),dataMsg,
							0, msgBtn, msgBtn[1]);

					// A dialog result of 1 abandons the apply and re-enables the buttons; any
					// other result falls through to apply.
					if (dialogRC == 1){
						applyButton.setEnabled(true);
						cancelButton.setEnabled(true);
						return;
					}

				}
			}catch(Exception ex){
				// Any exception while scanning the list or showing the dialog is logged and aborts
				// the apply.
				putLog("[HPAV]", "[Apply]", "Exeption!!", 0);
				applyButton.setEnabled(true);
				cancelButton.setEnabled(true);
				return;
			}

			stat = apply(false);
			putLog("[HPAV]", "[Apply]", "Status = " + stat, 0);
			// A zero status leaves both buttons disabled here; applyEnd re-enables them at its
			// end.
			if (stat != 0) {
				applyButton.setEnabled(true);
				cancelButton.setEnabled(true);
			}
		}

	}

	public void applyEnd(boolean rlt) {
		putLog("[HPAV]", "[Apply]", "applyEnd rlt="+rlt, 0);
		if (rlt) {
			chgTabStatus = false;
			// On success the panel is rebuilt from the supplier's current edit mode, and the
			// completion message appears only if init returns true.
			boolean ret = centerPanel.init(supplier.getEditMode());
			putLog("[HPAV]", "[init]", " ret=" + ret, 0);
			if (ret)
				showApplyEndMsg();
			chgTabStatus = true;
		} else {
			int sts = endRequest(getErrLevel(), 0);
			// On failure the error goes through endRequest, and a result of 1 restores the
			// supplier's data.
			if (sts == 1) supplier.restoreData();
		}
		applyButton.setEnabled(true);
		cancelButton.setEnabled(true);
	}

	private void cancelButton_actionPerformed(ActionEvent e) {
		applyButton.setEnabled(false);
		cancelButton.setEnabled(false);

		putLog("[HPAV]", "[Cancel]", "", 0);
		// Only a true cancel result rebuilds the panel; the buttons are re-enabled either way.
		boolean rlt = cancel();
		if (rlt) {
			chgTabStatus = false;
			centerPanel.init(supplier.getEditMode());
			chgTabStatus = true;
		}
		applyButton.setEnabled(true);
		cancelButton.setEnabled(true);
	}

	//-----------------------------------------------------------------------
	//	メソッド名	:cancelData(String s)
	//  機能		:タブ切り替えが可能な場合、データをもとに戻し画面を再初期化する.
	//  引数		:s
	//  復帰値		:true：再初期化を行った
	//-----------------------------------------------------------------------
	boolean cancelData(String s)
	{
		boolean bf = false;
		putLog("[HPAV]", "[" + s + "]", "", 0);
		if(chgTab()){
			chgTabStatus = false;
			// The rebuild is queued on the Swing event thread, so it runs after this method
			// returns and after chgTabStatus is already true again.
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					centerPanel.init(supplier.getEditMode());
				}
			}
			);
			bf = true;
			chgTabStatus = true;
		}
		return(bf);
	}


	public String getWindowName() {
		return "HPAV";
	}

	public void setParent(java.awt.Component p) {
		super.setParent(p);
		// p must be a JPanel, since it is cast before being handed to the supplier as its parent
		// panel.
		supplier.pushParentPanel((javax.swing.JPanel)p);
	}

	public void setEnabled(JTabbedPane tab) {
		// The tab is enabled when the PP_PAV option is present or the vendor ID is 99.
		boolean	s = supplier.isPP(PP_PAV) || supplier.getVenderID() == 99;
		tab.setEnabledAt(tab.indexOfTab(getTabLabel()), s);
	}

	//-----------------------------------------------------------------------
	//	メソッド名	:chgTab()
	//  機能		:タブを切り替えます.
	//  引数		:なし
	//  復帰値		:true/false：続行可
	//-----------------------------------------------------------------------
	public boolean chgTab()
	{
		boolean bf = chgTabStatus;
		if(bf){
			bf = super.chgTab();
		}
		return(bf);
	}

}
