package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of a data direct mapped LDEV ID cell: opens the LDEV properties dialog of the LDEV the
 * volume of the row is connected to.
 */
public class SJctrDDMLdevLinkActionFromLdevIndex extends SJctrLdevLinkActionFromLdevIndex {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        if (getLdevIndex(getColumn().getPrimaryKeyObject(rowData)) == null) {
            return new ArrayList<Object>();
        }
        return super.doLinkAction(rowData);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLdevDetail ldev = (SJmoLdevDetail) keyData;
        return ldev.getBDM() ? ldev.getCnctLDEVIndex() : null;
    }
}
