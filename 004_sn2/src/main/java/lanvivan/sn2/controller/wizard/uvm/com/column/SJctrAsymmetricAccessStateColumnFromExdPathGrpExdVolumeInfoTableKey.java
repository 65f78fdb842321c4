package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * Asymmetric access state of the target port of a row of the logical paths of external volumes;
 * shown for a volume in ALUA path mode only. The cell data are the path mode of the volume and
 * the state of the logical path.
 */
public class SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	public SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_ASYNMETRIC_STAT);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrExdPathGrpExdVolumeInfoTableKey key = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
		List<Object> list = new ArrayList<Object>();
		list.add(Byte.valueOf(key.getVolumeInfo().getRmiExdVolumeInfo().getPathMode()));
		list.add(Byte.valueOf((byte) key.getLogicalPath().getStatus()));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.size() < 2) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getExtUtility().getAsymmetricAccessStatDisplay(((Byte) dataList.get(0)).byteValue(),
				((Byte) dataList.get(1)).byteValue());
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
