package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Utility of the resource group windows: the model data they read, the rows of their resource
 * tables, the display strings of the virtual storage machine (VSS) of LDEVs, and their errors.
 */
public class SJctrRsgUtility extends SJctrStringUtility {

	/** Last parity group number of the internal parity groups (set from the macros) */
	public static int DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;

	public SJctrRsgUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	// ------------------------------------------------------------------ errors

	/**
	 * @param msg message ID
	 * @return exception of the resource group function
	 */
	public static SJcException makeException(int msg) {
		return new SJctrError(SJctrAccountRsgDataMacro.MSG_FUNC_CODE_RSG, SJctrAccountRsgDataMacro.MSG_MODULE_CODE_CTL, msg)
				.createException();
	}

	/**
	 * Turns an internal error (a logic error of a controller, or an exception without message)
	 * into the given error of the resource group function; others come back unchanged.
	 */
	public static SJcException convRsgLogicalErr(SJcException e, int msg) {
		SJcMessage message = (e == null) ? null : e.getMsg();
		if (message == null) {
			return makeException(msg);
		}
		try {
			if (Integer.parseInt(message.getModuleID()) == SJctrAccountRsgDataMacro.MSG_MODULE_CODE_CTL
					&& Integer.parseInt(message.getMsgID()) == SJctrAccountRsgDataMacro.ERR_LOGIC_ERROR) {
				return makeException(msg);
			}
		} catch (NumberFormatException nfe) {
			return makeException(msg);
		}
		return e;
	}

	// ------------------------------------------------------------------ resource groups

	/** @return true when the resource group is the system resource group */
	public static boolean isSysRsg(SJmoRSGInfo rsgInfo) {
		return rsgInfo != null && SJctrAccountRsgDataMacro.SYSTEM_RSG_NAME.equals(rsgInfo.getRsgName());
	}

	/** @return true when the resource group has the storage system itself as virtual storage machine */
	public static boolean isDefaultVdkcNumber(SJmoRSGInfo rsgInfo) {
		return rsgInfo.getVboxIndex().getIVboxId() == SJctrAccountRsgDataMacro.DEFAULT_VDKC_ID;
	}

	/** @return true when the resource group holds a resource */
	public static boolean isExistResource(SJmoRSGgetRsg rsg) {
		return !rsg.getLdevs().isEmpty() || !rsg.getVdevs().isEmpty() || !rsg.getPorts().isEmpty()
				|| !rsg.getHostGrps().isEmpty();
	}

	/** @return the resource group of the ID, null when there is none */
	public static SJmoRSGgetRsg getRsgInfoByRsgId(int rsgId, List<SJmoRSGgetRsg> rsgList) {
		for (SJmoRSGgetRsg rsg : rsgList) {
			if (rsg.getRsgInfo().getRsgId() == rsgId) {
				return rsg;
			}
		}
		return null;
	}

	/** @return name and ID of the resource group, as "name(ID)" */
	public String getRsgNameId(SJmoRSGgetRsg rsg) {
		return String.format("%s(%d)", rsg.getRsgInfo().getRsgName(), rsg.getRsgInfo().getRsgId());
	}

	/** @return true when the virtual LDEV has the HUVM attribute */
	public static boolean isVirtualLdevHuvmOn(SJmoHUVMVirtualLdev vLdev) {
		return vLdev != null && (vLdev.getSVAttrHuvm() & SJctrAccountRsgDataMacro.ATTRHUVM_HUVM) != 0;
	}

	/** @return true when the LDEV holds a virtual LDEV ID */
	public static boolean isVirtualLdevIdReserve(SJmoHUVMVirtualLdev vLdev) {
		return vLdev != null && vLdev.isValidIndexVirtualLdev();
	}

	public static boolean isFibrePort(SJmoPortDetail portDetail) {
		return SJctrPortUtility.isFibrePort(portDetail);
	}

	/** @return true when an LU path of the list is on the host group (iSCSI target) */
	public static boolean checkPortLunDetailUsedSpecifiedHg(List<SJmoPortLunDetail> portLunDetailList, short hgId) {
		if (portLunDetailList == null) {
			return false;
		}
		for (SJmoPortLunDetail lun : portLunDetailList) {
			if (lun.getSHostGroup() == hgId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param row row with an LDEV
	 * @param basicDataMap model data by kind class
	 * @return the virtual LDEV of the LDEV of the row (empty when it has none)
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoHUVMVirtualLdev> getTargetVssLdevList(Object row, Map<Class<?>, List<?>> basicDataMap) {
		List<SJmoHUVMVirtualLdev> ret = new ArrayList<SJmoHUVMVirtualLdev>();
		List<SJmoHUVMVirtualLdev> vLdevList = (basicDataMap == null) ? null
				: (List<SJmoHUVMVirtualLdev>) basicDataMap.get(SJmoGetHUVMVirtualLdev.class);
		if (row instanceof SJmoLdevIndex && vLdevList != null) {
			int pos = Collections.binarySearch(vLdevList, row);
			if (pos >= 0) {
				ret.add(vLdevList.get(pos));
			}
		}
		return ret;
	}

	// ------------------------------------------------------------------ model data

	private static List<?> getCache(SJctrDataController dc, Class<?> kind) {
		List<?> list = (dc instanceof SJctrWizardDataController) ? ((SJctrWizardDataController) dc).getCache(kind)
				: dc.getProxy().getCache(kind);
		if (list == null) {
			// a list view has no cache: the model data it read
			for (Map.Entry<SJctrGetDirectWrapper, List<?>> entry : dc.getProxy().getModelDataMap().entrySet()) {
				if (entry.getKey().getCacheKey().equals(kind.getName())) {
					list = entry.getValue();
				}
			}
		}
		if (list == null) {
			dc.getLogUty().putlog("getCache", "Information of " + kind.getSimpleName() + " is null.");
			throw makeException(SJctrAccountRsgDataMacro.ERR_LOGIC_ERROR);
		}
		return list;
	}

	/** @return every resource group */
	@SuppressWarnings("unchecked")
	public static List<SJmoRSGgetRsg> getRsgListInfo(SJctrDataController dc) {
		List<SJmoRSGgetAllRsgs> list = (List<SJmoRSGgetAllRsgs>) getCache(dc, SJmoGetRSGgetAllRsgs.class);
		if (list.isEmpty()) {
			throw makeException(SJctrAccountRsgDataMacro.ERR_LOGIC_ERROR);
		}
		return list.get(0).getRsgs();
	}

	public static List<?> getSJmoPgDetail(SJctrDataController dc) {
		return getCache(dc, SJmoGetPgDetail.class);
	}

	public static List<?> getSJmoVdevDetail(SJctrDataController dc) {
		return getCache(dc, SJmoGetVdevDetail.class);
	}

	public static List<?> getSJmoPdevDetail(SJctrDataController dc) {
		return getCache(dc, SJmoGetPdevDetail.class);
	}

	public static List<?> getSJmoPgScatteredInfo(SJctrDataController dc) {
		return getCache(dc, SJmoGetPgScatteredInfo.class);
	}

	public static List<?> getSJmoPgEncryptionInfo(SJctrDataController dc) {
		return getCache(dc, SJmoGetPgEncryptionInfo.class);
	}

	public static List<?> getSJmoLdevDetail(SJctrDataController dc) {
		return getCache(dc, SJmoGetLdevDetail.class);
	}

	public static List<?> getSJmoLdevStatusInfo(SJctrDataController dc) {
		return getCache(dc, SJmoGetLdevStatusInfo.class);
	}

	public static List<?> getSJmoLdevLuseInfo(SJctrDataController dc) {
		return getCache(dc, SJmoGetLdevLuseInfo.class);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoHUVMVirtualLdev> getSJmoHUVMVirtualLdev(SJctrDataController dc) {
		return (List<SJmoHUVMVirtualLdev>) getCache(dc, SJmoGetHUVMVirtualLdev.class);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc) {
		return (List<SJmoPortDetail>) getCache(dc, SJmoGetPortDetail.class);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoPortHostGroupInfo> getSJmoPortHostGroupInfo(SJctrDataController dc) {
		return (List<SJmoPortHostGroupInfo>) getCache(dc, SJmoGetPortHostGroupInfo.class);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoPortIscsiTargetInfo> getSJmoPortIscsiTargetInfo(SJctrDataController dc) {
		return (List<SJmoPortIscsiTargetInfo>) getCache(dc, SJmoGetPortIscsiTargetInfo.class);
	}

	/** @return the LU paths of every port */
	@SuppressWarnings("unchecked")
	public static List<SJmoPortLunInfo> getSJmoPortLunDetail(SJctrDataController dc) {
		return (List<SJmoPortLunInfo>) getCache(dc, SJmoGetPortLunInfo.class);
	}

	// ------------------------------------------------------------------ table rows

	/**
	 * Rows of the parity groups of the list that have a parity group detail, with whether the
	 * parity group is encrypted.
	 */
	public static List<SJctrRsgPgInfo> createRsgPgInfoList(List<SJmoPgIndex> pgIndexList, List<SJmoPgDetail> pgDetailList,
			List<SJmoVdevDetail> vdevDetailList, List<SJmoPdevDetail> pdevDetailList, List<SJmoPgScatteredInfo> pgStList,
			List<SJmoPgEncryptionInfo> pgEncList, List<SJmoLdevDetail> ldevDetailList, List<SJmoLdevStatusInfo> ldevStatusList,
			List<SJmoLdevLuseInfo> luseList) {
		List<SJctrRsgPgInfo> ret = new ArrayList<SJctrRsgPgInfo>();
		for (SJmoPgIndex pgIndex : pgIndexList) {
			SJmoPgDetail pgDetail = (SJmoPgDetail) find(pgDetailList, pgIndex);
			if (pgDetail == null) {
				continue;
			}
			SJctrRsgPgInfo info = new SJctrRsgPgInfo(pgDetail);
			SJmoPgEncryptionInfo enc = (SJmoPgEncryptionInfo) find(pgEncList, pgIndex);
			info.setEncrypt(enc != null && enc.getEncrypt() != 0);
			ret.add(info);
		}
		return ret;
	}

	/** Rows of the LDEVs of the list that have an LDEV detail, with their virtual LDEV. */
	public static List<SJctrRsgLdevInfo> createRsgLdevInfoList(List<SJmoLdevIndex> ldevIndexList,
			List<SJmoLdevDetail> ldevDetailList, List<SJmoHUVMVirtualLdev> vLdevList) {
		List<SJctrRsgLdevInfo> ret = new ArrayList<SJctrRsgLdevInfo>();
		for (SJmoLdevIndex ldevIndex : ldevIndexList) {
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) find(ldevDetailList, ldevIndex);
			if (ldevDetail == null) {
				continue;
			}
			ret.add(new SJctrRsgLdevInfo(ldevDetail, (SJmoHUVMVirtualLdev) find(vLdevList, ldevIndex)));
		}
		return ret;
	}

	/** Rows of the ports of the list that have a port detail. */
	public static List<SJctrRsgPortInfo> createRsgPortInfoList(List<SJmoPortIndex> portIndexList,
			List<SJmoPortDetail> portDetailList) {
		List<SJctrRsgPortInfo> ret = new ArrayList<SJctrRsgPortInfo>();
		for (SJmoPortIndex portIndex : portIndexList) {
			SJmoPortDetail portDetail = findPort(portDetailList, portIndex.getSPort());
			if (portDetail != null) {
				ret.add(new SJctrRsgPortInfo(portDetail));
			}
		}
		return ret;
	}

	/**
	 * Rows of the host groups (Fibre ports) and iSCSI targets (iSCSI ports) of the list; isExist()
	 * tells whether the host group or iSCSI target is defined.
	 */
	public static List<SJctrRsgHostGroupIscsiTargetInfo> createRsgHgIscsiInfoList(List<SJmoHostGroupIndex> hgIndexList,
			List<SJmoPortDetail> portDetailList, List<SJmoPortHostGroupInfo> hgInfoList,
			List<SJmoPortIscsiTargetInfo> iscsiInfoList) {
		List<SJctrRsgHostGroupIscsiTargetInfo> ret = new ArrayList<SJctrRsgHostGroupIscsiTargetInfo>();
		for (SJmoHostGroupIndex hgIndex : hgIndexList) {
			SJmoPortDetail portDetail = findPort(portDetailList, hgIndex.getSPort());
			if (portDetail == null) {
				continue;
			}
			if (SJctrPortUtility.isIscsiPort(portDetail)) {
				SJmoIscsiTargetInfo target = null;
				SJmoPortIscsiTargetInfo portTargets = findPort(iscsiInfoList, hgIndex.getSPort());
				if (portTargets != null) {
					for (SJmoIscsiTargetInfo info : portTargets.getAlPortIscsiTarget()) {
						if (info.getSIscsiTarget() == hgIndex.getSHostGroup()) {
							target = info;
						}
					}
				}
				ret.add(new SJctrRsgIscsiTargetInfo(portDetail, hgIndex.getSHostGroup(), target));
			} else {
				SJmoHostGroupInfo hg = null;
				SJmoPortHostGroupInfo portHgs = findPort(hgInfoList, hgIndex.getSPort());
				if (portHgs != null) {
					for (SJmoHostGroupInfo info : portHgs.getAlPortHostGroup()) {
						if (info.getSHostGroup() == hgIndex.getSHostGroup()) {
							hg = info;
						}
					}
				}
				ret.add(new SJctrRsgHostGroupInfo(portDetail, hgIndex.getSHostGroup(), hg));
			}
		}
		return ret;
	}

	/**
	 * Offers the capacity units of the LDEVs of the list in the table (open and mainframe volumes,
	 * virtual volumes).
	 */
	public static void makeLdevCapacityUnit(SJctrRsgLdevsTableModel table, List<SJctrRsgLdevInfo> ldevList) {
		boolean open = false;
		boolean mainframe = false;
		boolean dp = false;
		for (SJctrRsgLdevInfo ldev : ldevList) {
			SJmoLdevDetail detail = ldev.getLdevDetail();
			open |= SJctrLdevUtility.isOpenVolume(detail);
			mainframe |= SJctrLdevUtility.isMFVolume(detail);
			dp |= detail.getbVvol();
		}
		table.setCapacityFlg(true);
		table.setOpenVolumeFlg(open);
		table.setMainframeVolumeFlg(mainframe);
		table.setDpVolumeFlg(dp);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Object find(List<?> sortedList, Object key) {
		if (sortedList == null || key == null) {
			return null;
		}
		int pos = Collections.binarySearch((List) sortedList, key);
		return (pos < 0) ? null : sortedList.get(pos);
	}

	private static <T extends SJmoPortIndex> T findPort(List<T> list, short sPort) {
		if (list == null) {
			return null;
		}
		for (T port : list) {
			if (port.getSPort() == sPort) {
				return port;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ virtual storage machine

	/** @return true when the virtual LDEV belongs to a virtual storage machine */
	private static boolean isVssEnable(SJmoHUVMVirtualLdev vLdev) {
		return vLdev != null && vLdev.getSVInfflag() == SJctrAccountRsgDataMacro.VSS_ENABLE;
	}

	/** @return model and serial number of the virtual storage machine, blank when there is none */
	public String toDispStringVssModelSerialNo(SJmoHUVMVirtualDkc vDkc) {
		if (vDkc == null) {
			return SJctrAccountRsgDataMacro.GUID_VSS_DIS_DISP;
		}
		String serial = vDkc.getStrVSerial();
		try {
			serial = String.format(SJctrAccountRsgDataMacro.FORMAT_SERIAL, Integer.parseInt(serial.trim()));
		} catch (NumberFormatException e) {
			// shown as it is
		}
		return vDkc.getIVModel() + SJctrAccountRsgDataMacro.STR_DELIMITER_SLASH + serial;
	}

	/** @return virtual LDEV ID, blank when the LDEV is not in a virtual storage machine */
	public String toDispStringVssLdevID(SJmoHUVMVirtualLdev vLdev, SJctrLdevUtility ldevUtil) {
		if (!isVssEnable(vLdev)) {
			return SJctrAccountRsgDataMacro.GUID_VSS_DIS_DISP;
		}
		if (!vLdev.isValidIndexVirtualLdev()) {
			return SJctrComUtility.STR_BAR;
		}
		return ldevUtil.toLdevDisplay(vLdev.getVirtualLdevIndex());
	}

	/** @return virtual device name (open volume), blank when the LDEV is not in a virtual storage machine */
	public String toDispStringVssDeviceName(SJmoHUVMVirtualLdev vLdev, SJctrLdevUtility ldevUtil) {
		if (!isVssEnable(vLdev)) {
			return SJctrAccountRsgDataMacro.GUID_VSS_DIS_DISP;
		}
		if (!vLdev.isValidIndexVirtualLdev()) {
			return SJctrComUtility.STR_BAR;
		}
		return SJctrAccountRsgDataMacro.VSS_EMUTYPE_OPENV + SJctrAccountRsgDataMacro.VSS_LDEVATTR_CVS;
	}

	/** @return virtual SSID ("-": the model data hold none), blank when not in a virtual storage machine */
	public String toDispStringVssSsid(SJmoHUVMVirtualLdev vLdev) {
		if (!isVssEnable(vLdev)) {
			return SJctrAccountRsgDataMacro.GUID_VSS_DIS_DISP;
		}
		return SJctrComUtility.STR_BAR;
	}

	/**
	 * @return attributes of the virtual LDEV (migration, GAD reserve), "-" when it has none,
	 *         blank when there is no virtual LDEV
	 */
	public String toDispStringVssAttribute(SJmoHUVMVirtualLdev vLdev) {
		if (vLdev == null) {
			return SJctrAccountRsgDataMacro.GUID_VSS_DIS_DISP;
		}
		StringBuilder buf = new StringBuilder();
		if ((vLdev.getSVAttrHuvm() & SJctrAccountRsgDataMacro.ATTRHUVM_MIGRATION) != 0) {
			buf.append(guidanceHandle.getGuidance(SJctrAccountRsgDataMacro.GUID_MIGRATION));
		}
		if ((vLdev.getSVAttrHuvm() & SJctrAccountRsgDataMacro.ATTRHUVM_HARESERV) != 0) {
			if (buf.length() > 0) {
				buf.append(", ");
			}
			buf.append(guidanceHandle.getGuidance(SJctrAccountRsgDataMacro.GUID_HARESERVED));
		}
		return (buf.length() == 0) ? SJctrComUtility.STR_BAR : buf.toString();
	}
}
