package lanvivan.client.data;

import java.util.ArrayList;

/**
 * Host Definition Information.
 */
public class RJDataDSHostInf {
    /**
	 * Host ID
	 */
    public String	szSeqNum;
    
    /**
	 * Host name
	 */
	public String	szTag;
    
    /**
	 * Type
	 */
	public String	szType;
	
	/**
	 * Model
	 */
	public String	szModel;
	
	/**
	 * LPAR
	 */
	public String	szLPAR;
	
	/**
	 * Not read or written by any method in this class; its meaning is set by the code that fills
	 * it.
	 */
	public int		iExtend;
	
	/**
	 * Port Definition (Type of each element is String)
	 */
	public ArrayList szPort;
	
	/**
	 * Add Allowed Indicator (If it is added, 1)
	 */
	public int		iEnable;
}
