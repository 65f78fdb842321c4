/*
 * RCU add screen for Fibre, built on the common RCU Fibre panel. dsp_jbInit hides the RCU ID field
 * and disables the default check box. Both constructors show them again only when bit 0x100 is set
 * in the HUR system option's support value, and then record that the path ID can be set. The
 * Option button checks the inputs, copies them into rcuopt, and hands the data to
 * RJHurSetRcuOption. It then opens RJHurRcuOptionPanel in a modal dialog.
 */
package lanvivan.client.hur;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.horc.RJHorcRcuFibrePanel;
import lanvivan.client.horc.RJHorcSetRcuOption;
import lanvivan.client.horc.RJRmcpComPanel;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpGuide;
import lanvivan.client.horc.RJRmcpMacro;
import lanvivan.serverux.dataimpl.RMCPAddRCU;

// 内容   RCU追加画面(Fibre)
//
public class RJHurRcuFibrePanel extends RJHorcRcuFibrePanel
		implements		RJRmcpMacro
{
	// パスIDの設定可否 0:不可能 1:可能
	private int pathIDEnable = 0;

    //
    // コンストラクター
    //
    //  引数  aRmcpDataCtl  I DataControl
    //        aRmcpCom1   	I 呼び出し元パネル
    //        aRmcpAddRCU  	I RCU追加情報
    //        aModalDialog 	I ダイアログ
    //        anObject    	I 呼び出し元オブジェクト
    //        anHurDataCtl  I HUR DataControl
    //  戻値        	0
    //
    //  解説  パスIDの入力可否をチェックし、画面を設定する。
    //
	public RJHurRcuFibrePanel (
		RJRmcpDataControl aRmcpDataCtl,
		RJRmcpComPanel    aRmcpCom1,
		RMCPAddRCU        aRmcpAddRCU,
		RJComModalDialog     aModalDialog,
		Component         anObject,
		RJHurDataControl  anHurDataCtl
    )
    {
        super(	aRmcpDataCtl,
             	aRmcpCom1,
       			aRmcpAddRCU,
       			aModalDialog,
       			anObject
		);

		// ------------------------------------------
		// パスID入力可能チェック 
		// ------------------------------------------
		if ((anHurDataCtl.getHurSystemOption(this,false).support & 0x100) == 0x100) {
		
			// 共通設定コントロール表示可否 
			jText_SSID1.setVisible(true);

			// 共通設定コントロール表示可否 
			jDefCheck.setEnabled(true);
			// Read back through getpathIDEnable.
			pathIDEnable = 1;	
		}
	
    }  // Constructor end


    //
    // コンストラクター2 
    //
    //  引数  aRmcpDataCtl  I DataControl
    //        aRmcpCom   	I 呼び出し元パネル
    //        aRmcpAddRCU  	I RCU追加情報
    //        aModalDialog 	I ダイアログ
    //        flg       	I フラグ
    //        anObject    	I 呼び出し元オブジェクト
    //        anHurDataCtl  I HUR DataControl
    //  戻値        	0
    //
    //  解説  パスIDの入力可否をチェックし、画面を設定する。
    //
	public RJHurRcuFibrePanel(
		RJRmcpDataControl aRmcpDataCtl, 
		RJRmcpComPanel aRmcpCom,
		RMCPAddRCU aRmcpAddRCU,  
		RJComModalDialog aModalDialog,
		int flg, 
		Component anObject ,
		RJHurDataControl anHurDataCtl )
	{
		super( 
				aRmcpDataCtl,  
				aRmcpCom,
		 		aRmcpAddRCU,
				aModalDialog,
				flg,
				anObject
		);
		
		// ------------------------------------------
		// パスID入力可能チェック 
		// ------------------------------------------
		if ((anHurDataCtl.getHurSystemOption(this,false).support & 0x100) == 0x100) {

			// 共通設定コントロール表示可否 
			jText_SSID1.setVisible(true);

			// 共通設定コントロール表示可否 
			if (jDefCheck.isSelected()) {
				// With the default box checked the typed RCU ID is not used (it is sent as 0), so
				// the field is disabled.
				jText_SSID1.setEnabled(false);
			} else {
				jText_SSID1.setEnabled(true);
			}

			String sCtlid = jText_CtlID.getText().trim();	
			// The default check box is enabled only when the controller ID text, after trimming,
			// is exactly 6, 7 or 19.
			if (sCtlid.equals(Integer.toString(6)) ||
				sCtlid.equals(Integer.toString(7)) ||
				sCtlid.equals(Integer.toString(19)) ) {
				jDefCheck.setEnabled(true);
			} else {
	 			jDefCheck.setEnabled(false);
			}
			
			pathIDEnable = 1;	
		}
	}  // Constructor2 end


    //
    // 入力値をチェックし、RCUオプション画面を開く
    //
    //  引数        0
    //
    //  戻値        0
    //
	public void jButton_Option_actionPerformed(ActionEvent e) 
	{
		putLog(sTRCKey,"[Option]","<<Start>> Key check",0);

		// 入力データをチェック
		check.setErrorFlg(true);

		// The RCU ID is checked only when it will be used, that is when the default box is
		// unchecked.
		if(false == jDefCheck.isSelected()) {
			check.CheckRCUIDParam(jText_SSID1);
		}
		check.CheckSNParam(jText_SN, jText_CtlID.getText());
		check.CheckMRCUPortParam(jCom_PortMcu1, jCom_PortRcu1);
		check.CheckMRCUPortParam(jCom_PortMcu2, jCom_PortRcu2);
		check.CheckMRCUPortParam(jCom_PortMcu3, jCom_PortRcu3);
		check.CheckMRCUPortParam(jCom_PortMcu4, jCom_PortRcu4);
		check.CheckMRCUPortParam(jCom_PortMcu5, jCom_PortRcu5);
		check.CheckMRCUPortParam(jCom_PortMcu6, jCom_PortRcu6);
		check.CheckMRCUPortParam(jCom_PortMcu7, jCom_PortRcu7);
		check.CheckMRCUPortParam(jCom_PortMcu8, jCom_PortRcu8);
		check.CheckPortAllParam(jCom_PortMcu1, jCom_PortMcu2, jCom_PortMcu3, jCom_PortMcu4,
						jCom_PortMcu5, jCom_PortMcu6, jCom_PortMcu7, jCom_PortMcu8);

		// The error flag is set to true before the checks, and the option data is built only if it
		// is still true afterwards.
		if(check.getErrorFlg()==true)
		{
			// ＨＯＲＣ設定オプションデータAPI生成
			// ＧＵＩからＨＯＲＣ設定オプション情報へ変換
			RJHorcSetRcuOption setData = 
					new RJHurSetRcuOption(super.getRmcpDataCtl());
			rcuopt.CUFree	= m_CUFree;		//割り当て済か未割り当てかの判断
			rcuopt.SN	= jText_SN.getText();	//RCU mSerialNo
			rcuopt.LDKC = Reg_rcuopt.LDKC;			//LDKC		
			// The pair LDKC is the combo box position, so the first entry gives 0.
			rcuopt.PairLDKC = (short)jCom_LDKC.getSelectedIndex();	//RCU LDKC
			setData.SetCtlID(rcuopt, jText_CtlID.getText());
			rcuopt.CUNo			= 0;		// RCU CU No.
			// RCCパス情報
			for(int no = 0; no < 8; no++) {
				rcuopt.PathInfo[no].MCUPortNo	= 0;
				rcuopt.PathInfo[no].RCUPortNo	= 0;
			}
			if(false == jDefCheck.isSelected()) {
				// Parsed as hexadecimal, so "1F" gives 31.
				rcuopt.RCUID = Integer.parseInt(jText_SSID1.getText(), 16);	//RCUID
			} else {
				rcuopt.RCUID = 0;
			}

			// SSID情報
			rcuopt.NumofSSID = 0;		
			// No SSIDs are sent: the count and all 4 entries are zeroed.
			for(int no = 0; no < 4; no++) {
				rcuopt.SSID[no] = 0;
			}
			
			// ＭＲＣＵ　Path情報の生成へ変換
			int indexStrg = 0 ;
			// indexStrg is the 0-based slot and idxPath the 1-based path number. Both advance only
			// when SetMRCUPort returns true, so a rejected row takes no slot: if row 1 returns
			// false and row 2 true, row 2 goes to slot 0 as path 1.
			int idxPath = 1;
			// --パスNo.1--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu1.getSelectedItem(), (String)jCom_PortRcu1.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.2--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu2.getSelectedItem(), (String)jCom_PortRcu2.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.3--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu3.getSelectedItem(), (String)jCom_PortRcu3.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.4--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu4.getSelectedItem(), (String)jCom_PortRcu4.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.5--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu5.getSelectedItem(), (String)jCom_PortRcu5.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.6--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu6.getSelectedItem(), (String)jCom_PortRcu6.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.7--
			if(true == setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu7.getSelectedItem(), (String)jCom_PortRcu7.getSelectedItem())) {
				indexStrg++;
				idxPath++;
			}
			// --パスNo.8--
			setData.SetMRCUPort(rcuopt, indexStrg, idxPath, 
													(String)jCom_PortMcu8.getSelectedItem(), (String)jCom_PortRcu8.getSelectedItem());

			setData.SetHorcData(rcuopt);

			// RCU Option(Fibre)パネルクローズ
			optPane2.dispose();

			// RCUオプション画面起動
			Frame frame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
      // The dialog is modal, so show blocks until it closes.
      RJComModalDialog dialog = new RJComModalDialog (frame
													, super.getRmcpDataCtl().getDlgTitle(),true);

			RJHurRcuOptionPanel aPanel;

			// modify_flg 1 uses the option panel constructor that takes an extra 0 argument.
			if(modify_flg ==1) {
				closeOperation(dialog);
				aPanel = new RJHurRcuOptionPanel(super.getRmcpDataCtl(), 
																rcuopt, Reg_rcuopt, pane, setData, 1, dialog,0);
			} else {
				closeOperation(dialog);
				aPanel = new RJHurRcuOptionPanel(super.getRmcpDataCtl(), 
																rcuopt, Reg_rcuopt, pane, setData, 1, dialog);
			}

			dialog.getContentPane().add(aPanel, null);
			dialog.pack();
			dialog.setLocationRelativeTo(this);
			dialog.show();

			// The check object and the registered options are released once the option dialog has
			// closed.
			check = null; Reg_rcuopt = null;

			putLog(sTRCKey,"[Option]","((End)) Option data",0);
		}
	} // jButton_Option_actionPerformed end

 
	/**********************************
	 * ＧＵＩの初期化（スーパークラス用）
	 * 画面初期表示表示時に呼ばれる。
	 * サブクラスでこのメソッドをオーバーライドと、
	 * 初期化情報を変更することができる。
	 **********************************/
    public void dsp_jbInit()
    {
    	// 共通設定コントロール表示可否 
		jText_SSID1.setVisible(false);

		// 隠しパネルでの表示可否 
		jDefCheck.setEnabled(false);
       
        // jLabel3がラベル（RCU-id）
        jLabel3.setText(RJRmcpGuide.RcuLabelRCUid.getGuidance()+"(1-FF)");
    }
    
	//////////////////////////////////////////////////
	//   ＲＣＵのパスＩＤを独自に設定が可能かを返す    //
	// 	 0:不可能 1:可能                             //
	//   引数:          0                            //
	//////////////////////////////////////////////////

	public int getpathIDEnable(){
		return pathIDEnable;
	}

    ////////////////////////////////////
    //   ＲＦＣ：１  ＨＯＲＣ：０     //
    //	 ＲＪＮ：１  ＲＪＡ：０
    //   引数:            		     //
    ////////////////////////////////////
    public int getPPinf(){
		// Always returns 1 for this panel.
		return 1;
    }
    
}
