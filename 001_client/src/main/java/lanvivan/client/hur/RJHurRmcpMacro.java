/*
 * Constants shared by the HUR screens. They cover the two API kind codes that RJHurRmcpGuide's
 * constructor switches on, the message module numbers it stores in MsgBui, and fixed column
 * positions for the DKC and path tables.
 */
package lanvivan.client.hur;

import lanvivan.client.horc.RJRmcpMacro;

public interface RJHurRmcpMacro extends RJRmcpMacro {

	public final static int API_HUR = 4084;
	public final static int API_HUR_MF = 4085;

	
	public final static int DISP_FIGURES_CONTROLLERID = 1;
	
	

	/**
	 * Column positions in the DKC table. INDEX_DKC_TABLE_NUM, 5, equals the count of positions
	 * listed before it.
	 */
	public final static int INDEX_DKC_TABLE_CONTROLLERID = 0;
	public final static int INDEX_DKC_TABLE_SN = 1;
	public final static int INDEX_DKC_TABLE_PATHID = 2;
	public final static int INDEX_DKC_TABLE_FIBRE = 3;
	public final static int INDEX_DKC_TABLE_STATUS = 4;
	public final static int INDEX_DKC_TABLE_NUM = 5;
    
	public final static int INDEX_PATH_TABLE_PATH   = 0;
	public final static int INDEX_PATH_TABLE_MR     = 1;
	public final static int INDEX_PATH_TABLE_STATUS = 2;
	public final static int INDEX_PATH_TABLE_DKC    = 3;
	public final static int INDEX_PATH_TABLE_P_DKC  = 4;
    public final static int INDEX_PATH_TABLE_FIL    = 5;
    

	public final static int INDEX_TREE_SN_START = 2;
	public final static int INDEX_TREE_SN_END   = 7;


	public final static int MSG_MOD_HUR_OPEN = 6510;
	public final static int MSG_MOD_HUR_MF = 6610;

	public final static int MSG_MOD_HUR_RESULT = 6505;
}
