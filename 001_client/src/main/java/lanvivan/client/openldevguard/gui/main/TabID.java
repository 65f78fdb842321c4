/*
 * Describes the Data Retention (Open LDEV Guard) tab to the shared tab framework. The constructor
 * passes RJcTabID a guide key, then fills the inherited panel name, mode, product key list and tab
 * options, looking up the main panel class by name.
 */
package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * Data Retention(Open LDEV Guard)画面のタブIDを設定するクラスです。
 */
public final class TabID extends RJcTabID {

    /** メイン画面のClassオブジェクトです。 */
    static Class mainPanelClass;

    public TabID() {
        super("LDEV Guard/STRING_TTL_OPPTABTITLE");
        // The class is looked up by name only on the first construction and kept in the static
        // field, so later tabs reuse it.
        final Class panelClass = (mainPanelClass == null)
                                 ? (mainPanelClass = classForName("lanvivan.client.openldevguard.gui.main.OpenLDEVGuardMainPanel"))
                                 : mainPanelClass;
        this.panelName = panelClass.getName();
        this.glprMode = -1;
        this.ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_OPENLDEVGuard};
        this.setTabOptionParams(12, 1);
    }

    /**
     * @return 常にtrue
     */
    public boolean isRefonExpire() {
        return true;
    }

    /**
     * {@link Class#forName(java.lang.String)}のラッパメソッドです。
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            // Rethrown as an Error so the constructor needs no throws clause; a missing panel
            // class makes the tab's construction fail.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
