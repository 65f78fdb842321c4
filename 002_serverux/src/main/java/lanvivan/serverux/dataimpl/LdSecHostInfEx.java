package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One host of a host group.
 */
public class LdSecHostInfEx implements Serializable {

	public String szType;
	public String szModel;
	public String szSeqNum;
	public String szTag;
	public String szLPAR;
	public int iExtend;
	public int iEnable;
	/** String port names. */
	public ArrayList szPort;
}
