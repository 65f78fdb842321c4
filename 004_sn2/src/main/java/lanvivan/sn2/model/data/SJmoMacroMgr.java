package lanvivan.sn2.model.data;

import java.util.Map;

/**
 * Macros of the storage system (name to value) read from the SVP.
 */
public class SJmoMacroMgr {

	private Map<Object, Object> m_MacroMap;

	public SJmoMacroMgr(Map<Object, Object> macroMap) {
		m_MacroMap = macroMap;
	}

	public Object getMacroObj(String strKey) {
		return m_MacroMap.get(strKey);
	}
}
