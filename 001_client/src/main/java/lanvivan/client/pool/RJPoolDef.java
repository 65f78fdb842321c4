/*
 * Constants shared by pool classes that implement this interface: function and tab ids, program
 * product keys, emulation and function ids, and numeric message ids.
 */
package lanvivan.client.pool;

import lanvivan.client.com.RJcConst;
import lanvivan.client.data.RJDataPPKey;


public interface RJPoolDef extends RJcConst
{
    public static final int	FUNC_VOLUMEMANAGEMENT	= 2;
    public static final int	TAB_POOL				= 4;
	/**
	 * Both product keys take their values from RJDataPPKey, so they always match the keys of that
	 * class.
	 */
	public static final String	PP_QUICKSHADOW	= RJDataPPKey.FUNC_NAME_QUICKSHADOW;
    public static final String PP_AOU           = RJDataPPKey.FUNC_NAME_DP;
    
	public static final int EMUID_OPEN_V			= 625;
	public static final int FuncIDBase = 110;
	public static final int FuncIDPool    = 3110;
	public static final int FuncIDPoolSrv = 3005;

	/**
	 * Implementing classes such as RJPoolComboItem inherit these message ids and use them without
	 * a prefix.
	 */
	public static final int Message010     = 11005030;
	public static final int Message020     = 11009101;
	public static final int Message030     = 311055501;
	public static final int Message040     = 311055502;
	public static final int Message050     = 311055503;
	public static final int Message060     = 311059601;
	public static final int Message070     = 311055504;
	public static final int Message080     = 311059602;
	public static final int Message090     = 311059603;
	public static final int Message100     = 311059311;
	public static final int Message110     = 311059312;

}
