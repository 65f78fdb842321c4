/*
 * Carries one named RmiObj_Webcon call for SJdsSupplierAgent.getServerInf, which finds the method
 * by its name and parameter types and invokes it with the arguments.
 */
package lanvivan.sn2.datasupplier;

/**
 * A RmiObj_Webcon method called by name: name, parameter types and arguments.
 */
public class SJdsMethodInf {

	private String m_strName;

	/**
	 * Until setInfo is called the call takes no parameters and the bit is 0.
	 */
	private Class[] m_Types = new Class[0];

	private Object[] m_Args = new Object[0];

	private int m_iVerChkKindBit = 0;

	public SJdsMethodInf(String strName) {
		m_strName = strName;
	}

	public void setInfo(Class[] types, Object[] args, int iVerChkKindBit) {
		m_Types = types;
		m_Args = args;
		m_iVerChkKindBit = iVerChkKindBit;
	}

	public String getName() {
		return m_strName;
	}

	public Class[] getTypes() {
		return m_Types;
	}

	public Object[] getArgs() {
		return m_Args;
	}

	public int getVerChkKindBit() {
		return m_iVerChkKindBit;
	}
}
