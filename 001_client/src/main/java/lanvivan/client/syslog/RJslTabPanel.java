/*
 * Syslog settings tab that loads the current settings through its RJslDataControl supplier, shows
 * them in the center panel and sends back only what the user changed. showPanel pushes the mode to
 * the supplier, initializes it, refreshes the center panel and enables the Apply and Cancel
 * buttons when the supplier allows changes. Apply checks each enabled server's address, rejects a
 * main and sub server that are identical, builds a SetSysLog of changes and passes it to applyEx.
 * The outcome returns through applyEndEx, which reloads the panel on success. Cancel asks for
 * confirmation and then reloads.
 */
package lanvivan.client.syslog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.SetSysLog;
import lanvivan.serverux.data.SysLogServ;
import lanvivan.serverux.data.SysLogServSet;

public class RJslTabPanel extends RJcTabPanel implements RJslGuide{
	private RJslCenterPanel centerPanel;
	private JButton applyButton, cancelButton;
	private RJslDataControl supplier;
	private boolean mode=false;
	//コンストラクタ                                                                                                                                                                            
	public RJslTabPanel(){        
	  this(null);                 
	}                             
	public RJslTabPanel(RJDataControl supplier){          
	// The supplier wraps the shared RJDataControl.getDataControl() instance.
	this.supplier = new RJslDataControl(RJDataControl.getDataControl());
 		setOpaque( true );                              
		initInstance();                                 
	}
	
	/**
	 * centerPanel and both buttons must already exist, as created by createCenterComponent and
	 * createSouthComponent. If initialize throws RJcException, the remaining steps are skipped and
	 * false is returned.
	 */
	public boolean showPanel(boolean chg_mode){
		setVisibleGLPRCmb(false);	//コンボボックス表示ロック
		boolean ret = true;
		mode = chg_mode;
		supplier.setMode(mode);
		try{	
			supplier.initialize();
			centerPanel.showpanel();
			applyButton.setEnabled(supplier.isModify());
			cancelButton.setEnabled(supplier.isModify());	
			centerPanel.setParentPanel(this);

		}catch(RJcException e){
			ret = false;
		}
	return ret;
	}
	public String getWindowName(){
		return "syslog";
	}
	
	/***************************************************************************/
	/*機能　　：可不可の文字が入っている場所があるかどうかのチェック　　　　　　　*/
	/*引数　　：なし　　　　　　　　　　　　　　　　　　　　　　　　　          　*/
	/*戻り値　：true : 可不可の文字が入ってない場合　　　　　　　　　　　　　   　*/
	/*　　　　　false: 可不可の文字が入っている場合                                */
	/***************************************************************************/
	public boolean chkSts(){
		return centerPanel.getstate();
	}
	/***************************************************************************/
	/*機能　　：キャンセルボタンがクリックされた時のイベントハンドリング　　    */
	/*引数　　：e: configLOGシート中のキャンセルボタンがクリックされた時に　  　*/
	/*          呼び出されるイベントの情報　　　　　　　　　　                  */
	/*戻り値　：なし                                    　　　 　　　　　　　　*/
	/***************************************************************************/
	private void cancelButton_actionPerformed(ActionEvent Event){
		// Confirming with OK (index 0) reloads the stored settings through showPanel and discards
		// the edits; otherwise message 71055030 is shown.
		if(chkSts()){
			supplier.putLog("[syslog]","[Cancel]","Button ActionPerformed");
   			Object[] buttons = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
   			RJDataMsg msg = supplier.getMessage(71009101);
   			int errno=supplier.showMessage(supplier.getParentPanel(),msg, 
								   		0, buttons, buttons[0]);
   			if(errno == 0){
	   			showPanel(mode);
   			}
   		}else{
	   		Object[] buttons = {RJComUty.CAPTION_MSG_OK};
   			RJDataMsg msg = supplier.getMessage(71055030);
   			supplier.showMessage(this,msg,0,buttons,buttons[0]);
   		}
	}
	/***************************************************************************/
	/*機能　　：適用ボタンがクリックされた時のイベントハンドリング 　　　　　  */
	/*引数　　：e: configLOGシート中の適用ボタンがクリックされた時に　　    　　*/
	/*          呼び出されるイベントの情報　　　　　　　　　　                  */
	/*戻り値　：なし                                  　　　 　　　　　　　　　*/
	/***************************************************************************/
	private void applyButton_actionPerformed(ActionEvent Event){
		AuditConfigData audit = null;	
		SetSysLog set_data = null;		//データベース変更用のDataObject
		boolean all_check=true;	
		audit = centerPanel.getValue();
		// The default address error message is 71055011; it is replaced by 71065683 when the
		// failing server uses IPv6.
		RJDataMsg msg = supplier.getMessage(71055011);

		// Index 0 is the main server and 1 the sub server; disabled servers are not checked, and
		// the loop stops at the first failure. Example: main off and sub invalid focuses the sub
		// address field.
		for(int i=0;i<2;i++){
			if(audit.syslogserv[i].B_On){
				all_check=supplier.check_IP(audit.syslogserv[i]); 
				if(!all_check){
					if(i==0){
						centerPanel.setMainIPFocus();
					}else{
						centerPanel.setSubIPFocus();	
					}	
					/* --- IPv6アドレスの場合はIPv6用のエラーメッセージ ----*/
					if(audit.syslogserv[i].B_IPv6){
						msg = supplier.getMessage(71065683);	
					}
					break;
				}
			}
		}
		supplier.putLog("[syslog]","[Apply]","Button ActionPerformed");
		if(all_check){
			//同一IPの場合
			if(!identical_check(audit)){
				set_data = createData(audit);
				try{	
					supplier.setObject(set_data);
					int status = applyEx(true,false);
					supplier.putLog("[syslog]","[Apply]","applyEx [status = "+status+"]");		
					// A nonzero status from applyEx makes the supplier cancel the pending change.
					if(status != 0){
						supplier.cancel();
        			}
				}catch(Throwable ex){
					throw ex;
				}
			}else{
		    	Object[] buttons = {RJComUty.CAPTION_MSG_OK};
   				RJDataMsg msgt = supplier.getMessage(71055596);
   				supplier.showMessage(this,msgt,0,buttons,buttons[0]);
   			}
		}else{
			Object[] ebuttons = {RJComUty.CAPTION_MSG_OK};
   			supplier.getMessage(71055011);
   			supplier.showMessage(this,msg,0,ebuttons,ebuttons[0]);
		}
	}
	/***************************************************************************/
	/*機能　　：適用ボタン後の処理                                            　*/
	/*引数　　：ApplyEndEx rlt : true(正常) , false(エラー終了) 　　　　　 　  */
	/*引数　　：ApplyEndEx obj:データベース変更用のDataObject                  */
	/*戻り値　：なし                                　　　　　 　　　　　　  */
	/***************************************************************************/
	public void applyEndEx(boolean rlt,Object obj) {
		supplier.putLog("[syslog]","[ApplyEnd]","rlt = "+rlt);
		if(rlt){	//正常終了
			showPanel(mode);
			showApplyEndMsg();
		}else{ 		//異常終了
			endRequest(getErrLevel(), 0);
		}
	}
	/***************************************************************************/
	/*機能　　：データ変更によるデータ変更用データオブジェクトの設定             */
	/*引数　　：audit:画面の入力値                                             */
	/*戻り値　：set_da:データベース変更用のDataObject　　　　　　　            */
	/***************************************************************************/
	public SetSysLog createData(AuditConfigData audit){
		SetSysLog set_da = new SetSysLog();
		int i=0,j=0;
		//詳細設定値の変更値チェック
		if(supplier.detail_Enable() != audit.B_Detail){
			set_da.B_Detail_change = true;
			set_da.B_Detail = audit.B_Detail;
		}else{
			set_da.B_Detail_change = false;
			set_da.B_Detail = false;
		}

		//ロケーション値の変更値チェック
		if(!supplier.getLocation().equals(audit.S_Location) ){
			set_da.B_Location_change = true;
			set_da.S_Location = audit.S_Location.substring(0);
		}else{
			set_da.B_Location_change = false;
			set_da.S_Location = "";
		}
		//MAIN,SUB個別設定値の変更値チェック
		set_da.syslogservset = new SysLogServSet[2];
		set_da.syslogservset[0] = new SysLogServSet();
		set_da.syslogservset[1] = new SysLogServSet();
		// The stored state uses the same order as audit.syslogserv: index 0 is main and index 1 is
		// sub.
		SysLogServ[] ipserv = new SysLogServ[2];
		ipserv[0] = supplier.getMain_state();		
		ipserv[1] = supplier.getSub_state();
		// Each address is held as eight ints, the same count the compare loop below reads.
		set_da.syslogservset[0].I_IP_Add = new int[8];
		set_da.syslogservset[1].I_IP_Add = new int[8];
		
		for(i=0;i<2;i++){
			//IPｖ６設定値の変更値チェック
			set_da.syslogservset[i].B_IPv6_change = false;
			set_da.syslogservset[i].B_IPv6 = audit.syslogserv[i].B_IPv6;	//変更値セット
			if(ipserv[i].B_IPv6 != audit.syslogserv[i].B_IPv6){
				set_da.syslogservset[i].B_IPv6_change = true;
			}else{
				set_da.syslogservset[i].B_IPv6_change = false;
			}
			//ON値の変更値チェック
			if(ipserv[i].B_On != audit.syslogserv[i].B_On){
				set_da.syslogservset[i].B_On_change = true;
				set_da.syslogservset[i].B_On = audit.syslogserv[i].B_On;
			}else{
				set_da.syslogservset[i].B_On_change = false;
				set_da.syslogservset[i].B_On = false;
			}
			//IP設定値の変更値チェック
			if(supplier.compel_get()){
				set_da.syslogservset[i].B_IP_Add_change = true;
			}else{
				set_da.syslogservset[i].B_IP_Add_change = false;
			}	
			for(j=0;j<8;j++){
				if(ipserv[i].I_IP_Add[j] != audit.syslogserv[i].I_IP_Add[j]){
					set_da.syslogservset[i].B_IP_Add_change = true;
				}
				set_da.syslogservset[i].I_IP_Add[j] = audit.syslogserv[i].I_IP_Add[j];
			}	
			//ポート設定値の変更値チェック
			if(ipserv[i].I_Port != audit.syslogserv[i].I_Port){
				set_da.syslogservset[i].B_Port_change = true;
				set_da.syslogservset[i].I_Port = audit.syslogserv[i].I_Port;
			}else{
				set_da.syslogservset[i].B_Port_change = false;
				set_da.syslogservset[i].I_Port = 0;
			}
			//予約値の変更値チェック
			set_da.syslogservset[i].B_Reserve_change = false;
			set_da.syslogservset[i].I_Reserve = 0;
		}
		return set_da;
	}
	
	/**
	 * Returns true only when both servers are on, their ports match and all eight address words
	 * match. Example: ports 514 and 514 with equal addresses give true, and if either server is
	 * off the result is false.
	 */
	public boolean identical_check(AuditConfigData check_data){
		boolean rc = true;	
		
		if(check_data.syslogserv[0].B_On && check_data.syslogserv[1].B_On){
			if(check_data.syslogserv[0].I_Port != check_data.syslogserv[1].I_Port){
				rc = false;
			}else{
				for(int i=0;i<8;i++){
					if(check_data.syslogserv[0].I_IP_Add[i] != check_data.syslogserv[1].I_IP_Add[i]){
						rc = false;
						break;
					}
				}
			}	
		}else{
			rc = false;
		}
		return rc;
	}	

	//親パネルの設定                                                                   
	public void setParent(Component parent){                              
		super.setParent(parent);                  
		// The parent must be an RJComFuncPanel, or the cast throws ClassCastException.
		supplier.pushParentPanel((RJComFuncPanel)parent);         
	}                                     
	/*****************************************************************************/
	/*機能　　：中央の情報表示エリアの設定　　　　　　　　　　　　　　　　　　　　*/
	/*引数　　：なし                                                             　 */
	/*戻り値　：RJslCenterPanel                                                  */
	/*****************************************************************************/    
	protected JComponent createCenterComponent(){                       
	    // The center panel shares this tab's supplier, so both read the same loaded settings.
	    centerPanel = new RJslCenterPanel(supplier);
	    return centerPanel;
	}
	/* --------- ボタンパネルの設定 ----------
	 	*/
	protected JComponent createSouthComponent(){
		RJcSouthPanel panel = (RJcSouthPanel)super.createSouthComponent();
		applyButton = newButton("syslog/ApplyBtn");
		// Both buttons stay disabled until showPanel enables them from supplier.isModify().
		applyButton.setEnabled(false);
    	applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				applyButton_actionPerformed(e);
            }
        });
		cancelButton = newButton("syslog/CancelBtn");
		cancelButton.setEnabled(false);
    	cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed(e);
            }
        });
        panel.addComponent(applyButton,0);      
        panel.addComponent(cancelButton,0);      
		return panel;
	}
	
	public void showApplyEndMsg() {                                                                                            
		// Two dialogs are shown in turn: message (110, 9002) through RJComDialog, then completion
		// message 1059319 through the supplier.
		Object[] buttons = {( "OK" ) };  
   		RJDataMsg msgx = getMsg(110, 9002);
   		RJComDialog.show(getDataCtl(), this,msgx, 0, buttons, buttons[0]);

   		Object[] buttons1 = {RJComUty.CAPTION_MSG_OK};
		RJDataMsg msg = supplier.getMessage(1059319);	//適用完了メッセージ
		supplier.showMessage(this,msg,0,buttons1,buttons1[0]);
	}
	/*****************************************************************************/
	/*機能　　：変更データ表示                                                   */
	/*引数　　：SetSysLog:データベース変更用のDataObject                         */
	/*戻り値　：なし                                                             */
	/*****************************************************************************/
	private void displayApplyData(SetSysLog Data){
		
		// Prints every field of the change object to standard output; a null address array is
		// skipped.
		System.out.println("DispLay APPLYData:START");
		for (int i = 0;i< Data.syslogservset.length;i++){
			System.out.println("SevNum:"+i);
			System.out.println("OUTPUT_C:"+Data.syslogservset[i].B_On_change);
			System.out.println("OUTPUT:"+Data.syslogservset[i].B_On);
			System.out.println("IPv6_C:"+Data.syslogservset[i].B_IPv6_change);
			System.out.println("IPv6:"+Data.syslogservset[i].B_IPv6);
			System.out.println("IP_C:"+Data.syslogservset[i].B_IP_Add_change);
			if(Data.syslogservset[i].I_IP_Add!=null){
				for(int j=0; j<Data.syslogservset[i].I_IP_Add.length;j++){
					System.out.println("IP["+j+"]:"+Data.syslogservset[i].I_IP_Add[j]);
				}
			}
			System.out.println("Port_C:" + Data.syslogservset[i].B_Port_change);
			System.out.println("Port:" + Data.syslogservset[i].I_Port);
			
		}
		System.out.println("Location_C:" + Data.B_Location_change);
		System.out.println("Location:" + Data.S_Location);
		System.out.println("Detail_C:" + Data.B_Detail_change);
		System.out.println("Detail:" + Data.B_Detail);
			System.out.println("DispLay APPLYData:END");
	}
}
