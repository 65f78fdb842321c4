/*
 * Security function panel; its constructor runs initInstance right after the base constructor.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcFuncPanel;

public class RJSecurityPanel extends RJcFuncPanel {

    // セキュリティパネルのコンストラクタ
    public RJSecurityPanel() {
        super();
        initInstance();
    }

}
