package lanvivan.serverux.data;

/** Turns a data object to be applied into the function entry that carries it. */
public class RmiSetObjChange {

	/**
	 * The entry of the function of SanRmiFunctionList_04_03_00 whose request is an object like
	 * obj, holding obj's bytes: a GetDataInputParam. Null when no function takes such an object.
	 */
	public Object convertBinary(Object obj) {
		for (SanRmiFunction function : new SanRmiFunctionList_04_03_00().getSupportFunction().getAll()) {
			SanRmiDataFormat format = function.getInputFormat();
			if (format != null && format.isFormatOf(obj)) {
				byte[] byData = format.toByte(obj);
				GetDataInputParam param = new GetDataInputParam();
				param.inputHead = new GetDataHead(function.getCode(), byData.length);
				param.byData = byData;
				return param;
			}
		}
		return null;
	}
}
