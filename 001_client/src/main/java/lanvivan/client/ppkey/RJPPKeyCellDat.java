package lanvivan.client.ppkey;

import lanvivan.client.com.RJComCellDat;

/**
 * A cell of the license list, which can carry an object of its row (the P.P.ID).
 */
public class RJPPKeyCellDat extends RJComCellDat {

	private Object m_Object;

	public RJPPKeyCellDat(Object data, int status, int attr) {
		super(data, status, attr);
	}

	public RJPPKeyCellDat(Object data, int status, int attr, int icon) {
		super(data, status, attr, icon);
	}

	public Object getObject() {
		return m_Object;
	}

	public void setObject(Object obj) {
		m_Object = obj;
	}
}
