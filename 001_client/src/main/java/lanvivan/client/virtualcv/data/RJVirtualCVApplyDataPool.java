/*
 * Holds a list of pool apply data, created empty by the constructor, and a setting-type code that
 * starts at 0.
 */
package lanvivan.client.virtualcv.data;

import java.util.ArrayList;

import lanvivan.client.virtualcv.com.RJVirtualCVMacro;

public class RJVirtualCVApplyDataPool implements RJVirtualCVMacro {
	public ArrayList 	m_ApplyDataPool ;
	public int			m_SetData  = 0 ;
	
	public RJVirtualCVApplyDataPool() {
		m_ApplyDataPool = new ArrayList() ;
	}
	
	public void AddApplyDataPool(RJVirtualCVLDEVInf NewInfo) {
		
	}
}
