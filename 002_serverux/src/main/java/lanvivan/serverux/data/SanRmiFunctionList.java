/*
 * Keeps functions in the order they are added and finds one by its code with a linear scan.
 */
package lanvivan.serverux.data;

import java.util.ArrayList;
import java.util.List;

/** Functions by their code. */
public class SanRmiFunctionList {

	private List<SanRmiFunction> m_Functions = new ArrayList<SanRmiFunction>();

	public void add(SanRmiFunction function) {
		m_Functions.add(function);
	}

	/** The function of iCode, or null. */
	public SanRmiFunction get(int iCode) {
		// If two functions share a code, the one added first is returned, so a later duplicate is
		// never reached.
		for (SanRmiFunction function : m_Functions) {
			if (function.getCode() == iCode) {
				return function;
			}
		}
		return null;
	}

	/**
	 * Returns the backing list itself, not a copy, so changes made through it change this list.
	 */
	public List<SanRmiFunction> getAll() {
		return m_Functions;
	}
}
