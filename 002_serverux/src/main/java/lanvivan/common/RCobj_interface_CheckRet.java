package lanvivan.common;

/** The answer of the login (checkLicenseSx) as the client reads it. */
public interface RCobj_interface_CheckRet {

	public int getNSLPR();

	public int getNManager();

	public int getNOEMTYPE();

	public boolean isHPVender();

	public boolean isFCModel();

	/** An RCobj_interface_LogonParam. */
	public Object getObjLogonParamObject();

	/** The session of a combined login (HDvMSessionObjectEx), or null. */
	public Object getObjSessionObject();
}
