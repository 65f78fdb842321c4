package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * Kind of the external port of a row of the logical paths of external volumes (the physical path of the row).
 */
public class SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrPtTypeColumnFromExdPhysicalPathInfo {

	public SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		return super.getNeedModelData(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getPhysicalPathInfo(), modelData);
	}
}
