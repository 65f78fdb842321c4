/*
 * A stateless singleton that answers the DruOperation capability checks for operation code 0.
 * Every capability check here answers true except canReleaseVma. ManageVmaInfo hands this instance
 * to its base constructor alongside OperationVma.
 */
package lanvivan.client.openldevguard.dctl;

/**
 * LDEV情報のオペレーションを定義するクラス。
 * <p>
 * 生成するデータの各オペレーションを定義し、処理可否を獲得させる
 * </p>
 */
public class OperationNothing implements DruOperation {
    /**
     * Created when the class loads; with the private constructor this is the only instance, so
     * comparing it to getInstance() by reference is reliable.
     */
    private static final DruOperation singleton = new OperationNothing();
    public static DruOperation getInstance() {
        return singleton;
    }

    private OperationNothing(){}

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#getOperation()
     */
    public int getOperation() {
        // Code 0, distinct from the codes 1, 2, 3 and 11 of the sibling classes.
        return 0;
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
        return true;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canDeleteVma()
     */
    public boolean canDeleteVma() {
        return true;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canReleaseVma()
     */
    public boolean canReleaseVma() {
        // The only check in this class that answers false.
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canAllReleaseExtent()
     */
    public boolean canAllReleaseExtent() {
        return true;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgExpirationLock()
     */
    public boolean canChgExpirationLock() {
        return true;
    }
}
