package lanvivan.sn2.model.data;

import java.io.Serializable;

/**
 * SVPから読んだデータをそのまま保持するモデルデータ<BR>
 * SJmoGetThroughRmiDataの戻り値。<BR>
 */
public class SJmoThroughRmiData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * SVPの戻り値<BR>
	 */
	private Object m_ObjRmi;

	/**
	 * @param objRmi SVPの戻り値
	 */
	public SJmoThroughRmiData(Object objRmi) {
		m_ObjRmi = objRmi;
	}

	public Object getObjRmi() {
		return m_ObjRmi;
	}
}
