/*
 * Shows the external storage system that an external physical path leads to by chaining three
 * lookups: path to target port, target port to subsystem ID, and ID to storage system and profile.
 * getNeedModelKind asks for the three managers those lookups read. getSubsystemData is static so
 * that the path group column can start the chain from a subsystem ID of its own. The cell list is
 * either empty or holds exactly two entries, the storage system and its profile, and toDispString
 * passes both to the external utility to build the name.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/**
 * Vendor, model and serial number of the external storage system an external path row reaches.
 * The cell data are the storage system and its profile.
 */
public class SJctrSubSystemNameColumnFromExdPhysicalPathInfo extends SJctrColumn {

	public SJctrSubSystemNameColumnFromExdPhysicalPathInfo(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_EXTSUBSYSTEM);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		list.add(SJmoGetExdSubsystemInfoMgr.class);
		list.add(SJmoGetExdProfileInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoExdTargetPortInfo targetPort = (index == null) ? null
				: SJctrWwnItNameColumnFromExdPhysicalPathInfo.getTargetPort((SJmoExdPhysicalPathInfo) index, modelData);
		// A target port that is not found gives an empty list, which displays as the invalid
		// marker.
		if (targetPort == null) {
			return new ArrayList<Object>();
		}
		return getSubsystemData(targetPort.getRmiExdTargetPortInfo().referSubsystemId(), modelData);
	}

	/**
	 * @return the storage system of the ID and its profile; empty when the storage system is not
	 *         found
	 */
	public static List<?> getSubsystemData(int subsystemId, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		List<?> subsystemMgr = modelData.get(SJmoGetExdSubsystemInfoMgr.class);
		List<?> profileMgr = modelData.get(SJmoGetExdProfileInfoMgr.class);
		// Without a subsystem manager nothing can be found, so the list stays empty even when
		// profiles are present.
		if (subsystemMgr == null || subsystemMgr.isEmpty()) {
			return list;
		}
		SJmoExdSubsystemInfo subsystem = ((SJmoExdSubsystemInfoMgr) subsystemMgr.get(0)).getExdSubsystemInfo(subsystemId);
		if (subsystem != null) {
			list.add(subsystem);
			// The profile slot is always added, as null when the profile manager list is missing
			// or empty, so index 1 exists whenever the list is non-empty.
			list.add((profileMgr == null || profileMgr.isEmpty()) ? null
					: ((SJmoExdProfileInfoMgr) profileMgr.get(0)).getExdProfileInfo(subsystem.getRmiExdSubsystemInfo().referProfileId()));
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		// Index 1 is safe to read here because getSubsystemData adds the storage system and the
		// profile together, but the profile entry may be null.
		return getTable().getComUtility().getExtUtility().toSubSystemName((SJmoExdSubsystemInfo) dataList.get(0),
				(SJmoExdProfileInfo) dataList.get(1));
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
