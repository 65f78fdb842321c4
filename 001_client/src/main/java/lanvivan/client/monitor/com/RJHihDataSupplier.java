/*
 * isHM delegates to the data control returned by getDataControl(); the no-argument constructor
 * passes null up as that control.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.data.RJDataControl;

public class RJHihDataSupplier extends RJHihDataSupplierP {

    public RJHihDataSupplier() {
        this(null);
    }

    public RJHihDataSupplier(RJDataControl dataControl) {
        super(dataControl);
    }

    public boolean isHM() {
        return getDataControl().isHM();
    }
}
