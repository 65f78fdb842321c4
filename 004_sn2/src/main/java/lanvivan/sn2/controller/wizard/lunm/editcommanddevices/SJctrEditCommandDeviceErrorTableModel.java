package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrAvailableLdevTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table of the LDEVs edit command devices cannot change, for its error dialog. The rows are the
 * LDEVs refused (an LDEV detail, or the guard information of the LDEV); the columns show the
 * LDEV's detail.
 */
public class SJctrEditCommandDeviceErrorTableModel extends SJctrAvailableLdevTableModel {

	@Override
	public Object getColumnIndex(Object row) {
		List<?> details = getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (details != null && row instanceof SJmoLdevIndex) {
			for (Object detail : details) {
				if (((SJmoLdevIndex) detail).compareTo(row) == 0) {
					return detail;
				}
			}
		}
		return row;
	}
}
