/*
 * Controls the window of one host group. It keeps the port and host group numbers passed as
 * parameters, holds a LUN table model and a set of action buttons, and turns a button press into a
 * sub-wizard opened with parameters built from that state. setParameter has to run before an
 * action is pressed, because createWizardParam and getSelectHostGroupKey read the stored numbers
 * and the table selection at press time. Subclasses pass their own display ID and action list to
 * the protected constructor, and may override createWizardParam for actions that need other
 * parameters.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.port.hostgroup.lun.SJctrLUNsTableModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDeviceSelectLdev;
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Window of one host group (display 1539), reached from the host group tree with the port and the
 * host group as parameters: the LUNs of the host group (COM_TABLE, SJctrLUNsTableModel) and the
 * operations on them (COM_ACTION). Map LUNs opens with the host group (KEY_SELECT_HG_INDEX), unmap
 * LUNs and edit command devices with the LU paths selected in the table, edit host groups with the
 * host group.
 */
public class SJctrHostGroupSelectDC extends SJctrDataController {

	public static final int DISP_ID = 1539;

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION = "COM_ACTION";

	/**
	 * Each entry gets one button, added in this order and keyed by its action key.
	 */
	private static final SJctrActionDefine[] HG_ACT = { SJctrActionDefine.ACT_MAPLUN,
			SJctrActionDefine.ACT_UNMAPLUN, SJctrActionDefine.ACT_EDITHG, SJctrActionDefine.ACT_EDITCOMDEV };

	/**
	 * -1 means no parameter has been set yet. setParameter compares new numbers against these
	 * fields to decide whether the data must be reloaded.
	 */
	private short selectPort = -1;
	private short selectHostGroup = -1;

	public SJctrHostGroupSelectDC() throws SJcException {
		this(DISP_ID, HG_ACT);
	}

	/**
	 * Subclasses use this constructor to give their own display ID and actions. The LUN table is
	 * registered under KEY_TABLE before the button model is registered under KEY_ACTION.
	 */
	protected SJctrHostGroupSelectDC(int dispId, SJctrActionDefine[] actionList) throws SJcException {
		super(dispId);
		addDataObjectModel(KEY_TABLE, new SJctrLUNsTableModel());
		SJctrSimpleDataModel actions = new SJctrSimpleDataModel();
		for (final SJctrActionDefine action : actionList) {
			SJctrButtonDataModel button = new SJctrButtonDataModel();
			button.addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// A press does nothing when the action has no sub-wizard or its Authorize is
					// disabled for the owner. The parameters are built at the moment of the press,
					// so they follow the current table selection.
					if (action.getSubWizard() != null && action.getAuthorize(getOwner()).isEnable()) {
						SJctrRelatedDispDataObject related = createWizard(action.getSubWizard(), createWizardParam(action));
						addUpdateDisp(related);
					}
				}
			});
			actions.addDataModel(action.getActionKey(), button);
		}
		addDataObjectModel(KEY_ACTION, actions);
	}

	/**
	 * @param args the numbers among the parameters: the port, then the host group
	 */
	@Override
	public void setParameter(Object... args) {
		// Arguments that are not numbers are dropped. For example, args ("x", 3, "5") give [3, 5],
		// meaning port 3 and host group 5.
		List<Short> numbers = SJctrPortSelectDC.toNumbers(args);
		// With fewer than two numbers nothing changes. The data is cleared only when the port or
		// the host group differs, so opening the same host group again keeps the data already
		// loaded.
		if (numbers.size() >= 2 && (numbers.get(0).shortValue() != selectPort
				|| numbers.get(1).shortValue() != selectHostGroup)) {
			selectPort = numbers.get(0).shortValue();
			selectHostGroup = numbers.get(1).shortValue();
			clearData();
		}
	}

	public short getSelectPort() {
		return selectPort;
	}

	public short getSelectHostGroup() {
		return selectHostGroup;
	}

	/**
	 * The parameters an operation is opened with.
	 */
	protected Map<String, List<?>> createWizardParam(SJctrActionDefine action) {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<SJctrPortLunTableKey> selList = new ArrayList<SJctrPortLunTableKey>();
		// Every selected row is cast to SJctrPortLunTableKey, so the LUN table must hold only such
		// keys.
		for (Object row : ((SJctrLUNsTableModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData()) {
			selList.add((SJctrPortLunTableKey) row);
		}
		switch (action) {
		case ACT_MAPLUN:
			List<SJctrPortHGIndex> hgList = new ArrayList<SJctrPortHGIndex>();
			// Map LUNs gets a one-element list with this window's own port and host group, not the
			// table selection.
			hgList.add(new SJctrPortHGIndex(selectPort, selectHostGroup));
			param.put("KEY_SELECT_HG_INDEX", hgList);
			break;
		case ACT_UNMAPLUN:
			param.put(SJctrUnmapLUNsDC.KEY_PORTLUN_TO_DELLUN, selList);
			break;
		case ACT_EDITHG:
			// This list is empty when the host group is not found in the port data.
			param.put(SJctrPortHostGroupTableKey.class.getName(), getSelectHostGroupKey());
			break;
		case ACT_EDITCOMDEV:
			List<SJmoLdevIndex> ldevList = new ArrayList<SJmoLdevIndex>();
			// Each selected LU path gives the LDEV behind it, built from its LDKC, CU and LDEV
			// numbers. Two selected paths to one LDEV give two entries.
			for (SJctrPortLunTableKey key : selList) {
				SJmoPortLunDetail lun = key.getPortLunDetail();
				SJmoLdevIndex ldev = new SJmoLdevIndex();
				ldev.setLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
				ldevList.add(ldev);
			}
			param.put(SJctrEditCommandDeviceSelectLdev.class.getName(), ldevList);
			break;
		// Any other action opens with an empty parameter map.
		default:
			break;
		}
		return param;
	}

	/**
	 * @return the host group of this window (none when it is not in the model)
	 */
	@SuppressWarnings("unchecked")
	private List<SJctrPortHostGroupTableKey> getSelectHostGroupKey() {
		List<SJctrPortHostGroupTableKey> ret = new ArrayList<SJctrPortHostGroupTableKey>();
		// The port is looked up by its number in the port host group data. When no port matches,
		// the method returns an empty list.
		SJmoPortHostGroupInfo portHg = (SJmoPortHostGroupInfo) SJmoPortUtility.getPortInfoByPortId(
				(List<SJmoPortHostGroupInfo>) getModelData(SJmoGetPortHostGroupInfo.class), selectPort);
		if (portHg != null) {
			for (SJmoHostGroupInfo hg : portHg.getAlPortHostGroup()) {
				// A host group is matched by its number within the selected port.
				if (hg.getSHostGroup() == selectHostGroup) {
					ret.add(new SJctrPortHostGroupTableKey(portHg, hg));
				}
			}
		}
		return ret;
	}
}
