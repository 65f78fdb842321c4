/*
 * A stateless singleton that answers the DruOperation capability checks for operation code 1. Five
 * checks answer true: attribute, S-VOL, RmReserved, SP mode and retention term. The VMA,
 * extent-release and expiration-lock checks answer false.
 */
package lanvivan.client.openldevguard.dctl;

/**
 * LDEV情報のオペレーションを定義するクラス。
 * <p>
 * 生成するデータの各オペレーションを定義し、処理可否を獲得させる
 * </p>
 */
public class OperationVolume implements DruOperation {
    /**
     * Created when the class loads; with the private constructor this is the only instance, so
     * comparing it to getInstance() by reference is reliable.
     */
    private static final DruOperation singleton = new OperationVolume();
    public static DruOperation getInstance() {
        return singleton;
    }

    private OperationVolume(){}

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#getOperation()
     */
    public int getOperation() {
        // Code 1, distinct from the codes 0, 2, 3 and 11 of the sibling classes.
        return 1;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgAttribute()
     */
    public boolean canChgAttribute() {
        return true;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgSvol()
     */
    public boolean canChgSvol() {
        return true;
    }

    public boolean canChgRmReserved() {
        return true;
    }


    public boolean canClearSpMode() {
        return true;
    }

    public boolean canChgRetentionTerm() {
        return true;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canSetVma()
     */
    public boolean canSetVma() {
        // From here on, every check in this class answers false.
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canDeleteVma()
     */
    public boolean canDeleteVma() {
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canReleaseVma()
     */
    public boolean canReleaseVma() {
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canAllReleaseExtent()
     */
    public boolean canAllReleaseExtent() {
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgExpirationLock()
     */
    public boolean canChgExpirationLock() {
        return false;
    }
}
