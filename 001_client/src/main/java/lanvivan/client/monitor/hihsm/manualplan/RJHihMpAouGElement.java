/*
 * Tree node for one AOU group whose label puts the LDEV name, when one is set, ahead of the parity
 * group and CLPR text, and which always shows icon 21.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.common.Robj_interface_RJiPGIndex;

public class RJHihMpAouGElement extends RJHihMpPGrpElement
{

	public RJHihMpAouGElement(Robj_interface_RJiPGIndex index,
								RJHihDataSupplier supplier,
								RJcTreePanel panel){
		super(index, supplier, panel);
		fixed = true;
	}

	public Icon getIcon(boolean expanded){

		return RJHihIconTable.getIcon(21);
	}

	public String toString(){

		String str;
		String clprName = toClprString(getClprNo(), getClprName());
		String ldevName = "";

		// Without an LDEV name, the label is the parity group text followed by the CLPR text in
		// parentheses.
		if(getldevName() != null){
			str = getldevName() +"(" +toPGString() + ", " + clprName + ")";
		}
		else{
			str = toPGString() +"(" + clprName + ")";
		}

		return str;
	}
}
