/*
 * Identifies the HORC function by naming its panel class and its six child tab ID classes. Each
 * class is looked up by name once and cached in a static field, so later constructions reuse it. A
 * class that cannot be found raises NoClassDefFoundError from classForName.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJcFuncID;

public class RJTcFuncID extends RJcFuncID {

    public RJTcFuncID(){
        super("HORC");
        panelName = (horcFuncPanelClass == null ? (horcFuncPanelClass = classForName("lanvivan.client.horc.RJHorcFuncPanel")) : horcFuncPanelClass).getName();

        // The child names are kept in the listed order: pair, RCU, usage, history, other, then
        // lock volume.
        childIDNames = new String[] { (pairTabIdClass == null ? (pairTabIdClass = classForName("lanvivan.client.horc.RJTcPairTabID")) : pairTabIdClass).getName(),
                                      (rcuTabIdClass == null ? (rcuTabIdClass = classForName("lanvivan.client.horc.RJTcRCUTabID")) : rcuTabIdClass).getName(),
                                      (usageTabIdClass == null ? (usageTabIdClass = classForName("lanvivan.client.horc.RJTcUsageTabID")) : usageTabIdClass).getName(),
                                      (historyTabIdClass == null ? (historyTabIdClass = classForName("lanvivan.client.horc.RJTcHistoryTabID")) : historyTabIdClass).getName(),
                                      (otherTabIdClass == null ? (otherTabIdClass = classForName("lanvivan.client.horc.RJTcOtherTabID")) : otherTabIdClass).getName(),
                                      (lockVolTabIdClass == null ? (lockVolTabIdClass = classForName("lanvivan.client.horc.RJTcLockVolTabID")) : lockVolTabIdClass).getName()
        };
    }

    // cached classes used for the panel and child tab names
    static Class horcFuncPanelClass, pairTabIdClass, rcuTabIdClass, usageTabIdClass,
            historyTabIdClass, otherTabIdClass, lockVolTabIdClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the lookups can sit
     * inside expressions in the constructor without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
