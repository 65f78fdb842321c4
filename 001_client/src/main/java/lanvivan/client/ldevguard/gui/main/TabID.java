/*
 * Describes the LDEV Guard tab: its title key, the panel class name resolved by reflection, its
 * function key and tab options, and its visibility rule. The panel Class is cached in a static
 * field after the first lookup.
 */
package lanvivan.client.ldevguard.gui.main;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 * LDEV Guard画面のタブIDを設定するクラスです。
 */
public final class TabID extends RJcTabID {

    /** メイン画面のClassオブジェクトです。 */
    static Class mainPanelClass;

    public TabID() {
        super("LDEV Guard/STRING_TTL_PPTABTITLE");
        // The class is looked up by name only while the cached field is null; after that every
        // instance reuses it.
        final Class panelClass = (mainPanelClass == null)
                                 ? (mainPanelClass = classForName("lanvivan.client.ldevguard.gui.main.LDEVGuardMainPanel"))
                                 : mainPanelClass;
        this.panelName = panelClass.getName();
        this.glprMode = -1;
        this.ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_LDEVGuard};
        this.setTabOptionParams(9, 4);
    }

    /**
     * @return 常にtrue
     */
    public boolean isRefonExpire() {
        return true;
    }

    public boolean isVisible() {
        boolean isVisibleTab = super.isVisible();
        final RJDataControl standardDataControl = RJDataControl.getDataControl();
        // The tab is hidden whenever the shared data control reports isHM, whatever the superclass
        // result; otherwise that result is kept.
        if (standardDataControl.isHM()) {
            isVisibleTab = false;
        }        
        return isVisibleTab;
    }

    /**
     * {@link Class#forName(java.lang.String)}のラッパメソッドです。
     * 
     * @param className クラス名
     * @return Class
     * @throws NoClassDefFoundError
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            // The checked ClassNotFoundException becomes a NoClassDefFoundError carrying its
            // message, so callers such as the constructor need no throws clause.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    
}
