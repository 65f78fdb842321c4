package lanvivan.client.data;

import java.util.Arrays;

/**
 * A remote method named by its name, parameter types and arguments, with the version-check bit of
 * the cache (RJDataCache). Two infos with the same name, types and arguments are the same cache
 * key.
 */
public class RJDataMethodInfo {

	private String m_strName;

	private Class[] m_Types = new Class[0];

	private Object[] m_Args = new Object[0];

	private int m_iVerChkKindBit = 0;

	public RJDataMethodInfo(String strName) {
		m_strName = strName;
	}

	public void setInfo(Class[] types, Object[] args) {
		setInfo(types, args, 0);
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

	public boolean equals(Object obj) {
		if (!(obj instanceof RJDataMethodInfo)) {
			return false;
		}
		RJDataMethodInfo info = (RJDataMethodInfo) obj;
		return m_strName.equals(info.m_strName) && Arrays.equals(m_Types, info.m_Types)
				&& Arrays.deepEquals(m_Args, info.m_Args);
	}

	public int hashCode() {
		return m_strName.hashCode() * 31 + Arrays.hashCode(m_Types);
	}

	public String toString() {
		return m_strName + Arrays.asList(m_Types);
	}
}
