package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Heading of the buffer space for new pages of each tier.
 */
public class SJctrBufferSpaceForNewPageParentColumn extends SJctrParentColumn {

    public SJctrBufferSpaceForNewPageParentColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUID_BUFFER_SPACE_FOR_NEW_PAGE);
    }
}
