/*
 * Wraps a Comparable value as a combo box entry whose text is guide text for string keys, two hex
 * digits for CU and LDKC indexes, or the value's toString otherwise. A null value shows the
 * Pool/ComboItemSelect guide text.
 */
package lanvivan.client.pool;

import lanvivan.client.com.RJcGuide;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;


public class RJPoolComboItem implements Comparable,Cloneable,RJPoolDef,RJPoolGuideDef
{
	protected Comparable value;

	public RJPoolComboItem(Comparable obj){
		value	= obj;
	}

	public Comparable getValue(){ return value; }

	public String toString()
	{
		String ret	= RJcGuide.text("Pool/ComboItemSelect");
		if (isValidity()){
			if (value instanceof String){
				ret		= RJcGuide.text((String)value);
			}else if (value instanceof Robj_interface_RJiCUIndex){
				ret		= toHexString(((Robj_interface_RJiCUIndex)value).getSCU(),2);
			}else if (value instanceof Robj_interface_RJiLDKCIndex){
				ret		= toHexString(((Robj_interface_RJiLDKCIndex)value).getSLDKC(),2);
			}else{
				ret		= value.toString();
			}
		}
		return ret;
	}

	public boolean isValidity()
	{
		boolean ret	= false;
		if (value != null) ret = true;
		return ret;
	}
	
	public boolean equals(Object obj)
	{
		boolean ret	= false;
		if (obj instanceof RJPoolComboItem){
			boolean ck0	= isValidity();
			boolean ck1	= ((RJPoolComboItem)obj).isValidity();
			// Two empty items are equal; an empty and a valued item never are.
			if (!ck0 && !ck1){
				ret	= true;
			}else if (ck0 && ck1){
				Comparable cmp = ((RJPoolComboItem)obj).getValue();
				ret = value.equals(cmp);
			}
		}
		return ret;
	}

	public int hashCode()
	{
		int ret	= 1;
		if (value != null) ret = value.hashCode();
		return ret;
	}
	
	public int compareTo(Object obj)
	{
		int ret	= 0;
		if (obj instanceof RJPoolComboItem){
			boolean ck0	= isValidity();
			boolean ck1	= ((RJPoolComboItem)obj).isValidity();
			if (ck0 || ck1){
				// An empty item sorts before any valued item, and two empty items compare as 0.
				if (!ck0){
					ret	= -1;
				}else if (!ck1){
					ret	= 1;
				}else{
					Comparable cmp = ((RJPoolComboItem)obj).getValue();
					ret = value.compareTo(cmp);
				}
			}
		}
		return ret;
	}
	
	protected String toHexString(int n,int len)
	{
		// Pads with seven zeros and keeps the last len characters: 10 with len 2 gives 0A, and
		// 0x1AB gives AB.
		String ret	= "0000000" + Integer.toHexString(n).toUpperCase();
		ret			= ret.substring(ret.length() - len);
		return ret;
	}
	
	public Object clone()
	{
		Object ret			= null;
		try {
			// Object.clone makes a shallow copy, so the clone shares the same value object.
			ret	= super.clone();
		}catch (CloneNotSupportedException e){}
		return ret;
	}

	
}
