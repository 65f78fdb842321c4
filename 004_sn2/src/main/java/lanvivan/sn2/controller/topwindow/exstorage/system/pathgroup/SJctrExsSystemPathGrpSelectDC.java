package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.comdialog.extluninfo.SJctrExtLunInfoPropertyDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.path.SJctrExsPathGrpExtPathsTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;

/**
 * Window of one path group (display 2819), reached from a path group ID of the storage system
 * window with the storage system and the path group as parameters: the paths of the path group
 * (SJctrExsPathGrpExtPathsTableModel). Its operations are those of the storage system window for
 * this path group, and the external LU information of its volumes (COM_EXT_LUN_INFO).
 */
public class SJctrExsSystemPathGrpSelectDC extends SJctrExsSystemSelectDC {

	public static final int DISP_ID = 2819;

	public static final String KEY_EXT_LUN_INFO = "COM_EXT_LUN_INFO";

	private int selectPathGroup = -1;

	public SJctrExsSystemPathGrpSelectDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrExsPathGrpExtPathsTableModel());
		SJctrButtonDataModel lunInfo = new SJctrButtonDataModel();
		lunInfo.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				makeExtLunInfo();
			}
		});
		((SJctrSimpleDataModel) getDataObjectModel(KEY_ACTION)).addDataModel(KEY_EXT_LUN_INFO, lunInfo);
	}

	/**
	 * Opens the external LU information of the volumes of the path group.
	 */
	public SJctrRelatedDispDataObject makeExtLunInfo() {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<?> volMgr = getModelData(SJmoGetExdVolumeInfoMgr.class);
		SJmoExdVolumeInfoOnPathGroup volumes = (volMgr == null || volMgr.isEmpty()) ? null
				: ((SJmoExdVolumeInfoMgr) volMgr.get(0)).getExdVolumeInfoOnPathGroup(selectPathGroup);
		param.put(SJctrExtLunInfoPropertyDC.KEY_EXT_VOLUME,
				(volumes == null) ? new ArrayList<Object>() : new ArrayList<Object>(volumes.getAlExdVolumeInfo()));
		SJctrRelatedDispDataObject related = createDialog(SJctrExtLunInfoPropertyDC.class, param);
		addUpdateDisp(related);
		return related;
	}

	/**
	 * @return the path group of the window
	 */
	@Override
	protected List<?> getSelectPathGroupList() {
		List<Object> list = new ArrayList<Object>();
		List<?> mgrList = getModelData(SJmoGetExdPathGroupInfoMgr.class);
		SJmoExdPathGroupInfo pathGroup = (mgrList == null || mgrList.isEmpty()) ? null
				: ((SJmoExdPathGroupInfoMgr) mgrList.get(0)).getExdPathGroupInfo(selectPathGroup);
		if (pathGroup != null) {
			list.add(pathGroup);
		}
		return list;
	}

	/**
	 * @param args the numbers among the parameters: the external storage system and the path group
	 */
	@Override
	public void setParameter(Object... args) {
		List<Integer> numbers = toNumbers(args);
		super.setParameter(args);
		if (numbers.size() > 1 && numbers.get(1).intValue() != selectPathGroup) {
			selectPathGroup = numbers.get(1).intValue();
			clearData();
		}
	}

	public int getSelectPathGroup() {
		return selectPathGroup;
	}
}
