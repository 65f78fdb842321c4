package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of an LDEV ID cell of a port LUN row: opens the LDEV properties dialog of the LDEV of the
 * LU path.
 */
public class SJctrLdevLinkActionFromPortLunTableKey extends
        lanvivan.sn2.controller.com.column.thinimage.SJctrLdevLinkActionFromLdevIndex {

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        return SJctrLdevIdColumnFromPortLunTableKey.toLdevIndex(keyData);
    }
}
