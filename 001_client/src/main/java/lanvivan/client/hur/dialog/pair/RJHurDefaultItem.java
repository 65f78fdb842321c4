/*
 * Wraps one Comparable value as a dialog item that is invalid when the value is null or a negative
 * Integer. toString shows an invalid item as a single space, a valid Integer with a positive width
 * as hex, and anything else as its guide text or raw string. equals, hashCode and compareTo treat
 * all invalid items as one value that sorts before every valid item.
 */
package lanvivan.client.hur.dialog.pair;

import lanvivan.client.hur.RJHurGuide;

public class RJHurDefaultItem extends RJHurAbstractItem {

	protected Comparable value = null;
	/**
	 * 0 means no hex formatting; a positive width applies only to Integer values.
	 */
	protected int width = 0;

	public RJHurDefaultItem(Comparable obj){
		this(obj, 0);
	}

	public RJHurDefaultItem(Comparable obj, int width){
		this.value = obj;
		this.width = width;
	}

	public Comparable getValue(){
		return value;
	}

	public String toString(){
		String str = " ";
		if(isValidity()){
			if(value instanceof Integer && width > 0)
				str = toHexString(((Integer)value).intValue(), width);
			else{
				str = value.toString();
				// Lets a stored guide key display as its text; when the lookup gives null the raw
				// string is kept.
				String text = RJHurGuide.text(str);
				if ( text != null ) str = text;
			}
		}
		return str;
	}

	public boolean isValidity(){
		boolean checked = false;
		if(value != null){
			checked = true;
			// Integer -1 is invalid while 0 is valid; non-Integer values are valid whenever
			// non-null.
			if(value instanceof Integer && ((Integer)value).intValue() < 0)
				checked = false;
		}
		return checked;
	}

	/**
	 * Two invalid items compare equal whatever their values, so -1 equals null. hashCode gives
	 * every invalid item the same code.
	 */
	public boolean equals(Object obj){
		boolean checked = false;
		if(obj instanceof RJHurDefaultItem){
			boolean validity1 = isValidity();
			boolean validity2 = ((RJHurDefaultItem)obj).isValidity();
			if(!validity1 && !validity2)
				checked = true;
			else if(validity1 && validity2){
				Comparable value2 = ((RJHurDefaultItem)obj).getValue();
				checked = value.equals(value2);
			}
		}
		return checked;
	}

	public int hashCode(){
		int code = 1;
		if(isValidity())
			code = value.hashCode();
		return code;
	}

	/**
	 * An argument that is not an RJHurDefaultItem compares as 0.
	 */
	public int compareTo(Object obj){
		int result = 0;
		if(obj instanceof RJHurDefaultItem){
			boolean validity1 = isValidity();
			boolean validity2 = ((RJHurDefaultItem)obj).isValidity();
			if(validity1 || validity2){
				if(!validity1)
					result = -1;
				else if(!validity2)
					result = 1;
				else{
					Comparable value2 = ((RJHurDefaultItem)obj).getValue();
					result = value.compareTo(value2);
				}
			}
		}
		return result;
	}

}
