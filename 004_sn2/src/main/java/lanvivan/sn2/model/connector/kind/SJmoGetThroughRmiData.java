package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * Kind that reads the SVP directly: a RmiObj_Webcon method with its parameter types and arguments, or an
 * _IN request (answered with SJmoThroughRmiData holding the reply), or a key/value request (answered with
 * the SanResponse). Subclasses name what to read in their constructor and may override makeModelData.
 */
public class SJmoGetThroughRmiData implements SJmoGetKind_IF {

	private String m_strMethod = null;

	private Class[] m_Types = null;

	private Object[] m_Args = null;

	private SanRmiInputInterface m_Input = null;

	private SanRequest m_Request = null;

	public SJmoGetThroughRmiData(String strMethod, Class[] types, Object[] args) {
		m_strMethod = strMethod;
		m_Types = types;
		m_Args = args;
	}

	public SJmoGetThroughRmiData(SanRmiInputInterface input) {
		m_Input = input;
	}

	public SJmoGetThroughRmiData(SanRequest request) {
		m_Request = request;
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		if (null != m_Request) {
			ArrayList<Object> ret = new ArrayList<Object>();
			ret.add(supAgnt.getDataInf(m_Request, false));
			return ret;
		}
		Object objRmi;
		if (null != m_Input) {
			objRmi = supAgnt.getDataInf(m_Input, false);
		} else {
			SJdsMethodInf methodInf = new SJdsMethodInf(m_strMethod);
			if (null != m_Types) {
				methodInf.setInfo(m_Types, m_Args, 0);
			}
			objRmi = supAgnt.getServerInf(methodInf, false);
		}
		return makeModelData(objRmi);
	}

	/**
	 * Turns the reply into the answer of this kind; here one SJmoThroughRmiData.
	 */
	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		ArrayList<SJmoThroughRmiData> ret = new ArrayList<SJmoThroughRmiData>();
		ret.add(new SJmoThroughRmiData(objRmi));
		return ret;
	}

	/**
	 * Equal when the same class reads the same thing; _IN requests compare by their bytes, key/value requests
	 * by instance.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}
		SJmoGetThroughRmiData kind = (SJmoGetThroughRmiData) obj;
		return Objects.equals(m_strMethod, kind.m_strMethod)
				&& Arrays.equals(m_Types, kind.m_Types)
				&& Arrays.deepEquals(m_Args, kind.m_Args)
				&& m_Request == kind.m_Request
				&& sameInput(m_Input, kind.m_Input);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass(), m_strMethod, null == m_Input ? null : m_Input.getClass());
	}

	private static boolean sameInput(SanRmiInputInterface input1, SanRmiInputInterface input2) {
		if (input1 == input2) {
			return true;
		}
		if (null == input1 || null == input2 || input1.getClass() != input2.getClass()) {
			return false;
		}
		return Arrays.equals(input1.getByte(), input2.getByte());
	}
}
