package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.port.iscsi.port.SJctrIscsiPortSummaryModel;

/**
 * Window of one port (display 1538), reached from the port tree or the port name of the ports
 * window with the port as parameter: the summary of a Fibre port (COM_SUMMARY) and of an iSCSI
 * port (COM_ISCSI_SUMMARY).
 */
public class SJctrPortSelectDC extends SJctrDataController {

	public static final int DISP_ID = 1538;

	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_ISCSI_SUMMARY = "COM_ISCSI_SUMMARY";

	private short selectPort = -1;

	public SJctrPortSelectDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_SUMMARY, new SJctrPortDetailSummaryModel());
		addDataObjectModel(KEY_ISCSI_SUMMARY, new SJctrIscsiPortSummaryModel());
	}

	/**
	 * @param args the numbers among the parameters: the port
	 */
	@Override
	public void setParameter(Object... args) {
		List<Short> numbers = toNumbers(args);
		if (!numbers.isEmpty() && numbers.get(0).shortValue() != selectPort) {
			selectPort = numbers.get(0).shortValue();
			clearData();
		}
	}

	public short getSelectPort() {
		return selectPort;
	}

	/**
	 * @return the parameters of a display that are numbers (a Number, or a String of digits), in
	 *         their order
	 */
	public static List<Short> toNumbers(Object... args) {
		List<Short> ret = new ArrayList<Short>();
		if (args != null) {
			for (Object arg : args) {
				if (arg instanceof Number) {
					ret.add(Short.valueOf(((Number) arg).shortValue()));
				} else if (arg instanceof String && ((String) arg).matches("[0-9]+")) {
					ret.add(Short.valueOf((String) arg));
				}
			}
		}
		return ret;
	}
}
