package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Resources of the storage system seen through the resource groups of the logged-in user: which
 * resource group a LDEV, parity group, port or host group belongs to, and which of given resources
 * the user may use (those of the user's resource groups; every group when the user has all of
 * them). The extract methods return the given objects themselves, in the given order.
 */
public class SJctrResourceGroupUtility {

	/** Every resource group */
	private final List<SJmoRSGgetRsg> allRsgList = new ArrayList<SJmoRSGgetRsg>();
	/** The resource groups of the user */
	private final List<SJmoRSGgetRsg> userRsgList = new ArrayList<SJmoRSGgetRsg>();
	/** Resource group ID of each LDEV, parity group, port and host group */
	private final Map<Integer, Integer> ldevRsgMap = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> pgRsgMap = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> portRsgMap = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> hgRsgMap = new HashMap<Integer, Integer>();

	/**
	 * @param uc user controller of the logged-in user
	 * @param allRsgs every resource group
	 */
	public SJctrResourceGroupUtility(SJctrUserController uc, SJmoRSGgetAllRsgs allRsgs) {
		if (allRsgs != null && allRsgs.getRsgs() != null) {
			allRsgList.addAll(allRsgs.getRsgs());
		}
		SJcRoleResourceContainer role = null;
		if (uc != null && uc.getAuthorizeContainer() != null) {
			role = uc.getAuthorizeContainer().getRoleResourceContainer();
		}
		boolean allRsg = role != null && role.checkAllResourceGroup();
		boolean[] rsgMap = (role == null) ? null : role.getResourceGroup();
		for (SJmoRSGgetRsg rsg : allRsgList) {
			int rsgId = rsg.getRsgInfo().getRsgId();
			if (allRsg || (rsgMap != null && 0 <= rsgId && rsgId < rsgMap.length && rsgMap[rsgId])) {
				userRsgList.add(rsg);
			}
			for (SJmoLdevIndex ldev : rsg.getLdevs()) {
				ldevRsgMap.put(ldevKey(ldev), rsgId);
			}
			for (SJmoPgIndex pg : rsg.getVdevs()) {
				pgRsgMap.put(pgKey(pg), rsgId);
			}
			for (SJmoPortIndex port : rsg.getPorts()) {
				portRsgMap.put(portKey(port), rsgId);
			}
			for (SJmoHostGroupIndex hg : rsg.getHostGrps()) {
				hgRsgMap.put(hgKey(hg), rsgId);
			}
		}
	}

	/**
	 * @return the resource groups of the user
	 */
	public List<SJmoRSGgetRsg> extractRsg() {
		return new ArrayList<SJmoRSGgetRsg>(userRsgList);
	}

	/**
	 * @param rsgId resource group ID
	 * @return true when the resource group is one of the user's
	 */
	public boolean chkResourceGroup(int rsgId) {
		for (SJmoRSGgetRsg rsg : userRsgList) {
			if (rsg.getRsgInfo().getRsgId() == rsgId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return ID of the resource group of the LDEV, RSG_ID_UNDEF when it is in none
	 */
	public int getRsgId(SJmoLdevIndex ldev) {
		return rsgIdOf(ldevRsgMap, ldevKey(ldev));
	}

	/**
	 * @return ID of the resource group of the port, RSG_ID_UNDEF when it is in none
	 */
	public int getRsgId(SJmoPortIndex port) {
		return rsgIdOf(portRsgMap, portKey(port));
	}

	/**
	 * The resource group replies list no host groups; a host group that no group lists is in
	 * resource group 0, the group of the resources not given to another.
	 * @return ID of the resource group of the host group (iSCSI target)
	 */
	public int getRsgId(SJmoHostGroupIndex hg) {
		Integer rsgId = hgRsgMap.get(hgKey(hg));
		return (rsgId == null) ? SJctrAccountRsgDataMacro.RSG_ID_RSG0 : rsgId.intValue();
	}

	private int getPgRsgId(SJmoPgIndex pg) {
		return rsgIdOf(pgRsgMap, pgKey(pg));
	}

	/** The LDEVs of the list that are in a resource group of the user */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractLdev(List<? extends SJmoLdevIndex> ldevList) {
		List ret = new ArrayList();
		for (SJmoLdevIndex ldev : nonNull(ldevList)) {
			if (chkResourceGroup(getRsgId(ldev))) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	/** The LDEVs of the list that are in no resource group of the user */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractImpossibleLdev(List<? extends SJmoLdevIndex> ldevList) {
		List ret = new ArrayList();
		for (SJmoLdevIndex ldev : nonNull(ldevList)) {
			if (!chkResourceGroup(getRsgId(ldev))) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	/** The LDEVs of the list that are in the system resource group */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractLdevInSysRsg(List<? extends SJmoLdevIndex> ldevList) {
		List ret = new ArrayList();
		for (SJmoLdevIndex ldev : nonNull(ldevList)) {
			if (isSelRscLdevInSysRsg(ldev)) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	/** The LDEVs of the list that are not in the system resource group */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractLdevExceptSysRsg(List<? extends SJmoLdevIndex> ldevList) {
		List ret = new ArrayList();
		for (SJmoLdevIndex ldev : nonNull(ldevList)) {
			if (!isSelRscLdevInSysRsg(ldev)) {
				ret.add(ldev);
			}
		}
		return ret;
	}

	/** The parity groups of the list that are in a resource group of the user */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractPg(List<? extends SJmoPgIndex> pgList) {
		List ret = new ArrayList();
		for (SJmoPgIndex pg : nonNull(pgList)) {
			if (chkResourceGroup(getPgRsgId(pg))) {
				ret.add(pg);
			}
		}
		return ret;
	}

	/** The parity groups of the list that are in no resource group of the user */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractImpossiblePg(List<? extends SJmoPgIndex> pgList) {
		List ret = new ArrayList();
		for (SJmoPgIndex pg : nonNull(pgList)) {
			if (!chkResourceGroup(getPgRsgId(pg))) {
				ret.add(pg);
			}
		}
		return ret;
	}

	/** The parity groups of the list that are in the system resource group */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractPgInSysRsg(List<? extends SJmoPgIndex> pgList) {
		List ret = new ArrayList();
		for (SJmoPgIndex pg : nonNull(pgList)) {
			if (isSelRscPgInSysRsg(pg)) {
				ret.add(pg);
			}
		}
		return ret;
	}

	/** The ports of the list that are in a resource group of the user */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractPort(List<? extends SJmoPortIndex> portList) {
		List ret = new ArrayList();
		for (SJmoPortIndex port : nonNull(portList)) {
			if (chkResourceGroup(getRsgId(port))) {
				ret.add(port);
			}
		}
		return ret;
	}

	/** The ports of the list that are in no resource group of the user */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List extractImpossiblePort(List<? extends SJmoPortIndex> portList) {
		List ret = new ArrayList();
		for (SJmoPortIndex port : nonNull(portList)) {
			if (!chkResourceGroup(getRsgId(port))) {
				ret.add(port);
			}
		}
		return ret;
	}

	/** @return true when the LDEV is in the system resource group */
	public boolean isSelRscLdevInSysRsg(SJmoLdevIndex ldev) {
		return isSysRsgId(getRsgId(ldev));
	}

	/** @return true when the parity group is in the system resource group */
	public boolean isSelRscPgInSysRsg(SJmoPgIndex pg) {
		return isSysRsgId(getPgRsgId(pg));
	}

	/** @return true when the host group is in the system resource group */
	public boolean isSelRscHgInSysRsg(SJmoHostGroupIndex hg) {
		return isSysRsgId(getRsgId(hg));
	}

	private boolean isSysRsgId(int rsgId) {
		for (SJmoRSGgetRsg rsg : allRsgList) {
			if (rsg.getRsgInfo().getRsgId() == rsgId) {
				return SJctrRsgUtility.isSysRsg(rsg.getRsgInfo());
			}
		}
		return false;
	}

	private static <T> List<T> nonNull(List<T> list) {
		return (list == null) ? new ArrayList<T>() : list;
	}

	private static int rsgIdOf(Map<Integer, Integer> map, int key) {
		Integer rsgId = map.get(key);
		return (rsgId == null) ? SJctrAccountRsgDataMacro.RSG_ID_UNDEF : rsgId.intValue();
	}

	private static int ldevKey(SJmoLdevIndex ldev) {
		return ((ldev.getSLdkc() & 0xff) << 16) | ((ldev.getSCu() & 0xff) << 8) | (ldev.getSLdev() & 0xff);
	}

	private static int pgKey(SJmoPgIndex pg) {
		return (pg.getFB4() << 16) | (pg.getPG() & 0xffff);
	}

	private static int portKey(SJmoPortIndex port) {
		return port.getSPort();
	}

	private static int hgKey(SJmoHostGroupIndex hg) {
		return (hg.getSPort() << 16) | (hg.getSHostGroup() & 0xffff);
	}
}
