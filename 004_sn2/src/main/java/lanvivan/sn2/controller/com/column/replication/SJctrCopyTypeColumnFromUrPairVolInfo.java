package lanvivan.sn2.controller.com.column.replication;

/**
 * Copy type of a journal copy (UR) pair row: the open-system or the mainframe copy.
 */
public class SJctrCopyTypeColumnFromUrPairVolInfo extends SJctrCopyTypeColumnFromTcPairVolInfo {

    public SJctrCopyTypeColumnFromUrPairVolInfo(String key) {
        super(key);
    }

    @Override
    protected String getOpenCopyType() {
        return "UR_COPY";
    }

    @Override
    protected String getMainframeCopyType() {
        return "UR_MF_COPY";
    }
}
