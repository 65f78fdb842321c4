package lanvivan.sn2.model.data;

import java.io.Serializable;

/**
 * Data read from the SVP as it came (answer of SJmoGetThroughRmiData).
 */
public class SJmoThroughRmiData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object m_ObjRmi;

	public SJmoThroughRmiData(Object objRmi) {
		m_ObjRmi = objRmi;
	}

	public Object getObjRmi() {
		return m_ObjRmi;
	}
}
