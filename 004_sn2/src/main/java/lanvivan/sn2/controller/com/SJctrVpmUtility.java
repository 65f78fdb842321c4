package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Utility of the Virtual Partition Manager (cache logical partitions, CLPR) windows.
 */
public class SJctrVpmUtility extends SJctrStringUtility {

	/** Model kinds that the CLPR windows read, used as keys of their data */
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_CLPR_INFO = SJmoGetClprInfo.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class;
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_ALL_RSG = SJmoGetRSGgetAllRsgs.class;

	public SJctrVpmUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	/**
	 * The virtual volumes (volumes of no parity group: Dynamic Provisioning and snapshot volumes)
	 * assigned to the CLPR, in the order of ldevList.
	 * @param clpr CLPR
	 * @param ldevList LDEVs
	 * @return Virtual volumes of the CLPR
	 */
	public static List<SJmoLdevDetail> getVVolList(SJmoClprInfo clpr, List<SJmoLdevDetail> ldevList) {
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		if (clpr == null || ldevList == null) {
			return ret;
		}
		for (SJmoLdevDetail ldev : ldevList) {
			if (ldev.getbVvol() && ldev.getSCLPR() == clpr.getSClpr()) {
				ret.add(ldev);
			}
		}
		return ret;
	}
}
