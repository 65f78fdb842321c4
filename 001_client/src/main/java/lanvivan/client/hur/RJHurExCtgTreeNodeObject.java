/*
 * Holds what one node of the external consistency group tree stands for: a kind flag raised by one
 * of the set...Node methods, plus the LDKC, ECTG, controller ID, serial number and sub LDKC that
 * kind needs. A node with no kind flag raised reports itself as the root. Values that were never
 * set stay at -1, and the serial number stays empty.
 */
package lanvivan.client.hur;

public class RJHurExCtgTreeNodeObject {

	private int ownLdkc = -1;
	private int exCtg = -1;

	private int controllerID = -1;
	private String serialNumber = "";
	private int subLdkc = -1;
	
	private boolean bRegister = false;
	private boolean bFree = false;

	private boolean bLdkc = false;
	private boolean bExCtg = false;
	private boolean bDkc = false;

	/**
	 * True for register and DKC nodes; LDKC and ECTG nodes take it from the caller, and free nodes
	 * leave it unchanged.
	 */
	private boolean bRegistAttr = false;

	public RJHurExCtgTreeNodeObject() {
		super();
	}

	public void setRegisterNode(){
		this.bRegister = true;
		this.bRegistAttr = true;
	}
	public void setFreeNode(){
		this.bFree = true;
	}
	/**
	 * Setters only raise flags and never clear others, so calling two of them on one object makes
	 * both is... checks true.
	 */
	public void setOwnLdkcNode(int ownLdkc, boolean bRegistAttr){
		this.bLdkc = true;
		this.bRegistAttr = bRegistAttr;
		this.ownLdkc = ownLdkc;
	}
	public void setExCtgNode(int ownLdkc, int exCtg, boolean bRegistAttr){
		this.bExCtg = true;
		this.bRegistAttr = bRegistAttr;
		this.ownLdkc = ownLdkc;
		this.exCtg = exCtg;
	}
	public void setDkcNode(int ownLdkc, int exCtg, int controllerID, String serialNumber, int subLdkc){

		this.bDkc = true;
		this.bRegistAttr = true;
		this.ownLdkc = ownLdkc;
		this.exCtg = exCtg;
		this.controllerID = controllerID;
		this.serialNumber = serialNumber;
		this.subLdkc = subLdkc;
	}
	
	/**
	 * Root means none of the five kind flags is set; bRegistAttr plays no part.
	 */
	public boolean isRootNode(){
		if(	!bRegister &&
			!bFree &&
			!bLdkc &&
			!bExCtg &&
			!bDkc)
			return true;
		
		return false;
	}
	public boolean isRegisterNode(){
		return bRegister;
	}
	public boolean isFreeNode(){
		return bFree;
	}
	public boolean isOwnLdkcNode(){
		return bLdkc;
	}
	public boolean isExCtgNode(){
		return bExCtg;
	}
	public boolean isDkcNode(){
		return bDkc;
	}

	public boolean isRegistAttr(){
		return bRegistAttr;
	}
	
	public int getOwnLdkc(){
		return ownLdkc;
	}
	public int getExCtg(){
		return exCtg;
	}
	public int getControllerID(){
		return controllerID;
	}
	public String getSerialNumber(){
		return serialNumber;
	}
	public int getSubLdkc(){
		return subLdkc;
	}

}
