package lanvivan.sn2.controller.com.column;

/**
 * Number of pool volumes of a pool detail row.
 */
public class SJctrPoolVolNumColumnFromPoolDetail extends SJctrPoolVolumesNumColumnFromPoolDetail {

    public SJctrPoolVolNumColumnFromPoolDetail(String key) {
        super(key);
    }
}
