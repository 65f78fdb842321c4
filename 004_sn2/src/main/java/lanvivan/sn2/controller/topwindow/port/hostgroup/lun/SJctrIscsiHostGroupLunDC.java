package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiDC;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Window of the LUNs of one iSCSI target (display 1540), reached from the iSCSI target tree with
 * the port and the iSCSI target as parameters: the LUNs of the target (COM_TABLE) and the
 * operations on them (COM_ACTION). Map LUNs opens with the iSCSI target (KEY_SELECT_IT_INDEX),
 * unmap LUNs with the LU paths selected in the table, add hosts (ACT_ADDHOST,
 * SJctrAddHostsIscsiSubWizard) with the iSCSI target (KEY_CLASS_PORTITINDEX).
 */
public class SJctrIscsiHostGroupLunDC extends SJctrHostGroupSelectDC {

	public static final int DISP_ID = 1540;

	private static final SJctrActionDefine[] IT_ACT = { SJctrActionDefine.ACT_MAPLUN,
			SJctrActionDefine.ACT_UNMAPLUN };

	public SJctrIscsiHostGroupLunDC() throws SJcException {
		super(DISP_ID, IT_ACT);
		SJctrButtonDataModel addHosts = new SJctrButtonDataModel();
		addHosts.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				Map<String, List<?>> param = new HashMap<String, List<?>>();
				param.put(SJctrAddHostsIscsiDC.KEY_PORTITINDEX, getSelectIscsiTargetKey());
				addUpdateDisp(createWizard(SJctrAddHostsIscsiSubWizard.class, param));
			}
		});
		((SJctrSimpleDataModel) getDataObjectModel(KEY_ACTION)).addDataModel(SJctrActionDefine.ACT_ADDHOST.getActionKey(), addHosts);
	}

	/**
	 * @return the iSCSI target of this window (none when it is not in the model)
	 */
	@SuppressWarnings("unchecked")
	private List<SJctrPortHostGroupTableKey> getSelectIscsiTargetKey() {
		List<SJctrPortHostGroupTableKey> ret = new ArrayList<SJctrPortHostGroupTableKey>();
		SJmoPortIscsiTargetInfo portIt = (SJmoPortIscsiTargetInfo) SJmoPortUtility.getPortInfoByPortId(
				(List<SJmoPortIscsiTargetInfo>) getModelData(SJmoGetPortIscsiTargetInfo.class), getSelectPort());
		if (portIt != null) {
			for (SJmoIscsiTargetInfo it : portIt.getAlPortIscsiTarget()) {
				if (it.getSIscsiTarget() == getSelectIscsiTarget()) {
					ret.add(new SJctrPortHostGroupTableKey(portIt, it));
				}
			}
		}
		return ret;
	}

	public short getSelectIscsiTarget() {
		return getSelectHostGroup();
	}

	@Override
	protected Map<String, List<?>> createWizardParam(SJctrActionDefine action) {
		if (action != SJctrActionDefine.ACT_MAPLUN) {
			return super.createWizardParam(action);
		}
		SJmoIscsiTargetIndex target = new SJmoIscsiTargetIndex();
		target.setSPort(getSelectPort());
		target.setSIscsiTarget(getSelectIscsiTarget());
		List<SJmoIscsiTargetIndex> itList = new ArrayList<SJmoIscsiTargetIndex>();
		itList.add(target);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_IT_INDEX", itList);
		return param;
	}
}
