/*
 * A function panel that calls initInstance right after the superclass constructor.
 */
package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.com.RJcFuncPanel;

/**
 * Open LDEV Guardの機能パネルです。タブのパネルを構築します。
 */
public class FuncPanel extends RJcFuncPanel {

    public FuncPanel() {
        super();
        initInstance();
    }
}
