package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of an LDEV ID cell: opens the LDEV properties dialog of the LDEV of the row.
 */
public class SJctrLdevLinkActionFromLdevIndex extends
        lanvivan.sn2.controller.com.column.thinimage.SJctrLdevLinkActionFromLdevIndex {

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        return (SJmoLdevIndex) keyData;
    }
}
