/*
 * A stateless singleton that answers the DruOperation capability checks for operation code 11. Of
 * the capability checks here, only canAllReleaseExtent answers true.
 */
package lanvivan.client.openldevguard.dctl;

/**
 * LDEV情報のオペレーションを定義するクラス。
 * <p>
 * 生成するデータの各オペレーションを定義し、処理可否を獲得させる
 * </p>
 */
public class OperationDeleteAllExtents implements DruOperation {
    /**
     * Created when the class loads; with the private constructor this is the only instance, so
     * comparing it to getInstance() by reference is reliable.
     */
    private static final DruOperation singleton = new OperationDeleteAllExtents();
    public static DruOperation getInstance() {
        return singleton;
    }

    private OperationDeleteAllExtents(){}

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#getOperation()
     */
    public int getOperation() {
        // A fixed code that sets this operation apart from the others; the values 0, 1, 2 and 3
        // belong to the sibling operation classes.
        return 11;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgAttribute()
     */
    public boolean canChgAttribute() {
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgSvol()
     */
    public boolean canChgSvol() {
        return false;
    }

    public boolean canChgRmReserved() {
        return false;
    }

    public boolean canClearSpMode() {
        return false;
    }

    public boolean canChgRetentionTerm() {
        return false;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canSetVma()
     */
    public boolean canSetVma() {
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
        // The only capability check in this class that answers true.
        return true;
    }

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#canChgExpirationLock()
     */
    public boolean canChgExpirationLock() {
        return false;
    }
}
