/*
 * Holds the login caution message fetched from the server and the modify flag that decides whether
 * it may be edited; initialize refreshes the message, and the getters serve the cached copy until
 * the next refresh.
 */
package lanvivan.client.LoginCaution;

import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMethodInfo;

/**
 * ログイン確認メッセージ設定タブのデータサプライヤ
 */
public class RJLcDataSupplier extends RJcAbsDataSupplier implements RJLcDef {
    private boolean modify = false;

    private String warningMsg = null;

    public RJLcDataSupplier() {
        this(null);
    }

    public RJLcDataSupplier(RJDataControl dc) {
        super(dc);
    }

    public void initialize() throws RJcException {
        warningMsg = getWmStringFromRMI();
    }

    /**
     * Requests the server method getLoginCaution between the inherited waitControl and confirm
     * calls, then casts the returned data to String.
     */
    private String getWmStringFromRMI() throws RJcException {
        RJDataMethodInfo mi = new RJDataMethodInfo("getLoginCaution"); //サーバメソッド名
        waitControl();
        controller.getServerInfo(mi);
        confirm();
        return (String) controller.getServerInfoData();
    }
    
    public String getWmString() {
    	return warningMsg;
    }

    public void setModify(
        boolean modify) {
        this.modify = modify;
    }

    public boolean isModify() {
        return modify;
    }

}
