/*
 * A tree element for an external group: it builds on the parity group element and is always
 * created with fixed set.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.common.Robj_interface_RJiPGIndex;

/*
 * 外部グループ
 */
public class RJHihMpExGElement extends RJHihMpPGrpElement{

    public RJHihMpExGElement(
        Robj_interface_RJiPGIndex data,
        RJHihDataSupplier supplier,
        RJcTreePanel treePanel) {
        super(data, supplier, treePanel);
        // Both constructors set the inherited fixed flag after the superclass has finished.
        fixed = true;
    }

    public RJHihMpExGElement(int clprNo,
        int pgNo,
        RJHihDataSupplier supplier,
        RJcTreePanel treePanel) {

        super(clprNo, pgNo, supplier, treePanel);
        fixed = true;
    }

    /**
     * The label is the parity group text followed by the CLPR text in parentheses.
     */
    public String toString() {
        String str1 = toClprString(getClprNo(), getClprName());
        return  (toPGString() +
                 "(" +
                 str1 +
                 ")");
    }
}
