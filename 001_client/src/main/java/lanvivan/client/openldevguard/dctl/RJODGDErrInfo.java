/*
 * Error information of one volume whose parameter object is that volume's detail, looked up
 * through the LDEV information manager of the data control.
 */
package lanvivan.client.openldevguard.dctl;

import lanvivan.client.openldevguard.dctl.com.ErrInfo;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

public class RJODGDErrInfo extends ErrInfo {

	private final ManageLdevInfo manager;

	public RJODGDErrInfo(RJODGDDataControl rdc, int ldkc, int cu, int ldev, int eport, int ecode) {
		super(ldkc, cu, ldev, eport, ecode);
		manager = rdc.getLdevInfoManager();
	}

	protected Robj_interface_RJiLDEVInfoDetail makeParamObject() {
		return manager.getLdevInfoDetail(ldkcNumber, cuNumber, ldevNumber);
	}
}
