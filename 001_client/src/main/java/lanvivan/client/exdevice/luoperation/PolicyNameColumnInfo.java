package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcElement;
import lanvivan.client.exdevice.com.AbstractTableColumnInfo;
import lanvivan.client.exdevice.com.Guidance;

/**
 * Name column of the policies.
 */
public class PolicyNameColumnInfo extends AbstractTableColumnInfo {

    public Guidance getColumnGuidance() {
        return LocalGuidance.HEADER_POLICYNAME;
    }

    public int getColumnWidth() {
        return 160;
    }

    /**
     * Other row types give null, which shows as an empty cell.
     */
    public Object getCellData(RJcElement element) {
        Object data = null;
        if (element instanceof AddLUPolicyElement) {
            data = ((AddLUPolicyElement) element).getName();
        }
        return data;
    }
}
