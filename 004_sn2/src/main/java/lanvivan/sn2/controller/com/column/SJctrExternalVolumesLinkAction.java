package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Link of the external path group cell of an LDEV row to the external volumes of the path group.
 * No window shows the external volumes of a path group, so the link does nothing.
 */
public class SJctrExternalVolumesLinkAction extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        return new ArrayList<Object>();
    }
}
