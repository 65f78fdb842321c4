package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolVolumesDC;

/**
 * Virtual volumes tab of a pool (SJctrPLTabDC; the pool ID is parameter 1): the summary of the
 * pool and the virtual volumes made in it (SJctrVirtualVolumesTableModel). LDEVs can be made in
 * the pool from here (ACT_CREATELDEV).
 */
public class SJctrVirtualVolumesDC extends SJctrPoolVolumesDC {

	public static final int DISP_ID = 2307;

	public SJctrVirtualVolumesDC() throws SJcException {
		super(DISP_ID);
		SJctrButtonDataModel createLdev = new SJctrButtonDataModel();
		createLdev.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (SJctrActionDefine.ACT_CREATELDEV.getAuthorize(getOwner()).isEnable()) {
					Map<String, List<?>> param = createWizardParam();
					SJctrRelatedDispDataObject related = createWizard(SJctrActionDefine.ACT_CREATELDEV.getSubWizard(), param);
					addUpdateDisp(related);
				}
			}
		});
		((SJctrSimpleDataModel) getDataObjectModel(KEY_ACTION)).addDataModel(SJctrActionDefine.ACT_CREATELDEV.getActionKey(), createLdev);
	}

	@Override
	protected SJctrTableDataModel<?, ?> createTableModel() {
		return new SJctrVirtualVolumesTableModel();
	}
}
