/*
 * Shows the details of the selected RCU. It reuses the parent RCU detail panel but removes the RCU
 * number and response-time controls. RcuDetail fetches all MCU/RCU data. On a failure it shows an
 * error dialog and disables Refresh; otherwise it fills the table and option labels from the
 * matching free-CU RCU entry through RJHurGetRcuOption.
 */
package lanvivan.client.hur;

import java.awt.Component;
import java.util.ArrayList;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUInf;
import lanvivan.client.horc.RJHorcRcuDetailPanel;
import lanvivan.client.horc.RJRmcpComPanel;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpGuide;
import lanvivan.client.horc.RJRmcpMacro;

// 内容  選択中の RCU の詳細画面
//
public class RJHurRcuDetailPanel extends RJHorcRcuDetailPanel
		implements		RJRmcpMacro {


	//
	// コンストラクタ
	//
	//  引数  aRmcpDataCtl		I DataControl
	//        aRmcpCom1      	I RJRmcpComPanel
	//        aRmcpMRCUData		I RJDataRmcp1RCU
	//        aModalDialog		I ダイアログ
	//        anObject    		I 呼び出し元
	//
	//  戻値        0
	//
	public RJHurRcuDetailPanel (RJRmcpDataControl aRmcpDataCtl,
								RJRmcpComPanel aRmcpCom1,
								RJDataRmcp1RCU aRmcpMRCUData,
								RJComModalDialog aModalDialog,
								Component anObject
	) {
		super (	aRmcpDataCtl,
				aRmcpCom1,
				aRmcpMRCUData,
				aModalDialog,
				anObject
		);

	}

	//
	// GUIの初期化(RCU No./応答時間の欄を除く)
	//
	//  引数        0
	//
	//  戻値        0
	//
	public void dsp_jbInit() {

		// Drops the RCU number and response-time controls, which this screen does not show.
		jPanel1.remove(jPanel_Label9);
		jPanel1.remove(jPanel_RCUNo);
		jPanel1.remove(jPanel_RtTime);
		jPanel1.remove(jPanel_lblRtTime);
	}

	//
	// 詳細パネルに RCU の詳細情報を設定する
	//  引数        0
	//
	//  戻値        0
	//
	public void RcuDetail() {

		putLog(sTRCKey,"","<<Start>> RcuDetail",0);

		RJHurGetRcuOption setLabelData;
        setLabelData = new RJHurGetRcuOption(super.getRmcpDataCtl());

		RJDataRmcpMRCUInf aMCUData = null;

		try{
        
			// 選択したRCU情報を取得
				aMCUData = data.getRmcpAllMRCUData();
				// A null result means the fetch did not return data; the end status list holds the
				// error code at index 0 and the detail code at index 1.
				if(aMCUData==null)
				{
					Object []Imsg = { RJRmcpGuide.cmdOK.getGuidance(), };
					ArrayList str = data.getEndStatus();
					Integer Ierr = (Integer)str.get(0);
					// A code of 0 returns quietly, with no dialog and no end log.
					if (Ierr.intValue()==0) {
						return;
					}
					Ierr = (Integer)str.get(0);
					Integer Icd = (Integer)str.get(1);
					msgInf = super.getMsg(Ierr, Icd);

					RJComDialog.show(this,msgInf,0, Imsg, Imsg[0]);
					putLog(sTRCKey,"","faild. Error=" + Ierr.intValue() + ",cd=" + Icd.intValue() , 1);

					jButton_Refresh.setEnabled(false);
					endRecoverEnd();
					return;
				}

		} catch (Exception e) {
			// An exception disables Refresh and returns without any dialog or end log.
			e.printStackTrace();
			jButton_Refresh.setEnabled(false);
			return;
		}

			// aMCUData is not null here; every failure above has already returned.
			RJDataRmcp1RCU cuFreeRCU = aMCUData.getFreeCUInf().getCUFreeRCU(rcuReserve.getSN(),
									rcuReserve.getRCUID(), rcuReserve.getControllerID(),
									rcuReserve.getLDKC(), rcuReserve.getPairLDKC());
			// When no entry matches the reserved serial number, RCU ID, controller ID and LDKCs,
			// the table and labels keep their current contents.
			if(cuFreeRCU!=null){

			setLabelData.setTblData(jTable1, cuFreeRCU);

			setLabelData.getOptionData(this, cuFreeRCU, super.getRmcpDataCtl());

			}

		putLog(sTRCKey,"","((End)) RcuDetail",0);
	}
}
