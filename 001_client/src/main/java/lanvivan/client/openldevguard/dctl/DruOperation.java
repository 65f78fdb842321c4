/*
 * Each operation state answers, one flag per kind of change, whether that change may start.
 * RJODGDLdev combines every flag with its manager's check for the particular volume.
 */
package lanvivan.client.openldevguard.dctl;

import lanvivan.client.openldevguard.dctl.com.Operation;

/**
 * 操作状態ごとに、許される変更を定義するインタフェースです。
 * <p>
 * 一つの操作を始めると、その操作と組み合わせられない変更は許されません。
 * </p>
 */
public interface DruOperation extends Operation {

    /**
     * Only the operation side of the check; the volume's own guard state is checked separately.
     */
    public boolean canChgAttribute();

    public boolean canChgSvol();

    public boolean canChgRmReserved();

    public boolean canClearSpMode();

    public boolean canChgRetentionTerm();

    public boolean canSetVma();

    public boolean canDeleteVma();

    public boolean canReleaseVma();

    public boolean canAllReleaseExtent();

    public boolean canChgExpirationLock();
}
