package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Link of the external path group cell of an LDEV row to the external volumes of the path group.
 * The window of the external volumes of a path group is not in the first commit, so the link does
 * nothing.
 */
public class SJctrExternalVolumesLinkAction extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        return new ArrayList<Object>();
    }
}
