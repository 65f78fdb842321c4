package lanvivan.sn2.controller.com.column;

/**
 * Virtualization mode of an LDEV detail row.
 */
public class SJctrVirtualizationModeColumnFromLdevDetail extends SJctrVirtModeFromLdevDetailColumn {

    public SJctrVirtualizationModeColumnFromLdevDetail(String key) {
        super(key);
    }
}
