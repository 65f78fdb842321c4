/*
 * Builds one set-name request for the LDEVs of the confirm data that have a non-empty name, and
 * turns the replies into results for each LDEV. getSetList and getLeadTime both count through
 * getNamedList, so they agree on which LDEVs take part. setApplyResult keeps the results only when
 * some name was refused.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Last step of the Create LDEVs wizard: names the LDEVs created (those given a name).
 */
public class SJctrCreateLDEVsBaseLDEVNameAC extends SJctrCreateLDEVsBaseAC {

	public SJctrCreateLDEVsBaseLDEVNameAC(SJctrCreateLDEVsBaseConfirmData confirmData) {
		// No apply type or common utility is passed, and this class reads neither.
		super(confirmData, 0, null);
	}

	/** The LDEVs given a name. */
	private List<SJctrLDEVDetail> getNamedList() {
		List<SJctrLDEVDetail> ret = new ArrayList<SJctrLDEVDetail>();
		for (SJctrLDEVDetail ldev : confirmData.getLdevDetailList()) {
			if (ldev.getStrLdevName() != null && ldev.getStrLdevName().length() > 0) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> ret = new ArrayList<Object>();
		List<SJctrLDEVDetail> named = getNamedList();
		// With no named LDEV the list stays empty and no request object is built.
		if (named.isEmpty()) {
			return ret;
		}
		RJiResourceName[] names = new RJiResourceName[named.size()];
		for (int i = 0; i < named.size(); i++) {
			names[i] = new RJiResourceName();
			names[i].setNumber(SJctrCVSUtility.getLdevNumber(named.get(i)));
			names[i].setType(1);
			names[i].setName(named.get(i).getStrLdevName());
		}
		RJiRESOURCEsetName_IN input = new RJiRESOURCEsetName_IN();
		input.setResourceName((Robj_interface_RJiResourceName[]) names);
		ret.add(input);
		return ret;
	}

	/** The first name refused is the error of the step; every LDEV named keeps its result. */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		resultData = new ArrayList<SJctrError>();
		if (!(resultObject instanceof RJiRESOURCEsetName_OUT)) {
			return;
		}
		boolean bErrFlg = false;
		for (RJiSetResourceNameResult result : ((RJiRESOURCEsetName_OUT) resultObject).getResult()) {
			// The second error code of each reply becomes the result of that LDEV, in reply order.
			SJctrError error = new SJctrError(30, 5, result.getError()[1]);
			resultData.add(error);
			// Only the first nonzero code becomes the error of the step; later refusals are kept
			// only in resultData.
			if (error.getError() != 0 && !bErrFlg) {
				setError(error);
				bErrFlg = true;
			}
		}
		// When every code is 0 the results are dropped, so resultData is empty after a full
		// success.
		if (!bErrFlg) {
			resultData = new ArrayList<SJctrError>();
		}
	}

	@Override
	public boolean hasApplyResult() {
		return true;
	}

	@Override
	public int getLeadTime() {
		// One unit of 3 for every 2048 names, rounded up: 1 to 2048 names give 3, 2049 give 6, and
		// no names give 0.
		int iTime = getNamedList().size() / 2048;
		if (getNamedList().size() % 2048 > 0) {
			iTime++;
		}
		return iTime * 3;
	}
}
