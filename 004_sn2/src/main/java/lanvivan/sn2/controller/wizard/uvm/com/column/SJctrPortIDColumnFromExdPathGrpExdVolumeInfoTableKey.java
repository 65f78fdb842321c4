package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * Name of the external port of a row of the logical paths of external volumes.
 */
public class SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrPortIDColumnFromExdPhysicalPathInfo {

	public SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		return super.getNeedModelData(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getPhysicalPathInfo(), modelData);
	}
}
