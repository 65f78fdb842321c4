/*
 * Carries the maximum initial copy count and the report list read from HURgetSystemOption, and
 * copies both into an HURchangeSystemOption request. convertRMI hands over the same list object,
 * not a copy, and the no-argument constructor leaves that list null.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURchangeSystemOption;
import lanvivan.serverux.dataimpl.HURgetSystemOption;

public class RJHurPresetChangeSystemOptionData extends RJHurAbsPresetData {

    public int maxInitCopy = 0;

    private ArrayList arraySIM = null;

    public RJHurPresetChangeSystemOptionData() {
        super();
    }

    public RJHurPresetChangeSystemOptionData(HURgetSystemOption sysOptions) {
        super();
        this.maxInitCopy = sysOptions.maxInitCopy;
        this.arraySIM = sysOptions.reportSIM;
    }

    public Object convertRMI() {
        HURchangeSystemOption rmi = new HURchangeSystemOption();
        rmi.maxInitCopy = maxInitCopy;
        rmi.reportSIM = arraySIM;
        return rmi;
    }

}
