/*
 * Error entry whose message parameters come from the LDEV detail held by the data control's LDEV
 * info manager. RJDGDApplyThread copies this class's ERP_HIC into its own field.
 */
package lanvivan.client.ldevguard.dctl;

import lanvivan.client.openldevguard.dctl.com.ErrInfo;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

public class RJDGDErrInfo extends ErrInfo {

    public static final int ERC_NORMAL = 0;
    public static final int ERP_HIC = 9205;

    private final ManageLdevInfo manager;

    public RJDGDErrInfo(RJDGDDataControl rdc, int ldkc, int cu, int ldev, int eport, int ecode) {
        super(ldkc, cu, ldev, eport, ecode);

        // the LDEV detail for the message parameters comes from this manager
        manager = rdc.getLdevInfoManager();
    }

    /**
     * Looked up on each call, using the LDKC, CU and LDEV numbers stored by ErrInfo.
     */
    protected Robj_interface_RJiLDEVInfoDetail makeParamObject() {
        return manager.getLdevInfoDetail(ldkcNumber, cuNumber, ldevNumber);
    }
}
