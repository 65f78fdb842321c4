/*
 * Builds a tab whose content is the panel class named in panelName, looked up by reflection and
 * cached statically. Visibility and enablement narrow the superclass result to SVP or
 * administrator users, and visibility is always false when the data control reports isHM.
 */
package lanvivan.client.xrc;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;

/**
 * Tab環境設定：Tabの中身を指定する IDにパネル名を設定すれば、パネルが構築される
 *
 */
public class RJXrcTabID extends RJcTabID {
    static Class mainPnlClass;

    /**
     * コンストラクター
     */
    public RJXrcTabID() {
        super("XRC/TAB_TITLE");
        // Caches the Class on first construction so later instances skip the lookup.
        panelName = (mainPnlClass == null ?
                mainPnlClass = loadClass("lanvivan.client.xrc.RJXrcMainPnl") : mainPnlClass)
        .getName();
        setTabOptionParams(9, 8);
    }

    /**
     * メニュー表示の可能性があるなら真を返す
     *
     * @return 表示状態に含めるなら真を返す
     */
    public boolean isVisible() {
        boolean b = super.isVisible();

        if (RJDataControl.getDataControl().isHM())
            b = false; // 在宅なら消す
        else if (b)
            b &= isSVP() || isAdministrator();
        return b;
    }

    /**
     * メニュー選択の可能性があるなら真を返す
     *
     * @return 選択可能な状態なら真を返す
     */
    public boolean isEnabled() {
        boolean b = super.isEnabled();

        if (b)
            b &= isSVP() || isAdministrator();
        return b;
    }

    static Class loadClass(String cls) {
        try {
            return Class.forName(cls);
        } catch (ClassNotFoundException e) {
            // Rethrows as an Error so callers need no checked-exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
