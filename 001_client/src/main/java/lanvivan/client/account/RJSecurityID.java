/*
 * Identifies the Security function: it names RJSecurityPanel as its panel, loading that class once
 * and caching it in a static field, and it lists five child ID class names.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcFuncID;

// Ｃｌａｓｓ−ＩＤ

public class RJSecurityID extends RJcFuncID {

    /**
     * セキュリティIDのコンストラクタ<br>
     * 利用するパネルクラスと子IDを定義
     * 
     */
    public RJSecurityID() {
        super("Security");
        panelName = (securityPanelClass == null ? (securityPanelClass = classForName("lanvivan.client.account.RJSecurityPanel"))
                : securityPanelClass).getName();
        childIDNames = new String[] { "lanvivan.client.account.RJAccTabID", "lanvivan.client.LoginCaution.RJLcID",
                "lanvivan.client.auditlogsetting.RJAuID", "lanvivan.client.ftp.RJftpTabID", "lanvivan.client.syslog.RJslTabID" };
    }

    static Class securityPanelClass;

    static Class classForName(String name) {

        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // A missing class surfaces as a NoClassDefFoundError with the same message, so
            // constructing the ID fails with an unchecked error.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
