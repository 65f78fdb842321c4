package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * Window of the LUNs of one iSCSI target (display 1540), reached from the iSCSI target tree with
 * the port and the iSCSI target as parameters: the LUNs of the target (COM_TABLE) and the
 * operations on them (COM_ACTION). Map LUNs opens with the iSCSI target (KEY_SELECT_IT_INDEX),
 * unmap LUNs with the LU paths selected in the table.
 */
public class SJctrIscsiHostGroupLunDC extends SJctrHostGroupSelectDC {

	public static final int DISP_ID = 1540;

	private static final SJctrActionDefine[] IT_ACT = { SJctrActionDefine.ACT_MAPLUN,
			SJctrActionDefine.ACT_UNMAPLUN };

	public SJctrIscsiHostGroupLunDC() throws SJcException {
		super(DISP_ID, IT_ACT);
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
