package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrExtPathGrpsDC;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;

/**
 * Discovery result dialog (display 0x0200B0A2), opened from the add external volumes wizard: the
 * LUs found through the paths of a path group (KEY_EXT_VOLUME) with a row for each path of the
 * group (SJctrDiscoveryResultDetailTableModel); a path an LU was not found through shows the
 * logical path of KEY_DUMMY_PATH at its place.
 */
public class SJctrDiscoveryResultDetailDC extends SJctrDialogDataController {

	public static final int DISP_ID = 0x0200B0A2;

	public static final String KEY_TABLE = "COM_TABLE";

	/** Cache key of the LUs found (SJmoExdVolumeInfo) */
	public static final String KEY_EXT_VOLUME = "KEY_EXT_VOLUME";
	/** Cache key of the logical path shown at each place of the path group an LU was not found at */
	public static final String KEY_DUMMY_PATH = "KEY_DUMMY_PATH";

	public SJctrDiscoveryResultDetailDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrDiscoveryResultDetailTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("DISCOVERY_RSLT");
	}

	public List<?> getExtLunInfoTableBasicDataList() {
		List<?> list = getCache(KEY_EXT_VOLUME);
		return (list == null) ? new ArrayList<Object>() : list;
	}

	public SJctrPhysicalPathManager getPhysicalPathManager() {
		return SJctrExtPathGrpsDC.getPhysicalPathManager(this);
	}

	public SJctrTargetPortManager getTargetPortManager() {
		return SJctrExtPathGrpsDC.getTargetPortManager(this);
	}

	/**
	 * @return the logical path shown at a place of the path group; null when there is none
	 */
	public Object getdummyPath(int index) {
		List<?> list = getCache(KEY_DUMMY_PATH);
		return (list == null || index >= list.size()) ? null : list.get(index);
	}
}
