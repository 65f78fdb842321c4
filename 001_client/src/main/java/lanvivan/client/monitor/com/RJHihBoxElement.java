/*
 * A named tree node for one box, built from a parity-group index object whose FB4 number, PG
 * number, external flag and VVol flag it copies once at construction. toPGString builds the
 * display name from a guide text and that object's display values. Equality, hash code and
 * ordering all use the FB4 number alone.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.common.Robj_interface_RJiPGIndex;

public abstract class RJHihBoxElement extends RJHihElement {

	protected int fb4 = -1;
	protected int pg = -1;
	protected boolean external = false;
	protected boolean vVol = false;
	/**
	 * The superclass gets null as its parent; the index object is only read here and is not kept.
	 */
	public RJHihBoxElement(Robj_interface_RJiPGIndex parent,RJHihDataSupplier sup, RJcTreePanel panel) {
		super(null,sup,panel);
		fb4 = parent.getIFB4();
		pg = parent.getIPG();
		external = parent.isExternalVolume();
		vVol = parent.isVvol();
		setName(toPGString(parent));
	}
	
	/**
	 * Returns the guide text alone when PGObj is null; otherwise it appends the first character of
	 * the display name (for volumes that are not normal only) and then the display FB4 number.
	 */
	public static String toPGString(Robj_interface_RJiPGIndex PGObj){
		String pool = RJcGuide.text("Performance/TreeNodeBox");
		if (PGObj != null){
		String pKind = "";
		if (!PGObj.isNormalVolume() )
		{
			pKind = RJComUty.getPGDisplayName(PGObj).substring(0, 1);
		}

		pool = (pool + pKind + RJComUty.getDisplayFB4No(PGObj));
		} 
		return pool;
	}
	
    /* 
     * ツリーノードの場合は常に子を許可する
     */
    public boolean getAllowsChildren(){
        return true;
    }
	
	/**
	 * Elements with the same FB4 number are equal even if their PG number or flags differ.
	 */
	public boolean equals(Object o){
		boolean ret = false;
		if (o instanceof RJHihBoxElement) {
			if (fb4 == ((RJHihBoxElement) o).getFB4()) {
				ret = true;
			}
		}
		return ret;
	}

	public int hashCode(){
		return fb4;
	}
	
	/**
	 * Returns the FB4 difference, e.g. 5 against 3 gives 2; any object that is not a box element
	 * compares as 0.
	 */
	public int compareTo(Object obj){
		int ret = 0;
		if (obj instanceof RJHihBoxElement){
			ret = fb4 - ((RJHihBoxElement)obj).getFB4();
		}
		return ret;
	}
	
	public int getFB4(){
		return fb4;
	}
	public boolean isExternal(){
		return external;
	}
	public boolean isVVol(){
		return vVol;
	}


}
