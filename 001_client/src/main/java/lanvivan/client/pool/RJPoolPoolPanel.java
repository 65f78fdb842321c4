/*
 * Shows the pool tab: a title area with pool system info, a centre tree panel, and a south bar
 * with Initialize, SIM-complete, Apply and Cancel controls. Everything goes through the shared
 * RJPoolDataSupplier. showPanel reloads the supplier and resets the controls. Apply and Initialize
 * start applyEx, and applyEndEx is the completion callback. applyEndEx keeps applying the next
 * pending batch until none remain. It gathers each step's server-reported errors along the way,
 * then either re-displays the panel or shows an error dialog first.
 */
package lanvivan.client.pool;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.QSAddPoolData;
import lanvivan.serverux.dataimpl.QSPoolVolData;
import lanvivan.serverux.dataimpl.QSRecoveryPoolData;
import lanvivan.serverux.dataimpl.QSUpdatePoolData;
import lanvivan.serverux.dataimpl.SetQSAddPool;
import lanvivan.serverux.dataimpl.SetQSRecoveryPool;
import lanvivan.serverux.dataimpl.SetQSUpdatePool;

public class RJPoolPoolPanel extends RJcTabPanel implements RJPoolGuideDef{
	private RJPoolSystemInfoPanel extra;
	private RJPoolPoolCenterPanel centerPanel;
	private JButton applyButton, cancelButton, initButton;
	private JCheckBox completeCheckBox;
	
	/**
	 * Shared source of data, messages, logging, windows and pending apply state for every handler
	 * below; it is stored before initInstance runs so the create* methods can already use it.
	 */
	private RJPoolDataSupplier supplier;
	
	//Apply後、再表示で再利用するため保持しておく。
	private boolean mode = false;
	
	//エラー情報の配列
	private ArrayList errorInfoList = new ArrayList();
	
	public RJPoolPoolPanel(RJPoolDataSupplier supplier) {
		super();
		this.supplier = supplier;
		
		initInstance();
	}
	
	protected javax.swing.JComponent createNorthComponent(){
		// The cast assumes the base class builds an RJcMainTitlePanel. extra is assigned only
		// here, and showPanel dereferences it, so this must have run before any showPanel call.
		RJcMainTitlePanel panel= (RJcMainTitlePanel)super.createNorthComponent();
		extra = new RJPoolSystemInfoPanel(supplier);
		panel.addExtra(extra);
		
		return panel;
	}

	protected javax.swing.JComponent createCenterComponent() {
		centerPanel = new RJPoolPoolCenterPanel(supplier);
		return centerPanel;
	}

	protected javax.swing.JComponent createSouthComponent() {
		RJcSouthPanel panel = (RJcSouthPanel)super.createSouthComponent();
		//Initialize
        initButton = newButton("Pool/InitBtn");
        // All four south controls start disabled; only showPanel turns them on, and only when
        // supplier.isModify() is true.
        initButton.setEnabled(false);
        initButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
            	initButton_actionPerformed(e);
            }
         });
		
		//SIM完了
		completeCheckBox = new JCheckBox(RJcGuide.text("Pool/CompleteCheckBox"));
		completeCheckBox.setFont(RJcConst.boldFont);
		completeCheckBox.setEnabled(false);
		completeCheckBox.setOpaque(false);
		completeCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				completeCheckBox_actionPerformed(e);
			}
		});
		
		//Apply
        applyButton = newButton("Pool/ApplyBtn");
        applyButton.setEnabled(false);
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
            	applyButton_actionPerformed(e);
            }
         });
        
        //Cancel
        cancelButton = newButton("Pool/CancelBtn");
        cancelButton.setEnabled(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
            	cancelButton_actionPerformed(e);
            }
         });

        // Initialize and the SIM checkbox go into slot 1 of the south panel, Apply and Cancel into
        // slot 0.
        panel.addComponent(initButton,1);
        panel.addComponent(completeCheckBox,1);
        panel.addComponent(applyButton,0);
        panel.addComponent(cancelButton,0);
        
		return panel;
	}	
	/**
	 * Returns false if the supplier throws RJcException during the reload; in that case any steps
	 * not yet reached, such as the button states, keep their earlier values.
	 */
	public boolean showPanel(boolean mode){
		boolean rlt = true;
		//Apply後、内部で枝を表示させなおす処理で使用
		this.mode = mode;
		
		//DataSupplierにMode通知
		supplier.setMode(mode);
		
		// Order matters: the mode reaches the supplier before initialize(), and errorInfoList is
		// emptied before any later apply step can add to it. Without the clear, a re-display after
		// Apply would carry the previous run's errors into the next run.
		try {
			//DataSupplier初期化
			supplier.initialize();
			
			//Apply後、内部で再表示させたときに、もう一度いれないようにClearしておく。
			errorInfoList.clear();
			
			//データをセットする。
			extra.showPanel(supplier.getAllPoolInfo());
			
			//Treeを設定し直す。
			centerPanel.init();
			
			//ボタンの活性、非活性のセット
			initButton.setEnabled(supplier.isModify());
			// The checkbox is unchecked on every reload, while the apply data's SIM-complete flag
			// is only set from the checkbox handler. The user must tick it again after each
			// re-display.
			completeCheckBox.setSelected(false);
			completeCheckBox.setEnabled(supplier.isModify());
			applyButton.setEnabled(supplier.isModify());
			cancelButton.setEnabled(supplier.isModify());
		} catch(RJcException e) {
			rlt = false;
		}
			
		return rlt;
	}
	public boolean chkSts(){
		RJPoolApplyData applyData = supplier.getApplyData();
		// True when either the base panel or the pending apply data reports unapplied changes;
		// Initialize and Cancel use this to decide whether to ask first.
		return (super.chkSts() || applyData.chkSts());
	}
	
	//Initialize
	private void initButton_actionPerformed(java.awt.event.ActionEvent e) {
		supplier.putLog("[Pool]","[Initialize]","Button ActionPerformed");
		
		boolean rlt = true;
		
		//Initialize確認
		Object[] options = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
		RJDataMsg msg = supplier.getMessage(311059311);
		// Option index 0 is OK, so only an OK answer continues.
		if(supplier.showMessage(supplier.getParentPanel(),msg,
				0,
				options, options[0]) == 0) {
			
			//未適用データがあれば、Clearするかの確認			
			if(chkSts()){
		    	Object[] options2 = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
		    	RJDataMsg msg2 = supplier.getMessage(311059312);
		    	if(supplier.showMessage(supplier.getParentPanel(),msg2,
		 			0,options2, options2[0]) == 0) {
		    		//クリア。
		    		supplier.getApplyData().clearAllApplyData();
		    	}else
		    		rlt = false;
			}
			// Initialize data replaces the pending state, then applyEx(false,false) sends it; the
			// returned status is only logged here, unlike Apply, which cancels on a non-zero
			// status.
			if(rlt){
				//Initialize Set
				supplier.getApplyData().setInitializeData();
				
				//本適用。
				int status = applyEx(false,false);
				supplier.putLog("[Pool]","[Initialize]","applyEx [status = " + status + "]");
			}
		}
	}
		
	//SIM完了チェックボックス
	private void completeCheckBox_actionPerformed(java.awt.event.ActionEvent e) {
		boolean status = completeCheckBox.isSelected(); 
		supplier.putLog("[Pool]","[SIM Complete]","CheckBox ActionPerformed " + status);
		
		supplier.getApplyData().setSimComplete(status);
	}
	
	//Apply
	private void applyButton_actionPerformed(java.awt.event.ActionEvent e) {
		supplier.putLog("[Pool]","[Apply]","Button ActionPerformed");
		// A zero return from setNextApplyData means a batch was prepared and is sent. Any other
		// value shows the supplier's message instead, and nothing is applied.
		if(supplier.getApplyData().setNextApplyData() == 0){
			//本適用。
			int status = applyEx(true,false);
			supplier.putLog("[Pool]","[Apply]","applyEx [status = " + status + "]");
			
			// A non-zero status means the apply did not start properly, so the supplier's cancel()
			// is called.
			if(status != 0)
				supplier.cancel();
		}else{
	    	Object[] options = {RJComUty.CAPTION_MSG_OK};
	    	RJDataMsg msg = supplier.getMessage(311055501);
	    	supplier.showMessage(supplier.getParentPanel(),msg,0,
				options, options[0]);
		}
	}
	
	//Apply
	public void applyEndEx(boolean rlt,Object obj) {
		supplier.putLog("[Pool]","[ApplyEnd]","rlt = " + rlt);
		if(rlt){
			//ApplyがSuccessした場合
			
			//エラー片づけ
			ArrayList co = extractError(obj);
			// extractError returns null when the step reported no errors, so only steps with
			// errors add an entry.
			if(co != null)
				errorInfoList.add(co);
			
			RJPoolApplyData applyData = supplier.getApplyData();
			applyData.clearNextApplyData();
			if(applyData.chkSts()){
				//再Apply
				applyData.setNextApplyData();
				applyEx(false,false);
			}else{
				//Apply終了
				applyNormalEnd(errorInfoList);
			}
		}else{
			//Applyに失敗した場合
			endRequest(getErrLevel(),0);
		}
	}
	private void applyNormalEnd(ArrayList errorList){
		// With no collected errors the panel reloads and the end message follows. Otherwise the
		// dialog is shown first, with the first collected error list, and the reload comes after
		// it.
		if(errorList.isEmpty()){
			RJPoolPoolPanel.this.showPanel(mode);
			showApplyEndMsg();
		}else{
			Frame parentWin = (Frame)(supplier.searchWindow(supplier.getParentPanel()));
			RJPoolErrorDialog dia = new RJPoolErrorDialog(parentWin,supplier);
			dia.show((ArrayList)errorList.get(0));
			RJPoolPoolPanel.this.showPanel(mode);
		}
	}
	//Apply エラー片づけ
	private ArrayList extractError(Object obj) {
		// The list is created lazily, so a response whose every lErrorCode is 0 (or an object of
		// another type) yields null rather than an empty list.
		ArrayList coList = null;
		
		// Add-pool responses can fail per pool and per LDEV. Both kinds of item carry the pool id,
		// so volume errors can be traced back to their pool.
		if(obj instanceof SetQSAddPool){
			//Pool単位とLDEV単位
			QSAddPoolData[] poolData =
				((SetQSAddPool)obj).getObjPoolData();
			for(int i = 0;i < poolData.length; i++){
				QSAddPoolData data = poolData[i];
				
				short pool_id = data.sPoolId;
				
				//Pool単位のエラーか?
				if(data.lErrorCode != 0){
					RJPoolErrorItem poolError
						= new RJPoolErrorItem(data.lErrorCode,pool_id);	
				
					putLog(poolError);
					
					if(coList == null)
						coList = new ArrayList();
					coList.add(poolError);
				}
				
				QSPoolVolData[] volData = (QSPoolVolData[])data.getObjPoolVolData();
				for(int vi = 0;vi < volData.length; vi++){
					QSPoolVolData vData = volData[vi];
					if(vData.lErrorCode != 0){
						// A volume error also records the LDKC, CU and LDEV values reported for
						// that volume.
						RJPoolErrorItem volError = new RJPoolErrorItem(vData.lErrorCode,pool_id,vData.getSLDKC(),
								vData.getSCU(),vData.getSLDEV());
						
						putLog(volError);
						
						if(coList == null)
							coList = new ArrayList();
						coList.add(volError);
					}
				}
				
			}
		}else if(obj instanceof SetQSUpdatePool){
			//すべてPool単位
			QSUpdatePoolData[] upData =
				((SetQSUpdatePool)obj).getObjPoolData();
			for(int i = 0;i < upData.length; i++){
				QSUpdatePoolData up = upData[i];
				if(up.lErrorCode != 0){
					short poolId = up.sPoolId;
					RJPoolErrorItem coItem = new RJPoolErrorItem(up.lErrorCode,poolId);	
					
					putLog(coItem);
					
					if(coList == null)
						coList = new ArrayList();
					coList.add(coItem);
				}
			}
		}else if(obj instanceof SetQSRecoveryPool){
			//すべてPool単位
			QSRecoveryPoolData[] recoveryData =
				((SetQSRecoveryPool)obj).objPoolData;
			for(int i = 0;i < recoveryData.length; i++){
				QSRecoveryPoolData data = recoveryData[i];
				if(data.lErrorCode != 0){
					short pool_id = data.getSPoolId();

					// lErrorCode is cast to int for the RJPoolErrorItem constructor.
					RJPoolErrorItem poolError = new RJPoolErrorItem((int)data.lErrorCode,pool_id);
				
					putLog(poolError);
					
					if(coList == null)
						coList = new ArrayList();
					coList.add(poolError);
				}	
			}
		}
		
		return coList;
	}

	private void putLog(RJPoolErrorItem item){
		supplier.putLog("[Pool]","[ApplyEnd]",item.toString());
	}
	
	//Cancel
	private void cancelButton_actionPerformed(java.awt.event.ActionEvent e) {
		// With unapplied changes, an OK answer re-runs showPanel with the stored mode to reload
		// from the supplier. Without changes, only a notice is shown.
		if(chkSts()){
			supplier.putLog("[Pool]","[Cancel]","Button ActionPerformed");
			
	    	Object[] options = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
	    	RJDataMsg msg = supplier.getMessage(11009101);
	    	if(supplier.showMessage(supplier.getParentPanel(),msg,0,
				options, options[0]) == 0)
				showPanel(mode);
		}else{
			Object[] options = {RJComUty.CAPTION_MSG_OK};
			RJDataMsg msg =supplier.getMessage(11005030);
			// This notice uses the panel itself as the dialog parent, not
			// supplier.getParentPanel().
			supplier.showMessage(this,msg, 0, options, options[0]);
		}
	}
	
	//Tab切替
	public boolean chgTab(){
		return super.chgTab();
	}
	
	public String getWindowName() {	return "Pool/Window"; }
}
