package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One line of the operation history.
 */
public class HURgetHistory1Log implements Serializable {

	public String operationDate;
	public String operation;
	public int jnlGrp;
	public int mirrorID;
	public int ownVOL;
	public String ownSign;
	public int pairVOL;
	public String pairSign;
	/** -1 when the pair is in no extended consistency group. */
	public int exctg;
	public String copyTime;
}
