package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * View LDEV IDs dialog: the map of the LDEV IDs of the CU chosen (free, used, not selectable).
 * The opener hands over the LDEV ID information of every CU ("CU_LDEVID_INFO_DATA"), the
 * emulation type, the resource groups and the CU shown first ("KEY_CU_DATA", hexadecimal).
 */
public class SJctrViewLDEVIDDC extends SJctrDialogDataController {

	public static final int DISP_ID = 33563393;

	public static final String KEY_CU = "COM_CU";
	public static final String KEY_MAP = "COM_LDEVID_MAP";

	public SJctrViewLDEVIDDC() throws SJcException {
		super(DISP_ID);
		SJctrComboBoxDataModel cu = new SJctrComboBoxDataModel();
		cu.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					selectCu();
				}
			}
		});
		addDataObjectModel(KEY_CU, cu);
		addDataObjectModel(KEY_MAP, new SJctrViewLDEVIDMapModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("VIEW_LDEV_ID");
	}

	/** The CU to show and the LDEV ID information must be given. */
	@Override
	public boolean checkStartData() {
		List<?> cuList = getCache("KEY_CU_DATA");
		List<?> cuLdevIdList = getCache("CU_LDEVID_INFO_DATA");
		return cuList != null && cuList.size() > 0 && cuLdevIdList != null && cuLdevIdList.size() > 0;
	}

	@Override
	public void makeDataModel() {
		SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) getDataObjectModel(KEY_CU);
		cu.setEnableListener(false);
		cu.removeAllItems();
		int cuNum = getCache("CU_LDEVID_INFO_DATA").size();
		for (int i = 0; i < cuNum; i++) {
			cu.addItem(SJctrComUtility.toHexString(i, 2, true));
		}
		cu.setSelection(((String) getCache("KEY_CU_DATA").get(0)).toUpperCase());
		cu.setEnableListener(true);
		super.makeDataModel();
	}

	/** Shows the map of the CU chosen. */
	private void selectCu() {
		String cu = ((SJctrComboBoxDataModel) getDataObjectModel(KEY_CU)).getSelection();
		List<String> cuList = new ArrayList<String>();
		cuList.add(cu);
		putCache("KEY_CU_DATA", cuList);
		getDataObjectModel(KEY_MAP).makeDataModel();
		getDataObjectModel(KEY_MAP).setDirty();
	}

	public SJctrComCVSUtility getComCVSUtility() {
		return getComUtility().getCVSUtility();
	}
}
