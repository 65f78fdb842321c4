/*
 * Shows the external parity group of a row's volume. The whole EXDExternalVolume is stored in the
 * cell and is formatted only at display time, from its two group numbers.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;

/**
 * External parity group (E&lt;n&gt;-&lt;m&gt;) of the external volume of a row of the logical paths of
 * external volumes; sorted by the volume.
 */
public class SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	public SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_EXT_PG);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// The cell holds the volume object itself rather than a string, so toDispString can hand
		// both of its numbers to the LDEV utility.
		list.add(((SJctrExdPathGrpExdVolumeInfoTableKey) index).getVolumeInfo().getRmiExdVolumeInfo());
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty or missing list shows the invalid display mark instead of failing on get(0).
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		EXDExternalVolume volume = (EXDExternalVolume) dataList.get(0);
		return getTable().getComUtility().getLdevUtility().toArrayGroupDisplay(volume.getIFB4(), volume.getIPG());
	}
}
