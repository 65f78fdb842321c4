/*
 * Runs the login caution tab around one RJLcDataSupplier shared with the center panel. Each
 * showPanel call stores the mode as the supplier's modify flag, reloads the message from the
 * server and redraws. Apply validates the text, queues a SetLoginCaution only when it changed and
 * calls applyEx; applyEndEx then reloads and confirms, or ends the request with the error level.
 * Cancel asks before discarding unsaved edits.
 */
package lanvivan.client.LoginCaution;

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
import lanvivan.serverux.data.SetLoginCaution;

/**
 * ログイン確認メッセージ設定タブのタブパネル
 */
public class RJLcTabPanel extends RJcTabPanel implements RJLcDef {

    private RJLcCenterPanel centerPanel;
    private JButton applyButton;
    private JButton cancelButton;
    private RJLcDataSupplier supplier;
    /**
     * Last mode given to showPanel, kept so the reloads after apply or cancel reuse the same
     * editable state.
     */
    private boolean mode = false;

    public RJLcTabPanel() {
        super();
        supplier = new RJLcDataSupplier(RJDataControl.getDataControl());
        setOpaque(true);
        initInstance();
    }

    protected JComponent createCenterComponent() {
        centerPanel = new RJLcCenterPanel(supplier);
        return centerPanel; 
    }

    protected JComponent createSouthComponent() {
        RJcSouthPanel st = (RJcSouthPanel) super.createSouthComponent();
        applyButton = newButton("COMMON/Apply");
        // Both buttons start disabled; showPanel enables them only when the tab is in modify mode.
        applyButton.setEnabled(false);
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	applyButton_actionPerformed(e);
            }
        });
        cancelButton = newButton("COMMON/Cancel2");
        cancelButton.setEnabled(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	cancelButton_actionPerformed(e);
            }
        });
        st.addComponent(applyButton,0);
        st.addComponent(cancelButton,0);
        return st;
    }

    public boolean showPanel(boolean mode) {
    	supplier.putLog("[WarningMag]","[TAB]","Appear");
        boolean rlt = true;
        this.mode  = mode;
        supplier.setModify(mode);
        try {
            // The supplier must be loaded before centerPanel.showPanel reads the message, and the
            // buttons follow the modify flag set just above. If loading throws, the trace is
            // printed, false is returned and the buttons keep their previous state.
            supplier.initialize();
            centerPanel.showPanel();
            applyButton.setEnabled(supplier.isModify());
            cancelButton.setEnabled(supplier.isModify());
        } catch (RJcException e) {
            e.printStackTrace();
            rlt = false;
        }
        return rlt;
    }

    public boolean chkSts() {
        return super.chkSts() || centerPanel.chkSts();
    }

    /**
     * Apply Button を押された
     */
    private void applyButton_actionPerformed(ActionEvent e) {
    	supplier.putLog("[Warning MSG]","[Apply]","Button ActionPerformed");
        String msg = centerPanel.getMsg();
        if(chkMsg(msg)){
	        // Nothing is queued when the text equals the loaded message, yet applyEx still runs; a
	        // non-zero status makes the supplier cancel whatever was queued.
	        if (centerPanel.chkSts()) {
	            SetLoginCaution set = new SetLoginCaution();
	            set.strLoginCaution = msg;
	            supplier.setObject(set);
	        }
	        int  status = applyEx(true, false);
	    	supplier.putLog("[Warning MSG]","[Apply]","applyEx [status = " + status +"]");
	        if (status != 0) {
	            supplier.cancel();
	        }
        }
    }
    
    /**
     * applyHookの動作完了後
     * 
     * @param rlt
     * @param data
     */
    public void applyEndEx(boolean rlt, Object data) {
        supplier.putLog("[Warning MSG]","[ApplyEnd]","rlt = " + rlt);
        if (rlt) {
            showPanel(mode);
            showApplyEndMsg();
        } else {
            endRequest(super.getErrLevel(), 0);
        }
    }

    /**
     * Cancelボタンを押された
     */
    private void cancelButton_actionPerformed(ActionEvent e) {
        // With unsaved changes, Message030 offers OK and Cancel, and only answer 0, the OK option,
        // reloads and drops the edits; with no changes Message040 is shown with OK alone.
        if (chkSts()) {
        	supplier.putLog("[Warning MSG]","[Cancel]","Button ActionPerformed");
            Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
            RJDataMsg msg = supplier.getMessage(Message030);
            int ans = supplier.showMessage(supplier.getParentPanel(), msg, 0, options, options[0]);
            if (ans == 0)
                showPanel(mode);
        } else {
            Object[] options = { RJComUty.CAPTION_MSG_OK };
            RJDataMsg msg = supplier.getMessage(Message040);
            supplier.showMessage(this, msg, 0, options, options[0]);
        }
    }

    /**
     * ウィンドウ名を返します
     * 
     * @return ウィンドウ名
     */
    public String getWindowName() {
        return W_WC;
    }

    /**
     * 変更完了メッセージを表示.
     */
    public void showApplyEndMsg() {
        Object[] options = { "OK" };
        RJDataMsg msg = getMsg(FuncIDBase, 9002);
        RJComDialog.show(getDataCtl(), this, msg, 0, options, options[0]);
    }

    public void setParent(Component s) {
        super.setParent(s);
        supplier.pushParentPanel((RJComFuncPanel) s);
    }

    /**
     * Rejects text holding any character outside the Basic Latin block with Message020, stopping
     * at the first one, and otherwise text longer than MSG_MaxLength with Message010. Basic Latin
     * includes line breaks, so multi-line ASCII passes; "abcé" fails at index 3, 2049 ASCII
     * characters fail on length, and an empty string passes both tests.
     */
    private boolean chkMsg(String str){
		Object[] options = { RJComUty.CAPTION_MSG_OK };
    	boolean ans = true;
		char c = ' ';
		Character.UnicodeBlock cu = null;
		for(int i=0; i<str.length(); i++){
			c = str.charAt(i);
			cu = Character.UnicodeBlock.of(c);
			if(cu != Character.UnicodeBlock.BASIC_LATIN){
				RJDataMsg msg = supplier.getMessage(Message020);
		        supplier.showMessage(this, msg, 0, options, options[0]);
				ans = false;
				break;
			}
		}
		if(ans==true && str.length()>MSG_MaxLength){
			RJDataMsg msg = supplier.getMessage(Message010);
	        supplier.showMessage(this, msg, 0, options, options[0]);
			ans = false;
		}
    	return ans;
    }
    
}
