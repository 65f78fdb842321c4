package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;

/**
 * Properties dialog of an LU path (LUN): the summary of the path and of its LDEV. The path is
 * given under "KEY_SEL_LU_PATH".
 */
public class SJctrLunInfoPropertyDC extends SJctrDialogDataController {

	public static final int DISP_ID = 34664465;

	public static final String KEY_SEL_LU_PATH = "KEY_SEL_LU_PATH";

	public SJctrLunInfoPropertyDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_PROPERTY", new SJctrLunInfoPropertySummaryModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUN_PROPERTIES");
	}

	@Override
	public boolean checkStartData() {
		List<?> selectData = getCache(KEY_SEL_LU_PATH);
		return selectData != null && selectData.size() > 0;
	}

	/** The LU path shown. */
	public SJctrLuPathLdevIndex getSelectData() {
		return (SJctrLuPathLdevIndex) getCache(KEY_SEL_LU_PATH).get(0);
	}
}
