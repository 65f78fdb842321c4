/*
 * Main tab of the audit-log buffer setting. It owns the supplier, the center panel and the
 * Apply/Cancel buttons. showPanel stores the mode, passes it to the supplier as write permission,
 * reloads the options, refreshes the center panel and enables the buttons; it returns false if
 * loading fails. Apply queues a one-entry SetSystemOption only when the center panel reports a
 * change, then runs applyEx. applyEndEx reloads on success. Cancel asks for confirmation and then
 * reloads to discard edits.
 */
package lanvivan.client.auditlogsetting;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.DKCSystemOptionData;
import lanvivan.serverux.dataimpl.SetSystemOption;

/**
 * 監査ログバッファの動作設定のメインパネルです。センターパネル(RJAuCenterPanel)の切り替えを行います。
 */
public class RJAuTabPanel extends RJcTabPanel implements RJAuDef
{
	private RJAuCenterPanel centerPanel;									// 中身
	private JButton applyButton;											// 「適用」ボタン
	private JButton cancelButton;											// 「キャンセル」ボタン
	private RJAuDataSupplier supplier;										// データ供給オブジェクト
	private boolean mode = false;											// true－編集可、false－参照のみ

	public RJAuTabPanel(){
		// The supplier is assigned first because createCenterComponent passes this field to the
		// center panel, which keeps the reference.
		supplier = new RJAuDataSupplier(RJDataControl.getDataControl());
		setOpaque(true);
		initInstance();
	}
	
	protected JComponent createCenterComponent()
	{
		centerPanel = new RJAuCenterPanel(supplier);
		return centerPanel;
	}

	protected JComponent createSouthComponent()
	{
		RJcSouthPanel southPanel = (RJcSouthPanel) super.createSouthComponent();

		// ボタンの生成
		applyButton = newButton("COMMON/Apply");
		// Both buttons stay disabled until showPanel succeeds with write permission.
		applyButton.setEnabled(false);
		applyButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				applyButton_actionPerformed(e);
			}
		});
		
		cancelButton = newButton("COMMON/Cancel2");
		cancelButton.setEnabled(false);
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelButton_actionPerformed(e);
			}
		});

		// ボタンの追加
		southPanel.addComponent(applyButton, 0);
		southPanel.addComponent(cancelButton, 0);

		return southPanel;
	}

	public boolean showPanel(boolean updateMode)
	{
		supplier.putLog("[" + W_WC + "]", "[TAB]", "Appear");
		mode = updateMode;
		// mode is kept so the reloads after apply or cancel reuse the same permission.
		supplier.setModify(updateMode);

		// Options are refetched before the center panel reads them. On RJcException the buttons
		// keep their previous state and false is returned.
		try
		{
			// 必要なデータを取得し、画面に表示する
			supplier.initialize();
			centerPanel.showPanel();

			// 適用ボタンの動作設定
			applyButton.setEnabled(supplier.isModify());
			cancelButton.setEnabled(supplier.isModify());
		}
		catch(RJcException e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean chkSts()
	{
		// The tab counts as changed if either the base class or the center panel reports a
		// difference.
		return (super.chkSts() || centerPanel.chkSts());
	}

	private void applyButton_actionPerformed(ActionEvent e)
	{
		// 画面が変更されていれば、RMI通信オブジェクトを設定
		supplier.putLog("[" + W_WC + "]", "[Apply]", "Button ActionPerformed");
		// With no change, no object is queued, but applyEx still runs below.
		if(centerPanel.chkSts())
		{
			int[] tmpInt;
			// The array size must match tmpInt's length, which holds one entry. Adding option
			// numbers to tmpInt means enlarging this array too.
			DKCSystemOptionData[] wSystemOptionData = new DKCSystemOptionData[1];
			boolean wISsysOpt = centerPanel.getAuditLogBufferFlag();
			tmpInt = new int[]{BIT_SYSTEMOPTION};
			for(int i=0; i<tmpInt.length; i++){
				wSystemOptionData[i]=new DKCSystemOptionData();
				int wNSysOpt = tmpInt[i];
				// Every entry gets the same selected flag.
				boolean wEnable=wISsysOpt;
				wSystemOptionData[i].setNSysOpt(wNSysOpt);
				wSystemOptionData[i].setEnable(wEnable);
			}
			SetSystemOption sysOption = new SetSystemOption();
			sysOption.setObjSystemOptionData(wSystemOptionData);
			
			supplier.setObject(sysOption);
		}
		boolean rtvBln = false;

		// 「適用実行」
		int stat = applyEx(true, rtvBln);
		supplier.putLog("[" + W_WC + "]", "[Apply]", "applyEx [status = " + stat + "]");

		// Any status other than 0 discards the queued object through supplier.cancel().
		if(stat != 0)
		{
			// RMI通信オブジェクトをクリア
			supplier.cancel();
		}
	}

	public void applyEndEx(boolean successed, Object rlt)
	{
		supplier.putLog("[" + W_WC + "]", "[ApplyEnd]", "rlt = " + successed);
		if(successed)
		{
			// On success the tab reloads from the server, so the display shows what is now stored
			// rather than the local selection.
			showPanel(mode);
			showApplyEndMsg();
		}
		else
		{
			endRequest(getErrLevel(), 0);
		}
	}

	private void cancelButton_actionPerformed(ActionEvent e)
	{
        	// Only a dialog result of 0 reloads via showPanel and drops the edits; any other
        	// result keeps them.
        	Object[] wSelect = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
		// 画面が変更されていれば「キャンセル」
		if(chkSts())
		{
			supplier.putLog("[" + W_WC + "]", "[Cancel]", "Button ActionPerformed");
			RJDataMsg mesg = supplier.getMessage(Message030);
			int rlt = supplier.showMessage(supplier.getParentPanel(), mesg, 0, wSelect, wSelect[0]);
			if(rlt ==0){
				showPanel(mode);
			}
			
		}
		else
		{
			// With nothing changed, the user is only informed, and no reload happens.
			Object[] button = {RJComUty.CAPTION_MSG_OK};
			RJDataMsg mesg = supplier.getMessage(Message040);
			supplier.showMessage(this,mesg, 0, button, button[0]);
		}
	}

	public String getWindowName()
	{
		return W_WC;
	}

	public void setParent(Component parent)
	{
		super.setParent(parent);
		// The cast requires the parent to be an RJComFuncPanel; any other parent throws
		// ClassCastException.
		supplier.pushParentPanel((RJComFuncPanel)parent);
	}
}
