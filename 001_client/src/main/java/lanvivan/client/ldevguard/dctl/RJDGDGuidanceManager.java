/*
 * Keeps a static table from guidance keys to RJDataWndInf entries for the LDEV Guard window. The
 * static initializer first stores built-in defaults, then replaces each entry with what
 * RJCom.getWinInf returns from the current RJDataControl. An entry keeps its default when there is
 * no data control or the lookup gives null. getString returns a key's guidance text, or null for
 * an unknown key.
 */
package lanvivan.client.ldevguard.dctl;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

public class RJDGDGuidanceManager {

    /**
     * string const data color
     */
    public static final Color DEFAULT_STRING_COLOR = Color.black;

    /*
     * string const data type
     */
    public static final String STRING_TNN_KEYDKC = "STRING_TNN_KEYDKC";
    /*
     * string const data type
     */
    public static final String STRING_DAT_NODATA = "STRING_DAT_NODATA";
    /*
     * string const data type
     */
    public static final String STRING_DAT_CULDEV = "STRING_DAT_CULDEV";

    /* data GuidanceManager */
    private static volatile HashMap m_hshGuidance = new HashMap(100);

    static {
        /** default strings */
        getDefaultGuidance();

        /** Guidance  */
        initGuidance();
    }

    private RJDGDGuidanceManager() {
    }

    public static RJDataWndInf getWinInf(String key) {
        RJDataWndInf w = null;
        w = (RJDataWndInf) m_hshGuidance.get(key);

        return w;
    }

    public static String getString(String key) {
        String name = null;
        RJDataWndInf w = getWinInf(key);
        if (w != null)
        {
            name = w.getGuidance();
        }
        return name;
    }

    /**
     * Must run before initGuidance, which only revisits keys already present in the table.
     */
    protected static synchronized void getDefaultGuidance() {
        Color clr = DEFAULT_STRING_COLOR;
        loadWinInf(STRING_TNN_KEYDKC, "Subsystem Pattern", clr);
        loadWinInf(STRING_DAT_NODATA, "-", clr);
        loadWinInf(STRING_DAT_CULDEV, "CU:LDEV = ", clr);

    }

    private static void loadWinInf(String name, String str, Color clr) {
        RJDataWndInf w = new RJDataWndInf("LDEV Guard", name, str, clr);
        m_hshGuidance.put(name, w);
    }

    private static void initGuidance() {
        // Guidance

        synchronized (m_hshGuidance) {
            RJDataWndInf w = null;
            RJDataControl dctl = RJDataControl.getDataControl();
            String tmp = null;
            // Only values of existing keys are replaced while iterating, which does not change the
            // HashMap's structure, so the iteration is not disrupted.
            Set nmse = m_hshGuidance.keySet();
            Iterator it = nmse.iterator();
            while (it.hasNext()) {
                tmp = (String) it.next();
                w = (RJDataWndInf) m_hshGuidance.get(tmp);
                if (w != null) {
                    String tiCus = w.getGuidance();
                    Color c = w.getColor();

                    // replace the default with the text from the data control, if available
                    w = null;
                    if (dctl != null)
                    {
                        // Passes the default text and color along to the lookup.
                        w = RJCom.getWinInf(dctl, "LDEV Guard", tmp, tiCus, c);
                    }

                    if (w == null) {

                        // Falls back to the default entry, so every key still maps to an entry
                        // afterwards.
                        w = (RJDataWndInf) m_hshGuidance.get(tmp);
                    }
                    m_hshGuidance.put(tmp, w);
                }
            }
        }
    }
}
