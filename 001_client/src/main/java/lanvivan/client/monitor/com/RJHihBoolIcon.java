/*
 * Wraps a boolean for display: the icon at index iconNo from RJHihIconTable when true, no icon
 * when false, with false ordered before true.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaContainIcon;

public class RJHihBoolIcon  implements RJaContainIcon,Comparable{
	private boolean value;
	private int iconNo = 7;
	public RJHihBoolIcon(boolean value){
		this.value = value;
	}
	
	public boolean booleanValue(){
		return value;
	}
	
	public void setValue(boolean value){
		this.value = value;
	}
	
	public Icon getIcon(){
		return getIcon(false);
	}

	/**
	 * The argument is not used; only the stored value decides.
	 */
	public Icon getIcon(boolean value){
		Icon icon = null;
		if(this.value){
			icon = RJHihIconTable.getIcon(iconNo);
		}
		
		return icon;
	}
	public int compareTo(Object object){
		int result = 0;
		if(object instanceof RJHihBoolIcon){
			if(!this.equals(object)){
				// Unequal values order false before true, so true compared with false gives 1.
				result = value ? 1 : -1;
			}
		}else{
			// Comparing with any other type, null included, throws ClassCastException.
			throw new ClassCastException();
		}
		return result;
	}
	
	public boolean equals(Object object){
		boolean result = false;
		if((object instanceof RJHihBoolIcon) && (this.value == ((RJHihBoolIcon)object).booleanValue())){
			result = true;
		}

		return result;
	}
	
	public int hashCode(){
		int result = 0;
		// 1 for true and 0 for false, which matches equals.
		if(this.value){
			result = 1;
		}
		return result;
	}
	public String toString(){
		return null;
	}
}
