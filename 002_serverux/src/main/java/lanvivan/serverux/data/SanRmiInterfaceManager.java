package lanvivan.serverux.data;

import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

/**
 * Turns a request object (X_IN) into a getDataInf request, and the reply into its reply object
 * (X_OUT, or the reply class the function list names), by the function list.
 */
public class SanRmiInterfaceManager {

	private static final String[][] SUFFIXES = { { "_IN", "_OUT" }, { "_Input", "_Output" } };

	private SanRmiInterfaceList_ALL m_List;

	public SanRmiInterfaceManager(SanRmiInterfaceList_ALL list) {
		m_List = list;
	}

	/** A request of one execution of the function of in, carrying in's bytes. */
	public GetDataInput toGetDataInput(SanRmiInputInterface in) {
		String strClass = in.getClass().getSimpleName();
		int iCode = -1;
		for (int i = 0; i < SUFFIXES.length && iCode < 0; i++) {
			if (strClass.endsWith(SUFFIXES[i][0])) {
				iCode = m_List.getCode(strClass.substring(0, strClass.length() - SUFFIXES[i][0].length()));
			}
		}
		if (iCode < 0) {
			throw new IllegalArgumentException("no function for " + strClass);
		}
		byte[] byData = in.getByte();

		GetDataInput input = new GetDataInput();
		input.iFuncListCnt = 1;
		input.inputPrm = new GetDataInputParam[input.iFuncListCnt];
		input.inputPrm[0] = new GetDataInputParam();
		input.inputPrm[0].inputHead = new GetDataHead(iCode, byData.length);
		input.inputPrm[0].byData = byData;
		return input;
	}

	/**
	 * The reply object of the first function of output, filled from its bytes; null for a function
	 * without a reply class.
	 */
	public SanRmiOutputInterface toSanRmiOutputInterface(GetDataOutput output) {
		if (output == null || output.outputData == null || output.outputData.length == 0
				|| output.outputData[0] == null) {
			throw new IllegalArgumentException("no reply");
		}
		GetDataOutputParam param = output.outputData[0];
		String strName = m_List.getReplyName(param.outputHead.iFuncCode);
		if (strName == null) {
			throw new IllegalArgumentException("unknown function code " + param.outputHead.iFuncCode);
		}
		if (strName.length() == 0) {
			return null;
		}
		String strPackage = SanRmiOutputInterface.class.getPackage().getName();
		for (int i = 0; i < SUFFIXES.length; i++) {
			Class<?> cls;
			try {
				cls = Class.forName(strPackage + "." + strName + SUFFIXES[i][1]);
			} catch (ClassNotFoundException e) {
				continue;
			}
			SanRmiOutputInterface out;
			try {
				out = (SanRmiOutputInterface) cls.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot make " + cls.getName(), e);
			}
			out.toObject(param.byData);
			return out;
		}
		throw new IllegalArgumentException("no reply class for " + strName);
	}
}
