/*
 * A stateless singleton that answers the DruOperation capability checks for operation code 2. The
 * three VMA checks (set, delete, release) answer true, and every other capability check here
 * answers false. ManageVmaInfo passes this instance to its base constructor.
 */
package lanvivan.client.openldevguard.dctl;

/**
 * LDEV情報のオペレーションを定義するクラス。
 * <p>
 * 生成するデータの各オペレーションを定義し、処理可否を獲得させる
 * </p>
 */
public class OperationVma implements DruOperation {
    /**
     * Created when the class loads; with the private constructor this is the only instance, so
     * comparing it to getInstance() by reference is reliable.
     */
    private static final DruOperation singleton = new OperationVma();
    public static DruOperation getInstance() {
        return singleton;
    }

    private OperationVma(){}

    /* (non-Javadoc)
     * @see lanvivan.client.openldevguard.dctl.DruOperation#getOperation()
     */
    public int getOperation() {
        // Code 2, distinct from the codes 0, 1, 3 and 11 of the sibling classes.
        return 2;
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
        // Unlike OperationNothing, this class allows VMA release.
        return true;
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
