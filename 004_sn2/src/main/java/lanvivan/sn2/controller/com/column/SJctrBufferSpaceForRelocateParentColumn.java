package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Heading of the buffer space for tier relocation of each tier.
 */
public class SJctrBufferSpaceForRelocateParentColumn extends SJctrParentColumn {

    public SJctrBufferSpaceForRelocateParentColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUID_BUFFER_SPACE_FOR_RELOCATE);
    }
}
