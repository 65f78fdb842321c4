package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * Page of the edit external WWNs wizard: the queue depth, I/O time-out and path blockade watch of
 * the target ports the paths chosen in the external paths window reach (cache
 * KEY_SELECT_EXT_PATH), shown first with the values of the first. A value that is no number or
 * out of its range is refused; going on, the values are kept (KEY_WWN_PARAMETER).
 */
public class SJctrEditExtWwnsDC extends SJctrWizardDataController {

	public static final int DISP_ID = 0x011001C1;

	public static final String KEY_QDEPTH = "COM_QDEPTH";
	public static final String KEY_IOTOV = "COM_IOTOV";
	public static final String KEY_PATHBLKSEC = "COM_PATHBLKSEC";

	/** Cache key of the values entered: queue depth, I/O time-out, path blockade watch */
	public static final String KEY_WWN_PARAMETER = "KEY_WWN_PARAMETER";

	private static final String[] KEYS = { KEY_QDEPTH, KEY_IOTOV, KEY_PATHBLKSEC };
	private static final int[][] RANGES = { { SJctrExtUtility.QDEPTH_MIN, SJctrExtUtility.QDEPTH_MAX },
			{ SJctrExtUtility.IOTOV_MIN, SJctrExtUtility.IOTOV_MAX },
			{ SJctrExtUtility.PATHBLKWATCH_MIN, SJctrExtUtility.PATHBLKWATCH_MAX } };

	public SJctrEditExtWwnsDC() {
		super(DISP_ID);
		for (int i = 0; i < KEYS.length; i++) {
			SJctrTextBoxDataModel text = new SJctrTextBoxDataModel();
			text.setMin(Integer.toString(RANGES[i][0]));
			text.setMax(Integer.toString(RANGES[i][1]));
			addDataObjectModel(KEYS[i], text);
		}
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_EXT_WWNS");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdPhysicalPathInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdTargetPortInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortDetail()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortIscsiTargetPathInfo()));
		return set;
	}

	/**
	 * @return the paths chosen; refused (UVM_ERR_NO_SELECTION) when there is none
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoExdPhysicalPathInfo> getSelectPathList() {
		List<?> list = getCache(SJctrExsExtPathsDC.KEY_SELECT_EXT_PATH);
		if (list == null || list.isEmpty()) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION);
		}
		return (List<SJmoExdPhysicalPathInfo>) list;
	}

	/**
	 * Shows the values of the target port of the first path chosen.
	 */
	@Override
	public boolean checkStartData() {
		SJmoExdPhysicalPathInfo path = getSelectPathList().get(0);
		getProxy().getDataInf(getModelDirect());
		List<?> mgrList = getCache(SJmoGetExdTargetPortInfoMgr.class);
		SJmoExdTargetPortInfo port = (mgrList == null || mgrList.isEmpty()) ? null
				: ((SJmoExdTargetPortInfoMgr) mgrList.get(0)).getExdTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
		EXDTargetPort rmiPort = (port == null) ? null : port.getRmiExdTargetPortInfo();
		if (rmiPort instanceof EXDTargetPort_Fiber) {
			EXDTargetPort_Fiber fiber = (EXDTargetPort_Fiber) rmiPort;
			int[] values = { fiber.getQdepth(), fiber.getIoTov(), fiber.getPathWatch() };
			for (int i = 0; i < KEYS.length; i++) {
				((SJctrTextBoxDataModel) getDataObjectModel(KEYS[i])).setValue(Integer.toString(values[i]));
			}
		}
		return true;
	}

	/**
	 * Keeps the values entered; a value that is no number or out of its range is refused
	 * (UVM_ERR_OUT_OF_RANGE).
	 */
	@Override
	public boolean checkEndData() {
		List<Integer> values = new ArrayList<Integer>();
		for (int i = 0; i < KEYS.length; i++) {
			String text = ((SJctrTextBoxDataModel) getDataObjectModel(KEYS[i])).getValue();
			int value;
			try {
				value = Integer.parseInt((text == null) ? "" : text.trim());
			} catch (NumberFormatException e) {
				throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_OUT_OF_RANGE);
			}
			if (value < RANGES[i][0] || RANGES[i][1] < value) {
				throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_OUT_OF_RANGE);
			}
			values.add(Integer.valueOf(value));
		}
		putCache(KEY_WWN_PARAMETER, values);
		return true;
	}
}
