/*
 * Shows a message dialog for an error code under the application ID given to the constructor, and
 * returns the dialog's result.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class RJUsgMsgOut extends RJRmcpComPanel{

	RJDataControl dc;

	// App. ID for messages
    int msgApp = 6010;
	// logApp
	String logApp = "[HORC]";

	//define guide
	RJRmcpGuide RJHorcGuide;
	public RJUsgMsgOut(RJRmcpDataControl rmcpData, int app){

		super(rmcpData);
		dc = rmcpData.getDataControl();
		RJHorcGuide = rmcpData.getRmcpGuide();
		// This replaces the default of 6010, so messages are always looked up under app.
		msgApp = app;
	}


	// 汎用メッセージ出力
	// 0 OKボタン・ダイアログ
	// 1 キャンセルボタン付きダイアログ
	public int msgOut(int dialogType,int errCode){
		// ボタンID定義
		String cmdOK = RJHorcGuide.cmdOK.getGuidance();
		String cmdCancel = RJHorcGuide.cmdCancel.getGuidance();

		// ボタンラベル
		Object[] optOK =  {cmdOK};
		Object[] optOKCancel = {cmdOK,cmdCancel};

		// for msgout
		RJDataMsg msg;

		// 選択値の初期化
		int selValue  = 0;
		msg = getMsg(msgApp, errCode);
		// Type 0 shows OK only. Type 1 shows OK and Cancel, with Cancel preselected. Any other
		// type shows nothing and returns 0.
		if(0 == dialogType)
			selValue = RJComDialog.show(this, msg, 0, optOK, optOK[0]);
		else if(1 == dialogType)
			selValue = RJComDialog.show(this, msg, 0, optOKCancel, optOKCancel[1]);

		return (selValue);
	}
}
