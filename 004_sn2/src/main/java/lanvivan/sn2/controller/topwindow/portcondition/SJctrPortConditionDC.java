package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Port condition window (display 1541): the ports of the storage system with their channel
 * adapters and use (COM_TABLE, SJctrPortConditionTableModel).
 */
public class SJctrPortConditionDC extends SJctrDataController {

	public static final int DISP_ID = 1541;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrPortConditionDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrPortConditionTableModel());
	}

	/**
	 * The rows of the table are the port details read with the model data.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void makeDataModel() {
		SJctrPortConditionTableModel table = (SJctrPortConditionTableModel) getDataObjectModel(KEY_TABLE);
		table.setTableKeyList((List<SJmoPortDetail>) table.getBasicDataList(SJmoGetPortDetail.class));
		super.makeDataModel();
	}
}
