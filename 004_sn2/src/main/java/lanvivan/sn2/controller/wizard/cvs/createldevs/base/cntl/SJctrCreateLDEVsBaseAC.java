package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * Apply controller of the Create LDEVs wizard: one step (apply type) of creating the LDEVs of the
 * confirm data; the result of each LDEV is kept in resultData.
 */
public abstract class SJctrCreateLDEVsBaseAC extends SJctrApplyController {

	protected SJctrCreateLDEVsBaseConfirmData confirmData;

	protected int iApplyType;

	protected SJctrComUtility comUty;

	protected List<SJctrError> resultData = null;

	public SJctrCreateLDEVsBaseAC(SJctrCreateLDEVsBaseConfirmData confirmData, int iApplyType, SJctrComUtility comUty) {
		super();
		this.confirmData = confirmData;
		this.iApplyType = iApplyType;
		this.comUty = comUty;
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
}
