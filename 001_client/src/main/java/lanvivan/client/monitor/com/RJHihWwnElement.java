package lanvivan.client.monitor.com;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;

//
// Hihsm elements of Logical Device Over View TreePanel Node class.
//
public class RJHihWwnElement extends RJHihElement {

	// 
	/// Constructor.
	/// @param name Element Name
	/// @param supplier Data supplier
	/// @param tPanel Tree view Panel
	/// 
	public RJHihWwnElement(String name, RJHihDataSupplier supplier, RJcTreePanel tPanel){ 
		super(name,supplier,tPanel);
	}
	
	/// 
	/// Does nothing.
	///
	public void initDetail() {
	}
	
	public Icon getIcon(boolean bExpand){
		return RJHihIconTable.getIcon(1);
	}
	
	/**
	 * Only the names are compared; another element type compares as equal (0).
	 */
	public int compareTo(Object prmObj) {
		int iRet = 0;
		if( prmObj instanceof RJHihWwnElement ){
			iRet = name.compareTo(((RJHihWwnElement)prmObj).name);
		}
		return iRet;
	}
}
//end of class
