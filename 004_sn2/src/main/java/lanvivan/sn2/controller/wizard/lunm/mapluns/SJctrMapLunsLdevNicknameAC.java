/*
 * Turns the LDEV names chosen in map LUNs into the input of one set-name request. Each
 * SJmoLdevNicknameInfo becomes an RJiResourceName that carries the LDEV type, the entry's index as
 * its number and its nickname as its name, and all of them go in a single RJiRESOURCEsetName_IN.
 * setApplyData must be given a non-null list before getSetList runs.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Apply of the LDEV names given in map LUNs (one RJiRESOURCEsetName_IN for all LDEVs).
 */
public class SJctrMapLunsLdevNicknameAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Resource type of an LDEV (RJiResourceName) */
	private static final int RESOURCE_TYPE_LDEV = 1;

	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;

	private List<SJmoLdevNicknameInfo> applyData = new ArrayList<SJmoLdevNicknameInfo>();

	public void setApplyData(List<SJmoLdevNicknameInfo> nicknameList) {
		this.applyData = nicknameList;
	}

	@Override
	public ArrayList<?> getSetList() {
		// The array is sized from the list, so an empty list still yields one request, with no
		// names in it.
		Robj_interface_RJiResourceName[] names = new Robj_interface_RJiResourceName[applyData.size()];
		for (int i = 0; i < names.length; i++) {
			SJmoLdevNicknameInfo nickname = applyData.get(i);
			RJiResourceName name = new RJiResourceName();
			name.setType(RESOURCE_TYPE_LDEV);
			name.setNumber(nickname.getIndex());
			name.setName(nickname.getStrNickname());
			names[i] = name;
		}
		RJiRESOURCEsetName_IN in = new RJiRESOURCEsetName_IN();
		in.setResourceName(names);
		ArrayList<Object> ret = new ArrayList<Object>(1);
		ret.add(in);
		return ret;
	}

	@Override
	public int getLeadTime() {
		// The time is fixed at 35 (30 + 5) whatever the number of names, unlike unmap LUNs, where
		// it grows with the number of paths.
		return LUNM_BASE_TIME + CHECK_TIME;
	}
}
