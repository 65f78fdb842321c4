package lanvivan.sn2.controller.com.column.iscsi;

/**
 * Mutual CHAP of an iSCSI target path that is being added (the setting chosen for it).
 */
public class SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd extends
        SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo {

    public SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd(String key) {
        super(key);
    }
}
